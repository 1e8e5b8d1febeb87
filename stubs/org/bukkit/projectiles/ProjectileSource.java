// Stand-in for the Minecraft server (Bukkit 1.16.5 API): something that launches projectiles.
package org.bukkit.projectiles;

import org.bukkit.entity.Projectile;

public interface ProjectileSource {
    <T extends Projectile> T launchProjectile(Class<? extends T> projectile);
}
