// Stand-in for the Minecraft server (Bukkit 1.16.5 API): a guardian.
package org.bukkit.entity;

public interface Guardian extends Monster {
}
