// Stand-in for the server's map data: f holds 128 rows of 128 colour bytes.
package net.minecraft.server;

public class WorldMap {
    public final byte[] f = new byte[128 * 128];
}
