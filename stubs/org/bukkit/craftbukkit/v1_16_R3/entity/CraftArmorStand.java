// Stand-in for the Minecraft server (CraftBukkit 1.16.5): an armor stand; markers have no size.
package org.bukkit.craftbukkit.v1_16_R3.entity;

import org.bukkit.Location;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.EntityType;
import org.bukkit.event.entity.EntityDamageEvent;

public class CraftArmorStand extends CraftLivingEntity implements ArmorStand {
    private boolean visible = true, marker;

    public CraftArmorStand(Location location) {
        super(location, EntityType.ARMOR_STAND, 0.5, 1.975, 1.7775, 20);
    }

    @Override
    public double getWidth() {
        return marker ? 0 : 0.5;
    }

    @Override
    public double getHeight() {
        return marker ? 0 : 1.975;
    }

    // Invisible and marker stands take no damage.
    @Override
    protected void applyDamage(EntityDamageEvent event) {
        if (visible && !marker)
            super.applyDamage(event);
    }

    @Override public boolean isVisible() { return visible; }
    @Override public void setVisible(boolean visible) { this.visible = visible; }
    @Override public void setMarker(boolean marker) { this.marker = marker; }
}
