/*
 * Wraps one GradientPainter and exposes setters that write its radius, center or colors, set dirty
 * and call invalidateSelf. The static factories choose linear, radial or sweep. applyTo passes the
 * view and this sink to a new GradientApplier and invokes it.
 */
package unnamed;

import android.view.View;

public final class ColorSink {
    public final GradientPainter drawable;

    public ColorSink(GradientType gradientType, Float gradientRadius) {
        Preconditions.checkParam(gradientType, "type");
        this.drawable = new GradientPainter(gradientType, gradientRadius);
    }

    public final void setRadius(float r) {
        this.drawable.radius = r;
        this.drawable.dirty = true;
        this.drawable.invalidateSelf();
    }

    public final void setCenter(float cx, float cy) {
        this.drawable.centerX = cx;
        this.drawable.centerY = cy;
        // hasCenter records that an explicit center was given; setRadius and setColors leave it
        // unchanged.
        this.drawable.hasCenter = true;
        this.drawable.dirty = true;
        this.drawable.invalidateSelf();
    }

    public final void setColors(int[] colors) {
        Preconditions.checkParam(colors, "colors");
        this.drawable.colors = colors;
        this.drawable.dirty = true;
        this.drawable.invalidateSelf();
    }

    public final void applyTo(View view) {
        Preconditions.checkParam(view, "view");
        new GradientApplier(view, this).invoke();
    }

    public static final ColorSink linear() {
        // Linear and sweep pass a null radius; only radial forwards the caller's value, which may
        // itself be null.
        return new ColorSink(GradientType.LINEAR, null);
    }

    public static final ColorSink radial(Float radiusPx) {
        return new ColorSink(GradientType.RADIAL, radiusPx);
    }

    public static final ColorSink sweep() {
        return new ColorSink(GradientType.SWEEP, null);
    }
}
