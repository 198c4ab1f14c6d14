// Stand-in for Bukkit's Chunk: a 16x16 column given by its chunk coordinates.
package org.bukkit;

public class Chunk {
    private final int x, z;

    public Chunk(int x, int z) {
        this.x = x;
        this.z = z;
    }

    public int getX() { return x; }
    public int getZ() { return z; }
}
