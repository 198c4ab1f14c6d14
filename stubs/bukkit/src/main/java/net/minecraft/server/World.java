// Stand-in for the server's world: it keeps the world's maps by number.
package net.minecraft.server;

import java.util.HashMap;
import java.util.Map;

public class World {
    private final Map<Integer, WorldMap> maps = new HashMap<Integer, WorldMap>();
    public WorldMap getMap(int number) { return maps.computeIfAbsent(number, n -> new WorldMap()); }
}
