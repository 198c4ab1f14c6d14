// Stand-in for the client's texture pack over a zip or a folder; the Default pack has no file.
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class bei implements bem {
	private final String name;
	private File a;

	public bei(String name, File a) {
		this.name = name;
		this.a = a;
	}

	public String c() { return name; }

	public InputStream a(String path) throws IOException {
		if (a == null) {
			return null;
		} else if (a.isDirectory()) {
			File file = new File(a, path);
			return file.isFile() ? new FileInputStream(file) : null;
		}
		try (ZipFile zip = new ZipFile(a)) {
			ZipEntry entry = zip.getEntry(path.substring(1));
			return entry == null ? null : new ByteArrayInputStream(zip.getInputStream(entry).readAllBytes());
		}
	}
}
