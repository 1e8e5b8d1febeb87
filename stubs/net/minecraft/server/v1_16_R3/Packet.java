// Stand-in for the Minecraft server (NMS 1.16.5): a packet sent to a client.
package net.minecraft.server.v1_16_R3;

public interface Packet<T> {
}
