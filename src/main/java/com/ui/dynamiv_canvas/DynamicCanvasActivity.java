/*
 * Builds a canvas-sizing screen whose preview is a tiled pattern, optionally blurred, then run
 * through either a catalog filter or a slider-driven GPUImage filter, then tinted and cropped into
 * bgImageView. onCreate binds the views into a SizeInputBinding and then calls initCanvas.
 * initCanvas builds the filter catalog and the filter objects, reads the sample size and design
 * item from the intent, and attaches helper listeners to the resize handles, size fields and
 * buttons. updatePreview takes every setting from static TextStyleDefaults fields and calls
 * applyCustomFilter or applyFilterValue, which share gpuFilter, filterEngine and the filter fields
 * built in initCanvas. updateSize and updateControlPositions keep the entered size, the scaled
 * container and the drag handles in step.
 */
package com.ui.dynamiv_canvas;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.Shader;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import androidx.viewbinding.ViewBindings;
import com.ui.view.scalableimageview.ScalableImageView;

import java.util.ArrayList;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBoxBlurFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorBalanceFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageCrosshatchFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageDilationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageDissolveBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageEmbossFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageExposureFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFalseColorFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGammaFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGaussianBlurFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHazeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHueFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageKuwaharaFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLookupFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLuminanceThresholdFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageMonochromeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageOpacityFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImagePosterizeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageRGBDilationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageRGBFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSepiaToneFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSobelEdgeDetectionFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSobelThresholdFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSolarizeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSphereRefractionFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSwirlFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageThresholdEdgeDetectionFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageToneCurveFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageToonFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVibranceFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageZoomBlurFilter;
import java.util.Iterator;

import unnamed.AppStateManager;
import unnamed.AppUtils;
import unnamed.ActivityUtils2;
import unnamed.BaseActivity;
import unnamed.CanvasClickListener;
import unnamed.CanvasResizeTask;
import unnamed.CanvasResizeTouchListener;
import unnamed.CustomFilterEngine;
import unnamed.FilterCatalog;
import unnamed.DesignItem;
import unnamed.ResultDispatcher;
import unnamed.ScalableType;
import unnamed.SizeEditorActionListener;
import unnamed.SizeInputBinding;
import unnamed.TextStyleDefaults;

/**
 * Keeps the preview state in public fields, which are read and written without synchronization;
 * the helper listener and task objects built in initCanvas receive this activity as a constructor
 * argument.
 */
public class DynamicCanvasActivity extends BaseActivity {
    public static final int DEFAULT_INDEX = 0x00;

    /**
     * Set to this in initCanvas and passed wherever a context is needed; null until initCanvas
     * runs.
     */
    public DynamicCanvasActivity activity;

    /**
     * Raw list of FilterCatalog.FilterItem: a "None" entry first, then the catalog's items
     * category by category. Filled only in initCanvas and scanned by applyCustomFilter.
     */
    public final ArrayList filterList = new ArrayList();

    /**
     * Created in initCanvas; loadImage uses it to fetch images by URL.
     */
    public AppStateManager configHelper;
    /**
     * Source bitmap for the filter steps in updatePreview; it points at paintedBitmap after each
     * paint, and loadImage sets it to null before fetching the background image.
     */
    public Bitmap canvasBitmap = null;
    /**
     * Output of the optional blur and catalog-filter steps in updatePreview; it is the same object
     * as canvasBitmap when no blur is applied.
     */
    public Bitmap filteredBitmap = null;
    /**
     * Allocated anew on every updatePreview call at sampleWidth by sampleHeight and filled with
     * the pattern paint.
     */
    public Bitmap paintedBitmap = null;
    /**
     * Design item read from the "json_obj" intent extra.
     */
    public DesignItem jsonObj;
    /**
     * Pixel size of the painted preview bitmap, taken from the "sample_height" and "sample_width"
     * intent extras; 0 when an extra is absent.
     */
    public int sampleHeight;
    public int sampleWidth;
    public Gson gson;
    /**
     * Reused by updateControlPositions, so each call fills the same Rect instead of allocating
     * one.
     */
    public final Rect visibleRect = new Rect();
    /**
     * Tile repeated across the preview by updatePreview; when it is null or recycled, the preview
     * is filled with the paint's default colour instead.
     */
    public Bitmap patternBitmap = null;
    /**
     * Engine that applies catalog FilterItems; null unless
     * AppStateManager.getPendingList().isOpenElgsSupported() returned true in initCanvas.
     */
    public CustomFilterEngine gpuFilter = null;

    /**
     * Drag-handle size in pixels, 30 dp converted by AppUtils.dpToPx; half of it centres a handle
     * on the container's edge.
     */
    public float handleSize;
    public int cachedWidth;
    public int cachedHeight;
    /**
     * Last parameter computed by applyFilterValue from the slider value, in the chosen filter's
     * own units.
     */
    public float filterValue = 0.0f;
    /**
     * GPUImage instance created on first use by updatePreview or applyFilterValue and then kept;
     * it holds whichever filter was set on it last.
     */
    public GPUImage filterEngine = null;

