/*
 * Tracks per-player perk state in two maps: activePerks maps each perk type a player has to its
 * held-item slot, and perkSlots lists the slots set aside for perks. Inner maps and lists are
 * created on first add. clearPerks drops the active perks and re-locks the player's perk holograms
 * but leaves perkSlots untouched.
 */
package Handlers;

import TorbeDor.PerkHologram;

import Perks.PerkType;

import Zombies.Main;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

public class PerkHandler implements Listener
{
	private Map<Player, Map<PerkType, Integer>> activePerks; // Perks unlocked this game
	private Map<Player, java.util.List<java.lang.Integer>> perkSlots; // Slots those perks are in


	public PerkHandler()
	{
		this.activePerks = new HashMap<Player, Map<PerkType, Integer>>();
		this.perkSlots = new HashMap<Player, java.util.List<Integer>>();
	}


	/**
	 * Looks up by slot with a linear scan of the player's perk map values.
	 */
	public boolean hasPerk(Player player, int slot)
	{
		if (!activePerks.containsKey(player))
			return false;
		return activePerks.get(player).containsValue(slot);
	}


	public boolean hasPerk(Player player, PerkType perk)
	{
		if (!activePerks.containsKey(player))
			return false;
		return activePerks.get(player).containsKey(perk);
	}


	/**
	 * Adding a perk that already exists overwrites its slot; nothing stops two perks from sharing
	 * one slot.
	 */
	public void addActivePerkSlot(Player player, PerkType perk, int slot)
	{
		Map<PerkType, Integer> playerActivePerks = new HashMap<PerkType, Integer>();
		if (activePerks.containsKey(player))
			playerActivePerks = activePerks.get(player);
		playerActivePerks.put(perk, slot);
		activePerks.put(player, playerActivePerks);
	}


	public void clearPerks(Player player)
	{
		if (!activePerks.containsKey(player))
			return;

		// Holograms are reset only while the player is still in an arena; the perks are removed
		// either way.
		if (Main.getInstance().getConfiguration().getGameArena(player) != null)
			for (PerkHologram perkHologram : Main.getInstance().getConfiguration().getGameArena(player).getPerkHolograms(player))
				perkHologram.setUnlocked(false);

		activePerks.remove(player);
	}


	/**
	 * Slots are appended without a duplicate check.
	 */
	public void addPerkSlot(Player player, int slot)
	{
		List<Integer> slots = new ArrayList<Integer>();
		if (perkSlots.containsKey(player))
			slots = perkSlots.get(player);
		slots.add(slot);
		perkSlots.put(player, slots);
	}


	/**
	 * Returns the stored list itself, so changes to it change the handler's state; a player with
	 * no slots gets a new empty list that is not stored.
	 */
	public List<Integer> getPerkSlots(Player player)
	{
		List<Integer> slots = new ArrayList<Integer>();
		if (perkSlots.containsKey(player))
			slots = perkSlots.get(player);
		return slots;
	}


	public boolean isPerkSlot(Player player)
	{
		int slot = player.getInventory().getHeldItemSlot();
		if (perkSlots.containsKey(player))
			if (perkSlots.get(player).contains(slot))
				return true;
		return false;
	}


	/**
	 * Removes the perk only from activePerks; its slot stays in perkSlots.
	 */
	public void unloadPerk(Player player, PerkType perk)
	{
		if (perk == null)
			return;
		if (activePerks.containsKey(player))
			if (activePerks.get(player).containsKey(perk))
				activePerks.get(player).remove(perk);
	}


}
