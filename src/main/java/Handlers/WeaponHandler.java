/*
 * Drives gun play for players inside a game arena: right-clicks fire a weapon, left-clicks reload
 * it, and projectile and damage events settle rocket hits. Per-player state sits in nested maps
 * keyed by player and then by weapon name: reserve ammo, active reloads, fire-rate waits,
 * cooldowns and the inventory slots registered as holding weapons. Three repeating tasks started
 * in the constructor poll the reload, fire-rate and cooldown maps, update the action bar,
 * durability bar and experience bar, and drop an entry once its deadline passes or its slot no
 * longer holds the saved stack. The clip is the item stack's amount while the reserve lives in the
 * ammo map, so shots are refused as out of ammo until loadWeaponAmmo has stored a reserve for that
 * weapon. Hits pay the shooter gold in proportion to damage, or a flat insta-kill amount.
 */
package Handlers;

import ActionBarAPI.ActionBar;

import ParticleAPI.EnumParticle;
import ParticleAPI.Particle;

import Perks.PerkType;

import Powerups.PowerupType;

import Utils.LocationUtils;

import Weapons.Weapon;
import Weapons.WeaponAmmo;
import Weapons.WeaponBlocks;
import Weapons.WeaponCooldown;
import Weapons.WeaponFireRate;
import Weapons.WeaponReload;

import Zombies.GameArena;
import Zombies.Main;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Creature;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Explosive;
import org.bukkit.entity.Fireball;
import org.bukkit.entity.Guardian;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerItemHeldEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scheduler.BukkitRunnable;

public class WeaponHandler implements Listener {

    /**
     * Active reloads per player, keyed by weapon name; filled by reload and drained by the second
     * constructor task and by unloadWeapon. Keying by name means two copies of one weapon share
     * one entry.
     */
    private final Map<Player, Map<String, WeaponReload>> reloadingWeapon = new HashMap<>();
    /**
     * Timed cooldowns started by cooldown, which only a left-click with ThePuncher reaches, and
     * cleared by the first constructor task; isCooldown is the public query.
     */
    private final Map<Player, Map<String, WeaponCooldown>> cooldownWeapon = new HashMap<>();
    /**
     * Pending waits before the weapon may fire again, set by loadFireRate after a shot that leaves
     * reserve ammo; isFireRate blocks right-clicks while an entry exists.
     */
    private final Map<Player, Map<String, WeaponFireRate>> fireRateCooldown = new HashMap<>();

    /**
     * Reserve ammo outside the clip, one WeaponAmmo per weapon name. Only weapons whose clip ammo
     * is above zero get an entry, so getWeaponAmmo answers 0 for the rest.
     */
    private final Map<Player, Map<String, WeaponAmmo>> weaponAmmo = new HashMap<>();
    /**
     * Inventory slots registered as holding weapons; getWeapons and hasWeapon read only these
     * slots rather than scanning the whole inventory.
     */
    private final Map<Player, List<Integer>> weaponSlots = new HashMap<>();

    /**
     * Takes the minor part of the server version: a Bukkit version such as 1.12.2-R0.1-SNAPSHOT
     * splits on the dash to 1.12.2, the dots become # because split takes a regex in which a plain
     * dot matches any character, and index 1 gives 12. Both getEntities overloads use it to pick
     * an entity search.
     */
    private static int versionId = Integer.parseInt(Bukkit.getBukkitVersion().split("-")[0].replace(".", "#").split("#")[1]);

