// Stand-in for the Minecraft server (Bukkit 1.16.5 API): an armor stand.
package org.bukkit.entity;

public interface ArmorStand extends LivingEntity {
    boolean isVisible();
    void setVisible(boolean visible);
    void setMarker(boolean marker);
}
