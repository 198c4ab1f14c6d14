// Stand-in for the client's chunk loader: a chunk of the world, or null.
package unnamed;

public interface aae {
	zz a(yc world, int x, int z);
}
