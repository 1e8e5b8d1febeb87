// Stand-in for the Minecraft server (NMS 1.16.5): spawns an entity on the client.
package net.minecraft.server.v1_16_R3;

public class PacketPlayOutSpawnEntity implements Packet<Object> {
    private final int a;
    private final String type;

    public PacketPlayOutSpawnEntity(Entity entity) {
        a = entity.getId();
        type = entity.getClass().getSimpleName().replace("Entity", "");
    }

    public int getEntityId() { return a; }
    public String getType() { return type; }
}
