// Stand-in for the client's tile entity: the mod names its static map of names to classes.
package unnamed;

public class any {
}
