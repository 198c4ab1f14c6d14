// Stand-in for the client's player: t and v are x and z, D its bounding box, bJ its inventory.
package unnamed;

public class ClientPlayer {
	public double t, v;
	public final BoundingBox D = new BoundingBox();
	public final InventoryPlayer bJ = new InventoryPlayer();
}
