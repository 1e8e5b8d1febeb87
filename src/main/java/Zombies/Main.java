/*
 * Starts the plugin. It sets the shared instance, then builds the configuration and the handlers
 * that other classes reach through getInstance. It wires a single ArenaHandler as both a listener
 * and the command executor, and on shutdown it hands stopping the games to the configuration.
 */
package Zombies;

import Handlers.ArenaHandler;
import Handlers.DoorHandler;
import Handlers.MultiArenaHandler;
import Handlers.PerkHandler;
import Handlers.PowerupHandler;
import Handlers.WeaponHandler;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The plugin's start: builds the configuration and the handlers and registers the listeners and
 * the zombies command.
 */
public class Main extends JavaPlugin {
	
	/**
	 * Null until onEnable runs, so a getInstance call before then gets null.
	 */
	private static Main instance;
	
	private Configuration configuration;
	private WeaponHandler weaponHandler;
	private PerkHandler perkHandler;
	private PowerupHandler powerupHandler;
	
	public static Main getInstance() {
		return instance;
	}
	
	@Override
	public void onEnable() {
		// Set before anything is built, since code built here may call getInstance, as GameArena's
		// constructor does.
		instance = this;
		
		this.configuration = new Configuration();
		this.weaponHandler = new WeaponHandler();
		this.perkHandler = new PerkHandler();
		this.powerupHandler = new PowerupHandler();
		// One object serves both as an event listener and as the zombies command executor.
		ArenaHandler arenaHandler = new ArenaHandler();
		
		this.getServer().getPluginManager().registerEvents(arenaHandler, this);
		this.getServer().getPluginManager().registerEvents(new DoorHandler(), this);
		this.getServer().getPluginManager().registerEvents(new MultiArenaHandler(), this);
		this.getServer().getPluginManager().registerEvents(this.weaponHandler, this);
		this.getServer().getPluginManager().registerEvents(this.perkHandler, this);
		this.getCommand("zombies").setExecutor(arenaHandler);
	}
	
	@Override
	public void onDisable() {
		this.getConfiguration().stopGames();
	}
	
	/**
	 * Removes the entities tagged "Zombies" that belong to the arena, or all of them for null.
	 */
	public void clearZombies(GameArena arena) {
		for(World world : Bukkit.getWorlds()) {
			for(Entity entity : world.getEntities()) {
				// With null, every tagged entity goes; otherwise only those the configuration maps
				// to this very arena object, compared by identity.
				if(entity.hasMetadata("Zombies") && (arena == null || arena == this.getConfiguration().getGameArena(entity))) {
					entity.remove();
				}
			}
		}
	}
	
	public Configuration getConfiguration() {
		return configuration;
	}
	
	public WeaponHandler getWeaponHandler() {
		return weaponHandler;
	}
	
	public PerkHandler getPerkHandler() {
		return perkHandler;
	}
	
	public PowerupHandler getPowerupHandler() {
		return powerupHandler;
	}
	
}
