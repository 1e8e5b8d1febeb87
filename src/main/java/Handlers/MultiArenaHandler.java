/*
 * Links signs to arenas while multi-arena mode is on. When an admin writes "Zombies" on the first
 * line and an arena name on the second, the sign's location is appended to that arena's map file,
 * the arena is given the rewritten file, and a delayed task draws the sign through update.
 * Right-clicking a registered sign while not in a game runs the join command for the player.
 * update fills all four lines from configurable templates with the arena's live values.
 */
package Handlers;

import Zombies.GameArena;
import Zombies.Main;

import java.io.File;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.scheduler.BukkitRunnable;

public class MultiArenaHandler implements Listener
{


	@EventHandler
	public void changeSign(final SignChangeEvent event)
	{
		final Player player = event.getPlayer();
		if (!player.hasPermission("zombies.admin"))
			return;

		if (!Main.getInstance().getConfiguration().getBoolean("MultiArena.Enabled"))
			return;

		// Signs whose first line is not "Zombies", in any case, are left alone rather than broken.
		if (!event.getLine(0).equalsIgnoreCase("Zombies"))
			return;

		// Color codes are stripped from the second line before the arena name is looked up.
		GameArena game = Main.getInstance().getConfiguration().getArenaByName(ChatColor.stripColor(event.getLine(1)));

		if (game != null)
		{
			final String name = game.getName();
			File file = new File(Main.getInstance().getDataFolder(), "Maps/" + name + ".yml");
			if (file.exists())
			{
				FileConfiguration config = YamlConfiguration.loadConfiguration(file);
				List<String> signs = config.getStringList("Signs");

				Block sign = event.getBlock();

				// Stores the location as "world:x:y:z", e.g. "world:10:64:-5"; the list is not
				// checked for duplicates.
				signs.add(sign.getWorld().getName() + ":" + sign.getX() + ":" + sign.getY() + ":" + sign.getZ());
				config.set("Signs", signs);

				// A failed save or reload is only printed; the arena still gets the file and the
				// sign is still drawn.
				try
				{
					config.save(file);
					config.load(file);
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}

				game.updateFile(file);

				// Drawing is delayed 5 ticks so it lands after the event's own lines are written
				// to the block, and the arena is looked up again by name at that time.
				new BukkitRunnable()
				{
					@Override
					public void run()
					{
						GameArena game = Main.getInstance().getConfiguration().getArenaByName(name);
						update(game.getSignLocations(), game);
					}
				}.runTaskLater(Main.getInstance(), 5);
				player.sendMessage(Main.getInstance().getConfiguration().getPrefix() + " "+"§aArena Sign has been added.");
			}
			else
			{
				// Signs naming an unknown arena, or one without a map file, are broken and drop as
				// items.
				event.getBlock().breakNaturally();
				player.sendMessage(Main.getInstance().getConfiguration().getPrefix() + " "+"§cArena could not be found.");
			}
		}
		else
		{
			event.getBlock().breakNaturally();
			player.sendMessage(Main.getInstance().getConfiguration().getPrefix() + " "+"§cArena could not be found.");
		}

	}


	@EventHandler
	public void clickSign(PlayerInteractEvent event)
	{
		if (event.getAction() != Action.RIGHT_CLICK_BLOCK)
			return;

		if (event.getClickedBlock() == null)
			return;

		if (!(event.getClickedBlock().getState() instanceof Sign))
			return;
		Sign sign = (Sign) event.getClickedBlock().getState();

		if (!Main.getInstance().getConfiguration().getBoolean("MultiArena.Enabled"))
			return;

		Player player = event.getPlayer();

		// Do not allow joining games if player is in one already.
		if (Main.getInstance().getConfiguration().getGameArena(player) != null)
			return;

		GameArena game = null;
		// Scans every arena; if more than one lists this location, the last match wins.
		for (GameArena arena : Main.getInstance().getConfiguration().getArenaList())
		{
			if (arena.getSignLocations().contains(sign.getLocation()))
				game = arena;
		}

		if (game != null)
			Bukkit.dispatchCommand(player, "zombies join " + game.getName());
	}


	/**
	 * Redraws each stored location that still holds a sign and silently skips any other block.
	 * Each line replaces %name%, %players%, %maxPlayers% and %state% and converts '&' color codes,
	 * so "&a%players%/%maxPlayers%" with 3 of 8 players shows a green "3/8".
	 */
	public static void update(List<Location> signLocations, GameArena arena)
	{
		if (!Main.getInstance().getConfiguration().getBoolean("MultiArena.Enabled"))
			return;

		if (arena == null)
			return;

		for (Location location : signLocations)
			if (location.getBlock().getState() instanceof Sign)
			{
				Sign sign = (Sign) location.getBlock().getState();
				sign.setLine(0, ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfiguration().getMessage("MultiArena.SignLayout.Line1").replace("%name%", arena.getName()).replace("%players%", arena.getPlayers().size() + "").replace("%maxPlayers%", arena.getMaxPlayers() + "").replace("%state%", arena.getState())));
				sign.setLine(1, ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfiguration().getMessage("MultiArena.SignLayout.Line2").replace("%name%", arena.getName()).replace("%players%", arena.getPlayers().size() + "").replace("%maxPlayers%", arena.getMaxPlayers() + "").replace("%state%", arena.getState())));
				sign.setLine(2, ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfiguration().getMessage("MultiArena.SignLayout.Line3").replace("%name%", arena.getName()).replace("%players%", arena.getPlayers().size() + "").replace("%maxPlayers%", arena.getMaxPlayers() + "").replace("%state%", arena.getState())));
				sign.setLine(3, ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfiguration().getMessage("MultiArena.SignLayout.Line4").replace("%name%", arena.getName()).replace("%players%", arena.getPlayers().size() + "").replace("%maxPlayers%", arena.getMaxPlayers() + "").replace("%state%", arena.getState())));
				// Forced update, so the text is applied even if the block state has changed since
				// it was read.
				sign.update(true);
			}
	}


}