    /**
     * Reusable filter instances, one per effect, built in initCanvas only when
     * isOpenElgsSupported() is true. applyFilterValue changes their parameters in place and hands
     * the chosen one to filterEngine; updatePreview also uses blurFilter for its blur step.
     */
    public GPUImageBoxBlurFilter blurFilter;
    public GPUImageBrightnessFilter brightnessFilter;
    public GPUImageColorBalanceFilter colorBalanceFilter;
    public GPUImageContrastFilter contrastFilter;
    public GPUImageCrosshatchFilter crosshatchFilter;
    public GPUImageDissolveBlendFilter dissolveBlendFilter;
    public GPUImageEmbossFilter embossFilter;
    public GPUImageExposureFilter exposureFilter;
    public GPUImageFalseColorFilter falseColorFilter;
    public GPUImageGammaFilter gammaFilter;
    public GPUImageGaussianBlurFilter gaussianBlurFilter;
    public GPUImageHazeFilter hazeFilter;
    public GPUImageHueFilter hueFilter;
    public GPUImageKuwaharaFilter kuwaharaFilter;
    public GPUImageLookupFilter lookUpFilter;
    public GPUImageLuminanceThresholdFilter luminanceFilter;
    public GPUImageMonochromeFilter monochromeFilter;
    public GPUImageOpacityFilter opacityFilter;
    public GPUImagePosterizeFilter posteriseFilter;
    public GPUImageRGBFilter rgbFilter;
    public GPUImageSepiaToneFilter sepiaToneFilter;
    public GPUImageSobelEdgeDetectionFilter sobelEdgeFilter;
    public GPUImageSobelThresholdFilter sobelThresholdFilter;
    public GPUImageSolarizeFilter solarizeFilter;
    public GPUImageSphereRefractionFilter sphereRefractionFilter;
    public GPUImageSwirlFilter swirlFilter;
    public GPUImageThresholdEdgeDetectionFilter thresholdEdgeFilter;
    public GPUImageToneCurveFilter toneCurveFilter;
    public GPUImageToonFilter toonFilter;
    public GPUImageVibranceFilter vibranceFilter;
    public GPUImageVignetteFilter vignetteFilter;
    public GPUImageWhiteBalanceFilter whiteBalanceFilter;
    public GPUImageZoomBlurFilter zoomBlurFilter;

    /**
     * Fit bounds for the canvas; updateSize divides the canvas's longer side by the smaller of
     * these two.
     */
    public float maxDisplayWidth;
    public float maxDisplayHeight;


    /**
     * View references bound in onCreate; non-null once onCreate has returned normally.
     */
    public SizeInputBinding views;

