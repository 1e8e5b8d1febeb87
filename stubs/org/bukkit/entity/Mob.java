// Stand-in for the Minecraft server (Bukkit 1.16.5 API): an entity with a target.
package org.bukkit.entity;

public interface Mob extends LivingEntity {
    void setTarget(LivingEntity target);
}
