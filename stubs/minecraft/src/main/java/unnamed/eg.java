// Stand-in for the client's network handler: handed to login listeners.
package unnamed;

public class eg {
}
