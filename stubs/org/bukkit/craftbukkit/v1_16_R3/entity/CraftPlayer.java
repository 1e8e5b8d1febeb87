// Stand-in for the Minecraft server (CraftBukkit 1.16.5): a player, recording what the client would be shown, with test helpers.
package org.bukkit.craftbukkit.v1_16_R3.entity;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.BaseComponent;
import net.minecraft.server.v1_16_R3.EntityPlayer;
import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.Sign;
import org.bukkit.craftbukkit.v1_16_R3.inventory.CraftPlayerInventory;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerItemHeldEvent;
import org.bukkit.event.player.PlayerToggleSneakEvent;
import org.bukkit.inventory.PlayerInventory;

public class CraftPlayer extends CraftLivingEntity implements Player {
    private final String name;
    private final UUID uuid;
    private final EntityPlayer handle = new EntityPlayer(this);
    private final CraftPlayerInventory inventory = new CraftPlayerInventory();
    private int level;
    private float exp;
    private boolean sneaking, op;
    private final Set<Player> hidden = new HashSet<>();
    private final List<String> messages = new ArrayList<>();
    private final List<Sound> sounds = new ArrayList<>();
    private String title, subTitle, actionBar;
    private final Player.Spigot spigot = new Player.Spigot() {
        @Override
        public void sendMessage(ChatMessageType position, BaseComponent... components) {
            String text = BaseComponent.toLegacyText(components);
            if (position != ChatMessageType.ACTION_BAR) {
                CraftPlayer.this.sendMessage(text);
                return;
            }
            if (!text.equals(actionBar)) echo(text);
            actionBar = text;
        }
    };

    public CraftPlayer(String name, Location location) {
        super(location, EntityType.PLAYER, 0.6, 1.8, 1.62, 20);
        this.name = name;
        this.uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    public EntityPlayer getHandle() { return handle; }

    // A player at 0 health stays in the world, dead.
    @Override
    protected void die() {
        dead = true;
    }

    private void echo(String text) {
        if ("true".equals(System.getProperty("stubs.echo")))
            System.out.println("[" + name + "] " + ChatColor.stripColor(text));
    }

    // Test helpers: what a client would do.

    public PlayerInteractEvent interact(Action action, Block block) {
        boolean air = action == Action.LEFT_CLICK_AIR || action == Action.RIGHT_CLICK_AIR;
        PlayerInteractEvent event = new PlayerInteractEvent(this, action, inventory.getItem(inventory.getHeldItemSlot()), air ? null : block, BlockFace.UP);
        Bukkit.getPluginManager().callEvent(event);
        return event;
    }

    public void placeSign(Block block, String... lines) {
        block.setType(Material.OAK_SIGN);
        String[] padded = new String[4];
        for (int i = 0; i < 4; i++)
            padded[i] = i < lines.length && lines[i] != null ? lines[i] : "";
        SignChangeEvent event = new SignChangeEvent(block, this, padded);
        Bukkit.getPluginManager().callEvent(event);
        if (event.isCancelled() || !(block.getState() instanceof Sign))
            return;
        Sign sign = (Sign) block.getState();
        for (int i = 0; i < 4; i++)
            sign.setLine(i, event.getLine(i));
        sign.update(true);
    }

    public void switchSlot(int slot) {
        PlayerItemHeldEvent event = new PlayerItemHeldEvent(this, inventory.getHeldItemSlot(), slot);
        Bukkit.getPluginManager().callEvent(event);
        if (!event.isCancelled())
            inventory.setHeldItemSlot(slot);
    }

    public void sneak(boolean sneaking) {
        PlayerToggleSneakEvent event = new PlayerToggleSneakEvent(this, sneaking);
        Bukkit.getPluginManager().callEvent(event);
        if (!event.isCancelled())
            setSneaking(sneaking);
    }

    // Recorded output.

    public List<String> getMessages() { return messages; }
    public String getTitle() { return title; }
    public String getSubTitle() { return subTitle; }
    public String getActionBar() { return actionBar; }
    public List<Sound> getSounds() { return sounds; }

    // Player API.

    @Override public String getName() { return name; }
    @Override public String getDisplayName() { return name; }
    @Override public UUID getUniqueId() { return uuid; }
    @Override public PlayerInventory getInventory() { return inventory; }

    @Override
    public void sendMessage(String message) {
        messages.add(message);
        echo(message);
    }

    @Override public void setOp(boolean value) { op = value; }
    /**
     * Here ops get every permission and others none; the server also grants permissions that
     * default to true for all players and honours attachments.
     */
    @Override public boolean hasPermission(String permission) { return op; }
    @Override public boolean performCommand(String command) { return Bukkit.dispatchCommand(this, command); }
    @Override public boolean isSneaking() { return sneaking; }
    @Override public void setSneaking(boolean sneak) { sneaking = sneak; }
    @Override public int getLevel() { return level; }
    @Override public void setLevel(int level) { this.level = level; }
    @Override public float getExp() { return exp; }

    @Override
    public void setExp(float exp) {
        if (exp < 0 || exp > 1)
            throw new IllegalArgumentException("Experience progress must be between 0.0 and 1.0 (" + exp + ")");
        this.exp = exp;
    }

    @Override
    public void sendTitle(String title, String subtitle, int fadeIn, int stay, int fadeOut) {
        if (title != null) {
            this.title = title;
            echo(title);
        }
        if (subtitle != null) {
            subTitle = subtitle;
            echo(subtitle);
        }
    }

    @Override public void resetTitle() { title = subTitle = null; }
    @Override public void playSound(Location location, Sound sound, float volume, float pitch) { sounds.add(sound); }

    // Particles are only drawn by the client.
    @Override
    public void spawnParticle(Particle particle, double x, double y, double z, int count, double offsetX, double offsetY, double offsetZ, double extra) {
    }

    @Override public void hidePlayer(Player player) { hidden.add(player); }
    @Override public void showPlayer(Player player) { hidden.remove(player); }
    @Override public boolean canSee(Player player) { return !hidden.contains(player); }
    // No client draws here, so a block change for one player has nothing to show.
    @Override public void sendBlockChange(Location location, Material material, byte data) { }
    @Override public Player.Spigot spigot() { return spigot; }
    @Override public String toString() { return "CraftPlayer{name=" + name + "}"; }
}
