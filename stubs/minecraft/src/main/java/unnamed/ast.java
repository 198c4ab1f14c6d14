// Stand-in for the client's options: b is the sound volume.
package unnamed;

public class ast {
	public float b = 1.0F;
}
