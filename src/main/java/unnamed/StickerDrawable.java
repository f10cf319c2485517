/*
 * A sticker that draws a Drawable into a destination rectangle, applying the item matrix and then
 * the optional 3D-rotation and flip matrices. It also carries infographic template data, which
 * round-trips through StickerData2. Size comes from destW and destH when they are positive, else
 * from the drawable's intrinsic size. CURRENT_TYPE 1 shows the sticker, while 2 hides it: draw
 * paints nothing and the size reads as zero. draw3DRotation, flipH and flipV build their matrices
 * from the size at call time, and draw applies each matrix only once it exists.
 * setStickerWidthAndHeight re-renders an SVG source at the new size.
 */
package unnamed;

import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Picture;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PictureDrawable;
import android.text.TextPaint;

import com.caverock.androidsvg.RenderOptions;
import com.caverock.androidsvg.SVG;

import java.util.ArrayList;
import java.util.Objects;

public final class StickerDrawable extends StickerItem {

    private Camera camera;
    private Matrix cameraMatrix;
    private Matrix flipHMatrix;
    private Matrix flipVMatrix;
    private Drawable drawable;
    /**
     * 1 means visible and 2 means hidden. getWidth and getHeight return 0 for any value other than
     * 1, while draw paints for every value except 2.
     */
    private int CURRENT_TYPE = 1;
    private int stickerIndex = -1;
    /**
     * Last alpha passed to setAlpha, starting at 100. It is also cast to int and fed into the SVG
     * colour CSS when re-rendering.
     */
    private float mOpacity = 100.0f;
    /**
     * Destination size in pixels. Zero or less means that the drawable's intrinsic size is used
     * instead.
     */
    private int destW;
    private int destH;
    /**
     * Rectangle that both drawables are bounded to on every draw; it is rebuilt whenever the size
     * is set.
     */
    private Rect realBounds;
    /**
     * Replaced only by the constructor and the three-argument setDrawable. The one-argument
     * setDrawable and SVG re-rendering change only drawable.
     */
    private Drawable originalDrawable;

    private String fontName;
    private Integer paletteId;
    private TemplateItem IGColorPalette;
    private ArrayList<ItemData> headingData;
    private ArrayList<TextStyleSpec> headingInputData;
    private ArrayList<ArrayList<ItemData>> itemData;
    private ArrayList<TextStyleSpec> itemInputData;
    private String prefixUrl;
    private TemplateJson templateJson;
    /**
     * Origin document size carried with the infographic data through StickerData2.
     */
    private float documentHeight;
    private float documentWidth;

    /**
     * The cast truncates the float sizes, so 120.9 becomes 120, whereas setStickerWidthAndHeight
     * rounds it to 121.
     */
    public StickerDrawable(Drawable drawable, float width, float height) {
        this.drawable = drawable;
        this.originalDrawable = drawable;
        this.destW = (int) width;
        this.destH = (int) height;
        this.realBounds = new Rect(0, 0, destW, destH);
        this.CURRENT_TYPE = 1;
    }

    public String getFontName() {
        return this.fontName;
    }

    public ArrayList<ItemData> getHeadingData() {
        return this.headingData;
    }

    public ArrayList<TextStyleSpec> getHeadingInputData() {
        return this.headingInputData;
    }

    @Override
    public int getHeight() {
        // For example, destH 0 with an intrinsic height of 300 gives 300, and a hidden sticker
        // gives 0.
        if (CURRENT_TYPE == 1) {
            if (destH > 0) {
                return destH;
            }
            return drawable.getIntrinsicHeight();
        }
        return 0;
    }

    /**
     * Packs the template fields into a new StickerData2; setInfographicJson reads the same set
     * back.
     */
    public StickerData2 getInfographicJson() {
        StickerData2 stickerData = new StickerData2();
        stickerData.setItemInputData(itemInputData);
        stickerData.setHeadingInputData(headingInputData);
        stickerData.setPrefixUrl(prefixUrl);
        stickerData.setPaletteId(paletteId);
        stickerData.setPalette(IGColorPalette);
        stickerData.setHeadingData(headingData);
        stickerData.setTemplateJson(templateJson);
        stickerData.setItemData(itemData);
        stickerData.setFontName(fontName);
        stickerData.setOriginHeight(documentHeight);
        stickerData.setOriginWidth(documentWidth);
        return stickerData;
    }

    public ArrayList<ArrayList<ItemData>> getItemData() {
        return this.itemData;
    }

    public ArrayList<TextStyleSpec> getItemInputData() {
        return this.itemInputData;
    }

    public float getOpacity() {
        return this.mOpacity;
    }

    public float getOriginHeight() {
        return this.documentHeight;
    }

    public float getOriginWidth() {
        return this.documentWidth;
    }

