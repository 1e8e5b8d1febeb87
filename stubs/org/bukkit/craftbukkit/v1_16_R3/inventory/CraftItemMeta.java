// Stand-in for the Minecraft server (CraftBukkit 1.16.5): item meta holding its values.
package org.bukkit.craftbukkit.v1_16_R3.inventory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import org.bukkit.craftbukkit.v1_16_R3.persistence.CraftPersistentDataContainer;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.meta.ItemMeta;

public class CraftItemMeta implements ItemMeta {
    private String displayName;
    private List<String> lore;
    private Integer customModelData;
    private EnumSet<ItemFlag> flags = EnumSet.noneOf(ItemFlag.class);
    private LinkedHashMap<Enchantment, Integer> enchants = new LinkedHashMap<>();
    private CraftPersistentDataContainer container = new CraftPersistentDataContainer();

    @Override public boolean hasDisplayName() { return displayName != null; }
    @Override public String getDisplayName() { return displayName == null ? "" : displayName; }
    @Override public void setDisplayName(String name) { displayName = name == null || name.isEmpty() ? null : name; }
    @Override public List<String> getLore() { return lore == null ? null : new ArrayList<>(lore); }
    @Override public void setLore(List<String> lore) { this.lore = lore == null || lore.isEmpty() ? null : new ArrayList<>(lore); }
    @Override public void setCustomModelData(Integer data) { customModelData = data; }
    @Override public Map<Enchantment, Integer> getEnchants() { return new LinkedHashMap<>(enchants); }

    @Override
    public boolean addEnchant(Enchantment ench, int level, boolean ignoreLevelRestriction) {
        // The restriction flag is ignored and any level is stored; unless the flag is true,
        // CraftBukkit refuses a level outside the enchantment's start and max levels, returning
        // false.
        Integer old = enchants.put(ench, level);
        return old == null || old != level;
    }

    @Override public void addItemFlags(ItemFlag... itemFlags) { flags.addAll(Arrays.asList(itemFlags)); }
    @Override public boolean hasItemFlag(ItemFlag flag) { return flags.contains(flag); }
    @Override public CraftPersistentDataContainer getPersistentDataContainer() { return container; }
    public boolean isEmpty() { return displayName == null && lore == null && customModelData == null && flags.isEmpty() && enchants.isEmpty() && container.isEmpty(); }

    @Override
    public CraftItemMeta clone() {
        try {
            CraftItemMeta copy = (CraftItemMeta) super.clone();
            copy.lore = lore == null ? null : new ArrayList<>(lore);
            copy.flags = EnumSet.copyOf(flags);
            copy.enchants = new LinkedHashMap<>(enchants);
            copy.container = container.clone();
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new Error(e);
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof CraftItemMeta))
            return false;
        CraftItemMeta o = (CraftItemMeta) obj;
        return Objects.equals(displayName, o.displayName) && Objects.equals(lore, o.lore) && Objects.equals(customModelData, o.customModelData)
                && flags.equals(o.flags) && enchants.equals(o.enchants) && container.equals(o.container);
    }

    @Override public int hashCode() { return Objects.hash(displayName, lore, customModelData, flags, enchants, container); }

    @Override
    public String toString() {
        return "ItemMeta{name=" + displayName + ", lore=" + lore + ", flags=" + flags + ", enchants=" + enchants
                + (customModelData == null ? "" : ", model=" + customModelData) + ", data=" + container + "}";
    }
}
