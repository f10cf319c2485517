/*
 * Immutable four-sided insets compared by value. The of factory returns the shared NONE for
 * all-zero input, maxOf merges two insets side by side, and conversion goes both ways through the
 * platform Insets type.
 */
package unnamed;

import android.graphics.Insets;

/**
 * Immutable left/top/right/bottom insets with conversion to and from platform {@link Insets}.
 */
public final class EdgeInsets {
    public static final EdgeInsets NONE = new EdgeInsets(0, 0, 0, 0);

    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public EdgeInsets(int l, int t, int r, int b) {
        left = l;
        top = t;
        right = r;
        bottom = b;
    }

    public static EdgeInsets of(int left, int top, int right, int bottom) {
        // All-zero input returns NONE itself, so an identity check against NONE holds only for
        // values built through of, maxOf or fromPlatform; the public constructor always makes a
        // new object.
        if (left == 0 && top == 0 && right == 0 && bottom == 0) return NONE;
        return new EdgeInsets(left, top, right, bottom);
    }

    /**
     * Takes the larger value on each side separately: (1,5,0,0) and (3,2,0,0) give (3,5,0,0).
     * Neither argument may be null.
     */
    public static EdgeInsets maxOf(EdgeInsets a, EdgeInsets b) {
        return of(
                Math.max(a.left, b.left),
                Math.max(a.top, b.top),
                Math.max(a.right, b.right),
                Math.max(a.bottom, b.bottom)
        );
    }

    /** Convert EdgeInsets -> platform Insets. */
    public final Insets toPlatform() {
        // Passes the fields to PlatformInsets.of in left, top, right, bottom order.
        return PlatformInsets.of(left, top, right, bottom);
    }

    /** Convert platform Insets -> EdgeInsets. */
    public static EdgeInsets fromPlatform(Insets pi) {
        return of(pi.left, pi.top, pi.right, pi.bottom);
    }

    @Override
    public final String toString() {
        return "Insets{" +
                "left=" + left + ", top=" + top + ", right=" + right + ", bottom=" + bottom + '}';
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        EdgeInsets that = (EdgeInsets) o;
        return left == that.left && top == that.top && right == that.right && bottom == that.bottom;
    }

    @Override
    public final int hashCode() {
        // Folds the four sides with multiplier 31 in the same order equals compares them, so equal
        // insets hash equally.
        int result = left;
        result = 31 * result + top;
        result = 31 * result + right;
        result = 31 * result + bottom;
        return result;
    }
}
