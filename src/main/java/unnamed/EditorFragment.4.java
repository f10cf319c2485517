package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PointF;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Editor screen fragment that draws the background layer into backIcon as an image, a solid
 * colour, a gradient or a filtered bitmap, and holds one instance of each adjustable filter for
 * reuse.
 */
public class EditorFragment extends BaseFragment implements View.OnClickListener, TypefaceCallback, EditorListener2, PagerListener, View.OnTouchListener, EditorCallback, CardActions {
    /**
     * Shared by every instance because it is static; case 3 of applyImageMode multiplies it by 40
     * when backIcon has no measured size, so a value of 0 gives a gradient of size 0.
     */
    public static float defaultSizeUnit;
    public AmountFilter zoomBlurFilter;
    public ImageView backIcon;
    public TextView titleText2;
    public TextView titleText3;
    public BlurFilter boxBlurFilter;
    public ColorAdjustFilter brightnessFilter;
    public ColorBalanceFilter colorBalanceFilter;
    public ColorAdjustFilter contrastFilter;
    public DualParamFilter crosshatchFilter;
    public MixFilter dissolveBlendFilter;
    public EmbossFilter embossFilter;
    public FrameLayout bgFrame;
    public ColorAdjustFilter exposureFilter;
    public FalseColorFilter falseColorFilter;
    public Activity activity;
    public ColorAdjustFilter gammaFilter;
    public OverlayController editorPresenter;
    public BlurFilter gaussianBlurFilter;
    public DualParamFilter hazeFilter;
    public ColorAdjustFilter hueFilter;
    public IntParamFilter kuwaharaFilter;
    public MixFilter lookupFilter;
    public ColorAdjustFilter luminanceFilter;
    public IntParamFilter monochromeFilter;
    public ColorAdjustFilter opacityFilter;
    public IntParamFilter posterizeFilter;
    public RgbFilter rgbFilter;
    public AmountFilter sepiaFilter;
    public EdgeDetectionFilter sobelEdgeFilter;
    public SobelThresholdFilter sobelThresholdFilter;
    public AppStateManager appSettings;
    public ColorAdjustFilter solarizeFilter;
    public SphereRefractionFilter sphereRefractionFilter;
    public TextView footerText;
    public SwirlFilter swirlFilter;
    public EdgeDetectionFilter thresholdEdgeFilter;
    public ImageView copyTextButton;
    public ToneCurveFilter toneCurveFilter;
    public ToonFilter toonFilter;
    public ColorAdjustFilter vibranceFilter;
    public VignetteFilter vignetteFilter;
    public DualParamFilter whiteBalanceFilter;
    /**
     * Raw list; the fields below are filled in elsewhere and read by applyImageMode.
     */
    public final ArrayList pageList = new ArrayList<>();
    public CustomFilterEngine exportOptions = null;
    /**
     * applyImageMode casts each entry to FilterCatalog.FilterItem and matches entries by getId()
     * against EditorState.defaultColorId.
     */
    public final ArrayList customFilters = new ArrayList<>();
    /**
     * Created lazily by applyImageMode and reused after that; only the effect set on it changes
     * between calls.
     */
    public BitmapEffect gpuImageFilter = null;
    /**
     * Either the same object as sourceBitmap or the box-blurred copy of it, and the input to the
     * named filter in applyImageMode.
     */
    public Bitmap filteredBitmap = null;
    public Bitmap resultBitmap = null;
    public Bitmap sourceBitmap = null;
    /**
     * The last parameter value mapped from the slider, whichever filter the value was mapped for.
     */
    public float currentIntensity = 0.0f;
    public boolean bulletDirty = false;
    public int exportSize = 2;
    public String imageUrl = "";
    public String filterName = "";

