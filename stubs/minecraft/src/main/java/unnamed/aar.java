// Stand-in for the client's nether world provider.
package unnamed;

public class aar extends WorldProvider {
}
