// Stand-in for the Minecraft server (Bukkit 1.16.5 API): a hostile creature.
package org.bukkit.entity;

public interface Monster extends Creature {
}
