// Stand-in for the Minecraft server (Bukkit 1.16.5 API): a stack of items.
package org.bukkit.inventory;

import java.util.Collections;
import java.util.Map;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_16_R3.inventory.CraftItemMeta;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack implements Cloneable {
    private Material type;
    private int amount;
    private short durability;
    private CraftItemMeta meta;

    public ItemStack(Material type) {
        this(type, 1);
    }

    public ItemStack(Material type, int amount) {
        this(type, amount, (short) 0);
    }

    @Deprecated
    public ItemStack(Material type, int amount, short damage) {
        this.type = type;
        this.amount = amount;
        this.durability = damage;
    }

    public Material getType() { return type; }
    public void setType(Material type) { this.type = type; }
    public int getAmount() { return amount; }
    public void setAmount(int amount) { this.amount = amount; }
    @Deprecated
    public short getDurability() { return durability; }
    @Deprecated
    public void setDurability(short durability) { this.durability = durability; }

    public ItemMeta getItemMeta() {
        return type == Material.AIR ? null : meta == null ? new CraftItemMeta() : meta.clone();
    }

    public boolean hasItemMeta() {
        return meta != null && !meta.isEmpty();
    }

    public boolean setItemMeta(ItemMeta itemMeta) {
        meta = itemMeta == null || ((CraftItemMeta) itemMeta).isEmpty() ? null : ((CraftItemMeta) itemMeta).clone();
        // Always true here, while Bukkit returns false when the meta does not fit the item's type.
        return true;
    }

    public Map<Enchantment, Integer> getEnchantments() {
        return meta == null ? Collections.<Enchantment, Integer>emptyMap() : meta.getEnchants();
    }

    public boolean isSimilar(ItemStack o) {
        return o != null && (o == this || type == o.type && durability == o.durability && hasItemMeta() == o.hasItemMeta()
                && (!hasItemMeta() || meta.equals(o.meta)));
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof ItemStack && amount == ((ItemStack) obj).amount && isSimilar((ItemStack) obj);
    }

    @Override
    public int hashCode() {
        // Bukkit starts this hash at 1 and masks durability with 0xffff, so the values differ from
        // the server's.
        return 31 * (31 * (31 * type.hashCode() + amount) + durability) + (hasItemMeta() ? meta.hashCode() : 0);
    }

    @Override
    public ItemStack clone() {
        try {
            ItemStack copy = (ItemStack) super.clone();
            copy.meta = meta == null ? null : meta.clone();
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new Error(e);
        }
    }

    @Override
    public String toString() {
        return "ItemStack{" + type + " x " + amount + (durability != 0 ? ", damage " + durability : "") + (hasItemMeta() ? ", " + meta : "") + "}";
    }
}
