/*
 * Describes one configurable weapon and converts it to and from a Bukkit ItemStack. Stats are
 * filled in through chained setters. setLores or updateLores then builds the tooltip from plugin
 * config templates, and getItemStack builds the item once, writing every stat into its NBT as
 * quoted string tags. getWeapon reverses this: it reads those tags from an item, parses them into
 * a new Weapon and rebuilds its lores. Each stat has a base value and an ultimate value, and the
 * ultimate flag chooses which display name, stack size and lore templates are used.
 */
package Weapons;

import Zombies.Main;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;

import static Utils.ItemStackUtils.addItemFlags;
import static Utils.ItemStackUtils.applyCustomModelData;
import static Utils.ItemStackUtils.enchant;
import static Utils.ItemStackUtils.getNBTItem;
import static Utils.ItemStackUtils.getNBTString;

/**
 * Every setter returns this, so a weapon can be built in one chain. No constructor sets values, so
 * numeric stats start at 0, flags at false and strings at null until they are set.
 */
public class Weapon {

    /**
     * Keys the config section Weapon.<name>.Lores that updateLores reads. The value Knife sends
     * getItemStack down a separate item path. It must be set before getItemStack, which calls
     * equals on it.
     */
    private String weaponName;
    private String displayName;
    private Material material;
    private int customModelData;
    /**
     * bullets is written to the item NBT and read back by getWeapon, but setLores never shows it
     * in the tooltip.
     */
    private int bullets, ammo, clipAmmo;
    private double damage, fireRate, reload, cooldown;
    private int affectedEnemies;
    /**
     * Ultimate counterparts of the base stats. setLores compares each one with its base value, and
     * getItemStack stores both the base and the ultimate value.
     */
    private double ultimateDamage, ultimateFireRate, ultimateReload, ultimateCooldown;
    private int ultimateAmmo, ultimateClipAmmo;
    private int ultimateAffectedEnemies;
    /**
     * Sound and particle names are only kept as text here: getItemStack writes them into the item
     * tags and getWeapon reads them back.
     */
    private String hitSound, shootSound;
    private String particle;
    /**
     * Built by setLores and passed to the item as it stands, so the lores should be built before
     * the first getItemStack call.
     */
    private List<String> lores;
    /**
     * Cache filled by the first getItemStack call; setter calls made after that do not change the
     * item already built.
     */
    private ItemStack itemStack;

    private boolean weaponsChest;
    /**
     * Chooses the ultimate display name, stack size, enchant and lore templates in setLores and
     * getItemStack.
     */
    private boolean ultimate;
    private String ultimateDisplayName;

    public Weapon setBullets(int bullets) {
        this.bullets = bullets;

        return this;
    }

    /**
     * A null argument leaves the previous name in place. '&' colour codes become section-sign
     * codes, so "&cGun" becomes a red "Gun".
     */
    public Weapon setUltimateDisplayName(String ultimateDisplayName) {
        if(ultimateDisplayName == null) return this;
        this.ultimateDisplayName = ChatColor.translateAlternateColorCodes('&', ultimateDisplayName);
        return this;
    }

    public Weapon setUltimate(boolean ultimate) {
        this.ultimate = ultimate;
        return this;
    }

    public Weapon setWeaponsChest(boolean weaponsChest) {
        this.weaponsChest = weaponsChest;
        return this;
    }

    public Weapon setWeaponName(String weaponName) {
        this.weaponName = weaponName;

        return this;
    }

    /**
     * Same null rule and colour-code translation as setUltimateDisplayName.
     */
    public Weapon setDisplayName(String displayName) {
        if(displayName == null) return this;

        this.displayName = ChatColor.translateAlternateColorCodes('&', displayName);

        return this;
    }

    public Weapon setMaterial(Material material) {
        this.material = material;

        return this;
    }

    public Weapon setCustomModelData(int customModelData) {
        this.customModelData = customModelData;

        return this;
    }

    public Weapon setDamage(double damage) {
        this.damage = damage;

        return this;
    }

    public Weapon setAmmo(int ammo) {
        this.ammo = ammo;

        return this;
    }

