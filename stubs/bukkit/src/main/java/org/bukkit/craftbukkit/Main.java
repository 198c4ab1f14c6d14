// Stand-in for the CraftBukkit server and its console: it loads the level that server.properties
// names and the plugins in plugins/, then fires events for the console's commands.
package org.bukkit.craftbukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import net.minecraft.server.ItemStack;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.craftbukkit.entity.CraftPlayer;
import org.bukkit.event.Event;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.painting.PaintingBreakEvent;
import org.bukkit.event.player.PlayerItemHeldEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.event.weather.LightningStrikeEvent;
import org.bukkit.event.weather.ThunderChangeEvent;
import org.bukkit.event.weather.WeatherChangeEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public class Main {
    private static final String USAGE = "usage: join NAME | move NAME X Y Z | give NAME SLOT MATERIAL [DATA] | hold NAME SLOT"
            + " | die NAME | respawn NAME [bed] | hunger NAME LEVEL | painting CAUSE | spawn CREATURE | weather rain|clear"
            + " | thunder on|off | lightning | time [set T] | tick [N] | paint MAP X Y COLOUR | stop";
    public final BukkitScheduler scheduler = new BukkitScheduler();
    public final PluginManager pluginManager = new PluginManager();
    public final CraftWorld world;
    public final Map<String, CraftPlayer> players = new LinkedHashMap<String, CraftPlayer>();
    private final List<Plugin> plugins = new ArrayList<Plugin>();
    private final Location spawn;

    public Main(String levelName) {
        world = new CraftWorld(levelName);
        spawn = new Location(world, 0, 64, 0);
        Bukkit.setServer(this);
    }

    public void enable(Plugin plugin) {
        plugins.add(plugin);
        plugin.onEnable();
    }

    // Runs one console line; false once the server has stopped.
    public boolean command(String line) {
        String[] a = line.trim().split("\\s+");
        try {
            switch (a[0]) {
            case "join":
                players.put(a[1], new CraftPlayer(a[1], spawn.clone()));
                fire(new PlayerJoinEvent(player(a[1])));
                break;
            case "move":
                player(a[1]).setLocation(new Location(world, Double.parseDouble(a[2]), Double.parseDouble(a[3]), Double.parseDouble(a[4])));
                fire(new PlayerMoveEvent(player(a[1])));
                break;
            case "give":
                player(a[1]).getHandle().inventory.items[Integer.parseInt(a[2])] = new ItemStack(Material.valueOf(a[3]).getId(), a.length > 4 ? Integer.parseInt(a[4]) : 0);
                break;
            case "hold":
                int slot = Integer.parseInt(a[2]);
                fire(new PlayerItemHeldEvent(player(a[1]), slot));
                player(a[1]).getHandle().inventory.itemInHandIndex = slot;
                break;
            case "die":
                fire(new EntityDeathEvent(player(a[1])));
                break;
            case "respawn":
                // The respawn always starts from the world spawn, even with bed; a real server
                // starts a bed respawn at the player's bed.
                Location to = fire(new PlayerRespawnEvent(player(a[1]), spawn.clone(), a.length > 2 && a[2].equals("bed"))).getRespawnLocation();
                player(a[1]).setLocation(to);
                System.out.println(a[1] + " respawned at " + to);
                break;
            case "hunger":
                System.out.println(a[1] + " food level " + fire(new FoodLevelChangeEvent(Integer.parseInt(a[2]))).getFoodLevel());
                break;
            case "painting":
                fire(new PaintingBreakEvent(PaintingBreakEvent.RemoveCause.valueOf(a[1])));
                break;
            case "spawn":
                System.out.print(a[1] + ": ");
                fire(new CreatureSpawnEvent());
                break;
            case "weather":
                fire(new WeatherChangeEvent(state(a[1], "rain", "clear")));
                break;
            case "thunder":
                fire(new ThunderChangeEvent(state(a[1], "on", "off")));
                break;
            case "lightning":
                fire(new LightningStrikeEvent());
                break;
            case "time":
                if (a.length > 1) {
                    if (!a[1].equals("set")) {
                        throw new IllegalArgumentException(a[1]);
                    }
                    world.setTime(Long.parseLong(a[2]));
                }
                System.out.println(world.getName() + " time " + world.getTime());
                break;
            case "tick":
                for (int i = a.length > 1 ? Integer.parseInt(a[1]) : 1; i > 0; i--) {
                    world.setTime(world.getTime() + 1);
                    scheduler.tick();
                }
                break;
            case "paint":
                world.getHandle().getMap(Integer.parseInt(a[1])).f[Integer.parseInt(a[3]) * 128 + Integer.parseInt(a[2])] = Byte.parseByte(a[4]);
                break;
            case "stop":
                for (Plugin plugin : plugins) {
                    // Only onDisable runs here. When Bukkit's plugin manager disables a plugin, it
                    // also cancels the plugin's scheduled tasks and unregisters its listeners.
                    plugin.onDisable();
                }
                return false;
            default:
                throw new IllegalArgumentException(a[0]);
            }
        } catch (IllegalArgumentException | IndexOutOfBoundsException ex) {
            System.out.println(USAGE);
        }
        return true;
    }

    private CraftPlayer player(String name) {
        if (!players.containsKey(name)) {
            throw new IllegalArgumentException(name);
        }
        return players.get(name);
    }

    private static boolean state(String word, String on, String off) {
        if (!word.equals(on) && !word.equals(off)) {
            throw new IllegalArgumentException(word);
        }
        return word.equals(on);
    }

    // Hands the event to its listeners and prints whether it was cancelled.
    private <T extends Event> T fire(T event) {
        pluginManager.callEvent(event);
        System.out.println(event.getClass().getSimpleName() + (event.isCancelled() ? " cancelled" : " passed"));
        return event;
    }

    public static void main(String[] args) throws Exception {
        Properties properties = new Properties();
        if (new File("server.properties").exists()) {
            properties.load(new FileReader("server.properties"));
        }
        Main server = new Main(properties.getProperty("level-name", "world"));
        File[] jars = new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"));
        for (File jar : jars == null ? new File[0] : jars) {
            URLClassLoader loader = new URLClassLoader(new URL[] { jar.toURI().toURL() }, Main.class.getClassLoader());
            Properties description = new Properties();
            // plugin.yml is read as Java properties, which copes only with flat key: value lines;
            // Bukkit parses the file as YAML.
            description.load(loader.findResource("plugin.yml").openStream());
            System.out.println("Enabling " + description.getProperty("name") + " " + description.getProperty("version"));
            server.enable((Plugin) loader.loadClass(description.getProperty("main")).getDeclaredConstructor().newInstance());
        }
        BufferedReader console = new BufferedReader(new InputStreamReader(System.in));
        String line;
        do {
            line = console.readLine();
        } while (server.command(line == null ? "stop" : line));
    }
}
