// Stand-in for the server's Item: an item id; MAP is the map item.
package net.minecraft.server;

public class Item {
    public static final ItemWorldMap MAP = new ItemWorldMap(358);
    public final int id;
    protected Item(int id) { this.id = id; }
}
