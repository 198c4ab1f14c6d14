// Stand-in for the client's empty chunk.
package unnamed;

public class zy extends zz {
	public zy(yc world, int x, int z) { super(world, x, z); }
}
