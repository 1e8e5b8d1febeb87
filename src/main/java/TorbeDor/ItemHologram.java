/*
 * Reuses Hologram's lazy entity list, viewers and show/destroy flow, but counts entities by items
 * and builds each as an NMS EntityItem from a copy of the Bukkit stack. Items are read only when
 * entities are built on the first show, so setCleanItems after that changes nothing players see.
 */
package TorbeDor;

import static Utils.Reflection.getCraftClass;
import static Utils.Reflection.getMethod;
import static Utils.Reflection.getNMSClass;

import java.util.Arrays;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.inventory.ItemStack;

/**
 * Floating items, each a fake item entity with no gravity, sent by packets like Hologram's lines.
 */
public class ItemHologram extends Hologram
{
    private List<ItemStack> items;

    public ItemHologram(Location location)
    {
        super(location);
        // Empty, so size() is 0 and show spawns nothing until items are set.
        this.items = Arrays.asList();
    }

    public void setCleanItems(ItemStack... items)
    {
        this.items = Arrays.asList(items);
    }

    @Override
    protected int size()
    {
        return items.size();
    }

    @Override
    protected Object createEntity(Object world, Location location, int index) throws ReflectiveOperationException
    {
        // asNMSCopy is static, hence the null target.
        Object item = getCraftClass("inventory.CraftItemStack").getMethod("asNMSCopy", ItemStack.class).invoke(null, items.get(index));
        Object entity = getNMSClass("EntityItem").getConstructor(getNMSClass("World"), double.class, double.class, double.class, getNMSClass("ItemStack"))
                .newInstance(world, location.getX(), location.getY(), location.getZ(), item);
        // No gravity, so the item does not fall from its placed height.
        getMethod(entity, "setNoGravity", boolean.class).invoke(entity, true);
        return entity;
    }

    @Override
    protected Object spawnPacket(Object entity) throws ReflectiveOperationException
    {
        // Items are not living entities, so the plain spawn packet taking an Entity is used.
        return getNMSClass("PacketPlayOutSpawnEntity").getConstructor(getNMSClass("Entity")).newInstance(entity);
    }
}
