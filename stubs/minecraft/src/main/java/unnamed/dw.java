// Stand-in for the client's login packet: handed to login listeners.
package unnamed;

public class dw {
}
