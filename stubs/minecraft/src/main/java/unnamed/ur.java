// Stand-in for the client's item stack; the stand-in client's player holds only maps.
package unnamed;

public class ur {
	private final ut item;
	private final int damage;

	public ur(ut item, int damage) {
		this.item = item;
		this.damage = damage;
	}

	public ut b() { return item; }
	public int j() { return damage; }
}
