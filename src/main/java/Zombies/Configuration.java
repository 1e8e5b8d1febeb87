/*
 * Loads, caches and serves the plugin's settings, and creates and tracks the game arenas. reload
 * first finishes any running arenas and replaces every cache map. It then registers a default for
 * nearly every setting on the live Bukkit config, optionally saves, and rereads config.yml. Next
 * it copies values into typed maps under short keys, translating '&' color codes on most texts,
 * and builds one Weapon per Weapon section. Arenas are created only by loadMap, which reload
 * schedules 40 ticks later, so getGameArena returns null until then. In single-arena mode one
 * GameArena is held; in multi-arena mode arenas are loaded per map file and cached by name.
 */
package Zombies;

import Handlers.MultiArenaHandler;

import Utils.MapUtils;
import Utils.WorldReset;

import Weapons.Weapon;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * One instance holds both the cached settings and the arena registry. The constructor runs
 * reload(false) at once, so building the object already writes config.yml, creates the Maps folder
 * and schedules loadMap. Every step goes through Main.getInstance() for the plugin, its config and
 * its data folder, so the plugin instance must already be set when this class is constructed.
 */
public class Configuration {
	
	/**
	 * Texts by short key. Most are color-translated at load, e.g. the key "NotEnoughGold" holds
	 * the path Messages.NotEnoughGold. Permission nodes, MySQL settings, BossBar names and the map
	 * item type are also stored here untranslated. Everything is read through getMessage, which
	 * also substitutes %prefix%.
	 */
	private Map<String, String> messages;
	/**
	 * Lists of lines by short key. Most are stored with raw '&' codes and translated each time
	 * getMessageList is called; StartMessage is already translated at load and passes through the
	 * translation a second time when read.
	 */
	private Map<String, List<String>> messagesList;
	/**
	 * Integer settings such as timers, prices, tick delays and menu data ids. Several keys differ
	 * from their config path, e.g. "AmmoSupply" holds TeamMachine.Price.AmmoSupply and
	 * "DelayedTeleportTicks" holds Entities.DelayedTeleportTicks, so callers must use the cache
	 * key, not the path.
	 */
	private Map<String, Integer> valuesInteger;
	/**
	 * Sound pitches keyed by their full SoundPitch.* config path, read as doubles; convertDouble
	 * hands them out as floats.
	 */
	private Map<String, Double> valuesDouble;
	/**
	 * Feature switches by key. getBoolean returns the boxed value, so a key never stored here
	 * yields null, and using that result directly in an if condition throws NullPointerException
	 * on unboxing.
	 */
	private Map<String, Boolean> valuesBoolean;
	/**
	 * Sound names kept as plain strings under the path without its "Sound." part, e.g. "Countdown"
	 * for Sound.Countdown. Nothing here checks that a name matches a real sound.
	 */
	private Map<String, String> valuesSound;
	/**
	 * Weapons keyed by their config section name in upper case. getWeapon upper-cases its
	 * argument, so "pistol" and "Pistol" find the same entry. Two sections that differ only in
	 * case map to one key, and the one read last wins.
	 */
	private Map<String, Weapon> weapons;
	/**
	 * The Prefix setting after color translation; getMessage puts it in place of every %prefix% in
	 * a message.
	 */
	private String prefix;
	
	/**
	 * The only arena when MultiArena.Enabled is false. It is set to null by reload and assigned by
	 * loadMap. In multi-arena mode loadMap never assigns it, so it stays null.
	 */
	private GameArena gameArena;
	/**
	 * Multi-arena cache from map name, the file name without .yml, to its arena. getArenaByName
	 * fills it lazily, refreshArena evicts one entry, and reload swaps in an empty map after
	 * finishing every arena it held.
	 */
	private Map<String, GameArena> arenaList;
	
	/**
	 * These maps are allocated and then immediately replaced by reload, which also assigns the
	 * arena fields. With skipSave false, constructing the object always saves config.yml once.
	 */
	public Configuration() {
		this.messages = new HashMap<String, String>();
		this.messagesList = new HashMap<String, List<String>>();
		this.valuesInteger = new HashMap<String, Integer>();
		this.valuesDouble = new HashMap<String, Double>();
		this.valuesBoolean = new HashMap<String, Boolean>();
		this.valuesSound = new HashMap<String, String>();
		this.weapons = new HashMap<String, Weapon>();
		
		this.arenaList = new HashMap<String, GameArena>();
		
		this.reload(false);
	}
	
