// Stand-in for the client's chunk provider; the stand-in client calls d(x, z).
package unnamed;

import java.util.List;

public interface zw {
	boolean a(int x, int z);
	zz c(int x, int z);
	zz d(int x, int z);
	boolean a(boolean flag, kj progressCallback);
	boolean b();
	boolean c();
	void a(zw provider, int x, int z);
	String d();
	List a(me creatureType, int x, int y, int z);
	yv a(yc world, String name, int x, int y, int z);
	int e();
	void e(int x, int z);
}
