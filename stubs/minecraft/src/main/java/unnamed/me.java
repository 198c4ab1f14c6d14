// Stand-in for the client's creature type: a type in the chunk provider's calls.
package unnamed;

public class me {
}
