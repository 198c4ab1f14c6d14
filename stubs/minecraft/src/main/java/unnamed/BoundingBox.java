// Stand-in for the client's bounding box: b is its lowest y.
package unnamed;

public class BoundingBox {
	public double b;
}
