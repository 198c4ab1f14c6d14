// Stand-in for the client's player inventory: g() is the held stack or null.
package unnamed;

public class InventoryPlayer {
	public ur held;

	public ur g() { return held; }
}
