// Stand-in for the Minecraft server (NMS 1.16.5): removes entities from the client.
package net.minecraft.server.v1_16_R3;

public class PacketPlayOutEntityDestroy implements Packet<Object> {
    private final int[] a;

    public PacketPlayOutEntityDestroy(int... entityIds) {
        a = entityIds.clone();
    }

    public int[] getEntityIds() { return a.clone(); }
}