    /**
     * The constructor only schedules the three polling tasks and keeps no handle to them, so
     * nothing in this class stops them.
     */
    public WeaponHandler() {

        /*
        Ticks active weapon cooldowns and shows the cooldown action bar
         */
        new BukkitRunnable() {
            // One ActionBar is reused for every player this task messages.
            final ActionBar actionBar = new ActionBar();
            @Override
            public void run() {

                // Iterating over copies of the key sets lets entries be removed mid-loop without a
                // ConcurrentModificationException from the HashMaps.
                for(Player player: new ArrayList<>(cooldownWeapon.keySet())) {

                    Map<String, WeaponCooldown> weaponCooldownMap = cooldownWeapon.get(player);

                    for(String weaponName: new ArrayList<>(weaponCooldownMap.keySet())) {
                        WeaponCooldown weaponC = weaponCooldownMap.get(weaponName);

                        ItemStack itemStack = player.getInventory().getItem(weaponC.getWeaponSlot());

                        // An entry lives only while the slot it was started on still holds an
                        // equal stack; moving, dropping or otherwise changing the item ends the
                        // cooldown through the else branch.
                        if(weaponC.getSavedItemStack().equals(itemStack)) {

                            // getTime is an absolute epoch-millisecond deadline set by cooldown,
                            // so expiry is a direct comparison with the clock. The action bar is
                            // still sent on the run in which the entry is removed.
                            if(System.currentTimeMillis() >= weaponC.getTime()) {
                                weaponCooldownMap.remove(weaponName);
                                cooldownWeapon.put(player, weaponCooldownMap);

                            }

                            weaponC.setSavedItemStack(itemStack);
                            player.getInventory().setItem(weaponC.getWeaponSlot(), itemStack);

                            // Sent on every run, once per tracked weapon, for as long as the
                            // player has any cooldown entry.
                            actionBar.setMessage(Main.getInstance().getConfiguration().getMessage("WeaponCooldownInformation"));

                            actionBar.send(player);

                        } else {
                            weaponCooldownMap.remove(weaponName);
                            cooldownWeapon.put(player, weaponCooldownMap);
                        }
                    }
                }
            }
        }.runTaskTimer(Main.getInstance(), 0, 0);

        /*
        Ticks active reloads, lowering the durability bar and refilling the clip when done
         */
        new BukkitRunnable() {
            final ActionBar actionBar = new ActionBar();
            @Override
            public void run() {

                for(Player player: new ArrayList<>(reloadingWeapon.keySet())) {

                    Map<String, WeaponReload> weaponReloadMap = reloadingWeapon.get(player);

                    for(String weaponName: new ArrayList<>(weaponReloadMap.keySet())) {
                        WeaponReload weaponR = weaponReloadMap.get(weaponName);

                        Weapon weaponObject = weaponR.getWeapon();

                        // The step was computed once in reload from the item's maximum durability
                        // and the reload time; see reload for the arithmetic.
                        int durabilityStep = weaponR.getDurabilityStep();

                        ItemStack itemStack = player.getInventory().getItem(weaponR.getWeaponSlot());

                        // Same guard as the cooldown task: a changed or moved stack ends the
                        // reload without refilling the clip.
                        if(weaponR.getSavedItemStack().equals(itemStack)) {

                            // Durability drops by one step per run and is clamped at 0, since a
                            // step can be larger than what is left.
                            int newDurability = itemStack.getDurability() - durabilityStep;

                            if(newDurability < 0) {
                                newDurability = 0;
                            }

                            // Once the deadline passes the clip is refilled by setting the stack
                            // amount to the full clip size, ultimate or normal, and durability is
                            // forced to 0 however far the stepping got. The reserve in weaponAmmo
                            // is not touched here; shots subtract from it one at a time.
                            if(System.currentTimeMillis() >= weaponR.getTime()) {
                                weaponReloadMap.remove(weaponName);
                                reloadingWeapon.put(player, weaponReloadMap);

                                if(weaponObject.isUltimate()) {
                                    itemStack.setAmount(weaponObject.getUltimateClipAmmo());
                                } else {
                                    itemStack.setAmount(weaponObject.getClipAmmo());
                                }

                                newDurability = 0;
                            }


                            itemStack.setDurability((short) newDurability);

                            // Re-saving the stack after its amount and durability change keeps the
                            // next run's equality check matched against what was just written to
                            // the slot.
                            weaponR.setSavedItemStack(itemStack);
                            player.getInventory().setItem(weaponR.getWeaponSlot(), itemStack);

                            actionBar.setMessage(Main.getInstance().getConfiguration().getMessage("WeaponReloadInformation"));

                            actionBar.send(player);

                        } else {
                            weaponReloadMap.remove(weaponName);
                            reloadingWeapon.put(player, weaponReloadMap);
                        }
                    }
                }
            }
        }.runTaskTimer(Main.getInstance(), 0, 0);

        /*
        Ticks fire rate cooldowns and shows the progress in the exp bar
         */
        new BukkitRunnable() {
            @Override
            public void run() {

                for(Player player: new ArrayList<>(fireRateCooldown.keySet())) {

                    Map<String, WeaponFireRate> weaponFireRateMap = fireRateCooldown.get(player);

                    for(String weaponName: new ArrayList<>(weaponFireRateMap.keySet())) {
                        WeaponFireRate fireRate = weaponFireRateMap.get(weaponName);

                        Weapon weaponObject = fireRate.getWeapon();

                        ItemStack itemStack = player.getInventory().getItem(fireRate.getWeaponSlot());

                        // A changed stack in the slot ends the wait early, clearing the entry
                        // without touching the experience bar.
                        if(fireRate.getItemStack().equals(itemStack)) {

                            if(System.currentTimeMillis() >= fireRate.getTime()) {

                                // The experience bar is drawn only when the tracked slot is the
                                // held slot, so a wait on another slot leaves the bar alone; a
                                // full bar means ready to fire.
                                if(fireRate.getWeaponSlot() == player.getInventory().getHeldItemSlot()) {
                                    player.setExp(1);
                                }

                                weaponFireRateMap.remove(weaponName);
                                fireRateCooldown.put(player, weaponFireRateMap);

                            } else {

                                // timeLeft is in milliseconds, while the configured fire rate is
                                // in seconds.
                                long timeLeft = (fireRate.getTime() - System.currentTimeMillis());


                                if(fireRate.getWeaponSlot() == player.getInventory().getHeldItemSlot()) {

                                    // The expression reduces to 1 - timeLeft / (fireRate * 1000),
                                    // so the bar fills from empty to full as the wait runs out.
                                    // Example: a 0.5 second fire rate with 250 ms left gives 1 -
                                    // 250 / 500 = 0.5. The clamp below only matters when timeLeft
                                    // exceeds the whole wait.
                                    float progress = 1F - ((1F/((float) (weaponObject.isUltimate() ? weaponObject.getUltimateFireRate() : weaponObject.getFireRate()) / timeLeft)) / 1000F);

                                    if(progress < 0F) {
                                        progress = 0F;
                                    }

                                    player.setExp(progress);
                                }
                            }

                        } else {
                            weaponFireRateMap.remove(weaponName);
                            fireRateCooldown.put(player, weaponFireRateMap);
                        }
                    }
                }
            }
        }.runTaskTimer(Main.getInstance(), 0, 0);
    }

    /*
    Cancel explosions effects damage
     */

    @EventHandler
    public void damageExplosion(EntityDamageByEntityEvent event) {

        // The rocket fireball launched in shoot carries WeaponExplosion metadata, so its blast
        // deals no direct damage to any entity; rocketImpact applies the weapon's damage itself.
        if(event.getDamager() instanceof Explosive && event.getDamager().hasMetadata("WeaponExplosion")) {
            event.setCancelled(true);
        }
    }

    /*
    Custom Damaging & Explosions and putting gold effect for rocket launchers!
     */
    @SuppressWarnings("all")
    @EventHandler
    public void rocketImpact(ProjectileHitEvent event) {

        // Only projectiles shot by a player are handled; anything else returns before any damage
        // or gold.
        Object shooter = event.getEntity().getShooter();

        if(shooter == null) {
            return;
        }

        if(!(shooter instanceof Player)) {
            return;
        }

        Player player = (Player) shooter;

        // damage stays 0 unless a tagged entity is near the impact. It is then read from the
        // projectile's WeaponDamage metadata and raised by 25% with QUICK_FIRE, and it is the same
        // value for every entity hit.
        double damage = 0D;

        boolean dealtDamage = false;

        List<Entity> entityList = new ArrayList<>();

        // Entities within 2.5 of the impact point count as hit, but only those tagged Zombies and
        // only when the projectile carries WeaponDamage, so other player projectiles fall through
        // to the early return.
        for(Entity entity: getEntities(event.getEntity().getLocation(), 2.5D)) {

            if(entity.hasMetadata("Zombies") && event.getEntity().hasMetadata("WeaponDamage")) {

                damage = event.getEntity().getMetadata("WeaponDamage").get(0).asDouble();

                if(Main.getInstance().getPerkHandler().hasPerk(player, PerkType.QUICK_FIRE)) {
                    damage *= 1.25D;
                }

                // dealtDamage is set for any tagged entity but only Creatures are queued, so both
                // tests below are needed before the list is indexed.
                if(entity instanceof Creature) {
                    entityList.add(entity);
                }

                dealtDamage = true;
            }
        }

        if(!dealtDamage || entityList.isEmpty()) {
            return;
        }

        // Gold is worked out once, from the first queued entity only, and paid once however many
        // zombies the blast caught. That entity's Zombies metadata is its gold for full health:
        // with value 10, max health 20 and damage 8 the payout is 10 / 20 * 8 = 4. The min/max
        // pair keeps the rounded long inside int range before the cast.
        double goldPerHealth = entityList.get(0).getMetadata("Zombies").get(0).asDouble() / ((Creature)entityList.get(0)).getMaxHealth();
        int goldAmount = (int) Math.max(Math.min(Integer.MAX_VALUE, Math.round(goldPerHealth * damage)), Integer.MIN_VALUE);

        GameArena gameArena = Main.getInstance().getConfiguration().getGameArena(player);

        if(gameArena != null) {
            // With insta-kill active, the flat Gold.InstaKill amount from the arena's
            // configuration replaces the proportional payout.
            gameArena.addGold(player, Main.getInstance().getPowerupHandler().isActive(gameArena, PowerupType.INSTA_KILL) ? gameArena.getFileConfiguration().getInt("Gold.InstaKill") : goldAmount);
        }

        for(Entity entity: entityList) {

            // Under insta-kill, ordinary zombies take 500 damage, while those with BossHealth
            // metadata take only the normal weapon damage.
            if(Main.getInstance().getPowerupHandler().isActive(gameArena, PowerupType.INSTA_KILL)) {

                if(entity instanceof Creature) {

                    if(entity.hasMetadata("BossHealth")) {
                        ((Creature) entity).damage(damage, player);
                    } else {
                        ((Creature) entity).damage(500D, player);
                    }
                }

            } else {

                if(entity instanceof Creature) {
                    ((Creature) entity).damage(damage, player);
                }
            }
            // Zeroing vertical velocity after the hit cancels any upward knockback from the
            // damage.
            entity.setVelocity(entity.getVelocity().setY(0D));
        }
    }

