/*
 * Sends one player a fresh copy of the chunk they stand in. The join handler in PlayerL schedules
 * it once, one tick after the player joins.
 */
package com.evterex.dstc;

import net.minecraft.server.Packet51MapChunk;

import org.bukkit.craftbukkit.CraftWorld;
import org.bukkit.craftbukkit.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class ChunkGuard implements Runnable {

    private Player player;

    public ChunkGuard(Player p) {
        player = p;
    }

    // Resends the chunk the player is standing in.
    public void run() {
        // Chunk indices times 16 give the block origin, so chunk x = -3 starts at block -48. The
        // region then spans 16 by 128 by 16 blocks upward from y 0.
        int chunkx = player.getWorld().getChunkAt(player.getLocation().getBlock()).getX();
        int chunkz = player.getWorld().getChunkAt(player.getLocation().getBlock()).getZ();
        ((CraftPlayer)player).getHandle().netServerHandler.sendPacket(new Packet51MapChunk(chunkx * 16, 0, chunkz * 16, 16, 128, 16, ((CraftWorld)player.getWorld()).getHandle()));
    }
}
