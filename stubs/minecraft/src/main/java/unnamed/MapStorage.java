// Stand-in for the client's map storage: a data file by name, NAME.dat in the save's data folder.
package unnamed;

import java.io.File;

public class MapStorage {
	private final SaveHandler saveHandler;

	public MapStorage(SaveHandler saveHandler) { this.saveHandler = saveHandler; }
	public File a(String name) { return new File(saveHandler.folder, "data/" + name + ".dat"); }
}
