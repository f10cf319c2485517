package unnamed;

/**
 * Point helpers for the selection border's guide lines.
 */
public final class GeometryUtils {
    /**
     * The sum of a and b divided by divisor, plus offset; with divisor 2 and offset 0 it is the
     * midpoint. Example: 10 and 30 give 20.
     */
    public static float midpoint(float a, float b, float divisor, float offset) {
        return (a + b) / divisor + offset;
    }
}
