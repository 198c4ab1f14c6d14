// Stand-in for the client's end world provider.
package unnamed;

public class aat extends WorldProvider {
}
