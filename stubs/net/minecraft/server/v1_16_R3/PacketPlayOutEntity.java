// Stand-in for the Minecraft server (NMS 1.16.5): moves an entity on the client.
package net.minecraft.server.v1_16_R3;

public class PacketPlayOutEntity implements Packet<Object> {
    protected int a;
    protected short b, c, d;
    protected boolean g;

    public PacketPlayOutEntity(int entityId) {
        a = entityId;
    }

    public int getEntityId() { return a; }
    public short getDeltaX() { return b; }
    public short getDeltaY() { return c; }
    public short getDeltaZ() { return d; }
    public boolean isOnGround() { return g; }

    public static class PacketPlayOutRelEntityMove extends PacketPlayOutEntity {
        public PacketPlayOutRelEntityMove(int entityId, short dx, short dy, short dz, boolean onGround) {
            super(entityId);
            b = dx;
            c = dy;
            d = dz;
            g = onGround;
        }
    }
}
