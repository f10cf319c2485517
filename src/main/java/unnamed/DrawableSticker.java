package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.BlendMode;
import android.graphics.BlurMaskFilter;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextPaint;

import com.ui.BusinessCardApplication;

import java.io.FileInputStream;
import java.io.InputStream;

/**
 * A logo or catalog sticker (kept in the page's sticker_json): one drawable drawn inside its
 * bounds, with the sticker's matrix and its X/Y tilt.
 */
public class DrawableSticker extends StickerItem {
    private Drawable drawable;
    private final Rect realBounds;
    private int opacity = 100;
    private Camera camera;
    private Matrix cameraMatrix;
    private Shader maskPattern;
    private String maskPatternPath;

    public DrawableSticker(Drawable drawable) {
        this.drawable = drawable;
        this.realBounds = new Rect(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
    }

    public DrawableSticker(Drawable drawable, float width, float height) {
        this.drawable = drawable;
        this.realBounds = new Rect(0, 0, (int) width, (int) height);
    }

    @Override
    public Drawable getDrawable() {
        return drawable;
    }

    @Override
    public DrawableSticker setDrawable(Drawable drawable) {
        this.drawable = drawable;
        setStickerShadowBitmap(null);
        return this;
    }

    @Override
    public DrawableSticker setDrawable(Drawable drawable, float width, float height) {
        this.drawable = drawable;
        setStickerShadowBitmap(null);
        this.realBounds.set(0, 0, (int) width, (int) height);
        return this;
    }

    @Override
    public void draw(Canvas canvas) {
        int saved = canvas.save();
        canvas.concat(getMatrix());
        if (getXrotate() != 0 || getYrotate() != 0) {
            if (camera == null) {
                camera = new Camera();
                cameraMatrix = new Matrix();
            }
            float centerX = getWidth() / 2f;
            float centerY = getHeight() / 2f;
            camera.save();
            cameraMatrix.reset();
            camera.rotateX(getXrotate());
            camera.rotateY(getYrotate());
            camera.getMatrix(cameraMatrix);
            cameraMatrix.preTranslate(-centerX, -centerY);
            cameraMatrix.postTranslate(centerX, centerY);
            canvas.concat(cameraMatrix);
            camera.restore();
        }
        // The sticker panel's fill colour (its mask colour) recolours the picture; its filter
        // colour tints it; its blend mode blends it with what lies beneath.
        drawable.setColorFilter(getStickerMaskColor() != -2 ? new PorterDuffColorFilter(getStickerMaskColor(), PorterDuff.Mode.SRC_IN)
                : getColor() != -2 ? new PorterDuffColorFilter(getColor(), PorterDuff.Mode.MULTIPLY) : null);
        // The sticker panel's blur and shadow, with the text sticker's calls: a blur mask on the
        // picture, and beneath it the picture's shape in the shadow's colour and opacity, blurred
        // by the shadow's radius and moved by its offsets.
        if (drawable instanceof BitmapDrawable) {
            ((BitmapDrawable) drawable).getPaint().setMaskFilter(getStickerBlurChange() > 0 ? new BlurMaskFilter(getStickerBlurChange(), BlurMaskFilter.Blur.NORMAL) : null);
            if (isShadowEnable()) {
                if (getStickerShadowBitmap() == null) {
                    setStickerShadowBitmap(((BitmapDrawable) drawable).getBitmap().extractAlpha());
                }
                Paint shadow = new Paint();
                shadow.setColor(TextSticker.applyOpacity(Math.min(getStickerShadowOpacity(), drawable.getAlpha() / 2.55f), getStickerShadowColor()));
                shadow.setMaskFilter(new BlurMaskFilter(Math.max(getStickerShadowBlurRadius(), 0.1f), BlurMaskFilter.Blur.NORMAL));
                RectF place = new RectF(realBounds);
                place.offset(getStickerShadowDx(), getStickerShadowDy());
                canvas.drawBitmap(getStickerShadowBitmap(), null, place, shadow);
            }
        }
        String blend = getStickerBlendFilter();
        if (blend != null && !blend.equals("Normal")) {
            Paint paint = new Paint();
            // Before API 29 the panel offers only the four modes PorterDuff has.
            if (Build.VERSION.SDK_INT >= 29) {
                paint.setBlendMode(BlendMode.valueOf(blend.toUpperCase().replaceAll("(SOFT|HARD)LIGHT", "$1_LIGHT")));
            } else {
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.valueOf(blend.toUpperCase())));
            }
            canvas.saveLayer(null, paint);
        }
        // The sticker panel's mask pattern (a texture file or asset) fills the picture's shape.
        Shader pattern = maskPatternShader();
        if (pattern != null) {
            canvas.saveLayer(null, null);
        }
        drawable.setBounds(realBounds);
        drawable.draw(canvas);
        if (pattern != null) {
            Paint fill = new Paint();
            fill.setShader(pattern);
            fill.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvas.drawRect(realBounds, fill);
        }
        canvas.restoreToCount(saved);
    }

    /** The tiled texture of the sticker's mask pattern, read once per pattern; null without one. */
    private Shader maskPatternShader() {
        String path = getStickerMaskPattern();
        if (path == null || path.isEmpty()) {
            return null;
        }
        if (!path.equals(maskPatternPath)) {
            maskPatternPath = path;
            maskPattern = null;
            try (InputStream in = path.contains("://") ? new FileInputStream(FileUtils.toFilePath(path)) : BusinessCardApplication.getAppContext().getAssets().open(path)) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                maskPattern = bitmap == null ? null : new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return maskPattern;
    }

    /**
     * alpha is a percent: 50 gives a drawable alpha of 127.
     */
    @Override
    public DrawableSticker setAlpha(int alpha) {
        this.opacity = alpha;
        drawable.setAlpha((int) (alpha * 2.55));
        return this;
    }

    /**
     * The drawable as loaded: this sticker draws it unchanged.
     */
    public Drawable getOriginalDrawable() {
        return drawable;
    }

    /**
     * Draws nothing until showSticker, keeping the opacity.
     */
    public void hideSticker() {
        drawable.setAlpha(0);
    }

    public void showSticker() {
        setAlpha(opacity);
    }

    public float getOpacity() {
        return opacity;
    }

    @Override
    public int getWidth() {
        return realBounds.width();
    }

    @Override
    public int getHeight() {
        return realBounds.height();
    }

    @Override
    public String getText() {
        return null;
    }

    @Override
    public TextPaint getTextPaint() {
        return null;
    }
}
