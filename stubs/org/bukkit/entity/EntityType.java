// Stand-in for the Minecraft server (Bukkit 1.16.5 API): entity kinds.
package org.bukkit.entity;

public enum EntityType {
    ARMOR_STAND, FIREBALL, GUARDIAN, LIGHTNING, PLAYER, ZOMBIE
}
