// Stand-in for the Minecraft server (Bukkit 1.16.5 API): an entity that explodes.
package org.bukkit.entity;

public interface Explosive extends Entity {
    void setYield(float yield);
    void setIsIncendiary(boolean isIncendiary);
}
