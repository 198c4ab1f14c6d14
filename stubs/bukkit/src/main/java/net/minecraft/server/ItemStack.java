// Stand-in for the server's item stack: an item id and its data value.
package net.minecraft.server;

public class ItemStack {
    public final int id;
    private final int data;

    public ItemStack(int id, int data) {
        this.id = id;
        this.data = data;
    }

    public int getData() { return data; }
}
