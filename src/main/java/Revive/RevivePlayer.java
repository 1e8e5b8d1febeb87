/*
 * Shows a knocked-down player as a fake lying body and runs the two countdowns that end in either
 * revival or death. sendStatus has to run first: it records the player, sends version-specific
 * spawn, bed (or metadata) and move packets through reflection, hides the real player, seats them
 * on an invisible armor stand, spawns a hologram and only then sets active. Afterwards the caller
 * drives setReviveTime with the remaining death countdown and setSneakTime with a reviver's
 * remaining sneak time. Each call re-renders the hologram, and reaching zero ends in death or in
 * resetStatus respectively. setSneakTime, setReviveTime and the resetStatus methods return at once
 * when the player has no game arena.
 */
package Revive;

import ActionBarAPI.ActionBar;

import Events.ArenaPlayerReviveDeathEvent;
import Events.ArenaPlayerReviveFinishEvent;
import Events.ArenaPlayerReviveStartEvent;
import Events.ArenaPlayerReviveStopEvent;

import TorbeDor.Hologram;

import TitleAPI.Title;

import static Utils.Reflection.getCraftClass;
import static Utils.Reflection.getMethod;
import static Utils.Reflection.getNMSClass;
import static Utils.Reflection.getValue;
import static Utils.Reflection.setValue;

import Zombies.GameArena;
import Zombies.Main;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.metadata.MetadataValue;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scheduler.BukkitRunnable;

public class RevivePlayer {

    /**
     * Reflection handles resolved by the first constructor call and shared by every instance;
     * which packet classes and constructors are chosen depends on versionId.
     */
    private static Class<?> packet;
    private static Method getHandle;
    private static Method getDataWatcher;
    private static Constructor<?> constructBlockPosition, constructEntityDestroyPacket, constructNamedEntitySpawnPacket,
            constructBedPacket, constructRelEntityMovePacket;

    /**
     * Set after the first lookup attempt even when it threw, so a failed lookup is not retried and
     * any handle not reached stays null.
     */
    private static boolean invoked;

    /**
     * Negative id for the fake body, reused by every spawn, bed, move and destroy packet so the
     * body can later be removed from each viewer.
     */
    private int entityId;
    private Player player;
    private Player reviver;
    /**
     * Point one block above the ground under the player, where the body, fake bed, hologram and
     * armor stand are placed.
     */
    private Location location;
    /**
     * Exact spot where the player was knocked down; they are teleported back here on revival or
     * death.
     */
    private Location respawnLocation;
    private Hologram hologram;
    private double reviveTime;
    /**
     * Configured sneak time, kept so the sneak countdown can be restarted; sneakTime holds the
     * reviver's remaining time.
     */
    private final double defaultSneakTime;
    private double sneakTime;
    /**
     * Taken from the last damager's ZombieName metadata; stays null when there was no damager,
     * which selects the ReviveDeadUnknown message.
     */
    private String entityName;
    /**
     * Configured hologram lines still holding the %time% placeholder, re-rendered on every
     * countdown update.
     */
    private List<String> hologramStringList;
    /**
     * True from the end of sendStatus until death or reset; the countdown methods do nothing while
     * it is false.
     */
    private boolean active;
    private ArmorStand invisibleArmorStand;

    private final DecimalFormat decimalFormat;

    /**
     * Whether a reviver is sneaking, i.e. whether the revive title is showing and a start event
     * fired without a matching stop yet.
     */
    private boolean sneaking;

    private final Title title;
    private final ActionBar actionBar;

    // Minor version number, e.g. 8 for 1.8.8
    private static final int versionId;
        static {
            // A version such as "1.8.8-R0.1-SNAPSHOT" gives "1.8.8", then "1#8#8" splits into [1,
            // 8, 8]. The dots are replaced first because String.split takes a regex in which a
            // bare dot matches any character.
            String[] split = Bukkit.getBukkitVersion().split("-");
            String[] versionParts = split[0].replace(".", "#").split("#");
            versionId = Integer.parseInt(versionParts[1]);
    }

