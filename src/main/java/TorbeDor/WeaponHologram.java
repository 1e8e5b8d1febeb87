/*
 * Runs one player's weapon shop station in an arena. The constructor reads the station's weapon,
 * its weapon and ammo prices, a block region and a display point from the player's arena
 * configuration, then shows a text hologram and an item hologram to that player. The unlocked flag
 * switches the text between a weapon-price line and an ammo-price line. purchase checks gold
 * against the price for the current mode and then does one of three things: it refills the held
 * copy of this weapon, it places the weapon into an empty weapon slot, or it swaps out the held
 * weapon. Gold is taken from the arena on success. When a weapon is swapped out, this player's
 * other stations for the replaced weapon go back to locked.
 */
package TorbeDor;

import Utils.LocationUtils;

import Weapons.Weapon;

import Zombies.Main;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class WeaponHologram
{
    /**
     * Text hologram holding a name line and a price line; setUnlocked rewrites both.
     */
    private Hologram hologram;
    /**
     * Shows a single copy of the shop weapon, floating above the text.
     */
    private ItemHologram itemHologram;
    
    /**
     * Every block between Pos1 and Pos2, as LocationUtils.getBlocks returns them; exposed only
     * through getLocations.
     */
    private List<Location> locations;
    /**
     * The owner of this station: holograms are shown to this player only, and getEmptyWeaponSlot,
     * isFullAmmo and setUnlocked use this field rather than any argument.
     */
    private Player player;
    
    private int weaponGold;
    private int ammoGold;
    private Weapon weapon;
    
    private String weaponGoldMessage;
    private String ammoGoldMessage;
    /**
     * Starts false, so a new station shows the weapon price.
     */
    private boolean unlocked;
    
    public WeaponHologram(Player player, String position)
    {
        this.player = player;
        
        // If the player has no arena, construction stops here and every field except player stays
        // null or zero. Only instances built while the player is in an arena should be used,
        // because restore and setUnlocked dereference the holograms.
        if (Main.getInstance().getConfiguration().getGameArena(player) == null)
        {
            return;
        }
        
        FileConfiguration fileConfiguration = Main.getInstance().getConfiguration().getGameArena(player).getFileConfiguration();
        // FileConfiguration.getInt returns 0 for a missing key, so a station missing a price costs
        // nothing.
        this.weaponGold = fileConfiguration.getInt("WeaponShop.Position." + position + ".WeaponGold");
        this.ammoGold = fileConfiguration.getInt("WeaponShop.Position." + position + ".AmmoGold");
        this.weapon = Main.getInstance().getConfiguration().getWeapon(fileConfiguration.getString("WeaponShop.Position." + position + ".WeaponName"));
        
        // Positions are stored as world:x:y:z
        String [] pos1 = fileConfiguration.getString("WeaponShop.Position." + position + ".Pos1").split(":");
        String [] pos2 = fileConfiguration.getString("WeaponShop.Position." + position + ".Pos2").split(":");
        String [] hologramPos = fileConfiguration.getString("WeaponShop.Position." + position + ".Hologram").split(":");
        
        // Pos1 and Pos2 go through Integer.valueOf, so they need whole-number coordinates:
        // "world:10:64:-3" parses, but a value like 10.5 throws NumberFormatException. The
        // hologram point is parsed with Double.valueOf and may be fractional. Bukkit.getWorld
        // yields null for an unknown world name.
        Location pos1Location = new Location(Bukkit.getWorld(pos1[0]), Integer.valueOf(pos1[1]), Integer.valueOf(pos1[2]), Integer.valueOf(pos1[3]));
        Location pos2Location = new Location(Bukkit.getWorld(pos2[0]), Integer.valueOf(pos2[1]), Integer.valueOf(pos2[2]), Integer.valueOf(pos2[3]));
        Location hologramLocation = new Location(Bukkit.getWorld(hologramPos[0]), Double.valueOf(hologramPos[1]), Double.valueOf(hologramPos[2]), Double.valueOf(hologramPos[3]));
        
        this.locations = LocationUtils.getBlocks(pos1Location, pos2Location);
        // Offsets the item 0.73 blocks above the text hologram; a hologram at y=64.0 puts the item
        // at y=64.73.
        this.itemHologram = new ItemHologram(hologramLocation.clone().add(0.0D, 0.73D, 0.0D));
        this.hologram = new Hologram(hologramLocation);
        
        // Both messages come from the same NotUnlocked template and differ only in the substituted
        // price; with weaponGold 500, %goldValue% becomes "500".
        this.weaponGoldMessage = Main.getInstance().getConfiguration().getMessage("Shop.Weapon.NotUnlocked").replace("%goldValue%", String.valueOf(getWeaponGold()));
        this.ammoGoldMessage = Main.getInstance().getConfiguration().getMessage("Shop.Weapon.NotUnlocked").replace("%goldValue%", String.valueOf(getAmmoGold()));
        
        // Cloning keeps setAmount(1) from changing the weapon's own stored stack.
        ItemStack itemStack = weapon.getItemStack().clone();
        itemStack.setAmount(1);
        
        // The initial lines match the locked state, the same text setUnlocked(false) produces.
        this.hologram.setCleanLines(Main.getInstance().getConfiguration().getMessage("Shop.Weapon.Name").replace("%weaponName%", ChatColor.stripColor(weapon.getDisplayName())), weaponGoldMessage);
        this.itemHologram.setCleanItems(itemStack);
        
        this.itemHologram.show(player);
        this.hologram.show(player);
    }
    
    /**
     * Shows both holograms again to the given player without rebuilding them, so the lines still
     * reflect the current unlocked state.
     */
    public void restore(Player player)
    {
        this.itemHologram.show(player);
        this.hologram.show(player);
    }
    
    public Weapon getWeapon()
    {
        return weapon;
    }
    
    public List<Location> getLocations()
    {
        return locations;
    }
    
    public Player getPlayer()
    {
        return player;
    }
    
    public int getWeaponGold()
    {
        return weaponGold;
    }
    
    public int getAmmoGold()
    {
        return ammoGold;
    }
    
    /**
     * Compares the handler's current ammo for the owner against a cap: getUltimateAmmo for an
     * ultimate weapon, getAmmo otherwise. With a cap of 120, current ammo of 120 returns true and
     * 119 returns false.
     */
    public boolean isFullAmmo(Weapon weapon)
    {
        if (Main.getInstance().getWeaponHandler().getWeaponAmmo(getPlayer(), weapon) >= (weapon.isUltimate() ? weapon.getUltimateAmmo() : weapon.getAmmo()))
        {
            return true;
        }
        
        return false;
    }
    
    /**
     * A weapon slot is an inventory slot where the player can put their weapons in
     * @return the first weapon slot without a weapon, or -1 if there is none
     */
    public int getEmptyWeaponSlot()
    {
        // Walks the weapon slots in the order the handler lists them; a slot counts as empty when
        // Weapon.getWeapon finds no weapon there, even if another item occupies it.
        for (int i : Main.getInstance().getWeaponHandler().getWeaponSlots(player))
        {
            if (Weapon.getWeapon(player.getInventory().getItem(i)) == null)
            {
                return i;
            }
        }
        
        return -1;
    }
    
    /**
     * Swaps the name template (AmmoName when unlocked, Name when locked) and the price message.
     * The hologram is destroyed for the player before the new lines are set and then shown again,
     * so the player sees the updated text. The item hologram is left as is.
     */
    public void setUnlocked(boolean unlocked)
    {
        this.unlocked = unlocked;
        
        if (unlocked)
        {
            // Ok now lets update our hologram
            hologram.destroyFrom(player);
            hologram.setCleanLines(Main.getInstance().getConfiguration().getMessage("Shop.Weapon.AmmoName").replace("%weaponName%", ChatColor.stripColor(weapon.getDisplayName())), ammoGoldMessage);
            hologram.show(player);
        }
        else
        {
            hologram.destroyFrom(player);
            hologram.setCleanLines(Main.getInstance().getConfiguration().getMessage("Shop.Weapon.Name").replace("%weaponName%", ChatColor.stripColor(weapon.getDisplayName())), weaponGoldMessage);
            hologram.show(player);
        }
    }
    
    /**
     * Returns true only when gold was charged. All gold checks use the passed player's arena
     * balance, while slot and ammo checks use the owner field.
     */
    public boolean purchase(Player player)
    {
        if (Main.getInstance().getConfiguration().getGameArena(player) == null)
        {
            return false;
        }
        
        if (isUnlocked())
        {
            // The check is strictly less-than, so exactly enough gold passes: gold 200 against
            // ammoGold 200 proceeds.
            if (Main.getInstance().getConfiguration().getGameArena(player).getGold(player) < getAmmoGold())
            {
                player.sendMessage(Main.getInstance().getConfiguration().getMessage("NotEnoughGold"));
                player.playSound(player.getEyeLocation(), Sound.valueOf(Main.getInstance().getConfiguration().getSound("NotEnoughGold")), 1F, Main.getInstance().getConfiguration().convertDouble("SoundPitch.NotEnoughGold"));
                return false;
            }
            
            int heldItemSlot = player.getInventory().getHeldItemSlot();
            ItemStack itemStack = player.getInventory().getItem(heldItemSlot);
            
            // A held item without meta, or no item at all, gets the SwapWeapon message and nothing
            // is charged.
            if (itemStack == null || !itemStack.hasItemMeta())
            {
                player.sendMessage(Main.getInstance().getConfiguration().getMessage("Shop.Weapon.SwapWeapon"));
                return false;
            }
            
            Weapon heldWeapon = Weapon.getWeapon(itemStack);
            
            // Matches by weapon name, so any copy of the same weapon can be refilled.
            if (heldWeapon == null || !this.weapon.getWeaponName().equals(heldWeapon.getWeaponName()))
            {
                player.sendMessage(Main.getInstance().getConfiguration().getMessage("Shop.Weapon.SwapWeapon"));
                return false;
            }
            
            // Lets check if the weapon needs ammo
            if (isFullAmmo(heldWeapon))
            {
                player.sendMessage(Main.getInstance().getConfiguration().getMessage("Shop.Weapon.AlreadyMaxAmmo"));
                return false;
            }
            
            // Weapon needs ammo and we have enough gold
            Main.getInstance().getWeaponHandler().loadWeaponAmmo(player, heldWeapon);
            // Ammo is loaded before gold is removed; both happen only after every check above has
            // passed.
            player.playSound(player.getEyeLocation(), Sound.valueOf(Main.getInstance().getConfiguration().getSound("ShopItemBought")), 1F, Main.getInstance().getConfiguration().convertDouble("SoundPitch.ShopItemBought"));
            Main.getInstance().getConfiguration().getGameArena(player).removeGold(player, getAmmoGold());
            player.sendMessage(Main.getInstance().getConfiguration().getMessage("Shop.Weapon.Purchase").replace("%weaponName%", ChatColor.stripColor(this.weapon.getDisplayName())));
            return true;
        }
        else
        {
            // Locked mode: the full weapon price is charged. An empty weapon slot is tried first,
            // and replacing the held weapon is the fallback.
            if (Main.getInstance().getConfiguration().getGameArena(player).getGold(player) < getWeaponGold())
            {
                player.sendMessage(Main.getInstance().getConfiguration().getMessage("NotEnoughGold"));
                player.playSound(player.getEyeLocation(), Sound.valueOf(Main.getInstance().getConfiguration().getSound("NotEnoughGold")), 1F, Main.getInstance().getConfiguration().convertDouble("SoundPitch.NotEnoughGold"));
                return false;
            }
            
            int heldItemSlot = player.getInventory().getHeldItemSlot();
            int emptyWeaponSlot = getEmptyWeaponSlot();
            
            if (emptyWeaponSlot == -1)
            {
                // No empty weapon slots, lets check if the slot the player is holding is a weapon slot
                if (Main.getInstance().getWeaponHandler().getWeaponSlots(player).contains(heldItemSlot))
                {
                    ItemStack itemStack = player.getInventory().getItem(heldItemSlot);
                    
                    // An empty held slot or a non-weapon item returns false silently, with no
                    // message and no charge.
                    if (itemStack == null)
                    {
                        return false;
                    }
                    
                    // Lets check if this is a weapon
                    Weapon heldWeapon = Weapon.getWeapon(itemStack);
                    
                    if (heldWeapon == null)
                    {
                        return false;
                    }
                    
                    // This is a weapon, replace it with the shop weapon
                    setUnlocked(true);
                    // Sequence here: unlock this station, play the sound, charge gold and
                    // announce, then unload the old weapon and give the new one in its slot.
                    player.playSound(player.getEyeLocation(), Sound.valueOf(Main.getInstance().getConfiguration().getSound("ShopItemBought")), 1F, Main.getInstance().getConfiguration().convertDouble("SoundPitch.ShopItemBought"));
                    Main.getInstance().getConfiguration().getGameArena(player).removeGold(player, getWeaponGold());
                    player.sendMessage(Main.getInstance().getConfiguration().getMessage("Shop.Weapon.Purchase").replace("%weaponName%", ChatColor.stripColor(this.weapon.getDisplayName())));


                    // Unload the held weapon and set the player slot to the shop weapon
                    Main.getInstance().getWeaponHandler().unloadWeapon(player, heldItemSlot, heldWeapon);
                    player.getInventory().setItem(heldItemSlot, this.weapon.getItemStack());
                    // Loads ammo for the shop weapon just placed into the held slot.
                    Main.getInstance().getWeaponHandler().loadWeaponAmmo(player, this.weapon);

                    // Lock the replaced weapon again in the other holograms
                    for (WeaponHologram weaponHologram : Main.getInstance().getConfiguration().getGameArena(player).getWeaponHolograms(player))
                    {
                        // Skips this station. Any other station selling the weapon that was just
                        // swapped out is relocked, so it offers the full weapon price again.
                        if (weaponHologram.equals(this))
                        {
                            continue;
                        }
                        
                        if (weaponHologram.getWeapon().getWeaponName().equals(heldWeapon.getWeaponName()))
                        {
                            weaponHologram.setUnlocked(false);
                        }
                    }
                    
                    return true;
                }
                
                // We are holding an item that is not in the weapon slot
                player.playSound(player.getEyeLocation(), Sound.valueOf(Main.getInstance().getConfiguration().getSound("NotEnoughGold")), 1F, Main.getInstance().getConfiguration().convertDouble("SoundPitch.NotEnoughGold"));
                // The held slot is not a weapon slot and no weapon slot is empty. The
                // NotEnoughGold sound is reused here alongside the WrongClick message, and nothing
                // is charged.
                player.sendMessage(Main.getInstance().getConfiguration().getMessage("Shop.Weapon.WrongClick"));
                return false;
            }
            
            // Empty-slot path; like the swap path, it unlocks, then charges, then equips.
            setUnlocked(true);
            player.playSound(player.getEyeLocation(), Sound.valueOf(Main.getInstance().getConfiguration().getSound("ShopItemBought")), 1F, Main.getInstance().getConfiguration().convertDouble("SoundPitch.ShopItemBought"));
            Main.getInstance().getConfiguration().getGameArena(player).removeGold(player, getWeaponGold());
            player.sendMessage(Main.getInstance().getConfiguration().getMessage("Shop.Weapon.Purchase").replace("%weaponName%", ChatColor.stripColor(this.weapon.getDisplayName())));
            
            
            // Equip the weapon
            player.getInventory().setItem(emptyWeaponSlot, this.weapon.getItemStack());
            // Equips into the first empty weapon slot, then loads ammo for the new weapon.
            Main.getInstance().getWeaponHandler().loadWeaponAmmo(player, this.weapon);
            
            // Show the stats of the new weapon
            if (this.weapon.getDamage() > 0)
            {
                // Each stat line is sent only when its value is positive, using templates from the
                // plugin's main config rather than the arena file. A damage of 8 turns
                // %damageValue% into "8". Only this empty-slot path shows the stats; the swap path
                // does not.
                player.sendMessage(Main.getInstance().getConfiguration().getPrefix() + ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("WeaponBuilder.Damage").replace("%damageValue%", String.valueOf(this.weapon.getDamage()))));
            }
            
            if (this.weapon.getAmmo() > 0)
            {
                player.sendMessage(Main.getInstance().getConfiguration().getPrefix() + ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("WeaponBuilder.Ammo").replace("%ammoValue%", String.valueOf(this.weapon.getAmmo()))));
            }
            
            if (this.weapon.getClipAmmo() > 0)
            {
                player.sendMessage(Main.getInstance().getConfiguration().getPrefix() + ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("WeaponBuilder.ClipAmmo").replace("%clipAmmoValue%", String.valueOf(this.weapon.getClipAmmo()))));
            }
            
            if (this.weapon.getFireRate() > 0)
            {
                player.sendMessage(Main.getInstance().getConfiguration().getPrefix() + ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("WeaponBuilder.FireRate").replace("%fireRateValue%", String.valueOf(this.weapon.getFireRate()))));
            }
            
            if (this.weapon.getReload() > 0)
            {
                player.sendMessage(Main.getInstance().getConfiguration().getPrefix() + ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("WeaponBuilder.Reload").replace("%reloadValue%", String.valueOf(this.weapon.getReload()))));
            }

            // Zero or negative stats such as affected enemies or cooldown are left out of the list
            // entirely.
            if (this.weapon.getAffectedEnemies() > 0)
            {
                player.sendMessage(Main.getInstance().getConfiguration().getPrefix() + ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("WeaponBuilder.AffectedEnemies").replace("%affectedEnemiesValue%", String.valueOf(this.weapon.getAffectedEnemies()))));
            }
            
            if (this.weapon.getCooldown() > 0)
            {
                player.sendMessage(Main.getInstance().getConfiguration().getPrefix() + ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("WeaponBuilder.Cooldown").replace("%cooldownValue%", String.valueOf(this.weapon.getCooldown()))));
            }
            
        }
        
        // Reached only by the empty-slot success path, because every other branch has already
        // returned.
        return true;
    }

    public boolean isUnlocked()
    {
        return unlocked;
    }
    
    public ItemHologram getItemHologram()
    {
        return itemHologram;
    }
    
    public Hologram getHologram()
    {
        return hologram;
    }
}
