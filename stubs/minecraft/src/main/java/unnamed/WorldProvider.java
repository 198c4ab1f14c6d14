// Stand-in for the client's world provider: the overworld's; aar is the nether's, aat the end's.
package unnamed;

public class WorldProvider {
}
