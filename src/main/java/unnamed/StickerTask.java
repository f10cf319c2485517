/*
 * Places one saved sticker onto a StickerView when run. It maps the stored position from a
 * reference canvas size to the view's current size and copies saved look settings from a
 * StickerConfig onto the sticker. The constructor only captures the view, the sticker, the config
 * and the placement numbers, and run() then picks a routine by mode. Modes 0, 1 and 2 each
 * transform the sticker's matrix, then either build a fresh DrawableSticker from the same drawable
 * or keep the given one, and add the result to the view's stickers list. Every added sticker
 * becomes the view's currentSticker and is passed to its stickerListener when one is set. Any
 * other mode is handed to the view's addStickerFromJson.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.Matrix;

import com.ui.view.sticker.StickerView;

/**
 * Every field is final and set once by a constructor. Each call to run() still changes shared view
 * state (currentSticker and the stickers list), so running one instance twice adds another entry.
 */
public final class StickerTask implements Runnable {

    /**
     * Target view. run() reads its width and height, writes its public currentSticker and stickers
     * fields and calls its stickerListener.
     */
    public final StickerView stickerView;

    /**
     * Declared as StickerItem, but both constructors fill it from a DrawableSticker parameter.
     * Each mode post-multiplies this sticker's matrix, then either adds this sticker itself or
     * only lends its drawable and url to a new copy.
     */
    public final StickerItem sticker;

    /**
     * Saved settings for the sticker. getValues() is indexed with android.graphics.Matrix
     * constants, so it must be long enough for the MSCALE_X, MSKEW_X, MSKEW_Y and MSCALE_Y
     * positions. getWidth() and getHeight() return objects whose floatValue() feeds the copy size,
     * so a null there throws.
     */
    public final StickerConfig config;

    /**
     * Id set on whichever sticker a mode adds, and passed through to addStickerFromJson in the
     * default case.
     */
    public final int stickerId;

    /**
     * Horizontal offset measured on the reference canvas. Modes 0, 1 and 2 multiply it by view
     * width / refWidth before translating, so it is in the same units as refWidth.
     */
    public final float posX;

    /**
     * Vertical counterpart of posX, scaled by view height / refHeight.
     */
    public final float posY;

    /**
     * Width of the canvas the saved position and config were recorded against. It is a divisor in
     * every mode, and the division is done in float, so zero gives an infinite or NaN scale rather
     * than an exception.
     */
    public final float refWidth;

    /**
     * Height counterpart of refWidth, used the same way for the Y ratio.
     */
    public final float refHeight;

    /**
     * Angle in degrees, since it goes straight to Matrix.postRotate after a float cast. Modes 0, 1
     * and 2 apply it before scaling.
     */
    public final double rotation;

    // Selects which placement routine run() performs
    public final int mode;

    /**
     * Only stores its arguments, so no view or sticker state changes until run() is called. The
     * sticker argument is a DrawableSticker even though the field has the wider StickerItem type.
     */
    public StickerTask(
            final StickerView stickerView,
            final DrawableSticker sticker,
            final StickerConfig config,
            final int stickerId,
            final float posX,
            final float posY,
            final float refWidth,
            final float refHeight,
            final float maxScale,
            final double rotation,
            final int mode) {
        this.mode = mode;

        this.stickerView = stickerView;
        this.sticker = sticker;
        this.config = config;
        this.stickerId = stickerId;
        this.posX = posX;
        this.posY = posY;
        this.refWidth = refWidth;
        this.refHeight = refHeight;
        this.rotation = rotation;
    }

    /**
     * Overload with an extra boolean placed before mode. It fills the same fields as the first
     * constructor.
     */
    public StickerTask(
            final StickerView stickerView,
            final DrawableSticker sticker,
            final StickerConfig config,
            final int stickerId,
            final float posX,
            final float posY,
            final float refWidth,
            final float refHeight,
            final float maxScale,
            final double rotation,
            boolean isDrawingSticker,
            final int mode) {
        this.mode = mode;

        this.stickerView = stickerView;
        this.sticker = sticker;
        this.config = config;
        this.stickerId = stickerId;
        this.posX = posX;
        this.posY = posY;
        this.refWidth = refWidth;
        this.refHeight = refHeight;
        this.rotation = rotation;
    }

