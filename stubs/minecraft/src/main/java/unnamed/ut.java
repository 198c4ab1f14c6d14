// Stand-in for the client's map item: the item of a map stack.
package unnamed;

public class ut {
}