    /**
     * Inflates the layout and looks up each of the thirteen required views in turn. Only when all
     * are present does it store ten of them in a SizeInputBinding, set the content view and call
     * initCanvas. initCanvas reads this.views, so it must run after the binding is stored.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent, so the root itself can be cast and passed to setContentView.
        View view = getLayoutInflater().inflate(com.infographicmaker.R.layout.activity_dynamic_canvas, null, false);
        // Bind the layout by hand; a missing view ends in an exception naming its id
        int id = com.infographicmaker.R.id.bgImageView;
        ScalableImageView bgImageView = (ScalableImageView) ViewBindings.findChildViewById(view, com.infographicmaker.R.id.bgImageView);
        if (bgImageView != null) {
            id = com.infographicmaker.R.id.btnDymcBack;
            ShapeableImageView btnBack = (ShapeableImageView) ViewBindings.findChildViewById(view, com.infographicmaker.R.id.btnDymcBack);
            if (btnBack != null) {
                id = com.infographicmaker.R.id.btnDymcDone;
                TextView btnDone = (TextView) ViewBindings.findChildViewById(view, com.infographicmaker.R.id.btnDymcDone);
                if (btnDone != null) {
                    id = com.infographicmaker.R.id.cbDynamicLink;
                    // cbDynamicLink is only checked for presence; it is not stored in the binding.
                    if ((ImageView) ViewBindings.findChildViewById(view, com.infographicmaker.R.id.cbDynamicLink) != null) {
                        // The container id is read from com.karumi.dexter.R, the only lookup here
                        // that does not use com.infographicmaker.R.
                        id = com.karumi.dexter.R.id.container;
                        FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(view, com.karumi.dexter.R.id.container);
                        if (container != null) {
                            id = com.infographicmaker.R.id.ctrlHeight;
                            ImageView ctrlHeight = (ImageView) ViewBindings.findChildViewById(view, com.infographicmaker.R.id.ctrlHeight);
                            if (ctrlHeight != null) {
                                id = com.infographicmaker.R.id.ctrlWidth;
                                ImageView ctrlWidth = (ImageView) ViewBindings.findChildViewById(view, com.infographicmaker.R.id.ctrlWidth);
                                if (ctrlWidth != null) {
                                    id = com.infographicmaker.R.id.etHeight;
                                    EditText etHeight = (EditText) ViewBindings.findChildViewById(view, com.infographicmaker.R.id.etHeight);
                                    if (etHeight != null) {
                                        id = com.infographicmaker.R.id.etWidth;
                                        EditText etWidth = (EditText) ViewBindings.findChildViewById(view, com.infographicmaker.R.id.etWidth);
                                        if (etWidth != null) {
                                            id = com.infographicmaker.R.id.layBottom;
                                            // layBottom is only checked for presence and is not
                                            // kept in the binding.
                                            if ((RelativeLayout) ViewBindings.findChildViewById(view, com.infographicmaker.R.id.layBottom) != null) {
                                                id = com.infographicmaker.R.id.mainLay;
                                                FrameLayout mainLay = (FrameLayout) ViewBindings.findChildViewById(view, com.infographicmaker.R.id.mainLay);
                                                if (mainLay != null) {
                                                    id = com.infographicmaker.R.id.srcImg;
                                                    ImageView srcImg = (ImageView) ViewBindings.findChildViewById(view, com.infographicmaker.R.id.srcImg);
                                                    if (srcImg != null) {
                                                        id = com.infographicmaker.R.id.toolbarDymc;
                                                        // toolbarDymc is the last presence-only check;
                                                        // passing it means every lookup succeeded.
                                                        if ((RelativeLayout) ViewBindings.findChildViewById(view, com.infographicmaker.R.id.toolbarDymc) != null) {
                                                            // The cast requires the layout's root to be a
                                                            // RelativeLayout; any other root throws
                                                            // ClassCastException here.
                                                            RelativeLayout root = (RelativeLayout) view;
                                                            SizeInputBinding binding = new SizeInputBinding();
                                                            binding.bgImageView = bgImageView;
                                                            binding.btnBack = btnBack;
                                                            binding.btnDone = btnDone;
                                                            binding.container = container;
                                                            binding.ctrlHeight = ctrlHeight;
                                                            binding.ctrlWidth = ctrlWidth;
                                                            binding.etHeight = etHeight;
                                                            binding.etWidth = etWidth;
                                                            binding.mainLay = mainLay;
                                                            binding.srcImg = srcImg;
                                                            this.views = binding;
                                                            setContentView(root);
                                                            // Runs only on the success path and after
                                                            // setContentView, so every listener it attaches goes
                                                            // onto views that are already in the window.
                                                            initCanvas();
                                                            return;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; id still holds the resource id of that failing
        // lookup, so getResourceName reports the first missing view.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    /**
     * Sets up everything that depends on the bound views: shared helpers, the filter catalog, the
     * GPUImage filter objects, intent data and listeners. The two isOpenElgsSupported() blocks are
     * independent. The catalog block also needs the activity to be alive. When the flag is false,
     * filterList is not filled, and gpuFilter and every filter field stay null.
     */
    private void initCanvas() {
        activity = this;
        configHelper = new AppStateManager(activity);

        // Gson skips fields without @Expose and accepts NaN and Infinity floats.
        if (gson == null)
            gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation()
                    .serializeSpecialFloatingPointValues().create();

        // The catalog is built only while AppUtils reports the activity as alive and the flag is
        // set.
        if (AppUtils.isActivityAlive(activity) && AppStateManager.getPendingList().isOpenElgsSupported() && gson != null) {
            BitmapFactory.decodeResource(getResources(), com.infographicmaker.R.drawable.img_filter_normal);
            // If filter list is not empty then clear it, to avoid adding
            // duplicate items to the list
            if (filterList != null && filterList.size() > 0) {
                filterList.clear();
            }

            // gpuFilter is built further down; the catalog is read from an engine of its own.
            String jsonFilters = new CustomFilterEngine(activity).getFilterJson();

            // Added first, so position 0 of filterList is the "None" choice and catalog items
            // start at 1.
            FilterCatalog.FilterItem originalFilterItem = new FilterCatalog.FilterItem();
            originalFilterItem.setName("None");

            filterList.add(originalFilterItem);

            if (gson == null)
                gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation()
                        .serializeSpecialFloatingPointValues().create();
            // A null JSON string makes fromJson return null, which the check below handles;
            // malformed JSON makes Gson throw JsonSyntaxException, and nothing here catches it.
            FilterCatalog filterCatalog = gson.fromJson(jsonFilters, FilterCatalog.class);

            // Categories are flattened in catalog order; a missing or empty category list leaves
            // only "None" in filterList.
            if (filterCatalog != null && filterCatalog.getFilterCatList() != null && filterCatalog.getFilterCatList().size() > 0) {
                for (FilterCatalog.FilterCategory tempfilterCategory : filterCatalog.getFilterCatList()) {
                    filterList.addAll(tempfilterCategory.getFilterList());
                }
            }
            filterList.size();
            filterList.size();
        }
        if (AppStateManager.getPendingList().isOpenElgsSupported()) {
            // applyCustomFilter and updatePreview run catalog filters only through this instance,
            // so neither uses a catalog filter while it is null.
            gpuFilter = new CustomFilterEngine(activity);
            // Each filter starts with the library's default parameters; applyFilterValue
            // overwrites them from the slider value before use.
            blurFilter = new GPUImageBoxBlurFilter();
            brightnessFilter = new GPUImageBrightnessFilter();
            colorBalanceFilter = new GPUImageColorBalanceFilter();
            contrastFilter = new GPUImageContrastFilter();
            crosshatchFilter = new GPUImageCrosshatchFilter();
            new GPUImageDilationFilter(1);
            dissolveBlendFilter = new GPUImageDissolveBlendFilter();
            embossFilter = new GPUImageEmbossFilter();
            exposureFilter = new GPUImageExposureFilter();
            falseColorFilter = new GPUImageFalseColorFilter();
            gammaFilter = new GPUImageGammaFilter();
            gaussianBlurFilter = new GPUImageGaussianBlurFilter();
            hazeFilter = new GPUImageHazeFilter();
            hueFilter = new GPUImageHueFilter();
            kuwaharaFilter = new GPUImageKuwaharaFilter();
            lookUpFilter = new GPUImageLookupFilter();
            luminanceFilter = new GPUImageLuminanceThresholdFilter();
            monochromeFilter = new GPUImageMonochromeFilter();
            opacityFilter = new GPUImageOpacityFilter();
            posteriseFilter = new GPUImagePosterizeFilter();
            new GPUImageRGBDilationFilter(1);
            rgbFilter = new GPUImageRGBFilter();
            sepiaToneFilter = new GPUImageSepiaToneFilter();
            sobelEdgeFilter = new GPUImageSobelEdgeDetectionFilter();
            sobelThresholdFilter = new GPUImageSobelThresholdFilter();
            solarizeFilter = new GPUImageSolarizeFilter();
            sphereRefractionFilter = new GPUImageSphereRefractionFilter();
            swirlFilter = new GPUImageSwirlFilter();
            thresholdEdgeFilter = new GPUImageThresholdEdgeDetectionFilter();
            toneCurveFilter = new GPUImageToneCurveFilter();
            toonFilter = new GPUImageToonFilter();
            vibranceFilter = new GPUImageVibranceFilter();
            vignetteFilter = new GPUImageVignetteFilter();
            whiteBalanceFilter = new GPUImageWhiteBalanceFilter();
            zoomBlurFilter = new GPUImageZoomBlurFilter();
        }

        // Both sizes default to 0 when the extra is missing; updatePreview later allocates a
        // bitmap of this size, and Bitmap.createBitmap throws IllegalArgumentException for a zero
        // width or height.
        sampleHeight = getIntent().getIntExtra("sample_height", 0);
        sampleWidth = getIntent().getIntExtra("sample_width", 0);
        // Yields null when the extra is absent, and throws ClassCastException if it holds a
        // Serializable of another type.
        jsonObj = (DesignItem) getIntent().getSerializableExtra("json_obj");
        handleSize = AppUtils.dpToPx(this.activity, 30.0F);

        ((FrameLayout) this.views.mainLay).post(new CanvasResizeTask(this, 0));
        // Initialize touch listeners for handles
        ((ImageView) this.views.ctrlHeight).setOnTouchListener(new CanvasResizeTouchListener(this, true));
        ((ImageView) this.views.ctrlWidth).setOnTouchListener(new CanvasResizeTouchListener(this, false));
        // true marks the height field and false the width field, the same pairing given to the two
        // drag handles.
        EditText etHeight = (EditText) this.views.etHeight;
        etHeight.setOnEditorActionListener(new SizeEditorActionListener(this, true, etHeight));
        EditText etWidth = (EditText) this.views.etWidth;
        etWidth.setOnEditorActionListener(new SizeEditorActionListener(this, false, etWidth));
        ((ShapeableImageView) this.views.btnBack).setOnClickListener(new CanvasClickListener(this, 0));
        ((TextView) this.views.btnDone).setOnClickListener(new CanvasClickListener(this, 1));
    }

