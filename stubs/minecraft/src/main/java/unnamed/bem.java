// Stand-in for the client's texture pack: its name, and a stream of one of its files or null.
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public interface bem {
	String c();
	InputStream a(String path) throws IOException;
}
