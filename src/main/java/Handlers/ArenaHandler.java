/*
 * A one-tick timer, started in the constructor, walks every configured arena's knocked-down
 * players and counts down one of their two timers. The join command and server joins both go
 * through join, which checks the arena in a fixed order before adding the player and refreshing
 * its signs. Right-clicks on a block are matched against the player's own weapon and perk
 * holograms, which do the purchase. Lethal zombie hits are cancelled and turned into a
 * RevivePlayer entry in the arena.
 */
package Handlers;

import Revive.RevivePlayer;

import TorbeDor.PerkHologram;
import TorbeDor.WeaponHologram;

import Zombies.GameArena;
import Zombies.Main;

import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * Joining arenas (the zombies join command, or joining the server in single-arena mode), shop
 * clicks, and knocking down and reviving players.
 */
public class ArenaHandler implements Listener, CommandExecutor
{
	/**
	 * One server tick at 20 ticks per second, the amount each countdown loses per timer run.
	 */
	private static final double TICK_SECONDS = 0.05D;


	/**
	 * Every tick each knocked-down player's time runs down, or the sneak time while an alive
	 * teammate within 2 blocks sneaks.
	 */
	public ArenaHandler()
	{
		// No delay and a period of one tick, run on the main server thread, so it may touch
		// players and arenas directly.
		new BukkitRunnable()
		{
			@Override
			public void run()
			{
				for (GameArena game : Main.getInstance().getConfiguration().getArenaListIncluded())
				{
					// Null entries in the arena list are skipped.
					if (game == null)
						continue;

					for (RevivePlayer revivePlayer : game.getRevivePlayers())
					{
						// Only the first matching teammate counts; while one is found only the
						// sneak time moves and the revive time is paused.
						Player reviver = getReviver(game, revivePlayer);
						if (reviver != null)
							revivePlayer.setSneakTime(reviver, step(revivePlayer.getSneakTime()));
						else
							revivePlayer.setReviveTime(step(revivePlayer.getReviveTime()));
					}
				}
			}
		}.runTaskTimer(Main.getInstance(), 0, 1);
	}


	/**
	 * One tick less, rounded to the 0.05 s grid so that the countdown lands on 0 exactly.
	 */
	private static double step(double time)
	{
		// Example: 0.1 gives round(0.05 / 0.05) = 1, so 0.05; the next call gives round(0) = 0, so
		// 0.0. There is no floor here: step(0) gives -0.05.
		return Math.round((time - TICK_SECONDS) / TICK_SECONDS) * TICK_SECONDS;
	}


