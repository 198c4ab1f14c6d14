// Stand-in for CraftBukkit's player: prints what a client would be sent.
package org.bukkit.craftbukkit.entity;

import net.minecraft.server.EntityPlayer;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.craftbukkit.CraftWorld;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class CraftPlayer implements Player {
    private final String name;
    private final EntityPlayer handle;
    private Location location;

    public CraftPlayer(String name, Location location) {
        this.name = name;
        this.location = location;
        this.handle = new EntityPlayer(name, ((CraftWorld) location.getWorld()).getHandle());
    }

    public EntityPlayer getHandle() { return handle; }
    public String getName() { return name; }
    public Location getLocation() { return location; }

    // Moves the player without telling it, as when the client itself moves.
    public void setLocation(Location location) { this.location = location; }
    public World getWorld() { return location.getWorld(); }

    public boolean teleport(Location location) {
        this.location = location;
        System.out.println(name + " teleported to " + location);
        return true;
    }

    public void setPlayerTime(long time, boolean relative) { System.out.println(name + " player time " + time + (relative ? " relative" : "")); }
    public PlayerInventory getInventory() { return new PlayerInventory(name, handle.inventory); }

    public ItemStack getItemInHand() {
        ItemStack held = getInventory().getItem(handle.inventory.itemInHandIndex);
        return held == null ? new ItemStack(Material.AIR, (short) 0) : held;
    }

    // The stand-in's client always sees the inventory as the server holds it.
    public void updateInventory() {
    }

    // The stand-in has no vehicles, so no player is in one.
    public boolean leaveVehicle() { return false; }
    public void sendMessage(String message) { System.out.println(name + " message: " + message); }
}
