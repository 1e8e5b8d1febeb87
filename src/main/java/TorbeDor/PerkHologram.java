/*
 * A perk machine as one player sees it: the constructor reads PerkShop.Position.<position> from
 * that player's arena map file for the perk type, price, clickable block box and hologram spot,
 * and builds the perk item from the plugin config. The two-line hologram is shown only to that
 * player, and its second line switches between price and Unlocked through setUnlocked.
 * ArenaHandler.clickShop calls purchase when a click lands in the box; purchase checks, takes
 * gold, fills a perk slot, registers it with PerkHandler and updates the holograms.
 */
package TorbeDor;

import Handlers.PerkHandler;

import Perks.Perk;
import Perks.PerkType;

import Utils.LocationUtils;

import Zombies.GameArena;
import Zombies.Main;

import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

/**
 * One perk machine of the map (PerkShop.Position.<position>) as one player sees it.
 */
public class PerkHologram
{
    private Hologram hologram;
    private List<Location> locations;
    /**
     * The one player who sees this hologram; purchase uses the player it is given.
     */
    private Player player;

    private PerkType perkType;
    private Perk perk;
    private int gold;
    private String perkName;
    /**
     * Chooses the hologram's second line.
     */
    private boolean unlocked;

    public PerkHologram(Player player, String position)
    {
        this.player = player;

        // With no arena every other field stays null.
        if (Main.getInstance().getConfiguration().getGameArena(player) == null)
        {
            return;
        }

        FileConfiguration fileConfiguration = Main.getInstance().getConfiguration().getGameArena(player).getFileConfiguration();
        String path = "PerkShop.Position." + position + ".";
        // PerkType.valueOf throws IllegalArgumentException for a name that is no perk type.
        this.perkType = PerkType.valueOf(fileConfiguration.getString(path + "PerkType"));
        this.gold = fileConfiguration.getInt(path + "Gold");
        // Every block between Pos1 and Pos2; clicks on any of them count.
        this.locations = LocationUtils.getBlocks(LocationUtils.getLocation(fileConfiguration.getString(path + "Pos1")), LocationUtils.getLocation(fileConfiguration.getString(path + "Pos2")));

        // The perk's item is described under Perks.<QuickFire|FlameBullets|FrozenBullets>.
        StringBuilder configName = new StringBuilder();
        for (String word : perkType.name().split("_"))
        {
            // Each word keeps its first letter and lower-cases the rest, so QUICK_FIRE gives Quick
            // + Fire.
            configName.append(word.charAt(0)).append(word.substring(1).toLowerCase());
        }
        String perkPath = "Perks." + configName + ".";
        this.perk = new Perk()
                .setPerkType(perkType)
                .setDisplayName(Main.getInstance().getConfig().getString(perkPath + "DisplayName"))
                .setMaterial(Material.valueOf(Main.getInstance().getConfig().getString(perkPath + "Material")))
                .setLores(Main.getInstance().getConfig().getStringList(perkPath + "Lores"));
        // Colour codes are stripped for the %perkName% placeholder.
        this.perkName = ChatColor.stripColor(perk.getDisplayName());

        this.hologram = new Hologram(LocationUtils.getLocation(fileConfiguration.getString(path + "Hologram")));
        this.hologram.setCleanLines(getLines());
        this.hologram.show(player);
    }

    private String[] getLines()
    {
        // Example: with a price of 2000 and not unlocked, the second line is ActiveHologramFooter
        // with %goldValue% as 2000.
        return new String[]{
                Main.getInstance().getConfiguration().getMessage("Shop.Perks.HologramHeader").replace("%perkName%", perkName),
                unlocked ? Main.getInstance().getConfiguration().getMessage("Shop.Perks.Unlocked") : Main.getInstance().getConfiguration().getMessage("Shop.Perks.ActiveHologramFooter").replace("%goldValue%", String.valueOf(gold))};
    }

