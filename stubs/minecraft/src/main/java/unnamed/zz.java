// Stand-in for the client's chunk: n is the world time it was loaded at, region its region file.
package unnamed;

import java.io.File;

public class zz {
	public long n;
	public File region;

	public zz(yc world, int x, int z) {
	}
}
