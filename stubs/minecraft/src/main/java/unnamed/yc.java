// Stand-in for the client's world: u its provider, A its map storage, its spawn, total time and
// chunk provider.
package unnamed;

public class yc {
	public final WorldProvider u;
	public MapStorage A;
	public zw chunkProvider;
	public int spawnX, spawnY = 64, spawnZ;
	public long time;
	private final SaveHandler saveHandler;

	public yc(SaveHandler saveHandler, WorldProvider u) {
		this.saveHandler = saveHandler;
		this.u = u;
		this.A = new MapStorage(saveHandler);
	}

	public SaveHandler J() { return saveHandler; }
	public long F() { return time; }

	public void C(int x, int y, int z) {
		spawnX = x;
		spawnY = y;
		spawnZ = z;
	}
}
