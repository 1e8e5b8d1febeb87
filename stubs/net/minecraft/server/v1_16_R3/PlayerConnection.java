// Stand-in for the Minecraft server (NMS 1.16.5): a player's connection, recording the packets sent to the client.
package net.minecraft.server.v1_16_R3;

import java.util.ArrayList;
import java.util.List;

public class PlayerConnection {
    private final List<Packet<?>> sentPackets = new ArrayList<>();

    public void sendPacket(Packet<?> packet) {
        sentPackets.add(packet);
    }

    public List<Packet<?>> getSentPackets() {
        return sentPackets;
    }
}
