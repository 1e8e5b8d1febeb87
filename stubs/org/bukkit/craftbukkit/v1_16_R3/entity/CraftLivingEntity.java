// Stand-in for the Minecraft server (CraftBukkit 1.16.5): health, damage, potion effects and projectiles of living entities.
package org.bukkit.craftbukkit.v1_16_R3.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Explosive;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Projectile;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public abstract class CraftLivingEntity extends CraftEntity implements LivingEntity {
    private final double eyeHeight, maxHealth;
    private double health;
    private final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<>();

    protected CraftLivingEntity(Location location, EntityType type, double width, double height, double eyeHeight, double maxHealth) {
        super(location, type, width, height);
        this.eyeHeight = eyeHeight;
        this.maxHealth = maxHealth;
        this.health = maxHealth;
    }

    @Override
    public void tick() {
        super.tick();
        // Effects only count down here; none of them acts on the entity, as poison or regeneration
        // would on the server.
        for (Iterator<Map.Entry<PotionEffectType, PotionEffect>> it = effects.entrySet().iterator(); it.hasNext();) {
            Map.Entry<PotionEffectType, PotionEffect> entry = it.next();
            PotionEffect e = entry.getValue();
            if (e.getDuration() <= 1)
                it.remove();
            else
                entry.setValue(new PotionEffect(e.getType(), e.getDuration() - 1, e.getAmplifier(), e.isAmbient(), e.hasParticles()));
        }
    }

    @Override public void damage(double amount) { applyDamage(new EntityDamageEvent(this, DamageCause.CUSTOM, amount)); }

    @Override
    public void damage(double amount, Entity source) {
        if (source == null)
            damage(amount);
        else
            applyDamage(new EntityDamageByEntityEvent(source, this, source instanceof Explosive ? DamageCause.ENTITY_EXPLOSION : DamageCause.ENTITY_ATTACK, amount));
    }

    // Fires the event and, unless it is cancelled, takes its final damage off the health.
    protected void applyDamage(EntityDamageEvent event) {
        if (dead)
            return;
        Bukkit.getPluginManager().callEvent(event);
        if (event.isCancelled())
            return;
        // No immunity ticks follow a hit here, so back-to-back damage all lands; the server
        // ignores weaker hits for a short time after one.
        health = Math.max(0, health - event.getFinalDamage());
        if (health == 0)
            die();
    }

    protected void die() {
        // Dying removes the entity at once, with no drops and no EntityDeathEvent, unlike the
        // server.
        remove();
    }

    @Override public double getHealth() { return health; }

    @Override
    public void setHealth(double health) {
        if (health < 0 || health > maxHealth)
            throw new IllegalArgumentException("Health must be between 0 and " + maxHealth + "(" + health + ")");
        this.health = health;
        if (health == 0 && !dead)
            die();
    }

    @Override public double getMaxHealth() { return maxHealth; }
    @Override public double getEyeHeight() { return eyeHeight; }
    @Override public Location getEyeLocation() { return getLocation().add(0, getEyeHeight(), 0); }

    // An effect replaces the one of the same type.
    @Override
    public boolean addPotionEffect(PotionEffect effect) {
        effects.put(effect.getType(), effect);
        return true;
    }

    @Override public boolean hasPotionEffect(PotionEffectType type) { return effects.containsKey(type); }
    @Override public void removePotionEffect(PotionEffectType type) { effects.remove(type); }
    @Override public Collection<PotionEffect> getActivePotionEffects() { return new ArrayList<>(effects.values()); }

    // Only fireballs can be launched; they start at the eye, heading where this entity looks.
    @Override
    public <T extends Projectile> T launchProjectile(Class<? extends T> projectile) {
        // Only fireballs launch here; CraftBukkit also launches arrows, snowballs and other
        // projectiles.
        if (!projectile.isAssignableFrom(CraftFireball.class))
            throw new IllegalArgumentException("Cannot launch " + projectile.getName());
        Location eye = getEyeLocation();
        return projectile.cast(new CraftFireball(eye, this, eye.getDirection()));
    }
}
