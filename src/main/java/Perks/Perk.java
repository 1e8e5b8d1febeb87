/*
 * Describes a perk item through chained setters and converts it to and from an ItemStack. The
 * setters store display name, material, type and lore, translating '&' colour codes. getItemStack
 * builds an item whose NBT records the perk type, and getPerk reads that tag back to rebuild a
 * Perk from an item.
 */
package Perks;

import Utils.ItemStackUtils;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;

public class Perk {
    private String displayName;
    private Material material;
    private PerkType perkType;

    private List<String> lores;
    private ItemStack itemStack;

    public Perk setDisplayName(String displayName) {
        this.displayName = ChatColor.translateAlternateColorCodes('&', displayName);
        return this;
    }

    public Perk setMaterial(Material material) {
        this.material = material;
        return this;
    }

    public Perk setPerkType(PerkType perkType) {
        this.perkType = perkType;
        return this;
    }

    public PerkType getPerkType() {
        return perkType;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Material getMaterial() {
        return material;
    }

    /**
     * Each line is translated into a new list, so the lores field never shares the caller's list.
     */
    public Perk setLores(List<String> list) {
        List<String> colorLores = new ArrayList<>();
        for (String lore : list) {
            colorLores.add(ChatColor.translateAlternateColorCodes('&', lore));
        }
        this.lores = colorLores;
        return this;
    }

    /**
     * The stack is built once and then reused, so setters called after the first call do not
     * change the returned item.
     */
    public ItemStack getItemStack() {
        if (itemStack != null)
            return itemStack;
        itemStack = ItemStackUtils.getNBTItem(material,1,0,displayName, "{PerkType:\"" + perkType.name() + "\"}",lores);
        itemStack = ItemStackUtils.addItemFlags(itemStack, ItemFlag.HIDE_ATTRIBUTES);
        return itemStack;
    }

    /**
     * Returns null when the item has no PerkType tag. Otherwise only name, material and type are
     * restored, not lore, and a tag naming no PerkType constant makes valueOf throw
     * IllegalArgumentException.
     */
    public static Perk getPerk(ItemStack itemStack) {
        if (ItemStackUtils.getNBTString(itemStack, "PerkType") == null)
            return null;
        String perkType = ItemStackUtils.getNBTString(itemStack, "PerkType");
        Perk perk = new Perk();
        perk.setDisplayName(itemStack.getItemMeta().getDisplayName());
        perk.setMaterial(itemStack.getType());
        perk.setPerkType(PerkType.valueOf(perkType));
        return perk;
    }
}
