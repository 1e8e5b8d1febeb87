// Stand-in for the Minecraft server (Bukkit 1.16.5 API): the server; loads the plugin from plugin.yml and runs ticks on demand.
package org.bukkit.craftbukkit.v1_16_R3;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.WorldCreator;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.command.PluginCommandYamlParser;
import org.bukkit.craftbukkit.v1_16_R3.entity.CraftPlayer;
import org.bukkit.craftbukkit.v1_16_R3.scheduler.CraftScheduler;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.SimplePluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public final class CraftServer implements Server {
    private final File serverDir;
    private final Logger logger = Logger.getAnonymousLogger();
    private final CraftScheduler scheduler = new CraftScheduler();
    private final SimplePluginManager pluginManager = new SimplePluginManager();
    private final Map<String, World> worlds = new LinkedHashMap<String, World>();
    private final List<Player> players = new ArrayList<Player>();
    private final Collection<Player> playerView = Collections.unmodifiableList(players);
    private final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
    private final ConsoleCommandSender console = new Console();
    private JavaPlugin plugin;

    private CraftServer(File serverDir) {
        this.serverDir = serverDir;
        logger.setUseParentHandlers(false);
        logger.addHandler(new Handler() {
            @Override
            public void publish(LogRecord record) {
                if (!isLoggable(record)) return;
                String level = record.getLevel() == Level.INFO ? "" : "[" + record.getLevel() + "] ";
                System.out.println(level + new SimpleFormatter().formatMessage(record));
                if (record.getThrown() != null) record.getThrown().printStackTrace();
            }

            @Override
            public void flush() {
                System.out.flush();
            }

            @Override
            public void close() {
            }
        });
    }

    /**
     * Creates a single plugin, named by the plugin.yml on the class path, with its no-argument
     * constructor. Bukkit instead loads every jar in the plugins folder through its own class
     * loaders.
     */
    public static CraftServer start(File serverDir) {
        CraftServer server = new CraftServer(serverDir);
        Bukkit.setServer(server);
        server.createWorld(new WorldCreator("world"));
        PluginDescriptionFile description = new PluginDescriptionFile(CraftServer.class.getResourceAsStream("/plugin.yml"));
        new File(new File(serverDir, "plugins"), description.getName()).mkdirs();
        JavaPlugin plugin;
        try {
            plugin = (JavaPlugin) Class.forName(description.getMain()).newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot load main class " + description.getMain(), e);
        }
        server.plugin = plugin;
        server.pluginManager.addPlugin(plugin);
        try {
            plugin.onLoad();
        } catch (Throwable ex) {
            server.logger.log(Level.SEVERE, "Error initializing " + description.getFullName(), ex);
        }
        String prefix = description.getName().toLowerCase(Locale.ENGLISH) + ":";
        for (Command command : PluginCommandYamlParser.parse(plugin)) {
            List<String> labels = new ArrayList<String>(command.getAliases());
            labels.add(0, command.getName());
            for (String label : labels) {
                label = label.toLowerCase(Locale.ENGLISH).trim();
                if (!server.commands.containsKey(label)) server.commands.put(label, (PluginCommand) command);
                server.commands.put(prefix + label, (PluginCommand) command);
            }
        }
        server.pluginManager.enablePlugin(plugin);
        return server;
    }

    public void tick() {
        scheduler.tick();
        for (World world : getWorlds()) ((CraftWorld) world).tick();
    }

    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) tick();
    }

    public CraftPlayer addPlayer(String name) {
        // Only PlayerJoinEvent is fired here, while Bukkit also fires login events before it. The
        // player joins at the spawn of the first world.
        CraftPlayer player = new CraftPlayer(name, getWorlds().get(0).getSpawnLocation());
        players.add(player);
        PlayerJoinEvent event = new PlayerJoinEvent(player, ChatColor.YELLOW + name + " joined the game");
        pluginManager.callEvent(event);
        broadcast(event.getJoinMessage());
        return player;
    }

    public void removePlayer(Player player) {
        if (!players.contains(player)) return;
        PlayerQuitEvent event = new PlayerQuitEvent(player, ChatColor.YELLOW + player.getName() + " left the game");
        pluginManager.callEvent(event);
        player.remove();
        players.remove(player);
        broadcast(event.getQuitMessage());
    }

    private void broadcast(String message) {
        if (message == null) return;
        for (Player player : new ArrayList<Player>(players)) player.sendMessage(message);
        console.sendMessage(message);
    }

    public void shutdown() {
        if (plugin != null) pluginManager.disablePlugin(plugin);
        if (Bukkit.getServer() == this) Bukkit.setServer(null);
    }

    public JavaPlugin getPlugin() {
        return plugin;
    }

    public String getBukkitVersion() {
        return "1.16.5-R0.1-SNAPSHOT";
    }

    public Collection<? extends Player> getOnlinePlayers() {
        return playerView;
    }

    public Player getPlayer(String name) {
        Player found = getPlayerExact(name);
        if (found != null) return found;
        String lower = name.toLowerCase(Locale.ENGLISH);
        int delta = Integer.MAX_VALUE;
        for (Player player : players) {
            if (player.getName().toLowerCase(Locale.ENGLISH).startsWith(lower)) {
                int d = player.getName().length() - lower.length();
                if (d < delta) {
                    found = player;
                    delta = d;
                }
            }
        }
        return found;
    }

    public Player getPlayerExact(String name) {
        for (Player player : players) {
            if (player.getName().equalsIgnoreCase(name)) return player;
        }
        return null;
    }

    public File getWorldContainer() {
        return serverDir;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public BukkitScheduler getScheduler() {
        return scheduler;
    }

    public List<World> getWorlds() {
        return new ArrayList<World>(worlds.values());
    }

    /**
     * Only the creator's name is used. Bukkit also applies its environment, seed and generator.
     */
    public World createWorld(WorldCreator creator) {
        World world = getWorld(creator.name());
        if (world == null) {
            world = new CraftWorld(creator.name());
            worlds.put(creator.name().toLowerCase(Locale.ENGLISH), world);
        }
        return world;
    }

    public World getWorld(String name) {
        return worlds.get(name.toLowerCase(Locale.ENGLISH));
    }

    public PluginCommand getPluginCommand(String name) {
        return commands.get(name.toLowerCase(Locale.ENGLISH));
    }

    /**
     * Only the plugin's own commands are known here, while Bukkit also resolves its built-in and
     * vanilla commands. Bukkit also wraps a command's exception in CommandException, but this stub
     * lets it through unwrapped.
     */
    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] args = commandLine.split(" ");
        String label = args.length == 0 ? "" : args[0].toLowerCase(Locale.ENGLISH);
        PluginCommand command = commands.get(label);
        if (command == null) {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
            return false;
        }
        command.execute(sender, label, Arrays.copyOfRange(args, 1, args.length));
        return true;
    }

    public Logger getLogger() {
        return logger;
    }

    public ConsoleCommandSender getConsoleSender() {
        return console;
    }

    private final class Console implements ConsoleCommandSender {
        public void sendMessage(String message) {
            logger.info(ChatColor.stripColor(message));
        }

        public String getName() {
            return "CONSOLE";
        }

        public boolean hasPermission(String name) {
            return true;
        }

        public void setOp(boolean value) {
            throw new UnsupportedOperationException("Cannot change operator status of server console");
        }
    }
}
