// Stand-in for the Minecraft server (NMS 1.16.5): a plain chat text.
package net.minecraft.server.v1_16_R3;

public class ChatComponentText implements IChatBaseComponent {
    private final String text;

    public ChatComponentText(String text) {
        this.text = text;
    }

    @Override
    public String getString() {
        return text;
    }
}
