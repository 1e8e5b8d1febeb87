// Stand-in for the Minecraft server (NMS 1.16.5): a chat text.
package net.minecraft.server.v1_16_R3;

public interface IChatBaseComponent {
    String getString();
}
