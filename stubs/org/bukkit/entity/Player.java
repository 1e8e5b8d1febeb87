// Stand-in for the Minecraft server (Bukkit 1.16.5 API): a connected player.
package org.bukkit.entity;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.BaseComponent;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;

public interface Player extends HumanEntity, CommandSender {
    String getDisplayName();
    boolean performCommand(String command);
    boolean isSneaking();
    void setSneaking(boolean sneak);
    int getLevel();
    void setLevel(int level);
    float getExp();
    void setExp(float exp);
    void sendTitle(String title, String subtitle, int fadeIn, int stay, int fadeOut);
    void resetTitle();
    void playSound(Location location, Sound sound, float volume, float pitch);
    void spawnParticle(Particle particle, double x, double y, double z, int count, double offsetX, double offsetY, double offsetZ, double extra);
    @Deprecated
    void hidePlayer(Player player);
    @Deprecated
    void showPlayer(Player player);
    boolean canSee(Player player);
    @Deprecated
    void sendBlockChange(Location location, Material material, byte data);
    Spigot spigot();

    class Spigot {
        public void sendMessage(ChatMessageType position, BaseComponent... components) {
            throw new UnsupportedOperationException("Not supported yet.");
        }
    }
}
