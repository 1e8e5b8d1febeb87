/*
 * Shows a per-player boss bar on older servers by building an invisible ender dragon through
 * reflection and sending its spawn packet to that one player only. The constructor resolves every
 * constructor, method and field once; setBossBar creates a dragon on first use and caches it in
 * playerDragons, changeText moves and relabels the cached dragon, and removeBossBar sends a
 * destroy packet and drops the cache entry. If the lookups are skipped or fail, the handles stay
 * null and every later call ends in its catch block, which prints the stack trace.
 */
package BarAPI;

import Utils.Reflection;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

public class DefaultDragonBar
{
	private Constructor<?> constructSpawnEntityLiving;
	private Constructor<?> constructEntityDestroy;
	private Constructor<?> constructEnderDragon;
	private Class<?> entityClass;
	private Method setLocation;
	private Method setCustomName;
	private Method setHealth;
	private Method setInvisible;
	private Method getWorldHandle;
	private Method getPlayerHandle;
	private Field playerConnection;
	private Method sendPacket;
	private final Map<Player, Object> playerDragons = new HashMap<Player, Object>();


	public DefaultDragonBar()
	{
		// Takes the minor version from the Bukkit version string, e.g. "1.8.8-R0.1-SNAPSHOT"
		// becomes "1.8.8", then "1#8#8", then 8; the dots are swapped for '#' because split takes
		// a regex, where '.' would match any character.
		int minorVersion = Integer.parseInt(Bukkit.getBukkitVersion().split("-")[0].replace(".", "#").split("#")[1]);
		// Handles are resolved only for minor versions up to 8; on newer servers they all remain
		// null.
		if (minorVersion <= 8)
			try
			{
				constructEntityDestroy = Reflection.getNMSClass("PacketPlayOutEntityDestroy").getConstructor(new Class<?>[]{int[].class});
				constructSpawnEntityLiving = Reflection.getNMSClass("PacketPlayOutSpawnEntityLiving").getConstructor(new Class<?>[]{Reflection.getNMSClass("EntityLiving")});
				constructEnderDragon = Reflection.getNMSClass("EntityEnderDragon").getConstructor(new Class<?>[]{Reflection.getNMSClass("World")});
				entityClass = Reflection.getNMSClass("Entity");
				setLocation = Reflection.getNMSClass("EntityEnderDragon").getMethod("setLocation", new Class<?>[]{double.class, double.class, double.class, float.class, float.class});
				setCustomName = Reflection.getNMSClass("EntityEnderDragon").getMethod("setCustomName", new Class<?>[]{String.class});
				setHealth = Reflection.getNMSClass("EntityEnderDragon").getMethod("setHealth", new Class<?>[]{float.class});
				setInvisible = Reflection.getNMSClass("EntityEnderDragon").getMethod("setInvisible", new Class<?>[]{boolean.class});
				getWorldHandle = Reflection.getCraftClass("CraftWorld").getMethod("getHandle", new Class<?>[0]);
				getPlayerHandle = Reflection.getCraftClass("entity.CraftPlayer").getMethod("getHandle", new Class<?>[0]);
				playerConnection = Reflection.getNMSClass("EntityPlayer").getDeclaredField("playerConnection");
				sendPacket = Reflection.getNMSClass("PlayerConnection").getMethod("sendPacket", new Class<?>[]{Reflection.getNMSClass("Packet")});
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
	}


	/**
	 * Returns the cached dragon for the player, or builds one in the player's current world and
	 * caches it; building alone sends nothing to the client.
	 */
	private Object getEnderDragon(Player player) throws Exception
	{
		if (playerDragons.containsKey(player))
			return playerDragons.get(player);

		Object worldHandle = this.getWorldHandle.invoke(player.getWorld());
		Object enderDragon = this.constructEnderDragon.newInstance(worldHandle);
		playerDragons.put(player, enderDragon);
		return enderDragon;
	}


	public void changeText(Player player, String message, float percent)
	{
		// Scales a 0-to-1 fraction to dragon health, so 0.5 becomes 100.
		float health = percent * 200.0F;
		// Only updates players who already have a dragon; for anyone else this is a no-op, so
		// setBossBar must be used first.
		if (!playerDragons.containsKey(player))
			return;
		try
		{
			Object enderDragon = getEnderDragon(player);
			// Keeps the dragon 50 blocks ahead of where the player is looking, so it moves as the
			// player turns.
			this.setLocation.invoke(enderDragon, getPlayerLocation(player).getX(), getPlayerLocation(player).getY(), getPlayerLocation(player).getZ(), 0.0F, 0.0F);
			this.setCustomName.invoke(enderDragon, ChatColor.translateAlternateColorCodes('&', message));
			this.setHealth.invoke(enderDragon, health);
			this.setInvisible.invoke(enderDragon, true);

			// Each update resends a full spawn packet for the same dragon rather than a separate
			// update packet.
			Object spawnPacket = this.constructSpawnEntityLiving.newInstance(enderDragon);

			Object playerHandle = this.getPlayerHandle.invoke(player);
			Object connection = this.playerConnection.get(playerHandle);
			this.sendPacket.invoke(connection, spawnPacket);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}


	/**
	 * Expects health as a 0-to-1 fraction; when a dragon already exists, the raw fraction goes to
	 * changeText, which does its own scaling.
	 */
	public void setBossBar(Player player, String line, float health)
	{
		if (playerDragons.containsKey(player))
		{
			changeText(player, line, health);
			return;
		}

		// Same scaling as in changeText, e.g. 0.25 becomes 50.
		health *= 200.0F;
		try
		{
			Object enderDragon = getEnderDragon(player);
			this.setLocation.invoke(enderDragon, getPlayerLocation(player).getX(), getPlayerLocation(player).getY(), getPlayerLocation(player).getZ(), 0.0F, 0.0F);

			this.setCustomName.invoke(enderDragon, ChatColor.translateAlternateColorCodes('&', line));
			this.setHealth.invoke(enderDragon, health);
			this.setInvisible.invoke(enderDragon, true);

			Object spawnPacket = this.constructSpawnEntityLiving.newInstance(enderDragon);

			Object playerHandle = this.getPlayerHandle.invoke(player);
			Object connection = this.playerConnection.get(playerHandle);
			this.sendPacket.invoke(connection, spawnPacket);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}


	/**
	 * Hides the bar by sending the player a destroy packet for the dragon's entity id; the cache
	 * entry is dropped even if this fails, so the next setBossBar builds a fresh dragon.
	 */
	public void removeBossBar(Player player)
	{
		if (playerDragons.containsKey(player))
			try
			{
				Object enderDragon = getEnderDragon(player);

				// The entity id for the destroy packet comes from the dragon's Bukkit wrapper,
				// which is looked up by reflection on the base entity class.
				Entity dragon = (Entity) this.entityClass.getDeclaredMethod("getBukkitEntity", new Class<?>[0]).invoke(enderDragon, new Object[0]);
				Object destroyPacket = this.constructEntityDestroy.newInstance(new Object[]{new int[]{dragon.getEntityId()}});

				Object playerHandle = this.getPlayerHandle.invoke(player);
				Object connection = this.playerConnection.get(playerHandle);
				this.sendPacket.invoke(connection, destroyPacket);

				dragon.remove();
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}

		playerDragons.remove(player);
	}


	@SuppressWarnings("unused")
	private int getCardinalDirection(Player player)
	{
		double rotation = (player.getLocation().getYaw() - 180.0F) % 360.0F;
		if (rotation < 0.0D)
			rotation += 360.0D;
		if ((0.0D <= rotation) && (rotation < 22.5D))
			return 1;
		if ((22.5D <= rotation) && (rotation < 67.5D))
			return 5;
		if ((67.5D <= rotation) && (rotation < 112.5D))
			return 2;
		if ((112.5D <= rotation) && (rotation < 157.5D))
			return 6;
		if ((157.5D <= rotation) && (rotation < 202.5D))
			return 3;
		if ((202.5D <= rotation) && (rotation < 247.5D))
			return 7;
		if ((247.5D <= rotation) && (rotation < 292.5D))
			return 4;
		if ((292.5D <= rotation) && (rotation < 337.5D))
			return 8;
		if ((337.5D <= rotation) && (rotation < 360.0D))
			return 1;
		return 0;
	}


	/**
	 * Offsets the player's position by the horizontal part of the view direction times 50. The
	 * vector is not normalised after Y is zeroed, so looking 60 degrees up gives 0.5 times 50, or
	 * 25 blocks, and looking straight up gives no offset.
	 */
	private Location getPlayerLocation(Player player)
	{
		Location location = player.getLocation();
		location = location.add(player.getLocation().getDirection().setY(0).multiply(50));
		return location;
	}
}
