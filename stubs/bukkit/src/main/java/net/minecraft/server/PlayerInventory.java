// Stand-in for the server's player inventory: 36 slots, the first 9 the hotbar.
package net.minecraft.server;

public class PlayerInventory {
    public final ItemStack[] items = new ItemStack[36];
    public int itemInHandIndex;
    public ItemStack getItemInHand() { return items[itemInHandIndex]; }
    public ItemStack getItem(int slot) { return items[slot]; }
}
