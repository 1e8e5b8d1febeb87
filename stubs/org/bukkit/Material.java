// Stand-in for the Minecraft server (Bukkit 1.16.5 API): block and item types.
package org.bukkit;

/**
 * Holds only these materials, so getMaterial gives null for any other Bukkit material name, which
 * the real enum would return.
 */
public enum Material {
    AIR(1), STONE(3), GRASS_BLOCK(3), DIRT(3), COBBLESTONE(3), OAK_PLANKS(3), OAK_LOG(3), GLASS(3), BEDROCK(3),
    SAND(3), GRAVEL(3), STONE_BRICKS(3), IRON_BLOCK(3), GOLD_BLOCK(3), WHITE_WOOL(3), CHEST(3), BARRIER(3),
    IRON_BARS(3), GLASS_PANE(3), OAK_FENCE(3), OAK_SLAB(3), OAK_STAIRS(3), OAK_DOOR(3), IRON_DOOR(3),
    OAK_SIGN(1), OAK_WALL_SIGN(1), TORCH(1), WATER(1), LAVA(1), TALL_GRASS(1),
    WOODEN_HOE(0, 59), STONE_HOE(0, 131), IRON_HOE(0, 250), GOLDEN_HOE(0, 32), DIAMOND_HOE(0, 1561),
    WOODEN_SHOVEL(0, 59), STONE_SHOVEL(0, 131), WOODEN_SWORD(0, 59), STONE_SWORD(0, 131), IRON_SWORD(0, 250),
    GOLDEN_SWORD(0, 32), DIAMOND_SWORD(0, 1561), DIAMOND_AXE(0, 1561), DIAMOND_PICKAXE(0, 1561), SHEARS(0, 238),
    BOW(0, 384), BLAZE_POWDER(0), BLAZE_ROD(0), COOKIE(0), GHAST_TEAR(0), GOLD_NUGGET(0), IRON_INGOT(0), SUGAR(0),
    STICK(0), PAPER(0), ARMOR_STAND(0),
    LEGACY_STAINED_CLAY(3), LEGACY_BED_BLOCK(3);

    // flags: 1 = block, 2 = solid
    private final int flags;
    private final short maxDurability;

    Material(int flags) {
        this(flags, 0);
    }

    Material(int flags, int maxDurability) {
        this.flags = flags;
        this.maxDurability = (short) maxDurability;
    }

    public boolean isBlock() { return (flags & 1) != 0; }
    public boolean isSolid() { return (flags & 2) != 0; }
    public short getMaxDurability() { return maxDurability; }

    public static Material getMaterial(String name) {
        for (Material m : values())
            if (m.name().equals(name))
                return m;
        return null;
    }
}
