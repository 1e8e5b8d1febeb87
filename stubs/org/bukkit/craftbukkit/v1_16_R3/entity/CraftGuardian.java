// Stand-in for the Minecraft server (CraftBukkit 1.16.5): a guardian.
package org.bukkit.craftbukkit.v1_16_R3.entity;

import org.bukkit.Location;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Guardian;

public class CraftGuardian extends CraftMob implements Guardian {
    public CraftGuardian(Location location) {
        super(location, EntityType.GUARDIAN, 0.85, 0.85, 0.425, 30);
    }
}
