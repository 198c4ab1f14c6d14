// Stand-in for CraftBukkit's world: a named world whose time the server's ticks advance.
package org.bukkit.craftbukkit;

import net.minecraft.server.World;

import org.bukkit.Chunk;
import org.bukkit.Location;

public class CraftWorld implements org.bukkit.World {
    private final String name;
    private final World handle = new World();
    private long time;
    public CraftWorld(String name) { this.name = name; }
    public World getHandle() { return handle; }
    public String getName() { return name; }
    /**
     * Raw count here; CraftBukkit returns the time within the day.
     */
    public long getTime() { return time; }
    public void setTime(long time) { this.time = time; }
    public Chunk getChunkAt(Location block) { return new Chunk(block.getBlockX() >> 4, block.getBlockZ() >> 4); }
}
