// Stand-in for the Minecraft server (Bukkit 1.16.5 API): something carrying custom tagged data.
package org.bukkit.persistence;

public interface PersistentDataHolder {
    PersistentDataContainer getPersistentDataContainer();
}
