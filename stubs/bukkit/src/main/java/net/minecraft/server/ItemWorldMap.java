// Stand-in for the server's map item: a map stack's data value is its map number.
package net.minecraft.server;

public class ItemWorldMap extends Item {

    public ItemWorldMap(int id) { super(id); }
    public WorldMap a(ItemStack stack, World world) { return world.getMap(stack.getData()); }
}
