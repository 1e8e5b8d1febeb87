/*
 * Lets a player who is alive in a game unlock the door at a right-clicked block, with a 300 ms
 * per-player cooldown between attempts. On success the player gets a short speed boost, a sound
 * plays and the whole game is told; on failure only that player hears the not-enough-gold message
 * and sound.
 */
package Handlers;

import Zombies.GameArena;
import Zombies.Main;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class DoorHandler implements Listener
{
	/**
	 * Maps each player to the time in milliseconds until which clicks are ignored; an entry is
	 * removed only when a later click finds it expired.
	 */
	private Map<Player, Long> doorCoolDown;


	public DoorHandler()
	{
		this.doorCoolDown = new HashMap<Player, Long>();
	}


	@EventHandler(priority = EventPriority.LOWEST)
	public void unlockDoor(final PlayerInteractEvent event)
	{
		if (event.getClickedBlock() == null)
			return;

		if (event.getAction() != Action.RIGHT_CLICK_BLOCK)
			return;
		final Player player = event.getPlayer();

		GameArena game = Main.getInstance().getConfiguration().getGameArena(player);

		if (game == null)
			return;

		// Should not be able to open doors without being alive.
		if (!game.isAlive(player))
			return;

		// A click exactly at the deadline is still ignored: a click at t=1000 sets 1300, a click
		// at 1300 is dropped, and one at 1301 goes through.
		if (doorCoolDown.containsKey(player))
			if (System.currentTimeMillis() <= doorCoolDown.get(player))
				return;
			else
				doorCoolDown.remove(player);

		// The cooldown starts before the door lookup, so any right-click on a block, door or not,
		// starts it.
		doorCoolDown.put(player, System.currentTimeMillis() + 300);

		String doorId = game.getDoor(player, event.getClickedBlock().getLocation());

		if (doorId != null)
		{
			// The held item is denied its own use on the door, whether or not the unlock succeeds.
			event.setUseItemInHand(Event.Result.DENY);

			// A false result is always reported as not enough gold.
			if (game.unlockDoor(player, doorId))
			{
				if (!player.hasPotionEffect(PotionEffectType.SPEED))
					player.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 100, 0, true, false));

				// Sound.valueOf throws if the configured name is not a Sound constant.
				player.playSound(
						player.getEyeLocation(),
						Sound.valueOf(Main.getInstance().getConfiguration().getSound("DoorOpen")),
						1,
						Main.getInstance().getConfiguration().convertDouble("SoundPitch.DoorOpen"));

				// Underscores in the door's display name are shown as spaces.
				game.sendMessage(Main.getInstance().getConfiguration().getMessage("OpenDoor").replace("%displayName%", player.getDisplayName()).replace("%playerName%", player.getName()).replace("%doorName%", game.getFakeName(doorId).replace("_", " ")));
			}
			else
			{
				player.sendMessage(Main.getInstance().getConfiguration().getMessage("NotEnoughGold"));

				player.playSound(
						player.getEyeLocation(),
						Sound.valueOf(Main.getInstance().getConfiguration().getSound("NotEnoughGold")),
						1,
						Main.getInstance().getConfiguration().convertDouble("SoundPitch.NotEnoughGold"));
			}
		}
	}


}
