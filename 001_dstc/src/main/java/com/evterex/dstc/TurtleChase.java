/*
 * Plugin entry point. On enable it loads the saved player names, starts the clock task for world
 * "DSTC", and registers the player, entity and weather listeners. Static fields hold state shared
 * with the listeners: loggedPlayers holds names already teleported on first join and is saved
 * after each addition, while gotoSpawn holds death locations that EntityL records and PlayerL
 * takes on respawn. updateMap streams a 128 by 128 byte array to a client as 128 column packets.
 */
package com.evterex.dstc;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Scanner;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.logging.Level;
import java.util.logging.Logger;

import net.minecraft.server.Packet;
import net.minecraft.server.Packet131;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.event.Event;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public class TurtleChase extends JavaPlugin {

    /**
     * Kept sorted and free of duplicates, and written one name per line by savePlayersData.
     */
    public static TreeSet<String> loggedPlayers = new TreeSet<String>();
    /**
     * Keyed by player name, so a second death before respawning overwrites the first location.
     */
    public static TreeMap<String, Location> gotoSpawn = new TreeMap<String, Location>();
    private PlayerL plis = new PlayerL();
    private EntityL elis = new EntityL();
    private WeatherL wlis = new WeatherL();
    /**
     * Set first in onEnable; PlayerL passes it to the scheduler when it queues ChunkGuard.
     */
    public static Plugin plugin;

    public void onDisable() {
        // Stops the TimeKeeper task and any ChunkGuard still pending, since both were scheduled
        // under this plugin.
        Bukkit.getScheduler().cancelTasks(this);
    }

    public void onEnable() {
        plugin = this;
        // Names are loaded before the listeners are registered, so the join handler already sees
        // every saved name.
        loadData();
        // The task first runs after 1 tick and then every 20 ticks. The world must already be
        // loaded here, because the TimeKeeper constructor sets its time at once.
        Bukkit.getScheduler().scheduleSyncRepeatingTask(this, new TimeKeeper(Bukkit.getWorld("DSTC")), 1, 20);
        Bukkit.getPluginManager().registerEvent(Event.Type.PLAYER_JOIN, plis, Event.Priority.Normal, this);
        Bukkit.getPluginManager().registerEvent(Event.Type.PLAYER_RESPAWN, plis, Event.Priority.Normal, this);
        Bukkit.getPluginManager().registerEvent(Event.Type.PLAYER_MOVE, plis, Event.Priority.Normal, this);
        Bukkit.getPluginManager().registerEvent(Event.Type.PLAYER_ITEM_HELD, plis, Event.Priority.Normal, this);
        Bukkit.getPluginManager().registerEvent(Event.Type.ENTITY_DEATH, elis, Event.Priority.Normal, this);
        Bukkit.getPluginManager().registerEvent(Event.Type.FOOD_LEVEL_CHANGE, elis, Event.Priority.Normal, this);
        Bukkit.getPluginManager().registerEvent(Event.Type.PAINTING_BREAK, elis, Event.Priority.Normal, this);
        Bukkit.getPluginManager().registerEvent(Event.Type.CREATURE_SPAWN, elis, Event.Priority.Normal, this);
        Bukkit.getPluginManager().registerEvent(Event.Type.WEATHER_CHANGE, wlis, Event.Priority.Normal, this);
        Bukkit.getPluginManager().registerEvent(Event.Type.LIGHTNING_STRIKE, wlis, Event.Priority.Normal, this);
        Bukkit.getPluginManager().registerEvent(Event.Type.THUNDER_CHANGE, wlis, Event.Priority.Normal, this);
    }

    // Sends the map data column by column to the player.
    public static void updateMap(net.minecraft.server.EntityPlayer player, net.minecraft.server.ItemStack is, byte[] bytes) {
        // bytes must hold at least 128*128 entries with index = row*128 + column, and each pass
        // sends one column. For column i=5, row j=2 reads bytes[261].
        for (int i = 0; i < 128; i++) {
            // A fresh array for each packet: index 1 carries the column number, indexes 0 and 2
            // stay zero, and indexes 3 to 130 take the column's 128 values.
            byte sent[] = new byte[3 + 128];
            sent[1] = (byte) i;
            for (int j = 0; j < 128; j++) {
                sent[j + 3] = bytes[j * 128 + i];
            }
            // Tagged with the map item's id and the stack's data value, which is the same
            // durability PlayerL uses to tell maps apart.
            Packet packet = new Packet131((short) net.minecraft.server.Item.MAP.id, (short) is.getData(), sent);
            if (packet != null) {
                player.netServerHandler.sendPacket(packet);
            }
        }
    }

    private void loadData() {
        // A relative path, resolved against the server's working directory.
        File f = new File("plugins/VoxelDSTC/players");
        if (f.exists()) {
            try {
                Scanner snr = new Scanner(f);
                while (snr.hasNext()) {
                    // Each line is one name, and repeated lines collapse in the set.
                    loggedPlayers.add(snr.nextLine());
                }
                snr.close();
            } catch (FileNotFoundException ex) {
                // If opening fails, the error is logged and loggedPlayers stays as it was.
                Logger.getLogger(TurtleChase.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
    }

    public static void savePlayersData() {
        PrintWriter pw = null;
        try {
            File f = new File("plugins/VoxelDSTC/players");
            // Creates the plugins/VoxelDSTC folder if needed; each call then rewrites the whole
            // file from the set.
            f.getParentFile().mkdirs();
            try {
                f.createNewFile();
            } catch (IOException ex) {
                Logger.getLogger(TurtleChase.class.getName()).log(Level.SEVERE, null, ex);
            }
            // Opening a PrintWriter on the file truncates it, so only the current set's names
            // remain.
            pw = new PrintWriter(f);
            for (String st : loggedPlayers) {
                pw.println(st);
            }
        } catch (FileNotFoundException ex) {
            Logger.getLogger(TurtleChase.class.getName()).log(Level.SEVERE, null, ex);
        } finally {
            // close flushes the buffered names; it is skipped when the writer never opened.
            if (pw != null) {
                pw.close();
            }
        }
    }
}
