// Stand-in for the client's save handler: the folder a world is saved in.
package unnamed;

import java.io.File;

public class SaveHandler {
	public final File folder;

	public SaveHandler(File folder) { this.folder = folder; }
}
