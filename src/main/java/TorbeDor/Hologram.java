package TorbeDor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Player;

/**
 * Floating text lines, each the name of an invisible marker armor stand, from the top line down.
 * The stands stand while at least one player is shown the hologram, or after spawn().
 */
public class Hologram
{
    protected static final double LINE_HEIGHT = 0.25D;

    protected final Location location;
    protected final List<ArmorStand> armorStands = new ArrayList<>();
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
     * Standing lines are renamed in place; a changed line count puts up new stands.
     */
    public void setCleanLines(List<String> lines)
    {
        this.lines = new ArrayList<>(lines);

        if (armorStands.isEmpty())
            return;

        if (armorStands.size() != this.lines.size())
            spawn();
        else
            for (int i = 0; i < armorStands.size(); i++)
                armorStands.get(i).setCustomName(this.lines.get(i));
    }

    public List<String> getLines()
    {
        return lines;
    }

    public void show(Player player)
    {
        viewers.add(player);
        if (armorStands.isEmpty())
            spawn();
    }

    public void destroyFrom(Player player)
    {
        viewers.remove(player);
        if (viewers.isEmpty())
            removeArmorStands();
    }

    public void spawn()
    {
        removeArmorStands();
        for (int i = 0; i < lines.size(); i++)
        {
            ArmorStand armorStand = spawnArmorStand(location.clone().add(0, -LINE_HEIGHT * i, 0));
            armorStand.setCustomName(lines.get(i));
            armorStand.setCustomNameVisible(true);
        }
    }

    public void destroy()
    {
        viewers.clear();
        removeArmorStands();
    }

    /**
     * Lines are numbered from 1.
     */
    public void changeTexts(String text, int line)
    {
        lines.set(line - 1, text);
        if (armorStands.size() >= line)
            armorStands.get(line - 1).setCustomName(text);
    }

    protected ArmorStand spawnArmorStand(Location location)
    {
        ArmorStand armorStand = location.getWorld().spawn(location, ArmorStand.class);
        armorStand.setVisible(false);
        armorStand.setMarker(true);
        armorStand.setGravity(false);
        armorStands.add(armorStand);
        return armorStand;
    }

    protected void removeArmorStands()
    {
        for (ArmorStand armorStand : armorStands)
            armorStand.remove();
        armorStands.clear();
    }
}