    /**
     * Mirrors the newly selected slot on the HUD: the level shows the weapon's reserve ammo, and
     * the experience bar is full when ammo remains and empty when the reserve is gone. Non-weapon
     * items and empty slots blank both.
     */
    @SuppressWarnings("all")
    @EventHandler
    public void switchWeapons(PlayerItemHeldEvent event) {

        Player player = event.getPlayer();

        if (Main.getInstance().getConfiguration().getGameArena(player) == null) {
            return;
        }

        GameArena gameArena = Main.getInstance().getConfiguration().getGameArena(player);

        if (gameArena.hasPlayer(player)) {

            int weaponSlot = event.getNewSlot();

            ItemStack itemStack = player.getInventory().getItem(weaponSlot);

            if (itemStack != null) {

                Weapon weapon = Weapon.getWeapon(itemStack);

                if (weapon != null) {

                    player.setLevel(getWeaponAmmo(player, weapon));

                    // While this weapon has a fire-rate wait tied to the held slot, the fire-rate
                    // task draws the bar, so it is left alone here.
                    if (!isFireRateWeaponSlot(player, weapon)) {

                        if (isOutOfAmmo(player, weapon)) {
                            player.setExp(0f);

                        } else {
                            player.setExp(1f);

                        }

                    }

                } else {
                    player.setExp(0f);
                    player.setLevel(0);
                }

            } else {
                player.setExp(0f);
                player.setLevel(0);
            }
        }

    }

    /**
     * Runs at HIGHEST priority and honours a DENY on item use set by earlier handlers, so a denied
     * interaction never fires a gun.
     */
    @SuppressWarnings("all")
    @EventHandler(priority = EventPriority.HIGHEST)
    public void clickWeapon(PlayerInteractEvent event) {

        Player player = event.getPlayer();

        if(event.useItemInHand() == Event.Result.DENY) {
            return;
        }

        if (Main.getInstance().getConfiguration().getGameArena(player) == null) {
            return;
        }

        // Before the game starts, a right-click with a stack equal to the configured PracticeGun
        // item fires a lobby shot instead of a real one. A stack that is not equal falls through
        // to the in-game checks below.
        if(!Main.getInstance().getConfiguration().getGameArena(player).hasStarted() && (event.getAction() == Action.RIGHT_CLICK_AIR || event.getAction() == Action.RIGHT_CLICK_BLOCK)) {

            ItemStack itemStack = event.getItem();

            if(itemStack == null) {
                return;
            }

            // The configuration must hold a PracticeGun weapon, since the result is used without a
            // null check.
            Weapon practiceGun = Main.getInstance().getConfiguration().getWeapon("PracticeGun");

            if(practiceGun.getItemStack().equals(itemStack)) {
                lobbyShoot(player, practiceGun);
                return;
            }
        }

        if(Main.getInstance().getConfiguration().getGameArena(player).hasPlayer(player)) {

            ItemStack itemStack = event.getItem();

            if(itemStack == null) {
                return;
            }

            Weapon weapon = Weapon.getWeapon(itemStack);

            if(weapon == null) {
                return;
            }

            // Right-click fires. The checks run in order: ThePuncher never fires, then an active
            // reload, a pending fire-rate wait and an empty reserve each block the shot, the last
            // with a chat message.
            if((event.getAction() == Action.RIGHT_CLICK_AIR) || (event.getAction() == Action.RIGHT_CLICK_BLOCK)) {

                if(weapon.getWeaponName().equals("ThePuncher")) {
                    return;
                }

                if(isReloading(player, weapon)) {
                    return;
                }

                if(isFireRate(player, weapon)) {
                    return;
                }

                if(isOutOfAmmo(player, weapon)) {
                    player.sendMessage(Main.getInstance().getConfiguration().getMessage("OutOfAmmo"));
                    return;
                }

                shoot(player, itemStack, weapon);
            }

            // Left-click reloads, except for PracticeGun, which does nothing, and ThePuncher,
            // which starts its cooldown instead. A reload is refused while one runs or when the
            // reserve is empty, and reload itself also refuses a full clip.
            if((event.getAction() == Action.LEFT_CLICK_AIR) || (event.getAction() == Action.LEFT_CLICK_BLOCK)) {

                if(weapon.getWeaponName().equals("PracticeGun")) {
                    return;
                }

                if(weapon.getWeaponName().equals("ThePuncher")) {
                    cooldown(player, itemStack, weapon);
                    return;
                }

                if(isReloading(player, weapon)) {
                    return;
                }

                if(isOutOfAmmo(player, weapon)) {
                    player.sendMessage(Main.getInstance().getConfiguration().getMessage("OutOfAmmo"));
                    return;
                }

                reload(player, itemStack, weapon);
            }
        }
    }

    /**
     * True only when this weapon has a fire-rate entry and that entry was started from the slot
     * now held; a wait on any other slot returns false.
     */
    private boolean isFireRateWeaponSlot(Player player, Weapon weapon) {

        if(fireRateCooldown.containsKey(player)) {

            if(fireRateCooldown.get(player).containsKey(weapon.getWeaponName())) {
                return fireRateCooldown.get(player).get(weapon.getWeaponName()).getWeaponSlot() == player.getInventory().getHeldItemSlot();
            }
        }

        return false;
    }

    /**
     * Any pending fire-rate entry for the weapon name blocks firing, whichever slot it came from.
     */
    private boolean isFireRate(Player player, Weapon weapon) {

        if(fireRateCooldown.containsKey(player)) {
            return fireRateCooldown.get(player).containsKey(weapon.getWeaponName());
        }
        return false;
    }

    private boolean isReloading(Player player, Weapon weapon) {

        if(reloadingWeapon.containsKey(player)) {
            return reloadingWeapon.get(player).containsKey(weapon.getWeaponName());
        }

        return false;
    }

    public boolean isCooldown(Player player, Weapon weapon) {

        if(cooldownWeapon.containsKey(player)) {
            return cooldownWeapon.get(player).containsKey(weapon.getWeaponName());
        }

        return false;
    }

    /**
     * A missing entry counts as 0, so weapons never given ammo by loadWeaponAmmo always count as
     * out of ammo.
     */
    private boolean isOutOfAmmo(Player player, Weapon weapon) {

        return getWeaponAmmo(player, weapon) == 0;
    }

