// Stand-in for the Minecraft server (Bukkit 1.16.5 API): a lightning strike.
package org.bukkit.entity;

public interface LightningStrike extends Entity {
}