    public Weapon setClipAmmo(int clipAmmo) {
        this.clipAmmo = clipAmmo;

        return this;
    }

    public Weapon setFireRate(double fireRate) {
        this.fireRate = fireRate;

        return this;
    }

    public Weapon setReload(double reload) {
        this.reload = reload;

        return this;
    }

    public Weapon setAffectedEnemies(int affectedEnemies) {
        this.affectedEnemies = affectedEnemies;

        return this;
    }

    public Weapon setCooldown(double cooldown) {
        this.cooldown = cooldown;

        return this;
    }

    public Weapon setUltimateDamage(double ultimateDamage) {
        this.ultimateDamage = ultimateDamage;

        return this;
    }

    public Weapon setUltimateAmmo(int ultimateAmmo) {
        this.ultimateAmmo = ultimateAmmo;

        return this;
    }

    public Weapon setUltimateClipAmmo(int ultimateClipAmmo) {
        this.ultimateClipAmmo = ultimateClipAmmo;

        return this;
    }

    public Weapon setUltimateFireRate(double ultimateFireRate) {
        this.ultimateFireRate = ultimateFireRate;

        return this;
    }

    public Weapon setUltimateReload(double ultimateReload) {
        this.ultimateReload = ultimateReload;

        return this;
    }

    public Weapon setUltimateAffectedEnemies(int ultimateAffectedEnemies) {
        this.ultimateAffectedEnemies = ultimateAffectedEnemies;

        return this;
    }

    public Weapon setUltimateCooldown(double ultimateCooldown) {
        this.ultimateCooldown = ultimateCooldown;

        return this;
    }

    public Weapon setHitSound(String hitSound) {
        this.hitSound = hitSound;

        return this;
    }

    public Weapon setShootSound(String shootSound) {
        this.shootSound = shootSound;
        return this;
    }

    public Weapon setParticle(String particle) {
        this.particle = particle;

        return this;
    }

