/*
 * Holds one snapshot of style values for a sticker editor and applies them again when a style
 * callback fires. The type code chooses the target: the background, stroke, sticker shadow, text
 * color, text shadow, text stroke, text background, frame color, image-sticker color mode, or SVG
 * colors. onMessage sets the editor's color-changed flag, stores a picked index or id in static
 * TextStyleDefaults fields and calls the matching editor picker method. onRetry ignores the picker
 * arguments and reapplies the stored field values straight to the editor's views or to the current
 * sticker. Type codes outside 1 to 9 and 12 do nothing in either method.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.Picture;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PictureDrawable;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Objects;

public final class StickerStyleAction implements ResultCallback4 {

    public final int type;
    public final String colorString;
    public final String imagePath;
    public final int imageResId;
    public final GradientColor gradientStyle;
    public final Drawable drawable;
    public final String strokeColorString;
    public final String shadowColorString;
    public final int textColor;
    public final GradientColor textGradient;
    public final String textureName;
    public final int textureType;
    public final String textShadowColor;
    public final int strokeColor;
    public final int bgColor;
    public final GradientColor bgGradient;
    public final String bgTextureName;
    public final int bgTextureType;
    public final String backgroundColorString;
    public final int colorIndex;
    public final ArrayList svgColorMap;
    public final StickerEditor editor;
    /**
     * Each instance uses only the fields that match its type; the others are carried along unused,
     * so a caller may leave them null or zero for other types.
     */
    public StickerStyleAction(
            StickerEditor editor,

            int type,
            String colorString,
            String imagePath,
            int imageResId,
            GradientColor gradientStyle,
            Drawable drawable,

            String strokeColorString,
            String shadowColorString,

            int textColor,
            GradientColor textGradient,
            String textureName,
            int textureType,
            String textShadowColor,

            int strokeColor,
            int bgColor,
            GradientColor bgGradient,
            String bgTextureName,
            int bgTextureType,

            String backgroundColorString,
            int colorIndex,
            ArrayList svgColorMap) {
        this.editor = editor;


        this.type = type;
        this.colorString = colorString;
        this.imagePath = imagePath;
        this.imageResId = imageResId;
        this.gradientStyle = gradientStyle;
        this.drawable = drawable;
        this.strokeColorString = strokeColorString;
        this.shadowColorString = shadowColorString;
        this.textColor = textColor;
        this.textGradient = textGradient;
        this.textureName = textureName;
        this.textureType = textureType;
        this.textShadowColor = textShadowColor;
        this.strokeColor = strokeColor;
        this.bgColor = bgColor;
        this.bgGradient = bgGradient;
        this.bgTextureName = bgTextureName;
        this.bgTextureType = bgTextureType;
        this.backgroundColorString = backgroundColorString;
        this.colorIndex = colorIndex;
        this.svgColorMap = svgColorMap;
    }

    @Override
    public void onMessage(int index, String id) {
        // The flag is set before the switch, so even an unknown type marks the editor as changed.
        editor.isColorChanged = true;
        switch (type) {
            case 1:
                editor.onBackgroundColorPicked(index, true);
                break;
            case 2:
                // Stroke and frame ids are normalized with normalizeHexColor before they are
                // stored; the shadow and text-shadow ids are stored as received.
                TextStyleDefaults.filterName = AppUtils.normalizeHexColor(id);
                editor.onStrokeColorPicked(index, true);
                break;
            case 3:
                TextStyleDefaults.overlayName = id;
                editor.onStickerShadowColorPicked(index);
                break;
            case 4:
                TextStyleDefaults.colorIndex = index;
                // Text color and text background picks pass a null gradient, an empty string and 1
                // to the editor, so only the index is used there.
                editor.onTextColorPicked(index, null, "", 1);
                break;
            case 5:
                TextStyleDefaults.textContent = id;
                editor.onTextShadowColorPicked(index);
                break;
            case 6:
                TextStyleDefaults.textColor = index;
                editor.onTextStrokeColorPicked(index);
                break;
            case 7:
                TextStyleDefaults.defaultBackgroundColor = index;
                editor.onTextBgColorPicked(index, null, "", 1);
                break;
            case 8:
                TextStyleDefaults.shadowColorName = AppUtils.normalizeHexColor(id);
                editor.onFrameColorPicked(index, true);
                break;
            case 9:
                TextStyleDefaults.gravityMode = index;
                editor.onStickerColorPicked(index);
                break;
            case 12:
                // SVG picks change no TextStyleDefaults field; only the editor is told about the
                // index.
                editor.onSvgColorPicked(index);
                break;
        }
    }

    @Override
    public void onRetry() {
        switch (type) {
            case 1:
                // The background sources are tried in a fixed priority: color string, then image,
                // then gradient, then drawable. The first present one wins, and the others are
                // ignored.
                if (colorString != null && !colorString.isEmpty()) {
                    String hexColor = AppUtils.normalizeHexColor(colorString);
                    editor.backgroundView.setBackgroundColor(Color.parseColor(hexColor));
                } else if (imagePath != null && !imagePath.isEmpty()) {
                    // A non-empty imagePath only chooses this branch; the image applied is the one
                    // named by imageResId.
                    editor.setBackgroundImage(imageResId);
                } else if (gradientStyle != null) {
                    // A gradient with a null color list or fewer than two colors leaves the
                    // background unchanged and returns at once.
                    if (gradientStyle.getColorList() == null || gradientStyle.getColorList().length < 2)
                        return;
                    if (gradientStyle.getGradientType() == 0) {
                        // Linear gradient
                        GradientBuilder builder = GradientBuilder.linear();
                        MiscUtils.copyAngleAndColors(gradientStyle, builder);
                        builder.applyTo(editor.backgroundView);
                    } else if (gradientStyle.getGradientType() == 1 && editor.backgroundView != null) {
                        // Radial gradient
                        if (gradientStyle.getGradientRadius() <= 0f) {
                            // A radius of zero or below is replaced with 100 on the stored
                            // GradientColor, so the change is kept for later retries too.
                            gradientStyle.setGradientRadius(100f);
                        }
                        if (gradientStyle.getGradientRadius() != 0f) {
                            // Calculate gradient radius in pixels
                            float smallestDimension = (editor.layoutWidth > editor.layoutHeight ? editor.layoutHeight : editor.layoutWidth);
                            // Treats the radius as a percentage of the smaller layout side.
                            // Example: radius 50 on a 1080 by 1920 layout gives 50 × 1080 / 100 =
                            // 540 pixels.
                            float radate = gradientStyle.getGradientRadius() * smallestDimension / 100f;
                            GradientBuilder builder = GradientBuilder.radial(radate);
                            builder.setColors(AppUtils.parseColorArray(gradientStyle.getColorList()));
                            builder.applyTo(editor.backgroundView);
                        }
                    } else if (gradientStyle.getGradientType() == 2) {
                        // Sweep/angle gradient
                        GradientBuilder builder = GradientBuilder.sweep();
                        MiscUtils.copyAngleAndColors(gradientStyle, builder);
                        builder.applyTo(editor.backgroundView);
                    }
                } else if (drawable != null) {
                    editor.backgroundView.setImageDrawable(drawable);
                }
                break;

            case 2:
                // An empty stroke string falls back to white; otherwise the string is normalized
                // first, because Color.parseColor throws IllegalArgumentException on a string it
                // cannot read.
                if (strokeColorString.isEmpty()) {
                    editor.applyStrokeColor(Color.WHITE);
                } else {
                    String hexColor = AppUtils.normalizeHexColor(strokeColorString);
                    editor.applyStrokeColor(Color.parseColor(hexColor));
                }
                break;

            case 3:
                // Shadow color for sticker
                if (shadowColorString.isEmpty()) {
                    if (editor.stickerView != null) {
                        editor.stickerView.setStickerShadowColor(Color.BLACK);
                        editor.stickerView.postInvalidate();
                    }
                } else {
                    String hexColor = AppUtils.normalizeHexColor(shadowColorString);
                    int shadowColor = Color.parseColor(hexColor);
                    if (editor.stickerView != null) {
                        editor.stickerView.setStickerShadowColor(shadowColor);
                        editor.stickerView.postInvalidate();
                    }
                }

                break;

            case 4:
                // Text style for sticker
                if (editor.stickerView != null && editor.stickerView.getCurrentSticker() != null &&
                        editor.stickerView.getCurrentSticker() instanceof TextSticker) {
                    // -2 marks that no solid text color was stored, so the gradient is tried next,
                    // and then a non-empty texture name.
                    if (textColor != -2) {
                        ((TextSticker) editor.stickerView.getCurrentSticker()).setTextColor(textColor);
                    } else if (textGradient != null) {
                        ((TextSticker) editor.stickerView.getCurrentSticker())
                                .setGradient(
                                        AppUtils.parseColorArray(textGradient.getColorList()),
                                        textGradient.getGradientType(),
                                        textGradient.isLinerHorizontal(),
                                        textGradient.getAngle(),
                                        textGradient.getGradientRadius(),
                                        textGradient.getIsFree()
                                );
                    } else if (textureName != null && !textureName.isEmpty()) {
                        ((TextSticker) editor.stickerView.getCurrentSticker()).setTexture(textureName, textureType);
                    }
                    ((TextSticker) editor.stickerView.getCurrentSticker()).resizeText();
                    // The sticker is resized and redrawn whether or not one of the three style
                    // branches ran.
                    editor.stickerView.postInvalidate();
                }
                break;

            case 5:
                // Text shadow color for sticker
                if (editor.stickerView != null && editor.stickerView.getCurrentSticker() != null &&
                        !textShadowColor.isEmpty() &&
                        editor.stickerView.getCurrentSticker() instanceof TextSticker) {
                    // This value goes to parseColor without normalizeHexColor, so it must already
                    // be in a form Color.parseColor accepts.
                    int color = Color.parseColor(textShadowColor);
                    ((TextSticker) editor.stickerView.getCurrentSticker()).setShadowColor(color);
                    ((TextSticker) editor.stickerView.getCurrentSticker()).resizeText();
                    editor.stickerView.postInvalidate();
                }
                break;

            case 6:
                // Text stroke color for sticker
                if (editor.stickerView != null && editor.stickerView.getCurrentSticker() != null &&
                        editor.stickerView.getCurrentSticker() instanceof TextSticker) {
                    ((TextSticker) editor.stickerView.getCurrentSticker()).setStrokeColor(strokeColor);
                    ((TextSticker) editor.stickerView.getCurrentSticker()).resizeText();
                    editor.stickerView.postInvalidate();
                }
                break;

            case 7:

                // Background color for text sticker
                Objects.toString(bgGradient);

                if (editor.stickerView != null && editor.stickerView.getCurrentSticker() != null &&
                        editor.stickerView.getCurrentSticker() instanceof TextSticker) {

                    // A bgColor of 0 counts as no solid color here and falls through to the
                    // gradient and then the texture.
                    if (bgColor != 0) {
                        ((TextSticker) editor.stickerView.getCurrentSticker()).setBgColor(bgColor);
                    } else if (bgGradient != null) {

                        ((TextSticker) editor.stickerView.getCurrentSticker())
                                .setTextBgGradient(
                                        AppUtils.parseColorArray(bgGradient.getColorList()),
                                        bgGradient.getGradientType(),
                                        bgGradient.isLinerHorizontal(),
                                        bgGradient.getAngle(),
                                        bgGradient.getGradientRadius(),
                                        bgGradient.getIsFree()
                                );
                    } else if (bgTextureName != null && !bgTextureName.isEmpty()) {
                        ((TextSticker) editor.stickerView.getCurrentSticker()).setBgTexture(bgTextureName, bgTextureType);
                    }
                    ((TextSticker) editor.stickerView.getCurrentSticker()).resizeText();
                    editor.stickerView.postInvalidate();
                }
                break;

            case 8:
                // An empty frame color string falls back to white, like the stroke case.
                if (backgroundColorString.isEmpty()) {
                    editor.applyFrameColor(Color.WHITE);
                } else {
                    String hexColor = AppUtils.normalizeHexColor(backgroundColorString);
                    editor.applyFrameColor(Color.parseColor(hexColor));
                }
                break;

            case 9:
                // Sticker color mode
                if (editor.selectedImageSticker != null && editor.imageStickerView != null) {
                    // The color mode is saved in TextStyleDefaults before being applied, so later
                    // pickers read the new value.
                    TextStyleDefaults.gravityMode = colorIndex;
                    editor.selectedImageSticker.setStickerColorChange(true);
                    editor.imageStickerView.applyStickerColor(colorIndex, editor.selectedImageSticker);
                    editor.imageStickerView.postInvalidate();

                    androidx.fragment.app.FragmentManager supportFragmentManager = editor.getActivity().getSupportFragmentManager();
                    // These returns leave onRetry entirely; the sticker color has already been
                    // applied by this point, and only the panel refresh is skipped.
                    if (supportFragmentManager == null) return;
                    FrameStickerOptionsFragment stickerParentFragment = (FrameStickerOptionsFragment) (supportFragmentManager.findFragmentByTag(FrameStickerOptionsFragment.class.getName()));
                    if (stickerParentFragment == null) return;
                    try {
                        // The color fragment is looked up through the activity's support fragment
                        // manager, not the parent fragment's own child manager.
                        if (AppUtils.isContextValid(stickerParentFragment.getActivity())) {
                            androidx.fragment.app.FragmentManager childFragmentManager = stickerParentFragment.getActivity().getSupportFragmentManager();

                            PanelPagerAdapter holder = stickerParentFragment.pagerAdapter;
                            Fragment fragment = null;
                            if (holder != null) {
                                fragment = holder.currentFragment;
                            }

                            // Both the fragment found by tag and the pager's current fragment are
                            // notified when each is a FrameColorFragment.
                            FrameColorFragment colorFragment = (FrameColorFragment) (childFragmentManager.findFragmentByTag(FrameColorFragment.class.getName()));
                            if (colorFragment != null) {
                                colorFragment.refreshColor();
                            }
                            if (stickerParentFragment.pagerAdapter != null && fragment != null && (fragment instanceof FrameColorFragment)) {
                                ((FrameColorFragment) fragment).refreshColor();
                            }

                        }
                    } catch (Throwable e) {
                        // Any error during the panel refresh is only printed; the color already
                        // applied above stays in place.
                        e.printStackTrace();
                    }
                }
                break;

            case 12:
                // The flag is set before the checks below, so it stays true even when no SVG
                // sticker is selected.
                editor.svgColorChanged = true;
                StickerItem aiSticker = editor.stickerView.getCurrentSticker();
                if (aiSticker == null || aiSticker.getSVG() == null || aiSticker.getCurrentSVGColor() == null) {
                    return;
                }
                // The SVG document is sized to the sticker so that the rendered picture fills the
                // sticker's current width and height.
                aiSticker.getSVG().setDocumentWidth(aiSticker.getWidth());
                aiSticker.getSVG().setDocumentHeight(aiSticker.getHeight());
                // Renders with the stored color map and the alpha from TextStyleDefaults.maxAlpha,
                // which is truncated to an int, and then swaps the sticker drawable for the
                // result.
                Picture picture = aiSticker.getSVG().renderToPicture(svgColorMap, (int) TextStyleDefaults.maxAlpha);
                aiSticker.setDrawable(new PictureDrawable(picture),
                        aiSticker.getWidth(), aiSticker.getHeight());
                editor.stickerView.invalidate();

                break;
        }
    }

    @Override
    public void onReady() {
        // Not used in this implementation
    }
}
