// Stand-in for the Minecraft server (NMS 1.16.5): spawns a player entity on the client.
package net.minecraft.server.v1_16_R3;

import java.util.UUID;

public class PacketPlayOutNamedEntitySpawn implements Packet<Object> {
    private int a;
    private UUID b;

    public PacketPlayOutNamedEntitySpawn(EntityHuman human) {
        a = human.getId();
        b = human.getUniqueID();
    }

    public int getEntityId() { return a; }
    public UUID getUniqueId() { return b; }
}
