// Stand-in for the client's texture pack list: e() is the selected pack.
package unnamed;

public class TexturePackList {
	public static final bem DEFAULT = new bei("Default", null);
	public bem selected = DEFAULT;

	public bem e() { return selected; }
}
