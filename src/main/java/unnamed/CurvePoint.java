package unnamed;

/**
 * A vertex of an infographic path and the radius its corner is rounded with (0: a sharp corner).
 */
public final class CurvePoint {
    private final double x;
    private final double y;
    private final double curve;

    public CurvePoint(double x, double y, double curve) {
        this.x = x;
        this.y = y;
        this.curve = curve;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getCurve() {
        return curve;
    }
}
