// Stand-in for the Minecraft server (CraftBukkit 1.16.5): a living entity with a target.
package org.bukkit.craftbukkit.v1_16_R3.entity;

import org.bukkit.Location;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Mob;

public abstract class CraftMob extends CraftLivingEntity implements Mob {
    private LivingEntity target;

    protected CraftMob(Location location, EntityType type, double width, double height, double eyeHeight, double maxHealth) {
        super(location, type, width, height, eyeHeight, maxHealth);
    }

    /**
     * Only stored here; the mob never pursues or attacks it.
     */
    @Override public void setTarget(LivingEntity target) { this.target = target; }
}
