// Stand-in for the client's packet: the mod names its static map of classes to ids.
package unnamed;

public class ef {
}
