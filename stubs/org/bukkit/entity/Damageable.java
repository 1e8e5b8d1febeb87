// Stand-in for the Minecraft server (Bukkit 1.16.5 API): an entity with health.
package org.bukkit.entity;

public interface Damageable extends Entity {
    void damage(double amount);
    void damage(double amount, Entity source);
    double getHealth();
    void setHealth(double health);
    @Deprecated
    double getMaxHealth();
}
