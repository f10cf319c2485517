package unnamed;

/**
 * A point of an infographic shape's outline, in SVG user units.
 */
public final class ShapePoint {
    public final double x;
    public final double y;

    public ShapePoint(double x, double y) {
        this.x = x;
        this.y = y;
    }
}
