/*
 * Collects a gradient type, colours, and either a radius (radial) or an angle (linear and sweep).
 * build turns them into a new GradientDrawable on each call. applyTo puts that drawable in an
 * ImageView's image, or in any other view's background. Setters return the builder so calls can be
 * chained.
 */
package unnamed;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;

/**
 * Builds a linear, radial or sweep gradient from colours and an angle (or a radius) and shows it
 * in a view.
 */
public final class GradientBuilder {
    /**
     * Index i is the orientation for i times 45 degrees counter-clockwise from left-to-right. For
     * example, 2 (90 degrees) is BOTTOM_TOP and 6 (270 degrees) is TOP_BOTTOM.
     */
    private static final GradientDrawable.Orientation[] ORIENTATIONS = {
            GradientDrawable.Orientation.LEFT_RIGHT, GradientDrawable.Orientation.BL_TR,
            GradientDrawable.Orientation.BOTTOM_TOP, GradientDrawable.Orientation.BR_TL,
            GradientDrawable.Orientation.RIGHT_LEFT, GradientDrawable.Orientation.TR_BL,
            GradientDrawable.Orientation.TOP_BOTTOM, GradientDrawable.Orientation.TL_BR};

    private final int type;
    private float radius;
    private float angle;
    private int[] colors;

    private GradientBuilder(int type) {
        this.type = type;
    }

    public static GradientBuilder linear() {
        return new GradientBuilder(GradientDrawable.LINEAR_GRADIENT);
    }

    public static GradientBuilder radial(float radius) {
        GradientBuilder builder = new GradientBuilder(GradientDrawable.RADIAL_GRADIENT);
        builder.radius = radius;
        return builder;
    }

    public static GradientBuilder sweep() {
        return new GradientBuilder(GradientDrawable.SWEEP_GRADIENT);
    }

    /**
     * Degrees counter-clockwise from left-to-right, taken to the nearest multiple of 45.
     */
    public GradientBuilder angle(float angle) {
        this.angle = angle;
        return this;
    }

    public GradientBuilder setRadius(float radius) {
        this.radius = radius;
        return this;
    }

    public GradientBuilder setColors(int[] colors) {
        this.colors = colors;
        return this;
    }

    public GradientDrawable build() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setGradientType(type);
        if (colors != null) {
            drawable.setColors(colors);
        }
        // A radial gradient uses only the radius. The other types use only the angle, so a radius
        // set on them has no effect.
        if (type == GradientDrawable.RADIAL_GRADIENT) {
            drawable.setGradientRadius(radius);
        } else {
            // The angle is wrapped into 0 to 360, even when negative, then divided into 45-degree
            // steps and rounded; % 8 folds a round-up to 360 back to 0. Example: -30 becomes 330,
            // and 330 / 45 = 7.33 rounds to 7, giving TL_BR. 350 gives 7.78, which rounds to 8 and
            // folds to 0, giving LEFT_RIGHT.
            int step = Math.round((((angle % 360) + 360) % 360) / 45f) % 8;
            drawable.setOrientation(ORIENTATIONS[step]);
        }
        return drawable;
    }

    public void applyTo(View view) {
        if (view instanceof ImageView) {
            ((ImageView) view).setImageDrawable(build());
        } else {
            view.setBackground(build());
        }
    }
}
