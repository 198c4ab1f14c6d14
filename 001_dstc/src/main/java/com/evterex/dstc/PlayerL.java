/*
 * Applies player-side rules. On join it fixes the client clock, schedules a ChunkGuard, records
 * the join time and an empty set of sent maps, and moves first-time players to a start point. On a
 * respawn after a death that EntityL recorded, it clears every online player's inventory and
 * gathers everyone at one location. Holding a map, by moving with it or by switching to it, makes
 * TurtleChase.updateMap push that map's data.
 */
package com.evterex.dstc;

import java.util.TreeMap;
import java.util.TreeSet;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerItemHeldEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerListener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerRespawnEvent;

public class PlayerL extends PlayerListener {

    /**
     * Join time in milliseconds per player name; onPlayerMove waits until 500 ms have passed since
     * this time.
     */
    private TreeMap<String, Long> times = new TreeMap<String, Long>();
    /**
     * Durability values of maps already sent by onPlayerMove, per player. Each join replaces the
     * set with an empty one, so a rejoin sends every map again.
     */
    private TreeMap<String, TreeSet<Short>> maps = new TreeMap<String, TreeSet<Short>>();

    public void onPlayerJoin(PlayerJoinEvent event) {
        // Passing false makes the client time fixed at 21000 instead of an offset from the world
        // clock.
        event.getPlayer().setPlayerTime(21000, false);
        // A delay of 1 tick runs ChunkGuard on the next tick, resending the chunk under the
        // player.
        Bukkit.getScheduler().scheduleSyncDelayedTask(TurtleChase.plugin, new ChunkGuard(event.getPlayer()), 1);
        times.put(event.getPlayer().getName(), System.currentTimeMillis());
        maps.put(event.getPlayer().getName(), new TreeSet<Short>());
        // Only names not yet in loggedPlayers are teleported. The name is then saved to disk, so
        // later joins keep the player where they are.
        if (!TurtleChase.loggedPlayers.contains(event.getPlayer().getName())) {
            event.getPlayer().teleport(new Location(Bukkit.getWorld("DSTC"), -200.5, 79.5, 117.5));
            TurtleChase.loggedPlayers.add(event.getPlayer().getName());
            TurtleChase.savePlayersData();
        }
    }

    public void onPlayerRespawn(PlayerRespawnEvent event) {
        // Bed respawns are ignored and leave the entry in place. Otherwise the stored death
        // location is removed, so one recorded death triggers this handler at most once.
        if (!event.isBedSpawn()&&TurtleChase.gotoSpawn.containsKey(event.getPlayer().getName())) {
            Location l = TurtleChase.gotoSpawn.get(event.getPlayer().getName());
            TurtleChase.gotoSpawn.remove(event.getPlayer().getName());
            // This box is x -420..-380, z 800..826, y 53..64, and it lies inside EntityL's
            // recording area. A death at (-400, 60, 810) matches and gives everyone the escape
            // message; a death at (-400, 70, 810) takes the other branch.
            if (l.getBlockX() <= -380 && l.getBlockX() >= -420 && l.getBlockZ() <= 826 && l.getBlockZ() >= 800 && l.getBlockY() <= 64 && l.getBlockY() >= 53) {
                // Every online player, the dying one included, loses their inventory and vehicle.
                // The dying player is not yet placed in the world, so their destination is set
                // through the event, while the others are teleported.
                for (Player p : Bukkit.getOnlinePlayers()) {
                    p.getInventory().clear();
                    p.updateInventory();
                    p.leaveVehicle();
                    if (p.getName().equals(event.getPlayer().getName())) {
                        event.setRespawnLocation(new Location(Bukkit.getWorld("DSTC"), 284, 37, 710));
                        p.sendMessage(ChatColor.RED + "After a fierce battle for survival, relying on your skill and expertise, you barely manage to escape Testudine's ships to the surface of Tarsus III...");
                    } else {
                        p.sendMessage(ChatColor.RED + "After a fierce battle for survival, relying on your skill and expertise, you barely manage to escape Testudine's ships to the surface of Tarsus III...");
                        p.teleport(new Location(Bukkit.getWorld("DSTC"), 284, 37, 710));
                    }
                }
            } else {
                for (Player p : Bukkit.getOnlinePlayers()) {
                    p.getInventory().clear();
                    p.updateInventory();
                    p.leaveVehicle();
                    if (p.getName().equals(event.getPlayer().getName())) {
                        event.setRespawnLocation(new Location(Bukkit.getWorld("DSTC"), 284, 37, 710));
                    } else {
                        // In this branch the dying player gets no message; only the others are
                        // told.
                        p.sendMessage(ChatColor.RED+"Someone has died so you have been teleported to the next chapter! Please restart the game if you would like to play all of Chapter 1");
                        p.teleport(new Location(Bukkit.getWorld("DSTC"), 284, 37, 710));
                    }
                }
            }
        }
    }

    public void onPlayerMove(PlayerMoveEvent event) {
        // Players with no join record are skipped, so the maps lookup below cannot miss. For
        // example, after a join at t=1000, a move at t=1400 does nothing and a move at t=1600 goes
        // on.
        if (event.getPlayer().getItemInHand().getType().equals(Material.MAP) && times.containsKey(event.getPlayer().getName()) && System.currentTimeMillis() - times.get(event.getPlayer().getName()) > 500) {
            // Durability tells maps apart, so each distinct map is sent once per join even though
            // this check runs on every move.
            if (!maps.get(event.getPlayer().getName()).contains(event.getPlayer().getItemInHand().getDurability())) {
                maps.get(event.getPlayer().getName()).add(event.getPlayer().getItemInHand().getDurability());
                event.getPlayer().updateInventory();
                net.minecraft.server.EntityPlayer epl = ((org.bukkit.craftbukkit.entity.CraftPlayer) event.getPlayer()).getHandle();
                // The WorldMap comes from Item.MAP.a for the held stack and world, and its f array
                // is passed on as the bytes to send.
                net.minecraft.server.WorldMap wm = net.minecraft.server.Item.MAP.a(epl.inventory.getItemInHand(), epl.world);
                TurtleChase.updateMap(epl, epl.inventory.getItemInHand(), wm.f);
            }
        }
    }

    public void onItemHeldChange(PlayerItemHeldEvent event) {
        org.bukkit.inventory.ItemStack held = event.getPlayer().getInventory().getItem(event.getNewSlot());
        // Empty slots give null. There is no per-map record here, so every switch to a map sends
        // it again.
        if (held != null && held.getType().equals(Material.MAP) ) {
            net.minecraft.server.EntityPlayer epl = ((org.bukkit.craftbukkit.entity.CraftPlayer) event.getPlayer()).getHandle();
            net.minecraft.server.WorldMap wm = net.minecraft.server.Item.MAP.a(epl.inventory.getItem(event.getNewSlot()), epl.world);
            TurtleChase.updateMap(epl, epl.inventory.getItem(event.getNewSlot()), wm.f);
        }
    }
}
