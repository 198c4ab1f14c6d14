// Stand-in for the client's world type: b is DEFAULT. The client asks the type to prepare a save
// folder before it opens a world and for the world's chunk provider; the default prepares nothing
// and, as the stand-in generates no terrain, gives no provider.
package unnamed;

public class yn {
	public static final yn b = new yn(0, "default");
	private final String name;

	public yn(int id, String name) { this.name = name; }
	public String b() { return "generator." + name; }
	public void prepareWorld(String folderName) {}
	public zw getChunkGenerator(yc world, String generatorOptions) { return null; }
}
