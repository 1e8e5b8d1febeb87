/*
 * Holds the live state of one game and reads the rest from the map file's YAML. addPlayer fills
 * both player lists and starts a one-second lobby countdown the first time. When the countdown
 * runs out, startGame sets started, pays the start gold and builds each player's shops. During
 * play, getDoor finds a locked door at a clicked block and unlockDoor charges for it, while
 * knocked-down players sit in revivePlayers. finishGame undoes all of this, so the same object can
 * host the next game.
 */
package Zombies;

import Handlers.MultiArenaHandler;

import Revive.RevivePlayer;

import TorbeDor.PerkHologram;
import TorbeDor.WeaponHologram;

import Utils.LocationUtils;

import Weapons.Weapon;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * One game on one map file: the players who joined, their gold, the opened doors, the shops shown
 * to each player and the knocked-down players.
 */
public class GameArena {
	
	private final String name;
	/**
	 * Replaced by updateFile, and every getter reads it anew, so a reload shows at the next call
	 * while openedDoors still holds ids from the earlier file.
	 */
	private FileConfiguration fileConfiguration;
	
	/**
	 * players and displayedPlayers differ only after setDead, which removes from players alone;
	 * messages and the UUID list use displayedPlayers, so dead players still follow the game.
	 */
	private final List<Player> players = new ArrayList<Player>();
	private final List<Player> displayedPlayers = new ArrayList<Player>();
	/**
	 * A player with no entry has 0 gold, as getGold reads it; startGame writes every player's
	 * start value.
	 */
	private final Map<Player, Integer> gold = new HashMap<Player, Integer>();
	/**
	 * An entry marks a knocked-down player; isAlive means taking part and having no entry here.
	 */
	private final Map<Player, RevivePlayer> revivePlayers = new HashMap<Player, RevivePlayer>();
	private final Map<Player, List<WeaponHologram>> weaponHolograms = new HashMap<Player, List<WeaponHologram>>();
	private final Map<Player, List<PerkHologram>> perkHolograms = new HashMap<Player, List<PerkHologram>>();
	/**
	 * Ids of bought doors; getDoor skips them, so each door is charged once per game.
	 */
	private final List<String> openedDoors = new ArrayList<String>();
	
	private boolean started;
	/**
	 * Null means no countdown. After the countdown ends the runnable cancels itself, but the field
	 * stays set until finishGame, so players joining a started game never start a second
	 * countdown.
	 */
	private BukkitRunnable lobbyTimer;
	
	public GameArena(File file) {
		this.name = file.getName().replace(".yml", "");
		this.updateFile(file);
		Main.getInstance().getLogger().info("Arena " + this.name + " loaded.");
	}
	
	public void updateFile(File file) {
		this.fileConfiguration = YamlConfiguration.loadConfiguration(file);
	}
	
	public String getName() {
		return name;
	}
	
	public FileConfiguration getFileConfiguration() {
		return fileConfiguration;
	}
	
	public List<Location> getSignLocations() {
		List<Location> result = new ArrayList<Location>();
		for(String position : this.fileConfiguration.getStringList("Signs")) {
			result.add(LocationUtils.getLocation(position));
		}
		return result;
	}
	
	/**
	 * The players taking part; knocked-down players count, dead ones do not.
	 */
	public List<Player> getPlayers() {
		return players;
	}
	
	public int getMaxPlayers() {
		return this.fileConfiguration.getInt("MaxPlayers");
	}
	
	public String getState() {
		return Main.getInstance().getConfiguration().getMessage(this.started ? "State.InGame" : "State.Lobby");
	}
	
	public boolean hasStarted() {
		return started;
	}
	
	public boolean hasPlayer(Player player) {
		return this.players.contains(player);
	}
	
	public boolean isAlive(Player player) {
		return this.hasPlayer(player) && !this.isRevivedPlayer(player);
	}
	
	/**
	 * Everyone who joined this game, dead players included.
	 */
	public List<Player> getDisplayedPlayers() {
		return displayedPlayers;
	}
	
	public List<String> getDisplayedPlayersUUID() {
		List<String> result = new ArrayList<String>();
		for(Player player : this.displayedPlayers) {
			result.add(player.getUniqueId().toString());
		}
		return result;
	}
	
	public int getGold(Player player) {
		return this.gold.containsKey(player) ? this.gold.get(player) : 0;
	}
	
	public void addGold(Player player, int amount) {
		this.gold.put(player, this.getGold(player) + amount);
		// The message shows the amount added, not the new total: 4250 plus 250 stores 4500 and
		// shows 250.
		player.sendMessage(Main.getInstance().getConfiguration().getMessage("EarnGold").replace("%gold%", String.valueOf(amount)));
	}
	
