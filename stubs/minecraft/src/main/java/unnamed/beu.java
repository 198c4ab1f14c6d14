// Stand-in for the client's sound pool entry: a sound's name and URL.
package unnamed;

import java.net.URL;

public class beu {
	public final String a;
	public final URL b;

	public beu(String a, URL b) {
		this.a = a;
		this.b = b;
	}
}