    /**
     * Runs the first catalog entry whose id equals TextStyleDefaults.defaultColorId through
     * gpuFilter. It returns null when there is no match or when anything is thrown. The "None"
     * entry has a null id and matches no filter.
     */
    public final Bitmap applyCustomFilter(Bitmap bitmap) {
        Bitmap filterBitmap = null;
        // The search stops at the first match, so when two catalog items share an id, only the
        // earlier one is applied.
        try {
            for (Iterator it = filterList.iterator(); it.hasNext(); ) {
                FilterCatalog.FilterItem item = (FilterCatalog.FilterItem) it.next();
                // A null defaultColorId throws NullPointerException here, and the catch turns that
                // into a null result.
                if (TextStyleDefaults.defaultColorId.equals(item.getId())) {
                    filterBitmap = gpuFilter.applyFilter(item, bitmap, TextStyleDefaults.blurRadius);
                    break;
                }
            }
        } catch (Throwable ex) {
            ex.printStackTrace();
            String message = AppUtils.formatEditorError("getBitmapfromCustomFilterName()",
                    "NoClassDefFoundError in jp.co.cyberagent.android.gpuimage.GPUImageNativeLibrary");
            if (FirebaseCrashlytics.getInstance() != null) {
                FirebaseCrashlytics.getInstance().recordException(new Exception(message));
            }
        }
        // Null unless a match was found and applyFilter returned normally.
        return filterBitmap;
    }