	public void removeGold(Player player, int amount) {
		// No message and no lower bound here; unlockDoor checks the balance before calling it.
		this.gold.put(player, this.getGold(player) - amount);
	}
	
	public void sendMessage(String message) {
		for(Player player : this.displayedPlayers) {
			player.sendMessage(message);
		}
	}
	
	/**
	 * The id of the locked door whose Pos1-Pos2 box holds the block at the location, else null.
	 */
	public String getDoor(Player player, Location location) {
		ConfigurationSection doors = this.fileConfiguration.getConfigurationSection("Doors");
		if(doors == null) return null;
		
		// Snapping to the block's own location drops the fraction inside the block, so the point
		// can equal a door block by equals.
		Location block = location.getBlock().getLocation();
		// Keys are checked in file order, and the first locked door whose box holds the block
		// wins.
		for(String id : doors.getKeys(false)) {
			if(!this.openedDoors.contains(id) && this.getDoorBlocks(id).contains(block)) {
				return id;
			}
		}
		return null;
	}
	
	/**
	 * False when the player's gold is short; otherwise the door's gold is paid and its blocks turn
	 * to air.
	 */
	public boolean unlockDoor(Player player, String id) {
		// Read from Doors.<id>.Gold, which is 0 when missing; a door priced 750 takes a 5000
		// balance to 4250.
		int price = this.fileConfiguration.getInt("Doors." + id + ".Gold");
		if(this.getGold(player) < price) return false;
		
		this.removeGold(player, price);
		for(Location location : this.getDoorBlocks(id)) {
			location.getBlock().setType(Material.AIR);
		}
		this.openedDoors.add(id);
		return true;
	}
	
	private List<Location> getDoorBlocks(String id) {
		// The box comes from the two location strings Pos1 and Pos2 under the door's id; getDoor
		// and unlockDoor both rebuild it on every call.
		return LocationUtils.getBlocks(LocationUtils.getLocation(this.fileConfiguration.getString("Doors." + id + ".Pos1")), LocationUtils.getLocation(this.fileConfiguration.getString("Doors." + id + ".Pos2")));
	}
	
	public String getFakeName(String id) {
		return this.fileConfiguration.getString("Doors." + id + ".FakeName");
	}
	
	public List<WeaponHologram> getWeaponHolograms(Player player) {
		// With no entry a new empty list is returned, and anything added to it is not kept in the
		// arena.
		return this.weaponHolograms.containsKey(player) ? this.weaponHolograms.get(player) : new ArrayList<WeaponHologram>();
	}
	
	public List<PerkHologram> getPerkHolograms(Player player) {
		return this.perkHolograms.containsKey(player) ? this.perkHolograms.get(player) : new ArrayList<PerkHologram>();
	}
	
	public boolean isRevivedPlayer(Player player) {
		return this.revivePlayers.containsKey(player);
	}
	
	public void addRevivePlayer(Player player, RevivePlayer revivePlayer) {
		this.revivePlayers.put(player, revivePlayer);
	}
	
	public List<RevivePlayer> getRevivePlayers() {
		// A copy, so the map can change while callers such as finishGame loop over the result.
		return new ArrayList<RevivePlayer>(this.revivePlayers.values());
	}
	
	/**
	 * With reset the knocked-down player is first stood up again.
	 */
	public void removeRevivePlayer(Player player, boolean reset) {
		// With reset false the entry is only dropped, and the player's status is left as it is.
		if(reset && this.revivePlayers.containsKey(player)) {
			this.revivePlayers.get(player).resetStatus(true);
		}
		this.revivePlayers.remove(player);
	}
	
	/**
	 * The player no longer takes part; perks are active until death.
	 */
	public void setDead(Player player) {
		this.players.remove(player);
		Main.getInstance().getPerkHandler().clearPerks(player);
	}
	
	/**
	 * Takes the player into the lobby: to the map's spawn, with the PracticeGun. The first player
	 * starts the lobby countdown.
	 */
	public void addPlayer(Player player) {
		this.players.add(player);
		this.displayedPlayers.add(player);
		
		// With no Spawn set, the player stays where they are.
		if(this.fileConfiguration.getString("Spawn") != null) {
			player.teleport(LocationUtils.getLocation(this.fileConfiguration.getString("Spawn")));
		}
		player.getInventory().clear();
		player.getInventory().setItem(0, Main.getInstance().getConfiguration().getWeapon("PracticeGun").getItemStack());
		
		if(this.lobbyTimer == null) {
			this.startLobbyTimer();
		}
	}
	
