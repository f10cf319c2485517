package unnamed;

/**
 * A point of an infographic shape's outline, in SVG user units.
 */
public final class Point2 {
    public final double x;
    public final double y;

    public Point2(double x, double y) {
        this.x = x;
        this.y = y;
    }
}
