// Stand-in for the Minecraft server (Bukkit 1.16.5 API): a human entity.
package org.bukkit.entity;

import org.bukkit.inventory.PlayerInventory;

public interface HumanEntity extends LivingEntity {
    String getName();
    PlayerInventory getInventory();
}
