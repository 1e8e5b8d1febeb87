// Stand-in for the Minecraft server (Bukkit 1.16.5 API): a fireball.
package org.bukkit.entity;

import org.bukkit.util.Vector;

public interface Fireball extends Projectile, Explosive {
    void setDirection(Vector direction);
    Vector getDirection();
}