	/**
	 * Rebuilds every cached value from config.yml. When skipSave is true, the registered defaults
	 * are not written back before the file is reread. The order matters: stop games, reset caches,
	 * register defaults, save, reread, cache values, build weapons, prepare map files, then
	 * schedule loadMap. Calling it while players are in arenas ends those games, because every
	 * arena is finished before being dropped.
	 */
	public void reload(boolean skipSave) {
		// Runs before any arena is finished or dropped, while the old arena references are still
		// reachable; the null argument is interpreted inside Main.
		Main.getInstance().clearZombies(null);
		
		// Every cached multi-arena game and the single arena are finished before the registry and
		// the field are replaced just below. Without this, the old arenas would be dropped from
		// the registry without finishGame ever being called on them.
		for(GameArena arena : this.arenaList.values()) {
			arena.finishGame();
		}
		
		if(this.gameArena != null) {
			this.gameArena.finishGame();
		}
		
		// After this, nothing is registered until the delayed loadMap runs. getGameArena returns
		// null in the meantime, and in single-arena mode getArenaByName does too.
		this.arenaList = new HashMap<String, GameArena>();
		this.gameArena = null;
		
		// New map objects rather than clear(), so keys removed from config.yml vanish. A
		// collection earlier obtained from getWeapons is a view of the old map and keeps showing
		// the old weapons.
		this.messages = new HashMap<String, String>();
		this.messagesList = new HashMap<String, List<String>>();
		this.valuesInteger = new HashMap<String, Integer>();
		this.valuesDouble = new HashMap<String, Double>();
		this.valuesBoolean = new HashMap<String, Boolean>();
		this.valuesSound = new HashMap<String, String>();
		this.weapons = new HashMap<String, Weapon>();
		
		// With copyDefaults on, saveConfig writes every registered default that the file lacks.
		// addDefault only fills the defaults layer, so values already present in config.yml are
		// kept as the user set them.
		Main.getInstance().getConfig().options().copyDefaults(true);
		// Default chat prefix. After reload it is translated and substituted for %prefix% in
		// messages returned by getMessage.
		Main.getInstance().getConfig().addDefault("Prefix", "&7[&cZombies&7] ");
		// MySQL connection defaults. Below, the two switches are cached as booleans and the host,
		// port, database, username and password are cached as plain untranslated strings in
		// messages.
		Main.getInstance().getConfig().addDefault("MySQL.Enabled", true);
		Main.getInstance().getConfig().addDefault("MySQL.LocalFile", false);
		Main.getInstance().getConfig().addDefault("MySQL.Hostname", "localhost");
		Main.getInstance().getConfig().addDefault("MySQL.Port", 3306);
		Main.getInstance().getConfig().addDefault("MySQL.Database", "database");
		Main.getInstance().getConfig().addDefault("MySQL.Username", "username");
		Main.getInstance().getConfig().addDefault("MySQL.Password", "password");
		// Sign layout for multi-arena join signs; the lines carry placeholders such as %name%,
		// %players%, %maxPlayers% and %state%, which are color-translated at load and cached under
		// the same path.
		Main.getInstance().getConfig().addDefault("MultiArena.Enabled", false);
		Main.getInstance().getConfig().addDefault("MultiArena.SignLayout.Line1", "&b[&8Zombies&b]");
		Main.getInstance().getConfig().addDefault("MultiArena.SignLayout.Line2", "%name%");
		Main.getInstance().getConfig().addDefault("MultiArena.SignLayout.Line3", "&f%players%&8/&f%maxPlayers%");
		Main.getInstance().getConfig().addDefault("MultiArena.SignLayout.Line4", "%state%");
		// Lobby and restart countdown lengths, cached as integers under the keys "LobbyTimer" and
		// "RestartTimer".
		Main.getInstance().getConfig().addDefault("LobbyTimer", 20);
		Main.getInstance().getConfig().addDefault("RestartTimer", 20);
		// RandomMap is not cached; loadMap reads it straight from the config each time. StartMap
		// names the file Maps/<StartMap>.yml that loadMap uses when RandomMap is false and
		// multi-arena mode is off.
		Main.getInstance().getConfig().addDefault("RandomMap", true);
		Main.getInstance().getConfig().addDefault("StartMap", "EnterMapName");
		// Gameplay switches, each cached as a boolean under the same key as its path.
		// PowerSwitchUnlockDoors defaults to false.
		Main.getInstance().getConfig().addDefault("QuitRejoinEnabled", false);
		Main.getInstance().getConfig().addDefault("FillEmptySlots", false);
		Main.getInstance().getConfig().addDefault("PremiumKickEnabled", false);
		Main.getInstance().getConfig().addDefault("ChatFormatEnabled", true);
		Main.getInstance().getConfig().addDefault("HidePlayers", true);
		Main.getInstance().getConfig().addDefault("HideChat", true);
		Main.getInstance().getConfig().addDefault("PowerSwitchUnlockDoors", false);
		// Command switches and permission nodes. The nodes go into messages without color
		// translation, so getMessage returns them unchanged unless they contain %prefix%.
		Main.getInstance().getConfig().addDefault("Commands.Start.Enabled", true);
		Main.getInstance().getConfig().addDefault("Commands.Stats.Enabled", true);
		Main.getInstance().getConfig().addDefault("Commands.Leave.Enabled", true);
		Main.getInstance().getConfig().addDefault("Commands.Start.Permission", "zombies.start");
		Main.getInstance().getConfig().addDefault("Commands.Stats.Permission", "zombies.stats");
		Main.getInstance().getConfig().addDefault("Commands.Leave.Permission", "zombies.leave");
		// MOTD switches and texts. Lobby and InGame carry %players%, %map% and %time% placeholders
		// that other code fills in; the texts are translated at load.
		Main.getInstance().getConfig().addDefault("MotdDisplay.Enabled", false);
		Main.getInstance().getConfig().addDefault("MotdDisplay.Custom", true);
		Main.getInstance().getConfig().addDefault("MotdDisplay.Lobby", "&a&lLobby &7- &f%players% &7| &f%time%s");
		Main.getInstance().getConfig().addDefault("MotdDisplay.InGame", "&c&lInGame &7- &f%map% &7| &f%time%");
		Main.getInstance().getConfig().addDefault("MotdDisplay.Restarting", "&c&lRestarting");
		// ChatFormat.Enabled is a separate setting from ChatFormatEnabled above, and both are
		// cached, each under its own path.
		Main.getInstance().getConfig().addDefault("ChatFormat.Enabled", true);
		// Display names for the three arena states, translated at load and cached under the same
		// paths.
		Main.getInstance().getConfig().addDefault("State.Lobby", "&aLobby");
		Main.getInstance().getConfig().addDefault("State.InGame", "&cInGame");
		Main.getInstance().getConfig().addDefault("State.Restarting", "&4Restarting");
		// Default sound names. Below, they are cached in valuesSound under the name after
		// "Sound.", e.g. "BreakWindow".
		Main.getInstance().getConfig().addDefault("Sound.Countdown", "BLOCK_NOTE_BLOCK_HAT");
		Main.getInstance().getConfig().addDefault("Sound.BreakWindow", "ENTITY_WITHER_BREAK_BLOCK");
		Main.getInstance().getConfig().addDefault("Sound.RepairWindow", "ENTITY_ZOMBIE_ATTACK_WOODEN_DOOR");
		Main.getInstance().getConfig().addDefault("Sound.RepairedWindow", "BLOCK_ANVIL_LAND");
		Main.getInstance().getConfig().addDefault("Sound.KnockedDown", "ENTITY_ENDER_DRAGON_GROWL");
		Main.getInstance().getConfig().addDefault("Sound.NotEnoughGold", "ENTITY_ENDERMAN_TELEPORT");
		Main.getInstance().getConfig().addDefault("Sound.WeaponReload", "ENTITY_HORSE_GALLOP");
		Main.getInstance().getConfig().addDefault("Sound.WeaponCooldown", "ENTITY_HORSE_GALLOP");
		Main.getInstance().getConfig().addDefault("Sound.ShopItemBought", "ENTITY_EXPERIENCE_ORB_PICKUP");
		Main.getInstance().getConfig().addDefault("Sound.PowerSwitchActivated", "ENTITY_BLAZE_DEATH");
		Main.getInstance().getConfig().addDefault("Sound.UltimateMachineUpgrade", "ENTITY_EXPERIENCE_ORB_PICKUP");
		Main.getInstance().getConfig().addDefault("Sound.PowerupPickup", "ENTITY_EXPERIENCE_ORB_PICKUP");
		Main.getInstance().getConfig().addDefault("Sound.WeaponsChestRolling", "ENTITY_EXPERIENCE_ORB_PICKUP");
		Main.getInstance().getConfig().addDefault("Sound.TeamMachinePurchase", "ENTITY_EXPERIENCE_ORB_PICKUP");
		Main.getInstance().getConfig().addDefault("Sound.WeaponsChestOpen", "BLOCK_CHEST_OPEN");
		Main.getInstance().getConfig().addDefault("Sound.WeaponsChestClose", "BLOCK_CHEST_CLOSE");
		Main.getInstance().getConfig().addDefault("Sound.DoorOpen", "BLOCK_WOODEN_DOOR_OPEN");
		// BarrierWall is cached as a boolean. RepairDelay is cached as an integer with the default
		// of 1500; its unit is decided by the code that reads it.
		Main.getInstance().getConfig().addDefault("Window.BarrierWall", false);
		Main.getInstance().getConfig().addDefault("Window.RepairDelay", 1500);
		// Revive timing as doubles, with 25 and 1.5 as the defaults, plus a list of hologram lines
		// that includes a %time% placeholder. None of these is copied into a cache here, so they
		// are only reachable through the live config.
		Main.getInstance().getConfig().addDefault("Revive.Time", 25D);
		Main.getInstance().getConfig().addDefault("Revive.SneakTime", 1.5D);
		Main.getInstance().getConfig().addDefault("Revive.Hologram", Arrays.asList("&e\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0", "&e&lHOLD SNEAK TO REVIVE!", "&e\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0", "&c%time%s"));
		// Whether the map selection menu is used, cached as the boolean "MapMenuEnabled".
		Main.getInstance().getConfig().addDefault("MapMenuEnabled", true);
		// Command blocking during play. The three flags are cached as booleans, the bypass
		// permission as plain text, the block message translated, and the allowed command list
		// raw.
		Main.getInstance().getConfig().addDefault("BlockCommands.Enabled", false);
		Main.getInstance().getConfig().addDefault("BlockCommands.ByPassAllowed", false);
		Main.getInstance().getConfig().addDefault("BlockCommands.BlockMessageAllowed", false);
		Main.getInstance().getConfig().addDefault("BlockCommands.ByPassPermission", "zombies.bypass");
		Main.getInstance().getConfig().addDefault("BlockCommands.BlockMessage", "&cYou are not allowed to perform Commands while playing Zombies.");
		Main.getInstance().getConfig().addDefault("BlockCommands.AllowedCommands", Arrays.asList("/zombies"));
		// Tick delays cached under shortened keys: Entities.DelayedTeleportTicks becomes
		// "DelayedTeleportTicks" and LocalStats.DelayedUpdateTicks becomes "DelayedUpdateTicks".
		Main.getInstance().getConfig().addDefault("Entities.DelayedTeleportTicks", 20);
		Main.getInstance().getConfig().addDefault("LocalStats.DelayedUpdateTicks", 1000);
		// Start and per-round spawn delays, default 0, each cached as an integer under its full
		// path.
		Main.getInstance().getConfig().addDefault("EntitySpawnDelay.Start", 0);
		Main.getInstance().getConfig().addDefault("EntitySpawnDelay.Round", 0);
		// Base starting gold, cached as "GoldStart.Default". The permission-based gold entries are
		// registered further down, only in certain cases.
		Main.getInstance().getConfig().addDefault("GoldStart.Default", 0);
		// Reward switch and command lists for losing and winning; these are registered as defaults
		// but not cached in this class.
		Main.getInstance().getConfig().addDefault("Rewards.Enabled", false);
		Main.getInstance().getConfig().addDefault("Rewards.GameLoose", Arrays.asList("insert commands here that should be executed on loosing the game"));
		Main.getInstance().getConfig().addDefault("Rewards.GameWin", Arrays.asList("insert commands here that should be executed on winning the game"));
		// Default pitches. Each is cached as a double under its full path and handed out as a
		// float by convertDouble, e.g. 0.5 for WeaponReloadSound becomes 0.5f.
		Main.getInstance().getConfig().addDefault("SoundPitch.NotEnoughGold", 1D);
		Main.getInstance().getConfig().addDefault("SoundPitch.PowerupPickup", 1D);
		Main.getInstance().getConfig().addDefault("SoundPitch.WeaponShootSound", 4D);
		Main.getInstance().getConfig().addDefault("SoundPitch.WeaponHitSound", 2D);
		Main.getInstance().getConfig().addDefault("SoundPitch.WeaponReloadSound", 0.5);
		Main.getInstance().getConfig().addDefault("SoundPitch.WeaponCooldownSound", 0.5);
		Main.getInstance().getConfig().addDefault("SoundPitch.ShopItemBought", 2D);
		Main.getInstance().getConfig().addDefault("SoundPitch.PowerSwitchActivated", 2D);
		Main.getInstance().getConfig().addDefault("SoundPitch.TeamMachinePurchase", 2D);
		Main.getInstance().getConfig().addDefault("SoundPitch.UltimateMachineUpgrade", 2D);
		Main.getInstance().getConfig().addDefault("SoundPitch.ReviveKnockedDown", 1D);
		Main.getInstance().getConfig().addDefault("SoundPitch.WeaponsChestOpen", 1D);
		Main.getInstance().getConfig().addDefault("SoundPitch.WeaponsChestClose", 1D);
		Main.getInstance().getConfig().addDefault("SoundPitch.RepairWindow", 1.5D);
		Main.getInstance().getConfig().addDefault("SoundPitch.RepairedWindow", 4D);
		Main.getInstance().getConfig().addDefault("SoundPitch.BreakWindow", 1D);
		Main.getInstance().getConfig().addDefault("SoundPitch.DoorOpen", 1D);
			
		// The existence test separates a first run from a later one: sample entries for
		// user-extendable sections are only registered on a first run, or when the user's file has
		// no such section at all.
		File configFile = new File(Main.getInstance().getDataFolder(), "config.yml");
		if(configFile.exists()) {
			// When the user already has a GoldStart.Permissions section, no sample entries are
			// added. With copyDefaults on, they would otherwise be merged into the user's own list
			// on save, e.g. adding entries 1 and 2 next to a user's custom entries.
			if(Main.getInstance().getConfig().getConfigurationSection("GoldStart.Permissions") == null) {
				Main.getInstance().getConfig().addDefault("GoldStart.Permissions.1.PermissionName", "zombies.permissionsGold");
				Main.getInstance().getConfig().addDefault("GoldStart.Permissions.1.GoldValue", 0);
				Main.getInstance().getConfig().addDefault("GoldStart.Permissions.2.PermissionName", "zombies.morePermissionGold");
				Main.getInstance().getConfig().addDefault("GoldStart.Permissions.2.GoldValue", 0);
			}
			// The same guard for round rewards: sample rounds 1 and 2 are only registered when the
			// user has no Rewards.Rounds section.
			if(Main.getInstance().getConfig().getConfigurationSection("Rewards.Rounds") == null) {
				Main.getInstance().getConfig().addDefault("Rewards.Rounds.1", Arrays.asList("insert commands here that should be executed on surviving round 1"));
				Main.getInstance().getConfig().addDefault("Rewards.Rounds.2", Arrays.asList("insert commands here that should be executed on surviving round 2"));		
			}
			// The same guard for the Effects section, so user-chosen effects are not joined by the
			// two sample effects.
			if(Main.getInstance().getConfig().getConfigurationSection("Effects") == null) {
				Main.getInstance().getConfig().addDefault("Effects.SLOW_DIGGING.Amplifier", 0);
				Main.getInstance().getConfig().addDefault("Effects.REGENERATION.Amplifier", 2);
			}
		}else {
			// No config.yml yet, so every sample section is registered unconditionally and written
			// out by the save below.
			Main.getInstance().getConfig().addDefault("GoldStart.Permissions.1.PermissionName", "zombies.permissionsGold");
			Main.getInstance().getConfig().addDefault("GoldStart.Permissions.1.GoldValue", 0);
			Main.getInstance().getConfig().addDefault("GoldStart.Permissions.2.PermissionName", "zombies.morePermissionGold");
			Main.getInstance().getConfig().addDefault("GoldStart.Permissions.2.GoldValue", 0);
			Main.getInstance().getConfig().addDefault("Rewards.Rounds.1", Arrays.asList("insert commands here that should be executed on surviving round 1"));
			Main.getInstance().getConfig().addDefault("Rewards.Rounds.2", Arrays.asList("insert commands here that should be executed on surviving round 2"));		
			Main.getInstance().getConfig().addDefault("Effects.SLOW_DIGGING.Amplifier", 0);
			Main.getInstance().getConfig().addDefault("Effects.REGENERATION.Amplifier", 2);
		}
		// Boss bar color and style names, stored as plain strings with no translation and no check
		// here that they are valid names.
		Main.getInstance().getConfig().addDefault("BossBar.Color", "PURPLE");
		Main.getInstance().getConfig().addDefault("BossBar.Style", "SOLID");
		// Lore templates for weapon items, with %...Value% placeholders filled elsewhere. These
		// are registered but not cached in this class.
		Main.getInstance().getConfig().addDefault("WeaponBuilder.Damage", " &8▪ &7Damage: &a%damageValue% HP");
		Main.getInstance().getConfig().addDefault("WeaponBuilder.Ammo", " &8▪ &7Ammo: &a%ammoValue%");
		Main.getInstance().getConfig().addDefault("WeaponBuilder.ClipAmmo", " &8▪ &7Clip Ammo: &a%clipAmmoValue%");
		Main.getInstance().getConfig().addDefault("WeaponBuilder.FireRate", " &8▪ &7Fire Rate: &a%fireRateValue%s");
		Main.getInstance().getConfig().addDefault("WeaponBuilder.Reload", " &8▪ &7Reload: &a%reloadValue%s");
		Main.getInstance().getConfig().addDefault("WeaponBuilder.AffectedEnemies", " &8▪ &7Enemies Affected: &a%affectedEnemiesValue%");
		Main.getInstance().getConfig().addDefault("WeaponBuilder.Cooldown", " &8▪ &7Cooldown: &a%cooldownValue%s");
		Main.getInstance().getConfig().addDefault("WeaponBuilder.Lores", Arrays.asList("&eLEFT-CLICK &7to reload.", "&eRIGHT-CLICK &7to shoot."));
		// Ultimate variant of the lore templates, showing the old value next to the new one via
		// %old...Value% placeholders.
		Main.getInstance().getConfig().addDefault("UltimateWeaponBuilder.Damage", " &8▪ &7Damage: &8%oldDamageValue% HP ➔ &a%damageValue% HP");
		Main.getInstance().getConfig().addDefault("UltimateWeaponBuilder.Ammo", " &8▪ &7Ammo: &8%oldAmmoValue% ➔ &a%ammoValue%");
		Main.getInstance().getConfig().addDefault("UltimateWeaponBuilder.ClipAmmo", " &8▪ &7Clip Ammo: &8%oldClipAmmoValue% ➔ &a%clipAmmoValue%");
		Main.getInstance().getConfig().addDefault("UltimateWeaponBuilder.FireRate", " &8▪ &7Fire Rate: &8%oldFireRateValue%s ➔ &a%fireRateValue%s");
		Main.getInstance().getConfig().addDefault("UltimateWeaponBuilder.Reload", " &8▪ &7Reload: &8%oldReloadValue%s ➔ &a%reloadValue%s");
		Main.getInstance().getConfig().addDefault("UltimateWeaponBuilder.AffectedEnemies", " &8▪ &7Enemies Affected: &8%oldAffectedEnemiesValue%s ➔ &a%affectedEnemiesValue%");
		Main.getInstance().getConfig().addDefault("UltimateWeaponBuilder.Cooldown", " &8▪ &7Cooldown: &8%oldCooldownValue%s ➔ &a%cooldownValue%s");
		Main.getInstance().getConfig().addDefault("UltimateWeaponBuilder.Lores", Arrays.asList("&eLEFT-CLICK &7to reload.", "&eRIGHT-CLICK &7to shoot."));
		// Each key under Weapon becomes one Weapon in the loop further down. The Knife lists no
		// damage, ammo or timing keys, so the loop reads them as 0, because Bukkit's getInt and
		// getDouble return 0 for absent paths.
		Main.getInstance().getConfig().addDefault("Weapon.Knife.DisplayName", "&aKnife");
		// Material names must equal a Material enum constant, because the weapon loop calls
		// Material.valueOf. An unknown name throws IllegalArgumentException and ends reload there.
		Main.getInstance().getConfig().addDefault("Weapon.Knife.Material", "IRON_SWORD");
		Main.getInstance().getConfig().addDefault("Weapon.Knife.CustomModelData", 0);
		Main.getInstance().getConfig().addDefault("Weapon.Knife.Lores", Arrays.asList());
		// Practice gun with every stat at 0 and an empty UltimateDisplayName. WeaponsChest false
		// keeps the flag off for this entry.
		Main.getInstance().getConfig().addDefault("Weapon.PracticeGun.DisplayName", "&6PracticeGun");
		Main.getInstance().getConfig().addDefault("Weapon.PracticeGun.UltimateDisplayName", "");
		Main.getInstance().getConfig().addDefault("Weapon.PracticeGun.Material", "WOODEN_HOE");
		Main.getInstance().getConfig().addDefault("Weapon.PracticeGun.CustomModelData", 0);
		Main.getInstance().getConfig().addDefault("Weapon.PracticeGun.Lores", Arrays.asList("&7Practice with this gun!"));
		Main.getInstance().getConfig().addDefault("Weapon.PracticeGun.HitSound", "ENTITY_EXPERIENCE_ORB_PICKUP");
		Main.getInstance().getConfig().addDefault("Weapon.PracticeGun.ShootSound", "ENTITY_IRON_GOLEM_HURT");
		Main.getInstance().getConfig().addDefault("Weapon.PracticeGun.Particle", "CRIT");
		Main.getInstance().getConfig().addDefault("Weapon.PracticeGun.Damage", 0D);
		Main.getInstance().getConfig().addDefault("Weapon.PracticeGun.Ammo", 0);
		Main.getInstance().getConfig().addDefault("Weapon.PracticeGun.ClipAmmo", 0);
		Main.getInstance().getConfig().addDefault("Weapon.PracticeGun.FireRate", 0);
		Main.getInstance().getConfig().addDefault("Weapon.PracticeGun.Reload", 0);
		Main.getInstance().getConfig().addDefault("Weapon.PracticeGun.UltimateDamage", 0);
		Main.getInstance().getConfig().addDefault("Weapon.PracticeGun.UltimateAmmo", 0);
		Main.getInstance().getConfig().addDefault("Weapon.PracticeGun.UltimateClipAmmo", 0);
		Main.getInstance().getConfig().addDefault("Weapon.PracticeGun.UltimateFireRate", 0);
		Main.getInstance().getConfig().addDefault("Weapon.PracticeGun.UltimateReload", 0);
		Main.getInstance().getConfig().addDefault("Weapon.PracticeGun.WeaponsChest", false);
		// Pistol defaults: normal stats are 6 damage, 300 ammo, 10 per clip, 0.5 fire rate and 1.5
		// reload; the Ultimate* keys hold the upgraded values, e.g. a clip of 12 and fire rate
		// 0.4.
		Main.getInstance().getConfig().addDefault("Weapon.Pistol.DisplayName", "&6Pistol");
		Main.getInstance().getConfig().addDefault("Weapon.Pistol.UltimateDisplayName", "&6&lUltimate Pistol");
		Main.getInstance().getConfig().addDefault("Weapon.Pistol.Material", "WOODEN_HOE");
		Main.getInstance().getConfig().addDefault("Weapon.Pistol.CustomModelData", 0);
		Main.getInstance().getConfig().addDefault("Weapon.Pistol.Lores", Arrays.asList("&7This is your starter gun. You're", "&7gonna want to upgrade this at", "&7some point, or may Notch save", "&7your soul."));
		Main.getInstance().getConfig().addDefault("Weapon.Pistol.HitSound", "ENTITY_EXPERIENCE_ORB_PICKUP");
		Main.getInstance().getConfig().addDefault("Weapon.Pistol.ShootSound", "ENTITY_IRON_GOLEM_HURT");
		Main.getInstance().getConfig().addDefault("Weapon.Pistol.Particle", "CRIT");
		Main.getInstance().getConfig().addDefault("Weapon.Pistol.Damage", 6D);
		Main.getInstance().getConfig().addDefault("Weapon.Pistol.Ammo", 300);
		Main.getInstance().getConfig().addDefault("Weapon.Pistol.ClipAmmo", 10);
		Main.getInstance().getConfig().addDefault("Weapon.Pistol.FireRate", 0.5);
		Main.getInstance().getConfig().addDefault("Weapon.Pistol.Reload", 1.5);
		Main.getInstance().getConfig().addDefault("Weapon.Pistol.UltimateDamage", 6D);
		Main.getInstance().getConfig().addDefault("Weapon.Pistol.UltimateAmmo", 360);
		Main.getInstance().getConfig().addDefault("Weapon.Pistol.UltimateClipAmmo", 12);
		Main.getInstance().getConfig().addDefault("Weapon.Pistol.UltimateFireRate", 0.4);
		Main.getInstance().getConfig().addDefault("Weapon.Pistol.UltimateReload", 1D);
		Main.getInstance().getConfig().addDefault("Weapon.Pistol.WeaponsChest", false);
		// Rifle defaults, one section with the same key set as the pistol. Only the numbers,
		// material, sounds and particle differ.
		Main.getInstance().getConfig().addDefault("Weapon.Rifle.DisplayName", "&6Rifle");
		Main.getInstance().getConfig().addDefault("Weapon.Rifle.UltimateDisplayName", "&6&lUltimate Rifle");
		Main.getInstance().getConfig().addDefault("Weapon.Rifle.Material", "STONE_HOE");
		Main.getInstance().getConfig().addDefault("Weapon.Rifle.CustomModelData", 0);
		Main.getInstance().getConfig().addDefault("Weapon.Rifle.Lores", Arrays.asList("&7Shoots at a faster rate than the", "&7Pistol."));
		Main.getInstance().getConfig().addDefault("Weapon.Rifle.HitSound", "ENTITY_EXPERIENCE_ORB_PICKUP");
		Main.getInstance().getConfig().addDefault("Weapon.Rifle.ShootSound", "ENTITY_FIREWORK_ROCKET_BLAST");
		Main.getInstance().getConfig().addDefault("Weapon.Rifle.Particle", "FIREWORKS_SPARK");
		Main.getInstance().getConfig().addDefault("Weapon.Rifle.Damage", 4D);
		Main.getInstance().getConfig().addDefault("Weapon.Rifle.Ammo", 256);
		Main.getInstance().getConfig().addDefault("Weapon.Rifle.ClipAmmo", 32);
		Main.getInstance().getConfig().addDefault("Weapon.Rifle.FireRate", 0.2);
		Main.getInstance().getConfig().addDefault("Weapon.Rifle.Reload", 1.5);
		Main.getInstance().getConfig().addDefault("Weapon.Rifle.UltimateDamage", 5D);
		Main.getInstance().getConfig().addDefault("Weapon.Rifle.UltimateAmmo", 280);
		Main.getInstance().getConfig().addDefault("Weapon.Rifle.UltimateClipAmmo", 35);
		Main.getInstance().getConfig().addDefault("Weapon.Rifle.UltimateFireRate", 0.2);
		Main.getInstance().getConfig().addDefault("Weapon.Rifle.UltimateReload", 1D);
		Main.getInstance().getConfig().addDefault("Weapon.Rifle.WeaponsChest", false);
		// Shotgun is the only default weapon with a Bullets key (8). For every other weapon the
		// loop's getInt on Bullets returns 0.
		Main.getInstance().getConfig().addDefault("Weapon.Shotgun.DisplayName", "&6Shotgun");
		Main.getInstance().getConfig().addDefault("Weapon.Shotgun.UltimateDisplayName", "&6&lUltimate Shotgun");
		Main.getInstance().getConfig().addDefault("Weapon.Shotgun.Material", "IRON_HOE");
		Main.getInstance().getConfig().addDefault("Weapon.Shotgun.CustomModelData", 0);
		Main.getInstance().getConfig().addDefault("Weapon.Shotgun.Lores", Arrays.asList("&7Shoots at barrage of bullets.", "&7Good for close range combat."));
		Main.getInstance().getConfig().addDefault("Weapon.Shotgun.HitSound", "ENTITY_EXPERIENCE_ORB_PICKUP");
		Main.getInstance().getConfig().addDefault("Weapon.Shotgun.ShootSound", "ENTITY_GENERIC_EXPLODE");
		Main.getInstance().getConfig().addDefault("Weapon.Shotgun.Particle", "SMOKE_NORMAL");
		Main.getInstance().getConfig().addDefault("Weapon.Shotgun.Damage", 6.5);
		Main.getInstance().getConfig().addDefault("Weapon.Shotgun.Bullets", 8);
		Main.getInstance().getConfig().addDefault("Weapon.Shotgun.Ammo", 65);
		Main.getInstance().getConfig().addDefault("Weapon.Shotgun.ClipAmmo", 5);
		Main.getInstance().getConfig().addDefault("Weapon.Shotgun.FireRate", 1.4);
		Main.getInstance().getConfig().addDefault("Weapon.Shotgun.Reload", 1.5);
		Main.getInstance().getConfig().addDefault("Weapon.Shotgun.UltimateDamage", 6.5);
		Main.getInstance().getConfig().addDefault("Weapon.Shotgun.UltimateAmmo", 80);
		Main.getInstance().getConfig().addDefault("Weapon.Shotgun.UltimateClipAmmo", 5);
		Main.getInstance().getConfig().addDefault("Weapon.Shotgun.UltimateFireRate", 1D);
		Main.getInstance().getConfig().addDefault("Weapon.Shotgun.UltimateReload", 1D);
		Main.getInstance().getConfig().addDefault("Weapon.Shotgun.WeaponsChest", false);
		// Flamethrower defaults. WeaponsChest true marks it for the weapons chest pool, with the
		// flag copied onto the Weapon built below.
		Main.getInstance().getConfig().addDefault("Weapon.Flamethrower.DisplayName", "&6Flamethrower");
		Main.getInstance().getConfig().addDefault("Weapon.Flamethrower.UltimateDisplayName", "&6&lUltimate Flamethrower");
		Main.getInstance().getConfig().addDefault("Weapon.Flamethrower.Material", "GOLDEN_HOE");
		Main.getInstance().getConfig().addDefault("Weapon.Flamethrower.CustomModelData", 0);
		Main.getInstance().getConfig().addDefault("Weapon.Flamethrower.Lores", Arrays.asList("&7Sprays fire on enemies. Less", "&7effective on fire zombies."));
		Main.getInstance().getConfig().addDefault("Weapon.Flamethrower.HitSound", "ENTITY_EXPERIENCE_ORB_PICKUP");
		Main.getInstance().getConfig().addDefault("Weapon.Flamethrower.ShootSound", "BLOCK_FIRE_AMBIENT");
		Main.getInstance().getConfig().addDefault("Weapon.Flamethrower.Particle", "FLAME");
		Main.getInstance().getConfig().addDefault("Weapon.Flamethrower.Damage", 2D);
		Main.getInstance().getConfig().addDefault("Weapon.Flamethrower.Ammo", 350);
		Main.getInstance().getConfig().addDefault("Weapon.Flamethrower.ClipAmmo", 50);
		Main.getInstance().getConfig().addDefault("Weapon.Flamethrower.FireRate", 0.1);
		Main.getInstance().getConfig().addDefault("Weapon.Flamethrower.Reload", 3D);
		Main.getInstance().getConfig().addDefault("Weapon.Flamethrower.UltimateDamage", 2D);
		Main.getInstance().getConfig().addDefault("Weapon.Flamethrower.UltimateAmmo", 500);
		Main.getInstance().getConfig().addDefault("Weapon.Flamethrower.UltimateClipAmmo", 50);
		Main.getInstance().getConfig().addDefault("Weapon.Flamethrower.UltimateFireRate", 0.1);
		Main.getInstance().getConfig().addDefault("Weapon.Flamethrower.UltimateReload", 1.8);
		Main.getInstance().getConfig().addDefault("Weapon.Flamethrower.WeaponsChest", true);
		// Zombie Soaker defaults, same key set as the guns above, also flagged for the weapons
		// chest.
		Main.getInstance().getConfig().addDefault("Weapon.ZombieSoaker.DisplayName", "&6Zombie Soaker");
		Main.getInstance().getConfig().addDefault("Weapon.ZombieSoaker.UltimateDisplayName", "&6&lUltimate Zombie Soaker");
		Main.getInstance().getConfig().addDefault("Weapon.ZombieSoaker.Material", "DIAMOND_HOE");
		Main.getInstance().getConfig().addDefault("Weapon.ZombieSoaker.CustomModelData", 0);
		Main.getInstance().getConfig().addDefault("Weapon.ZombieSoaker.Lores", Arrays.asList("&7Deals bonus damage to fire", "&7zombies!"));
		Main.getInstance().getConfig().addDefault("Weapon.ZombieSoaker.HitSound", "ENTITY_EXPERIENCE_ORB_PICKUP");
		Main.getInstance().getConfig().addDefault("Weapon.ZombieSoaker.ShootSound", "ENTITY_SLIME_ATTACK");
		Main.getInstance().getConfig().addDefault("Weapon.ZombieSoaker.Particle", "WATER_DROP");
		Main.getInstance().getConfig().addDefault("Weapon.ZombieSoaker.Damage", 4D);
		Main.getInstance().getConfig().addDefault("Weapon.ZombieSoaker.Ammo", 256);
		Main.getInstance().getConfig().addDefault("Weapon.ZombieSoaker.ClipAmmo", 32);
		Main.getInstance().getConfig().addDefault("Weapon.ZombieSoaker.FireRate", 0.3);
		Main.getInstance().getConfig().addDefault("Weapon.ZombieSoaker.Reload", 1.5);
		Main.getInstance().getConfig().addDefault("Weapon.ZombieSoaker.UltimateDamage", 4D);
		Main.getInstance().getConfig().addDefault("Weapon.ZombieSoaker.UltimateAmmo", 280);
		Main.getInstance().getConfig().addDefault("Weapon.ZombieSoaker.UltimateClipAmmo", 50);
		Main.getInstance().getConfig().addDefault("Weapon.ZombieSoaker.UltimateFireRate", 0.1);
		Main.getInstance().getConfig().addDefault("Weapon.ZombieSoaker.UltimateReload", 1D);
		Main.getInstance().getConfig().addDefault("Weapon.ZombieSoaker.WeaponsChest", true);
		// Rocket launcher with an empty Particle string. Its UltimateDamage default is the integer
		// 20, which the loop's getDouble reads as 20.0.
		Main.getInstance().getConfig().addDefault("Weapon.RocketLauncher.DisplayName", "&6Rocket Launcher");
		Main.getInstance().getConfig().addDefault("Weapon.RocketLauncher.UltimateDisplayName", "&6&lUltimate Rocket Launcher");
		Main.getInstance().getConfig().addDefault("Weapon.RocketLauncher.Material", "STONE_SHOVEL");
		Main.getInstance().getConfig().addDefault("Weapon.RocketLauncher.CustomModelData", 0);
		Main.getInstance().getConfig().addDefault("Weapon.RocketLauncher.Lores", Arrays.asList("&7Launches fire rockets that", "&7explode on impact."));
		Main.getInstance().getConfig().addDefault("Weapon.RocketLauncher.HitSound", "ENTITY_EXPERIENCE_ORB_PICKUP");
		Main.getInstance().getConfig().addDefault("Weapon.RocketLauncher.ShootSound", "ENTITY_ARROW_SHOOT");
		Main.getInstance().getConfig().addDefault("Weapon.RocketLauncher.Particle", "");
		Main.getInstance().getConfig().addDefault("Weapon.RocketLauncher.Damage", 15D);
		Main.getInstance().getConfig().addDefault("Weapon.RocketLauncher.Ammo", 20);
		Main.getInstance().getConfig().addDefault("Weapon.RocketLauncher.ClipAmmo", 4);
		Main.getInstance().getConfig().addDefault("Weapon.RocketLauncher.FireRate", 2D);
		Main.getInstance().getConfig().addDefault("Weapon.RocketLauncher.Reload", 3D);
		Main.getInstance().getConfig().addDefault("Weapon.RocketLauncher.UltimateDamage", 20);
		Main.getInstance().getConfig().addDefault("Weapon.RocketLauncher.UltimateAmmo", 32);
		Main.getInstance().getConfig().addDefault("Weapon.RocketLauncher.UltimateClipAmmo", 4);
		Main.getInstance().getConfig().addDefault("Weapon.RocketLauncher.UltimateFireRate", 1.5);
		Main.getInstance().getConfig().addDefault("Weapon.RocketLauncher.UltimateReload", 2D);
		Main.getInstance().getConfig().addDefault("Weapon.RocketLauncher.WeaponsChest", false);
		// Elder Gun defaults, also with an empty particle, flagged for the weapons chest.
		Main.getInstance().getConfig().addDefault("Weapon.ElderGun.DisplayName", "&6Elder Gun");
		Main.getInstance().getConfig().addDefault("Weapon.ElderGun.UltimateDisplayName", "&6&lUltimate Elder Gun");
		Main.getInstance().getConfig().addDefault("Weapon.ElderGun.Material", "SHEARS");
		Main.getInstance().getConfig().addDefault("Weapon.ElderGun.CustomModelData", 0);
		Main.getInstance().getConfig().addDefault("Weapon.ElderGun.Lores", Arrays.asList("&7Shoots a long beam that can", "&7penetrate multiple enemies,", "&7stunning them."));
		Main.getInstance().getConfig().addDefault("Weapon.ElderGun.HitSound", "ENTITY_EXPERIENCE_ORB_PICKUP");
		Main.getInstance().getConfig().addDefault("Weapon.ElderGun.ShootSound", "ENTITY_LIGHTNING_BOLT_THUNDER");
		Main.getInstance().getConfig().addDefault("Weapon.ElderGun.Particle", "");
		Main.getInstance().getConfig().addDefault("Weapon.ElderGun.Damage", 10D);
		Main.getInstance().getConfig().addDefault("Weapon.ElderGun.Ammo", 60);
		Main.getInstance().getConfig().addDefault("Weapon.ElderGun.ClipAmmo", 4);
		Main.getInstance().getConfig().addDefault("Weapon.ElderGun.FireRate", 1D);
		Main.getInstance().getConfig().addDefault("Weapon.ElderGun.Reload", 2D);
		Main.getInstance().getConfig().addDefault("Weapon.ElderGun.UltimateDamage", 15D);
		Main.getInstance().getConfig().addDefault("Weapon.ElderGun.UltimateAmmo", 100);
		Main.getInstance().getConfig().addDefault("Weapon.ElderGun.UltimateClipAmmo", 4);
		Main.getInstance().getConfig().addDefault("Weapon.ElderGun.UltimateFireRate", 1D);
		Main.getInstance().getConfig().addDefault("Weapon.ElderGun.UltimateReload", 2D);
		Main.getInstance().getConfig().addDefault("Weapon.ElderGun.WeaponsChest", true);
		// Blow Dart defaults; its material STONE_SHOVEL is the same as the rocket launcher's, so
		// the material alone does not tell these two weapons apart.
		Main.getInstance().getConfig().addDefault("Weapon.BlowDart.DisplayName", "&6Blow Dart");
		Main.getInstance().getConfig().addDefault("Weapon.BlowDart.UltimateDisplayName", "&6&lUltimate Blow Dart");
		Main.getInstance().getConfig().addDefault("Weapon.BlowDart.Material", "STONE_SHOVEL");
		Main.getInstance().getConfig().addDefault("Weapon.BlowDart.CustomModelData", 0);
		Main.getInstance().getConfig().addDefault("Weapon.BlowDart.Lores", Arrays.asList("&7Shoots poisonous darts, briefly", "&7poisoning and slowing any hit", "&7enemies!"));
		Main.getInstance().getConfig().addDefault("Weapon.BlowDart.HitSound", "ENTITY_EXPERIENCE_ORB_PICKUP");
		Main.getInstance().getConfig().addDefault("Weapon.BlowDart.ShootSound", "ENTITY_ARROW_SHOOT");
		Main.getInstance().getConfig().addDefault("Weapon.BlowDart.Particle", "SLIME");
		Main.getInstance().getConfig().addDefault("Weapon.BlowDart.Damage", 10D);
		Main.getInstance().getConfig().addDefault("Weapon.BlowDart.Ammo", 100);
		Main.getInstance().getConfig().addDefault("Weapon.BlowDart.ClipAmmo", 10);
		Main.getInstance().getConfig().addDefault("Weapon.BlowDart.FireRate", 0.5);
		Main.getInstance().getConfig().addDefault("Weapon.BlowDart.Reload", 3D);
		Main.getInstance().getConfig().addDefault("Weapon.BlowDart.UltimateDamage", 15D);
		Main.getInstance().getConfig().addDefault("Weapon.BlowDart.UltimateAmmo", 150);
		Main.getInstance().getConfig().addDefault("Weapon.BlowDart.UltimateClipAmmo", 5);
		Main.getInstance().getConfig().addDefault("Weapon.BlowDart.UltimateFireRate", 0.4);
		Main.getInstance().getConfig().addDefault("Weapon.BlowDart.UltimateReload", 1.5);
		Main.getInstance().getConfig().addDefault("Weapon.BlowDart.WeaponsChest", true);
		// Sniper defaults, the highest base damage among these guns (20, 30 when ultimate), not in
		// the weapons chest.
		Main.getInstance().getConfig().addDefault("Weapon.Sniper.DisplayName", "&6Sniper");
		Main.getInstance().getConfig().addDefault("Weapon.Sniper.UltimateDisplayName", "&6&lUltimate Sniper");
		Main.getInstance().getConfig().addDefault("Weapon.Sniper.Material", "WOODEN_SHOVEL");
		Main.getInstance().getConfig().addDefault("Weapon.Sniper.CustomModelData", 0);
		Main.getInstance().getConfig().addDefault("Weapon.Sniper.Lores", Arrays.asList("&7Deals high damage from long", "&7distances. Bullets can penetrate", "&7multiple enemies."));
		Main.getInstance().getConfig().addDefault("Weapon.Sniper.HitSound", "ENTITY_EXPERIENCE_ORB_PICKUP");
		Main.getInstance().getConfig().addDefault("Weapon.Sniper.ShootSound", "ENTITY_FIREWORK_ROCKET_BLAST");
		Main.getInstance().getConfig().addDefault("Weapon.Sniper.Particle", "FIREWORKS_SPARK");
		Main.getInstance().getConfig().addDefault("Weapon.Sniper.Damage", 20D);
		Main.getInstance().getConfig().addDefault("Weapon.Sniper.Ammo", 40);
		Main.getInstance().getConfig().addDefault("Weapon.Sniper.ClipAmmo", 4);
		Main.getInstance().getConfig().addDefault("Weapon.Sniper.FireRate", 1D);
		Main.getInstance().getConfig().addDefault("Weapon.Sniper.Reload", 2D);
		Main.getInstance().getConfig().addDefault("Weapon.Sniper.UltimateDamage", 30D);
		Main.getInstance().getConfig().addDefault("Weapon.Sniper.UltimateAmmo", 60);
		Main.getInstance().getConfig().addDefault("Weapon.Sniper.UltimateClipAmmo", 5);
		Main.getInstance().getConfig().addDefault("Weapon.Sniper.UltimateFireRate", 1D);
		Main.getInstance().getConfig().addDefault("Weapon.Sniper.UltimateReload", 1.5);
		Main.getInstance().getConfig().addDefault("Weapon.Sniper.WeaponsChest", false);
		// The Puncher has no ammo or fire rate but is the only default weapon with AffectedEnemies
		// and Cooldown keys. For the other weapons the loop reads those as 0 and 0.0.
		Main.getInstance().getConfig().addDefault("Weapon.ThePuncher.DisplayName", "&aThe Puncher");
		Main.getInstance().getConfig().addDefault("Weapon.ThePuncher.UltimateDisplayName", "&a&lThe Puncher Ultimate");
		Main.getInstance().getConfig().addDefault("Weapon.ThePuncher.Material", "DIAMOND_AXE");
		Main.getInstance().getConfig().addDefault("Weapon.ThePuncher.CustomModelData", 0);
		Main.getInstance().getConfig().addDefault("Weapon.ThePuncher.Lores", Arrays.asList("&7Damages enemies within a small", "&7radius, knocking them back when", "&7not cooling down."));
		Main.getInstance().getConfig().addDefault("Weapon.ThePuncher.HitSound", "ENTITY_PLAYER_ATTACK_KNOCKBACK");
		Main.getInstance().getConfig().addDefault("Weapon.ThePuncher.ShootSound", "ENTITY_FIREWORK_ROCKET_TWINKLE");
		Main.getInstance().getConfig().addDefault("Weapon.ThePuncher.Particle", "");
		Main.getInstance().getConfig().addDefault("Weapon.ThePuncher.Damage", 5D);
		Main.getInstance().getConfig().addDefault("Weapon.ThePuncher.Ammo", 0);
		Main.getInstance().getConfig().addDefault("Weapon.ThePuncher.ClipAmmo", 0);
		Main.getInstance().getConfig().addDefault("Weapon.ThePuncher.FireRate", 0D);
		Main.getInstance().getConfig().addDefault("Weapon.ThePuncher.Reload", 0D);
		Main.getInstance().getConfig().addDefault("Weapon.ThePuncher.AffectedEnemies", 3);
		Main.getInstance().getConfig().addDefault("Weapon.ThePuncher.Cooldown", 5D);
		Main.getInstance().getConfig().addDefault("Weapon.ThePuncher.UltimateDamage", 7D);
		Main.getInstance().getConfig().addDefault("Weapon.ThePuncher.UltimateAmmo", 0);
		Main.getInstance().getConfig().addDefault("Weapon.ThePuncher.UltimateClipAmmo", 0);
		Main.getInstance().getConfig().addDefault("Weapon.ThePuncher.UltimateFireRate", 0D);
		Main.getInstance().getConfig().addDefault("Weapon.ThePuncher.UltimateReload", 0D);
		Main.getInstance().getConfig().addDefault("Weapon.ThePuncher.UltimateAffectedEnemies", 5);
		Main.getInstance().getConfig().addDefault("Weapon.ThePuncher.UltimateCooldown", 3D);
		Main.getInstance().getConfig().addDefault("Weapon.ThePuncher.WeaponsChest", true);
		// Zombie Zapper defaults, flagged for the weapons chest.
		Main.getInstance().getConfig().addDefault("Weapon.ZombieZapper.DisplayName", "&6Zombie Zapper");
		Main.getInstance().getConfig().addDefault("Weapon.ZombieZapper.UltimateDisplayName", "&6&lZombie Zapper Ultimate");
		Main.getInstance().getConfig().addDefault("Weapon.ZombieZapper.Material", "DIAMOND_PICKAXE");
		Main.getInstance().getConfig().addDefault("Weapon.ZombieZapper.CustomModelData", 0);
		Main.getInstance().getConfig().addDefault("Weapon.ZombieZapper.Lores", Arrays.asList("&7When you shoot an enemy, nearby", "&7enemies are electrified."));
		Main.getInstance().getConfig().addDefault("Weapon.ZombieZapper.HitSound", "ENTITY_LIGHTNING_BOLT_THUNDER");
		Main.getInstance().getConfig().addDefault("Weapon.ZombieZapper.ShootSound", "ENTITY_FIREWORK_ROCKET_BLAST");
		Main.getInstance().getConfig().addDefault("Weapon.ZombieZapper.Particle", "CRIT");
		Main.getInstance().getConfig().addDefault("Weapon.ZombieZapper.Damage", 12D);
		Main.getInstance().getConfig().addDefault("Weapon.ZombieZapper.Ammo", 100);
		Main.getInstance().getConfig().addDefault("Weapon.ZombieZapper.ClipAmmo", 10);
		Main.getInstance().getConfig().addDefault("Weapon.ZombieZapper.FireRate", 0.5);
		Main.getInstance().getConfig().addDefault("Weapon.ZombieZapper.Reload", 2D);
		Main.getInstance().getConfig().addDefault("Weapon.ZombieZapper.UltimateDamage", 18D);
		Main.getInstance().getConfig().addDefault("Weapon.ZombieZapper.UltimateAmmo", 120);
		Main.getInstance().getConfig().addDefault("Weapon.ZombieZapper.UltimateClipAmmo", 10);
		Main.getInstance().getConfig().addDefault("Weapon.ZombieZapper.UltimateFireRate", 0.5);
		Main.getInstance().getConfig().addDefault("Weapon.ZombieZapper.UltimateReload", 1.5);
		Main.getInstance().getConfig().addDefault("Weapon.ZombieZapper.WeaponsChest", true);
		// Perk removal cooldown switch and length, default 30000; both are cached below under the
		// same keys.
		Main.getInstance().getConfig().addDefault("PerksRemoveCooldownEnabled", false);
		Main.getInstance().getConfig().addDefault("PerksRemoveCooldown", 30000);
		// Perk item definitions as display name, material name and lore lines; not cached in this
		// class.
		Main.getInstance().getConfig().addDefault("Perks.Speed.DisplayName", "&9&lSpeed");
		Main.getInstance().getConfig().addDefault("Perks.Speed.Material", "SUGAR");
		Main.getInstance().getConfig().addDefault("Perks.Speed.Lores", Arrays.asList("&7Gain Speed I.", "", "&8&oActive until death."));
		Main.getInstance().getConfig().addDefault("Perks.ExtraHealth.DisplayName", "&9&lExtra Health");
		Main.getInstance().getConfig().addDefault("Perks.ExtraHealth.Material", "GOLD_NUGGET");
		Main.getInstance().getConfig().addDefault("Perks.ExtraHealth.Lores", Arrays.asList("&7Gain an extra &a10 HP of", "&7maximum health.", "", "&8&oActive until death."));
		Main.getInstance().getConfig().addDefault("Perks.FastRevive.DisplayName", "&9&lFast Revive");
		Main.getInstance().getConfig().addDefault("Perks.FastRevive.Material", "COOKIE");
		Main.getInstance().getConfig().addDefault("Perks.FastRevive.Lores", Arrays.asList("&7Revive fallen teammates twice as", "&7fast.", "", "&8&oActive until death."));
		Main.getInstance().getConfig().addDefault("Perks.FlameBullets.DisplayName", "&9&lFlame Bullets");
		Main.getInstance().getConfig().addDefault("Perks.FlameBullets.Material", "BLAZE_POWDER");
		Main.getInstance().getConfig().addDefault("Perks.FlameBullets.Lores", Arrays.asList("&7All your bullets set enemies on fire,", "&7including enemies immune to fire.", "", "&8&oActive until death."));
		Main.getInstance().getConfig().addDefault("Perks.FrozenBullets.DisplayName", "&9&lFrozen Bullets");
		Main.getInstance().getConfig().addDefault("Perks.FrozenBullets.Material", "GHAST_TEAR");
		Main.getInstance().getConfig().addDefault("Perks.FrozenBullets.Lores", Arrays.asList("&7All your bullets are ice cold,", "&7slowing enemies down briefly", "", "&8&oActive until death."));
		Main.getInstance().getConfig().addDefault("Perks.ExtraWeapon.DisplayName", "&9&lExtra Weapon");
		Main.getInstance().getConfig().addDefault("Perks.ExtraWeapon.Material", "IRON_INGOT");
		Main.getInstance().getConfig().addDefault("Perks.ExtraWeapon.Lores", Arrays.asList("&7Adds one weapon slot", "&7to your inventory.", "", "&8&oActive until death."));
		Main.getInstance().getConfig().addDefault("Perks.QuickFire.DisplayName", "&9&lQuick Fire");
		Main.getInstance().getConfig().addDefault("Perks.QuickFire.Material", "BLAZE_ROD");
		Main.getInstance().getConfig().addDefault("Perks.QuickFire.Lores", Arrays.asList("&7Increase the fire rate", "&7of all Weapons by 25%.", "", "&8&oActive until death."));
		// Powerup durations and bonus value are registered only. The MinRound values are the ones
		// cached below, as integers under their full paths.
		Main.getInstance().getConfig().addDefault("Powerups.DOUBLE_GOLD.Duration", 30);
		Main.getInstance().getConfig().addDefault("Powerups.INSTA_KILL.Duration", 10);
		Main.getInstance().getConfig().addDefault("Powerups.SHOPPING_SPREE.Duration", 30);
		Main.getInstance().getConfig().addDefault("Powerups.BONUS_GOLD.GoldValue", 1000);
		Main.getInstance().getConfig().addDefault("Powerups.DOUBLE_GOLD.MinRound", 1);
		Main.getInstance().getConfig().addDefault("Powerups.INSTA_KILL.MinRound", 1);
		Main.getInstance().getConfig().addDefault("Powerups.MAX_AMMO.MinRound", 1);
		Main.getInstance().getConfig().addDefault("Powerups.SHOPPING_SPREE.MinRound", 1);
		Main.getInstance().getConfig().addDefault("Powerups.BONUS_GOLD.MinRound", 1);
		Main.getInstance().getConfig().addDefault("Powerups.CARPENTER.MinRound", 1);
		// Weapons chest claim time and prices; registered only, not cached here.
		Main.getInstance().getConfig().addDefault("WeaponsChest.ClaimDuration", 10D);
		Main.getInstance().getConfig().addDefault("WeaponsChest.GoldPrice", 1000);
		Main.getInstance().getConfig().addDefault("WeaponsChest.ShoppingSpree.GoldPrice", 100);
		// Team machine prices. They are cached below under the short keys "AmmoSupply",
		// "FullRevive" and "DragonsWrath".
		Main.getInstance().getConfig().addDefault("TeamMachine.Price.AmmoSupply", 1000);
		Main.getInstance().getConfig().addDefault("TeamMachine.Price.FullRevive", 2000);
		Main.getInstance().getConfig().addDefault("TeamMachine.Price.DragonsWrath", 3000);
		// Messages start here. Most are cached below without the leading "Messages." part, e.g.
		// Messages.LeaveArena becomes "LeaveArena", and %prefix% is replaced on each getMessage
		// call.
		Main.getInstance().getConfig().addDefault("Messages.PremiumKick", "%prefix%&cYou got kicked from the Game because a higher ranked player joined the server.");
		Main.getInstance().getConfig().addDefault("Messages.Leaderboard.PlaceRegistered", "&aPlace &7%placeId%&a. &e%player% &7(&c%formattedTime%&7)");
		Main.getInstance().getConfig().addDefault("Messages.Leaderboard.PlaceUnregistered", "&aPlace &7%placeId%&a. &e<?> &7(&c%formattedTime%&7)");
		Main.getInstance().getConfig().addDefault("Messages.LeaveArena", "%prefix%&cYou left the arena.");
		Main.getInstance().getConfig().addDefault("Messages.LeaveArenaFailed", "%prefix%&cYou are not in a arena.");
		Main.getInstance().getConfig().addDefault("Messages.MultiArenaJoinFailed", "%prefix%&cThe arena is full.");
		Main.getInstance().getConfig().addDefault("Messages.MultiArenaJoinEndFailed", "%prefix%&cThe arena has already ended.");
		Main.getInstance().getConfig().addDefault("Messages.MultiArenaRejoinFailed", "%prefix%&cThere aren't Maps you could rejoin.");
		Main.getInstance().getConfig().addDefault("Messages.MultiArenaMapsFailed", "%prefix%&cThere aren't Maps available!");
		Main.getInstance().getConfig().addDefault("Messages.BungeeKickFullArena", "%prefix%&cThe arena is full.");
		Main.getInstance().getConfig().addDefault("Messages.ChatFormat.Normal", "%prefix%&a%player%: &f%message%");
		Main.getInstance().getConfig().addDefault("Messages.ChatFormat.Spectator", "%prefix%&7(&cSPEC&7) &a%player%: &f%message%");
		// Color-only prefixes for the start and stop countdown in chat and titles, each a short
		// '&' code translated at load.
		Main.getInstance().getConfig().addDefault("Messages.GameStartChatPrefixHigh", "&6");
		Main.getInstance().getConfig().addDefault("Messages.GameStartChatPrefixMedium", "&c");
		Main.getInstance().getConfig().addDefault("Messages.GameStartChatPrefixLow", "&c");
		Main.getInstance().getConfig().addDefault("Messages.GameStartTitlePrefixHigh", "&a");
		Main.getInstance().getConfig().addDefault("Messages.GameStartTitlePrefixMedium", "&e");
		Main.getInstance().getConfig().addDefault("Messages.GameStartTitlePrefixLow", "&c");
		Main.getInstance().getConfig().addDefault("Messages.GameStopChatPrefixHigh", "&c");
		Main.getInstance().getConfig().addDefault("Messages.GameStopChatPrefixLow", "&c");
		Main.getInstance().getConfig().addDefault("Messages.GameStartCountdown", "%prefix%&eThe game starts in %time% &eseconds!");
		Main.getInstance().getConfig().addDefault("Messages.GameStopCountdown", "%prefix%&cThe game restarts in %time% &cseconds!");
		// Door hologram lines with %doorName% and %gold%, cached raw as the list "DoorHologram"
		// and translated on each getMessageList call.
		Main.getInstance().getConfig().addDefault("Messages.DoorHologram", Arrays.asList("&a&l%doorName%", "&6%gold% Gold"));
		Main.getInstance().getConfig().addDefault("Messages.NotEnoughGold", "%prefix%&cYou don't have enough Gold to purchase that!");
		Main.getInstance().getConfig().addDefault("Messages.EarnGold", "%prefix%&6+ %gold% Gold");
		Main.getInstance().getConfig().addDefault("Messages.WindowRepairInformation", "&eHold SNEAK to repair.");
		Main.getInstance().getConfig().addDefault("Messages.WindowRepair", "%prefix%&aRepairing windows. Keep holding SNEAK to continue repairing.");
		Main.getInstance().getConfig().addDefault("Messages.WindowRepairStopped", "%prefix%&cStopped repairing. Hold SNEAK to continue repairing!");
		Main.getInstance().getConfig().addDefault("Messages.WindowRepaired", "%prefix%&aYou have fully repaired this window!");
		Main.getInstance().getConfig().addDefault("Messages.WindowRepairFailed", "%prefix%&cYou can't repair windows while enemies are nearby!");
		Main.getInstance().getConfig().addDefault("Messages.WeaponReloadInformation", "&c&lRELOADING");
		Main.getInstance().getConfig().addDefault("Messages.WeaponCooldownInformation", "&c&lCOOLDOWN");
		Main.getInstance().getConfig().addDefault("Messages.Round", "&c&lRound %round%");
		Main.getInstance().getConfig().addDefault("Messages.GameOver", "&c&lGame Over");
		Main.getInstance().getConfig().addDefault("Messages.OpenDoor", "%prefix%%displayName% &7opened &a&l%doorName%");
		Main.getInstance().getConfig().addDefault("Messages.EmptyPlayer", "&7Empty");
		Main.getInstance().getConfig().addDefault("Messages.QuitState", "&cQUIT");
		Main.getInstance().getConfig().addDefault("Messages.DeadState", "&cDEAD");
		Main.getInstance().getConfig().addDefault("Messages.ReviveState", "&eREVIVE");
		Main.getInstance().getConfig().addDefault("Messages.TitleWin", "&aYou Win!");
		Main.getInstance().getConfig().addDefault("Messages.SubTitleWin", "&7You made it to Round %round%!");
		Main.getInstance().getConfig().addDefault("Messages.TitleLoose", "&cGame Over!");
		Main.getInstance().getConfig().addDefault("Messages.SubTitleLoose", "&7You made it to Round %round%!");
		Main.getInstance().getConfig().addDefault("Messages.BossSpawn", "%prefix%%name% &7has spawned!");
		Main.getInstance().getConfig().addDefault("Messages.BossKill", "%prefix%%displayName% &7killed %name%&7!");
		// Boss display names, each cached under the name after "Messages.", e.g. "BombieName".
		Main.getInstance().getConfig().addDefault("Messages.BombieName", "&6&lBombie");
		Main.getInstance().getConfig().addDefault("Messages.InfernoName", "&c&lInferno");
		Main.getInstance().getConfig().addDefault("Messages.TheBroodmotherName", "&5&lThe Broodmother");
		Main.getInstance().getConfig().addDefault("Messages.KingSlimeName", "&a&lKing Slime");
		Main.getInstance().getConfig().addDefault("Messages.KingWitherName", "&8&lKing Wither");
		Main.getInstance().getConfig().addDefault("Messages.HerobrineName", "&4&lHerobrine");
		Main.getInstance().getConfig().addDefault("Messages.SantaClausName", "&c&lSanta Claus");
		Main.getInstance().getConfig().addDefault("Messages.PennywiseName", "&4&lPennywise");
		Main.getInstance().getConfig().addDefault("Messages.KnockedDownTitle", "&f%displayName% &7was knocked down!");
		Main.getInstance().getConfig().addDefault("Messages.ReviveTitle", "&aYou are beeing revived...");
		Main.getInstance().getConfig().addDefault("Messages.ReviveActionBar", "&aYou will die in &c%time%s");
		Main.getInstance().getConfig().addDefault("Messages.Revive", "%prefix%&f%displayName% &ewas knocked down by &7%name%&e! You have &c%time%s &eto revive them!");
		Main.getInstance().getConfig().addDefault("Messages.Revived", "%prefix%&f%displayName% &erevived &f%revivedDisplayName%&e!");
		Main.getInstance().getConfig().addDefault("Messages.ReviveDead", "%prefix%&f%displayName% &7was killed by %name%&7!");
		Main.getInstance().getConfig().addDefault("Messages.ReviveDeadUnknown", "%prefix%&f%displayName% &7died.");
		Main.getInstance().getConfig().addDefault("Messages.DeathTitle", "&cYou died!");
		Main.getInstance().getConfig().addDefault("Messages.DeathSubTitle", "&7You will respawn next round.");
		Main.getInstance().getConfig().addDefault("Messages.OutOfAmmo", "%prefix%&c&lThis weapon is out of ammo! You can refill ammo at the place that you purchased the weapon or through collecting the &9&lMax Ammo Power up&c&l.");
		Main.getInstance().getConfig().addDefault("Messages.Spectator.Teleporter.InventoryName", "&7Teleporter");
		Main.getInstance().getConfig().addDefault("Messages.Spectator.Teleporter.ItemName", "&7Teleporter");
		// Shop armor names per tier, one UP and one DOWN text each, translated and cached under
		// "Shop.Armor.<TIER>.<UP|DOWN>".
		Main.getInstance().getConfig().addDefault("Messages.Shop.Armor.LEATHER.UP", "&aLeather Helmet & Chestplate");
		Main.getInstance().getConfig().addDefault("Messages.Shop.Armor.LEATHER.DOWN", "&aLeather Leggings & Boots");
		Main.getInstance().getConfig().addDefault("Messages.Shop.Armor.GOLD.UP", "&aGold Helmet & Chestplate");
		Main.getInstance().getConfig().addDefault("Messages.Shop.Armor.GOLD.DOWN", "&aGold Leggings & Boots");
		Main.getInstance().getConfig().addDefault("Messages.Shop.Armor.IRON.UP", "&aIron Helmet & Chestplate");
		Main.getInstance().getConfig().addDefault("Messages.Shop.Armor.IRON.DOWN", "&aIron Leggings & Boots");
		Main.getInstance().getConfig().addDefault("Messages.Shop.Armor.DIAMOND.UP", "&aDiamond Helmet & Chestplate");
		Main.getInstance().getConfig().addDefault("Messages.Shop.Armor.DIAMOND.DOWN", "&aDiamond Leggings & Boots");
		Main.getInstance().getConfig().addDefault("Messages.Shop.Armor.Unlocked", "&6UNLOCKED");
		Main.getInstance().getConfig().addDefault("Messages.Shop.Armor.NotUnlocked", "&6%goldValue% Gold");
		Main.getInstance().getConfig().addDefault("Messages.Shop.Armor.Purchase", "%prefix%&aYou purchased &9%armorName%&a!");
		Main.getInstance().getConfig().addDefault("Messages.Shop.Armor.AlreadyWearing", "%prefix%&cYou are already wearing that armor!");
		Main.getInstance().getConfig().addDefault("Messages.Shop.Armor.Downgrade", "%prefix%&cThis armor is a downgrade from your current armor.");
		Main.getInstance().getConfig().addDefault("Messages.Shop.Weapon.Name", "&a%weaponName%");
		Main.getInstance().getConfig().addDefault("Messages.Shop.Weapon.NotUnlocked", "&6%goldValue% Gold");
		Main.getInstance().getConfig().addDefault("Messages.Shop.Weapon.AmmoName", "&a%weaponName% Ammo");
		Main.getInstance().getConfig().addDefault("Messages.Shop.Weapon.Purchase", "%prefix%&aYou purchased &9%weaponName%&a!");
		Main.getInstance().getConfig().addDefault("Messages.Shop.Weapon.AlreadyMaxAmmo", "%prefix%&cYou already have max ammo for this weapon!");
		Main.getInstance().getConfig().addDefault("Messages.Shop.Weapon.WrongClick", "%prefix%&cClick with one of your gun slots to purchase a gun!");
		Main.getInstance().getConfig().addDefault("Messages.Shop.Weapon.SwapWeapon", "%prefix%&cYou already have this weapon! Swap to that weapon and click to refill your ammo.");
		Main.getInstance().getConfig().addDefault("Messages.Shop.Perks.Purchase", "%prefix%&eYou activated the &9%perkName% Perk&e!");
		Main.getInstance().getConfig().addDefault("Messages.Shop.Perks.AlreadyPurchased", "%prefix%&cYou already have %perkName% activated!");
		Main.getInstance().getConfig().addDefault("Messages.Shop.Perks.RequiresPower", "%prefix%&cPerk Machines requires Power to use! Find and activate the &6Power Switch &cin the &a&lPower Station &cfirst!");
		Main.getInstance().getConfig().addDefault("Messages.Shop.Perks.MaxPerks", "%prefix%&cYou can only have 3 Perks active at a time. Switch to an active Perk in your hotbar and click the Perk Machine again to replace that Perk!");
		Main.getInstance().getConfig().addDefault("Messages.Shop.Perks.Unlocked", "&6UNLOCKED");
		Main.getInstance().getConfig().addDefault("Messages.Shop.Perks.HologramHeader", "&b%perkName%");
		Main.getInstance().getConfig().addDefault("Messages.Shop.Perks.InactiveHologramFooter", "&7&oRequires power!");
		Main.getInstance().getConfig().addDefault("Messages.Shop.Perks.ActiveHologramFooter", "&6%goldValue% Gold");
		Main.getInstance().getConfig().addDefault("Messages.PowerSwitch.Title", "%displayName% &7activated the Power!");
		Main.getInstance().getConfig().addDefault("Messages.PowerSwitch.SubTitle", "&7You can now use machines!");
		Main.getInstance().getConfig().addDefault("Messages.PowerSwitch.HologramHeader", "&6&lPower Switch");
		Main.getInstance().getConfig().addDefault("Messages.PowerSwitch.InactiveHologramFooter", "&6%goldValue% Gold");
		Main.getInstance().getConfig().addDefault("Messages.PowerSwitch.ActiveHologramFooter", "&7&oActivated!");
		Main.getInstance().getConfig().addDefault("Messages.PowerSwitch.AlreadyActivated", "%prefix%&cThe Power has already been activated!");
		// Powerup announcements with %displayName% and %duration%. The BarTag texts exist only for
		// the three timed powerups.
		Main.getInstance().getConfig().addDefault("Messages.Powerups.DOUBLE_GOLD.Message", "%prefix%%displayName% &eactivated &6&lDouble Gold &efor &c%duration%s&e!");
		Main.getInstance().getConfig().addDefault("Messages.Powerups.DOUBLE_GOLD.Title", "&6Double Gold");
		Main.getInstance().getConfig().addDefault("Messages.Powerups.DOUBLE_GOLD.Hologram", "&6&lDOUBLE GOLD");
		Main.getInstance().getConfig().addDefault("Messages.Powerups.DOUBLE_GOLD.BarTag", "&6&lDouble Gold &7- &a&l%doubleGoldDuration%s");
		Main.getInstance().getConfig().addDefault("Messages.Powerups.MAX_AMMO.Message", "%prefix%%displayName% &eactivated &9&lMax Ammo&e!");
		Main.getInstance().getConfig().addDefault("Messages.Powerups.MAX_AMMO.Title", "&9Max Ammo");
		Main.getInstance().getConfig().addDefault("Messages.Powerups.MAX_AMMO.Hologram", "&9&lMAX AMMO");
		Main.getInstance().getConfig().addDefault("Messages.Powerups.INSTA_KILL.Message", "%prefix%%displayName% &eactivated &c&lInsta Kill &efor &c%duration%s&e!");
		Main.getInstance().getConfig().addDefault("Messages.Powerups.INSTA_KILL.Title", "&cInsta Kill");
		Main.getInstance().getConfig().addDefault("Messages.Powerups.INSTA_KILL.Hologram", "&c&lINSTA KILL");
		Main.getInstance().getConfig().addDefault("Messages.Powerups.INSTA_KILL.BarTag", "&c&lInsta Kill &7- &a&l%instaKillDuration%s");
		Main.getInstance().getConfig().addDefault("Messages.Powerups.SHOPPING_SPREE.Message", "%prefix%%displayName% &eactivated &b&lShopping Spree &efor &c%duration%s&e!");
		Main.getInstance().getConfig().addDefault("Messages.Powerups.SHOPPING_SPREE.Title", "&bShopping Spree");
		Main.getInstance().getConfig().addDefault("Messages.Powerups.SHOPPING_SPREE.Hologram", "&b&lSHOPPING SPREE");
		Main.getInstance().getConfig().addDefault("Messages.Powerups.SHOPPING_SPREE.BarTag", "&b&lShopping Spree &7- &a&l%shoppingSpreeDuration%s");
		Main.getInstance().getConfig().addDefault("Messages.Powerups.BONUS_GOLD.Message", "%prefix%%displayName% &eactivated &6&lBonus Gold&e!");
		Main.getInstance().getConfig().addDefault("Messages.Powerups.BONUS_GOLD.Title", "&6Bonus Gold");
		Main.getInstance().getConfig().addDefault("Messages.Powerups.BONUS_GOLD.Hologram", "&6&lBONUS GOLD");
		Main.getInstance().getConfig().addDefault("Messages.Powerups.CARPENTER.Message", "%prefix%%displayName% &eactivated &9&lCarpenter&e!");
		Main.getInstance().getConfig().addDefault("Messages.Powerups.CARPENTER.Title", "&9Carpenter");
		Main.getInstance().getConfig().addDefault("Messages.Powerups.CARPENTER.Hologram", "&9&lCARPENTER");
		// Weapons chest hologram line lists for the inactive, rolling and claim states; registered
		// only, not cached in this class.
		Main.getInstance().getConfig().addDefault("Messages.WeaponsChest.Inactive.Hologram", Arrays.asList("&5Weapons Chest", "&e&l%goldValue% Gold"));
		Main.getInstance().getConfig().addDefault("Messages.WeaponsChest.Active.Hologram", Arrays.asList("&5Weapons Chest", "&e&l%displayName% is rolling...", "%weaponName%"));
		Main.getInstance().getConfig().addDefault("Messages.WeaponsChest.ActiveFinished.Hologram", Arrays.asList("&c%time%s", " ", "&5Weapons Chest", "&eRIGHT-CLICK TO CLAIM", "%weaponName%"));
		Main.getInstance().getConfig().addDefault("Messages.WeaponsChest.NotActive", "%prefix%&cThis Weapons Chest is not active right now!");
		Main.getInstance().getConfig().addDefault("Messages.WeaponsChest.InUse", "%prefix%&cSomeone else is using the Weapons Chest right now. Try again when they are finished!");
		Main.getInstance().getConfig().addDefault("Messages.WeaponsChest.Moved", "%prefix%&7The &5Weapons Chest &7has moved to a new location!");
		Main.getInstance().getConfig().addDefault("Messages.WeaponsChest.FoundWeapon", "%prefix%%displayName% &7found %weaponName% &7in the &5Weapons Chest&7!");
		Main.getInstance().getConfig().addDefault("Messages.WeaponsChest.PersonalFoundWeapon", "%prefix%&7You found %weaponName% &7in the &5Weapons Chest&7! &7You have &c%claimDuration%s &7to claim it before it disappears!");
		Main.getInstance().getConfig().addDefault("Messages.WeaponsChest.Claimed", "%prefix%&7You claimed %weaponName% &7in the &5Weapons Chest&7!");
		Main.getInstance().getConfig().addDefault("Messages.WeaponsChest.WrongClick", "%prefix%&cClick with one of your gun slots to claim the gun!");
		Main.getInstance().getConfig().addDefault("Messages.WeaponsChest.AlreadyAvailable", "%prefix%&cYou already have the Weapon!");
		Main.getInstance().getConfig().addDefault("Messages.UltimateMachine.HologramHeader", "&a&lUltimate Machine");
		Main.getInstance().getConfig().addDefault("Messages.UltimateMachine.InactiveHologramFooter", "&7&oRequires power!");
		Main.getInstance().getConfig().addDefault("Messages.UltimateMachine.ActiveHologramFooter", "&6%goldValue% Gold");
		Main.getInstance().getConfig().addDefault("Messages.UltimateMachine.Upgraded", "%prefix%&eYou have upgraded your &9%weaponName% &eto &9Ultimate&e!");
		Main.getInstance().getConfig().addDefault("Messages.UltimateMachine.AlreadyUpgraded", "%prefix%&eYou already upgraded your weapon to &9Ultimate&e!");
		Main.getInstance().getConfig().addDefault("Messages.UltimateMachine.HoldingInvalidWeapon", "%prefix%&cYou are not holding a weapon!");
		Main.getInstance().getConfig().addDefault("Messages.UltimateMachine.RequiresPower", "%prefix%&cUltimate Machines requires Power to use! Find and activate the &6Power Switch &cin the &a&lPower Station &cfirst!");
		Main.getInstance().getConfig().addDefault("Messages.TeamMachine.HologramHeader", "&a&lTeam Machine");
		Main.getInstance().getConfig().addDefault("Messages.TeamMachine.InactiveHologramFooter", "&7&oRequires power!");
		Main.getInstance().getConfig().addDefault("Messages.TeamMachine.ActiveHologramFooter", "&eRIGHT-CLICK TO OPEN!");
		Main.getInstance().getConfig().addDefault("Messages.TeamMachine.RequiresPower", "%prefix%&cTeam Machines requires Power to use! Find and activate the &6Power Switch &cin the &a&lPower Station &cfirst!");
		Main.getInstance().getConfig().addDefault("Messages.TeamMachine.InventoryName", "Team Machine");
		Main.getInstance().getConfig().addDefault("Messages.TeamMachine.AmmoSupply.Purchaseable.DisplayName", "&aAmmo Supply");
		// Team machine item lores with gold placeholders, each cached raw as a list and translated
		// on read.
		Main.getInstance().getConfig().addDefault("Messages.TeamMachine.AmmoSupply.Purchaseable.Lores", Arrays.asList("&7Gain max ammo for all of yours", "&7and your teammates' weapons.", " ", "&7Cost: &6%ammoSupplyGoldValue% Gold", " ", "&eClick to purchase!"));
		Main.getInstance().getConfig().addDefault("Messages.TeamMachine.AmmoSupply.NotPurchaseable.DisplayName", "&cAmmo Supply");
		Main.getInstance().getConfig().addDefault("Messages.TeamMachine.AmmoSupply.NotPurchaseable.Lores", Arrays.asList("&7Gain max ammo for all of yours", "&7and your teammates' weapons.", " ", "&7Cost: &6%ammoSupplyGoldValue% Gold", " ", "&cYou don't have enough Gold!"));
		Main.getInstance().getConfig().addDefault("Messages.TeamMachine.FullRevive.Purchaseable.DisplayName", "&aFull Revive");
		Main.getInstance().getConfig().addDefault("Messages.TeamMachine.FullRevive.Purchaseable.Lores", Arrays.asList("&7Revives all downed and dead", "&7teammates.", " ", "&7Cost: &6%fullReviveGoldValue% Gold", " ", "&eClick to purchase!"));
		Main.getInstance().getConfig().addDefault("Messages.TeamMachine.FullRevive.NotPurchaseable.DisplayName", "&cFull Revive");
		Main.getInstance().getConfig().addDefault("Messages.TeamMachine.FullRevive.NotPurchaseable.Lores", Arrays.asList("&7Revives all downed and dead", "&7teammates.", " ", "Cost: &6%fullReviveGoldValue% Gold", " ", "&cYou don't have enough Gold!"));
		Main.getInstance().getConfig().addDefault("Messages.TeamMachine.DragonsWrath.Purchaseable.DisplayName", "&aDragon's Wrath");
		Main.getInstance().getConfig().addDefault("Messages.TeamMachine.DragonsWrath.Purchaseable.Lores", Arrays.asList("&7Kills all enemies within a &a15", "&7block radius after a short", "&7delay.", " ", "&7Cost: &6%dragonsWrathGoldValue% Gold", " ", "&eClick to purchase!"));
		Main.getInstance().getConfig().addDefault("Messages.TeamMachine.DragonsWrath.NotPurchaseable.DisplayName", "&cDragon's Wrath");
		Main.getInstance().getConfig().addDefault("Messages.TeamMachine.DragonsWrath.NotPurchaseable.Lores", Arrays.asList("&7Kills all enemies within a &a15", "&7block radius after a short", "&7delay.", " ", "&7Cost: &6%dragonsWrathGoldValue% Gold", " ", "&cYou don't have enough Gold!"));
		Main.getInstance().getConfig().addDefault("Messages.TeamMachine.DragonsWrath.KillMessage", "%prefix%&aKilled %killedEnemies% enemies!");
		Main.getInstance().getConfig().addDefault("Messages.TeamMachine.CloseItem.DisplayName", "&cClose");
		Main.getInstance().getConfig().addDefault("Messages.TeamMachine.CloseItem.Lores", Arrays.asList());
		Main.getInstance().getConfig().addDefault("Messages.TeamMachine.Activate", "%prefix%%displayName% &7activated &a&l%purchasedType% &7from the &aTeam Machine&7!");
		// Stats hologram header lines and player line format. The header is cached raw as a list;
		// the player line is translated at load.
		Main.getInstance().getConfig().addDefault("Messages.StatsHologram.Header", Arrays.asList("&b&l%mapName%", "&7Fastest Win", "  "));
		Main.getInstance().getConfig().addDefault("Messages.StatsHologram.Players", "&e%placeId%. &7%name% &7- &e%time%");
		Main.getInstance().getConfig().addDefault("Messages.Mode.Endless", "&cEndless");
		Main.getInstance().getConfig().addDefault("Messages.Mode.Normal", "&aNormal");
		Main.getInstance().getConfig().addDefault("Messages.Difficulty.Normal", "&aNormal");
		Main.getInstance().getConfig().addDefault("Messages.Difficulty.Hard", "&cHard");
		Main.getInstance().getConfig().addDefault("Messages.Difficulty.RIP", "&4RIP");
		// Menu titles, item titles and lores. Titles are translated at load, lores are cached raw
		// as lists.
		Main.getInstance().getConfig().addDefault("Messages.MenuInventory.MainInventory.Title", "Play Zombies");
		Main.getInstance().getConfig().addDefault("Messages.MenuInventory.MapInventory.Title", "Choose Map..");
		Main.getInstance().getConfig().addDefault("Messages.MenuInventory.MapInventory.MapInformation", Arrays.asList("", "&7Players: &e%players%&7/&e%maxPlayers%", "&7State: %state%", "&7Time: &e%time%", "&7Round: &f%round%"));
		Main.getInstance().getConfig().addDefault("Messages.MenuInventory.MainInventory.CloseItemTitle", "&cClose");
		Main.getInstance().getConfig().addDefault("Messages.MenuInventory.MainInventory.CloseItemLores", Arrays.asList("&7Click here to close the Menu"));
		Main.getInstance().getConfig().addDefault("Messages.MenuInventory.MainInventory.BackItemTitle", "&aBack");
		Main.getInstance().getConfig().addDefault("Messages.MenuInventory.MainInventory.BackItemLores", Arrays.asList("&7Click here to go back"));
		Main.getInstance().getConfig().addDefault("Messages.MenuInventory.MainInventory.RejoinItemTitle", "&cRejoin");
		Main.getInstance().getConfig().addDefault("Messages.MenuInventory.MainInventory.RejoinItemLores", Arrays.asList("&7Rejoin your last arena"));
		Main.getInstance().getConfig().addDefault("Messages.MenuInventory.MainInventory.RandomJoinItemTitle", "&cRandom Join");
		Main.getInstance().getConfig().addDefault("Messages.MenuInventory.MainInventory.RandomJoinItemLores", Arrays.asList("&7Click here to join a random arena"));
		Main.getInstance().getConfig().addDefault("Messages.MenuInventory.MainInventory.NormalModeItemTitle", "&aNormal Mode");
		Main.getInstance().getConfig().addDefault("Messages.MenuInventory.MainInventory.NormalModeItemLores", Arrays.asList("&7Click here to choose Maps", "&7There are currently %maps% Maps available."));
		Main.getInstance().getConfig().addDefault("Messages.MenuInventory.MainInventory.EndlessModeItemTitle", "&cEndless Mode");
		Main.getInstance().getConfig().addDefault("Messages.MenuInventory.MainInventory.EndlessModeItemLores", Arrays.asList("&7Click here to choose Maps", "&7There are currently %maps% Maps available."));
		Main.getInstance().getConfig().addDefault("Messages.MenuInventory.MainInventory.NormalDifficultyItemTitle", "&aNormal Difficulty");
		Main.getInstance().getConfig().addDefault("Messages.MenuInventory.MainInventory.NormalDifficultyItemLores", Arrays.asList("&7Click here to select &aNormal &7Difficulty", "&7There are currently %maps% Maps available."));
		Main.getInstance().getConfig().addDefault("Messages.MenuInventory.MainInventory.HardDifficultyItemTitle", "&cHard Difficulty");
		Main.getInstance().getConfig().addDefault("Messages.MenuInventory.MainInventory.HardDifficultyItemLores", Arrays.asList("&7Click here to select &cHard &7Difficulty", "&7There are currently %maps% Maps available."));
		Main.getInstance().getConfig().addDefault("Messages.MenuInventory.MainInventory.RIPDifficultyItemTitle", "&4RIP Difficulty");
		Main.getInstance().getConfig().addDefault("Messages.MenuInventory.MainInventory.RIPDifficultyItemLores", Arrays.asList("&7Click here to select &4RIP &7Difficulty", "&7There are currently %maps% Maps available."));
		// Map menu item type name and per-state data ids, cached as a plain string and as
		// integers; how they are applied is decided by the menu code.
		Main.getInstance().getConfig().addDefault("Messages.MenuInventory.MapInventory.ItemType", "LEGACY_STAINED_CLAY");
		Main.getInstance().getConfig().addDefault("Messages.MenuInventory.MapInventory.DataId.EmptyArena", 5);
		Main.getInstance().getConfig().addDefault("Messages.MenuInventory.MapInventory.DataId.FilledArena", 13);
		Main.getInstance().getConfig().addDefault("Messages.MenuInventory.MapInventory.DataId.FullArena", 1);
		Main.getInstance().getConfig().addDefault("Messages.MenuInventory.MapInventory.DataId.StartedArena", 9);
		Main.getInstance().getConfig().addDefault("Messages.MenuInventory.MapInventory.DataId.StoppedArena", 14);
		Main.getInstance().getConfig().addDefault("Messages.MenuInventory.MapInventory.Color.EmptyArena", "&a&l");
		Main.getInstance().getConfig().addDefault("Messages.MenuInventory.MapInventory.Color.FilledArena", "&2&l");
		Main.getInstance().getConfig().addDefault("Messages.MenuInventory.MapInventory.Color.FullArena", "&6&l");
		Main.getInstance().getConfig().addDefault("Messages.MenuInventory.MapInventory.Color.StartedArena", "&7&l");
		Main.getInstance().getConfig().addDefault("Messages.MenuInventory.MapInventory.Color.StoppedArena", "&c&l");
		// Practice dummy name and hologram text, both translated at load.
		Main.getInstance().getConfig().addDefault("Messages.PracticeDummy.Name", "&cPractice Dummy");
		Main.getInstance().getConfig().addDefault("Messages.PracticeDummy.HologramName", "&e&lRIGHT-CLICK &7to shoot!");
		Main.getInstance().getConfig().addDefault("Messages.EnemyDetectorActionBar", "&7Nearest Enemy is beeing tracked &a%xCoordinateDifference%&7X &8/ &a%yCoordinateDifference%&7Y blocks away.");
		// The start message is built in code as a list of lines and registered as one default
		// list.
		List<String> startMessages = new ArrayList<String>();
		startMessages.add("&a\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac");
		startMessages.add("                               &fZOMBIES");
		startMessages.add(" ");
		startMessages.add("        &eFight with your teammates against oncoming");
		startMessages.add("         &ehoards of Zombies and other dangerous mobs.");
		startMessages.add("       &eProgress through the map to buy better weapons");
		startMessages.add("       &eand armor in order to defend against upgraded");
		startMessages.add("        &eenemies. Survive as many rounds as possible!");
		startMessages.add(" ");
		startMessages.add("&a\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac");
		// StartMessages.Enabled and List are cached below under the key "StartMessage" in both the
		// boolean and the list map.
		Main.getInstance().getConfig().addDefault("Messages.StartMessages.Enabled", false);
		Main.getInstance().getConfig().addDefault("Messages.StartMessages.List", startMessages);		
			
		// saveConfig writes the file together with the defaults registered above; with skipSave
		// true the file on disk is left as it was.
		if(!skipSave) {
			Main.getInstance().saveConfig();
		}
		// reloadConfig rereads config.yml from disk, so every lookup below sees the file's values.
		// The Main.getInstance().getConfig() object from before this line should not be reused
		// after it.
		Main.getInstance().reloadConfig();
		
		// Creates the Maps folder on a first run, so later listFiles calls on it have a directory
		// to read.
		File mapFolder = new File(Main.getInstance().getDataFolder(), "Maps");
		if(!mapFolder.exists()){
			mapFolder.mkdirs();
		}
		
		// Every later getMessage call substitutes this translated prefix, so it must be set before
		// any message is requested.
		this.prefix = ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Prefix"));
		
		// Minimum rounds for each powerup, cached as integers under their full config paths.
		this.valuesInteger.put("Powerups.DOUBLE_GOLD.MinRound", Main.getInstance().getConfig().getInt("Powerups.DOUBLE_GOLD.MinRound"));
		this.valuesInteger.put("Powerups.INSTA_KILL.MinRound", Main.getInstance().getConfig().getInt("Powerups.INSTA_KILL.MinRound"));
		this.valuesInteger.put("Powerups.MAX_AMMO.MinRound", Main.getInstance().getConfig().getInt("Powerups.MAX_AMMO.MinRound"));
		this.valuesInteger.put("Powerups.BONUS_GOLD.MinRound", Main.getInstance().getConfig().getInt("Powerups.BONUS_GOLD.MinRound"));
		this.valuesInteger.put("Powerups.SHOPPING_SPREE.MinRound", Main.getInstance().getConfig().getInt("Powerups.SHOPPING_SPREE.MinRound"));
		this.valuesInteger.put("Powerups.CARPENTER.MinRound", Main.getInstance().getConfig().getInt("Powerups.CARPENTER.MinRound"));
		
		// Start message lines are translated here at load. getMessageList translates them once
		// more when they are read.
		List<String> startMessagesList = Main.getInstance().getConfig().getStringList("Messages.StartMessages.List");
		List<String> startMessagesResult = new ArrayList<String>();
		for(String message : startMessagesList) {
			startMessagesResult.add(ChatColor.translateAlternateColorCodes('&', message));
		}
		this.messagesList.put("StartMessage", startMessagesResult);
		// The cache key "StartMessage" differs from the path Messages.StartMessages.Enabled.
		this.valuesBoolean.put("StartMessage", Main.getInstance().getConfig().getBoolean("Messages.StartMessages.Enabled"));
		
		// Each pitch is read as a double and keyed by its full path; convertDouble later turns it
		// into a float.
		this.valuesDouble.put("SoundPitch.NotEnoughGold", Main.getInstance().getConfig().getDouble("SoundPitch.NotEnoughGold"));
		this.valuesDouble.put("SoundPitch.PowerupPickup", Main.getInstance().getConfig().getDouble("SoundPitch.PowerupPickup"));
		this.valuesDouble.put("SoundPitch.WeaponShootSound", Main.getInstance().getConfig().getDouble("SoundPitch.WeaponShootSound"));
		this.valuesDouble.put("SoundPitch.WeaponHitSound", Main.getInstance().getConfig().getDouble("SoundPitch.WeaponHitSound"));
		this.valuesDouble.put("SoundPitch.WeaponReloadSound", Main.getInstance().getConfig().getDouble("SoundPitch.WeaponReloadSound"));
		this.valuesDouble.put("SoundPitch.WeaponCooldownSound", Main.getInstance().getConfig().getDouble("SoundPitch.WeaponCooldownSound"));
		this.valuesDouble.put("SoundPitch.ShopItemBought", Main.getInstance().getConfig().getDouble("SoundPitch.ShopItemBought"));
		this.valuesDouble.put("SoundPitch.PowerSwitchActivated", Main.getInstance().getConfig().getDouble("SoundPitch.PowerSwitchActivated"));
		this.valuesDouble.put("SoundPitch.TeamMachinePurchase", Main.getInstance().getConfig().getDouble("SoundPitch.TeamMachinePurchase"));
		this.valuesDouble.put("SoundPitch.UltimateMachineUpgrade", Main.getInstance().getConfig().getDouble("SoundPitch.UltimateMachineUpgrade"));
		this.valuesDouble.put("SoundPitch.ReviveKnockedDown", Main.getInstance().getConfig().getDouble("SoundPitch.ReviveKnockedDown"));
		this.valuesDouble.put("SoundPitch.WeaponsChestOpen", Main.getInstance().getConfig().getDouble("SoundPitch.WeaponsChestOpen"));
		this.valuesDouble.put("SoundPitch.WeaponsChestClose", Main.getInstance().getConfig().getDouble("SoundPitch.WeaponsChestClose"));
		this.valuesDouble.put("SoundPitch.RepairWindow", Main.getInstance().getConfig().getDouble("SoundPitch.RepairWindow"));
		this.valuesDouble.put("SoundPitch.RepairedWindow", Main.getInstance().getConfig().getDouble("SoundPitch.RepairedWindow"));
		this.valuesDouble.put("SoundPitch.BreakWindow", Main.getInstance().getConfig().getDouble("SoundPitch.BreakWindow"));
		this.valuesDouble.put("SoundPitch.DoorOpen", Main.getInstance().getConfig().getDouble("SoundPitch.DoorOpen"));
		
		// Both tick delays lose their path prefix here, so callers ask for "DelayedTeleportTicks"
		// and "DelayedUpdateTicks".
		this.valuesInteger.put("DelayedTeleportTicks", Main.getInstance().getConfig().getInt("Entities.DelayedTeleportTicks"));
		this.valuesInteger.put("DelayedUpdateTicks", Main.getInstance().getConfig().getInt("LocalStats.DelayedUpdateTicks"));
		this.valuesBoolean.put("HidePlayers", Main.getInstance().getConfig().getBoolean("HidePlayers"));
		this.valuesBoolean.put("HideChat", Main.getInstance().getConfig().getBoolean("HideChat"));
		this.valuesBoolean.put("PowerSwitchUnlockDoors", Main.getInstance().getConfig().getBoolean("PowerSwitchUnlockDoors"));
		this.valuesBoolean.put("ChatFormatEnabled", Main.getInstance().getConfig().getBoolean("ChatFormatEnabled"));
		this.valuesBoolean.put("QuitRejoinEnabled", Main.getInstance().getConfig().getBoolean("QuitRejoinEnabled"));
		this.valuesBoolean.put("FillEmptySlots", Main.getInstance().getConfig().getBoolean("FillEmptySlots"));
		this.valuesBoolean.put("PremiumKickEnabled", Main.getInstance().getConfig().getBoolean("PremiumKickEnabled"));
		// Kept under its full path "Messages.PremiumKick", unlike most messages, which drop the
		// "Messages." part.
		this.messages.put("Messages.PremiumKick", ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.PremiumKick")));
		
		// Starting gold and spawn delays cached as integers under their full paths.
		this.valuesInteger.put("GoldStart.Default", Main.getInstance().getConfig().getInt("GoldStart.Default"));
		this.valuesInteger.put("EntitySpawnDelay.Start", Main.getInstance().getConfig().getInt("EntitySpawnDelay.Start"));
		this.valuesInteger.put("EntitySpawnDelay.Round", Main.getInstance().getConfig().getInt("EntitySpawnDelay.Round"));
		this.valuesBoolean.put("Commands.Start.Enabled", Main.getInstance().getConfig().getBoolean("Commands.Start.Enabled"));
		this.valuesBoolean.put("Commands.Stats.Enabled", Main.getInstance().getConfig().getBoolean("Commands.Stats.Enabled"));
		this.valuesBoolean.put("Commands.Leave.Enabled", Main.getInstance().getConfig().getBoolean("Commands.Leave.Enabled"));
		// Permission nodes stored untranslated in the message map.
		this.messages.put("Commands.Start.Permission", Main.getInstance().getConfig().getString("Commands.Start.Permission"));
		this.messages.put("Commands.Stats.Permission", Main.getInstance().getConfig().getString("Commands.Stats.Permission"));
		this.messages.put("Commands.Leave.Permission", Main.getInstance().getConfig().getString("Commands.Leave.Permission"));
		// Header lines are stored raw and translated on each getMessageList call; the Players
		// format is translated once here.
		this.messagesList.put("StatsHologram.Header", Main.getInstance().getConfig().getStringList("Messages.StatsHologram.Header"));
		this.messages.put("StatsHologram.Players", ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.StatsHologram.Players")));
		this.valuesBoolean.put("Window.BarrierWall", Main.getInstance().getConfig().getBoolean("Window.BarrierWall"));
		this.valuesInteger.put("Window.RepairDelay", Main.getInstance().getConfig().getInt("Window.RepairDelay"));
		
		// Leaderboard line formats with %placeId%, %player% and %formattedTime%, translated and
		// cached without the "Messages." part.
		this.messages.put("Leaderboard.PlaceRegistered", ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.Leaderboard.PlaceRegistered")));
		this.messages.put("Leaderboard.PlaceUnregistered", ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.Leaderboard.PlaceUnregistered")));
		this.valuesBoolean.put("MySQL.Enabled", Main.getInstance().getConfig().getBoolean("MySQL.Enabled"));
		this.valuesBoolean.put("MySQL.LocalFile", Main.getInstance().getConfig().getBoolean("MySQL.LocalFile"));
		this.messages.put("MySQL.Hostname", Main.getInstance().getConfig().getString("MySQL.Hostname"));
		// getString turns the numeric port into text, so the default 3306 is cached as the string
		// "3306".
		this.messages.put("MySQL.Port", Main.getInstance().getConfig().getString("MySQL.Port"));
		this.messages.put("MySQL.Database", Main.getInstance().getConfig().getString("MySQL.Database"));
		this.messages.put("MySQL.Username", Main.getInstance().getConfig().getString("MySQL.Username"));
		this.messages.put("MySQL.Password", Main.getInstance().getConfig().getString("MySQL.Password"));
		this.valuesBoolean.put("ChatFormat.Enabled", Main.getInstance().getConfig().getBoolean("ChatFormat.Enabled"));
		// Boss bar names are stored untranslated, as plain values for other code to parse.
		this.messages.put("BossBar.Color", Main.getInstance().getConfig().getString("BossBar.Color"));
		this.messages.put("BossBar.Style", Main.getInstance().getConfig().getString("BossBar.Style"));
		// Arena join and leave failure texts and chat formats, translated and cached without the
		// "Messages." part.
		this.messages.put("LeaveArena", ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.LeaveArena")));
		this.messages.put("LeaveArenaFailed", ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.LeaveArenaFailed")));
		this.messages.put("MultiArenaJoinFailed", ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.MultiArenaJoinFailed")));
		this.messages.put("MultiArenaJoinEndFailed", ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.MultiArenaJoinEndFailed")));
		this.messages.put("MultiArenaRejoinFailed", ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.MultiArenaRejoinFailed")));
		this.messages.put("MultiArenaMapsFailed", ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.MultiArenaMapsFailed")));
		this.messages.put("BungeeKickFullArena", ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.BungeeKickFullArena")));
		this.messages.put("ChatFormat.Normal", ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.ChatFormat.Normal")));
		this.messages.put("ChatFormat.Spectator", ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.ChatFormat.Spectator")));
		
		// Chooses between one arena and many. loadMap, stopGames and the arena getters all branch
		// on this cached value.
		this.valuesBoolean.put("MultiArena.Enabled", Main.getInstance().getConfig().getBoolean("MultiArena.Enabled"));
		// No default is registered for MaxPlayers, so when config.yml lacks it, getInt returns 0.
		this.valuesInteger.put("MaxPlayers", Main.getInstance().getConfig().getInt("MaxPlayers"));
		// Sign lines are translated here; their %...% placeholders are left for the sign code.
		this.messages.put("MultiArena.SignLayout.Line1", ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("MultiArena.SignLayout.Line1")));
		this.messages.put("MultiArena.SignLayout.Line2", ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("MultiArena.SignLayout.Line2")));
		this.messages.put("MultiArena.SignLayout.Line3", ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("MultiArena.SignLayout.Line3")));
		this.messages.put("MultiArena.SignLayout.Line4", ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("MultiArena.SignLayout.Line4")));
		
		// MOTD texts are translated and the two switches cached under the same paths.
		this.messages.put("MotdDisplay.Lobby", ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("MotdDisplay.Lobby")));
		this.messages.put("MotdDisplay.InGame", ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("MotdDisplay.InGame")));
		this.messages.put("MotdDisplay.Restarting", ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("MotdDisplay.Restarting")));
		this.valuesBoolean.put("MotdDisplay.Enabled", Main.getInstance().getConfig().getBoolean("MotdDisplay.Enabled"));
		this.valuesBoolean.put("MotdDisplay.Custom", Main.getInstance().getConfig().getBoolean("MotdDisplay.Custom"));
		
		// State display names and countdown color prefixes, translated and cached.
		this.messages.put("State.Lobby", ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("State.Lobby")));
		this.messages.put("State.InGame", ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("State.InGame")));
		this.messages.put("State.Restarting", ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("State.Restarting")));
		this.messages.put("GameStartChatPrefixHigh", ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.GameStartChatPrefixHigh")));
		this.messages.put("GameStartChatPrefixMedium", ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.GameStartChatPrefixMedium")));
		this.messages.put("GameStartChatPrefixLow", ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.GameStartChatPrefixLow")));
		this.messages.put("GameStartTitlePrefixHigh", ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.GameStartTitlePrefixHigh")));
		this.messages.put("GameStartTitlePrefixMedium", ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.GameStartTitlePrefixMedium")));
		this.messages.put("GameStartTitlePrefixLow", ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.GameStartTitlePrefixLow")));
		this.messages.put("GameStopChatPrefixHigh", ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.GameStopChatPrefixHigh")));
		this.messages.put("GameStopChatPrefixLow", ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.GameStopChatPrefixLow")));
		
		// The countdown texts keep %time% for the caller to fill.
		this.messages.put("GameStartCountdown", ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.GameStartCountdown")));
		this.messages.put("GameStopCountdown", ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.GameStopCountdown")));
		// The door hologram is cached as a raw list under "DoorHologram".
		this.messagesList.put("DoorHologram", Main.getInstance().getConfig().getStringList("Messages.DoorHologram"));
		// Gameplay texts for gold, windows, weapons, rounds and end titles, translated and cached
		// without the "Messages." part.
		this.messages.put("NotEnoughGold", ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.NotEnoughGold")));
		this.messages.put("EarnGold", ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.EarnGold")));
		this.messages.put("WindowRepairInformation", ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.WindowRepairInformation")));
		this.messages.put("WindowRepair", ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.WindowRepair")));
		this.messages.put("WindowRepairStopped", ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.WindowRepairStopped")));
		this.messages.put("WindowRepaired", ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.WindowRepaired")));
		this.messages.put("WindowRepairFailed", ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.WindowRepairFailed")));
		this.messages.put("WeaponReloadInformation", ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.WeaponReloadInformation")));
		this.messages.put("WeaponCooldownInformation", ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.WeaponCooldownInformation")));
		this.messages.put("Round", ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.Round")));
		this.messages.put("GameOver", ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.GameOver")));
		this.messages.put("OpenDoor", ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.OpenDoor")));
		this.messages.put("EmptyPlayer", ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.EmptyPlayer")));
		this.messages.put("DeadState", ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.DeadState")));
		this.messages.put("ReviveState", ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.ReviveState")));
		this.messages.put("QuitState", ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.QuitState")));
		this.messages.put("TitleWin", ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.TitleWin")));
		this.messages.put("SubTitleWin", ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.SubTitleWin")));
		this.messages.put("TitleLoose", ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.TitleLoose")));
		this.messages.put("SubTitleLoose", ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.SubTitleLoose")));
		this.messages.put("BossKill", ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.BossKill")));
		this.messages.put("BossSpawn", ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.BossSpawn")));
		// Boss names are translated here, ready to be inserted into BossSpawn and BossKill through
		// their %name% placeholder.
		this.messages.put("BombieName", ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.BombieName")));
		this.messages.put("InfernoName", ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.InfernoName")));
		this.messages.put("TheBroodmotherName", ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.TheBroodmotherName")));
		this.messages.put("KingWitherName", ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.KingWitherName")));
		this.messages.put("KingSlimeName", ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.KingSlimeName")));
		this.messages.put("HerobrineName", ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.HerobrineName")));
		this.messages.put("SantaClausName", ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.SantaClausName")));
		this.messages.put("PennywiseName", ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.PennywiseName")));
		// Revive and death texts; the %time%, %displayName% and %name% placeholders stay for
		// callers.
		this.messages.put("KnockedDownTitle", ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.KnockedDownTitle")));
		this.messages.put("ReviveTitle", ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.ReviveTitle")));
		this.messages.put("ReviveActionBar", ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.ReviveActionBar")));
		this.messages.put("Revive", ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.Revive")));
		this.messages.put("Revived", ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.Revived")));
		this.messages.put("ReviveDead", ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.ReviveDead")));
		this.messages.put("ReviveDeadUnknown", ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.ReviveDeadUnknown")));
		this.messages.put("DeathTitle", ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.DeathTitle")));
		this.messages.put("DeathSubTitle", ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.DeathSubTitle")));
		this.messages.put("OutOfAmmo", ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.OutOfAmmo")));
		this.messages.put("Spectator.Teleporter.InventoryName", ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.Spectator.Teleporter.InventoryName")));
		this.messages.put("Spectator.Teleporter.ItemName", ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.Spectator.Teleporter.ItemName")));
		
		// Armor shop names per tier, then shop status and purchase texts.
		this.messages.put("Shop.Armor.LEATHER.UP", ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.Shop.Armor.LEATHER.UP")));
		this.messages.put("Shop.Armor.LEATHER.DOWN", ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.Shop.Armor.LEATHER.DOWN")));
		this.messages.put("Shop.Armor.GOLD.UP", ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.Shop.Armor.GOLD.UP")));
		this.messages.put("Shop.Armor.GOLD.DOWN", ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.Shop.Armor.GOLD.DOWN")));
		this.messages.put("Shop.Armor.IRON.UP", ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.Shop.Armor.IRON.UP")));
		this.messages.put("Shop.Armor.IRON.DOWN", ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.Shop.Armor.IRON.DOWN")));
		this.messages.put("Shop.Armor.DIAMOND.UP", ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.Shop.Armor.DIAMOND.UP")));
		this.messages.put("Shop.Armor.DIAMOND.DOWN", ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.Shop.Armor.DIAMOND.DOWN")));
		this.messages.put("Shop.Armor.Unlocked", ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.Shop.Armor.Unlocked")));
		this.messages.put("Shop.Armor.NotUnlocked", ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.Shop.Armor.NotUnlocked")));
		this.messages.put("Shop.Armor.Purchase", ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.Shop.Armor.Purchase")));
		this.messages.put("Shop.Armor.AlreadyWearing", ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.Shop.Armor.AlreadyWearing")));
		this.messages.put("Shop.Armor.Downgrade", ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.Shop.Armor.Downgrade")));
		// Weapon shop texts with %weaponName% and %goldValue%.
		this.messages.put("Shop.Weapon.Name", ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.Shop.Weapon.Name")));
		this.messages.put("Shop.Weapon.NotUnlocked", ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.Shop.Weapon.NotUnlocked")));
		this.messages.put("Shop.Weapon.AmmoName", ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.Shop.Weapon.AmmoName")));
		this.messages.put("Shop.Weapon.Purchase", ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.Shop.Weapon.Purchase")));
		this.messages.put("Shop.Weapon.AlreadyMaxAmmo", ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.Shop.Weapon.AlreadyMaxAmmo")));
		this.messages.put("Shop.Weapon.WrongClick", ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.Shop.Weapon.WrongClick")));
		this.messages.put("Shop.Weapon.SwapWeapon", ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.Shop.Weapon.SwapWeapon")));
		// Perk shop texts and hologram lines.
		this.messages.put("Shop.Perks.Purchase", ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.Shop.Perks.Purchase")));
		this.messages.put("Shop.Perks.Unlocked", ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.Shop.Perks.Unlocked")));
		this.messages.put("Shop.Perks.AlreadyPurchased", ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.Shop.Perks.AlreadyPurchased")));
		this.messages.put("Shop.Perks.RequiresPower", ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.Shop.Perks.RequiresPower")));
		this.messages.put("Shop.Perks.MaxPerks", ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.Shop.Perks.MaxPerks")));
		this.messages.put("Shop.Perks.HologramHeader", ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.Shop.Perks.HologramHeader")));
		this.messages.put("Shop.Perks.InactiveHologramFooter", ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.Shop.Perks.InactiveHologramFooter")));
		this.messages.put("Shop.Perks.ActiveHologramFooter", ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.Shop.Perks.ActiveHologramFooter")));
		
		// Power switch title, hologram lines and status text.
		this.messages.put("PowerSwitch.Title", ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.PowerSwitch.Title")));
		this.messages.put("PowerSwitch.SubTitle", ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.PowerSwitch.SubTitle")));
		this.messages.put("PowerSwitch.HologramHeader", ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.PowerSwitch.HologramHeader")));
		this.messages.put("PowerSwitch.InactiveHologramFooter", ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.PowerSwitch.InactiveHologramFooter")));
		this.messages.put("PowerSwitch.ActiveHologramFooter", ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.PowerSwitch.ActiveHologramFooter")));
		this.messages.put("PowerSwitch.AlreadyActivated", ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.PowerSwitch.AlreadyActivated")));
		// Message, title and hologram texts for each powerup; bar tags only for DOUBLE_GOLD,
		// INSTA_KILL and SHOPPING_SPREE.
		this.messages.put("Powerups.DOUBLE_GOLD.Message", ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.Powerups.DOUBLE_GOLD.Message")));
		this.messages.put("Powerups.DOUBLE_GOLD.Title", ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.Powerups.DOUBLE_GOLD.Title")));
		this.messages.put("Powerups.DOUBLE_GOLD.Hologram", ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.Powerups.DOUBLE_GOLD.Hologram")));
		this.messages.put("Powerups.DOUBLE_GOLD.BarTag", ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.Powerups.DOUBLE_GOLD.BarTag")));
		this.messages.put("Powerups.MAX_AMMO.Message", ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.Powerups.MAX_AMMO.Message")));
		this.messages.put("Powerups.MAX_AMMO.Title", ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.Powerups.MAX_AMMO.Title")));
		this.messages.put("Powerups.MAX_AMMO.Hologram", ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.Powerups.MAX_AMMO.Hologram")));
		this.messages.put("Powerups.INSTA_KILL.Message", ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.Powerups.INSTA_KILL.Message")));
		this.messages.put("Powerups.INSTA_KILL.Title", ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.Powerups.INSTA_KILL.Title")));
		this.messages.put("Powerups.INSTA_KILL.Hologram", ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.Powerups.INSTA_KILL.Hologram")));
		this.messages.put("Powerups.INSTA_KILL.BarTag", ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.Powerups.INSTA_KILL.BarTag")));
		this.messages.put("Powerups.SHOPPING_SPREE.Message", ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.Powerups.SHOPPING_SPREE.Message")));
		this.messages.put("Powerups.SHOPPING_SPREE.Title", ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.Powerups.SHOPPING_SPREE.Title")));
		this.messages.put("Powerups.SHOPPING_SPREE.Hologram", ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.Powerups.SHOPPING_SPREE.Hologram")));
		this.messages.put("Powerups.SHOPPING_SPREE.BarTag", ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.Powerups.SHOPPING_SPREE.BarTag")));
		this.messages.put("Powerups.BONUS_GOLD.Message", ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.Powerups.BONUS_GOLD.Message")));
		this.messages.put("Powerups.BONUS_GOLD.Title", ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.Powerups.BONUS_GOLD.Title")));
		this.messages.put("Powerups.BONUS_GOLD.Hologram", ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.Powerups.BONUS_GOLD.Hologram")));
		this.messages.put("Powerups.CARPENTER.Message", ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.Powerups.CARPENTER.Message")));
		this.messages.put("Powerups.CARPENTER.Title", ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.Powerups.CARPENTER.Title")));
		this.messages.put("Powerups.CARPENTER.Hologram", ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.Powerups.CARPENTER.Hologram")));
		
		// Weapons chest chat texts. The hologram line lists registered above are not cached here.
		this.messages.put("WeaponsChest.NotActive", ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.WeaponsChest.NotActive")));
		this.messages.put("WeaponsChest.InUse", ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.WeaponsChest.InUse")));
		this.messages.put("WeaponsChest.Moved", ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.WeaponsChest.Moved")));
		this.messages.put("WeaponsChest.FoundWeapon", ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.WeaponsChest.FoundWeapon")));
		this.messages.put("WeaponsChest.PersonalFoundWeapon", ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.WeaponsChest.PersonalFoundWeapon")));
		this.messages.put("WeaponsChest.Claimed", ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.WeaponsChest.Claimed")));
		this.messages.put("WeaponsChest.WrongClick", ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.WeaponsChest.WrongClick")));
		this.messages.put("WeaponsChest.AlreadyAvailable", ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.WeaponsChest.AlreadyAvailable")));
	
		// Ultimate machine hologram and status texts.
		this.messages.put("UltimateMachine.HologramHeader", ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.UltimateMachine.HologramHeader")));
		this.messages.put("UltimateMachine.InactiveHologramFooter", ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.UltimateMachine.InactiveHologramFooter")));
		this.messages.put("UltimateMachine.ActiveHologramFooter", ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.UltimateMachine.ActiveHologramFooter")));
		this.messages.put("UltimateMachine.Upgraded", ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.UltimateMachine.Upgraded")));
		this.messages.put("UltimateMachine.AlreadyUpgraded", ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.UltimateMachine.AlreadyUpgraded")));
		this.messages.put("UltimateMachine.HoldingInvalidWeapon", ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.UltimateMachine.HoldingInvalidWeapon")));
		this.messages.put("UltimateMachine.RequiresPower", ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.UltimateMachine.RequiresPower")));
		
		// Team machine texts. Display names are translated now, while the lore lists are stored
		// raw and translated on read.
		this.messages.put("TeamMachine.HologramHeader", ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.TeamMachine.HologramHeader")));
		this.messages.put("TeamMachine.InactiveHologramFooter", ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.TeamMachine.InactiveHologramFooter")));
		this.messages.put("TeamMachine.ActiveHologramFooter", ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.TeamMachine.ActiveHologramFooter")));
		this.messages.put("TeamMachine.RequiresPower", ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.TeamMachine.RequiresPower")));
		this.messages.put("TeamMachine.InventoryName", ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.TeamMachine.InventoryName")));
		this.messages.put("TeamMachine.AmmoSupply.Purchaseable.DisplayName", ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.TeamMachine.AmmoSupply.Purchaseable.DisplayName")));
		this.messages.put("TeamMachine.AmmoSupply.NotPurchaseable.DisplayName", ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.TeamMachine.AmmoSupply.NotPurchaseable.DisplayName")));
		this.messages.put("TeamMachine.FullRevive.Purchaseable.DisplayName", ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.TeamMachine.FullRevive.Purchaseable.DisplayName")));
		this.messages.put("TeamMachine.FullRevive.NotPurchaseable.DisplayName", ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.TeamMachine.FullRevive.NotPurchaseable.DisplayName")));
		this.messages.put("TeamMachine.DragonsWrath.Purchaseable.DisplayName", ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.TeamMachine.DragonsWrath.Purchaseable.DisplayName")));
		this.messages.put("TeamMachine.DragonsWrath.NotPurchaseable.DisplayName", ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.TeamMachine.DragonsWrath.NotPurchaseable.DisplayName")));
		this.messages.put("TeamMachine.DragonsWrath.KillMessage", ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.TeamMachine.DragonsWrath.KillMessage")));
		this.messages.put("TeamMachine.CloseItem.DisplayName", ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.TeamMachine.CloseItem.DisplayName")));
		this.messages.put("TeamMachine.Activate", ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.TeamMachine.Activate")));
		this.messagesList.put("TeamMachine.AmmoSupply.Purchaseable.Lores", Main.getInstance().getConfig().getStringList("Messages.TeamMachine.AmmoSupply.Purchaseable.Lores"));
		this.messagesList.put("TeamMachine.AmmoSupply.NotPurchaseable.Lores", Main.getInstance().getConfig().getStringList("Messages.TeamMachine.AmmoSupply.NotPurchaseable.Lores"));
		this.messagesList.put("TeamMachine.FullRevive.Purchaseable.Lores", Main.getInstance().getConfig().getStringList("Messages.TeamMachine.FullRevive.Purchaseable.Lores"));
		this.messagesList.put("TeamMachine.FullRevive.NotPurchaseable.Lores", Main.getInstance().getConfig().getStringList("Messages.TeamMachine.FullRevive.NotPurchaseable.Lores"));
		this.messagesList.put("TeamMachine.DragonsWrath.Purchaseable.Lores", Main.getInstance().getConfig().getStringList("Messages.TeamMachine.DragonsWrath.Purchaseable.Lores"));
		this.messagesList.put("TeamMachine.DragonsWrath.NotPurchaseable.Lores", Main.getInstance().getConfig().getStringList("Messages.TeamMachine.DragonsWrath.NotPurchaseable.Lores"));
		this.messagesList.put("TeamMachine.CloseItem.Lores", Main.getInstance().getConfig().getStringList("Messages.TeamMachine.CloseItem.Lores"));
	
		// Timers and team machine prices; the price keys drop the "TeamMachine.Price." part.
		this.valuesInteger.put("LobbyTimer", Main.getInstance().getConfig().getInt("LobbyTimer"));
		this.valuesInteger.put("RestartTimer", Main.getInstance().getConfig().getInt("RestartTimer"));
		this.valuesInteger.put("AmmoSupply", Main.getInstance().getConfig().getInt("TeamMachine.Price.AmmoSupply"));
		this.valuesInteger.put("FullRevive", Main.getInstance().getConfig().getInt("TeamMachine.Price.FullRevive"));
		this.valuesInteger.put("DragonsWrath", Main.getInstance().getConfig().getInt("TeamMachine.Price.DragonsWrath"));
		
		// Sound names keyed without the "Sound." part, stored as plain strings.
		this.valuesSound.put("Countdown", Main.getInstance().getConfig().getString("Sound.Countdown"));
		this.valuesSound.put("BreakWindow", Main.getInstance().getConfig().getString("Sound.BreakWindow"));
		this.valuesSound.put("RepairWindow", Main.getInstance().getConfig().getString("Sound.RepairWindow"));
		this.valuesSound.put("RepairedWindow", Main.getInstance().getConfig().getString("Sound.RepairedWindow"));
		this.valuesSound.put("KnockedDown", Main.getInstance().getConfig().getString("Sound.KnockedDown"));
		this.valuesSound.put("NotEnoughGold", Main.getInstance().getConfig().getString("Sound.NotEnoughGold"));
		this.valuesSound.put("WeaponReload", Main.getInstance().getConfig().getString("Sound.WeaponReload"));
		this.valuesSound.put("WeaponCooldown", Main.getInstance().getConfig().getString("Sound.WeaponCooldown"));
		this.valuesSound.put("ShopItemBought", Main.getInstance().getConfig().getString("Sound.ShopItemBought"));
		this.valuesSound.put("PowerSwitchActivated", Main.getInstance().getConfig().getString("Sound.PowerSwitchActivated"));
		this.valuesSound.put("PowerupPickup", Main.getInstance().getConfig().getString("Sound.PowerupPickup"));
		this.valuesSound.put("WeaponsChestRolling", Main.getInstance().getConfig().getString("Sound.WeaponsChestRolling"));
		this.valuesSound.put("WeaponsChestOpen", Main.getInstance().getConfig().getString("Sound.WeaponsChestOpen"));
		this.valuesSound.put("WeaponsChestClose", Main.getInstance().getConfig().getString("Sound.WeaponsChestClose"));
		this.valuesSound.put("UltimateMachineUpgrade", Main.getInstance().getConfig().getString("Sound.UltimateMachineUpgrade"));
		this.valuesSound.put("TeamMachinePurchase", Main.getInstance().getConfig().getString("Sound.TeamMachinePurchase"));
		this.valuesSound.put("DoorOpen", Main.getInstance().getConfig().getString("Sound.DoorOpen"));
		
		// Mode and difficulty labels, translated and cached.
		this.messages.put("Mode.Endless", ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.Mode.Endless")));
		this.messages.put("Mode.Normal", ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.Mode.Normal")));
		this.messages.put("Difficulty.Normal", ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.Difficulty.Normal")));
		this.messages.put("Difficulty.Hard", ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.Difficulty.Hard")));
		this.messages.put("Difficulty.RIP", ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.Difficulty.RIP")));
		
		// Command blocking settings. The bypass permission is untranslated, the block message
		// translated, and the allowed command list raw.
		this.valuesBoolean.put("BlockCommands.Enabled", Main.getInstance().getConfig().getBoolean("BlockCommands.Enabled"));
		this.valuesBoolean.put("BlockCommands.BlockMessageAllowed", Main.getInstance().getConfig().getBoolean("BlockCommands.BlockMessageAllowed"));
		this.valuesBoolean.put("BlockCommands.ByPassAllowed", Main.getInstance().getConfig().getBoolean("BlockCommands.ByPassAllowed"));
		this.messages.put("BlockCommands.ByPassPermission", Main.getInstance().getConfig().getString("BlockCommands.ByPassPermission"));
		this.messages.put("BlockCommands.BlockMessage", ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("BlockCommands.BlockMessage")));
		this.messagesList.put("BlockCommands.AllowedCommands", Main.getInstance().getConfig().getStringList("BlockCommands.AllowedCommands"));
		// Menu titles are translated now; the lore lists below are stored raw and translated on
		// read.
		this.messages.put("MenuInventory.MapInventory.Title", ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.MenuInventory.MapInventory.Title")));
		this.messages.put("MenuInventory.MainInventory.Title", ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.MenuInventory.MainInventory.Title")));
		this.messages.put("MenuInventory.MainInventory.CloseItemTitle", ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.MenuInventory.MainInventory.CloseItemTitle")));
		this.messages.put("MenuInventory.MainInventory.BackItemTitle", ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.MenuInventory.MainInventory.BackItemTitle")));
		this.messages.put("MenuInventory.MainInventory.RejoinItemTitle", ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.MenuInventory.MainInventory.RejoinItemTitle")));
		this.messages.put("MenuInventory.MainInventory.RandomJoinItemTitle", ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.MenuInventory.MainInventory.RandomJoinItemTitle")));
		this.messages.put("MenuInventory.MainInventory.NormalModeItemTitle", ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.MenuInventory.MainInventory.NormalModeItemTitle")));
		this.messages.put("MenuInventory.MainInventory.EndlessModeItemTitle", ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.MenuInventory.MainInventory.EndlessModeItemTitle")));
		this.messages.put("MenuInventory.MainInventory.NormalDifficultyItemTitle", ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.MenuInventory.MainInventory.NormalDifficultyItemTitle")));
		this.messages.put("MenuInventory.MainInventory.HardDifficultyItemTitle", ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.MenuInventory.MainInventory.HardDifficultyItemTitle")));
		this.messages.put("MenuInventory.MainInventory.RIPDifficultyItemTitle", ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.MenuInventory.MainInventory.RIPDifficultyItemTitle")));
		this.messagesList.put("MenuInventory.MapInventory.MapInformation", Main.getInstance().getConfig().getStringList("Messages.MenuInventory.MapInventory.MapInformation"));
		this.messagesList.put("MenuInventory.MainInventory.RejoinItemLores", Main.getInstance().getConfig().getStringList("Messages.MenuInventory.MainInventory.RejoinItemLores"));
		this.messagesList.put("MenuInventory.MainInventory.RandomJoinItemLores", Main.getInstance().getConfig().getStringList("Messages.MenuInventory.MainInventory.RandomJoinItemLores"));
		this.messagesList.put("MenuInventory.MainInventory.CloseItemLores", Main.getInstance().getConfig().getStringList("Messages.MenuInventory.MainInventory.CloseItemLores"));
		this.messagesList.put("MenuInventory.MainInventory.BackItemLores", Main.getInstance().getConfig().getStringList("Messages.MenuInventory.MainInventory.BackItemLores"));
		this.messagesList.put("MenuInventory.MainInventory.NormalModeItemLores", Main.getInstance().getConfig().getStringList("Messages.MenuInventory.MainInventory.NormalModeItemLores"));
		this.messagesList.put("MenuInventory.MainInventory.EndlessModeItemLores", Main.getInstance().getConfig().getStringList("Messages.MenuInventory.MainInventory.EndlessModeItemLores"));
		this.messagesList.put("MenuInventory.MainInventory.NormalDifficultyItemLores", Main.getInstance().getConfig().getStringList("Messages.MenuInventory.MainInventory.NormalDifficultyItemLores"));
		this.messagesList.put("MenuInventory.MainInventory.HardDifficultyItemLores", Main.getInstance().getConfig().getStringList("Messages.MenuInventory.MainInventory.HardDifficultyItemLores"));
		this.messagesList.put("MenuInventory.MainInventory.RIPDifficultyItemLores", Main.getInstance().getConfig().getStringList("Messages.MenuInventory.MainInventory.RIPDifficultyItemLores"));
		// The item type name stays a plain string.
		this.messages.put("MenuInventory.MapInventory.ItemType", Main.getInstance().getConfig().getString("Messages.MenuInventory.MapInventory.ItemType"));
		// Data ids cached as integers without the "Messages." part.
		this.valuesInteger.put("MenuInventory.MapInventory.DataId.EmptyArena", Main.getInstance().getConfig().getInt("Messages.MenuInventory.MapInventory.DataId.EmptyArena"));
		this.valuesInteger.put("MenuInventory.MapInventory.DataId.FilledArena", Main.getInstance().getConfig().getInt("Messages.MenuInventory.MapInventory.DataId.FilledArena"));
		this.valuesInteger.put("MenuInventory.MapInventory.DataId.FullArena", Main.getInstance().getConfig().getInt("Messages.MenuInventory.MapInventory.DataId.FullArena"));
		this.valuesInteger.put("MenuInventory.MapInventory.DataId.StartedArena", Main.getInstance().getConfig().getInt("Messages.MenuInventory.MapInventory.DataId.StartedArena"));
		this.valuesInteger.put("MenuInventory.MapInventory.DataId.StoppedArena", Main.getInstance().getConfig().getInt("Messages.MenuInventory.MapInventory.DataId.StoppedArena"));
		// Per-state color codes for menu entries, translated and cached.
		this.messages.put("MenuInventory.MapInventory.Color.EmptyArena", ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.MenuInventory.MapInventory.Color.EmptyArena")));
		this.messages.put("MenuInventory.MapInventory.Color.FilledArena", ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.MenuInventory.MapInventory.Color.FilledArena")));
		this.messages.put("MenuInventory.MapInventory.Color.FullArena", ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.MenuInventory.MapInventory.Color.FullArena")));
		this.messages.put("MenuInventory.MapInventory.Color.StartedArena", ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.MenuInventory.MapInventory.Color.StartedArena")));
		this.messages.put("MenuInventory.MapInventory.Color.StoppedArena", ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.MenuInventory.MapInventory.Color.StoppedArena")));
		this.messages.put("PracticeDummy.Name", ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.PracticeDummy.Name")));
		this.messages.put("PracticeDummy.HologramName", ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.PracticeDummy.HologramName")));
		// Menu switch cached under the same key as its path.
		this.valuesBoolean.put("MapMenuEnabled", Main.getInstance().getConfig().getBoolean("MapMenuEnabled"));
		
		// The enemy detector text keeps the %xCoordinateDifference% and %yCoordinateDifference%
		// placeholders.
		this.messages.put("EnemyDetectorActionBar", ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.EnemyDetectorActionBar")));
		// Perk cooldown switch and length, cached under the same keys as their paths.
		this.valuesBoolean.put("PerksRemoveCooldownEnabled", Main.getInstance().getConfig().getBoolean("PerksRemoveCooldownEnabled"));
		this.valuesInteger.put("PerksRemoveCooldown", Main.getInstance().getConfig().getInt("PerksRemoveCooldown"));
		
		// Local reference to the config just reread; it is only used while the weapons are built.
		FileConfiguration config = Main.getInstance().getConfig();
		// The defaults above guarantee a Weapon section, so getConfigurationSection does not
		// return null here. The loop visits only the direct children, such as Knife and Pistol.
		for(String weaponName : config.getConfigurationSection("Weapon").getKeys(false)) {
			// Builds one Weapon per section through the chained setters. Absent numbers read as 0,
			// absent strings as null and absent lists as empty, so a section without Bullets
			// yields a weapon with Bullets 0. An unknown Material name throws and leaves the later
			// caches unbuilt.
			this.weapons.put(weaponName.toUpperCase(), new Weapon()
			.setWeaponName(weaponName)
			.setDisplayName(config.getString("Weapon." + weaponName + ".DisplayName"))
			.setUltimateDisplayName(config.getString("Weapon." + weaponName + ".UltimateDisplayName"))
			.setMaterial(Material.valueOf(config.getString("Weapon." + weaponName + ".Material")))
			.setCustomModelData(config.getInt("Weapon." + weaponName + ".CustomModelData"))
			.setDamage(config.getDouble("Weapon." + weaponName + ".Damage"))
			.setBullets(config.getInt("Weapon." + weaponName + ".Bullets"))
			.setAmmo(config.getInt("Weapon." + weaponName + ".Ammo"))
			.setClipAmmo(config.getInt("Weapon." + weaponName + ".ClipAmmo"))
			.setFireRate(config.getDouble("Weapon." + weaponName + ".FireRate"))
			.setReload(config.getDouble("Weapon." + weaponName + ".Reload"))
			.setAffectedEnemies(config.getInt("Weapon." + weaponName + ".AffectedEnemies"))
			.setCooldown(config.getDouble("Weapon." + weaponName + ".Cooldown"))
			.setUltimateDamage(config.getDouble("Weapon." + weaponName + ".UltimateDamage"))
			.setUltimateAmmo(config.getInt("Weapon." + weaponName + ".UltimateAmmo"))
			.setUltimateClipAmmo(config.getInt("Weapon." + weaponName + ".UltimateClipAmmo"))
			.setUltimateFireRate(config.getDouble("Weapon." + weaponName + ".UltimateFireRate"))
			.setUltimateReload(config.getDouble("Weapon." + weaponName + ".UltimateReload"))
			.setUltimateAffectedEnemies(config.getInt("Weapon." + weaponName + ".UltimateAffectedEnemies"))
			.setUltimateCooldown(config.getDouble("Weapon." + weaponName + ".UltimateCooldown"))
			.setHitSound(config.getString("Weapon." + weaponName + ".HitSound"))
			.setShootSound(config.getString("Weapon." + weaponName + ".ShootSound"))
			.setParticle(config.getString("Weapon." + weaponName + ".Particle"))
			.setWeaponsChest(config.getBoolean("Weapon." + weaponName + ".WeaponsChest"))
			.setLores(config.getStringList("Weapon." + weaponName + ".Lores")));
		}
		
		// new File with "/Maps" resolves to the same Maps folder inside the data folder as the one
		// created above.
		File mapFolder2 = new File(Main.getInstance().getDataFolder(), "/Maps");
		
        if (!mapFolder2.exists()) {
        	mapFolder2.mkdir();
        }
        
        // Each file in Maps, whatever its extension, is passed to MapUtils.loadDefaultSettings
        // before any arena is built from it.
        for(File mapFile : mapFolder2.listFiles()) {
        	MapUtils.loadDefaultSettings(mapFile);
        }
        
        // loadMap runs on the server thread 40 ticks after reload returns, which is 2 seconds at
        // 20 ticks per second. Until then no arena exists.
        new BukkitRunnable() {
        	
        	@Override
        	public void run() {
        		Configuration.this.loadMap();
        	}
        	
        }.runTaskLater(Main.getInstance(), 40L);
	}
	
	/**
	 * Creates the arenas for the current mode. Single mode assigns one arena; multi-arena mode
	 * loads every map file into the cache through getArenaByName. It relies on reload having
	 * cached MultiArena.Enabled, because getBoolean unboxes that value here.
	 */
	public void loadMap() {
		boolean isMultiArenaEnabled = this.getBoolean("MultiArena.Enabled");
		// RandomMap is read live from the config, not from the caches, so only its value at the
		// time of this call counts.
		if(Main.getInstance().getConfig().getBoolean("RandomMap") && !isMultiArenaEnabled) {
			File[] listOfFiles = new File(Main.getInstance().getDataFolder(), "/Maps").listFiles();
			if(listOfFiles.length > 0) {
				// Uniform random pick over the folder listing, e.g. with three files nextInt(3)
				// yields 0, 1 or 2. Any file in Maps can be picked, whatever its extension.
				File file = listOfFiles[ThreadLocalRandom.current().nextInt(listOfFiles.length)];
				if(file != null) {
					this.gameArena = new GameArena(file);
				}
			}
		}else if(!isMultiArenaEnabled) {
			// The StartMap name becomes Maps/<name>.yml, e.g. "Castle" gives Maps/Castle.yml. No
			// existence check is made here; the file is handed to GameArena as it is.
			File file = new File(Main.getInstance().getDataFolder(), "Maps/" + Main.getInstance().getConfig().getString("StartMap") + ".yml");
			if(file != null) {
				this.gameArena = new GameArena(file);
			}
		}
		
		// Runs in both modes after the single arena, if any, has been set.
		WorldReset.loadWorldFolder();
		
		if(this.getBoolean("MultiArena.Enabled")) {
			// Strips ".yml" to get the cache key, e.g. "Castle.yml" becomes "Castle".
			// getArenaByName builds and caches the arena and updates its signs.
			for(File file : new File(Main.getInstance().getDataFolder(), "/Maps").listFiles()) {
				this.getArenaByName(file.getName().replace(".yml", ""));
			}
		}
	}
	
	/**
	 * Finishes only the arenas of the active mode: every cached arena in multi-arena mode, or else
	 * the single arena when one exists.
	 */
	public void stopGames() {
		if(this.getBoolean("MultiArena.Enabled")) {
			for(GameArena arena : this.arenaList.values()) {
				arena.finishGame();
			}
		} else {
			if(this.gameArena != null) {
				this.gameArena.finishGame();
			}
		}
	}
	
	public String getPrefix() {
		return prefix;
	}
	
	/**
	 * The key must be one that reload stored. An unknown key makes get return null, and the
	 * replace call then throws NullPointerException. Each %prefix% is replaced, e.g.
	 * "%prefix%&cYou left the arena." comes back with the translated prefix in front.
	 */
	public String getMessage(String key) {
		return this.messages.get(key).replace("%prefix%", this.prefix);
	}
	
	/**
	 * Returns a new list, so callers may change it without touching the cache. Each line is
	 * color-translated on every call; an unknown key makes the loop throw NullPointerException.
	 */
	public List<String> getMessageList(String key) {
		List<String> result = new ArrayList<String>();
		for(String message : this.messagesList.get(key)) {
			result.add(ChatColor.translateAlternateColorCodes('&', message));
		}
		return result;
	}
	
	/**
	 * Returns the boxed value or null for an unknown key.
	 */
	public Double getDouble(String key) {
		return this.valuesDouble.get(key);
	}
	
	/**
	 * Narrows the stored pitch to float, e.g. 1.5 becomes 1.5f. An unknown key throws
	 * NullPointerException when doubleValue is called on null.
	 */
	public float convertDouble(String key) {
		return (float)this.valuesDouble.get(key).doubleValue();
	}
	
	/**
	 * Returns the boxed value or null for an unknown key.
	 */
	public Integer getInteger(String key) {
		return this.valuesInteger.get(key);
	}
	
	/**
	 * Returns the boxed value or null. Callers that unbox it, as loadMap and the arena getters
	 * here do, need a key that reload stored.
	 */
	public Boolean getBoolean(String key) {
		return this.valuesBoolean.get(key);
	}
	
	/**
	 * Returns the stored sound name or null for an unknown key.
	 */
	public String getSound(String key) {
		return this.valuesSound.get(key);
	}
	
	/**
	 * Upper-cases the key to match the map keys, so "pistol" finds the Pistol weapon. An unknown
	 * name returns null.
	 */
	public Weapon getWeapon(String key) {
		return this.weapons.get(key.toUpperCase());
	}
	
	/**
	 * A live view of the weapon map current at the time of the call. Removing from it removes
	 * weapons, and it keeps pointing at the old map after a reload.
	 */
	public Collection<Weapon> getWeapons() {
		return this.weapons.values();
	}
	
	/**
	 * Copies the cached multi-arena arenas into a new list in the HashMap's iteration order. It is
	 * empty in single mode and before loadMap.
	 */
	public List<GameArena> getArenaList() {
		List<GameArena> result = new ArrayList<GameArena>();
		for(GameArena arena : this.arenaList.values()) {
			result.add(arena);
		}
		return result;
	}
	
	/**
	 * Adds the single arena when multi-arena mode is off. Before loadMap has run, that entry is
	 * null, so the list can contain a null.
	 */
	public List<GameArena> getArenaListIncluded() {
		List<GameArena> result = new ArrayList<GameArena>();
		for(GameArena arena : this.arenaList.values()) {
			result.add(arena);
		}
		if(!this.getBoolean("MultiArena.Enabled")) {
			result.add(this.gameArena);
		}
		return result;
	}
	
	/**
	 * A null player returns the single arena field in either mode, which is null in multi-arena
	 * mode. In single mode every player gets the single arena without any membership check.
	 */
	public GameArena getGameArena(Player player) {
		if(player == null) return this.gameArena;
		
		if(!this.getBoolean("MultiArena.Enabled")) {
			return this.gameArena;
		}
		
		// Multi-arena mode looks for the player's UUID, as a string, in each arena's displayed
		// players. The first match in map order wins, and null means the player is in no arena.
		for(GameArena arena : this.arenaList.values()) {
			if(arena.getDisplayedPlayersUUID().contains(player.getUniqueId().toString())) {
				return arena;
			}
		}
		
		return null;
	}
	
	/**
	 * A null entity returns the single arena field. An entity without the Arena metadata returns
	 * null, in single mode too.
	 */
	public GameArena getGameArena(Entity entity) {
		if(entity == null) return this.gameArena;
		
		if(entity.hasMetadata("Arena")) {
			// Only the first metadata value is read, as a string naming the arena cache key.
			String arenaName = entity.getMetadata("Arena").get(0).asString();
			
			// In single mode the stored name is ignored and the one arena is returned.
			if(!this.getBoolean("MultiArena.Enabled")) {
				return this.gameArena;
			}
			
			// In multi-arena mode the name must match a cached key. An arena not yet loaded
			// returns null, because this method does not load from file the way getArenaByName
			// does.
			return this.arenaList.get(arenaName);
		}
		return null;
	}
	
	/**
	 * Single mode ignores the name and returns the one arena, or null before loadMap. In
	 * multi-arena mode a cached arena is returned as it is; otherwise Maps/<name>.yml is loaded
	 * and cached.
	 */
	public GameArena getArenaByName(String name) {
		if(!this.getBoolean("MultiArena.Enabled")) return this.gameArena;
		
		if(this.arenaList.containsKey(name)) {
			return this.arenaList.get(name);
		}
		
		File file = new File(Main.getInstance().getDataFolder(), "Maps/" + name + ".yml");
		// A name with no map file returns null and caches nothing, so a later call checks the disk
		// again.
		if(!file.exists()) return null;
		
		// The new arena is cached before its signs are updated, so any lookup by name during the
		// sign update finds it.
		GameArena arena = new GameArena(file);
		this.arenaList.put(name, arena);
		MultiArenaHandler.update(arena.getSignLocations(), arena);
		return arena;
	}
	
	/**
	 * Lists every entry in the Maps folder with each ".yml" removed, so "Castle.yml" yields
	 * "Castle". Folders and files with other extensions are listed too, and a missing folder gives
	 * an empty list.
	 */
	public List<String> getMaps() {
		File folder = new File(Main.getInstance().getDataFolder(), "Maps");
		List<String> result = new ArrayList<String>();
		if(folder.exists()) {
            for(String fileName : folder.list()) {
            	result.add(fileName.replace(".yml", ""));
            }
		}
		return result;
	}
	
	/**
	 * Drops the cached arena and loads a fresh one from its file through getArenaByName. The old
	 * arena object is not finished here. In single mode the cache is untouched and the single
	 * arena is returned.
	 */
	public GameArena refreshArena(GameArena arena) {
		if(this.arenaList.containsKey(arena.getName())) {
			this.arenaList.remove(arena.getName());
		}
		return this.getArenaByName(arena.getName());
	}
	
	/**
	 * True when Maps/<name>.yml exists on disk, whether or not an arena has been loaded for it.
	 */
	public boolean isArena(String name) {
		File file = new File(Main.getInstance().getDataFolder(), "Maps/" + name + ".yml");
		return file.exists();
	}
	
	/**
	 * Returns the plugin's current config object. reload replaces it through reloadConfig, so
	 * callers should fetch it again rather than keep a reference across reloads.
	 */
	public FileConfiguration getFileConfiguration() {
		return Main.getInstance().getConfig();
	}
	
}
