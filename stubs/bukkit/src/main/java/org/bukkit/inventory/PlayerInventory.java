// Stand-in for Bukkit's PlayerInventory: a view of the server's own inventory of a player.
package org.bukkit.inventory;

import java.util.Arrays;

import org.bukkit.Material;

public class PlayerInventory {
    private final String owner;
    private final net.minecraft.server.PlayerInventory inventory;

    public PlayerInventory(String owner, net.minecraft.server.PlayerInventory inventory) {
        this.owner = owner;
        this.inventory = inventory;
    }

    public void clear() {
        Arrays.fill(inventory.items, null);
        System.out.println(owner + " inventory cleared");
    }

    // Null for an empty slot.
    public ItemStack getItem(int slot) {
        net.minecraft.server.ItemStack item = inventory.getItem(slot);
        return item == null ? null : new ItemStack(Material.getMaterial(item.id), (short) item.getData());
    }
}