    public int getWeaponAmmo(Player player, Weapon weapon) {

        if(weaponAmmo.containsKey(player) && weaponAmmo.get(player).containsKey(weapon.getWeaponName())) {
            return weaponAmmo.get(player).get(weapon.getWeaponName()).getAmmo();
        }

        return 0;
    }

    /**
     * Stores a new reserve value and refreshes the level and experience bar when the held item is
     * the same weapon by name. It expects loadWeaponAmmo to have created the entry for this weapon
     * name whenever the player has an ammo map; players with no map are ignored entirely.
     */
    private void setWeaponAmmo(Player player, Weapon weapon, int ammo) {

        if(weaponAmmo.containsKey(player)) {

            int weaponSlot = player.getInventory().getHeldItemSlot();

            ItemStack itemStack = player.getInventory().getItem(weaponSlot);

            if(itemStack != null && itemStack.hasItemMeta()) {
                Weapon heldWeapon = Weapon.getWeapon(itemStack);

                if(heldWeapon != null) {

                    if(weapon.getWeaponName().equals(heldWeapon.getWeaponName())) {

                        player.setLevel(ammo);

                        if(!isFireRateWeaponSlot(player, weapon)) {
                            if(isOutOfAmmo(player, weapon)) {
                                player.setExp(0f);
                            } else {
                                player.setExp(1f);
                            }
                        }
                    }
                }
            }

            weaponAmmo.get(player).get(weapon.getWeaponName()).setAmmo(ammo);
        }
    }

    /**
     * Fires one straight ray from the eyes, sampled every 0.02 out to 30, sending particles to the
     * arena's displayed players at each sample. The shot ends at the first sample where
     * WeaponBlocks.isBlock is false or at the first practice dummy it touches. No ammo, reload or
     * fire rate is involved.
     */
    @SuppressWarnings("all")
    private void lobbyShoot(Player player, Weapon weapon) {

        if(Main.getInstance().getConfiguration().getGameArena(player) == null) {
            return;
        }

        GameArena gameArena = Main.getInstance().getConfiguration().getGameArena(player);

        Particle particle = new Particle();

        player.playSound(player.getLocation(), Sound.valueOf(weapon.getShootSound()), 1F, Main.getInstance().getConfiguration().convertDouble("SoundPitch.WeaponShootSound"));

        List<Location> startFromLocation = new ArrayList<>();
        List<Location> endFromLocation = new ArrayList<>();

        Location playerEyeLocation = player.getEyeLocation();
        // The end point is 30 blocks along the look direction; LocationUtils.getVector turns each
        // start/end pair into the vector that d scales below.
        Location shotEnd = playerEyeLocation.clone().add(player.getEyeLocation().getDirection().multiply(30));

        startFromLocation.add(playerEyeLocation);
        endFromLocation.add(shotEnd);

        List<org.bukkit.util.Vector> vectors = new ArrayList<>();
        int rayIndex = 0;

        for(Location currentLocation: startFromLocation) {
            vectors.add(LocationUtils.getVector(currentLocation, endFromLocation.get(rayIndex)));
            rayIndex++;
        }

        double range = 30D;
        double increase = 0.02D;

        // Setting d to range ends the loop, because the next increment takes d past range. With
        // nothing in the way the sweep takes roughly 1,500 samples.
        for(double d = 0D; d <= range; d += increase) {

            int vectorsIndex = 0;

            for(org.bukkit.util.Vector vector: vectors) {

                Location location = startFromLocation.get(vectorsIndex).clone().add(vector.clone().multiply(d));

                vectorsIndex++;

                if(!WeaponBlocks.isBlock(gameArena, location)) {
                    d = range;
                    continue;
                }

                String particleName = weapon.getParticle();

                if(particleName != null && !particleName.equals("null") && Main.getInstance().getConfiguration().getGameArena(player) != null)  {
                    particle.sendParticle(Main.getInstance().getConfiguration().getGameArena(player).getDisplayedPlayers(), EnumParticle.valueOf(particleName), true, (float)location.getX(), (float)location.getY(), (float)location.getZ(), 0, 0, 0, 0, 1);
                }

                // A 0.2 search distance keeps the ray thin.
                for(Entity entity: getEntities(location, 0.2D)) {

                    // A dummy shows a hit with zero damage and is then set back to 20 health, so
                    // it never dies.
                    if(entity instanceof Creature && entity.hasMetadata("PracticeDummy")) {
                        d = range;

                        player.playSound(player.getEyeLocation(), Sound.valueOf(weapon.getHitSound()), 1F, Main.getInstance().getConfiguration().convertDouble("SoundPitch.WeaponHitSound"));

                        entity.setVelocity(entity.getVelocity().setY(0D));

                        ((Creature) entity).damage(0D);

                        ((Creature) entity).setHealth(20D);
                    }
                }
            }
        }
    }

