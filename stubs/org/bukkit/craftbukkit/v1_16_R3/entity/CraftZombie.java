// Stand-in for the Minecraft server (CraftBukkit 1.16.5): a zombie.
package org.bukkit.craftbukkit.v1_16_R3.entity;

import org.bukkit.Location;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Zombie;

public class CraftZombie extends CraftMob implements Zombie {
    public CraftZombie(Location location) {
        super(location, EntityType.ZOMBIE, 0.6, 1.95, 1.74, 20);
    }
}
