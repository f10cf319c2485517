// Stand-in for Konfetti's nl.dionsegijn.konfetti.core.Position (library not served): where a burst starts.
package nl.dionsegijn.konfetti.core;

public abstract class Position {

    /** A point in pixels. */
    public static final class Absolute extends Position {
        public final float x;
        public final float y;

        public Absolute(float x, float y) {
            this.x = x;
            this.y = y;
        }

        /** Any point on the line from this point to value. */
        public Position between(Absolute value) {
            return new Between(this, value);
        }
    }

    /** A point as a fraction of the view's width and height. */
    public static final class Relative extends Position {
        public final double x;
        public final double y;

        public Relative(double x, double y) {
            this.x = x;
            this.y = y;
        }
    }

    /** Any point on the line from min to max. */
    static final class Between extends Position {
        public final Position min;
        public final Position max;

        public Between(Position min, Position max) {
            this.min = min;
            this.max = max;
        }
    }
}
