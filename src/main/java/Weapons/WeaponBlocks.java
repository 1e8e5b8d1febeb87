package Weapons;

import Zombies.GameArena;

import org.bukkit.Location;

public class WeaponBlocks {

    /**
     * True where a shot passes through: the block at the location is not solid.
     */
    public static boolean isBlock(GameArena arena, Location location) {
        // Air and other non-solid materials let the shot through; any solid block stops it.
        return !location.getBlock().getType().isSolid();
    }
}
