// Stand-in for the Minecraft server (NMS 1.16.5): sends an entity's synced data to the client.
package net.minecraft.server.v1_16_R3;

import java.util.Map;

public class PacketPlayOutEntityMetadata implements Packet<Object> {
    private final int a;
    private final Map<String, Object> b;

    public PacketPlayOutEntityMetadata(int entityId, DataWatcher dataWatcher, boolean all) {
        a = entityId;
        // The all flag is ignored here.
        b = dataWatcher.getValues();
    }

    public int getEntityId() { return a; }
    public Map<String, Object> getValues() { return b; }
}
