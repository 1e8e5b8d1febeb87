// Stand-in for the Minecraft server (Bukkit 1.16.5 API): particle kinds.
package org.bukkit;

public enum Particle {
    CRIT, EXPLOSION_LARGE, FIREWORKS_SPARK, FLAME, HEART, SLIME, SMOKE_NORMAL, VILLAGER_HAPPY, WATER_DROP
}
