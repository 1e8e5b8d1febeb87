// Stand-in for the Minecraft server (CraftBukkit 1.16.5): a lightning strike, gone after one tick.
package org.bukkit.craftbukkit.v1_16_R3.entity;

import org.bukkit.Location;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LightningStrike;

public class CraftLightningStrike extends CraftEntity implements LightningStrike {
    public CraftLightningStrike(Location location) {
        super(location, EntityType.LIGHTNING, 0, 0);
    }

    /**
     * Harms nothing and lights no fire, unlike Minecraft lightning.
     */
    @Override
    public void tick() {
        remove();
    }
}
