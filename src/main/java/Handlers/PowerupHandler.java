/*
 * Keeps, per arena, the time in milliseconds at which each activated powerup ends. Entries are
 * never removed: isActive just compares the stored end time with the clock, and activating again
 * overwrites it, restarting the full duration.
 */
package Handlers;

import Powerups.PowerupType;

import Zombies.GameArena;
import Zombies.Main;

import java.util.HashMap;
import java.util.Map;

/**
 * Powerups active in each arena, each until the end time its Powerups.<TYPE>.Duration gives.
 */
public class PowerupHandler
{
	private final Map<GameArena, Map<PowerupType, Long>> activePowerups = new HashMap<GameArena, Map<PowerupType, Long>>();


	public boolean isActive(GameArena arena, PowerupType type)
	{
		if (!activePowerups.containsKey(arena) || !activePowerups.get(arena).containsKey(type))
			return false;
		return System.currentTimeMillis() < activePowerups.get(arena).get(type);
	}


	public void activate(GameArena arena, PowerupType type)
	{
		if (!activePowerups.containsKey(arena))
			activePowerups.put(arena, new HashMap<PowerupType, Long>());
		// Example: a Duration of 30 gives now plus 30000 ms; a missing key reads as 0, so the
		// powerup is already over.
		activePowerups.get(arena).put(type, System.currentTimeMillis() + 1000L * Main.getInstance().getConfig().getInt("Powerups." + type.name() + ".Duration"));
	}


}