    public RevivePlayer() {
        this.decimalFormat = new DecimalFormat("0.0");

        // Only the first constructed instance resolves the reflection handles; later instances
        // reuse them.
        if (!invoked) {
            try {
                Class<?> craftPlayer = getCraftClass("entity.CraftPlayer");
                Class<?> entityHuman = getNMSClass("EntityHuman");
                Class<?> packetDestroy = getNMSClass("PacketPlayOutEntityDestroy");
                Class<?> packetSpawn = getNMSClass("PacketPlayOutNamedEntitySpawn");
                // From minor version 14 the entity metadata packet takes the place of the bed
                // packet.
                Class<?> packetBed = getNMSClass(versionId >= 14 ? "PacketPlayOutEntityMetadata" : "PacketPlayOutBed");
                Class<?> packetRel = getNMSClass("PacketPlayOutEntity$PacketPlayOutRelEntityMove");
                packet = getNMSClass("Packet");
                Class<?> blockPos = getNMSClass("BlockPosition");

                constructEntityDestroyPacket = packetDestroy.getConstructor(int[].class);
                constructNamedEntitySpawnPacket = packetSpawn.getConstructor(entityHuman);
                // The 1.14+ metadata packet is built from an entity id, a data watcher and a flag;
                // the older bed packet is built empty and its fields are filled in when sent.
                constructBedPacket = versionId >= 14 ? packetBed.getConstructor(int.class, getNMSClass("DataWatcher"), boolean.class) : packetBed.getConstructor();
                constructBlockPosition = blockPos.getConstructor(int.class, int.class, int.class);
                // The relative-move constructor's coordinate type depends on the version: byte up
                // to 8, long for 9 to 13 and short from 14.
                constructRelEntityMovePacket = versionId > 8 ? versionId >= 14 ? packetRel.getConstructor(int.class, short.class, short.class, short.class, boolean.class) : packetRel.getConstructor(int.class, long.class, long.class, long.class, boolean.class) : packetRel.getConstructor(int.class, byte.class, byte.class, byte.class, boolean.class);

                getHandle = craftPlayer.getDeclaredMethod("getHandle");
                getDataWatcher = getNMSClass("Entity").getDeclaredMethod("getDataWatcher");
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            invoked = true;
        }

        this.title = new Title();
        this.actionBar = new ActionBar();

        // Read once per instance; defaultSneakTime keeps this value so setReviveTime can restart
        // the sneak countdown.
        this.sneakTime = Main.getInstance().getConfig().getDouble("Revive.SneakTime");
        this.defaultSneakTime = sneakTime;
    }

    public Player getPlayer() {
        return player;
    }

    public ArmorStand getInvisibleArmorStand() {
        return invisibleArmorStand;
    }

    /**
     * Called with the reviver's remaining sneak time. The first call of a sneak shows the revive
     * title for 100 ticks, records the reviver and fires the start event. Every call re-renders
     * the hologram, and at zero or below the revive completes.
     */
    public void setSneakTime(Player reviver, double sneakTime) {
        if (Main.getInstance().getConfiguration().getGameArena(player) == null)
            return;

        if (!active)
            return;

        if (!isSneaking()) {
            title.setTitle(Main.getInstance().getConfiguration().getMessage("ReviveTitle"));
            title.setFadeIn(5);
            title.setStay(100);
            title.setFadeOut(5);
            title.sendTimes(java.util.Arrays.asList(player));
            title.sendTitle(java.util.Arrays.asList(player));
            setSneaking(true);
            this.reviver = reviver;

            ArenaPlayerReviveStartEvent e = new ArenaPlayerReviveStartEvent(player, reviver, Main.getInstance().getConfiguration().getGameArena(player));
            Bukkit.getPluginManager().callEvent(e);
        }

        this.sneakTime = sneakTime;
        // Hologram lines are addressed from index 1, while cleanLines receives the same rendered
        // text for the hologram's stored lines.
        int i = 1;
        List<String> cleanLines = new ArrayList<>();
        for (String hologramString : hologramStringList) {
            // DecimalFormat follows the default locale, so a comma separator is turned into a dot:
            // 2.5 ends up as "2.5" whether it was formatted as "2,5" or "2.5".
            cleanLines.add(ChatColor.translateAlternateColorCodes('&', hologramString).replace("%time%", decimalFormat.format(sneakTime).replace(",", ".")));
            hologram.changeTexts(ChatColor.translateAlternateColorCodes('&', hologramString)
                            .replace("%time%", decimalFormat.format(sneakTime).replace(",", ".")), i);
            i++;
        }
        hologram.setCleanLines(cleanLines);

        if (sneakTime <= 0) {
            // resetStatus() also removes the player from the arena's revive list before the finish
            // event and message. Speed is then added only if the reviver has none, for 100 ticks
            // at amplifier 1, ambient and without particles.
            resetStatus();
            if (!reviver.hasPotionEffect(PotionEffectType.SPEED))
                reviver.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 100, 1, true, false));

            ArenaPlayerReviveFinishEvent e = new ArenaPlayerReviveFinishEvent(player, reviver, Main.getInstance().getConfiguration().getGameArena(player));
            Bukkit.getPluginManager().callEvent(e);

            Main.getInstance().getConfiguration().getGameArena(player).sendMessage(Main.getInstance().getConfiguration().getMessage("Revived")
                    .replace("%displayName%", reviver.getDisplayName())
                    .replace("%playerName%", reviver.getName())
                    .replace("%revivedDisplayName%", player.getDisplayName()));
        }
    }

    public double getSneakTime() {
        return sneakTime;
    }

    /**
     * Called with the remaining death countdown. Every call restores the sneak timer to its
     * default and, if a reviver was sneaking, cancels that revive with a title reset and a stop
     * event, so calling it while a reviver sneaks interrupts that revive.
     */
    public void setReviveTime(double reviveTime) {
        if (Main.getInstance().getConfiguration().getGameArena(player) == null)
            return;

        this.sneakTime = defaultSneakTime;

        if (isSneaking()) {
            title.sendReset(Collections.singletonList(player));
            setSneaking(false);

            ArenaPlayerReviveStopEvent e = new ArenaPlayerReviveStopEvent(player, reviver, Main.getInstance().getConfiguration().getGameArena(player));
            Bukkit.getPluginManager().callEvent(e);

            reviver = null;
        }

        // The sneak cancellation above runs even when inactive; only the countdown display and
        // death handling below need the active state.
        if (!active)
            return;

        this.reviveTime = reviveTime;

        int i = 1;
        List<String> cleanLines = new ArrayList<>();
        // The action bar shows only the death countdown, formatted like the hologram, e.g. "7.5".
        actionBar.setMessage(Main.getInstance().getConfiguration().getMessage("ReviveActionBar").replace("%time%", decimalFormat.format(reviveTime).replace(",", ".")));
        actionBar.send(player);
        for (String hologramString : hologramStringList) {
            cleanLines.add(ChatColor.translateAlternateColorCodes('&', hologramString).replace("%time%", decimalFormat.format(reviveTime).replace(",", ".")));
            hologram.changeTexts(ChatColor.translateAlternateColorCodes('&', hologramString)
                    .replace("%time%", decimalFormat.format(reviveTime).replace(",", ".")), i);
            i++;
        }
        hologram.setCleanLines(cleanLines);

        if (reviveTime <= 0) {
            // entityName chooses the message key; with no damager the Unknown variant is used and
            // %name% would receive the text "null".
            Main.getInstance().getConfiguration().getGameArena(player).sendMessage(Main.getInstance().getConfiguration().getMessage(entityName != null ? "ReviveDead" : "ReviveDeadUnknown")
                    .replace("%displayName%", player.getDisplayName())
                    .replace("%playerName%", player.getName())
                    .replace("%name%", String.valueOf(entityName)));
            // active is cleared first so that any later countdown call returns at the active
            // check.
            active = false;
            this.invisibleArmorStand.remove();
            player.teleport(respawnLocation);

            try {
                // The fake body is removed from every displayed player by destroying its negative
                // id.
                Object destroyPacket = constructEntityDestroyPacket.newInstance((Object) new int[]{entityId});
                for (Player viewer : Main.getInstance().getConfiguration().getGameArena(getPlayer()).getDisplayedPlayers()) {
                    Object playerHandle = getHandle.invoke(viewer);
                    Object connection = getValue(playerHandle, "playerConnection");
                    getMethod(connection, "sendPacket", packet).invoke(connection, destroyPacket);
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            hologram.destroy();

            // A separate Title instance is used, so the shared revive title's timings stay as set
            // in setSneakTime.
            Title title = new Title();
            title.setFadeIn(5);
            title.setStay(50);
            title.setFadeOut(5);
            title.setTitle(Main.getInstance().getConfiguration().getMessage("DeathTitle"));
            title.setSubTitle(Main.getInstance().getConfiguration().getMessage("DeathSubTitle"));
            title.sendTimes(java.util.Arrays.asList(player));
            title.sendTitle(java.util.Arrays.asList(player));
            title.sendSubTitle(java.util.Arrays.asList(player));

            ArenaPlayerReviveDeathEvent event = new ArenaPlayerReviveDeathEvent(player, Main.getInstance().getConfiguration().getGameArena(player));
            Bukkit.getPluginManager().callEvent(event);

            // The player is marked dead before leaving the arena's revive list.
            Main.getInstance().getConfiguration().getGameArena(player).setDead(player);
            Main.getInstance().getConfiguration().getGameArena(player).removeRevivePlayer(player, false);
        }
    }

    public double getReviveTime() {
        return reviveTime;
    }

    /**
     * Has to be called before the other methods: it stores the player and creates the fake body,
     * hologram and armor stand. The player is stored before the arena check, so without an arena
     * the instance stays inactive and the other methods return early.
     */
    public RevivePlayer sendStatus(Player player, Entity lastDamager) {
        if (lastDamager != null) {
            List<MetadataValue> metadata = lastDamager.getMetadata("ZombieName");
            this.entityName = metadata.get(0).asString();
        }
        this.player = player;

        if (Main.getInstance().getConfiguration().getGameArena(player) == null)
            return this;

        // location moves to one above the highest solid block below the player, or stays at the
        // current spot when none is found.
        this.respawnLocation = player.getLocation();
        this.location = getLocation(player, 1);
        if (this.location == null) {
            this.location = player.getLocation();
        }
        // A player with entity id 42 gets -1042; for any non-negative id the result is at most
        // -1000, so it never equals the real player's id.
        int id = this.entityId = -player.getEntityId() - 1000;

        try {
            Object handle = getHandle.invoke(player);
            // The spawn packet is built from the player's handle, then field a is overwritten with
            // the fake id.
            Object spawnPacket = constructNamedEntitySpawnPacket.newInstance(handle);

            setValue(spawnPacket, "a", id);

            Object bedPacket = null;
            if (versionId >= 14) {
                Object dataWatcher = getDataWatcher.invoke(handle);
                bedPacket = constructBedPacket.newInstance(id, dataWatcher, false);
            }
            else {
                bedPacket = constructBedPacket.newInstance();
                setValue(bedPacket, "a", id);
            }

            // Before 1.14 the bed packet's position field b points at y 0 under the body, where
            // the fake bed block is sent below.
            if (versionId < 14)
                setValue(bedPacket, "b", constructBlockPosition.newInstance(this.location.getBlockX(), 0, this.location.getBlockZ()));

            Object movePacket = null;
            // Exactly one of these three branches matches, and each inner ternary has a fixed
            // outcome: from 14 (short) -60.8 truncates to -60, for 9 to 13 (long) -60.8 is -60,
            // and up to 8 the offset is 0.
            if (versionId >= 14)
                movePacket = constructRelEntityMovePacket.newInstance(id, (short) 0, (short) (versionId > 8 ? -60.8 : 0.0), (short) 0, false);
            if (versionId > 8 && versionId < 14)
                movePacket = constructRelEntityMovePacket.newInstance(id, 0L, (long) (versionId > 8 ? -60.8 : 0.0), 0L, false);
            if (versionId <= 8)
                movePacket = constructRelEntityMovePacket.newInstance(id, (byte) 0, (byte) (versionId > 8 ? -60.8 : 0.0), (byte) 0, false);

            // The bed is faked at y 0 of the body's column; sendBlockChange changes only what the
            // viewer sees, not the world.
            Location l = location.clone();
            l.setY(0);
            for (Player viewer : Main.getInstance().getConfiguration().getGameArena(player).getDisplayedPlayers()) {
                // From 13 the bed block is resolved by its LEGACY_BED_BLOCK name; earlier versions
                // look up BED_BLOCK.
                viewer.sendBlockChange(l, versionId >= 13 ? Material.valueOf("LEGACY_BED_BLOCK") : Material.getMaterial("BED_BLOCK"), (byte) 0);
                Object playerHandle = getHandle.invoke(viewer);
                Object connection = getValue(playerHandle, "playerConnection");
                Method sendPacket = getMethod(connection, "sendPacket", packet);
                // Spawn is sent before bed and move so both later packets refer to an entity the
                // viewer already has.
                sendPacket.invoke(connection, spawnPacket);
                sendPacket.invoke(connection, bedPacket);
                sendPacket.invoke(connection, movePacket);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        // Hiding waits 10 ticks, after the body packets; the knocked-down player is never hidden
        // from themselves.
        new BukkitRunnable() {
            @Override
            public void run() {
                GameArena gameArena = Main.getInstance().getConfiguration().getGameArena(player);
                if (gameArena != null) {
                    for (Player displayedPlayer : gameArena.getDisplayedPlayers()) {
                        if (player.equals(displayedPlayer))
                            continue;
                        displayedPlayer.hidePlayer(player);
                    }
                }
            }
        }.runTaskLater(Main.getInstance(), 10L);

        // The first render shows Revive.Time through String.valueOf, e.g. 10.0 as "10.0", instead
        // of decimalFormat as in the countdown updates.
        List<String> cleanLines = new ArrayList<>();

        this.hologramStringList = Main.getInstance().getConfig().getStringList("Revive.Hologram");

        for (String hologramString : hologramStringList)
            cleanLines.add(ChatColor.translateAlternateColorCodes('&', hologramString)
                    .replace("%time%", String.valueOf(Main.getInstance().getConfig().getDouble("Revive.Time"))));

        Location holoLocation = this.location.clone();
        // The hologram floats 1.5 blocks above the body point.
        this.hologram = new Hologram(holoLocation.add(0, 1.5, 0));
        this.hologram.setCleanLines(cleanLines);
        this.hologram.spawn();

        // The armor stand half a block below the body point carries the player as passenger;
        // marker, invisible and no gravity keep it hidden and keep it from falling.
        this.invisibleArmorStand = this.location.getWorld().spawn(this.location.clone().add(0, -0.5, 0), ArmorStand.class);
        this.invisibleArmorStand.setMetadata("Unknown", new FixedMetadataValue(Main.getInstance(), "Unknown"));
        this.invisibleArmorStand.setMarker(true);
        this.invisibleArmorStand.setVisible(false);
        this.invisibleArmorStand.setGravity(false);
        this.invisibleArmorStand.setPassenger(player);

        player.getWorld().playSound(player.getLocation(), Sound.valueOf(Main.getInstance().getConfiguration().getSound("KnockedDown")), 1.0f,
                Main.getInstance().getConfiguration().convertDouble("SoundPitch.ReviveKnockedDown"));

        // active is set only after everything has been spawned, so countdown calls made earlier
        // return at the active check.
        this.reviveTime = Main.getInstance().getConfig().getDouble("Revive.Time");

        this.active = true;
        return this;
    }

    /**
     * Resends the fake body to one viewer using the stored entityId and location, so sendStatus
     * must have run first. It also schedules the same delayed hiding of the real player for all
     * displayed players.
     */
    public RevivePlayer sendUpdateStatus(Player viewer) {
        try {
            Object handle = getHandle.invoke(this.player);
            Object spawnPacket = constructNamedEntitySpawnPacket.newInstance(handle);

            setValue(spawnPacket, "a", entityId);

            Object bedPacket = null;
            if (versionId >= 14) {
                Object dataWatcher = getDataWatcher.invoke(handle);
                bedPacket = constructBedPacket.newInstance(entityId, dataWatcher, false);
            }
            else {
                bedPacket = constructBedPacket.newInstance();
                setValue(bedPacket, "a", entityId);
            }

            if (versionId < 14)
                setValue(bedPacket, "b", constructBlockPosition.newInstance(this.location.getBlockX(), 0, this.location.getBlockZ()));

            Object movePacket = null;
            if (versionId >= 14)
                movePacket = constructRelEntityMovePacket.newInstance(entityId, (short) 0, (short) (versionId > 8 ? -60.8 : 0.0), (short) 0, false);
            if (versionId > 8 && versionId < 14)
                movePacket = constructRelEntityMovePacket.newInstance(entityId, 0L, (long) (versionId > 8 ? -60.8 : 0.0), 0L, false);
            if (versionId <= 8)
                movePacket = constructRelEntityMovePacket.newInstance(entityId, (byte) 0, (byte) (versionId > 8 ? -60.8 : 0.0), (byte) 0, false);

            Location l = location.clone();
            l.setY(0);
            viewer.sendBlockChange(l, versionId >= 13 ? Material.LEGACY_BED_BLOCK : Material.getMaterial("BED_BLOCK"), (byte) 0);
            Object playerHandle = getHandle.invoke(viewer);
            Object connection = getValue(playerHandle, "playerConnection");
            Method sendPacket = getMethod(connection, "sendPacket", packet);
            sendPacket.invoke(connection, spawnPacket);
            sendPacket.invoke(connection, bedPacket);
            sendPacket.invoke(connection, movePacket);
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        new BukkitRunnable() {
            @Override
            public void run() {
                GameArena gameArena = Main.getInstance().getConfiguration().getGameArena(player);
                if (gameArena != null) {
                    for (Player displayedPlayer : gameArena.getDisplayedPlayers()) {
                        if (player.equals(displayedPlayer))
                            continue;
                        displayedPlayer.hidePlayer(player);
                    }
                }
            }
        }.runTaskLater(Main.getInstance(), 10L);
        return this;
    }

    public RevivePlayer resetStatus() {
        return resetStatus(false);
    }

    /**
     * Undoes sendStatus: shows the real player again, removes invisibility, returns them to
     * respawnLocation, destroys the fake body and hologram and, unless skipArenaRemove is true,
     * removes them from the arena's revive list. The sneak title is cleared even when already
     * inactive.
     */
    public RevivePlayer resetStatus(boolean skipArenaRemove) {
        if (Main.getInstance().getConfiguration().getGameArena(player) == null)
            return this;

        if (isSneaking()) {
            title.sendReset(java.util.Arrays.asList(player));
            setSneaking(false);
        }

        if (!active)
            return this;

        this.invisibleArmorStand.remove();
        // active is cleared before the teardown, so a repeated call stops after the sneak reset.
        this.active = false;
        for (Player viewer : Main.getInstance().getConfiguration().getGameArena(player).getDisplayedPlayers()) {
            if (player.equals(viewer))
                continue;
            viewer.showPlayer(player);
        }
        player.removePotionEffect(PotionEffectType.INVISIBILITY);
        player.teleport(respawnLocation);

        try {
            Object destroyPacket = constructEntityDestroyPacket.newInstance((Object) new int[]{entityId});
            for (Player viewer : Main.getInstance().getConfiguration().getGameArena(getPlayer()).getDisplayedPlayers()) {
                Object playerHandle = getHandle.invoke(viewer);
                Object connection = getValue(playerHandle, "playerConnection");
                getMethod(connection, "sendPacket", packet).invoke(connection, destroyPacket);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        this.hologram.destroy();
        if (!skipArenaRemove)
            Main.getInstance().getConfiguration().getGameArena(player).removeRevivePlayer(player, false);
        return this;
    }

    /**
     * Removes the fake body for a single viewer only and changes no state; does nothing once
     * inactive.
     */
    public RevivePlayer resetStatus(Player viewer) {
        if (Main.getInstance().getConfiguration().getGameArena(player) == null)
            return this;

        if (active) {
            try {
                Object destroyPacket = constructEntityDestroyPacket.newInstance((Object) new int[]{entityId});
                Object playerHandle = getHandle.invoke(viewer);
                Object connection = getValue(playerHandle, "playerConnection");
                getMethod(connection, "sendPacket", packet).invoke(connection, destroyPacket);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
        return this;
    }

    public boolean isSneaking() {
        return sneaking;
    }

    public RevivePlayer setSneaking(boolean sneaking) {
        this.sneaking = sneaking;
        return this;
    }

    public Location getLocation() {
        return location;
    }

    public Hologram getHologram() {
        return hologram;
    }

    // Finds the highest solid block below the player and returns a location offY above it
    private Location getLocation(Player p, int offY) {
        // With the player at y 70 over air down to a solid block at 64, the scan stops at 64 and
        // returns y 65 for offY 1. The result is null when the player is below y 0 or no solid
        // block exists down to y 0.
        Location loc = p.getLocation();
        Location loc2;

        if (loc.getBlockY() < 0)
            return null;

        for (int y = loc.getBlockY(); y >= 0; y--) {
            loc2 = new Location(loc.getWorld(), loc.getX(), y, loc.getZ());
            if (loc2.getWorld().getBlockAt(loc2).getType().isSolid()) {
                return new Location(loc.getWorld(), loc.getX(), y + offY, loc.getZ());
            }
        }
        return null;
    }
}