	/**
	 * Returns the first player of the arena who is alive, sneaking and at most 2 blocks from the
	 * knocked-down player, or null.
	 */
	private Player getReviver(GameArena game, RevivePlayer revivePlayer)
	{
		Location location = revivePlayer.getLocation();
		for (Player player : game.getPlayers())
		{
			// The world check runs first because Location.distance throws IllegalArgumentException
			// for locations in different worlds.
			if (game.isAlive(player) && player.isSneaking() && player.getWorld().equals(location.getWorld()) && player.getLocation().distance(location) <= 2)
				return player;
		}
		return null;
	}


	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args)
	{
		// Only a player running exactly "join <arena>" is handled; returning false makes Bukkit
		// show the command's usage text.
		if (!(sender instanceof Player) || args.length != 2 || !args[0].equalsIgnoreCase("join"))
			return false;

		// join turns a null arena into the MultiArenaMapsFailed message.
		join((Player) sender, Main.getInstance().getConfiguration().getArenaByName(args[1]));
		return true;
	}


	@EventHandler
	public void joinServer(PlayerJoinEvent event)
	{
		// With MultiArena.Enabled false, each player joining the server is sent into whatever
		// arena getGameArena returns for a null player; the cast picks that overload.
		if (!Main.getInstance().getConfiguration().getBoolean("MultiArena.Enabled"))
			join(event.getPlayer(), Main.getInstance().getConfiguration().getGameArena((Player) null));
	}


	private void join(Player player, GameArena game)
	{
		// Like a sign click, a player already in a game joins no other.
		GameArena current = Main.getInstance().getConfiguration().getGameArena(player);
		if (current != null && current.getDisplayedPlayers().contains(player))
			return;

		// Checked in order: no arena, already started, full. Example: with a maximum of 4 and 4
		// players in the arena, the fifth gets MultiArenaJoinFailed.
		if (game == null)
			player.sendMessage(Main.getInstance().getConfiguration().getMessage("MultiArenaMapsFailed"));
		else if (game.hasStarted())
			player.sendMessage(Main.getInstance().getConfiguration().getMessage("MultiArenaJoinEndFailed"));
		else if (game.getPlayers().size() >= game.getMaxPlayers())
			player.sendMessage(Main.getInstance().getConfiguration().getMessage("MultiArenaJoinFailed"));
		else
		{
			game.addPlayer(player);
			// The arena's signs are updated after the add, so they reflect the new player.
			MultiArenaHandler.update(game.getSignLocations(), game);
		}
	}


	/**
	 * LOWEST, like DoorHandler, so the held gun sees the denied item use and does not also fire.
	 */
	@EventHandler(priority = EventPriority.LOWEST)
	public void clickShop(PlayerInteractEvent event)
	{
		// Only right-clicks on a block count; air clicks and other actions are ignored.
		if (event.getAction() != Action.RIGHT_CLICK_BLOCK || event.getClickedBlock() == null)
			return;

		Player player = event.getPlayer();
		GameArena game = Main.getInstance().getConfiguration().getGameArena(player);

		if (game == null || !game.hasPlayer(player))
			return;

		// A block location has whole coordinates with zero yaw and pitch, so equals matches the
		// locations LocationUtils.getBlocks builds for the shop boxes.
		Location location = event.getClickedBlock().getLocation();

		// Weapon shops are searched before perk shops and the first match returns, so one click
		// buys at most one thing.
		for (WeaponHologram weaponHologram : game.getWeaponHolograms(player))
			if (weaponHologram.getLocations().contains(location))
			{
				// Only the held item's use is denied; the block interaction itself is left as it
				// is.
				event.setUseItemInHand(Event.Result.DENY);
				weaponHologram.purchase(player);
				return;
			}

		for (PerkHologram perkHologram : game.getPerkHolograms(player))
			if (perkHologram.getLocations().contains(location))
			{
				event.setUseItemInHand(Event.Result.DENY);
				perkHologram.purchase(player);
				return;
			}
	}


	/**
	 * A zombie's lethal hit on an alive player knocks the player down instead; a knocked-down
	 * player takes no hits.
	 */
	@EventHandler
	public void knockDown(EntityDamageByEntityEvent event)
	{
		if (!(event.getEntity() instanceof Player))
			return;

		Player player = (Player) event.getEntity();
		GameArena game = Main.getInstance().getConfiguration().getGameArena(player);

		// A knocked-down player has every damage-by-entity event cancelled, from any damager,
		// before the other checks run.
		if (game != null && game.isRevivedPlayer(player))
		{
			event.setCancelled(true);
			return;
		}

		// Knocked down only when the damager carries ZombieName metadata, the game has started,
		// the player is alive and the hit would leave no health. Example: 4 health and 5 final
		// damage gives -1, so knocked down; 3 damage leaves 1 and the hit lands normally.
		if (game == null || !event.getDamager().hasMetadata("ZombieName") || !game.hasStarted() || !game.isAlive(player) || player.getHealth() - event.getFinalDamage() > 0)
			return;

		// Cancelling keeps the player from dying; health stays as it was before the hit.
		event.setCancelled(true);
		game.addRevivePlayer(player, new RevivePlayer().sendStatus(player, event.getDamager()));
		// %time% is the Revive.Time double as text, for example 10 becomes "10.0".
		game.sendMessage(Main.getInstance().getConfiguration().getMessage("Revive")
				.replace("%displayName%", player.getDisplayName())
				.replace("%playerName%", player.getName())
				.replace("%name%", event.getDamager().getMetadata("ZombieName").get(0).asString())
				.replace("%time%", String.valueOf(Main.getInstance().getConfig().getDouble("Revive.Time"))));
	}


}
