// Stand-in for the Minecraft server (Bukkit 1.16.5 API): block faces.
package org.bukkit.block;

public enum BlockFace {
    NORTH, EAST, SOUTH, WEST, UP, DOWN, SELF
}