    /**
     * Rebuilds the preview in bgImageView from scratch. It paints the pattern onto a new bitmap,
     * optionally blurs it, applies either a catalog filter or a slider filter, then sets the tint
     * and the crop mode. Every setting comes from static TextStyleDefaults fields, so calling it
     * again after changing them redraws with the new values.
     */
    public final void updatePreview(int patternIndex) {

        // Used without a shader when no pattern is set or patternIndex is outside 1 to 5;
        // drawPaint then fills the bitmap with the Paint default colour, opaque black.
        Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        if (patternBitmap != null && !patternBitmap.isRecycled()) {
            int width = patternBitmap.getWidth();
            int height = patternBitmap.getHeight();
            Bitmap bitmap;
            // Larger index, larger tile of the repeating pattern
            switch (patternIndex) {
                case 1:
                    // Each case scales the tile to a square target, 87 for index 1 up to 430 for
                    // index 5, and REPEAT tiles it across both axes. If scaleBitmap returns null,
                    // the paint keeps no shader.
                    bitmap = ActivityUtils2.scaleBitmap(patternBitmap, 87f, 87f);
                    if (bitmap != null) {
                        borderPaint.setShader(new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
                    }
                    break;
                case 2:
                    bitmap = ActivityUtils2.scaleBitmap(patternBitmap, 170f, 170f);
                    if (bitmap != null) {
                        borderPaint.setShader(new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
                    }
                    break;
                case 3:
                    bitmap = ActivityUtils2.scaleBitmap(patternBitmap, 260f, 260f);
                    if (bitmap != null) {
                        borderPaint.setShader(new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
                    }
                    break;
                case 4:
                    bitmap = ActivityUtils2.scaleBitmap(patternBitmap, 350f, 350f);
                    if (bitmap != null) {
                        borderPaint.setShader(new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
                    }
                    break;
                case 5:
                    bitmap = ActivityUtils2.scaleBitmap(patternBitmap, 430f, 430f);
                    if (bitmap != null) {
                        borderPaint.setShader(new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
                    }
                    break;
            }
        }

        int i = sampleWidth;
        int j = sampleHeight;

        // A new ARGB_8888 bitmap on every call; sampleWidth and sampleHeight must both be
        // positive, or createBitmap throws.
        paintedBitmap = Bitmap.createBitmap(i, j, Bitmap.Config.ARGB_8888);
        if (paintedBitmap != null && !paintedBitmap.isRecycled()) {
            Canvas canvas = new Canvas(paintedBitmap);
            canvas.drawPaint(borderPaint);
            // canvasBitmap and paintedBitmap now refer to the same bitmap.
            canvasBitmap = paintedBitmap;
        }

        // Needs a valid context; without one, filterEngine stays null and the filter block below
        // is skipped, so only the tint and crop mode are updated.
        if (filterEngine == null) {
            if (AppUtils.isContextValid(activity)) {
                filterEngine = new GPUImage(activity);
            }
        }


        if (filterEngine != null && canvasBitmap != null && !canvasBitmap.isRecycled()) {
            // A positive lineSpacing is read as a percentage and becomes the box blur size, so 30
            // gives 0.3; zero or a negative value skips the blur and reuses canvasBitmap.
            if (TextStyleDefaults.lineSpacing > 0) {
                float radius = TextStyleDefaults.lineSpacing * 0.01f;
                if (blurFilter != null) {

                    blurFilter.setBlurSize(radius);
                    filterEngine.setFilter(blurFilter);
                }
                filteredBitmap = filterEngine.getBitmapWithFilterApplied(canvasBitmap);
            } else
                filteredBitmap = canvasBitmap;

            // An empty textColorName selects the catalog-filter path; a non-empty one names the
            // slider filter applied in the else branch.
            if (TextStyleDefaults.textColorName == null || TextStyleDefaults.textColorName.isEmpty()) {
                if (views.bgImageView != null) {
                    if (filteredBitmap != null && !filteredBitmap.isRecycled()) {
                        // -1, like null, means no catalog filter is picked.
                        if (TextStyleDefaults.defaultColorId != null && TextStyleDefaults.defaultColorId != -1) {
                            if (filteredBitmap != null &&
                                    !filteredBitmap.isRecycled() && gpuFilter != null) {
                                // The catalog filter runs on the already blurred bitmap, and its
                                // result, which can be null, replaces filteredBitmap.
                                filteredBitmap = applyCustomFilter(filteredBitmap);
                                ((ScalableImageView) views.bgImageView).setImageBitmap(filteredBitmap);
                            } else {
                                ((ScalableImageView) views.bgImageView).setImageBitmap(filteredBitmap);
                            }
                        } else {
                            ((ScalableImageView) views.bgImageView).setImageBitmap(filteredBitmap);
                        }
                    }
                }
            } else {
                // applyFilterValue replaces the blur filter on filterEngine with the filter named
                // by textColorName, scaled from the rounded opacity. The blur is already baked
                // into filteredBitmap, so it is not run a second time.
                applyFilterValue(Math.round(TextStyleDefaults.opacity));

                if (filterEngine != null) {
                    if (filteredBitmap != null && !filteredBitmap.isRecycled()) {
                        filteredBitmap.toString();
                        // The slider filter's output is shown directly and is not stored in
                        // filteredBitmap.
                        Bitmap bitmap2 = filterEngine.getBitmapWithFilterApplied(filteredBitmap);
                        if (bitmap2 != null && !bitmap2.isRecycled()) {
                            ((ScalableImageView) views.bgImageView).setImageBitmap(bitmap2);
                        }
                    }
                }
            }
        }

        // A non-empty fontName is parsed as a hex colour and applied as a tint over bgImageView;
        // an empty one removes any tint.
        if (TextStyleDefaults.fontName != null && !TextStyleDefaults.fontName.isEmpty()) {
            if (views.bgImageView != null) {
                String hexValue = AppUtils.normalizeHexColor(TextStyleDefaults.fontName);
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse,
                // and nothing here catches it.
                int colorInt = Color.parseColor(hexValue);

                float gradientOpacity = 0.01f;

                int alpha = Color.alpha(colorInt);
                // maxCharCount acts as a percentage of the colour's own alpha: 40 with an opaque
                // colour gives round(0.4 * 255) = 102.
                int a = Math.round(TextStyleDefaults.maxCharCount * gradientOpacity * alpha);
                int r = Color.red(colorInt);
                int g = Color.green(colorInt);
                int b = Color.blue(colorInt);

                // Create a new color with the modified alpha value
                int modifiedColor = Color.argb(a, r, g, b);

                // Apply the modified color using colorFilter
                ((ScalableImageView) views.bgImageView).setColorFilter(modifiedColor);
            }
        } else {
            if (views.bgImageView != null)
                ((ScalableImageView) views.bgImageView).clearColorFilter();
        }


        // lineCount picks the crop. 1, or any value outside 1 to 10, uses the standard CENTER_CROP
        // with adjustViewBounds; 2 to 10 use ScalableImageView's own ScalableType anchors.
        if (views.bgImageView != null) {
            int i2 = TextStyleDefaults.lineCount;
            switch (i2) {
                case 1:
                    ((ScalableImageView) views.bgImageView).setAdjustViewBounds(true);
                    ((ScalableImageView) views.bgImageView).setScaleType(ImageView.ScaleType.CENTER_CROP);
                    ((ScalableImageView) views.bgImageView).requestLayout();
                    break;
                case 2:
                    ((ScalableImageView) views.bgImageView).setScalableType(ScalableType.CENTER_CROP);
                    ((ScalableImageView) views.bgImageView).requestLayout();
                    break;
                case 3:
                    ((ScalableImageView) views.bgImageView).setScalableType(ScalableType.CENTER_TOP_CROP);
                    ((ScalableImageView) views.bgImageView).requestLayout();
                    break;
                case 4:
                    ((ScalableImageView) views.bgImageView).setScalableType(ScalableType.CENTER_BOTTOM_CROP);
                    ((ScalableImageView) views.bgImageView).requestLayout();
                    break;
                case 5:
                    ((ScalableImageView) views.bgImageView).setScalableType(ScalableType.LEFT_CENTER_CROP);
                    ((ScalableImageView) views.bgImageView).requestLayout();
                    break;
                case 6:
                    ((ScalableImageView) views.bgImageView).setScalableType(ScalableType.RIGHT_CENTER_CROP);
                    ((ScalableImageView) views.bgImageView).requestLayout();
                    break;
                case 7:
                    ((ScalableImageView) views.bgImageView).setScalableType(ScalableType.LEFT_TOP_CROP);
                    ((ScalableImageView) views.bgImageView).requestLayout();
                    break;
                case 8:
                    ((ScalableImageView) views.bgImageView).setScalableType(ScalableType.RIGHT_TOP_CROP);
                    ((ScalableImageView) views.bgImageView).requestLayout();
                    break;
                case 9:
                    ((ScalableImageView) views.bgImageView).setScalableType(ScalableType.LEFT_BOTTOM_CROP);
                    ((ScalableImageView) views.bgImageView).requestLayout();
                    break;
                case 10:
                    ((ScalableImageView) views.bgImageView).setScalableType(ScalableType.RIGHT_BOTTOM_CROP);
                    ((ScalableImageView) views.bgImageView).requestLayout();
                    break;
                default:
                    ((ScalableImageView) views.bgImageView).setAdjustViewBounds(true);
                    ((ScalableImageView) views.bgImageView).setScaleType(ImageView.ScaleType.CENTER_CROP);
                    ((ScalableImageView) views.bgImageView).requestLayout();
                    break;
            }
        }
    }



    /**
     * Turns an integer slider value into the parameter of the filter named by
     * TextStyleDefaults.textColorName, stores it in filterValue, configures the matching filter
     * field and sets that filter on filterEngine. It renders nothing; updatePreview runs
     * filterEngine on a bitmap afterwards.
     */
    public final void applyFilterValue(int filterValue) {
        String currentFilter = "";
        if (this.filterEngine == null) {
            if (AppUtils.isContextValid(this.activity)) {
                this.filterEngine = new GPUImage(this.activity);
            }
        }
        if (this.filterEngine != null) {
            // Clearing first means that an empty name, a name with no case, or a filter field that
            // is still null leaves filterEngine with no filter from this method.
            this.filterEngine.setFilter(null);
            if (TextStyleDefaults.textColorName != null && !TextStyleDefaults.textColorName.isEmpty()) {
                currentFilter = TextStyleDefaults.textColorName;
            }
            // Map the slider value to the selected filter's parameter range
            switch (currentFilter != null ? currentFilter : "") {
                case "RGB":
                    // Offset by 1 so that 0 leaves red at 1.0; 50 gives 3.0 for red, 1.2 for green
                    // and about 1.67 for blue.
                    this.filterValue = (((float) filterValue) * 0.04f) + 1.0f;
                    if (this.rgbFilter != null) {
                        this.rgbFilter.setGreen(this.filterValue / 2.5f);
                        this.rgbFilter.setRed(this.filterValue);
                        this.rgbFilter.setBlue(this.filterValue / 1.8f);
                        this.filterEngine.setFilter(this.rgbFilter);
                        return;
                    }
                    return;
                case "ToneCurve":
                    this.filterValue = ((float) filterValue) * 0.01f;
                    if (this.toneCurveFilter != null) {
                        this.toneCurveFilter.setRgbCompositeControlPoints(new PointF[]{new PointF(0.0f, 0.35f), new PointF(0.4f, 0.6f), new PointF(0.65f, 0.1f)});
                        this.filterEngine.setFilter(this.toneCurveFilter);
                        return;
                    }
                    return;
                case "SobelThreshold":
                    this.filterValue = ((float) filterValue) * 0.01f;
                    if (this.sobelThresholdFilter != null) {
                        this.sobelThresholdFilter.setThreshold(this.filterValue);
                        this.filterEngine.setFilter(this.sobelThresholdFilter);
                        return;
                    }
                    return;
                case "SobelEdge":
                    this.filterValue = ((float) filterValue) * 0.05f;
                    if (this.sobelEdgeFilter != null) {
                        this.sobelEdgeFilter.setLineSize(this.filterValue);
                        this.filterEngine.setFilter(this.sobelEdgeFilter);
                        return;
                    }
                    return;
                case "ColorBalance":
                    this.filterValue = ((float) filterValue) * 0.01f;
                    if (this.colorBalanceFilter != null) {
                        // 50 gives 0.5, so the highlights become {0.25, 0.3, 0.125} and the
                        // midtones {0.1, 0.3, 0.125}; the shadows stay fixed.
                        this.colorBalanceFilter.setHighlights(new float[]{this.filterValue / 2.0f, 0.3f, this.filterValue / 4.0f});
                        this.colorBalanceFilter.setMidtones(new float[]{0.1f, 0.3f, this.filterValue / 4.0f});
                        this.colorBalanceFilter.setPreserveLuminosity(true);
                        this.colorBalanceFilter.setShowdows(new float[]{0.0f, 0.1f, 0.2f});
                        this.filterEngine.setFilter(this.colorBalanceFilter);
                        return;
                    }
                    return;
                case "Kuwahara":
                    this.filterValue = ((float) filterValue) * 0.03f;
                    if (this.kuwaharaFilter != null) {
                        GPUImageKuwaharaFilter pageBinder = this.kuwaharaFilter;
                        // The cast truncates: 50 gives 1.5 and a radius of 1, and any value below
                        // 34 gives radius 0.
                        int i = (int) this.filterValue;
                        pageBinder.setRadius(i);
                        this.filterEngine.setFilter(this.kuwaharaFilter);
                        return;
                    }
                    return;
                case "FalseColor":
                    this.filterValue = ((float) filterValue) * 0.01f;
                    if (this.falseColorFilter != null) {
                        // 50 gives 0.5, so the first colour is {0.125, 0.3, about 0.167} and the
                        // second {0.01, about 0.167, about 0.167}.
                        this.falseColorFilter.setFirstColor(new float[]{this.filterValue / 4.0f, 0.3f, this.filterValue / 3.0f});
                        this.falseColorFilter.setSecondColor(new float[]{0.01f, this.filterValue / 3.0f, this.filterValue / 3.0f});
                        this.filterEngine.setFilter(this.falseColorFilter);
                        return;
                    }
                    return;
                case "ZoomBlur":
                    this.filterValue = ((float) filterValue) * 0.01f;
                    if (this.zoomBlurFilter != null) {
                        this.zoomBlurFilter.setBlurSize(this.filterValue);
                        this.filterEngine.setFilter(this.zoomBlurFilter);
                        return;
                    }
                    return;
                case "Vignette":
                    this.filterValue = ((float) filterValue) * 0.01f;
                    if (this.vignetteFilter != null) {
                        // Centred on the image; the start is kept 0.3 above the end, so 50 gives a
                        // start of 0.8 and an end of 0.5.
                        this.vignetteFilter.setVignetteCenter(new PointF(0.5f, 0.5f));
                        this.vignetteFilter.setVignetteStart(this.filterValue + 0.3f);
                        this.vignetteFilter.setVignetteEnd(this.filterValue);
                        this.filterEngine.setFilter(this.vignetteFilter);
                        return;
                    }
                    return;
                case "Haze":
                    // Centred on zero: 0 gives -3, 50 gives 0 and 100 gives 3, with the slope
                    // fixed at 0.1.
                    this.filterValue = (0.06f * ((float) filterValue)) - 3.0f;
                    if (this.hazeFilter != null) {
                        this.hazeFilter.setDistance(this.filterValue);
                        this.hazeFilter.setSlope(0.1f);
                        this.filterEngine.setFilter(this.hazeFilter);
                        return;
                    }
                    return;
                case "BoxBlur":
                    // 50 gives a box blur size of 1.5.
                    this.filterValue = ((float) filterValue) * 0.03f;
                    if (this.blurFilter != null) {
                        this.blurFilter.setBlurSize(this.filterValue);
                        this.filterEngine.setFilter(this.blurFilter);
                        return;
                    }
                    return;
                case "GaussianBlur":
                    // The largest blur factor in this method: 50 gives 3.5.
                    this.filterValue = ((float) filterValue) * 0.07f;
                    GPUImageGaussianBlurFilter effectParams = this.gaussianBlurFilter;
                    if (effectParams != null) {
                        effectParams.setBlurSize(this.filterValue);
                        this.filterEngine.setFilter(this.gaussianBlurFilter);
                        return;
                    }
                    return;
                case "Swiri":
                    // 50 gives an angle of 2.5.
                    this.filterValue = ((float) filterValue) * 0.05f;
                    if (this.swirlFilter != null) {
                        this.swirlFilter.setAngle(this.filterValue);
                        this.filterEngine.setFilter(this.swirlFilter);
                        return;
                    }
                    return;
                case "SphereRefraction":
                    this.filterValue = ((float) filterValue) * 0.01f;
                    if (this.sphereRefractionFilter != null) {
                        // The radius is fixed at 0.3; only the refractive index follows the
                        // slider, 50 giving 0.5.
                        this.sphereRefractionFilter.setRadius(0.3f);
                        this.sphereRefractionFilter.setRefractiveIndex(this.filterValue);
                        this.filterEngine.setFilter(this.sphereRefractionFilter);
                        return;
                    }
                    return;
                case "Crosshatch":
                    // The line width stays far below the fixed 0.03 spacing: 100 gives 0.009.
                    this.filterValue = ((float) filterValue) * 9.0E-5f;
                    if (this.crosshatchFilter != null) {
                        this.crosshatchFilter.setCrossHatchSpacing(0.03f);
                        this.crosshatchFilter.setLineWidth(this.filterValue);
                        this.filterEngine.setFilter(this.crosshatchFilter);
                        return;
                    }
                    return;
                case "Monochrome":
                    this.filterValue = ((float) filterValue) * 0.01f;
                    if (this.monochromeFilter != null) {
                        // The slider sets both the first and the fourth colour component, while
                        // intensity is fixed at 1.0.
                        this.monochromeFilter.setColor(new float[]{this.filterValue, 0.45f, 0.3f, this.filterValue});
                        this.monochromeFilter.setIntensity(1.0f);
                        this.filterEngine.setFilter(this.monochromeFilter);
                        return;
                    }
                    return;
                case "Dilation":
                    // The radius goes to the constructor, so a new filter is built on each call
                    // instead of reusing a field. 0 gives radius 1, and 50 gives 2.5, which
                    // truncates to 2.
                    this.filterValue = (((float) filterValue) * 0.03f) + 1.0f;
                    this.filterEngine.setFilter(new GPUImageDilationFilter((int) this.filterValue));
                    return;
                case "ThresholdEdge":
                    this.filterValue = ((float) filterValue) * 0.01f;
                    if (this.thresholdEdgeFilter != null) {
                        this.thresholdEdgeFilter.setLineSize(this.filterValue);
                        this.filterEngine.setFilter(this.thresholdEdgeFilter);
                        return;
                    }
                    return;
                case "SepiaTone":
                    this.filterValue = ((float) filterValue) * 0.05f;
                    if (this.sepiaToneFilter != null) {
                        this.sepiaToneFilter.setIntensity(this.filterValue);
                        this.filterEngine.setFilter(this.sepiaToneFilter);
                        return;
                    }
                    return;
                case "Emboss":
                    this.filterValue = ((float) filterValue) * 0.04f;
                    if (this.embossFilter != null) {
                        this.embossFilter.setIntensity(this.filterValue);
                        this.filterEngine.setFilter(this.embossFilter);
                        return;
                    }
                    return;
                case "Toon":
                    this.filterValue = ((float) filterValue) * 0.01f;
                    if (this.toonFilter != null) {
                        this.toonFilter.setThreshold(this.filterValue);
                        this.filterEngine.setFilter(this.toonFilter);
                        return;
                    }
                    return;
                case "Vibrance":
                    this.filterValue = ((float) filterValue) * 0.02f;
                    if (this.vibranceFilter != null) {
                        this.vibranceFilter.setVibrance(this.filterValue);
                        this.filterEngine.setFilter(this.vibranceFilter);
                        return;
                    }
                    return;
                case "Posterise":
                    // Offset by 1 so the level count never drops below 1: 10 gives about 26.5,
                    // which truncates to 26 levels, and 100 gives 256.
                    this.filterValue = (((float) filterValue) * 2.55f) + 1.0f;
                    if (this.posteriseFilter != null) {
                        this.posteriseFilter.setColorLevels((int) this.filterValue);
                        this.filterEngine.setFilter(this.posteriseFilter);
                        return;
                    }
                    return;
                case "Contrast":
                    // 50 gives a contrast of 2.0.
                    this.filterValue = ((float) filterValue) * 0.04f;
                    if (this.contrastFilter != null) {
                        this.contrastFilter.setContrast(this.filterValue);
                        this.filterEngine.setFilter(this.contrastFilter);
                        return;
                    }
                    return;
                case "Opacity":
                    this.filterValue = ((float) filterValue) * 0.01f;
                    if (this.opacityFilter != null) {
                        this.opacityFilter.setOpacity(this.filterValue);
                        this.filterEngine.setFilter(this.opacityFilter);
                        return;
                    }
                    return;
                case "WhiteBalance":
                    // The temperature is fixed at 6000; the slider drives the tint, 50 giving 128.
                    this.filterValue = ((float) filterValue) * 2.56f;
                    if (this.whiteBalanceFilter != null) {
                        this.whiteBalanceFilter.setTemperature(6000.0f);
                        this.whiteBalanceFilter.setTint(this.filterValue);
                        this.filterEngine.setFilter(this.whiteBalanceFilter);
                        return;
                    }
                    return;
                case "LookUp":
                    // Centred on zero: 0 gives -1.5, 50 gives 0 and 100 gives 1.5.
                    this.filterValue = (((float) filterValue) * 0.03f) - 1.5f;
                    if (this.lookUpFilter != null) {
                        this.lookUpFilter.setIntensity(this.filterValue);
                        this.filterEngine.setFilter(this.lookUpFilter);
                        return;
                    }
                    return;
                case "Brightness":
                    this.filterValue = ((float) filterValue) * 0.01f;
                    if (this.brightnessFilter != null) {
                        this.brightnessFilter.setBrightness(this.filterValue);
                        this.filterEngine.setFilter(this.brightnessFilter);
                        return;
                    }
                    return;
                case "DissolveBlend":
                    this.filterValue = ((float) filterValue) * 0.01f;
                    if (this.dissolveBlendFilter != null) {
                        this.dissolveBlendFilter.setMix(this.filterValue);
                        this.filterEngine.setFilter(this.dissolveBlendFilter);
                        return;
                    }
                    return;
                case "Hue":
                    // 100 gives a hue of 90.
                    this.filterValue = ((float) filterValue) * 0.9f;
                    if (this.hueFilter != null) {
                        this.hueFilter.setHue(this.filterValue);
                        this.filterEngine.setFilter(this.hueFilter);
                        return;
                    }
                    return;
                case "Exposure":
                    // Centred on zero: 0 gives -5, 50 gives 0 and 100 gives 5.
                    this.filterValue = (((float) filterValue) * 0.1f) - 5.0f;
                    if (this.exposureFilter != null) {
                        this.exposureFilter.setExposure(this.filterValue);
                        this.filterEngine.setFilter(this.exposureFilter);
                        return;
                    }
                    return;
                case "RGBDilation":
                    // Built per call like Dilation: 0 gives radius 1, and 50 gives 2.5, which
                    // truncates to 2.
                    this.filterValue = (((float) filterValue) * 0.03f) + 1.0f;
                    this.filterEngine.setFilter(new GPUImageRGBDilationFilter((int) this.filterValue));
                    return;
                case "Solarize":
                    this.filterValue = ((float) filterValue) * 0.01f;
                    if (this.solarizeFilter != null) {
                        this.solarizeFilter.setThreshold(this.filterValue);
                        this.filterEngine.setFilter(this.solarizeFilter);
                        return;
                    }
                    return;
                case "Gamma":
                    // 50 gives a gamma of 1.5.
                    this.filterValue = ((float) filterValue) * 0.03f;
                    if (this.gammaFilter != null) {
                        this.gammaFilter.setGamma(this.filterValue);
                        this.filterEngine.setFilter(this.gammaFilter);
                        return;
                    }
                    return;
                case "Luminance":
                    this.filterValue = ((float) filterValue) * 0.01f;
                    if (this.luminanceFilter != null) {
                        this.luminanceFilter.setThreshold(this.filterValue);
                        this.filterEngine.setFilter(this.luminanceFilter);
                        return;
                    }
                    return;
                default:
                    return;
            }
        }
    }

    /**
     * Does nothing for a null or empty URL. For the bound background view, it clears canvasBitmap
     * and loads through loadUrlImage with a ResultDispatcher callback; any other view, null
     * included, goes straight to loadImageNoResize.
     */
    public final void loadImage(ScalableImageView scalableImageView, String commonImgURL) {
        if (commonImgURL != null) {
            if (commonImgURL.length() != 0) {
                ((ScalableImageView) this.views.bgImageView).setBackgroundColor(0);
                if (scalableImageView != null) {
                    // Compared by identity, so only the exact bound background view takes the
                    // callback path.
                    if (scalableImageView == (ScalableImageView) this.views.bgImageView) {
                        canvasBitmap = null;
                        configHelper.loadUrlImage(commonImgURL, null, new ResultDispatcher(this, 1));
                        return;
                    }
                    this.configHelper.loadImageNoResize(scalableImageView, commonImgURL, null);
                    return;
                }
                // Reached only when scalableImageView is null.
                this.configHelper.loadImageNoResize(scalableImageView, commonImgURL, null);
            }
        }
    }

    /**
     * Moves the two drag handles so that each is centred on the container's visible bottom or
     * right edge. getGlobalVisibleRect fills visibleRect, and half the handle size is subtracted
     * from each edge. Example: a bottom of 1200 with a 90-pixel handle puts the height handle at y
     * 1155.
     */
    public final void updateControlPositions() {
        FrameLayout contained = (FrameLayout) this.views.container;

        Rect rect = this.visibleRect;
        contained.getGlobalVisibleRect(rect);
        ((ImageView) this.views.ctrlHeight).setY(rect.bottom - (this.handleSize / 2.0f));
        ((ImageView) this.views.ctrlWidth).setX(rect.right - (this.handleSize / 2.0f));
    }


    /**
     * Shows the new size in the two fields and rescales the container so that its longer side fits
     * the smaller of maxDisplayWidth and maxDisplayHeight.
     */
    public final void updateSize(int width, int height) {
        // Update the size inputs
        ((EditText) views.etWidth).setText(width + "");
        ((EditText) views.etHeight).setText(height + "");

        // Scale to fit within the container while maintaining aspect ratio
        if (width == height) {
            // Square case, where srcImg is not resized: 1000 with bounds of 900 by 1200 gives a
            // scale of 1000 / 900, about 1.11, so the container is drawn at 0.9 of its size.
            float scale = (float) (width) * 1.0f / Math.min(maxDisplayWidth, this.maxDisplayHeight);
            ((FrameLayout) views.container).setScaleX(1 / scale);
            ((FrameLayout) views.container).setScaleY(1 / scale);
        } else {
            // A 1080 by 1920 canvas with bounds of 900 by 1200 gives 1920 / 900, about 2.13, and a
            // container scale of about 0.47.
            float scale = (float) Math.max(height, width) / Math.min(maxDisplayWidth, this.maxDisplayHeight);
            ((FrameLayout) views.container).setScaleX(1 / scale);
            ((FrameLayout) views.container).setScaleY(1 / scale);


            int cwidth = ((ImageView) views.srcImg).getLayoutParams().width;
            int cheight = ((ImageView) views.srcImg).getLayoutParams().height;

            // srcImg's layout width and height are multiplied by scale, the inverse of the
            // container factor: 300 becomes 640 at about 2.13.
            if (scale > 0) {
                ((ImageView) views.srcImg).getLayoutParams().width = (int) (((ImageView) views.srcImg).getLayoutParams().width * scale);

                ((ImageView) views.srcImg).getLayoutParams().height = (int) (((ImageView) views.srcImg).getLayoutParams().height * scale);
                ((ImageView) views.srcImg).requestLayout(); // This will trigger onLayout to be called again
            }
        }
    }
}
