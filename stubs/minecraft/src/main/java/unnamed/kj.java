// Stand-in for the client's progress callback: a type in the chunk provider's calls.
package unnamed;

public class kj {
}
