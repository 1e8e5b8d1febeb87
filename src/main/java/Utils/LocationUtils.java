package Utils;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.util.Vector;

public class LocationUtils {

    /**
     * Every block location of the box between the two corners, corners included.
     */
    public static List<Location> getBlocks(Location a, Location b) {
        List<Location> blocks = new ArrayList<>();
        // The corners can come in any order, and the world is taken from a. For example, (0,0,0)
        // to (1,2,0) gives 2×3×1 = 6 locations.
        for (int x = Math.min(a.getBlockX(), b.getBlockX()); x <= Math.max(a.getBlockX(), b.getBlockX()); x++)
            for (int y = Math.min(a.getBlockY(), b.getBlockY()); y <= Math.max(a.getBlockY(), b.getBlockY()); y++)
                for (int z = Math.min(a.getBlockZ(), b.getBlockZ()); z <= Math.max(a.getBlockZ(), b.getBlockZ()); z++)
                    blocks.add(new Location(a.getWorld(), x, y, z));
        return blocks;
    }

    /**
     * The unit direction from one location to the other.
     */
    public static Vector getVector(Location from, Location to) {
        // Equal locations give a zero vector, and normalizing it yields NaN components.
        return to.toVector().subtract(from.toVector()).normalize();
    }

    /**
     * Reads a position stored as "world:x:y:z" in a map file.
     */
    public static Location getLocation(String position) {
        String[] parts = position.split(":");
        // The world is null when no loaded world has that name, and parts after z are ignored. For
        // example, world:10.5:64:-3 reads as x 10.5, y 64, z -3.
        return new Location(Bukkit.getWorld(parts[0]), Double.valueOf(parts[1]), Double.valueOf(parts[2]), Double.valueOf(parts[3]));
    }
}
