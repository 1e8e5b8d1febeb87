// Stand-in for the Minecraft server (CraftBukkit 1.16.5): a fireball flying one block a tick and exploding on impact.
package org.bukkit.craftbukkit.v1_16_R3.entity;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Fireball;
import org.bukkit.entity.LivingEntity;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.projectiles.ProjectileSource;
import org.bukkit.util.Vector;

public class CraftFireball extends CraftEntity implements Fireball {
    private ProjectileSource shooter;
    private Vector direction;
    private float yield = 1;
    private boolean incendiary = true, bounce;
    private int steps;

    public CraftFireball(Location location, ProjectileSource shooter, Vector direction) {
        super(location, EntityType.FIREBALL, 1, 1);
        this.shooter = shooter;
        setDirection(direction);
    }

    // Moves 1 block in steps of 0.1; stops at the first solid block or living entity other than
    // the shooter, and is removed after 100 blocks.
    @Override
    public void tick() {
        super.tick();
        Vector step = direction.length() == 0 ? new Vector() : direction.clone().normalize().multiply(0.1);
        for (int i = 0; i < 10; i++) {
            location.add(step);
            Block block = getWorld().getBlockAt(location);
            if (block.getType().isSolid()) {
                explode(null, block);
                return;
            }
            for (LivingEntity entity : getWorld().getLivingEntities())
                if (entity != shooter && !entity.isDead() && entity.getBoundingBox().contains(location.getX(), location.getY(), location.getZ())) {
                    explode(entity, null);
                    return;
                }
            if (++steps >= 1000) {
                remove();
                return;
            }
        }
    }

    // Fires the hit event, then damages every living entity within twice the yield.
    private void explode(LivingEntity hitEntity, Block hitBlock) {
        Bukkit.getPluginManager().callEvent(new ProjectileHitEvent(this, hitEntity, hitBlock));
        for (LivingEntity entity : getWorld().getLivingEntities())
            if (entity.getLocation().distance(location) <= yield * 2)
                entity.damage(4 * yield, this);
        remove();
    }

    @Override public ProjectileSource getShooter() { return shooter; }
    @Override public void setBounce(boolean bounce) { this.bounce = bounce; }
    @Override public void setYield(float yield) { this.yield = yield; }
    @Override public void setIsIncendiary(boolean incendiary) { this.incendiary = incendiary; }
    @Override public Vector getDirection() { return direction.clone(); }
    @Override public void setDirection(Vector direction) { this.direction = direction.clone(); }
}
