// Stand-in for the server's player entity.
package net.minecraft.server;

/**
 * Only holds connection, inventory and world, with no entity behaviour.
 */
public class EntityPlayer {
    public final NetServerHandler netServerHandler;
    public final PlayerInventory inventory = new PlayerInventory();
    public final World world;

    public EntityPlayer(String name, World world) {
        this.netServerHandler = new NetServerHandler(name);
        this.world = world;
    }
}
