// Stand-in for the Minecraft server (Bukkit 1.16.5 API): item enchantments.
package org.bukkit.enchantments;

import org.bukkit.NamespacedKey;

public abstract class Enchantment {
    /**
     * This is the only constant here, while Bukkit defines one per enchantment.
     */
    public static final Enchantment DURABILITY = new Enchantment(NamespacedKey.minecraft("unbreaking")) {
    };

    private final NamespacedKey key;

    public Enchantment(NamespacedKey key) {
        this.key = key;
    }

    public NamespacedKey getKey() {
        return key;
    }

    @Override
    public String toString() {
        return "Enchantment[" + key + "]";
    }
}
