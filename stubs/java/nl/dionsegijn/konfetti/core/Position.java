// Stand-in for Konfetti's nl.dionsegijn.konfetti.core.Position (library not served): where a burst starts.
package nl.dionsegijn.konfetti.core;

public abstract class Position {

    /** A point as a fraction of the view's width and height. */
    public static final class Relative extends Position {
        public final double x;
        public final double y;

        public Relative(double x, double y) {
            this.x = x;
            this.y = y;
        }
    }
}
