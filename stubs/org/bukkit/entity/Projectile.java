// Stand-in for the Minecraft server (Bukkit 1.16.5 API): a projectile.
package org.bukkit.entity;

import org.bukkit.projectiles.ProjectileSource;

public interface Projectile extends Entity {
    ProjectileSource getShooter();
    @Deprecated
    void setBounce(boolean doesBounce);
}