    public Drawable getOriginalDrawable() {
        return this.originalDrawable;
    }

    public TemplateItem getPalette() {
        return this.IGColorPalette;
    }

    public Integer getPaletteId() {
        return this.paletteId;
    }

    public String getPrefixUrl() {
        return this.prefixUrl;
    }

    public TemplateJson getTemplateJson() {
        return this.templateJson;
    }

    @Override
    public int getWidth() {
        if (CURRENT_TYPE == 1) {
            if (destW > 0) {
                return destW;
            }
            return drawable.getIntrinsicWidth();
        }
        return 0;
    }

    /**
     * Hides the sticker: draw then skips painting, and width and height report 0 until showSticker
     * runs.
     */
    public void hideSticker() {
        CURRENT_TYPE = 2;
    }

    public void setFontName(String fontName) {
        this.fontName = fontName;
    }

    public void setHeadingData(ArrayList<ItemData> headingData) {
        this.headingData = headingData;
    }

    public void setHeadingInputData(ArrayList<TextStyleSpec> headingInputData) {
        this.headingInputData = headingInputData;
    }

    public void setInfographicJson(StickerData2 stickerData) {
        itemInputData = stickerData.getItemInputData();
        headingInputData = stickerData.getHeadingInputData();
        prefixUrl = stickerData.getPrefixUrl();
        paletteId = stickerData.getPaletteId();
        IGColorPalette = stickerData.getPalette();
        headingData = stickerData.getHeadingData();
        templateJson = stickerData.getTemplateJson();
        itemData = stickerData.getItemData();
        fontName = stickerData.getFontName();
        documentHeight = stickerData.documentHeight;
        documentWidth = stickerData.documentWidth;
    }

    public void setItemData(ArrayList<ArrayList<ItemData>> itemData) {
        this.itemData = itemData;
    }

    public void setItemInputData(ArrayList<TextStyleSpec> itemInputData) {
        this.itemInputData = itemInputData;
    }

    public void setOriginHeight(float originHeight) {
        this.documentHeight = originHeight;
    }

    public void setOriginWidth(float originWidth) {
        this.documentWidth = originWidth;
    }

    public void setPalette(TemplateItem palette1) {
        this.IGColorPalette = palette1;
    }

    public void setPaletteId(Integer paletteId) {
        this.paletteId = paletteId;
    }

    public void setPrefixUrl(String prefixUrl) {
        this.prefixUrl = prefixUrl;
    }

    public void setTemplateJson(TemplateJson templateJson) {
        this.templateJson = templateJson;
    }

    public void showSticker() {
        CURRENT_TYPE = 1;
    }

    /**
     * Only the current drawable receives the alpha, not originalDrawable.
     */
    @Override
    public StickerDrawable setAlpha(int alpha) {
        mOpacity = alpha;
        drawable.setAlpha(alpha);
        return this;
    }

    /**
     * Keeps originalDrawable, the size and realBounds, so the new drawable is drawn in the old
     * rectangle.
     */
    @Override
    public StickerDrawable setDrawable(Drawable drawable) {
        this.drawable = drawable;
        return this;
    }

    @Override
    public void draw(Canvas canvas) {
        // Recording the save level lets finally return the canvas to exactly this state, whether
        // the switch restored already or an exception interrupted it.
        int saveCount = canvas.getSaveCount();
        try {
            canvas.save();

            // Each concat pre-multiplies, so the flips act on drawable coordinates first, then the
            // camera rotation, then the item matrix.
            canvas.concat(getMatrix());
            drawable.setBounds(realBounds);
            // The original gets the same bounds so that callers using getOriginalDrawable see it
            // sized like the drawn one.
            originalDrawable.setBounds(realBounds);

            // Applied only when a rotation is nonzero and draw3DRotation has built the matrix.
            if ((getXrotate() != 0 || getYrotate() != 0) && cameraMatrix != null) {
                canvas.concat(cameraMatrix);
            }

            if (isStickerFlipHorizontally() && flipHMatrix != null) {
                canvas.concat(flipHMatrix);
            }

            if (isStickerFlipVertically() && flipVMatrix != null) {
                canvas.concat(flipVMatrix);
            }
            switch (CURRENT_TYPE) {
                case 1:
                    if (drawable != null) {
                        drawable.draw(canvas);
                        canvas.restore();
                    }
                    break;
                case 2:
                    // Hidden: undo the save without painting.
                    if (drawable != null) {
                        canvas.restore();
                    }
                    break;
                default:
                    // Any other state paints like the visible one.
                    if (drawable != null) {
                        drawable.draw(canvas);
                        canvas.restore();
                    }
                    break;
            }
        } catch (Throwable e) {
            // A drawing failure is printed and swallowed, so one sticker cannot break the
            // surrounding canvas pass.
            e.printStackTrace();
        } finally {
            canvas.restoreToCount(saveCount);
        }
    }

