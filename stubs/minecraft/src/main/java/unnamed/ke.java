// Stand-in for the client's math helper.
package unnamed;

public class ke {
	public static int c(double value) { return (int) Math.floor(value); }
}
