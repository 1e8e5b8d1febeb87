/*
 * Builds items with display name, lore and string tags, and reads those tags back by key. Tags are
 * stored under NamespacedKeys of the plugin instance, so only keys written through getNBTItem are
 * found by getNBTString. The other helpers change the item's meta and return the same stack, so
 * calls can be chained.
 */
package Utils;

import Zombies.Main;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.persistence.PersistentDataType;

/**
 * Items that carry tags. The tags come as flat {Key:"value",...} text and are kept in the item's
 * persistent data container, one string per key.
 */
public class ItemStackUtils {

    /**
     * Matches key:"value" pairs; text outside them is skipped and a value cannot hold a quote.
     * Example: {Weapon:"Pistol",Ammo:"12"} yields (Weapon, Pistol) and (Ammo, 12).
     */
    private static final Pattern TAG = Pattern.compile("(\\w+):\"([^\"]*)\"");

    public static ItemStack getNBTItem(Material material, int amount, int data, String displayName, String nbt, List<String> lores) {
        ItemStack itemStack = new ItemStack(material, amount);
        // A data of 0 leaves the durability as it is.
        if (data != 0) itemStack.setDurability((short) data);

        ItemMeta itemMeta = itemStack.getItemMeta();
        itemMeta.setDisplayName(displayName);
        itemMeta.setLore(lores);

        Matcher matcher = TAG.matcher(nbt);
        while (matcher.find()) {
            // A key given twice keeps the later value.
            itemMeta.getPersistentDataContainer().set(new NamespacedKey(Main.getInstance(), matcher.group(1)), PersistentDataType.STRING, matcher.group(2));
        }

        // getItemMeta returns a copy, so the changes stick only once set back on the stack; the
        // same holds in the helpers below.
        itemStack.setItemMeta(itemMeta);
        return itemStack;
    }

    /**
     * Null when the item, the tag or its value is missing or empty.
     */
    public static String getNBTString(ItemStack itemStack, String key) {
        if (itemStack == null || !itemStack.hasItemMeta()) return null;

        String value = itemStack.getItemMeta().getPersistentDataContainer().get(new NamespacedKey(Main.getInstance(), key), PersistentDataType.STRING);
        // An empty value is treated like a missing tag.
        return value == null || value.isEmpty() ? null : value;
    }

    public static ItemStack addItemFlags(ItemStack itemStack, ItemFlag... itemFlags) {
        ItemMeta itemMeta = itemStack.getItemMeta();
        itemMeta.addItemFlags(itemFlags);
        itemStack.setItemMeta(itemMeta);
        return itemStack;
    }

    public static ItemStack enchant(ItemStack itemStack, Enchantment enchantment, int level) {
        ItemMeta itemMeta = itemStack.getItemMeta();
        // true lifts the level limit, so for example Sharpness 10 is kept.
        itemMeta.addEnchant(enchantment, level, true);
        itemStack.setItemMeta(itemMeta);
        return itemStack;
    }

    /**
     * 0 means no custom model data.
     */
    public static ItemStack applyCustomModelData(ItemStack itemStack, int customModelData) {
        // Returned unchanged, with its meta untouched.
        if (customModelData == 0) return itemStack;

        ItemMeta itemMeta = itemStack.getItemMeta();
        itemMeta.setCustomModelData(customModelData);
        itemStack.setItemMeta(itemMeta);
        return itemStack;
    }
}
