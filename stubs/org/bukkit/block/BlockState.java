// Stand-in for the Minecraft server (Bukkit 1.16.5 API): a snapshot of a block.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;

public interface BlockState {
    Block getBlock();
    Material getType();
    Location getLocation();
    boolean update(boolean force);
}