    /**
     * Performs one shot and returns true, or false when the player has no arena, is marked as a
     * revived player or holds an empty stack. Reserve ammo drops by one first, then the clip (the
     * stack amount), then a rocket is launched or rays are swept, and last a fire-rate wait starts
     * if any reserve remains.
     */
    @SuppressWarnings("all")
    private boolean shoot(Player player, ItemStack itemStack, Weapon weapon) {

        if(Main.getInstance().getConfiguration().getGameArena(player) == null) {
            return false;
        }

        GameArena gameArena = Main.getInstance().getConfiguration().getGameArena(player);

        if(Main.getInstance().getConfiguration().getGameArena(player).isRevivedPlayer(player)) {
            return false;
        }

        if(itemStack.getAmount() >= 1) {

            // Only weapons with a positive clip size spend reserve ammo per shot.
            if(weapon.getClipAmmo() > 0) {

                int ammo = getWeaponAmmo(player, weapon);

                ammo--;

                setWeaponAmmo(player, weapon, ammo);
            }

            // On the last round of the clip a reload starts at once unless the weapon has no clip
            // or the reserve is empty. It runs before removeShot, while the amount is still 1,
            // which passes reload's below-full test for any clip larger than 1.
            if(itemStack.getAmount() == 1) {
                if(weapon.getClipAmmo() <= 0 || isOutOfAmmo(player, weapon)) {

                } else {
                    reload(player, itemStack, weapon);
                }
            }

            // removeShot never lowers the amount below 1, so the item stays in the slot and the
            // last round is a stack of one.
            itemStack = removeShot(itemStack);

            player.getInventory().setItem(player.getInventory().getHeldItemSlot(), itemStack);

            Particle particle = new Particle();

            player.playSound(player.getLocation(), Sound.valueOf(weapon.getShootSound()), 1F, Main.getInstance().getConfiguration().convertDouble("SoundPitch.WeaponShootSound"));

            // Rockets are real fireballs: damage is stored as metadata and applied by rocketImpact
            // on landing, and WeaponExplosion lets damageExplosion cancel the blast's own damage.
            // A yield of 2 sets the explosion size, and the fireball is non-incendiary.
            if(weapon.getWeaponName().equals(Main.getInstance().getConfiguration().getWeapon("RocketLauncher").getWeaponName())) {

                Fireball fireball = player.launchProjectile(Fireball.class);

                if(weapon.isUltimate()) {
                    fireball.setMetadata("WeaponDamage", new FixedMetadataValue(Main.getInstance(), weapon.getUltimateDamage()));
                } else {
                    fireball.setMetadata("WeaponDamage", new FixedMetadataValue(Main.getInstance(), weapon.getDamage()));
                }

                fireball.setMetadata("WeaponExplosion", new FixedMetadataValue(Main.getInstance(), ""));

                // Records the shooter's arena name on the projectile when the player has an arena.
                GameArena eventGame = Main.getInstance().getConfiguration().getGameArena(player);

                if(eventGame != null) {
                    fireball.setMetadata("Arena", new FixedMetadataValue(Main.getInstance(), eventGame.getName()));
                }

                fireball.setBounce(false);
                fireball.setIsIncendiary(false);
                fireball.setYield(2F);

                org.bukkit.util.Vector vector = player.getEyeLocation().getDirection();

                fireball.setDirection(new org.bukkit.util.Vector(vector.getX(), vector.getY(), vector.getZ()));
            } else {

                List<Location> startFromLocation = new ArrayList<>();
                List<Location> endFromLocation = new ArrayList<>();

                boolean isShotgun = weapon.getWeaponName().equals(Main.getInstance().getConfiguration().getWeapon("Shotgun").getWeaponName());
                boolean isElderGun = weapon.getWeaponName().equals(Main.getInstance().getConfiguration().getWeapon("ElderGun").getWeaponName());
                boolean isBlowDart = weapon.getWeaponName().equals(Main.getInstance().getConfiguration().getWeapon("BlowDart").getWeaponName());
                boolean isSniper = weapon.getWeaponName().equals(Main.getInstance().getConfiguration().getWeapon("Sniper").getWeaponName());

                // A shotgun fires one ray per configured bullet, each aimed along the look
                // direction plus a random offset in [-0.25, 0.25) on every axis before scaling by
                // 30, so pellets scatter around the aim. Example: three bullets give three
                // start/end pairs from the same eye location.
                if(isShotgun) {
                    for (int i = 1; i <= Main.getInstance().getConfiguration().getWeapon("Shotgun").getBullets(); i++) {

                        double spreadX = ThreadLocalRandom.current().nextDouble(-0.25D, 0.25D);
                        double spreadY = ThreadLocalRandom.current().nextDouble(-0.25D, 0.25D);
                        double spreadZ = ThreadLocalRandom.current().nextDouble(-0.25D, 0.25D);

                        startFromLocation.add(player.getEyeLocation());
                        endFromLocation.add(player.getEyeLocation().clone().add(player.getEyeLocation().clone().getDirection().add(new org.bukkit.util.Vector(spreadX, spreadY, spreadZ)).multiply(30)));
                    }
                } else {

                    Location playerEyeLocation = player.getEyeLocation();
                    Location shotEnd = playerEyeLocation.clone().add(player.getEyeLocation().getDirection().multiply(30));

                    startFromLocation.add(playerEyeLocation);
                    endFromLocation.add(shotEnd);
                }

                List<org.bukkit.util.Vector> vectors = new ArrayList<>();
                int rayIndex = 0;

                for(Location currentLocation: startFromLocation) {
                    vectors.add(LocationUtils.getVector(currentLocation, endFromLocation.get(rayIndex)));
                    rayIndex++;
                }

                // Same stepping as lobbyShoot, but all rays advance together and share each value
                // of d.
                double range = 30D;
                double increase = 0.02D;

                // Counts the rays still flying. A ray stops at its first block or hit; when every
                // ray has stopped, the sweep ends early.
                int raysInFlight = vectors.size();
                // stopped is indexed in step with vectors; vectorsIndex is incremented before it
                // is used, hence the -1.
                boolean[] stopped = new boolean[vectors.size()];

                // Damage is collected per entity and dealt after the sweep, so a Creature hit by
                // several pellets or bonus effects takes one summed damage call.
                Map<Entity, Double> entities = new HashMap<>();

                for(double d = 0D; d <= range; d += increase) {

                    int vectorsIndex = 0;

                    for(org.bukkit.util.Vector vector: vectors) {

                        Location location = startFromLocation.get(vectorsIndex).clone().add(vector.clone().multiply(d));

                        vectorsIndex++;

                        if(stopped[vectorsIndex - 1]) {
                            continue;
                        }

                        // A ray stops for good at the first sample where WeaponBlocks.isBlock is
                        // false.
                        if(!WeaponBlocks.isBlock(gameArena, location)) {
                            stopped[vectorsIndex - 1] = true;

                            if(--raysInFlight <= 0) {
                                d = range;
                            }
                            continue;
                        }

                        String particleName = weapon.getParticle();

                        if(particleName != null && !particleName.equals("null") && Main.getInstance().getConfiguration().getGameArena(player) != null)  {
                            particle.sendParticle(Main.getInstance().getConfiguration().getGameArena(player).getDisplayedPlayers(), EnumParticle.valueOf(particleName), true, (float)location.getX(), (float)location.getY(), (float)location.getZ(), 0, 0, 0, 0, 1);
                        }

                        // Shotgun pellets search a radius of 1 instead of 0.2, which makes them
                        // easier to land.
                        List<Entity> nearbyEntities = getEntities(location, isShotgun);

                        boolean endInstantly = false;

                        for(Entity entity: nearbyEntities) {

                            // The clause reduces to (!endInstantly || isElderGun || isSniper) plus
                            // a Creature tagged Zombies: most rays hit only the first zombie found
                            // at a sample, while ElderGun and Sniper hit every zombie found at
                            // that sample. The ray stops afterwards in every case through
                            // endInstantly.
                            if(((!endInstantly && !isShotgun) || (!endInstantly && isBlowDart) || (isElderGun) || (!endInstantly && isShotgun) || (isSniper)) && (entity instanceof Creature && entity.hasMetadata("Zombies"))) {

                                player.playSound(player.getEyeLocation(), Sound.valueOf(weapon.getHitSound()), 1F, Main.getInstance().getConfiguration().convertDouble("SoundPitch.WeaponHitSound"));

                                if(isElderGun) {
                                    // ElderGun spawns an invisible guardian riding the player,
                                    // aims it at a hidden marker armor stand placed at the hit
                                    // zombie, and slows the zombie hard for 40 ticks; the guardian
                                    // and stand are removed 30 ticks later.
                                    Guardian guardian = location.getWorld().spawn(player.getLocation(), Guardian.class);
                                    guardian.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, 100, 10, true, false));

                                    player.setPassenger(guardian);

                                    ((Creature) entity).addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 40, 10, true, false));

                                    ArmorStand armorStand = guardian.getWorld().spawn(entity.getLocation(), ArmorStand.class);
                                    armorStand.setVisible(false);
                                    armorStand.setMarker(true);

                                    guardian.setTarget(armorStand);

                                    new BukkitRunnable() {
                                        @Override
                                        public void run() {
                                            armorStand.remove();
                                            guardian.remove();
                                        }
                                    }.runTaskLater(Main.getInstance(), 30L);
                                }

                                // BlowDart adds wither and slowness, each for 100 ticks.
                                if(isBlowDart) {
                                    ((Creature) entity).addPotionEffect(new PotionEffect(PotionEffectType.WITHER, 100, 0, true, false));
                                    ((Creature) entity).addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 100, 1, true, false));
                                }

                                // Base damage is the ultimate or normal value, raised by 25% for
                                // QUICK_FIRE.
                                double weaponDamage = weapon.isUltimate() ? weapon.getUltimateDamage() : weapon.getDamage();

                                if(Main.getInstance().getPerkHandler().hasPerk(player, PerkType.QUICK_FIRE)) {
                                    weaponDamage *= 1.25D;
                                }

                                // Sniper damage falls to the distance in blocks when the zombie is
                                // closer than damage minus 5, and QUICK_FIRE then applies to that
                                // distance. Example, no perk: base 20 and a zombie 10 blocks away
                                // gives 10 < 15, so damage becomes 10; a zombie 16 blocks away
                                // keeps 20.
                                if (isSniper && entity.getLocation().distance(player.getLocation()) < weaponDamage - 5) {
                                    weaponDamage = entity.getLocation().distance(player.getLocation());

                                    if(Main.getInstance().getPerkHandler().hasPerk(player, PerkType.QUICK_FIRE)) {
                                        weaponDamage *= 1.25D;
                                    }
                                }

                                // Gold scales with the share of the zombie's health the hit
                                // removes, its Zombies metadata being the gold for full health. A
                                // sniper hit pays on half its damage unless insta-kill is active:
                                // value 10, max health 20 and sniper damage 5 pay round(0.5 * 2.5)
                                // = 1.
                                double goldPerHealth = entity.getMetadata("Zombies").get(0).asDouble() / ((Creature)entity).getMaxHealth();
                                int goldAmount = (int) Math.max(Math.min(Integer.MAX_VALUE, Math.round(goldPerHealth * (Main.getInstance().getPowerupHandler().isActive(Main.getInstance().getConfiguration().getGameArena(player), PowerupType.INSTA_KILL) ? weaponDamage : isSniper ? weaponDamage / 2 : weaponDamage))), Integer.MIN_VALUE);

                                // Shotguns pay per pellet hit only without insta-kill; with
                                // insta-kill they are paid once after the sweep. Other weapons pay
                                // on each hit, the flat Gold.InstaKill amount replacing the
                                // proportional one while insta-kill is active.
                                if (Main.getInstance().getConfiguration().getGameArena(player) != null) {

                                    if (isShotgun && !Main.getInstance().getPowerupHandler().isActive(Main.getInstance().getConfiguration().getGameArena(player), PowerupType.INSTA_KILL)) {
                                        Main.getInstance().getConfiguration().getGameArena(player).addGold(player, Main.getInstance().getPowerupHandler().isActive(Main.getInstance().getConfiguration().getGameArena(player), PowerupType.INSTA_KILL) ? Main.getInstance().getConfiguration().getGameArena(player).getFileConfiguration().getInt("Gold.InstaKill") : goldAmount);
                                    } else if (!isShotgun) {
                                        Main.getInstance().getConfiguration().getGameArena(player).addGold(player, Main.getInstance().getPowerupHandler().isActive(Main.getInstance().getConfiguration().getGameArena(player), PowerupType.INSTA_KILL) ? Main.getInstance().getConfiguration().getGameArena(player).getFileConfiguration().getInt("Gold.InstaKill") : goldAmount);
                                    }
                                }

                                // FLAME_BULLETS sets 30 fire ticks, and FROZEN_BULLETS below adds
                                // slowness with amplifier 2 for 100 ticks.
                                if(Main.getInstance().getPerkHandler().hasPerk(player, PerkType.FLAME_BULLETS)) {
                                    entity.setFireTicks(30);
                                }

                                if(Main.getInstance().getPerkHandler().hasPerk(player, PerkType.FROZEN_BULLETS)) {
                                    ((Creature)entity).addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 100, 2, true, false));
                                }

                                // ZombieZapper strikes lightning on every other Creature within
                                // 3.5 of the sample, zombie or not, and adds a third of the base
                                // weapon damage to each; QUICK_FIRE does not raise this share.
                                // Example: base 9 adds 3 per nearby creature.
                                if(weapon.getWeaponName().equals(Main.getInstance().getConfiguration().getWeapon("ZombieZapper").getWeaponName())) {

                                    for(Entity nearbyEntity: getEntities(location, 3.5D)) {

                                        if((nearbyEntity instanceof Creature) && !nearbyEntity.equals(entity)) {

                                            nearbyEntity.getWorld().strikeLightning(nearbyEntity.getLocation());

                                            if(weapon.isUltimate()) {
                                                entities.put(nearbyEntity, (entities.containsKey(nearbyEntity) ? entities.get(nearbyEntity) : 0D) + weapon.getUltimateDamage() / 3.0D);
                                            } else {
                                                entities.put(nearbyEntity, (entities.containsKey(nearbyEntity) ? entities.get(nearbyEntity) : 0D) + weapon.getDamage() / 3.0D);
                                            }

                                        }
                                    }

                                }

                                /*
                                Flamethrower sets targets on fire
                                 */
                                if(weapon.getWeaponName().equals(Main.getInstance().getConfiguration().getWeapon("Flamethrower").getWeaponName())) {

                                    // FireResistant targets are not set alight by the
                                    // flamethrower.
                                    if(!entity.hasMetadata("FireResistant")) {
                                        entity.setFireTicks(60);
                                    }
                                }

                                /*
                                ZombieSoaker deals extra damage to fire resistant zombies
                                 */
                                if(weapon.getWeaponName().equals(Main.getInstance().getConfiguration().getWeapon("ZombieSoaker").getWeaponName())) {

                                    // ZombieSoaker adds half its base damage on top of the normal
                                    // hit against FireResistant targets: base 8 without QUICK_FIRE
                                    // deals 8 + 4 = 12.
                                    if(entity.hasMetadata("FireResistant")) {

                                        if(weapon.isUltimate()) {
                                            entities.put(entity, (entities.containsKey(entity) ? entities.get(entity) : 0) + weapon.getUltimateDamage() / 2.0D);
                                        } else {
                                            entities.put(entity, (entities.containsKey(entity) ? entities.get(entity) : 0) + weapon.getDamage() / 2.0D);
                                        }

                                    }
                                }
                                /*
                                Use this for insta kill powerup
                                 */
                                if(Main.getInstance().getPowerupHandler().isActive(Main.getInstance().getConfiguration().getGameArena(player), PowerupType.INSTA_KILL)) {
                                    // Damage is collected per entity and applied once after the
                                    // sweep, so several pellets on one entity add together.
                                    entities.put(entity, (entities.containsKey(entity) ? entities.get(entity) : 0) + (!entity.hasMetadata("BossHealth") ? 500D : weaponDamage));
                                } else {
                                    // Without insta-kill the hit adds the computed weapon damage,
                                    // including any sniper or perk adjustment.
                                    entities.put(entity, (entities.containsKey(entity) ? entities.get(entity) : 0) + weaponDamage);
                                }

                                // Same vertical reset as rocketImpact.
                                entity.setVelocity(entity.getVelocity().setY(0D));

                                endInstantly = true;
                            }
                        }

                        // A ray that hit something stops; once every ray has stopped, d = range
                        // ends the sweep.
                        if (endInstantly) {

                            stopped[vectorsIndex - 1] = true;
                            raysInFlight--;

                            if(raysInFlight <= 0) {
                                d = range;
                            }
                        }
                    }
                }

                // Each entity takes its summed damage in one call, with the player as the source.
                for(Map.Entry<Entity, Double> entry: entities.entrySet()) {

                    Entity entity = entry.getKey();
                    Double damage = entry.getValue();

                    if(entity instanceof Creature) {
                        ((Creature) entity).damage(damage, player);
                    }
                }

                // Under insta-kill a shotgun shot that hit anything pays one flat Gold.InstaKill
                // amount, instead of a payout per pellet.
                if(!entities.isEmpty() && isShotgun) {

                    if(Main.getInstance().getPowerupHandler().isActive(Main.getInstance().getConfiguration().getGameArena(player), PowerupType.INSTA_KILL)) {
                        GameArena gameArena1 = Main.getInstance().getConfiguration().getGameArena(player);

                        if(gameArena1 != null) {
                            gameArena1.addGold(player, Main.getInstance().getConfiguration().getGameArena(player).getFileConfiguration().getInt("Gold.InstaKill"));
                        }
                    }
                }
            }

            // A fire-rate wait starts only while reserve remains; with none left the bar is
            // emptied, and right-clicks are already refused as out of ammo. loadFireRate records
            // the slot held now and the stack after removeShot.
            if(!isOutOfAmmo(player, weapon)) {
                loadFireRate(player, itemStack, weapon);
            } else  {
                player.setExp(0F);
            }

            return true;
        }

        return false;
    }

    /**
     * Up to version 12 this asks the world for entities in a box whose half-size is the radius (1
     * wide, 0.2 narrow), which can include non-creatures. Later versions scan every living entity
     * and keep Creatures whose bounding-box centre is within twice the radius or whose box
     * contains the point: a narrow search keeps a creature whose centre is 0.35 away, since 0.35
     * <= 0.4.
     */
    private List<Entity> getEntities(Location location, boolean wideRadius) {

        if(versionId <= 12) {
            double radius = wideRadius ? 1D : 0.2D;
            List<Entity> entities = new ArrayList<>();
            entities.addAll(location.getWorld().getNearbyEntities(location, radius, radius, radius));
            return entities;
        } else {
            List<Entity> entities = new ArrayList<>();

            double radius = wideRadius ? 1D : 0.2D;

            for(Entity entity: location.getWorld().getLivingEntities()) {

                if(!(entity instanceof Creature)) {
                    continue;
                }

                if((entity.getBoundingBox().getCenter().toLocation(entity.getWorld()).distance(location)) <= (radius * 2) || entity.getBoundingBox().contains(location.getX(), location.getY(), location.getZ())) {
                    entities.add(entity);
                }
            }

            return entities;
        }

    }

    /**
     * Same two searches with an explicit distance; on later versions the 2.5 used for rockets
     * becomes a 5-block centre distance.
     */
    private List<Entity> getEntities(Location location, double distance) {

        if(versionId <= 12) {
            List<Entity> entities = new ArrayList<>();
            entities.addAll(location.getWorld().getNearbyEntities(location, distance, distance, distance));
            return entities;
        } else {
            List<Entity> entities = new ArrayList<>();

            for(Entity entity: location.getWorld().getLivingEntities()) {

                if(!(entity instanceof Creature)) {
                    continue;
                }

                if((entity.getBoundingBox().getCenter().toLocation(entity.getWorld()).distance(location)) <= (distance * 2) || entity.getBoundingBox().contains(location.getX(), location.getY(), location.getZ())) {
                    entities.add(entity);
                }
            }

            return entities;
        }

    }

    /**
     * Starts a cooldown for the weapon unless one is running, recording the held slot and stack
     * that the first task watches, and returns whether one started. The deadline is now plus the
     * cooldown in seconds as milliseconds: 1.5 s gives 1500 ms.
     */
    private boolean cooldown(Player player, ItemStack itemStack, Weapon weapon) {

        if(!isCooldown(player, weapon)) {

            player.playSound(player.getEyeLocation(), Sound.valueOf(Main.getInstance().getConfiguration().getSound("WeaponCooldown")), 1F, Main.getInstance().getConfiguration().convertDouble("SoundPitch.WeaponCooldownSound"));

            Map<String, WeaponCooldown> weaponCooldownMap = new HashMap<>();

            // Reusing the player's existing inner map keeps the cooldowns of other weapons.
            if(cooldownWeapon.containsKey(player)) {
                weaponCooldownMap = cooldownWeapon.get(player);
            }

            WeaponCooldown weaponCooldown = new WeaponCooldown();
            weaponCooldown.setPlayer(player);
            weaponCooldown.setWeapon(weapon);
            weaponCooldown.setWeaponSlot(player.getInventory().getHeldItemSlot());
            weaponCooldown.setItemStack(itemStack);
            weaponCooldown.setTime(System.currentTimeMillis() + Math.round(1000D * (weapon.isUltimate() ? weapon.getUltimateCooldown() : weapon.getCooldown())));
            weaponCooldownMap.put(weapon.getWeaponName(), weaponCooldown);

            cooldownWeapon.put(player, weaponCooldownMap);
            return true;
        }

        return false;
    }

    /**
     * Starts a reload only when the clip, the stack amount, is below full size and none is
     * running. Example: a clip of 10 with 4 left starts a reload, while a stack of 10 returns
     * false.
     */
    private boolean reload(Player player, ItemStack itemStack, Weapon weapon) {

        if(itemStack.getAmount() < (weapon.isUltimate() ? weapon.getUltimateClipAmmo() : weapon.getClipAmmo()) && !isReloading(player, weapon)) {

            player.playSound(player.getEyeLocation(), Sound.valueOf(Main.getInstance().getConfiguration().getSound("WeaponReload")), 1F, Main.getInstance().getConfiguration().convertDouble("SoundPitch.WeaponReloadSound"));

            Map<String, WeaponReload> weaponReloadMap = new HashMap<>();

            if(reloadingWeapon.containsKey(player)) {
                weaponReloadMap = reloadingWeapon.get(player);
            }

            WeaponReload weaponReload = new WeaponReload();
            weaponReload.setPlayer(player);
            weaponReload.setWeapon(weapon);
            weaponReload.setWeaponSlot(player.getInventory().getHeldItemSlot());
            // The step is round(maxDurability / (reload * 20)): an item with maximum durability
            // 100 and a 2.5 s reload gets 100 / 50 = 2 per task run. An item type without
            // durability gets a step of 0.
            weaponReload.setDurabilityStep(Math.round((itemStack.getType().getMaxDurability() / ((10F * (float)(weapon.isUltimate() ? weapon.getUltimateReload() : weapon.getReload())) * 2F))));
            weaponReload.setItemStack(itemStack);
            // The deadline is now plus the reload time in seconds as milliseconds, which the
            // reload task compares against the clock.
            weaponReload.setTime(System.currentTimeMillis() + Math.round(1000D * (weapon.isUltimate() ? weapon.getUltimateReload() : weapon.getReload())));
            weaponReloadMap.put(weapon.getWeaponName(), weaponReload);

            reloadingWeapon.put(player, weaponReloadMap);
            return true;
        }

        return false;
    }

    /**
     * Records a fire-rate wait for the weapon unless one exists; the deadline is now plus the fire
     * rate in seconds as milliseconds, so 0.25 s gives 250 ms.
     */
    private boolean loadFireRate(Player player, ItemStack itemStack, Weapon weapon) {

        if(!isFireRate(player, weapon)) {

            Map<String, WeaponFireRate> weaponFireRateMap = new HashMap<>();

            if (fireRateCooldown.containsKey(player)) {
                weaponFireRateMap = fireRateCooldown.get(player);
            }

            WeaponFireRate weaponFireRate = new WeaponFireRate();
            weaponFireRate.setPlayer(player);
            weaponFireRate.setWeapon(weapon);
            weaponFireRate.setWeaponSlot(player.getInventory().getHeldItemSlot());
            weaponFireRate.setItemStack(itemStack);
            weaponFireRate.setTime(System.currentTimeMillis() + Math.round(1000D * (weapon.isUltimate() ? weapon.getUltimateFireRate() : weapon.getFireRate())));
            weaponFireRateMap.put(weapon.getWeaponName(), weaponFireRate);

            fireRateCooldown.put(player, weaponFireRateMap);
            return true;
        }

        return false;
    }

    /**
     * Takes one off the amount only when it is above 1; a stack of 1 comes back unchanged, so the
     * clip's last round stays in the slot.
     */
    private ItemStack removeShot(ItemStack itemStack) {

        if(itemStack.getAmount() > 1) {
            itemStack.setAmount(itemStack.getAmount() - 1);

            return itemStack;
        }

        return itemStack;
    }

    /*
    Ammo system
     */
    public void loadWeaponAmmo(Player player, Weapon weapon) {

        // Gives the weapon a full reserve, ultimate or normal, replacing any earlier count for
        // that name, then refreshes the HUD through setWeaponAmmo. Weapons with a clip of 0 or
        // less are skipped.
        if(weapon.getClipAmmo() > 0) {

            Map<String, WeaponAmmo> weaponAmmoMap = new HashMap<>();

            if(weaponAmmo.containsKey(player)) {
                weaponAmmoMap = weaponAmmo.get(player);
            }

            // setAmmo is chained here, so WeaponAmmo.setAmmo returns the WeaponAmmo it was called
            // on.
            weaponAmmoMap.put(weapon.getWeaponName(), new WeaponAmmo().setAmmo(weapon.isUltimate() ? weapon.getUltimateAmmo() : weapon.getAmmo()));

            weaponAmmo.put(player, weaponAmmoMap);

            setWeaponAmmo(player, weapon, weapon.isUltimate() ? weapon.getUltimateAmmo() : weapon.getAmmo());
        }
    }

    /**
     * Drops pending reload and fire-rate state for the weapon name; cooldowns and reserve ammo are
     * kept. When the given slot holds a weapon of the same name, the HUD is reset to level 0 and a
     * full bar.
     */
    @SuppressWarnings("all")
    public void unloadWeapon(Player player, int slot, Weapon weapon) {

        if(weapon == null) {
            return;
        }

        if(reloadingWeapon.containsKey(player)) {

            Map<String, WeaponReload> weaponReloadMap = reloadingWeapon.get(player);
            weaponReloadMap.remove(weapon.getWeaponName());
        }

        if(fireRateCooldown.containsKey(player)) {

            Map<String, WeaponFireRate> weaponFireRateMap = fireRateCooldown.get(player);
            weaponFireRateMap.remove(weapon.getWeaponName());
        }

        Weapon realWeapon = Weapon.getWeapon(player.getInventory().getItem(slot));

        assert realWeapon != null;
        if(weapon.getWeaponName().equals(realWeapon.getWeaponName())) {
            player.setLevel(0);
            player.setExp(1f);
        }
    }

    /*
    Weapon slots
     */

    public Map<Integer, Weapon> getWeapons(Player player) {

        // Maps each registered slot to whatever Weapon.getWeapon finds there; hasWeapon skips null
        // values, and a slot registered twice collapses into one key.
        Map<Integer, Weapon> slotWeaponMap = new HashMap<>();

        for(int s: getWeaponSlots(player)) {

            Weapon weapon = Weapon.getWeapon(player.getInventory().getItem(s));

            slotWeaponMap.put(s, weapon);
        }

        return slotWeaponMap;
    }

    public void addWeaponSlot(Player player, int slot) {

        List<Integer> slotCache = new ArrayList<>();

        if(weaponSlots.containsKey(player)) {
            slotCache = weaponSlots.get(player);
        }

        // Duplicates are not checked, so the same slot can be listed more than once.
        slotCache.add(slot);

        weaponSlots.put(player, slotCache);
    }

    public void removeWeaponSlot(Player player, int slot) {

        if(weaponSlots.containsKey(player)) {

            List<Integer> slotCache = weaponSlots.get(player);
            // The cast selects the List.remove(Object) overload, removing the first occurrence of
            // the slot number rather than the element at that index: removing 0 from [3, 0] gives
            // [3], not [0].
            slotCache.remove((Integer)slot);

            weaponSlots.put(player, slotCache);
        }
    }

    public boolean hasWeapon(Player player, Weapon weapon) {

        if(weapon == null) {
            return false;
        }

        // Ownership is matched by weapon name across the registered slots only.
        for(Weapon ownedWeapon: getWeapons(player).values()) {

            if(ownedWeapon == null) {
                continue;
            }

            if(ownedWeapon.getWeaponName().equals(weapon.getWeaponName())) {
                return true;
            }
        }

        return false;
    }

    public List<Integer> getWeaponSlots(Player player) {

        // The stored list itself is returned when present, so a caller that changes it changes the
        // registration; for an unknown player a fresh empty list is returned and not stored.
        List<Integer> slotCache = new ArrayList<>();

        if(weaponSlots.containsKey(player)) {
            slotCache = weaponSlots.get(player);
        }

        return slotCache;
    }
}