    public String getWeaponName() {
        return weaponName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Material getMaterial() {
        return material;
    }

    public int getBullets() {
        return bullets;
    }

    public double getDamage() {
        return damage;
    }

    public int getAmmo() {
        return ammo;
    }

    public int getClipAmmo() {
        return clipAmmo;
    }

    public double getFireRate() {
        return fireRate;
    }

    public double getReload() {
        return reload;
    }

    public int getAffectedEnemies() {
        return affectedEnemies;
    }

    public double getCooldown() {
        return cooldown;
    }

    public double getUltimateDamage() {
        return ultimateDamage;
    }

    public int getUltimateAmmo() {
        return ultimateAmmo;
    }

    public int getUltimateClipAmmo() {
        return ultimateClipAmmo;
    }

    public double getUltimateFireRate() {
        return ultimateFireRate;
    }

    public double getUltimateReload() {
        return ultimateReload;
    }

    public int getUltimateAffectedEnemies() {
        return ultimateAffectedEnemies;
    }

    public double getUltimateCooldown() {
        return ultimateCooldown;
    }

    public String getHitSound() {
        return hitSound;
    }

    public String getShootSound() {
        return shootSound;
    }

    public String getParticle() {
        return particle;
    }

    public boolean isWeaponsChest() {
        return weaponsChest;
    }

    public boolean isUltimate() {
        return ultimate;
    }

    public String getUltimateDisplayName() {
        return ultimateDisplayName;
    }

    /**
     * Reads this weapon's lore lines from its own section of the configuration file and hands them
     * to setLores. weaponName, the ultimate flag and the stats should be set first, because
     * setLores reads them.
     */
    public Weapon updateLores() {
        return setLores(Main.getInstance().getConfiguration().getFileConfiguration().getStringList("Weapon." + weaponName + ".Lores"));
    }

    /**
     * Replaces any earlier lore list. The new list holds the given lines with colour codes
     * translated, a blank line, one line per shown stat from config templates, another blank line,
     * then the shared builder lores. The argument must not be null, because it is iterated
     * directly.
     */
    public Weapon setLores(List<String> lores) {
        List<String> list = new ArrayList<>();

        for(String lore : lores) {
            list.add(ChatColor.translateAlternateColorCodes('&', lore));
        }

        list.add("");

        // For ultimate weapons each stat is compared with its base value. A differing value shows
        // the UltimateWeaponBuilder template with the old and new numbers, but only when the
        // ultimate value is above 0. An equal value falls back to the plain WeaponBuilder line
        // when above 0. For example, damage 5.0 with ultimateDamage 8.0 fills %oldDamageValue%
        // with 5.0 and %damageValue% with 8.0, while damage 5.0 with ultimateDamage 0 adds no
        // damage line.
        if(ultimate) {
            if(ultimateDamage != damage) {
                // Each template key must exist in the config, because replace is called straight
                // on the getString result.
                if(ultimateDamage > 0) list.add(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("UltimateWeaponBuilder.Damage")
                        .replace("%oldDamageValue%", String.valueOf(damage))
                        .replace("%damageValue%", String.valueOf(ultimateDamage))));
            } else if(damage > 0){
                list.add(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("WeaponBuilder.Damage")
                        .replace("%damageValue%", String.valueOf(damage))));
            }

            if(ultimateAmmo != ammo) {
                if(ultimateAmmo > 0) list.add(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("UltimateWeaponBuilder.Ammo")
                        .replace("%oldAmmoValue%", String.valueOf(ammo))
                        .replace("%ammoValue%", String.valueOf(ultimateAmmo))));
            } else if(ammo > 0){
                list.add(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("WeaponBuilder.Ammo")
                        .replace("%ammoValue%", String.valueOf(ammo))));
            }

            if(ultimateClipAmmo != clipAmmo) {
                if(ultimateClipAmmo > 0) list.add(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("UltimateWeaponBuilder.ClipAmmo")
                        .replace("%oldClipAmmoValue%", String.valueOf(clipAmmo))
                        .replace("%clipAmmoValue%", String.valueOf(ultimateClipAmmo))));
            } else if(clipAmmo > 0){
                list.add(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("WeaponBuilder.ClipAmmo")
                        .replace("%clipAmmoValue%", String.valueOf(clipAmmo))));
            }

            if(ultimateFireRate != fireRate) {
                if(ultimateFireRate > 0) list.add(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("UltimateWeaponBuilder.FireRate")
                        .replace("%oldFireRateValue%", String.valueOf(fireRate))
                        .replace("%fireRateValue%", String.valueOf(ultimateFireRate))));
            } else if(fireRate > 0){
                list.add(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("WeaponBuilder.FireRate")
                        .replace("%fireRateValue%", String.valueOf(fireRate))));
            }

            if(ultimateReload != reload) {
                if(ultimateReload > 0) list.add(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("UltimateWeaponBuilder.Reload")
                        .replace("%oldReloadValue%", String.valueOf(reload))
                        .replace("%reloadValue%", String.valueOf(ultimateReload))));
            } else if(reload > 0){
                list.add(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("WeaponBuilder.Reload")
                        .replace("%reloadValue%", String.valueOf(reload))));
            }

            if(ultimateAffectedEnemies != affectedEnemies) {
                if(ultimateAffectedEnemies > 0) list.add(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("UltimateWeaponBuilder.AffectedEnemies")
                        .replace("%oldAffectedEnemiesValue%", String.valueOf(affectedEnemies))
                        .replace("%affectedEnemiesValue%", String.valueOf(ultimateAffectedEnemies))));
            } else if(affectedEnemies > 0){
                list.add(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("WeaponBuilder.AffectedEnemies")
                        .replace("%affectedEnemiesValue%", String.valueOf(affectedEnemies))));
            }

            if(ultimateCooldown != cooldown) {
                if(ultimateCooldown > 0) list.add(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("UltimateWeaponBuilder.Cooldown")
                        .replace("%oldCooldownValue%", String.valueOf(cooldown))
                        .replace("%cooldownValue%", String.valueOf(ultimateCooldown))));
            } else if(cooldown > 0){
                list.add(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("WeaponBuilder.Cooldown")
                        .replace("%cooldownValue%", String.valueOf(cooldown))));
            }
        } else {
            // Non-ultimate weapons show each stat whose value is above 0, so a zero or negative
            // stat is left out. For example, ammo 0 gives no ammo line, and damage 5.0 gives the
            // Damage template with %damageValue% set to 5.0.
            if(damage > 0) list.add(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("WeaponBuilder.Damage")
                    .replace("%damageValue%", String.valueOf(damage))));

            if(ammo > 0) list.add(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("WeaponBuilder.Ammo")
                    .replace("%ammoValue%", String.valueOf(ammo))));

            if(clipAmmo > 0) list.add(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("WeaponBuilder.ClipAmmo")
                    .replace("%clipAmmoValue%", String.valueOf(clipAmmo))));

            if(fireRate > 0) list.add(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("WeaponBuilder.FireRate")
                    .replace("%fireRateValue%", String.valueOf(fireRate))));

            if(reload > 0) list.add(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("WeaponBuilder.Reload")
                    .replace("%reloadValue%", String.valueOf(reload))));

            if(affectedEnemies > 0) list.add(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("WeaponBuilder.AffectedEnemies")
                    .replace("%affectedEnemiesValue%", String.valueOf(affectedEnemies))));

            if(cooldown > 0) list.add(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("WeaponBuilder.Cooldown")
                    .replace("%cooldownValue%", String.valueOf(cooldown))));
        }

        // This second separator is added even when no stat line was.
        list.add("");

        // The shared trailing lines come from UltimateWeaponBuilder.Lores or WeaponBuilder.Lores,
        // depending on the ultimate flag.
        for(String lore : ultimate ? Main.getInstance().getConfig().getStringList("UltimateWeaponBuilder.Lores") : Main.getInstance().getConfig().getStringList("WeaponBuilder.Lores")) {
            list.add(ChatColor.translateAlternateColorCodes('&', lore));
        }

        this.lores = list;

        return this;
    }

    /**
     * Returns the cached item if there is one; otherwise it builds the item from the current
     * fields and caches it.
     */
    public ItemStack getItemStack() {
        if(itemStack != null) return itemStack;

        // Any weapon other than Knife gets the full set of stat tags, so getWeapon can rebuild it
        // from the item.
        if(!getWeaponName().equals("Knife")) {
            if(ultimate) {
                // Ultimate items use the ultimate display name, and the ultimate clip size becomes
                // the stack amount: 12 gives a stack of 12, and 0 or less gives 1. They hide
                // attributes and enchants and carry DURABILITY level 1, so the item shows the
                // enchant glint while the enchant line stays hidden. Every value, base and
                // ultimate alike, is written as a quoted string such as WeaponDamage:"5.0".
                itemStack = enchant(addItemFlags(getNBTItem(material, ultimateClipAmmo > 0 ? ultimateClipAmmo : 1, 0, ultimateDisplayName, "{" + "WeaponDamage:\"" + getDamage() + '"' + ",UltimateWeaponDamage:" + '"' + getUltimateDamage() + '"' + ",WeaponName:" + '"' + weaponName + '"' + ",WeaponBullets:" + '"' + getBullets() + '"' + ",WeaponAmmo:" + '"' + getAmmo() + '"' + ",UltimateWeaponAmmo:" + '"' + getUltimateAmmo() + '"' + ",WeaponClipAmmo:" + '"' + getClipAmmo() + '"' + ",UltimateWeaponClipAmmo:" + '"' + getUltimateClipAmmo() + '"' + ",WeaponFireRate:" + '"' + getFireRate() + '"' + ",UltimateWeaponFireRate:" + '"' + getUltimateFireRate() + '"' + ",WeaponReload:" + '"' + getReload() + '"' + ",UltimateWeaponReload:" + '"' + getUltimateReload() + '"' + ",WeaponAffectedEnemies:" + '"' + getAffectedEnemies() + '"' + ",UltimateWeaponAffectedEnemies:" + '"' + getUltimateAffectedEnemies() + '"' + ",WeaponCooldown:" + '"' + getCooldown() + '"' + ",UltimateWeaponCooldown:" + '"' + getUltimateCooldown() + '"' + ",WeaponHitSound:" + '"' + hitSound + '"' + ",WeaponShootSound:" + '"' + shootSound + '"' + ",WeaponParticle:" + '"' + particle + '"' + ",WeaponsChest:" + '"' + weaponsChest + '"' + ",Ultimate:" + '"' + ultimate + '"' + ",UltimateDisplayName:" + '"' + ultimateDisplayName + '"' + "}", lores), ItemFlag.HIDE_ATTRIBUTES, ItemFlag.HIDE_ENCHANTS), Enchantment.DURABILITY, 1);
            } else {
                // Base items take their name from displayName and their amount from clipAmmo, with
                // the same fallback to 1, and hide only attributes. The tag string is the same as
                // for ultimate items, so both kinds read back the same way.
                itemStack = addItemFlags(getNBTItem(material, clipAmmo > 0 ? clipAmmo : 1, 0, displayName, "{" + "WeaponDamage:\"" + getDamage() + '"' + ",UltimateWeaponDamage:" + '"' + getUltimateDamage() + '"' + ",WeaponName:" + '"' + weaponName + '"' + ",WeaponBullets:" + '"' + getBullets() + '"' + ",WeaponAmmo:" + '"' + getAmmo() + '"' + ",UltimateWeaponAmmo:" + '"' + getUltimateAmmo() + '"' + ",WeaponClipAmmo:" + '"' + getClipAmmo() + '"' + ",UltimateWeaponClipAmmo:" + '"' + getUltimateClipAmmo() + '"' + ",WeaponFireRate:" + '"' + getFireRate() + '"' + ",UltimateWeaponFireRate:" + '"' + getUltimateFireRate() + '"' + ",WeaponReload:" + '"' + getReload() + '"' + ",UltimateWeaponReload:" + '"' + getUltimateReload() + '"' + ",WeaponAffectedEnemies:" + '"' + getAffectedEnemies() + '"' + ",UltimateWeaponAffectedEnemies:" + '"' + getUltimateAffectedEnemies() + '"' + ",WeaponCooldown:" + '"' + getCooldown() + '"' + ",UltimateWeaponCooldown:" + '"' + getUltimateCooldown() + '"' + ",WeaponHitSound:" + '"' + hitSound + '"' + ",WeaponShootSound:" + '"' + shootSound + '"' + ",WeaponParticle:" + '"' + particle + '"' + ",WeaponsChest:" + '"' + weaponsChest + '"' + ",Ultimate:" + '"' + ultimate + '"' + ",UltimateDisplayName:" + '"' + ultimateDisplayName + '"' + "}", lores), ItemFlag.HIDE_ATTRIBUTES);
            }
            // Custom model data is applied last, to the item that already has its flags and
            // enchant.
            itemStack = applyCustomModelData(itemStack, customModelData);
        } else {
            // The knife gets only an ItemDamage tag and none of the Weapon tags, so getWeapon
            // returns null for it.
            itemStack = getNBTItem(material, 1, 0, displayName, "{ItemDamage:\"6.0\"}", lores);
            itemStack = applyCustomModelData(itemStack, customModelData);
        }

        return itemStack;
    }

    /**
     * Rebuilds a Weapon from an item made by getItemStack. It returns null for a null item or for
     * an item that lacks either damage tag.
     */
    public static Weapon getWeapon(ItemStack itemStack) {
        if(itemStack == null) return null;

        String weaponDamageStr = getNBTString(itemStack, "WeaponDamage");
        String ultimateWeaponDamageStr = getNBTString(itemStack, "UltimateWeaponDamage");

        // Only these two tags are checked. The numeric tags read below must also be present and
        // parse, or the valueOf calls throw.
        if(weaponDamageStr == null || ultimateWeaponDamageStr == null) return null;

        String weaponName = getNBTString(itemStack, "WeaponName");
        String weaponBulletsStr = getNBTString(itemStack, "WeaponBullets");
        String weaponAmmoStr = getNBTString(itemStack, "WeaponAmmo");
        String weaponClipAmmoStr = getNBTString(itemStack, "WeaponClipAmmo");
        String weaponFireRateStr = getNBTString(itemStack, "WeaponFireRate");
        String weaponReloadStr = getNBTString(itemStack, "WeaponReload");
        String weaponAffectedEnemiesStr = getNBTString(itemStack, "WeaponAffectedEnemies");
        String weaponCooldownStr = getNBTString(itemStack, "WeaponCooldown");

        String ultimateWeaponAmmoStr = getNBTString(itemStack, "UltimateWeaponAmmo");
        String ultimateWeaponClipAmmoStr = getNBTString(itemStack, "UltimateWeaponClipAmmo");
        String ultimateWeaponFireRateStr = getNBTString(itemStack, "UltimateWeaponFireRate");
        String ultimateWeaponReloadStr = getNBTString(itemStack, "UltimateWeaponReload");
        String ultimateWeaponAffectedEnemiesStr = getNBTString(itemStack, "UltimateWeaponAffectedEnemies");
        String ultimateWeaponCooldownStr = getNBTString(itemStack, "UltimateWeaponCooldown");

        String weaponHitSound = getNBTString(itemStack, "WeaponHitSound");
        String weaponShootSound = getNBTString(itemStack, "WeaponShootSound");
        String weaponParticle = getNBTString(itemStack, "WeaponParticle");
        String weaponsChest = getNBTString(itemStack, "WeaponsChest");
        String ultimate = getNBTString(itemStack, "Ultimate");
        String ultimateDisplayName = getNBTString(itemStack, "UltimateDisplayName");

        // The new weapon has no cached item. customModelData is not stored in the tags, so it
        // keeps its default of 0.
        Weapon weapon = new Weapon();

        weapon.setUltimateDisplayName(ultimateDisplayName);
        // Boolean.valueOf gives true only for "true" in any letter case, so a missing tag reads as
        // false. The flag is set before updateLores so that the right templates are chosen.
        weapon.setUltimate(Boolean.valueOf(ultimate));
        weapon.setWeaponName(weaponName);
        weapon.setBullets(Integer.valueOf(weaponBulletsStr));
        weapon.setWeaponsChest(Boolean.valueOf(weaponsChest));
        // The display name comes from the item meta, not from a tag.
        weapon.setDisplayName(itemStack.getItemMeta().getDisplayName());
        weapon.setMaterial(itemStack.getType());
        weapon.setDamage(Double.valueOf(weaponDamageStr));
        weapon.setAmmo(Integer.valueOf(weaponAmmoStr));
        weapon.setClipAmmo(Integer.valueOf(weaponClipAmmoStr));
        weapon.setFireRate(Double.valueOf(weaponFireRateStr));
        weapon.setReload(Double.valueOf(weaponReloadStr));
        weapon.setAffectedEnemies(Integer.valueOf(weaponAffectedEnemiesStr));
        weapon.setCooldown(Double.valueOf(weaponCooldownStr));

        weapon.setUltimateDamage(Double.valueOf(ultimateWeaponDamageStr));
        weapon.setUltimateAmmo(Integer.valueOf(ultimateWeaponAmmoStr));
        weapon.setUltimateClipAmmo(Integer.valueOf(ultimateWeaponClipAmmoStr));
        weapon.setUltimateFireRate(Double.valueOf(ultimateWeaponFireRateStr));
        weapon.setUltimateReload(Double.valueOf(ultimateWeaponReloadStr));
        weapon.setUltimateAffectedEnemies(Integer.valueOf(ultimateWeaponAffectedEnemiesStr));
        weapon.setUltimateCooldown(Double.valueOf(ultimateWeaponCooldownStr));

        weapon.setHitSound(weaponHitSound);
        weapon.setShootSound(weaponShootSound);
        weapon.setParticle(weaponParticle);

        // Lores are rebuilt last, after every stat is set, because setLores reads those stats.
        weapon.updateLores();

        return weapon;
    }
}
