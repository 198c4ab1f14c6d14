// Stand-in for the client's region chunk loader over a folder: a chunk where the folder's region file
// for it exists (32x32 chunks a file), else null.
package unnamed;

import java.io.File;

public class aam implements aae {
	private final File folder;

	public aam(File folder) { this.folder = folder; }

	public zz a(yc world, int x, int z) {
		File region = new File(folder, "region/r." + (x >> 5) + "." + (z >> 5) + ".mca");
		if (!region.exists()) {
			return null;
		}
		zz chunk = new zz(world, x, z);
		chunk.region = region;
		return chunk;
	}
}