    /**
     * Applies one background mode to backIcon: 1 loads an image, 2 sets a solid colour, 3 sets a
     * gradient, 4 clears the preview, 5 loads and filters a bitmap, and 6 clears the image and
     * background. Any other modeType does nothing. Mode 5 reads its settings from EditorState, not
     * from the arguments.
     */
    public final void applyImageMode(String input, String colorCode, GradientColor gradient, int modeType) {
        try {
            switch (modeType) {
                case 1:

                    // An empty path or a missing appSettings leaves backIcon as it was.
                    if (input.length() != 0 && appSettings != null) {
                        if (backIcon!=null){

                            // Clears any colour from mode 2 so it cannot show through transparent
                            // parts of the loaded image.
                            backIcon.setBackgroundColor(Color.TRANSPARENT);

                            appSettings.loadImageNoResize(backIcon, input, new PlaceholderOptions(9));
                        }

                    }
                    return;

                case 2: {
                    // An empty code leaves the current background unchanged; a code that
                    // Color.parseColor cannot read throws, and the outer catch passes that to
                    // rethrowUnchecked.
                    if (!colorCode.isEmpty()) {
                        // Color.parseColor needs the leading '#', so "FF0000" becomes "#FF0000"; a
                        // code that already has one is used as given.
                        String validColor = !colorCode.startsWith("#") ? "#" + colorCode : colorCode;
                        if (this.backIcon != null) {
                            // Removes the bitmap so the colour is not hidden behind an earlier
                            // image.
                            backIcon.setImageBitmap(null);
                            backIcon.setBackgroundColor(Color.parseColor(validColor));
                        }
                    }
                    return;
                }

                case 3: {

                    if (this.backIcon != null && gradient != null) {

                        // Before layout the view reports 0 for width and height; those cases fall
                        // back to 40 size units.
                        float width = (float) this.backIcon.getWidth();
                        float height = (float) this.backIcon.getHeight();

                        if (height == 0.0f) {
                            height = 40.0f * defaultSizeUnit;
                        }

                        if (width == 0.0f) {
                            width = 40.0f * defaultSizeUnit;
                        }

                        this.backIcon.setImageBitmap(null);

                        // Saved even when the type below matches none of the branches; in that
                        // case the image is cleared and no gradient is applied.
                        EditorState.gradientBrush = gradient;
                        if (gradient.getGradientType() == 0) {
                            GradientBuilder builder = GradientBuilder.linear();
                            MiscUtils.copyAngleAndColors(gradient, builder);
                            builder.applyTo(this.backIcon);

                        } else if (gradient.getGradientType() == 1) {
                            // The radius is based on the shorter side, so the circle fits inside
                            // the view.
                            if (width > height) {
                                width = height;
                            }
                            // getGradientRadius is a percentage of that side. For a view of 300 by
                            // 200 with radius 50, the radius is 200 * 50 / 100 = 100.
                            GradientBuilder builder = GradientBuilder.radial((width * gradient.getGradientRadius()) / 100.0f);

                            builder.setColors(AppUtils.parseColorArray(gradient.getColorList()));

                            builder.applyTo(this.backIcon);

                        } else if (gradient.getGradientType() == 2) {
                            GradientBuilder builder = GradientBuilder.sweep();
                            MiscUtils.copyAngleAndColors(gradient, builder);
                            builder.applyTo(this.backIcon);
                        }
                    }
                    return;
                }

                case 5: {

                    // Cleared first so an earlier bitmap cannot be filtered again when this load
                    // fails or runs asynchronously.
                    this.sourceBitmap = null;

                    if (input.length() != 0 && appSettings != null) {

                        if (backIcon != null) {
                            backIcon.setBackgroundColor(Color.TRANSPARENT);
                            // URLs go to the image loader. This branch does not set sourceBitmap,
                            // so the filter block below is skipped unless sourceBitmap is non-null
                            // by then.
                            if (input.startsWith("http://") || input.startsWith("https://") || input.startsWith("file://")) {
                                appSettings.loadUrlWithTransform(input, new ImageCallback(this, 12), new ErrorListener(2), LoadPriority.IMMEDIATE);
                            } else {
                                // Anything that is not a URL is read from the app's assets
                                Bitmap decodedBitmap = null;
                                if (AppUtils.isContextValid(activity)) {
                                    InputStream inputStream = null;
                                    try {
                                        inputStream = activity.getResources().getAssets().open(input);
                                        // decodeStream returns null for data it cannot decode, and
                                        // a missing asset throws IOException; in both cases
                                        // sourceBitmap stays null.
                                        decodedBitmap = BitmapFactory.decodeStream(inputStream);
                                    } catch (IOException ex) {
                                        ex.printStackTrace();
                                    } finally {
                                        // The stream is closed in every case, even when open or
                                        // decode fails partway.
                                        if (inputStream != null) {
                                            try {
                                                inputStream.close();
                                            } catch (IOException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                }
                                this.sourceBitmap = decodedBitmap;
                            }

                            // Built once and kept; an invalid context leaves it null, and the
                            // filter block below is then skipped.
                            if (this.gpuImageFilter == null && AppUtils.isContextValid(activity)) {
                                this.gpuImageFilter = new BitmapEffect(activity, 17);
                            }


                            // A recycled bitmap cannot be drawn or filtered, so it is treated the
                            // same as no bitmap.
                            if (this.gpuImageFilter != null && this.sourceBitmap != null && !this.sourceBitmap.isRecycled()) {
                                // EditorState.lineSpacing acts as a pre-blur amount here: 50 gives
                                // a box blur size of 0.5. The blurred copy becomes the input to
                                // the named filter.
                                if (EditorState.lineSpacing > 0) {
                                    this.boxBlurFilter.setBlurSize(EditorState.lineSpacing * 0.01f);
                                    this.gpuImageFilter.setEffect(boxBlurFilter);
                                    filteredBitmap = this.gpuImageFilter.apply(sourceBitmap);
                                } else {
                                    // Aliases the source with no copy, so recycling one also
                                    // recycles the other.
                                    this.filteredBitmap = this.sourceBitmap;
                                }

                                // EditorState.textColorName holds the name of the GPU filter to
                                // apply. Each case below maps EditorState.opacity onto that
                                // filter's parameter and stores the result in currentIntensity.
                                if (EditorState.textColorName != null && !EditorState.textColorName.isEmpty()) {

                                    int progress = EditorState.opacity;


                                    if (this.gpuImageFilter == null && AppUtils.isContextValid(activity)) {
                                        this.gpuImageFilter = new BitmapEffect(activity, 17);
                                    }

                                    if (this.gpuImageFilter != null) {

                                        // Reset before the switch; when no case matches the name,
                                        // the effect stays null.
                                        this.gpuImageFilter.setEffect(null);

                                        if (EditorState.textColorName != null && !EditorState.textColorName.isEmpty()) {

                                            // Map the slider progress onto the selected filter's parameter
                                            switch (EditorState.textColorName) {
                                                case "SobelThreshold": {
                                                    // For example, progress 50 gives a threshold of 0.5.
                                                    float value = progress * 0.01f;
                                                    currentIntensity = value;
                                                    if (this.sobelThresholdFilter != null) {
                                                        // Most cases write both the Java field and the
                                                        // shader uniform, so the stored value and the value
                                                        // the shader draws with stay the same.
                                                        this.sobelThresholdFilter.threshold = value;
                                                        this.sobelThresholdFilter.setFloatUniform(value, this.sobelThresholdFilter.thresholdLocation);
                                                        this.gpuImageFilter.setEffect(this.sobelThresholdFilter);
                                                    }
                                                    break;
                                                }
                                                case "LookUp": {
                                                    // Centred on 0 at progress 50: 50 * 0.03 - 1.5 = 0,
                                                    // so 0 gives -1.5 and 100 gives 1.5.
                                                    float value = progress * 0.03f - 1.5f;
                                                    currentIntensity = value;
                                                    if (this.lookupFilter != null) {
                                                        this.lookupFilter.amount = value;
                                                        this.lookupFilter.setFloatUniform(value, this.lookupFilter.amountLocation);
                                                        this.gpuImageFilter.setEffect(this.lookupFilter);
                                                    }
                                                    break;
                                                }
                                                case "Crosshatch": {
                                                    // The spacing stays fixed at 0.03 and only the
                                                    // second parameter follows the slider: progress 50
                                                    // gives 0.0045.
                                                    currentIntensity = progress * 9.0E-5f;
                                                    if (this.crosshatchFilter != null) {
                                                        this.crosshatchFilter.setCrossHatchSpacing(0.03f);
                                                        this.crosshatchFilter.secondaryValue = currentIntensity;
                                                        this.crosshatchFilter.setFloatUniform(this.crosshatchFilter.secondaryValue, this.crosshatchFilter.secondaryLocation);
                                                        this.gpuImageFilter.setEffect(this.crosshatchFilter);
                                                    }
                                                    break;
                                                }
                                                case "ThresholdEdge": {
                                                    float value = currentIntensity = progress * 0.01f;
                                                    if (this.thresholdEdgeFilter != null) {
                                                        ((TextureSamplingFilter) this.thresholdEdgeFilter.filters.get(1)).setEdgeScale(value);
                                                        this.gpuImageFilter.setEffect(this.thresholdEdgeFilter);
                                                    }
                                                    break;
                                                }
                                                case "Exposure": {
                                                    // Centred on 0 at progress 50, from -5 at 0 to 5 at
                                                    // 100.
                                                    float value = currentIntensity = progress * 0.1f - 5.0f;
                                                    if (this.exposureFilter != null) {
                                                        this.exposureFilter.setExposure(value);
                                                        this.gpuImageFilter.setEffect(this.exposureFilter);
                                                    }
                                                    break;
                                                }
                                                case "Brightness": {
                                                    float value = currentIntensity = progress * 0.01f;
                                                    if (this.brightnessFilter != null) {
                                                        this.brightnessFilter.setBrightness(value);
                                                        this.gpuImageFilter.setEffect(this.brightnessFilter);
                                                    }
                                                    break;
                                                }
                                                case "RGBDilation": {
                                                    // A new filter is built on each call instead of a
                                                    // kept field. The int cast truncates the radius:
                                                    // progress 50 gives 2.5, so the radius is 2, and
                                                    // progress 0 gives 1.
                                                    float value = currentIntensity = progress * 0.03f + 1.0f;
                                                    DilationFilter dilationFilter = new DilationFilter((int) value, 1);
                                                    this.gpuImageFilter.setEffect(dilationFilter);
                                                    break;
                                                }
                                                case "Luminance": {
                                                    float value = progress * 0.01f;
                                                    currentIntensity = value;
                                                    if (this.luminanceFilter != null) {
                                                        this.luminanceFilter.value = value;
                                                        this.luminanceFilter.setFloatUniform(value, this.luminanceFilter.valueLocation);
                                                        this.gpuImageFilter.setEffect(this.luminanceFilter);
                                                    }
                                                    break;
                                                }
                                                case "WhiteBalance": {
                                                    // The temperature is pinned at 6000 and the slider
                                                    // drives only the tint: progress 50 gives 128.
                                                    currentIntensity = progress * 2.56f;
                                                    if (this.whiteBalanceFilter != null) {
                                                        this.whiteBalanceFilter.setTemperature(6000.0f);
                                                        this.whiteBalanceFilter.setTint(currentIntensity);
                                                        this.gpuImageFilter.setEffect(this.whiteBalanceFilter);
                                                    }
                                                    break;
                                                }
                                                case "SphereRefraction": {
                                                    currentIntensity = progress * 0.01f;
                                                    if (this.sphereRefractionFilter != null) {
                                                        // The first parameter is fixed at 0.3; only the
                                                        // second follows the slider.
                                                        this.sphereRefractionFilter.primaryValue = 0.3f;
                                                        this.sphereRefractionFilter.setFloatUniform(0.3f, this.sphereRefractionFilter.primaryLocation);
                                                        this.sphereRefractionFilter.secondaryValue = currentIntensity;
                                                        this.sphereRefractionFilter.setFloatUniform(this.sphereRefractionFilter.secondaryValue, this.sphereRefractionFilter.secondaryLocation);
                                                        this.gpuImageFilter.setEffect(this.sphereRefractionFilter);
                                                    }
                                                    break;
                                                }
                                                case "GaussianBlur": {
                                                    // Unlike most cases, the value here goes through
                                                    // runOnDraw with a FilterUpdateTask instead of
                                                    // setFloatUniform.
                                                    float value = currentIntensity = progress * 0.07f;
                                                    if (this.gaussianBlurFilter != null) {
                                                        this.gaussianBlurFilter.blurSize = value;
                                                        this.gaussianBlurFilter.runOnDraw(new FilterUpdateTask(this.gaussianBlurFilter, 26));
                                                        this.gpuImageFilter.setEffect(this.gaussianBlurFilter);
                                                    }
                                                    break;
                                                }
                                                case "Contrast": {
                                                    float value = currentIntensity = progress * 0.04f;
                                                    if (this.contrastFilter != null) {
                                                        this.contrastFilter.setContrast(value);
                                                        this.gpuImageFilter.setEffect(this.contrastFilter);
                                                    }
                                                    break;
                                                }
                                                case "SepiaTone": {
                                                    float value = progress * 0.05f;
                                                    currentIntensity = value;
                                                    if (this.sepiaFilter != null) {
                                                        this.sepiaFilter.amount = value;
                                                        this.sepiaFilter.setFloatUniform(value, this.sepiaFilter.amountLocation);
                                                        this.gpuImageFilter.setEffect(this.sepiaFilter);
                                                    }
                                                    break;
                                                }
                                                case "Posterise": {
                                                    // Progress 50 gives 128.5, which is stored as 128
                                                    // levels; progress 0 gives 1.
                                                    float value = currentIntensity = progress * 2.55f + 1.0f;
                                                    if (this.posterizeFilter != null) {
                                                        this.posterizeFilter.secondParam = (int) value;
                                                        this.posterizeFilter.setFloatUniform(this.posterizeFilter.secondParam, this.posterizeFilter.firstParam);
                                                        this.gpuImageFilter.setEffect(this.posterizeFilter);
                                                    }
                                                    break;
                                                }
                                                case "Hue": {
                                                    // 0.9 per step, so progress 100 gives 90.
                                                    float value = currentIntensity = progress * 0.9f;
                                                    if (this.hueFilter != null) {
                                                        this.hueFilter.setHue(value);
                                                        this.gpuImageFilter.setEffect(this.hueFilter);
                                                    }
                                                    break;
                                                }
                                                case "RGB": {
                                                    // All three channels come from one value: progress
                                                    // 50 gives 3, so the first channel is 3, the second
                                                    // is 3 / 2.5 = 1.2 and the third is 3 / 1.8 ≈ 1.67.
                                                    float value = currentIntensity = progress * 0.04f + 1.0f;
                                                    if (this.rgbFilter != null) {
                                                        this.rgbFilter.secondChannel = value / 2.5f;
                                                        this.rgbFilter.setFloatUniform(this.rgbFilter.secondChannel, this.rgbFilter.secondChannelLocation);
                                                        this.rgbFilter.firstChannel = currentIntensity;
                                                        this.rgbFilter.setFloatUniform(this.rgbFilter.firstChannel, this.rgbFilter.firstChannelLocation);
                                                        this.rgbFilter.thirdChannel = currentIntensity / 1.8f;
                                                        this.rgbFilter.setFloatUniform(this.rgbFilter.thirdChannel, this.rgbFilter.thirdChannelLocation);
                                                        this.gpuImageFilter.setEffect(this.rgbFilter);
                                                    }
                                                    break;
                                                }
                                                case "Haze": {
                                                    // Centred on 0 at progress 50, from -3 to 3; the
                                                    // second parameter stays fixed at 0.1.
                                                    float value = progress * 0.06f - 3.0f;
                                                    currentIntensity = value;
                                                    if (this.hazeFilter != null) {
                                                        this.hazeFilter.primaryValue = value;
                                                        this.hazeFilter.setFloatUniform(value, this.hazeFilter.primaryLocation);
                                                        this.hazeFilter.secondaryValue = 0.1f;
                                                        this.hazeFilter.setFloatUniform(0.1f, this.hazeFilter.secondaryLocation);
                                                        this.gpuImageFilter.setEffect(this.hazeFilter);
                                                    }
                                                    break;
                                                }
                                                case "Toon": {
                                                    float value = progress * 0.01f;
                                                    currentIntensity = value;
                                                    if (this.toonFilter != null) {
                                                        this.toonFilter.amount = value;
                                                        this.toonFilter.setFloatUniform(value, this.toonFilter.amountLocation);
                                                        this.gpuImageFilter.setEffect(this.toonFilter);
                                                    }
                                                    break;
                                                }
                                                case "Gamma": {
                                                    float value = progress * 0.03f;
                                                    currentIntensity = value;
                                                    if (this.gammaFilter != null) {
                                                        this.gammaFilter.value = value;
                                                        this.gammaFilter.setFloatUniform(value, this.gammaFilter.valueLocation);
                                                        this.gpuImageFilter.setEffect(this.gammaFilter);
                                                    }
                                                    break;
                                                }
                                                case "Swiri": {
                                                    float value = progress * 0.05f;
                                                    currentIntensity = value;
                                                    if (this.swirlFilter != null) {
                                                        this.swirlFilter.amount = value;
                                                        this.swirlFilter.setFloatUniform(value, this.swirlFilter.amountLocation);
                                                        this.gpuImageFilter.setEffect(this.swirlFilter);
                                                    }
                                                    break;
                                                }
                                                case "Monochrome": {
                                                    float value = progress * 0.01f;
                                                    currentIntensity = value;
                                                    if (this.monochromeFilter != null) {
                                                        // The slider sets the first and last components; the
                                                        // middle two stay fixed.
                                                        this.monochromeFilter.setFilterColor(new float[]{value, 0.45f, 0.3f, value});
                                                        // The uniform at firstParam is always set to 1.0
                                                        // here, whatever the slider value.
                                                        this.monochromeFilter.setFloatUniform(1.0f, this.monochromeFilter.firstParam);
                                                        this.gpuImageFilter.setEffect(this.monochromeFilter);
                                                    }
                                                    break;
                                                }
                                                case "Dilation": {
                                                    // Same truncating radius as RGBDilation, with 0 as
                                                    // the second constructor argument instead of 1.
                                                    float value = currentIntensity = progress * 0.03f + 1.0f;
                                                    DilationFilter dilationFilter = new DilationFilter((int) value, 0);
                                                    this.gpuImageFilter.setEffect(dilationFilter);
                                                    break;
                                                }
                                                case "SobelEdge": {
                                                    float value = currentIntensity = progress * 0.05f;
                                                    if (this.sobelEdgeFilter != null) {
                                                        ((TextureSamplingFilter) this.sobelEdgeFilter.filters.get(1)).setEdgeScale(value);
                                                        this.gpuImageFilter.setEffect(this.sobelEdgeFilter);
                                                    }
                                                    break;
                                                }
                                                case "Opacity": {
                                                    float value = progress * 0.01f;
                                                    currentIntensity = value;
                                                    if (this.opacityFilter != null) {
                                                        this.opacityFilter.value = value;
                                                        this.opacityFilter.setFloatUniform(value, this.opacityFilter.valueLocation);
                                                        this.gpuImageFilter.setEffect(this.opacityFilter);
                                                    }
                                                    break;
                                                }
                                                case "ToneCurve": {
                                                    // The curve points are fixed; only currentIntensity
                                                    // follows the slider.
                                                    currentIntensity = progress * 0.01f;
                                                    if (this.toneCurveFilter != null) {
                                                        this.toneCurveFilter.setCurvePoints(new PointF[]{new PointF(0.0f, 0.35f),
                                                                new PointF(0.4f, 0.6f), new PointF(0.65f, 0.1f)});
                                                        this.gpuImageFilter.setEffect(this.toneCurveFilter);
                                                    }
                                                    break;
                                                }
                                                case "ZoomBlur": {
                                                    float value = progress * 0.01f;
                                                    currentIntensity = value;
                                                    if (this.zoomBlurFilter != null) {
                                                        this.zoomBlurFilter.amount = value;
                                                        this.zoomBlurFilter.setFloatUniform(value, this.zoomBlurFilter.amountLocation);
                                                        this.gpuImageFilter.setEffect(this.zoomBlurFilter);
                                                    }
                                                    break;
                                                }
                                                case "FalseColor": {
                                                    float value = progress * 0.01f;
                                                    currentIntensity = value;
                                                    if (this.falseColorFilter != null) {
                                                        // Progress 60 gives value 0.6, so the array is
                                                        // {0.15, 0.3, 0.2, 0.01, 0.2, 0.2}.
                                                        float third = value / 3.0f;
                                                        this.falseColorFilter.colors = new float[]{value / 4.0f, 0.3f, third,
                                                                0.01f, third, third};
                                                        this.falseColorFilter.setFloatArray(this.falseColorFilter.colorsLocation, this.falseColorFilter.colors);
                                                        this.gpuImageFilter.setEffect(this.falseColorFilter);
                                                    }
                                                    break;
                                                }
                                                case "Vibrance": {
                                                    float value = currentIntensity = progress * 0.02f;
                                                    if (this.vibranceFilter != null) {
                                                        this.vibranceFilter.setVibrance(value);
                                                        this.gpuImageFilter.setEffect(this.vibranceFilter);
                                                    }
                                                    break;
                                                }
                                                case "Vignette": {
                                                    currentIntensity = progress * 0.01f;
                                                    if (this.vignetteFilter != null) {
                                                        // Start is always 0.3 above end: progress 20 gives
                                                        // start 0.5 and end 0.2.
                                                        this.vignetteFilter.setCenter(new PointF(0.5f, 0.5f));
                                                        this.vignetteFilter.setStart(currentIntensity + 0.3f);
                                                        this.vignetteFilter.setEnd(currentIntensity);
                                                        this.gpuImageFilter.setEffect(this.vignetteFilter);
                                                    }
                                                    break;
                                                }
                                                case "DissolveBlend": {
                                                    float value = progress * 0.01f;
                                                    currentIntensity = value;
                                                    if (this.dissolveBlendFilter != null) {
                                                        this.dissolveBlendFilter.amount = value;
                                                        this.dissolveBlendFilter.setFloatUniform(value, this.dissolveBlendFilter.amountLocation);
                                                        this.gpuImageFilter.setEffect(this.dissolveBlendFilter);
                                                    }
                                                    break;
                                                }
                                                case "Solarize": {
                                                    float value = progress * 0.01f;
                                                    currentIntensity = value;
                                                    if (this.solarizeFilter != null) {
                                                        this.solarizeFilter.value = value;
                                                        this.solarizeFilter.setFloatUniform(value, this.solarizeFilter.valueLocation);
                                                        this.gpuImageFilter.setEffect(this.solarizeFilter);
                                                    }
                                                    break;
                                                }
                                                case "BoxBlur": {
                                                    float value = currentIntensity = progress * 0.03f;
                                                    if (this.boxBlurFilter != null) {
                                                        this.boxBlurFilter.setBlurSize(value);
                                                        this.gpuImageFilter.setEffect(this.boxBlurFilter);
                                                    }
                                                    break;
                                                }
                                                case "Kuwahara": {
                                                    float value = currentIntensity = progress * 0.03f;
                                                    if (this.kuwaharaFilter != null) {
                                                        // Progress below 34 truncates to a radius of 0,
                                                        // since 33 * 0.03 = 0.99.
                                                        int radius = this.kuwaharaFilter.firstParam = (int) value;
                                                        int location = this.kuwaharaFilter.secondParam;
                                                        // The int uniform goes through runOnDraw with an
                                                        // IntUniformTask, not setFloatUniform.
                                                        this.kuwaharaFilter.runOnDraw(new IntUniformTask(this.kuwaharaFilter, location, radius));
                                                        this.gpuImageFilter.setEffect(this.kuwaharaFilter);
                                                    }
                                                    break;
                                                }
                                                case "Emboss": {
                                                    float value = currentIntensity = progress * 0.04f;
                                                    if (this.embossFilter != null) {
                                                        this.embossFilter.setIntensity(value);
                                                        this.gpuImageFilter.setEffect(this.embossFilter);
                                                    }
                                                    break;
                                                }
                                                case "ColorBalance": {
                                                    float value = progress * 0.01f;
                                                    currentIntensity = value;
                                                    if (this.colorBalanceFilter != null) {
                                                        // Progress 40 gives a third shift of {0.2, 0.3, 0.1}
                                                        // and a second shift of {0.1, 0.3, 0.1}; the first
                                                        // shift is fixed.
                                                        this.colorBalanceFilter.thirdShift = new float[]{value / 2.0f, 0.3f,
                                                                value / 4.0f};
                                                        this.colorBalanceFilter.setFloatArray(this.colorBalanceFilter.thirdShiftLocation, this.colorBalanceFilter.thirdShift);
                                                        this.colorBalanceFilter.secondShift = new float[]{0.1f, 0.3f, currentIntensity / 4.0f};
                                                        this.colorBalanceFilter.setFloatArray(this.colorBalanceFilter.secondShiftLocation, this.colorBalanceFilter.secondShift);
                                                        this.colorBalanceFilter.preserveLuminosity = true;
                                                        int location = this.colorBalanceFilter.preserveLuminosityLocation;
                                                        // The int uniform is set to 1 to match
                                                        // preserveLuminosity = true.
                                                        this.colorBalanceFilter.runOnDraw(new IntUniformTask(this.colorBalanceFilter, location, 1));
                                                        this.colorBalanceFilter.firstShift = new float[]{0.0f, 0.1f, 0.2f};
                                                        this.colorBalanceFilter.setFloatArray(this.colorBalanceFilter.firstShiftLocation, this.colorBalanceFilter.firstShift);
                                                        this.gpuImageFilter.setEffect(this.colorBalanceFilter);
                                                    }
                                                    break;
                                                }
                                                default:
                                                    break;
                                            }
                                        }
                                    }

                                    // The effect runs on filteredBitmap, so a box blur from above
                                    // is applied before the named filter.
                                    if (this.gpuImageFilter != null && this.filteredBitmap != null && !this.filteredBitmap.isRecycled()) {
                                        this.filteredBitmap.toString();
                                        this.resultBitmap = this.gpuImageFilter.apply(this.filteredBitmap);
                                        Bitmap bitmap2 = this.resultBitmap;
                                        if (bitmap2 != null && !bitmap2.isRecycled()) {
                                            setPreview(this.resultBitmap);
                                        } else {
                                            // Falls back to the unfiltered source when the filter
                                            // returns no usable bitmap.
                                            setPreview(this.sourceBitmap);
                                        }
                                    }
                                } else {
                                    if (this.filteredBitmap != null && !this.filteredBitmap.isRecycled()) {
                                        this.filteredBitmap.toString();

                                        // With no custom filter selected (null or -1), the blurred
                                        // or unblurred source is shown as it is.
                                        if (EditorState.defaultColorId == null || EditorState.defaultColorId == -1) {
                                            setPreview(this.filteredBitmap);
                                        } else if (this.filteredBitmap != null && !this.filteredBitmap.isRecycled() && this.exportOptions != null) {
                                            Bitmap filteredBitmap2 = this.filteredBitmap;
                                            Bitmap filterResult = null;
                                            try {
                                                // Only the first entry whose id matches is applied.
                                                Iterator it = this.customFilters.iterator();
                                                while (true) {
                                                    if (!it.hasNext()) {
                                                        break;
                                                    }
                                                    FilterCatalog.FilterItem filterData = (FilterCatalog.FilterItem) it.next();
                                                    if (filterData.getId().equals(EditorState.defaultColorId)) {
                                                        // EditorState.blurRadius is passed to the custom
                                                        // filter as its strength.
                                                        filterResult = this.exportOptions.applyFilter(filterData, filteredBitmap2, EditorState.blurRadius);
                                                        break;
                                                    }
                                                }
                                            } catch (Throwable e) {
                                                e.printStackTrace();
                                                String errorMessage = AppUtils.formatEditorError("getBitmapfromCustomFilterName()", "NoClassDefFoundError in jp.co.cyberagent.android.gpuimage.GPUImageNativeLibrary");
                                                if (FirebaseCrashlytics.getInstance() != null) {
                                                    FirebaseCrashlytics.getInstance().recordException(new Exception(errorMessage));
                                                }
                                            }
                                            // When no entry matches or the filter fails,
                                            // filterResult is null, so filteredBitmap and the
                                            // preview both become null.
                                            this.filteredBitmap = filterResult;
                                            setPreview(filterResult);
                                        } else {
                                            setPreview(this.filteredBitmap);
                                        }
                                    }
                                }
                            }

                            // EditorState.fontName holds a colour string that tints the whole
                            // view; null or empty removes the tint. This step runs even when no
                            // bitmap was loaded.
                            if (EditorState.fontName == null || EditorState.fontName.isEmpty()) {
                                this.backIcon.clearColorFilter();
                            } else {
                                int baseColor = Color.parseColor(EditorState.fontName);
                                // EditorState.maxCharCount scales the colour's own alpha as a
                                // percentage. "#80FF0000" has alpha 128, so a value of 50 gives
                                // round(0.5 * 128) = 64.
                                int alpha = Math.round((EditorState.maxCharCount * 0.01f) * ((float) Color.alpha(baseColor)));
                                this.backIcon.setColorFilter(Color.argb(alpha, Color.red(baseColor), Color.green(baseColor), Color.blue(baseColor)));
                            }
                        }
                    }

                    return;

                }

                case 6:

                    if (this.backIcon != null) {
                        this.backIcon.setBackgroundColor(Color.TRANSPARENT);
                        this.backIcon.setImageBitmap(null);
                    }

                    return;

                case 4:

                    // The cast picks the Bitmap overload of setPreview when passing null.
                    setPreview((Bitmap) null);
                    return;
                default:
                    return;
            }
        } catch (Throwable undeclared) {
            // Every Throwable, checked ones included, is handed to rethrowUnchecked, and its
            // result is thrown.
            throw rethrowUnchecked(undeclared);
        }
    }


}
