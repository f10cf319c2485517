/*
 * Runs one step of laying out a canvas screen, chosen by kind, and reads and writes all of its
 * state on the shared activity. Kind 0 records the outer layout's size, sizes the container to the
 * sample dimensions and posts a kind 1 task onto the container. Kind 1 applies one background
 * source from the template, chosen in a fixed priority order. It then clears the source image,
 * calls updateSize and moves the two resize handles to the container's visible edges. Any other
 * kind only calls updateControlPositions.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Priority;

import com.ui.dynamiv_canvas.DynamicCanvasActivity;
import com.ui.view.scalableimageview.ScalableImageView;

import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

public final class CanvasResizeTask implements Runnable {
    /**
     * Selects the step run() takes: 0 measures and schedules step 1, 1 applies the background and
     * places the handles, and any other value only repositions the controls.
     */
    public final int kind;
    public final DynamicCanvasActivity activity;

    public CanvasResizeTask(DynamicCanvasActivity dynamicCanvasActivity, int i) {
        this.kind = i;
        this.activity = dynamicCanvasActivity;
    }

    @Override
    public final void run() {
        Bitmap bitmap;
        switch (kind) {
            case 0: {
                // Step 0 copies the outer layout's current height and width into maxDisplayHeight
                // and maxDisplayWidth; both are zero if that layout has not been measured yet.
                DynamicCanvasActivity canvasActivity = activity;
                canvasActivity.maxDisplayHeight = ((FrameLayout) canvasActivity.views.mainLay).getHeight();
                canvasActivity.maxDisplayWidth = ((FrameLayout) canvasActivity.views.mainLay).getWidth();
                // The container is resized only when both sample dimensions are positive, so a 0
                // by 0 sample keeps its current size. Step 1 is posted on the container either
                // way, so it runs later from the view's message queue rather than inside this
                // call.
                if (canvasActivity.sampleHeight > 0 && canvasActivity.sampleWidth > 0) {
                    ((FrameLayout) canvasActivity.views.container).getLayoutParams().height = canvasActivity.sampleHeight;
                    ((FrameLayout) canvasActivity.views.container).getLayoutParams().width = canvasActivity.sampleWidth;
                    ((FrameLayout) canvasActivity.views.container).requestLayout();
                }
                ((FrameLayout) canvasActivity.views.container).post(new CanvasResizeTask(canvasActivity, 1));
                return;
            }
            case 1: {
                DynamicCanvasActivity canvasActivity = activity;
                DesignItem infographicTemplate = canvasActivity.jsonObj;
                InputStream inputStream;
                // Background sources are tried in a fixed order: image path, then gradient, then
                // solid color, then texture, and only the first one present is applied. With no
                // template or no background object nothing is applied, but the size update and
                // handle placement after the chain still run.
                if (infographicTemplate == null || infographicTemplate.getBackgroundJson() == null) {
                } else if (canvasActivity.jsonObj.getBackgroundJson().getBackgroundImage() != null && canvasActivity.jsonObj.getBackgroundJson().getBackgroundImage().length() > 0) {
                    // Paths with an http, https or file scheme are passed to loadImage unchanged.
                    if (canvasActivity.jsonObj.getBackgroundJson().getBackgroundImage().startsWith("http://") || canvasActivity.jsonObj.getBackgroundJson().getBackgroundImage().startsWith("https://") || canvasActivity.jsonObj.getBackgroundJson().getBackgroundImage().startsWith("file://")) {
                        String backgroundImage = canvasActivity.jsonObj.getBackgroundJson().getBackgroundImage();
                        canvasActivity.loadImage((ScalableImageView) canvasActivity.views.bgImageView, backgroundImage);
                    } else if (canvasActivity.jsonObj.getIsOffline().intValue() == 0) {
                        // relative online paths are resolved against the base URL
                        String baseUrl = ApiConstants.resourceBaseUrl;
                        canvasActivity.jsonObj.getBackgroundJson().getBackgroundImage();
                        canvasActivity.loadImage((ScalableImageView) canvasActivity.views.bgImageView, ApiConstants.resourceBaseUrl + canvasActivity.jsonObj.getBackgroundJson().getBackgroundImage());
                    } else {
                        canvasActivity.jsonObj.getBackgroundJson().getBackgroundImage();
                        // An offline template's scheme-less path is passed to loadImage unchanged.
                        canvasActivity.loadImage((ScalableImageView) canvasActivity.views.bgImageView, canvasActivity.jsonObj.getBackgroundJson().getBackgroundImage());
                    }
                } else if (canvasActivity.jsonObj.getBackgroundJson().getObGradientColor() != null) {
                    ((ScalableImageView) canvasActivity.views.bgImageView).setImageBitmap(null);
                    // The view's image and canvasBitmap are dropped because a gradient replaces
                    // any image background.
                    canvasActivity.canvasBitmap = null;
                    GradientColor gradientColor = canvasActivity.jsonObj.getBackgroundJson().getObGradientColor();
                    // A gradient needs at least two colors; with a null or one-entry list nothing
                    // is drawn, leaving the background empty after the clear above.
                    if (!(gradientColor.getColorList() == null || gradientColor.getColorList().length < 2)) {
                        // Gradient type 0 is linear, 1 radial and 2 sweep, and other types draw
                        // nothing. Linear and sweep take their angle and colors through
                        // copyAngleAndColors, while radial takes only its colors and a radius.
                        if (gradientColor.getGradientType() == 0) {
                            GradientBuilder builder = GradientBuilder.linear();
                            MiscUtils.copyAngleAndColors(gradientColor, builder);
                            builder.applyTo((ScalableImageView) canvasActivity.views.bgImageView);
                        } else if (gradientColor.getGradientType() == 1) {
                            // A missing or non-positive radius becomes 100, which the percentage
                            // rule below turns into the full shorter side.
                            if (gradientColor.getGradientRadius() <= 0.0f) {
                                gradientColor.setGradientRadius(100.0f);
                            }
                            int minSide = canvasActivity.sampleWidth;
                            int height = canvasActivity.sampleHeight;
                            if (minSide > height) {
                                minSide = height;
                            }
                            // radius is a percentage of the shorter canvas side
                            float gradientRadius = (gradientColor.getGradientRadius() * ((float) minSide)) / 100.0f;
                            // For a 1080 by 720 sample with radius 50, minSide is 720 and the
                            // radius passed here is 50 * 720 / 100 = 360 pixels.
                            GradientBuilder builder = GradientBuilder.radial(gradientRadius);
                            builder.setColors(AppUtils.parseColorArray(gradientColor.getColorList()));
                            builder.applyTo((ScalableImageView) canvasActivity.views.bgImageView);
                        } else if (gradientColor.getGradientType() == 2) {
                            GradientBuilder builder = GradientBuilder.sweep();
                            MiscUtils.copyAngleAndColors(gradientColor, builder);
                            builder.applyTo((ScalableImageView) canvasActivity.views.bgImageView);
                        }
                    }
                    Objects.toString(TextStyleDefaults.gradientBrush);
                } else if (canvasActivity.jsonObj.getBackgroundJson().getBackgroundColor() != null && !canvasActivity.jsonObj.getBackgroundJson().getBackgroundColor().isEmpty()) {
                    ((ScalableImageView) canvasActivity.views.bgImageView).setImageBitmap(null);
                    canvasActivity.canvasBitmap = null;
                    ((ScalableImageView) canvasActivity.views.bgImageView).setBackgroundColor(Color.parseColor(AppUtils.normalizeHexColor(canvasActivity.jsonObj.getBackgroundJson().getBackgroundColor())));
                } else if (canvasActivity.jsonObj.getBackgroundJson().getBackgroundTexture() != null && !canvasActivity.jsonObj.getBackgroundJson().getBackgroundTexture().isEmpty()) {
                    String backgroundTexture = canvasActivity.jsonObj.getBackgroundJson().getBackgroundTexture();
                    int backgroundTextureType = canvasActivity.jsonObj.getBackgroundJson().getBackgroundTextureType();
                    // The texture name and type are stored in static fields of TextStyleDefaults,
                    // so they are shared beyond this activity.
                    TextStyleDefaults.shapeName = backgroundTexture;
                    TextStyleDefaults.letterSpacing = backgroundTextureType;
                    if (backgroundTexture != null && backgroundTexture.length() != 0) {
                        canvasActivity.canvasBitmap = null;
                        canvasActivity.patternBitmap = null;
                        // Textures are loaded only when both sample dimensions are positive;
                        // otherwise both bitmaps stay cleared and updatePreview is not called.
                        if (!backgroundTexture.isEmpty() && canvasActivity.sampleWidth > 0 && canvasActivity.sampleHeight > 0) {
                            if (backgroundTexture.startsWith("file://") || backgroundTexture.startsWith("http://") || backgroundTexture.startsWith("https://")) {
                                // Scheme-prefixed textures are fetched through configHelper at
                                // immediate priority, and the result goes to BitmapCallback with
                                // the texture and its type instead of being applied here.
                                canvasActivity.configHelper.loadImage(backgroundTexture, new BitmapCallback(canvasActivity, backgroundTexture, backgroundTextureType, 0), new ErrorListener(0), Priority.IMMEDIATE);
                            } else {
                                // textures without a scheme are bundled assets
                                bitmap = null;
                                // The asset is read synchronously on this thread. If the context
                                // check fails or opening throws, bitmap stays null, and
                                // decodeStream itself returns null for data it cannot decode.
                                if (AppUtils.isContextValid(canvasActivity.activity)) {
                                    inputStream = null;
                                    try {
                                        inputStream = canvasActivity.activity.getResources().getAssets().open(backgroundTexture);
                                        bitmap = BitmapFactory.decodeStream(inputStream);
                                    } catch (IOException e2) {
                                        e2.printStackTrace();
                                    } finally {
                                        // The stream is closed in finally so it is released even
                                        // when opening or decoding fails.
                                        if (inputStream != null) {
                                            try {
                                                inputStream.close();
                                            } catch (IOException e3) {
                                                e3.printStackTrace();
                                            }
                                        }
                                    }
                                }
                                canvasActivity.patternBitmap = bitmap;
                                // A null patternBitmap is still stored, and updatePreview still
                                // runs with the texture type.
                                canvasActivity.updatePreview(backgroundTextureType);
                            }
                        }
                    }
                }
                ((ImageView) canvasActivity.views.srcImg).setImageBitmap(null);
                // After the background, the container's global visible rectangle positions the
                // handles: ctrlHeight is centered on the bottom edge and ctrlWidth on the right
                // edge at half height. For example, with handleSize 40 and a rectangle from top
                // 100 to bottom 900, ctrlHeight gets y 880 and ctrlWidth gets y 100 + 400 - 20 =
                // 480.
                canvasActivity.updateSize(canvasActivity.sampleWidth, canvasActivity.sampleHeight);
                ((FrameLayout) canvasActivity.views.container).getGlobalVisibleRect(canvasActivity.visibleRect);
                ((ImageView) canvasActivity.views.ctrlHeight).setY(((float) canvasActivity.visibleRect.bottom) - (canvasActivity.handleSize / 2.0f));
                ((ImageView) canvasActivity.views.ctrlWidth).setX(((float) canvasActivity.visibleRect.right) - (canvasActivity.handleSize / 2.0f));
                ((ImageView) canvasActivity.views.ctrlWidth).setY(((canvasActivity.visibleRect.height() / 2.0f) + (float) canvasActivity.visibleRect.top) - (canvasActivity.handleSize / 2.0f));
                return;
            }
            default: {
                int initMarker = DynamicCanvasActivity.DEFAULT_INDEX;
                activity.updateControlPositions();
                return;
            }
        }
    }
}
