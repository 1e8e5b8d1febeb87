// Stand-in for the Minecraft server (Bukkit 1.16.5 API): a zombie.
package org.bukkit.entity;

public interface Zombie extends Monster {
}
