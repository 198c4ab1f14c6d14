// Stand-in for the client's session: b is the user name.
package unnamed;

public class Session {
	public final String b;

	public Session(String b) { this.b = b; }
}
