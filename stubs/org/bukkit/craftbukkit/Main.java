// Stand-in for the Minecraft server (Bukkit 1.16.5 API): boot main; 20 ticks a second, console commands from stdin.
package org.bukkit.craftbukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.craftbukkit.v1_16_R3.CraftServer;
import org.bukkit.craftbukkit.v1_16_R3.entity.CraftPlayer;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Zombie;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.plugin.PluginDescriptionFile;

/**
 * Boots the stub server and plays console lines as scripted steps, while CraftBukkit's Main parses
 * launch options and starts a real server.
 */
public final class Main {
    private static final Map<String, String> USAGE = new HashMap<String, String>();
    private static CraftServer server;
    private static int waitTicks;

    static {
        String[] usages = {"stop", "wait <ticks>", "join <name>", "quit <name>", "op <name>", "as <name> <command line>",
            "click <name> <right|left> [<x> <y> <z>]", "slot <name> <n>", "sneak <name> <on|off>",
            "tp <name> <world> <x> <y> <z> [<yaw> <pitch>]", "setblock <world> <x> <y> <z> <MATERIAL>",
            "sign <name> <x> <y> <z> <line1>[|<line2>|...]", "spawn <world> <x> <y> <z> [<key>=<value> ...]",
            "attack <entityId> <player> <damage>", "status <name>", "entities <world>", "seen <name>"};
        for (String usage : usages) USAGE.put(usage.split(" ")[0], usage);
    }

    private static final class Usage extends RuntimeException {
    }

    private Main() {
    }

    public static void main(String[] args) throws InterruptedException {
        System.setProperty("stubs.echo", "true");
        server = CraftServer.start(new File("."));
        PluginDescriptionFile description = server.getPlugin().getDescription();
        System.out.println("[Server] Enabled " + description.getName() + " v" + description.getVersion());
        final BlockingQueue<String> input = new LinkedBlockingQueue<String>();
        Thread reader = new Thread(() -> {
            try {
                BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
                for (String line; (line = in.readLine()) != null; ) input.add(line);
            } catch (Exception e) {
                e.printStackTrace();
            }
            input.add("stop");
        }, "Console reader");
        reader.setDaemon(true);
        reader.start();
        long next = System.nanoTime();
        while (true) {
            while (waitTicks == 0 && !input.isEmpty()) run(input.poll());
            if (waitTicks > 0) waitTicks--;
            server.tick();
            next += 50000000L;
            long sleep = next - System.nanoTime();
            if (sleep > 0) Thread.sleep(sleep / 1000000L, (int) (sleep % 1000000L));
        }
    }

    private static void run(String line) {
        line = line.trim();
        if (line.isEmpty()) return;
        String[] a = line.split(" +");
        String name = a[0].toLowerCase(Locale.ENGLISH);
        try {
            if (!USAGE.containsKey(name)) {
                // Names not in USAGE go to the stub dispatcher with one leading slash removed.
                // That dispatcher knows only the plugin's commands.
                Bukkit.dispatchCommand(server.getConsoleSender(), line.startsWith("/") ? line.substring(1) : line);
            } else {
                command(name, a, line);
            }
        } catch (Usage e) {
            print("Usage: " + USAGE.get(name));
        } catch (Throwable e) {
            print("Error: " + e);
            e.printStackTrace();
        }
    }

