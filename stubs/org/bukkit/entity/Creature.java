// Stand-in for the Minecraft server (Bukkit 1.16.5 API): a creature.
package org.bukkit.entity;

public interface Creature extends Mob {
}