    /**
     * Mode 2 calls invalidate(), which Android allows only on the UI thread, so at least that mode
     * has to run there. View size is read at this moment, and a view not yet laid out reports
     * zero, which makes every scale and offset zero.
     */
    @Override
    public void run() {
        // Modes 0 and 1 rotate about the matrix origin and differ in when the listener fires. Mode
        // 2 rotates about the sticker's center and ends with invalidate(). Any other value goes to
        // the view's addStickerFromJson.
        switch (mode) {
            // In mode 2, angle, look and index values are all set before the sticker is added and
            // announced, so the listener receives a fully configured sticker.
            case 2:
                // Scale the width and height and then apply user's inset values
                float scaleX = stickerView.getWidth() / refWidth;
                // The two ratios are computed separately, so a view whose aspect differs from the
                // reference canvas stretches the sticker unevenly. Example: a 1080 x 1920 view
                // against a 540 x 1280 reference gives scaleX 2.0 and scaleY 1.5.
                float scaleY = stickerView.getHeight() / refHeight;
                // Offset in view pixels. With scaleX 2.0 and posX 100, wantedX is 200; with scaleY
                // 1.5 and posY 40, wantedY is 60.
                float wantedX = scaleX * posX;
                float wantedY = scaleY * posY;

                // The rotation pivots on the sticker's own center point, read before scaling.
                // Because each step is a post call, the final mapping is rotate, then scale, then
                // translate, so the offset added last is not itself scaled.
                sticker.getMatrix().postRotate((float) rotation, sticker.getCenterPoint().x, sticker.getCenterPoint().y);
                // This scale has no pivot, so it also scales any shift the centered rotation
                // introduced, not just the sticker's size.
                sticker
                        .getMatrix()
                        .postScale(
                                scaleX, scaleY);
                // Translation comes last so wantedX and wantedY land as given in view pixels.
                // Moving it before postScale would multiply the offset by the scale a second time.
                sticker
                        .getMatrix()
                        .postTranslate(
                                wantedX,
                                wantedY);

                // Check if either of the scale metrics are in skew mode
                float[] src = config.getValues();
                // Length of the saved matrix's first row. For a uniform scale with rotation, this
                // recovers the scale factor. Example: a 2x scale turned 90 degrees stores MSCALE_X
                // 0 and MSKEW_X of magnitude 2, giving sqrt(0 + 4) = 2. An unrotated 1.5x scale
                // gives 1.5.
                double scaleSkewX = Math.sqrt(Math.pow(src[Matrix.MSKEW_X], 2) + Math.pow(src[Matrix.MSCALE_X], 2));
                // Same measure over the second row for Y. Both values later divide the saved size,
                // so a row of zeros makes wp or hp infinite.
                double scaleSkewY = Math.sqrt(Math.pow(src[Matrix.MSKEW_Y], 2) + Math.pow(src[Matrix.MSCALE_Y], 2));

                // Scale width and height
                float wp = (config.getWidth().floatValue() / (float) scaleSkewX) * scaleX;
                // wp removes the saved scale and applies the view ratio. Example: saved width 400,
                // scaleSkewX 2 and scaleX 0.5 give wp = 400 / 2 * 0.5 = 100. The copy is later
                // scaled by 2 again, giving 200, which is the saved 400 times 0.5.
                float hp = (config.getHeight().floatValue() / (float) scaleSkewY) * scaleY;

                // && binds tighter than ||, so this reads as: matrix not skewed AND (X angle set
                // and nonzero, OR Y angle set and nonzero, OR shadow flag set and true). Only then
                // is a new sticker built. A skewed matrix, or zero or absent angles with no
                // shadow, keeps the given sticker.
                if (!StickerView.isSkewed(src) && ((config.getXAngle() != null) && (config.getXAngle().floatValue() != 0) || (config.getYAngle() != null) && (config.getYAngle().floatValue() != 0) || (config.getShadowEnable() != null) && (config.getShadowEnable()))) {

                    // Create a new sticker from the same drawable
                    DrawableSticker drawableSticker = new DrawableSticker(sticker.getDrawable(),
                            wp, hp);
                    // The copy's rotation has no pivot, so it turns about the matrix origin rather
                    // than the center used for the given sticker above.
                    drawableSticker.getMatrix().postRotate((float) rotation);
                    // Re-applies the saved scale to the reduced size wp x hp. The view ratio is
                    // not applied again here because wp and hp already contain it.
                    drawableSticker
                            .getMatrix()
                            .postScale(
                                    (float) scaleSkewX,
                                    (float) scaleSkewY);
                    // Same view-pixel offset as the given sticker, applied last so it is not
                    // scaled.
                    drawableSticker
                            .getMatrix()
                            .postTranslate(
                                    wantedX,
                                    wantedY);
                    // The copy takes only the drawable, size and url from the given sticker.
                    // Opacity, lock and the drawing flag come from config instead.
                    drawableSticker.setUrl(sticker.getUrl());
                    drawableSticker.setAlpha(config.getOpacity());
                    drawableSticker.setStickerLock(config.getStickerLock());
                    drawableSticker.setDrawingSticker(config.isDrawingSticker());
                    // currentSticker is set first because every look setter below goes through
                    // stickerView.currentSticker rather than the local variable.
                    stickerView.currentSticker = drawableSticker;
                    // Angles are applied whenever present, zero included, although only a nonzero
                    // angle or a shadow chose this branch.
                    if ((config.getXAngle() != null)) {
                        stickerView.currentSticker.setXrotate(config.getXAngle().floatValue());
                    }

                    if ((config.getYAngle() != null)) {
                        stickerView.currentSticker.setYrotate(config.getYAngle().floatValue());
                    }

                    // Null or empty color strings are skipped. A nonempty one is normalized and
                    // handed to Color.parseColor, which throws IllegalArgumentException for text
                    // it cannot read. That exception leaves run() before the copy is added to the
                    // list.
                    if (config.getColor() != null && !config.getColor().isEmpty()) {

                        stickerView.currentSticker.setColor(Color.parseColor(AppUtils.normalizeHexColor(config.getColor())));
                    }

                    if (config.getStickerMaskColor() != null && !config.getStickerMaskColor().isEmpty()) {

                        stickerView.currentSticker.setStickerMaskColor(Color.parseColor(AppUtils.normalizeHexColor(config.getStickerMaskColor())));
                    }

                    // The gradient object is passed on as it is, with null as the only filter and
                    // no emptiness check.
                    if (config.getStickerMaskObGradientColor() != null) {

                        stickerView.currentSticker.setStickerMaskObGradientColor(config.getStickerMaskObGradientColor());
                    }

                    if (config.getStickerMaskPattern() != null && !config.getStickerMaskPattern().isEmpty()) {

                        stickerView.currentSticker.setStickerMaskPattern(config.getStickerMaskPattern());
                    }
                    if (config.getStickerMaskPatternType() != null) {

                        stickerView.currentSticker.setStickerMaskPatternType(config.getStickerMaskPatternType());
                    }
                    if (config.getStickerMaskEffect() != null && !config.getStickerMaskEffect().isEmpty()) {

                        stickerView.currentSticker.setStickerMaskEffect(config.getStickerMaskEffect());
                    }
                    // Flips are only ever switched on here. A false config flag leaves whatever
                    // flip state the copy already has.
                    if (config.getIsFlipVertical()) {
                        stickerView.currentSticker.setStickerFlipVertically(true);
                    }
                    if (config.getIsFlipHorizontal()) {
                        stickerView.currentSticker.setStickerFlipHorizontally(true);
                    }
                    if (config.getShadowEnable() != null) {
                        stickerView.currentSticker.setShadowEnable(config.getShadowEnable());
                    }
                    if (config.getShadowWidth() != null) {
                        stickerView.currentSticker.setStickerShadowDx(config.getShadowWidth());
                    }
                    if (config.getShadowHeight() != null) {
                        stickerView.currentSticker.setStickerShadowDy(config.getShadowHeight());
                    }
                    if (config.getShadowRadius() != null) {
                        stickerView.currentSticker.setStickerShadowBlurRadius(config.getShadowRadius());
                    }
                    if (config.getShadowOpacity() != null) {
                        stickerView.currentSticker.setStickerShadowOpacity(config.getShadowOpacity());
                    }
                    if (config.getShadowColor() != null) {
                        stickerView.currentSticker.setStickerShadowColor(Color.parseColor(AppUtils.normalizeHexColor(config.getShadowColor())));
                    }
                    // The filter value is set only together with a nonempty filter name, so a
                    // value without a name is dropped.
                    if (config.getFilterName() != null && !config.getFilterName().isEmpty()) {

                        stickerView.currentSticker.setStickerFilterName(config.getFilterName());
                        stickerView.currentSticker.setStickerFilterValue(config.getFilterValue());
                    }
                    // Each adjustment, from brightness through blur, is copied only when non-null.
                    // A missing value therefore keeps the sticker's own setting rather than
                    // resetting it.
                    if (config.getBrightness() != null) {
                        stickerView.currentSticker.setStickerBrightnessChange(config.getBrightness());
                    }
                    if (config.getContrast() != null) {
                        stickerView.currentSticker.setStickerContrastChange(config.getContrast());
                    }
                    if (config.getExposure() != null) {
                        stickerView.currentSticker.setStickerExposureChange(config.getExposure());
                    }
                    if (config.getSaturation() != null) {
                        stickerView.currentSticker.setStickerSaturationChange(config.getSaturation());
                    }
                    if (config.getWarmth() != null) {
                        stickerView.currentSticker.setStickerWarmthChange(config.getWarmth());
                    }
                    if (config.getSharpness() != null) {
                        stickerView.currentSticker.setStickerSharpnessChange(config.getSharpness());
                    }
                    if (config.getHighlights() != null) {
                        stickerView.currentSticker.setStickerHighlightChange(config.getHighlights());
                    }
                    if (config.getVignette() != null) {
                        stickerView.currentSticker.setStickerVignetteChange(config.getVignette());
                    }
                    if (config.getBlurValue() != null) {
                        stickerView.currentSticker.setStickerBlurChange(config.getBlurValue());
                    }

                    if (config.getMaskImage() != null && !config.getMaskImage().isEmpty()) {

                        stickerView.currentSticker.setMaskImage(config.getMaskImage());
                    }

                    // Mask image and blend filter strings are passed on only when they are
                    // nonempty.
                    if (config.getBlendFilter() != null && !config.getBlendFilter().isEmpty()) {

                        stickerView.currentSticker.setStickerBlendFilter(config.getBlendFilter());
                    }

                    // -1 marks no saved index. A saved index is set here, before the add, so the
                    // getIndex() == -1 test after the add keeps it instead of using the list
                    // position.
                    if (config.getStickerIndex() != -1) {
                        stickerView.currentSticker.setIndex(config.getStickerIndex());
                    }

                    if (config.getLinkJson() != null) {
                        stickerView.currentSticker.setStickerLink(config.getLinkJson());
                    }

                    if (config.getLinkAdded() != null) {
                        stickerView.currentSticker.setISStickerLinkAdded(config.getLinkAdded());
                    }

                    // Refresh and visibility run before setId and before the copy joins the
                    // stickers list, so these view calls see the copy without its id and outside
                    // the list.
                    stickerView.refreshStickers();
                    stickerView.setStickerVisibilityNew(stickerView.currentSticker);
                    drawableSticker.setId(stickerId);
                    // The given sticker still receives the type, lock and drawing flag, although
                    // it is not added to the list in this branch.
                    sticker.setStickerType(config.getStickerType());
                    drawableSticker.setStickerType(config.getStickerType());
                    sticker.setStickerLock(config.getStickerLock());
                    sticker.setDrawingSticker(config.isDrawingSticker());
                    // Only the copy is added. The given sticker, whose matrix was changed above,
                    // stays out of stickers.
                    stickerView.stickers.add(drawableSticker);
                    // Falls back to the list position when no saved index was set. Example: with 3
                    // stickers before the add, size() is 4 and the index becomes 3.
                    if (drawableSticker.getIndex() == -1) {
                        drawableSticker.setIndex(stickerView.stickers.size() - 1);
                    }

                    // The listener is optional. It is told only after the sticker is in the list
                    // and indexed.
                    if (stickerView.stickerListener != null) {
                        stickerView.stickerListener.onStickerDrawn(drawableSticker);
                    }

                } else {
                    // Just add the sticker to the stickerview

                    stickerView.currentSticker = sticker;
                    // Both constructors take a DrawableSticker, so this holds for any sticker that
                    // got this far. In this branch the given sticker gets color, mask, flip,
                    // shadow, filter, adjustment, blend, index and link values; angles, opacity
                    // and lock are not set here.
                    if (sticker instanceof DrawableSticker) {
                        if (config.getColor() != null && !config.getColor().isEmpty()) {

                            sticker.setColor(Color.parseColor(AppUtils.normalizeHexColor(config.getColor())));
                        }

                        if (config.getStickerMaskColor() != null && !config.getStickerMaskColor().isEmpty()) {

                            sticker.setStickerMaskColor(Color.parseColor(AppUtils.normalizeHexColor(config.getStickerMaskColor())));
                        }

                        if (config.getStickerMaskObGradientColor() != null) {

                            sticker.setStickerMaskObGradientColor(config.getStickerMaskObGradientColor());
                        }

                        if (config.getStickerMaskPattern() != null && !config.getStickerMaskPattern().isEmpty()) {

                            sticker.setStickerMaskPattern(config.getStickerMaskPattern());
                        }
                        if (config.getStickerMaskPatternType() != null) {

                            sticker.setStickerMaskPatternType(config.getStickerMaskPatternType());
                        }
                        if (config.getStickerMaskEffect() != null && !config.getStickerMaskEffect().isEmpty()) {

                            sticker.setStickerMaskEffect(config.getStickerMaskEffect());
                        }
                        if (config.getIsFlipVertical()) {
                            sticker.setStickerFlipVertically(true);
                        }
                        if (config.getIsFlipHorizontal()) {
                            sticker.setStickerFlipHorizontally(true);
                        }
                        if (config.getShadowEnable() != null) {
                            sticker.setShadowEnable(config.getShadowEnable());
                        }
                        if (config.getShadowWidth() != null) {
                            sticker.setStickerShadowDx(config.getShadowWidth());
                        }
                        if (config.getShadowHeight() != null) {
                            sticker.setStickerShadowDy(config.getShadowHeight());
                        }
                        if (config.getShadowRadius() != null) {
                            sticker.setStickerShadowBlurRadius(config.getShadowRadius());
                        }
                        if (config.getShadowOpacity() != null) {
                            sticker.setStickerShadowOpacity(config.getShadowOpacity());
                        }
                        if (config.getShadowColor() != null) {
                            sticker.setStickerShadowColor(Color.parseColor(AppUtils.normalizeHexColor(config.getShadowColor())));
                        }
                        if (config.getFilterName() != null && !config.getFilterName().isEmpty()) {

                            sticker.setStickerFilterName(config.getFilterName());
                            sticker.setStickerFilterValue(config.getFilterValue());
                        }

                        if (config.getBrightness() != null) {
                            sticker.setStickerBrightnessChange(config.getBrightness());
                        }
                        if (config.getContrast() != null) {
                            sticker.setStickerContrastChange(config.getContrast());
                        }
                        if (config.getExposure() != null) {
                            sticker.setStickerExposureChange(config.getExposure());
                        }

                        if (config.getSaturation() != null) {
                            sticker.setStickerSaturationChange(config.getSaturation());
                        }
                        if (config.getWarmth() != null) {
                            sticker.setStickerWarmthChange(config.getWarmth());
                        }
                        if (config.getSharpness() != null) {
                            sticker.setStickerSharpnessChange(config.getSharpness());
                        }

                        if (config.getHighlights() != null) {
                            sticker.setStickerHighlightChange(config.getHighlights());
                        }
                        if (config.getVignette() != null) {
                            sticker.setStickerVignetteChange(config.getVignette());
                        }
                        if (config.getBlurValue() != null) {
                            sticker.setStickerBlurChange(config.getBlurValue());
                        }

                        if (config.getMaskImage() != null && !config.getMaskImage().isEmpty()) {

                            sticker.setMaskImage(config.getMaskImage());
                        }
                        if (config.getBlendFilter() != null && !config.getBlendFilter().isEmpty()) {

                            sticker.setStickerBlendFilter(config.getBlendFilter());
                        }

                        // Same rule as for the copy: a saved index other than -1 is set before the
                        // add and survives the fallback below.
                        if (config.getStickerIndex() != -1) {
                            sticker.setIndex(config.getStickerIndex());
                        }

                        if (config.getLinkJson() != null) {
                            sticker.setStickerLink(config.getLinkJson());
                        }
                        if (config.getLinkAdded() != null) {
                            sticker.setISStickerLinkAdded(config.getLinkAdded());
                        }

                        // Refresh and visibility sit inside the type test, so they run only for a
                        // DrawableSticker, and before the id and type are set.
                        stickerView.refreshStickers();
                        stickerView.setStickerVisibilityNew(sticker);
                    }
                    // Id and type are set for any sticker that reaches this point, whether or not
                    // the test above held.
                    sticker.setId(stickerId);
                    sticker.setStickerType(config.getStickerType());
                    // The given sticker itself joins the list, carrying the rotate, scale and
                    // translate steps added above.
                    stickerView.stickers.add(sticker);

                    // Fallback index from the list position, as in the copy branch.
                    if (sticker.getIndex() == -1) {
                        sticker.setIndex(stickerView.stickers.size() - 1);
                    }

                    if (stickerView.stickerListener != null) {
                        stickerView.stickerListener.onStickerDrawn(sticker);
                    }
                }

                // Redraw the canvas
                stickerView.invalidate();
                break;
            // Mode 0 uses the same math as mode 2, with these differences: the rotation has no
            // pivot, opacity and visibility come from config, a temp scale is recorded, and the
            // saved config index is never read.
            case 0:
                // This mode leaves the view untouched when either the sticker or the config is
                // null.
                if (sticker == null || config == null) {
                    break;
                }
                // Read once into floats. A view not yet laid out gives 0, which makes scaleX,
                // scaleY and both offsets 0.
                float width = stickerView.getWidth();
                float height = stickerView.getHeight();
                sticker.getWidth();
                sticker.getHeight();

                // Scale the width and height and then apply user's inset values
                scaleX = width / refWidth;
                // Same ratios as mode 2. For example, height 1920 over refHeight 1280 gives scaleY
                // 1.5.
                scaleY = height / refHeight;
                wantedX = scaleX * posX;
                wantedY = scaleY * posY;

                // Unlike mode 2, the rotation has no pivot, so it turns about the matrix origin.
                // The scale and translation then follow in the same order.
                sticker.getMatrix().postRotate((float) rotation);
                sticker.getMatrix().postScale(scaleX, scaleY);
                sticker.getMatrix().postTranslate(wantedX, wantedY);
                sticker.getWidth();
                sticker.getCurrentScale();

                // Check if either of the scale metrics are in skew mode
                sticker.getWidth();
                sticker.getCurrentScale();
                // Same per-row scale lengths as in mode 2, taken from the saved matrix values.
                src = config.getValues();
                scaleSkewX = Math.sqrt(Math.pow(src[Matrix.MSKEW_X], 2) + Math.pow(src[Matrix.MSCALE_X], 2));
                scaleSkewY = Math.sqrt(Math.pow(src[Matrix.MSKEW_Y], 2) + Math.pow(src[Matrix.MSCALE_Y], 2));

                // Scale width and height
                wp = (config.getWidth().floatValue() / (float) scaleSkewX) * scaleX;
                // Same reduced size: the saved size divided by the saved scale, times the view
                // ratio.
                hp = (config.getHeight().floatValue() / (float) scaleSkewY) * scaleY;
                // Same branch rule as mode 2: an unskewed matrix with a nonzero angle or an
                // enabled shadow builds a new sticker.
                if (!StickerView.isSkewed(src) && ((config.getXAngle() != null) && (config.getXAngle().floatValue() != 0) || (config.getYAngle() != null) && (config.getYAngle().floatValue() != 0) || (config.getShadowEnable() != null) && (config.getShadowEnable()))) {

                    // The copy gets the reduced size. Below it receives its own rotate,
                    // saved-scale and translate steps.
                    DrawableSticker newSticker = new DrawableSticker(sticker.getDrawable(), wp, hp);
                    newSticker.getWidth();
                    newSticker.getHeight();
                    newSticker.getMatrix().postRotate((float) rotation);
                    newSticker
                            .getMatrix()
                            .postScale(
                                    (float) scaleSkewX,
                                    (float) scaleSkewY);
                    newSticker
                            .getMatrix()
                            .postTranslate(
                                    wantedX,
                                    wantedY);
                    // The type is set on the given sticker here, and on the copy later, just
                    // before the add.
                    sticker.setStickerType(config.getStickerType());
                    newSticker.setUrl(sticker.getUrl());

                    // Opacity, visibility and lock are copied before any look values. The drawing
                    // flag is not set in this mode.
                    newSticker.setAlpha((config.getOpacity()));
                    newSticker.setStickerVisible(config.getStickerVisible());
                    newSticker.setStickerLock(config.getStickerLock());


                    config.toString();
                    // X and Y angles are set whenever present, zero included.
                    if ((config.getXAngle() != null)) {
                        newSticker.setXrotate(config.getXAngle().floatValue());
                    }

                    if ((config.getYAngle() != null)) {
                        newSticker.setYrotate(config.getYAngle().floatValue());
                    }

                    // As in mode 2, a nonempty color that Color.parseColor cannot read throws.
                    // run() then ends before the copy is made current or added.
                    if (config.getColor() != null && !config.getColor().isEmpty()) {

                        newSticker.setColor(Color.parseColor(AppUtils.normalizeHexColor(config.getColor())));
                    }

                    if (config.getStickerMaskColor() != null && !config.getStickerMaskColor().isEmpty()) {

                        newSticker.setStickerMaskColor(Color.parseColor(AppUtils.normalizeHexColor(config.getStickerMaskColor())));
                    }

                    if (config.getStickerMaskObGradientColor() != null) {

                        newSticker.setStickerMaskObGradientColor(config.getStickerMaskObGradientColor());
                    }

                    if (config.getStickerMaskPattern() != null && !config.getStickerMaskPattern().isEmpty()) {

                        newSticker.setStickerMaskPattern(config.getStickerMaskPattern());
                    }
                    if (config.getStickerMaskPatternType() != null) {

                        newSticker.setStickerMaskPatternType(config.getStickerMaskPatternType());
                    }
                    if (config.getStickerMaskEffect() != null && !config.getStickerMaskEffect().isEmpty()) {

                        newSticker.setStickerMaskEffect(config.getStickerMaskEffect());
                    }
                    // Flips are only turned on. A false flag leaves the copy's flip state as it
                    // is.
                    if (config.getIsFlipVertical())
                        newSticker.setStickerFlipVertically(true);

                    if (config.getIsFlipHorizontal())
                        newSticker.setStickerFlipHorizontally(true);

                    if (config.getShadowEnable() != null) {
                        newSticker.setShadowEnable(config.getShadowEnable());
                    }
                    if (config.getShadowWidth() != null) {
                        newSticker.setStickerShadowDx(config.getShadowWidth());
                    }
                    if (config.getShadowHeight() != null) {
                        newSticker.setStickerShadowDy(config.getShadowHeight());
                    }
                    if (config.getShadowRadius() != null) {
                        newSticker.setStickerShadowBlurRadius(config.getShadowRadius());
                    }
                    if (config.getShadowOpacity() != null) {
                        newSticker.setStickerShadowOpacity(config.getShadowOpacity());
                    }
                    if (config.getShadowColor() != null) {
                        newSticker.setStickerShadowColor(Color.parseColor(AppUtils.normalizeHexColor(config.getShadowColor())));
                    }

                    // The filter value only travels with a nonempty filter name.
                    if (config.getFilterName() != null && !config.getFilterName().isEmpty()) {
                        newSticker.setStickerFilterName(config.getFilterName());
                        newSticker.setStickerFilterValue(config.getFilterValue());
                    }

                    if (config.getBrightness() != null) {
                        newSticker.setStickerBrightnessChange(config.getBrightness());
                    }
                    if (config.getContrast() != null) {
                        newSticker.setStickerContrastChange(config.getContrast());
                    }
                    if (config.getExposure() != null) {
                        newSticker.setStickerExposureChange(config.getExposure());
                    }
                    if (config.getSaturation() != null) {
                        newSticker.setStickerSaturationChange(config.getSaturation());
                    }
                    if (config.getWarmth() != null) {
                        newSticker.setStickerWarmthChange(config.getWarmth());
                    }
                    if (config.getSharpness() != null) {
                        newSticker.setStickerSharpnessChange(config.getSharpness());
                    }
                    if (config.getHighlights() != null) {
                        newSticker.setStickerHighlightChange(config.getHighlights());
                    }
                    if (config.getVignette() != null) {
                        newSticker.setStickerVignetteChange(config.getVignette());
                    }

                    if (config.getBlurValue() != null) {
                        newSticker.setStickerBlurChange(config.getBlurValue());
                    }
                    if (config.getMaskImage() != null && !config.getMaskImage().isEmpty()) {
                        newSticker.setMaskImage(config.getMaskImage());
                    }
                    if (config.getBlendFilter() != null && !config.getBlendFilter().isEmpty()) {
                        newSticker.setStickerBlendFilter(config.getBlendFilter());
                    }

                    if (config.getLinkJson() != null) {
                        newSticker.setStickerLink(config.getLinkJson());
                    }

                    if (config.getLinkAdded() != null) {
                        newSticker.setISStickerLinkAdded(config.getLinkAdded());
                    }

                    config.toString();
                    // The copy becomes current only after all look values are set, so a parse
                    // failure above leaves currentSticker unchanged.
                    stickerView.currentSticker = newSticker;
                    newSticker.setId(stickerId);
                    // Takes a snapshot of the copy's scale after its matrix steps and keeps it as
                    // the temp scale.
                    newSticker.setTempScale(newSticker.getCurrentScale());
                    newSticker.setStickerType(config.getStickerType());
                    // Visibility is set here before the add, and set again after the listener
                    // below, on whatever currentSticker is by then.
                    stickerView.setStickerVisibilityNew(newSticker);
                    stickerView.stickers.add(newSticker);
                    // The copy lands on top, so its index is its list position, taken after the
                    // add. The else branch below does the same.
                    newSticker.setIndex(stickerView.stickers.size() - 1);

                    // In this mode the listener runs before refreshStickers, so it sees the copy
                    // already in the list but not yet refreshed.
                    if (stickerView.stickerListener != null) {
                        stickerView.stickerListener.onStickerDrawn(newSticker);
                    }

                    stickerView.refreshStickers();
                    // Uses currentSticker rather than newSticker, so if the listener switched the
                    // current sticker, this call acts on that one.
                    stickerView.setStickerVisibilityNew(stickerView.currentSticker);
                } else if (sticker instanceof DrawableSticker) {


                    // Path for the given sticker, taken when the matrix is skewed or there is no
                    // nonzero angle and no enabled shadow. X and Y angles are not applied here.
                    sticker.setId(stickerId);
                    // The temp scale is taken after the matrix steps at the top of this mode.
                    sticker.setTempScale(sticker.getCurrentScale());
                    sticker.setStickerType(config.getStickerType());
                    sticker.setStickerVisible(config.getStickerVisible());

                    sticker.setStickerLock(config.getStickerLock());
                    // Opacity, visibility and lock come before the look values, as in the copy
                    // branch.
                    sticker.setAlpha(config.getOpacity());

                    config.toString();
                    // Color strings follow the same rule: skipped when null or empty, and a failed
                    // parse ends run() before the sticker is added.
                    if (config.getColor() != null && !config.getColor().isEmpty()) {

                        sticker.setColor(Color.parseColor(AppUtils.normalizeHexColor(config.getColor())));
                    }

                    if (config.getStickerMaskColor() != null && !config.getStickerMaskColor().isEmpty()) {

                        sticker.setStickerMaskColor(Color.parseColor(AppUtils.normalizeHexColor(config.getStickerMaskColor())));
                    }

                    if (config.getStickerMaskObGradientColor() != null) {

                        sticker.setStickerMaskObGradientColor(config.getStickerMaskObGradientColor());
                    }

                    if (config.getStickerMaskPattern() != null && !config.getStickerMaskPattern().isEmpty()) {

                        sticker.setStickerMaskPattern(config.getStickerMaskPattern());
                    }
                    if (config.getStickerMaskPatternType() != null) {

                        sticker.setStickerMaskPatternType(config.getStickerMaskPatternType());
                    }
                    if (config.getStickerMaskEffect() != null && !config.getStickerMaskEffect().isEmpty()) {

                        sticker.setStickerMaskEffect(config.getStickerMaskEffect());
                    }
                    if (config.getIsFlipVertical())
                        sticker.setStickerFlipVertically(true);

                    if (config.getIsFlipHorizontal())
                        sticker.setStickerFlipHorizontally(true);

                    if (config.getShadowEnable() != null) {
                        sticker.setShadowEnable(config.getShadowEnable());
                    }
                    if (config.getShadowWidth() != null) {
                        sticker.setStickerShadowDx(config.getShadowWidth());
                    }
                    if (config.getShadowHeight() != null) {
                        sticker.setStickerShadowDy(config.getShadowHeight());
                    }
                    if (config.getShadowRadius() != null) {
                        sticker.setStickerShadowBlurRadius(config.getShadowRadius());
                    }
                    if (config.getShadowOpacity() != null) {
                        sticker.setStickerShadowOpacity(config.getShadowOpacity());
                    }
                    if (config.getShadowColor() != null) {
                        sticker.setStickerShadowColor(Color.parseColor(AppUtils.normalizeHexColor(config.getShadowColor())));
                    }

                    if (config.getFilterName() != null && !config.getFilterName().isEmpty()) {


                        sticker.setStickerFilterName(config.getFilterName());
                        sticker.setStickerFilterValue(config.getFilterValue());
                    }

                    if (config.getBrightness() != null) {
                        sticker.setStickerBrightnessChange(config.getBrightness());
                    }
                    if (config.getContrast() != null) {
                        sticker.setStickerContrastChange(config.getContrast());
                    }
                    if (config.getExposure() != null) {
                        sticker.setStickerExposureChange(config.getExposure());
                    }
                    if (config.getSaturation() != null) {
                        sticker.setStickerSaturationChange(config.getSaturation());
                    }
                    if (config.getWarmth() != null) {
                        sticker.setStickerWarmthChange(config.getWarmth());
                    }
                    if (config.getSharpness() != null) {
                        sticker.setStickerSharpnessChange(config.getSharpness());
                    }
                    if (config.getHighlights() != null) {
                        sticker.setStickerHighlightChange(config.getHighlights());
                    }
                    if (config.getVignette() != null) {
                        sticker.setStickerVignetteChange(config.getVignette());
                    }
                    if (config.getBlurValue() != null) {
                        sticker.setStickerBlurChange(config.getBlurValue());
                    }

                    if (config.getMaskImage() != null && !config.getMaskImage().isEmpty()) {

                        sticker.setMaskImage(config.getMaskImage());
                    }

                    if (config.getBlendFilter() != null && !config.getBlendFilter().isEmpty()) {

                        sticker.setStickerBlendFilter(config.getBlendFilter());
                    }

                    if (config.getLinkJson() != null) {
                        sticker.setStickerLink(config.getLinkJson());
                    }
                    if (config.getLinkAdded() != null) {
                        sticker.setISStickerLinkAdded(config.getLinkAdded());
                    }


                    config.toString();
                    // The sticker becomes current and joins the list only after every look value
                    // is set.
                    stickerView.currentSticker = sticker;
                    stickerView.stickers.add(sticker);
                    // Always the list position, with no check for an existing or saved index.
                    // Example: 5 stickers before the add give size 6 and index 5.
                    sticker.setIndex(stickerView.stickers.size() - 1);

                    if (stickerView.stickerListener != null) {
                        stickerView.stickerListener.onStickerDrawn(sticker);
                    }

                    // Refresh comes after the listener here, as in the copy branch.
                    stickerView.refreshStickers();
                    stickerView.setStickerVisibilityNew(sticker);
                }
                // Mode 0 ends here without the invalidate() call that mode 2 makes.
                break;

            // Mode 1 uses the same geometry as mode 0 under other variable names. Each branch adds
            // and announces the sticker first and applies the look values afterwards.
            case 1:
                // Scale the width and height and then apply user's inset values
                float wpercentage = (stickerView.getWidth() / refWidth);
                // wpercentage and hpercentage are the view-to-reference ratios. For example, 720
                // over 1080 gives about 0.667.
                float hpercentage = (stickerView.getHeight() / refHeight);

                // Rotation without a pivot, as in mode 0.
                sticker.getMatrix().postRotate((float) rotation);
                sticker
                        .getMatrix()
                        .postScale(
                                wpercentage,
                                hpercentage);
                // The offset is computed inline. Example: wpercentage 0.5 and posX 300 move the
                // sticker 150 pixels right.
                sticker
                        .getMatrix()
                        .postTranslate(
                                wpercentage * posX,
                                hpercentage * posY);

                // Check if either of the scale metrics are in skew mode
                src = config.getValues();
                // Saved scale lengths, computed as in the other modes.
                scaleSkewX = Math.sqrt(Math.pow(src[Matrix.MSKEW_X], 2) + Math.pow(src[Matrix.MSCALE_X], 2));
                scaleSkewY = Math.sqrt(Math.pow(src[Matrix.MSKEW_Y], 2) + Math.pow(src[Matrix.MSCALE_Y], 2));

                // Scale width and height
                wp = (config.getWidth().floatValue() / (float) scaleSkewX) * wpercentage;
                // Reduced copy size. Example: saved height 600, scaleSkewY 3 and hpercentage 0.5
                // give hp = 600 / 3 * 0.5 = 100.
                hp = (config.getHeight().floatValue() / (float) scaleSkewY) * hpercentage;

                // The same condition as modes 0 and 2 decides between a new sticker and the given
                // one.
                if (!StickerView.isSkewed(src) && ((config.getXAngle() != null) && (config.getXAngle().floatValue() != 0) || (config.getYAngle() != null) && (config.getYAngle().floatValue() != 0) || (config.getShadowEnable() != null) && (config.getShadowEnable()))) {
                    // Create a new sticker from the same drawable
                    DrawableSticker drawableSticker = new DrawableSticker(sticker.getDrawable(),
                            wp, hp);


                    // Copy matrix: unpivoted rotation, saved scale, then the same view offset used
                    // for the given sticker.
                    drawableSticker.getMatrix().postRotate((float) rotation);
                    drawableSticker
                            .getMatrix()
                            .postScale(
                                    (float) scaleSkewX,
                                    (float) scaleSkewY);
                    drawableSticker
                            .getMatrix()
                            .postTranslate(
                                    wpercentage * posX,
                                    hpercentage * posY);
                    // Only basic values are set before the add: url, opacity, visibility, lock and
                    // drawing flag.
                    drawableSticker.setUrl(sticker.getUrl());
                    drawableSticker.setAlpha(config.getOpacity());
                    drawableSticker.setStickerVisible(config.getStickerVisible());
                    drawableSticker.setStickerLock(config.getStickerLock());
                    drawableSticker.setDrawingSticker(config.isDrawingSticker());
                    // In this mode the sticker is made current, added and announced before the
                    // angle, color, mask, shadow and filter values below are applied. So
                    // onStickerDrawn receives drawableSticker without them.
                    stickerView.currentSticker = drawableSticker;
                    drawableSticker.setId(stickerId);
                    drawableSticker.setStickerType(config.getStickerType());
                    // Visibility is set here before the add, and set again at the end for whatever
                    // currentSticker is by then.
                    stickerView.setStickerVisibilityNew(drawableSticker);
                    stickerView.stickers.add(drawableSticker);
                    // Fallback index from the list position. A saved config index, if any, is
                    // applied further down and replaces it.
                    if (drawableSticker.getIndex() == -1) {
                        drawableSticker.setIndex(stickerView.stickers.size() - 1);
                    }

                    if (stickerView.stickerListener != null) {
                        stickerView.stickerListener.onStickerDrawn(drawableSticker);
                    }

                    // onStickerDrawn ran above, after currentSticker was set to drawableSticker.
                    // The values below therefore go to whatever currentSticker is once the
                    // listener returns. If the listener left it null, they are all skipped.
                    if (stickerView.currentSticker != null) {
                        // X and Y angles are set whenever present, zero included.
                        if ((config.getXAngle() != null)) {
                            stickerView.currentSticker.setXrotate(config.getXAngle().floatValue());
                        }

                        if ((config.getYAngle() != null)) {
                            stickerView.currentSticker.setYrotate(config.getYAngle().floatValue());
                        }

                        if (config.getColor() != null && !config.getColor().isEmpty()) {

                            // A failed color parse here throws after the sticker is already in the
                            // list and announced, leaving it with only some of its look values.
                            stickerView.currentSticker.setColor(Color.parseColor(AppUtils.normalizeHexColor(config.getColor())));

                        }

                        if (config.getStickerMaskColor() != null && !config.getStickerMaskColor().isEmpty()) {

                            stickerView.currentSticker.setStickerMaskColor(Color.parseColor(AppUtils.normalizeHexColor(config.getStickerMaskColor())));
                        }

                        if (config.getStickerMaskObGradientColor() != null) {

                            stickerView.currentSticker.setStickerMaskObGradientColor(config.getStickerMaskObGradientColor());
                        }

                        if (config.getStickerMaskPattern() != null && !config.getStickerMaskPattern().isEmpty()) {

                            stickerView.currentSticker.setStickerMaskPattern(config.getStickerMaskPattern());
                        }
                        if (config.getStickerMaskPatternType() != null) {

                            stickerView.currentSticker.setStickerMaskPatternType(config.getStickerMaskPatternType());
                        }
                        if (config.getStickerMaskEffect() != null && !config.getStickerMaskEffect().isEmpty()) {

                            stickerView.currentSticker.setStickerMaskEffect(config.getStickerMaskEffect());
                        }
                        if (config.getIsFlipVertical()) {
                            stickerView.currentSticker.setStickerFlipVertically(true);
                        }
                        if (config.getIsFlipHorizontal()) {
                            stickerView.currentSticker.setStickerFlipHorizontally(true);
                        }
                        if (config.getShadowEnable() != null) {
                            stickerView.currentSticker.setShadowEnable(config.getShadowEnable());
                        }
                        if (config.getShadowWidth() != null) {
                            stickerView.currentSticker.setStickerShadowDx(config.getShadowWidth());
                        }
                        if (config.getShadowHeight() != null) {
                            stickerView.currentSticker.setStickerShadowDy(config.getShadowHeight());
                        }
                        if (config.getShadowRadius() != null) {
                            stickerView.currentSticker.setStickerShadowBlurRadius(config.getShadowRadius());
                        }
                        if (config.getShadowOpacity() != null) {
                            stickerView.currentSticker.setStickerShadowOpacity(config.getShadowOpacity());
                        }
                        if (config.getShadowColor() != null) {
                            stickerView.currentSticker.setStickerShadowColor(Color.parseColor(AppUtils.normalizeHexColor(config.getShadowColor())));
                        }

                        if (config.getFilterName() != null && !config.getFilterName().isEmpty()) {

                            stickerView.currentSticker.setStickerFilterName(config.getFilterName());
                            stickerView.currentSticker.setStickerFilterValue(config.getFilterValue());
                        }
                        if (config.getBrightness() != null) {
                            stickerView.currentSticker.setStickerBrightnessChange(config.getBrightness());
                        }
                        if (config.getContrast() != null) {
                            stickerView.currentSticker.setStickerContrastChange(config.getContrast());
                        }
                        if (config.getExposure() != null) {
                            stickerView.currentSticker.setStickerExposureChange(config.getExposure());
                        }

                        if (config.getSaturation() != null) {
                            stickerView.currentSticker.setStickerSaturationChange(config.getSaturation());
                        }
                        if (config.getWarmth() != null) {
                            stickerView.currentSticker.setStickerWarmthChange(config.getWarmth());
                        }
                        if (config.getSharpness() != null) {
                            stickerView.currentSticker.setStickerSharpnessChange(config.getSharpness());
                        }

                        if (config.getHighlights() != null) {
                            stickerView.currentSticker.setStickerHighlightChange(config.getHighlights());
                        }
                        if (config.getVignette() != null) {
                            stickerView.currentSticker.setStickerVignetteChange(config.getVignette());
                        }

                        if (config.getBlurValue() != null) {
                            stickerView.currentSticker.setStickerBlurChange(config.getBlurValue());
                        }

                        if (config.getMaskImage() != null && !config.getMaskImage().isEmpty()) {
                            stickerView.currentSticker.setMaskImage(config.getMaskImage());
                        }

                        if (config.getBlendFilter() != null && !config.getBlendFilter().isEmpty()) {
                            stickerView.currentSticker.setStickerBlendFilter(config.getBlendFilter());
                        }

                        // Applied after the add, so a saved index replaces the list-position
                        // fallback. Example: list position 4 and saved index 1 give a final index
                        // of 1.
                        if (config.getStickerIndex() != -1) {
                            stickerView.currentSticker.setIndex(config.getStickerIndex());
                        }

                        if (config.getLinkJson() != null) {
                            stickerView.currentSticker.setStickerLink(config.getLinkJson());
                        }
                        if (config.getLinkAdded() != null) {
                            stickerView.currentSticker.setISStickerLinkAdded(config.getLinkAdded());
                        }

                        // Refresh and the second visibility call run only when currentSticker was
                        // non-null.
                        stickerView.refreshStickers();
                        stickerView.setStickerVisibilityNew(stickerView.currentSticker);
                    }
                } else if (sticker instanceof DrawableSticker) {
                    // Just add the sticker to the stickerview


                    sticker.setId(stickerId);
                    // Path for the given sticker: basic values, id and type come first, then the
                    // add and the listener.
                    sticker.setStickerVisible(config.getStickerVisible());
                    sticker.setStickerLock(config.getStickerLock());
                    sticker.setAlpha(config.getOpacity());
                    sticker.setDrawingSticker(config.isDrawingSticker());
                    sticker.setStickerType(config.getStickerType());
                    stickerView.currentSticker = sticker;
                    stickerView.stickers.add(sticker);
                    // Fallback index only when the sticker has none. A saved config index is
                    // applied further down and overrides it.
                    if (sticker.getIndex() == -1) {
                        sticker.setIndex(stickerView.stickers.size() - 1);
                    }

                    // The listener sees the sticker before any color, mask, shadow or filter
                    // values are set on it.
                    if (stickerView.stickerListener != null) {
                        stickerView.stickerListener.onStickerDrawn(sticker);
                    }

                    // Unlike the copy branch, these values go to the given sticker directly, so a
                    // listener that changes currentSticker does not redirect them. X and Y angles
                    // are not applied in this branch.
                    if (config.getColor() != null && !config.getColor().isEmpty()) {

                        sticker.setColor(Color.parseColor(AppUtils.normalizeHexColor(config.getColor())));
                    }

                    if (config.getStickerMaskColor() != null && !config.getStickerMaskColor().isEmpty()) {

                        sticker.setStickerMaskColor(Color.parseColor(AppUtils.normalizeHexColor(config.getStickerMaskColor())));
                    }

                    if (config.getStickerMaskObGradientColor() != null) {

                        sticker.setStickerMaskObGradientColor(config.getStickerMaskObGradientColor());
                    }

                    if (config.getStickerMaskPattern() != null && !config.getStickerMaskPattern().isEmpty()) {

                        sticker.setStickerMaskPattern(config.getStickerMaskPattern());
                    }
                    if (config.getStickerMaskPatternType() != null) {

                        sticker.setStickerMaskPatternType(config.getStickerMaskPatternType());
                    }
                    if (config.getStickerMaskEffect() != null && !config.getStickerMaskEffect().isEmpty()) {

                        sticker.setStickerMaskEffect(config.getStickerMaskEffect());
                    }
                    if (config.getIsFlipVertical()) {
                        sticker.setStickerFlipVertically(true);
                    }
                    if (config.getIsFlipHorizontal()) {
                        sticker.setStickerFlipHorizontally(true);
                    }
                    if (config.getShadowEnable() != null) {
                        sticker.setShadowEnable(config.getShadowEnable());
                    }
                    if (config.getShadowWidth() != null) {
                        sticker.setStickerShadowDx(config.getShadowWidth());
                    }
                    if (config.getShadowHeight() != null) {
                        sticker.setStickerShadowDy(config.getShadowHeight());
                    }
                    if (config.getShadowRadius() != null) {
                        sticker.setStickerShadowBlurRadius(config.getShadowRadius());
                    }
                    if (config.getShadowOpacity() != null) {
                        sticker.setStickerShadowOpacity(config.getShadowOpacity());
                    }
                    if (config.getShadowColor() != null) {
                        // The shadow color parse can also throw, and here the sticker is already
                        // in the list when it does.
                        sticker.setStickerShadowColor(Color.parseColor(AppUtils.normalizeHexColor(config.getShadowColor())));
                    }

                    if (config.getFilterName() != null && !config.getFilterName().isEmpty()) {


                        sticker.setStickerFilterName(config.getFilterName());
                        sticker.setStickerFilterValue(config.getFilterValue());
                    }
                    if (config.getBrightness() != null) {
                        sticker.setStickerBrightnessChange(config.getBrightness());
                    }
                    if (config.getContrast() != null) {
                        sticker.setStickerContrastChange(config.getContrast());
                    }
                    if (config.getExposure() != null) {
                        sticker.setStickerExposureChange(config.getExposure());
                    }
                    if (config.getSaturation() != null) {
                        sticker.setStickerSaturationChange(config.getSaturation());
                    }
                    if (config.getWarmth() != null) {
                        sticker.setStickerWarmthChange(config.getWarmth());
                    }
                    if (config.getSharpness() != null) {
                        sticker.setStickerSharpnessChange(config.getSharpness());
                    }
                    if (config.getHighlights() != null) {
                        sticker.setStickerHighlightChange(config.getHighlights());
                    }
                    if (config.getVignette() != null) {
                        sticker.setStickerVignetteChange(config.getVignette());
                    }
                    if (config.getBlurValue() != null) {
                        sticker.setStickerBlurChange(config.getBlurValue());
                    }
                    if (config.getMaskImage() != null && !config.getMaskImage().isEmpty()) {

                        sticker.setMaskImage(config.getMaskImage());
                    }
                    if (config.getBlendFilter() != null && !config.getBlendFilter().isEmpty()) {

                        sticker.setStickerBlendFilter(config.getBlendFilter());
                    }

                    // Overrides the fallback index that was set after the add.
                    if (config.getStickerIndex() != -1) {
                        sticker.setIndex(config.getStickerIndex());
                    }

                    if (config.getLinkJson() != null) {
                        sticker.setStickerLink(config.getLinkJson());
                    }
                    if (config.getLinkAdded() != null) {
                        sticker.setISStickerLinkAdded(config.getLinkAdded());
                    }

                    // Refresh and visibility close this branch, after all look values are in
                    // place.
                    stickerView.refreshStickers();
                    stickerView.setStickerVisibilityNew(sticker);
                }
                break;

            // Any mode other than 0, 1 or 2 lands here.
            default:
                // Hands every stored value except mode to the view's own placement method. This
                // class makes no matrix step or list change in this case.
                stickerView.addStickerFromJson(sticker, config, stickerId, posX, posY, refWidth, refHeight, rotation);
                break;

        }
    }
}