    private static void command(String name, String[] a, String line) {
        if (name.equals("stop")) {
            print("Stopping");
            server.shutdown();
            System.exit(0);
        } else if (name.equals("wait")) {
            waitTicks = (int) num(a, 1);
        } else if (name.equals("join")) {
            if (server.getPlayerExact(arg(a, 1)) != null) throw new Usage();
            print(a[1] + " joined at " + loc(server.addPlayer(a[1]).getLocation()));
        } else if (name.equals("quit")) {
            CraftPlayer player = player(a, 1);
            server.removePlayer(player);
            print(player.getName() + " left the game");
        } else if (name.equals("op")) {
            CraftPlayer player = player(a, 1);
            player.setOp(true);
            print("Made " + player.getName() + " a server operator");
        } else if (name.equals("as")) {
            CraftPlayer player = player(a, 1);
            // The search starts after the first two words and the space between them, so the
            // command line keeps its own spacing.
            String command = line.substring(line.indexOf(arg(a, 2), a[0].length() + a[1].length() + 1));
            boolean known = player.performCommand(command.startsWith("/") ? command.substring(1) : command);
            print(player.getName() + " ran /" + command + (known ? "" : " (unknown command)"));
        } else if (name.equals("click")) {
            CraftPlayer player = player(a, 1);
            boolean right = arg(a, 2).equalsIgnoreCase("right");
            if (!right && !a[2].equalsIgnoreCase("left")) throw new Usage();
            Block block = a.length > 3 ? player.getWorld().getBlockAt((int) num(a, 3), (int) num(a, 4), (int) num(a, 5)) : null;
            Action action = right ? block == null ? Action.RIGHT_CLICK_AIR : Action.RIGHT_CLICK_BLOCK
                : block == null ? Action.LEFT_CLICK_AIR : Action.LEFT_CLICK_BLOCK;
            PlayerInteractEvent event = player.interact(action, block);
            print(player.getName() + " " + action + (block == null ? "" : " at " + block.getX() + " " + block.getY() + " " + block.getZ() + " (" + block.getType() + ")")
                + ": block " + event.useInteractedBlock() + ", item " + event.useItemInHand());
        } else if (name.equals("slot")) {
            CraftPlayer player = player(a, 1);
            player.switchSlot((int) num(a, 2));
            print(player.getName() + " holds slot " + player.getInventory().getHeldItemSlot());
        } else if (name.equals("sneak")) {
            CraftPlayer player = player(a, 1);
            boolean on = arg(a, 2).equalsIgnoreCase("on");
            if (!on && !a[2].equalsIgnoreCase("off")) throw new Usage();
            player.sneak(on);
            print(player.getName() + " sneaking: " + player.isSneaking());
        } else if (name.equals("tp")) {
            CraftPlayer player = player(a, 1);
            Location to = new Location(world(a, 2), num(a, 3), num(a, 4), num(a, 5),
                a.length > 6 ? (float) num(a, 6) : 0, a.length > 6 ? (float) num(a, 7) : 0);
            player.teleport(to);
            print("Teleported " + player.getName() + " to " + loc(player.getLocation()));
        } else if (name.equals("setblock")) {
            Block block = world(a, 1).getBlockAt((int) num(a, 2), (int) num(a, 3), (int) num(a, 4));
            Material type;
            try {
                type = Material.valueOf(arg(a, 5).toUpperCase(Locale.ENGLISH));
            } catch (IllegalArgumentException e) {
                throw new Usage();
            }
            block.setType(type);
            print("Set " + block.getX() + " " + block.getY() + " " + block.getZ() + " in " + block.getWorld().getName() + " to " + type);
        } else if (name.equals("sign")) {
            CraftPlayer player = player(a, 1);
            Block block = player.getWorld().getBlockAt((int) num(a, 2), (int) num(a, 3), (int) num(a, 4));
            // The search for the text starts past the first five words and the four spaces between
            // them. Splitting with a limit of -1 keeps empty lines, so "a||b" gives three lines.
            String text = line.substring(line.indexOf(arg(a, 5), a[0].length() + a[1].length() + a[2].length() + a[3].length() + a[4].length() + 4));
            player.placeSign(block, text.split("\\|", -1));
            String at = "Sign at " + block.getX() + " " + block.getY() + " " + block.getZ();
            if (block.getState() instanceof Sign) {
                print(at + ": " + ChatColor.stripColor(String.join(" | ", ((Sign) block.getState()).getLines())));
            } else {
                print(at + " was removed (now " + block.getType() + ")");
            }
        } else if (name.equals("spawn")) {
            World world = world(a, 1);
            Location at = new Location(world, num(a, 2), num(a, 3), num(a, 4));
            for (int i = 5; i < a.length; i++) {
                if (a[i].indexOf('=') <= 0) throw new Usage();
            }
            Zombie zombie = world.spawn(at, Zombie.class);
            for (int i = 5; i < a.length; i++) {
                int eq = a[i].indexOf('=');
                zombie.setMetadata(a[i].substring(0, eq), new FixedMetadataValue(server.getPlugin(), a[i].substring(eq + 1)));
            }
            print("Spawned zombie " + zombie.getEntityId() + " at " + loc(zombie.getLocation()));
        } else if (name.equals("attack")) {
            Entity attacker = null;
            int id = (int) num(a, 1);
            for (World world : server.getWorlds()) {
                for (Entity entity : world.getEntities()) {
                    if (entity.getEntityId() == id) attacker = entity;
                }
            }
            CraftPlayer player = player(a, 2);
            double damage = num(a, 3);
            if (attacker == null) throw new Usage();
            player.damage(damage, attacker);
            print(attacker.getType() + " " + id + " attacked " + player.getName() + ": health " + fmt(player.getHealth()));
        } else if (name.equals("status")) {
            CraftPlayer player = player(a, 1);
            PlayerInventory inventory = player.getInventory();
            print(player.getName() + ": " + loc(player.getLocation()) + ", health " + fmt(player.getHealth()) + ", level " + player.getLevel()
                + ", exp " + fmt(player.getExp()) + ", slot " + inventory.getHeldItemSlot());
            for (int i = 0; i < inventory.getSize(); i++) {
                ItemStack item = inventory.getItem(i);
                if (item == null || item.getType() == Material.AIR) continue;
                String itemName = item.hasItemMeta() && item.getItemMeta().hasDisplayName() ? " " + ChatColor.stripColor(item.getItemMeta().getDisplayName()) : "";
                print("  " + i + ": " + item.getType() + " x" + item.getAmount() + itemName);
            }
        } else if (name.equals("seen")) {
            Map<Integer, String> shown = player(a, 1).getHandle().playerConnection.getShownEntities();
            print(a[1] + " is shown " + shown.size() + " fake entities");
            for (Map.Entry<Integer, String> entry : shown.entrySet()) {
                print("  " + entry.getKey() + " " + ChatColor.stripColor(entry.getValue()));
            }
        } else if (name.equals("entities")) {
            World world = world(a, 1);
            print(world.getEntities().size() + " entities in " + world.getName());
            for (Entity entity : world.getEntities()) {
                print("  " + entity.getEntityId() + " " + entity.getType() + " at " + loc(entity.getLocation())
                    + (entity instanceof LivingEntity ? " health " + fmt(((LivingEntity) entity).getHealth()) : ""));
            }
        }
    }

    private static String arg(String[] a, int i) {
        if (i >= a.length) throw new Usage();
        return a[i];
    }

    private static double num(String[] a, int i) {
        try {
            return Double.parseDouble(arg(a, i));
        } catch (NumberFormatException e) {
            throw new Usage();
        }
    }

    private static CraftPlayer player(String[] a, int i) {
        Player player = server.getPlayerExact(arg(a, i));
        if (player == null) throw new Usage();
        return (CraftPlayer) player;
    }

    private static World world(String[] a, int i) {
        World world = server.getWorld(arg(a, i));
        if (world == null) throw new Usage();
        return world;
    }

    private static String fmt(double d) {
        return String.format(Locale.ROOT, "%.2f", d).replaceAll("\\.?0+$", "");
    }

    private static String loc(Location l) {
        return l.getWorld().getName() + " " + fmt(l.getX()) + " " + fmt(l.getY()) + " " + fmt(l.getZ());
    }

    private static void print(String text) {
        System.out.println("[Server] " + text);
    }
}
