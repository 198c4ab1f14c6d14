// Stand-in for the client's chunk position: a type in the chunk provider's calls.
package unnamed;

public class yv {
}
