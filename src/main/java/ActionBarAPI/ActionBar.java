package ActionBarAPI;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.entity.Player;

/**
 * Sends one text line above the hotbar through the player's own Spigot API.
 */
public class ActionBar {

    private String message;

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Legacy colour codes in the message become chat components, so set the message before each
     * send.
     */
    public void send(Player player) {
        player.spigot().sendMessage(ChatMessageType.ACTION_BAR, TextComponent.fromLegacyText(message));
    }
}