	private void startLobbyTimer() {
		this.lobbyTimer = new BukkitRunnable() {
			// Read once when the runnable is made, so a config change reaches only the next
			// countdown.
			int time = Main.getInstance().getConfiguration().getInteger("LobbyTimer");
			
			@Override
			public void run() {
				// With LobbyTimer 1, the first run, at once, announces 1 and counts down to 0; the
				// next run, 20 ticks later, cancels and starts the game, so the game begins on
				// tick 20.
				if(this.time <= 0) {
					this.cancel();
					GameArena.this.startGame();
					return;
				}
				// Announces every tenth second and each of the last five, e.g. 30, 20, 10, 5, 4,
				// 3, 2, 1; 0 is never announced because that run returns above.
				if(this.time % 10 == 0 || this.time <= 5) {
					GameArena.this.sendMessage(Main.getInstance().getConfiguration().getMessage("GameStartCountdown").replace("%time%", String.valueOf(this.time)));
				}
				this.time--;
			}
		};
		this.lobbyTimer.runTaskTimer(Main.getInstance(), 0L, 20L);
	}
	
	/**
	 * Arms every player (Knife in slot 0, Pistol in slot 1, weapon slots 1-3, perk slots 4-6), pays
	 * the start gold and puts up each player's weapon shops and perk machines.
	 */
	private void startGame() {
		// Set before players are armed, so the sign update at the end already sees the in-game
		// state.
		this.started = true;
		
		Weapon knife = Main.getInstance().getConfiguration().getWeapon("Knife");
		Weapon pistol = Main.getInstance().getConfiguration().getWeapon("Pistol");
		for(Player player : this.players) {
			this.gold.put(player, Main.getInstance().getConfiguration().getInteger("GoldStart.Default"));
			
			player.getInventory().clear();
			player.getInventory().setItem(0, knife.getItemStack());
			player.getInventory().setItem(1, pistol.getItemStack());
			Main.getInstance().getWeaponHandler().loadWeaponAmmo(player, pistol);
			for(int slot = 1; slot <= 3; slot++) {
				Main.getInstance().getWeaponHandler().addWeaponSlot(player, slot);
				Main.getInstance().getPerkHandler().addPerkSlot(player, slot + 3);
			}
			
			List<WeaponHologram> playerWeaponHolograms = new ArrayList<WeaponHologram>();
			// One WeaponHologram per key under WeaponShop.Position, built for this player alone;
			// with no section the player still gets an empty list stored.
			ConfigurationSection weaponShops = this.fileConfiguration.getConfigurationSection("WeaponShop.Position");
			if(weaponShops != null) {
				for(String position : weaponShops.getKeys(false)) {
					playerWeaponHolograms.add(new WeaponHologram(player, position));
				}
			}
			this.weaponHolograms.put(player, playerWeaponHolograms);
			
			List<PerkHologram> playerPerkHolograms = new ArrayList<PerkHologram>();
			ConfigurationSection perkShops = this.fileConfiguration.getConfigurationSection("PerkShop.Position");
			if(perkShops != null) {
				for(String position : perkShops.getKeys(false)) {
					playerPerkHolograms.add(new PerkHologram(player, position));
				}
			}
			this.perkHolograms.put(player, playerPerkHolograms);
		}
		MultiArenaHandler.update(this.getSignLocations(), this);
	}
	
	/**
	 * Stands knocked-down players up, takes the holograms down and forgets players, gold and opened
	 * doors: the arena is back in its lobby state.
	 */
	public void finishGame() {
		// Knocked-down players are stood up before the map is cleared, looping over a copy.
		for(RevivePlayer revivePlayer : this.getRevivePlayers()) {
			revivePlayer.resetStatus(true);
		}
		this.revivePlayers.clear();
		
		for(List<WeaponHologram> holograms : this.weaponHolograms.values()) {
			for(WeaponHologram hologram : holograms) {
				// Each weapon shop has two holograms, the label and the item; each perk machine
				// has one.
				hologram.getHologram().destroy();
				hologram.getItemHologram().destroy();
			}
		}
		for(List<PerkHologram> holograms : this.perkHolograms.values()) {
			for(PerkHologram hologram : holograms) {
				hologram.getHologram().destroy();
			}
		}
		this.weaponHolograms.clear();
		this.perkHolograms.clear();
		
		// Cancels a countdown still running when the game ends in the lobby; setting the field to
		// null lets the next addPlayer start a fresh one.
		if(this.lobbyTimer != null) {
			this.lobbyTimer.cancel();
			this.lobbyTimer = null;
		}
		this.players.clear();
		this.displayedPlayers.clear();
		this.gold.clear();
		this.openedDoors.clear();
		this.started = false;
	}
	
}
