// Stand-in for the Minecraft server (Bukkit 1.16.5 API): marks a class holding @EventHandler methods.
package org.bukkit.event;

public interface Listener {
}
