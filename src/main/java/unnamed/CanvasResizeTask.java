package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ui.dynamiv_canvas.DynamicCanvasActivity;
import com.ui.view.scalableimageview.ScalableImageView;

import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

/**
 * Runnable with three jobs chosen by kind. 0 measures the container and sizes the canvas frame. 1
 * applies the template background and places the handles. Any other value refreshes the canvas.
 */
public final class CanvasResizeTask implements Runnable {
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
                DynamicCanvasActivity canvasActivity = activity;
                canvasActivity.containerHeight = ((FrameLayout) canvasActivity.binding.container).getHeight();
                canvasActivity.containerWidth = ((FrameLayout) canvasActivity.binding.container).getWidth();
                // The frame is resized only when both canvas sides are positive. Kind 1 is posted
                // to the frame so that it runs in a later message on the UI thread, after this
                // layout request.
                if (canvasActivity.canvasHeight > 0 && canvasActivity.canvasWidth > 0) {
                    ((FrameLayout) canvasActivity.binding.canvasFrame).getLayoutParams().height = canvasActivity.canvasHeight;
                    ((FrameLayout) canvasActivity.binding.canvasFrame).getLayoutParams().width = canvasActivity.canvasWidth;
                    ((FrameLayout) canvasActivity.binding.canvasFrame).requestLayout();
                }
                ((FrameLayout) canvasActivity.binding.canvasFrame).post(new CanvasResizeTask(canvasActivity, 1));
                return;
            }
            case 1: {
                DynamicCanvasActivity canvasActivity = activity;
                InfographicTemplate infographicTemplate = canvasActivity.template;
                InputStream inputStream;
                // Background sources are tried in order: image, gradient, solid colour, texture.
                // With no template or background JSON nothing is applied, but the canvas is still
                // resized and the handles placed.
                if (infographicTemplate == null || infographicTemplate.getBackgroundJson() == null) {
                } else if (canvasActivity.template.getBackgroundJson().getBackgroundImage() != null && canvasActivity.template.getBackgroundJson().getBackgroundImage().length() > 0) {
                    // Absolute http, https and file URIs are loaded as they are.
                    if (canvasActivity.template.getBackgroundJson().getBackgroundImage().startsWith("http://") || canvasActivity.template.getBackgroundJson().getBackgroundImage().startsWith("https://") || canvasActivity.template.getBackgroundJson().getBackgroundImage().startsWith("file://")) {
                        String backgroundImage = canvasActivity.template.getBackgroundJson().getBackgroundImage();
                        canvasActivity.loadBackgroundImage((ScalableImageView) canvasActivity.binding.canvasView, backgroundImage);
                    } else if (canvasActivity.template.getIsOffline().intValue() == 0) {
                        // relative online paths are resolved against the base URL
                        String baseUrl = ApiConstants.BASE_URL;
                        canvasActivity.template.getBackgroundJson().getBackgroundImage();
                        // Relative paths on online templates are prefixed with the base URL.
                        canvasActivity.loadBackgroundImage((ScalableImageView) canvasActivity.binding.canvasView, ApiConstants.BASE_URL + canvasActivity.template.getBackgroundJson().getBackgroundImage());
                    } else {
                        canvasActivity.template.getBackgroundJson().getBackgroundImage();
                        // Offline templates use the relative path unchanged.
                        canvasActivity.loadBackgroundImage((ScalableImageView) canvasActivity.binding.canvasView, canvasActivity.template.getBackgroundJson().getBackgroundImage());
                    }
                } else if (canvasActivity.template.getBackgroundJson().getObGradientColor() != null) {
                    ((ScalableImageView) canvasActivity.binding.canvasView).setImageBitmap(null);
                    canvasActivity.backgroundBitmap = null;
                    GradientColor gradientColor = canvasActivity.template.getBackgroundJson().getObGradientColor();
                    // Fewer than two colours, or a gradient type other than 0, 1 or 2, draws
                    // nothing, but the image stays cleared.
                    if (!(gradientColor.getColorList() == null || gradientColor.getColorList().length < 2)) {
                        if (gradientColor.getGradientType().intValue() == 0) {
                            GradientBuilder builder = GradientBuilder.linear();
                            MiscUtils.copyAngleAndColors(gradientColor, builder);
                            builder.applyTo((ScalableImageView) canvasActivity.binding.canvasView);
                        } else if (gradientColor.getGradientType().intValue() == 1) {
                            if (gradientColor.getGradientRadius() <= 0.0f) {
                                // A non-positive radius becomes 100, which is the full shorter
                                // side. The value is written back into the template.
                                gradientColor.setGradientRadius(100.0f);
                            }
                            int minSide = canvasActivity.canvasWidth;
                            int height = canvasActivity.canvasHeight;
                            if (minSide > height) {
                                minSide = height;
                            }
                            // radius is a percentage of the shorter canvas side
                            float gradientRadius = (gradientColor.getGradientRadius() * ((float) minSide)) / 100.0f;
                            // Example: an 800x600 canvas with radius 50 gives 50 * 600 / 100 = 300
                            // px.
                            GradientBuilder builder = GradientBuilder.radial(gradientRadius);
                            builder.setColors(AppUtils.parseColors(gradientColor.getColorList()));
                            builder.applyTo((ScalableImageView) canvasActivity.binding.canvasView);
                        } else if (gradientColor.getGradientType().intValue() == 2) {
                            GradientBuilder builder = GradientBuilder.sweep();
                            MiscUtils.copyAngleAndColors(gradientColor, builder);
                            builder.applyTo((ScalableImageView) canvasActivity.binding.canvasView);
                        }
                    }
                    Objects.toString(TextStyleDefaults.gradientBrush);
                } else if (canvasActivity.template.getBackgroundJson().getBackgroundColor() != null && !canvasActivity.template.getBackgroundJson().getBackgroundColor().isEmpty()) {
                    ((ScalableImageView) canvasActivity.binding.canvasView).setImageBitmap(null);
                    canvasActivity.backgroundBitmap = null;
                    ((ScalableImageView) canvasActivity.binding.canvasView).setBackgroundColor(Color.parseColor(AppUtils.formatColor(canvasActivity.template.getBackgroundJson().getBackgroundColor())));
                } else if (canvasActivity.template.getBackgroundJson().getBackgroundTexture() != null && !canvasActivity.template.getBackgroundJson().getBackgroundTexture().isEmpty()) {
                    String backgroundTexture = canvasActivity.template.getBackgroundJson().getBackgroundTexture();
                    int backgroundTextureType = canvasActivity.template.getBackgroundJson().getBackgroundTextureType();
                    // The texture name and type are also stored in shared static fields, so code
                    // outside this activity sees them.
                    TextStyleDefaults.shapeName = backgroundTexture;
                    TextStyleDefaults.letterSpacing = backgroundTextureType;
                    if (backgroundTexture != null && backgroundTexture.length() != 0) {
                        canvasActivity.backgroundBitmap = null;
                        canvasActivity.textureBitmap = null;
                        // Without a positive canvas size, both bitmaps are cleared and no texture
                        // is loaded.
                        if (!backgroundTexture.isEmpty() && canvasActivity.canvasWidth > 0 && canvasActivity.canvasHeight > 0) {
                            if (backgroundTexture.startsWith("file://") || backgroundTexture.startsWith("http://") || backgroundTexture.startsWith("https://")) {
                                // Remote and file textures arrive later through the callback, at
                                // immediate priority.
                                canvasActivity.imageLoader.loadImage(backgroundTexture, new BitmapCallback(canvasActivity, backgroundTexture, backgroundTextureType, 0), new ErrorListener(0), LoadPriority.IMMEDIATE);
                            } else {
                                // textures without a scheme are bundled assets
                                bitmap = null;
                                // If the context check or the asset read fails, textureBitmap
                                // stays null and applyTexture is still called.
                                if (AppUtils.isValidContext(canvasActivity.baseActivity)) {
                                    inputStream = null;
                                    try {
                                        inputStream = canvasActivity.baseActivity.getResources().getAssets().open(backgroundTexture);
                                        bitmap = BitmapFactory.decodeStream(inputStream);
                                    } catch (IOException e2) {
                                        e2.printStackTrace();
                                    } finally {
                                        // The stream is closed on every path. A failure to close
                                        // is only logged.
                                        if (inputStream != null) {
                                            try {
                                                inputStream.close();
                                            } catch (IOException e3) {
                                                e3.printStackTrace();
                                            }
                                        }
                                    }
                                }
                                canvasActivity.textureBitmap = bitmap;
                                canvasActivity.applyTexture(backgroundTextureType);
                            }
                        }
                    }
                }
                ((ImageView) canvasActivity.binding.imageView).setImageBitmap(null);
                // Each handle is centred on a frame edge by subtracting half of handleSize.
                // Example: bottom 900 and handleSize 40 give y 880.
                canvasActivity.resizeCanvas(canvasActivity.canvasWidth, canvasActivity.canvasHeight);
                ((FrameLayout) canvasActivity.binding.canvasFrame).getGlobalVisibleRect(canvasActivity.canvasRect);
                ((ImageView) canvasActivity.binding.topHandle).setY(((float) canvasActivity.canvasRect.bottom) - (canvasActivity.handleSize / 2.0f));
                ((ImageView) canvasActivity.binding.rightHandle).setX(((float) canvasActivity.canvasRect.right) - (canvasActivity.handleSize / 2.0f));
                ((ImageView) canvasActivity.binding.rightHandle).setY(((canvasActivity.canvasRect.height() / 2.0f) + (float) canvasActivity.canvasRect.top) - (canvasActivity.handleSize / 2.0f));
                return;
            }
            default: {
                int initMarker = DynamicCanvasActivity.initMarker;
                activity.refreshCanvas();
                return;
            }
        }
    }
}
