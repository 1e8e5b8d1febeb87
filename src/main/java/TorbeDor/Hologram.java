/*
 * Lines are kept as strings, and the NMS entities for them are built lazily on the first show, in
 * the world of the base location, then reused for every later viewer. The viewers set records who
 * was sent spawn packets; renames and destroy packets go only to them. setCleanLines either
 * renames entities in place or, when the count changes, tears them down and rebuilds for the same
 * viewers. ItemHologram overrides size, createEntity and spawnPacket to reuse this flow for items.
 */
package TorbeDor;

import static Utils.Reflection.getCraftClass;
import static Utils.Reflection.getMethod;
import static Utils.Reflection.getNMSClass;
import static Utils.Reflection.getValue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.entity.Player;

/**
 * Floating text lines, from the top line down, each the visible name of a fake invisible marker
 * armor stand sent by packets, so that show(p) and destroyFrom(p) are for that one player;
 * spawn() and destroy() are for every player in the world. No entity is added to the world.
 */
public class Hologram
{
    /**
     * Line i sits LINE_HEIGHT * i blocks below the base location, so the third line (i = 2) is 0.5
     * lower.
     */
    protected static final double LINE_HEIGHT = 0.25D;

    protected final Location location;
    /**
     * Index i holds the entity for line i; the list is emptied only when the line count changes.
     */
    private final List<Object> entities = new ArrayList<>();
    /**
     * Only players in this set receive metadata and destroy packets.
     */
    private final Set<Player> viewers = new HashSet<>();
    private List<String> lines = new ArrayList<>();

    public Hologram(Location location)
    {
        this.location = location;
    }

    public void setCleanLines(String... lines)
    {
        setCleanLines(Arrays.asList(lines));
    }

    /**
     * Shown lines are renamed in place; a changed line count sends new entities.
     */
    public void setCleanLines(List<String> lines)
    {
        // Same count: only changed lines get new metadata, nothing is respawned. Starting from the
        // empty list, an empty argument is a no-op.
        if (lines.size() == this.lines.size())
        {
            for (int i = 0; i < lines.size(); i++)
                changeTexts(lines.get(i), i + 1);
            return;
        }

        // Copied before destroy, which removes every viewer; without the copy no one would be
        // shown the new lines.
        Set<Player> shown = new HashSet<>(viewers);
        destroy();
        // Cleared so the next show builds entities from the new lines.
        entities.clear();
        this.lines = new ArrayList<>(lines);
        for (Player player : shown)
            show(player);
    }

    public void show(Player player)
    {
        try
        {
            // Built once; later viewers receive the same entities and ids.
            if (entities.isEmpty())
            {
                Object world = getCraftClass("CraftWorld").getMethod("getHandle").invoke(location.getWorld());
                for (int i = 0; i < size(); i++)
                    entities.add(createEntity(world, location.clone().add(0, -LINE_HEIGHT * i, 0), i));
            }

            viewers.add(player);
            for (Object entity : entities)
            {
                // Spawn goes first so the client already has the entity when its metadata, with
                // the invisible flag and name, arrives.
                sendPacket(player, spawnPacket(entity));
                sendPacket(player, metadataPacket(entity));
            }
        } catch (ReflectiveOperationException e)
        {
            // Reflective failures are printed and not rethrown, so callers carry on.
            e.printStackTrace();
        }
    }

    public void destroyFrom(Player player)
    {
        // A player not in viewers, or a hologram never built, gets no packet.
        if (!viewers.remove(player) || entities.isEmpty())
            return;

        try
        {
            // All entity ids go in one destroy packet.
            int[] ids = new int[entities.size()];
            for (int i = 0; i < ids.length; i++)
                ids[i] = (int) getMethod(entities.get(i), "getId").invoke(entities.get(i));
            sendPacket(player, getNMSClass("PacketPlayOutEntityDestroy").getConstructor(int[].class).newInstance((Object) ids));
        } catch (ReflectiveOperationException e)
        {
            e.printStackTrace();
        }
    }

    public void spawn()
    {
        // Only players in the location's world at call time; players arriving later need their own
        // show.
        for (Player player : location.getWorld().getPlayers())
            show(player);
    }

    public void destroy()
    {
        // Iterates a copy because destroyFrom removes from viewers during the loop, which would
        // otherwise throw ConcurrentModificationException.
        for (Player player : new ArrayList<>(viewers))
            destroyFrom(player);
    }

    /**
     * Lines are numbered from 1.
     */
    public void changeTexts(String text, int line)
    {
        if (text.equals(lines.get(line - 1)))
            return;

        lines.set(line - 1, text);
        // Before the first show only the stored text changes; createEntity reads it later.
        if (entities.size() < line)
            return;

        try
        {
            Object entity = entities.get(line - 1);
            // Renames the NMS entity, then resends its metadata to each viewer.
            getMethod(entity, "setCustomName", getNMSClass("IChatBaseComponent")).invoke(entity, getNMSClass("ChatComponentText").getConstructor(String.class).newInstance(text));
            for (Player player : viewers)
                sendPacket(player, metadataPacket(entity));
        } catch (ReflectiveOperationException e)
        {
            e.printStackTrace();
        }
    }

    protected int size()
    {
        return lines.size();
    }

    /**
     * The marker flag removes the stand's hitbox, the invisible flag hides its body, and a visible
     * custom name shows the line's text.
     */
    protected Object createEntity(Object world, Location location, int index) throws ReflectiveOperationException
    {
        Object armorStand = getNMSClass("EntityArmorStand").getConstructor(getNMSClass("World"), double.class, double.class, double.class)
                .newInstance(world, location.getX(), location.getY(), location.getZ());
        getMethod(armorStand, "setInvisible", boolean.class).invoke(armorStand, true);
        getMethod(armorStand, "setMarker", boolean.class).invoke(armorStand, true);
        getMethod(armorStand, "setCustomNameVisible", boolean.class).invoke(armorStand, true);
        getMethod(armorStand, "setCustomName", getNMSClass("IChatBaseComponent")).invoke(armorStand, getNMSClass("ChatComponentText").getConstructor(String.class).newInstance(lines.get(index)));
        return armorStand;
    }

    protected Object spawnPacket(Object entity) throws ReflectiveOperationException
    {
        // Armor stands are living entities, so the living spawn packet is used.
        return getNMSClass("PacketPlayOutSpawnEntityLiving").getConstructor(getNMSClass("EntityLiving")).newInstance(entity);
    }

    private static Object metadataPacket(Object entity) throws ReflectiveOperationException
    {
        return getNMSClass("PacketPlayOutEntityMetadata").getConstructor(int.class, getNMSClass("DataWatcher"), boolean.class)
                .newInstance(getMethod(entity, "getId").invoke(entity), getMethod(entity, "getDataWatcher").invoke(entity), true);
    }

    private static void sendPacket(Player player, Object packet) throws ReflectiveOperationException
    {
        // The NMS player's playerConnection is read through getValue, which also searches
        // superclasses.
        Object connection = getValue(getMethod(player, "getHandle").invoke(player), "playerConnection");
        getMethod(connection, "sendPacket", getNMSClass("Packet")).invoke(connection, packet);
    }
}
