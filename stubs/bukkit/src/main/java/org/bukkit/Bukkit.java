// Stand-in for Bukkit's static server facade: hands on to the running stand-in server.
package org.bukkit;

import org.bukkit.craftbukkit.Main;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {
    private static Main server;
    /**
     * Replaces any earlier server; real Bukkit throws once a server is set.
     */
    public static void setServer(Main running) { server = running; }
    public static BukkitScheduler getScheduler() { return server.scheduler; }
    public static PluginManager getPluginManager() { return server.pluginManager; }
    public static World getWorld(String name) { return server.world.getName().equals(name) ? server.world : null; }
    public static Player[] getOnlinePlayers() { return server.players.values().toArray(new Player[0]); }
}
