// Stand-in for Bukkit's Player.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/**
 * Declares just ten of Bukkit Player's many methods.
 */
public interface Player extends Entity {
    String getName();
    Location getLocation();
    World getWorld();
    boolean teleport(Location location);
    void setPlayerTime(long time, boolean relative);
    PlayerInventory getInventory();
    ItemStack getItemInHand();
    void updateInventory();
    boolean leaveVehicle();
    void sendMessage(String message);
}
