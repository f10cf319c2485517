/*
 * Paints a moving gradient band across its bounds. onBoundsChange copies the size into a rect at
 * origin 0,0, rebuilds the shader from shimmerConfig and starts the animator when the config
 * allows. draw then rotates the shader by the tilt and slides it along the configured direction by
 * the animator's fraction. shimmerConfig and animator are public fields assigned from outside.
 * With no config, updateShader and draw do nothing, and with no animator the band is drawn at
 * fraction 0. Changing the config takes effect on colors or sizes only after updateShader runs
 * again.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

public final class ShimmerDrawable extends Drawable {
    public final ShimmerUpdater updateListener;
    public ValueAnimator animator;
    public final Paint paint;
    public final Rect bounds;
    public final Matrix matrix;
    public ShimmerConfig shimmerConfig;

    public ShimmerDrawable() {
        this.updateListener = new ShimmerUpdater(this, 6);
        this.paint = new Paint();
        this.bounds = new Rect();
        this.matrix = new Matrix();
        this.paint.setAntiAlias(true);
    }

    public void startAnimation() {
        if (this.animator != null && !this.animator.isStarted()) {
            ShimmerConfig config = this.shimmerConfig;
            // Starts only when autoStart is set and the drawable has a callback, meaning it is
            // attached to something that can redraw it.
            if (config != null && config.autoStart && getCallback() != null) {
                this.animator.start();
            }
        }
    }

    public void updateShader() {
        Rect bounds = getBounds();
        int width = bounds.width();
        int height = bounds.height();
        // A zero-size area or missing config returns early and leaves any previous shader on the
        // paint.
        if (width == 0 || height == 0 || this.shimmerConfig == null) {
            return;
        }

        // A positive fixed size takes priority over the ratio: width 200 with ratio 0.5 gives 100
        // unless fixedWidth is set.
        int fixedWidth = this.shimmerConfig.fixedWidth > 0
                ? this.shimmerConfig.fixedWidth
                : Math.round(this.shimmerConfig.widthRatio * width);
        int fixedHeight = this.shimmerConfig.fixedHeight > 0
                ? this.shimmerConfig.fixedHeight
                : Math.round(this.shimmerConfig.heightRatio * height);

        Shader shader;
        if (this.shimmerConfig.shape == 1) {
            // Shape 1 is a radial gradient centered in the band with radius max(w, h)/√2: a 100 by
            // 60 band gives a radius of about 70.7.
            shader = new RadialGradient(fixedWidth / 2.0f, fixedHeight / 2.0f, (float) (Math.max(fixedWidth, fixedHeight) / Math.sqrt(2.0)),
                    this.shimmerConfig.colors, this.shimmerConfig.positions, Shader.TileMode.CLAMP);
        } else {
            // Directions 1 and 3 run the linear gradient down the band's height; every other
            // direction runs it across the width.
            boolean vertical = this.shimmerConfig.direction == 1 || this.shimmerConfig.direction == 3;
            float dx = vertical ? 0 : fixedWidth;
            float dy = vertical ? fixedHeight : 0;
            shader = new LinearGradient(0.0f, 0.0f, dx, dy, this.shimmerConfig.colors, this.shimmerConfig.positions, Shader.TileMode.CLAMP);
        }

        this.paint.setShader(shader);
    }

    public void draw(Canvas canvas) {
        if (this.shimmerConfig == null || this.paint.getShader() == null) {
            return;
        }

        // Tilt is in degrees. The travel distances grow by tan times the other side so the tilted
        // band can clear the bounds: width 100, height 40 and tilt 20° (tan ≈ 0.364) give about
        // 76.4 vertically and 114.6 horizontally.
        float tan = (float) Math.tan(Math.toRadians(this.shimmerConfig.tilt));
        float boundsHypotenuse = this.bounds.height() + this.bounds.width() * tan;
        float boundsHeightAndTanProduct = this.bounds.width() + tan * this.bounds.height();
        float animatedFraction = this.animator != null ? this.animator.getAnimatedFraction() : 0.0f;

        float translateX = 0.0f;
        float translateY = 0.0f;
        // Directions 0 and 2 move the band along X, and 1 and 3 along Y, with each pair's start
        // and end swapped; any unlisted value falls into case 0.
        switch (this.shimmerConfig.direction) {
            default:
            case 0:
                translateX = FontUtils.lerp(boundsHeightAndTanProduct, -boundsHeightAndTanProduct, animatedFraction, -boundsHeightAndTanProduct);
                break;
            case 1:
                translateY = FontUtils.lerp(boundsHypotenuse, -boundsHypotenuse, animatedFraction, -boundsHypotenuse);
                break;
            case 2:
                translateX = FontUtils.lerp(-boundsHeightAndTanProduct, boundsHeightAndTanProduct, animatedFraction, boundsHeightAndTanProduct);
                break;
            case 3:
                translateY = FontUtils.lerp(-boundsHypotenuse, boundsHypotenuse, animatedFraction, boundsHypotenuse);
                break;
        }

        this.matrix.reset();
        // Rotation is about the bounds center and the translation is applied after it, so the band
        // slides along the tilted axis.
        this.matrix.setRotate(this.shimmerConfig.tilt, this.bounds.width() / 2.0f, this.bounds.height() / 2.0f);
        this.matrix.postTranslate(translateX, translateY);
        this.paint.getShader().setLocalMatrix(this.matrix);
        canvas.drawRect(this.bounds, this.paint);
    }

    public int getOpacity() {
        // Returns -1 (PixelFormat.OPAQUE) when there is no config or neither transparent nor
        // useAlpha is set, otherwise -3 (PixelFormat.TRANSLUCENT).
        return (this.shimmerConfig == null || (!this.shimmerConfig.transparent && !this.shimmerConfig.useAlpha)) ? -1 : -3;
    }

    public void onBoundsChange(Rect rect) {
        super.onBoundsChange(rect);
        int width = rect.width();
        int height = rect.height();
        this.bounds.set(0, 0, width, height);
        updateShader();
        startAnimation();
    }

    public void setAlpha(int alpha) {
    }

    public void setColorFilter(ColorFilter colorFilter) {
    }
}
