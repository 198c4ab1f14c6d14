// Stand-in for the server's Packet51MapChunk: a cuboid of a world's blocks.
package net.minecraft.server;

public class Packet51MapChunk extends Packet {
    private final int x, y, z, sizeX, sizeY, sizeZ;

    public Packet51MapChunk(int x, int y, int z, int sizeX, int sizeY, int sizeZ, World world) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.sizeX = sizeX;
        this.sizeY = sizeY;
        this.sizeZ = sizeZ;
    }

    public String toString() { return "Packet51MapChunk at " + x + ", " + y + ", " + z + " size " + sizeX + "x" + sizeY + "x" + sizeZ; }
}