    public void draw3DRotation() {
        // getWidth() / 2 is integer division before widening, so a width of 101 gives 50.0, while
        // the flips use 2.0f and get 50.5.
        float centerX = getWidth() / 2;
        float centerY = getHeight() / 2;
        if (camera == null) camera = new Camera();
        if (cameraMatrix == null) cameraMatrix = new Matrix();
        // The save/restore pair leaves the Camera unchanged around the rotation, and the camera is
        // discarded at the end, so every call starts from a fresh Camera.
        camera.save();
        cameraMatrix.reset();
        float rotationX = getXrotate();
        float rotationY = getYrotate();
        camera.rotateX(rotationX);
        camera.rotateY(rotationY);
        camera.getMatrix(cameraMatrix);
        camera.restore();
        // Moves the pivot to the centre. For a 200x100 sticker, points shift by (-100, -50), are
        // rotated, then shift back by (100, 50).
        cameraMatrix.preTranslate(-centerX, -centerY);
        cameraMatrix.postTranslate(centerX, centerY);
        this.camera = null;
    }

    public void flipH() {
        float centerX = getWidth() / 2.0f;
        float centerY = getHeight() / 2.0f;
        if (camera == null) camera = new Camera();
        if (flipHMatrix == null) flipHMatrix = new Matrix();
        camera.save();
        flipHMatrix.reset();
        camera.getMatrix(flipHMatrix);
        camera.restore();
        // The fresh Camera adds no rotation. Then the translate by -centerX and the scale about
        // centerX/2 give x mapped to width - x: with width 200, x 0 maps to 200 and x 200 maps to
        // 0.
        flipHMatrix.preScale(-1.0f, 1.0f, centerX / 2.0f, centerY / 2.0f);
        flipHMatrix.preTranslate(-centerX, 0);
        this.camera = null;
    }

    public void flipV() {
        float centerX = getWidth() / 2.0f;
        float centerY = getHeight() / 2.0f;
        if (camera == null) camera = new Camera();
        if (flipVMatrix == null) flipVMatrix = new Matrix();
        camera.save();
        flipVMatrix.reset();
        camera.getMatrix(flipVMatrix);
        camera.restore();
        // Same construction on the y axis, so y maps to height - y: with height 100, y 0 maps to
        // 100.
        flipVMatrix.preScale(1.0f, -1.0f, centerX / 2.0f, centerY / 2.0f);
        flipVMatrix.preTranslate(0, -centerY);
        this.camera = null;
    }

    @Override
    public Drawable getDrawable() {
        return drawable;
    }

    @Override
    public void release() {
        // Drops references to both drawables, the camera and the shadow bitmap and paint.
        super.release();
        if (drawable != null) {
            drawable = null;
        }
        if (originalDrawable != null) {
            originalDrawable = null;
        }
        if (camera != null) {
            camera = null;
        }
        if (getStickerShadowBitmap() != null) {
            setStickerShadowBitmap(null);
        }
        if (getStickerShadowPaint() != null) {
            setStickerShadowPaint(null);
        }
    }

    /**
     * Rounds the size. For an SVG source it sets the document size and renders a new
     * PictureDrawable, applying the colour list as CSS when present; other drawables are simply
     * bounded to the new rectangle.
     */
    public StickerDrawable setStickerWidthAndHeight(float w, float h) {
        destW = Math.round(w);
        destH = Math.round(h);
        SVG svg = getSVG();
        Objects.toString(svg);
        if (svg != null) {
            svg.setDocumentWidth(destW);
            svg.setDocumentHeight(destH);
            Picture picture;
            if (getSVGColorList() != null) {
                picture = getSVG().renderToPicture(RenderOptions.create().css(SvgColor.toCss(getSVGColorList(), (int) getOpacity())));
            } else {
                picture = getSVG().renderToPicture();
            }
            drawable = new PictureDrawable(picture);
        }
        // Reads the size through getWidth and getHeight, so a hidden sticker gets 0x0 bounds here.
        realBounds = new Rect(0, 0, getWidth(), getHeight());
        return this;
    }

    /**
     * Replaces both drawables and truncates the size, unlike the one-argument form.
     */
    @Override
    public StickerItem setDrawable(Drawable drawable, float w, float h) {
        this.drawable = drawable;
        this.originalDrawable = drawable;
        this.destW = (int) w;
        this.destH = (int) h;
        this.realBounds = new Rect(0, 0, destW, destH);
        return this;
    }

    @Override
    public String getText() {
        // An image sticker has no text or text paint.
        return null;
    }

    @Override
    public TextPaint getTextPaint() {
        return null;
    }
}
