// Stand-in for Bukkit's World.
package org.bukkit;

public interface World {
    String getName();
    long getTime();
    void setTime(long time);
    Chunk getChunkAt(Location block);
}
