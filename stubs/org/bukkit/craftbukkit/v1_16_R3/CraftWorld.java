// Stand-in for the Minecraft server (CraftBukkit 1.16.5): a flat world keeping set blocks, sign lines and entities.
package org.bukkit.craftbukkit.v1_16_R3;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.server.v1_16_R3.WorldServer;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.craftbukkit.v1_16_R3.block.CraftBlock;
import org.bukkit.craftbukkit.v1_16_R3.entity.CraftArmorStand;
import org.bukkit.craftbukkit.v1_16_R3.entity.CraftEntity;
import org.bukkit.craftbukkit.v1_16_R3.entity.CraftGuardian;
import org.bukkit.craftbukkit.v1_16_R3.entity.CraftLightningStrike;
import org.bukkit.craftbukkit.v1_16_R3.entity.CraftZombie;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Guardian;
import org.bukkit.entity.LightningStrike;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Zombie;
import org.bukkit.util.BoundingBox;

public class CraftWorld implements World {
    private final String name;
    private final Map<Long, Material> blocks = new HashMap<>();
    private final Map<Long, String[]> signLines = new HashMap<>();
    private final List<CraftEntity> entities = new ArrayList<>();
    private final WorldServer handle = new WorldServer();

    public CraftWorld(String name) { this.name = name; }

    private static long key(int x, int y, int z) {
        return ((long) x & 0x3FFFFFF) << 38 | ((long) z & 0x3FFFFFF) << 12 | (y & 0xFFF);
    }

    public Material getType(int x, int y, int z) {
        Material type = blocks.get(key(x, y, z));
        // A block that was never set is stone at y 63 and below and air above, unlike Bukkit,
        // where the world generator decides.
        return type != null ? type : y <= 63 ? Material.STONE : Material.AIR;
    }

    public void setType(int x, int y, int z, Material type) {
        blocks.put(key(x, y, z), type);
        signLines.remove(key(x, y, z));
    }

    public String[] getSignLines(int x, int y, int z) {
        String[] lines = signLines.get(key(x, y, z));
        return lines == null ? new String[] {"", "", "", ""} : lines.clone();
    }

    public void setSignLines(int x, int y, int z, String[] lines) { signLines.put(key(x, y, z), lines.clone()); }
    public WorldServer getHandle() { return handle; }
    public void addEntity(CraftEntity entity) { entities.add(entity); }
    public void removeEntity(CraftEntity entity) { entities.remove(entity); }

    // One world tick: every entity present at its start takes its turn.
    public void tick() {
        for (CraftEntity entity : new ArrayList<>(entities))
            if (entities.contains(entity))
                entity.tick();
    }

    @Override public String getName() { return name; }
    @Override public Location getSpawnLocation() { return new Location(this, 0.5, 64, 0.5); }
    @Override public Block getBlockAt(int x, int y, int z) { return new CraftBlock(this, x, y, z); }
    @Override public Block getBlockAt(Location location) { return getBlockAt(location.getBlockX(), location.getBlockY(), location.getBlockZ()); }
    @Override public List<Entity> getEntities() { return new ArrayList<Entity>(entities); }

    @Override
    public List<LivingEntity> getLivingEntities() {
        List<LivingEntity> list = new ArrayList<>();
        for (CraftEntity entity : entities)
            if (entity instanceof LivingEntity)
                list.add((LivingEntity) entity);
        return list;
    }

    @Override
    public List<Player> getPlayers() {
        List<Player> list = new ArrayList<>();
        for (CraftEntity entity : entities)
            if (entity instanceof Player)
                list.add((Player) entity);
        return list;
    }

    @Override
    public Collection<Entity> getNearbyEntities(Location l, double x, double y, double z) {
        BoundingBox box = new BoundingBox(l.getX() - x, l.getY() - y, l.getZ() - z, l.getX() + x, l.getY() + y, l.getZ() + z);
        List<Entity> list = new ArrayList<>();
        for (CraftEntity entity : entities)
            if (entity.getBoundingBox().overlaps(box))
                list.add(entity);
        return list;
    }

    @Override
    public <T extends Entity> T spawn(Location location, Class<T> clazz) throws IllegalArgumentException {
        Location at = location.clone();
        at.setWorld(this);
        CraftEntity entity;
        // Only armor stands, zombies and guardians can be spawned here. Any other class throws
        // IllegalArgumentException, though Bukkit spawns most entity types.
        if (clazz == ArmorStand.class)
            entity = new CraftArmorStand(at);
        else if (clazz == Zombie.class)
            entity = new CraftZombie(at);
        else if (clazz == Guardian.class)
            entity = new CraftGuardian(at);
        else
            throw new IllegalArgumentException("Cannot spawn an entity for " + clazz.getName());
        return clazz.cast(entity);
    }

    @Override
    public LightningStrike strikeLightning(Location location) {
        Location at = location.clone();
        at.setWorld(this);
        return new CraftLightningStrike(at);
    }

    // Heard by the players within 16 blocks, or 16 times the volume when louder.
    @Override
    public void playSound(Location location, Sound sound, float volume, float pitch) {
        double range = volume > 1 ? 16 * volume : 16;
        for (Player player : getPlayers())
            if (player.getLocation().distanceSquared(location) <= range * range)
                player.playSound(location, sound, volume, pitch);
    }

    @Override public String toString() { return "CraftWorld{name=" + name + "}"; }
}
