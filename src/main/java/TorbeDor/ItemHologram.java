package TorbeDor;

import java.util.Arrays;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.inventory.ItemStack;

/**
 * Floating items, each worn on the head of an invisible marker armor stand.
 */
public class ItemHologram extends Hologram
{
    private List<ItemStack> items;

    public ItemHologram(Location location)
    {
        super(location);
        this.items = Arrays.asList();
    }

    public void setCleanItems(ItemStack... items)
    {
        this.items = Arrays.asList(items);
    }

    @Override
    public void spawn()
    {
        removeArmorStands();
        for (int i = 0; i < items.size(); i++)
            spawnArmorStand(location.clone().add(0, -LINE_HEIGHT * i, 0)).getEquipment().setHelmet(items.get(i));
    }
}