    public void setUnlocked(boolean unlocked)
    {
        this.unlocked = unlocked;
        // The line count stays 2, so setCleanLines only renames, and destroyFrom has already
        // removed the player from viewers; show then respawns the entities with the new text.
        hologram.destroyFrom(player);
        hologram.setCleanLines(getLines());
        hologram.show(player);
    }

    /**
     * Returns true only when gold was taken. The perk goes into a free perk slot, or replaces the
     * perk in the held perk slot when every perk slot is taken.
     */
    public boolean purchase(Player player)
    {
        GameArena gameArena = Main.getInstance().getConfiguration().getGameArena(player);
        PerkHandler perkHandler = Main.getInstance().getPerkHandler();

        if (gameArena == null)
        {
            return false;
        }

        // Checks run in order: perk already owned, not enough gold, no slot; each returns false
        // with nothing taken.
        if (perkHandler.hasPerk(player, perkType))
        {
            player.sendMessage(Main.getInstance().getConfiguration().getMessage("Shop.Perks.AlreadyPurchased").replace("%perkName%", perkName));
            return false;
        }

        // Example: a price of 2000 and 1500 gold gives the NotEnoughGold message and sound.
        if (gameArena.getGold(player) < gold)
        {
            player.sendMessage(Main.getInstance().getConfiguration().getMessage("NotEnoughGold"));
            // The sound name from the config must be a Sound constant, or valueOf throws.
            player.playSound(player.getEyeLocation(), Sound.valueOf(Main.getInstance().getConfiguration().getSound("NotEnoughGold")), 1F, Main.getInstance().getConfiguration().convertDouble("SoundPitch.NotEnoughGold"));
            return false;
        }

        // -1 means no free slot; otherwise the first free slot in getPerkSlots order is used.
        int perkSlot = -1;
        for (int slot : perkHandler.getPerkSlots(player))
        {
            if (!perkHandler.hasPerk(player, slot))
            {
                perkSlot = slot;
                break;
            }
        }

        if (perkSlot == -1)
        {
            // When isPerkSlot is false for the player, nothing is taken and MaxPerks is sent.
            if (!perkHandler.isPerkSlot(player))
            {
                player.sendMessage(Main.getInstance().getConfiguration().getMessage("Shop.Perks.MaxPerks"));
                return false;
            }

            perkSlot = player.getInventory().getHeldItemSlot();
            // If the held item is no perk, heldPerk is null and the slot is simply overwritten.
            Perk heldPerk = Perk.getPerk(player.getInventory().getItem(perkSlot));

            if (heldPerk != null)
            {
                // The old perk is unloaded before its slot is reused.
                perkHandler.unloadPerk(player, heldPerk.getPerkType());

                // The replaced perk can be bought again at its own machines.
                for (PerkHologram perkHologram : gameArena.getPerkHolograms(player))
                {
                    // Matches every machine of the replaced type among this player's holograms,
                    // not just one.
                    if (perkHologram.perkType == heldPerk.getPerkType())
                    {
                        perkHologram.setUnlocked(false);
                    }
                }
            }
        }

        // Gold is removed only after every check has passed.
        gameArena.removeGold(player, gold);
        player.getInventory().setItem(perkSlot, perk.getItemStack());
        perkHandler.addActivePerkSlot(player, perkType, perkSlot);
        // Only this machine shows Unlocked; other machines of the same type keep their price.
        setUnlocked(true);

        player.playSound(player.getEyeLocation(), Sound.valueOf(Main.getInstance().getConfiguration().getSound("ShopItemBought")), 1F, Main.getInstance().getConfiguration().convertDouble("SoundPitch.ShopItemBought"));
        player.sendMessage(Main.getInstance().getConfiguration().getMessage("Shop.Perks.Purchase").replace("%perkName%", perkName));
        return true;
    }

    public List<Location> getLocations()
    {
        return locations;
    }

    public Hologram getHologram()
    {
        return hologram;
    }
}
