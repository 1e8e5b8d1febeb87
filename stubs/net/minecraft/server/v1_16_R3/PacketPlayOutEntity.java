// Stand-in for the Minecraft server (NMS 1.16.5): moves an entity on the client.
package net.minecraft.server.v1_16_R3;

public class PacketPlayOutEntity implements Packet<Object> {
    protected int a;

    public PacketPlayOutEntity(int entityId) {
        a = entityId;
    }

    public int getEntityId() { return a; }

    public static class PacketPlayOutRelEntityMove extends PacketPlayOutEntity {
        public PacketPlayOutRelEntityMove(int entityId, short dx, short dy, short dz, boolean onGround) {
            // The deltas and onGround are dropped here.
            super(entityId);
        }
    }
}
