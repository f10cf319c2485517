package unnamed;

import com.bumptech.glide.Priority;

import androidx.core.content.ContextCompat;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Picture;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PictureDrawable;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.caverock.androidsvg.RenderOptions;
import com.caverock.androidsvg.SVG;
import com.core.database.providers.BusinessCardContentProvider;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.infographicmaker.R;
import com.karumi.dexter.Dexter;
import com.ui.BusinessCardApplication;
import com.ui.activity.BaseFragmentActivity;
import com.ui.activity.ShareImgActivity;
import com.ui.fragment.my_art.MyArtActivityPortrait;
import com.ui.fragment.sticker.sticker_options.StickerActivityPortrait;
import com.ui.view.EasyFlipView;
import com.ui.view.MyCardViewNew;
import com.ui.view.scalableimageview.ScalableImageView;
import com.ui.view.sticker.StickerView;
import com.ui.zoomview.ZoomLayout;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Objects;
import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImage3x3ConvolutionFilter;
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
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHazeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHighlightShadowFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHueFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageKuwaharaFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLevelsFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLookupFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLuminanceThresholdFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageMonochromeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageOpacityFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageOverlayBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImagePixelationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImagePosterizeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageRGBDilationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageRGBFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSepiaToneFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSketchFilter;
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
import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

/**
 * Card editor screen hosting the design pages.
 */
public class EditorFragment extends BaseFragment implements View.OnClickListener, TypefaceCallback, EditorListener2, PagerListener, View.OnTouchListener, EditorCallback, CardActions {

    public static float defaultSizeUnit;
    public ImageView undoButton;
    public ImageView textToolIcon;
    public GPUImageBoxBlurFilter boxBlurFilter;
    public String sourceText;
    public ImageView redoButton;
    public ImageView stickerToolIcon;
    public Handler exportHandler;
    public String fontName;
    public ImageView zoomInButton;
    public ImageView imageToolIcon;
    public CanvasUpdateTask exportRunnable;
    public TextView titleText;
    public ImageView shapeToolIcon;
    public Handler filterHandler;
    public ImageView backgroundToolIcon;
    public CanvasUpdateTask previewRunnable;
    public ImageView zoomOutButton;
    public RelativeLayout pageIndicatorLayout;
    public ImageView frameToolIcon;
    public boolean addingPage;
    public ImageView layerUpButton;
    public ImageView pageNextButton;
    public ImageView gridToolIcon;
    public ImageView lockButton;
    public ImageView fontIcon;
    public ImageView alignToolIcon;
    public ImageView deleteButton;
    public ScrollingPagerIndicator pagerIndicator;
    public ImageView opacityToolIcon;
    public ImageView duplicateButton;
    public ViewPager2 designPager;
    public ImageView colorToolIcon;
    public ImageView flipButton;
    public PageAdapter pageAdapter;
    public ImageView shadowToolIcon;
    public TextView formatLabel;
    public ImageView previewImage;
    public ImageView borderToolIcon;
    public TextView qualityLabel;
    public ImageView rotateButton;
    public ImageView spacingToolIcon;
    public LinearLayout optionsLayout;
    public MyCardViewNew cardLayout;
    public ImageView cropToolIcon;
    public TextView dimensionLabel;
    public FrameLayout contentFrame;
    public ImageView filterToolIcon;
    public SwitchCompat formatSwitch;
    public RecyclerView recyclerList;
    public FilterListAdapter filterFragmentHolder;
    public CardView jpgFormatCard;
    public LinearLayout toolsLayout;
    public CardView pngFormatCard;
    public LinearLayout layersLayout;
    public Handler uiHandler;
    public CardView pdfFormatCard;
    public LinearLayoutCompat textOptionsLayout;
    public CanvasUpdateTask bitmapTask;
    public CardView lowQualityCard;
    public LinearLayoutCompat stickerOptionsLayout;
    public CanvasUpdateTask backgroundTask;
    public CardView mediumQualityCard;
    public LinearLayoutCompat imageOptionsLayout;
    public GPUImageDissolveBlendFilter dissolveBlendFilter;
    public CardView highQualityCard;
    public LinearLayoutCompat shapeOptionsLayout;
    public GPUImageContrastFilter contrastFilter;
    public CardView customSizeCard;
    public LinearLayoutCompat backgroundOptionsLayout;
    public GPUImageColorBalanceFilter colorBalanceFilter;
    public LinearLayoutCompat frameOptionsLayout;
    public int selectedPosition;
    public GPUImageExposureFilter exposureFilter;
    public LinearLayoutCompat pageOptionsLayout;
    public Gson gson;
    public GPUImageSepiaToneFilter sepiaFilter;
    public LinearLayoutCompat formatOptionsLayout;
    public GPUImageEmbossFilter embossFilter;
    public LinearLayoutCompat qualityOptionsLayout;
    public GPUImageCrosshatchFilter crosshatchFilter;
    public LinearLayoutCompat dimensionOptionsLayout;
    public FrameLayout canvasContainer;
    public GPUImageBrightnessFilter brightnessFilter;
    public LinearLayoutCompat customSizeLayout;
    public LinearLayout bottomBar;
    public GPUImageFalseColorFilter falseColorFilter;
    public Activity activity;
    public LinearLayoutCompat saveOptionsLayout;
    public BitmapLoader bitmapLoader;
    public GPUImageGammaFilter gammaFilter;
    public CardItem dataHolder;
    public RelativeLayout bottomLayout;
    public GPUImageOverlayBlendFilter overlayBlendFilter;
    public DispatchHelper templateStore;
    public RelativeLayout bottomLayout2;
    public GPUImageGrayscaleFilter grayscaleFilter;
    public RelativeLayout canvasLayout;
    public GPUImageSaturationFilter saturationFilter;
    public Button applyButton;
    public GPUImageLevelsFilter levelsFilter;
    public ImageView backButton;
    public ImageView saveButton;
    public GPUImage3x3ConvolutionFilter sobelFilter;
    public ImageView copyIcon;
    public ImageView shareButton;
    public GPUImageHueFilter hueFilter;
    public LinearLayoutCompat addPageButton;
    public GPUImageHighlightShadowFilter highlightShadowFilter;
    public ImageView deletePageButton;
    public GPUImageLuminanceThresholdFilter luminanceFilter;
    public TextView pageCountText;
    public GPUImageWhiteBalanceFilter whiteBalanceFilter;
    public ImageView settingsButton;
    public GPUImagePixelationFilter pixelationFilter;
    public ImageView menuButton;
    public ImageView homeButton;
    public GPUImageGaussianBlurFilter gaussianBlurFilter;
    public ImageView layerButton;
    public RelativeLayout doneButton;
    public CardView bottomCard;
    public GPUImagePosterizeFilter posterizeFilter;
    public RelativeLayout clickViewLayout;
    public RelativeLayout emptyLayout;
    public ImageView proBadge;
    public GPUImageRGBFilter rgbFilter;
    public RelativeLayout dymcToolbarLayout;
    public ImageView helpButton;
    public AppStateManager appState;
    public ImageView premiumBadge;
    public GPUImageSharpenFilter sharpenFilter;
    public ShapeableImageView dymcBackImageView;
    public ImageView closeButton;
    public ImageView formatInfoIcon;
    public GPUImageSketchFilter sketchFilter;
    public TextView toolbarTitle;
    public ImageView qualityInfoIcon;
    public GPUImageSwirlFilter swirlFilter;
    public RelativeLayout searchLayout;
    public int canvasWidth;
    public ImageView dimensionInfoIcon;
    public GPUImageSolarizeFilter solarizeFilter;
    public EditText widthInput;
    public int canvasHeight;
    public ImageView jpgCheckIcon;
    public GPUImageToonFilter toonFilter;
    public EditText heightInput;
    public ImageView pngCheckIcon;
    public GPUImageVignetteFilter vignetteFilter;
    public ImageView clearSearchIcon;
    public ImageView gridButton;
    public DispatchHelper cardStore;
    public ImageView pdfCheckIcon;
    public GPUImageVibranceFilter vibranceFilter;
    public boolean isTouching;
    public ImageView magnetButton;
    public MediaStoreQuery databaseHelper;
    public ImageView lowQualityCheckIcon;
    public GPUImageHazeFilter hazeFilter;
    public float touchStartX;
    public ImageView highQualityCheckIcon;
    public GPUImageMonochromeFilter monochromeFilter;
    public float touchStartY;
    /**
     * pageList is final, so pages are added and removed in place and its size is what the
     * MAX_PAGES checks compare.
     */
    public final ArrayList<DesignItem> pageList = new ArrayList<>();
    public final ArrayList pageThumbnails = new ArrayList<>();
    public boolean hasChanges = false;
    public boolean hasPendingState = false;
    public int mode = 1;
    public int orientation = ApiConstants.defaultOrientation;
    /**
     * -1 means the card has not been stored yet. saveCardState replaces it with the stored row id.
     */
    public int reEditId = -1;
    public int customDesignType = -1;
    public boolean isLoading = false;
    public ArrayList layerList = new ArrayList<>();
    public ArrayList colorList = new ArrayList<>();
    public BackgroundJson historyManager = new BackgroundJson();
    public Fragment currentFragment = null;
    public int noneValue = -1;
    public int previousPageIndex = -1;
    public int logoStickerType = 1;
    public ArrayList pageItems = new ArrayList<>();
    public boolean isPanelShown = false;
    public FilterCatalog.FilterItem filterItem = new FilterCatalog.FilterItem();
    public ArrayList filterItems = new ArrayList<>();
    public boolean isLoadingFlag = false;
    public boolean isFirstLoad = true;
    public boolean isFromMyDesign = false;
    public boolean animateOnOpen = true;
    public CustomFilterEngine exportOptions = null;
    public final ArrayList customFilters = new ArrayList<>();
    public int filterCount = 0;
    public int selectedFilter = 1;
    public Bitmap sourceBitmap = null;
    public Bitmap filterPreview = null;
    public GPUImage gpuImageFilterHolder = null;
    public Bitmap resultBitmap = null;
    public Bitmap previewBitmapHolder = null;
    public Bitmap filterThumbnail = null;
    public float currentIntensity = 0.0F;
    public boolean isFreshCard = false;
    public boolean exportInProgress = false;
    public int pageCursor = 0;
    public int exportWidth = 0;
    public int exportHeight = 0;
    public boolean toggleScheduled = false;
    public boolean isCustomSize = false;
    public boolean isExportCancelled = false;
    public int exportFormat = 2;
    public int exportDimension = 2;
    public int exportQuality = 2;
    public int pdfScale = 1;
    public int imageScale = 1;
    public int exportProgress = 0;
    public final ArrayList exportUris = new ArrayList<>();
    public final ArrayList exportPaths = new ArrayList<>();
    public String exportFileName = "";
    public String exportFolder = "";
    public String exportPath = "";
    public String shareLink = "";
    public String pdfPath = "";
    public long lastClickTime = 0L;
    public boolean saveRequested = false;
    public final ArrayList<DesignItem> imageList = new ArrayList<>();
    public int dimensionMode = 1;
    public ImageView backIcon;
    public int minWidth;
    public int minHeight;
    public ImageView frameImageView;
    public ImageView previewImage2;
    public ImageView bulletSixteenButton;
    public TextView titleText3;
    public ImageView arrowBullet;
    /**
     * -1 means the design has no stored record yet. The export paths replace it with the id of a
     * newly inserted row, so later saves update that row.
     */
    public boolean autoContinue = true;
    public CardView cardFive;
    public ImageView bulletNineteenButton;
    public GPUImage gpuImageFilter = null;
    /**
     * Next page for image or PDF export. It is separate from pageCursor, so a JSON save pass and
     * an export pass do not share progress.
     */
    public int exportIndex = 0;
    /**
     * 1 is JPEG, 2 is PNG and 3 is PDF, as the export and event branches below read it.
     */
    public int exportType = 0;
    public Bitmap filteredBitmap = null;
    public Bitmap previewBitmap = null;
    public int exportCounter = 0;
    /**
     * Next page for the JSON save pass in advanceExport.
     */
    public boolean bulletDirty = false;
    /**
     * Shared by every instance because it is static; case 3 of applyImageMode multiplies it by 40
     * when backIcon has no measured size, so a value of 0 gives a gradient of size 0.
     */
    public GPUImageZoomBlurFilter zoomBlurFilter;
    public TextView titleText2;
    public FrameLayout bgFrame;
    public GPUImageKuwaharaFilter kuwaharaFilter;
    public GPUImageLookupFilter lookupFilter;
    public GPUImageOpacityFilter opacityFilter;
    public GPUImageSobelEdgeDetectionFilter sobelEdgeFilter;
    public GPUImageSobelThresholdFilter sobelThresholdFilter;
    public AppStateManager appSettings;
    public GPUImageSphereRefractionFilter sphereRefractionFilter;
    public TextView footerText;
    public GPUImageThresholdEdgeDetectionFilter thresholdEdgeFilter;
    public ImageView copyTextButton;
    public GPUImageToneCurveFilter toneCurveFilter;
    /**
     * Raw list; the fields below are filled in elsewhere and read by applyImageMode.
     */
    /**
     * applyImageMode casts each entry to FilterCatalog.FilterItem and matches entries by getId()
     * against TextStyleDefaults.defaultColorId.
     */
    /**
     * Created lazily by applyImageMode and reused after that; only the effect set on it changes
     * between calls.
     */
    /**
     * Either the same object as sourceBitmap or the box-blurred copy of it, and the input to the
     * named filter in applyImageMode.
     */
    /**
     * The last parameter value mapped from the slider, whichever filter the value was mapped for.
     */
    public int exportSize = 2;
    public String imageUrl = "";
    public String filterName = "";
    public boolean exportPending;
    public ImageView mainImage;
    public MyCardViewNew editorCard;
    public ImageView iconImage;
    public TextView infoText;
    public ImageView overlayImage;
    public RecyclerView toolsRecycler;
    public CardView cardOne;
    public CardView cardTwo;
    public LinearLayout subToolsLayout;
    public CardView cardThree;
    public CardView cardFour;
    public LinearLayoutCompat topLayout;
    public CardView cardSix;
    public DispatchHelper dialogController;
    public AlertDialog promptHelper;
    public CardView bulletLayoutCard;
    public ImageView actionImage;
    public EditText inputText;
    public ImageView inputClearImage;
    public int pageNumber = 1;
    public ArrayList layerItems = new ArrayList<>();
    public boolean disableSwipeOnce = false;
    public boolean changed = false;
    public final ArrayList proFeatureItems = new ArrayList<>();
    public final ArrayList proFeatureDetails = new ArrayList<>();
    public Handler backgroundHandler;
    public CanvasUpdateTask adjustPanel;
    public ScalableImageView scalableImage;
    public MyCardViewNew cardPreview;
    public LinearLayout bottomRow;
    public PageItemTouchHelper backgroundHolder;
    public Handler handler;
    public LinearLayoutCompat addTextButton;
    public LinearLayoutCompat addImageButton;
    public LinearLayoutCompat backgroundImageButton;
    public CardView exportCard;
    public LinearLayoutCompat addShapeButton;
    public CardView exportOptionsCard;
    public LinearLayoutCompat filterTool;
    public LinearLayoutCompat effectTool;
    public LinearLayoutCompat addDrawingButton;
    public LinearLayoutCompat addLinkButton;
    public LinearLayoutCompat bulletToolbar;
    public LinearLayout toolbarLayout;
    public LinearLayoutCompat addIconButton;
    public ImageView imageOne;
    public ImageView zoomIcon;
    public ImageView dragHandleLeft;
    public ImageView layerIcon;
    public ImageView dragHandleRight;
    public ImageView editIcon;
    public RelativeLayout rootLayout;
    public ImageView helpIcon;
    /**
     * This is captured once at construction and sent to both pickers.
     */
    public ArrayList stickerList = new ArrayList();
    /**
     * -1 matches no tool id, so the first openToolPanel call always creates a panel.
     */
    public int activeMode = -1;
    /**
     * This is sent unchanged as logo_sticker_type to both picker activities.
     */
    public Layer fontManager = new Layer();
    public boolean pendingSave = false;
    public boolean pendingShare = false;
    /**
     * The default 2 is logged as png by saveDesign.
     */
    /**
     * The default 2 is logged as hd for non-pdf formats.
     */
    /**
     * The default 2 is logged as hd when the format is 3.
     */
    public ImageView bulletNineButton;
    public ImageView layersIcon;
    public ImageView previewIcon;
    public ImageView settingsIcon;
    public final ArrayList templateList = new ArrayList<>();
    /**
     * Cache for getCurrentFragment; null until the first lookup finds a page.
     */
    public final ArrayList loadbrushList = new ArrayList<>();
    public Bitmap maskBitmap = null;
    public float zoomLevel = 0.0F;
    /**
     * Guards scheduleVisibilityToggle so repeated calls do not toggle again.
     */
    public boolean isNewText = false;
    public final ArrayList pendingItems = new ArrayList<>();
    public Bitmap originalBitmap = null;
    public Bitmap editedBitmap = null;
    public float currentScale = 0.0F;
    public boolean isChanged = false;
    public CanvasUpdateTask pendingCanvasTask;
    /**
     * Shared by the dynamic canvas button and the add page button. While it is true, both return
     * immediately.
     */
    public CanvasUpdateTask undoRefreshTask;
    public CanvasUpdateTask redoRefreshTask;
    public ImageView headerIcon;
    public RelativeLayout rootView4;
    public RelativeLayout bottomLayout3;
    public ImageView dynamicAspectButton;
    public boolean dynamicLinkSelected;
    public float lastCanvasHeight;
    public float lastCanvasWidth;
    /**
     * Set while a typed width or height is to keep the canvas's last width:height ratio.
     */
    public boolean keepAspectRatio;
    /**
     * Set to let one layout pass go by before the typed size is checked again.
     */
    public boolean skipLayoutPass;
    /**
     * Current lock state toggled by btnLock. True shows the lock icon.
     */
 // track active mode
    public float floatX = 0.0F;
    /**
     * Set by the page next and previous buttons to block a second page move.
     */
    public boolean pageNavBusy = false;
    /**
     * Shared by every debounced button. A tap on one button inside its window also swallows a tap
     * on any other debounced button. elapsedRealtime is monotonic, so wall-clock changes do not
     * affect it.
     */
    public RelativeLayout zoomAndDymcParentLayout;
    public ImageView maskRedoButton;
    /**
     * -1 means no stored card is being re-edited. It is replaced from the arguments whenever they
     * exist.
     */
    public RelativeLayout titleLayout;
    /**
     * This stays -1 only when the fragment has no arguments.
     */
    public ImageView brushIcon;
    public ImageView duplicateIcon;
    public ImageView bulletTwentyOneButton;
    /**
     * This is read from is_fresh_card and stays false when there are no arguments.
     */
    public ImageView bulletFourteenButton;
    public ImageView bulletTwoButton;
    public ImageView backIcon2;
    public LinearLayoutCompat aiRemoverButton;
    public ImageView bulletEightButton;
    public ImageView bulletSixButton;
    public ImageView closeIcon;
    public ImageView bulletTenButton;
    public ImageView bulletDot;
    public ImageView arrowHeadBullet;
    public ImageView arrowHead;
    /**
     * This remains null unless the support check in onCreate passes.
     */
    public ImageView maskUndoButton;
    public LinearLayout backgroundImageLayer;
    /**
     * This stays null until a preview is produced, so readers must check it first.
     */
    public ImageView bulletOneButton;
    public ImageView aiRemovalProBadge;
    public ImageView bulletThirteenButton;
    public ImageView bulletTwelveButton;
    public ImageView blurIcon;
    /**
     * This field is static, so all editor instances share it and the most recently created one
     * sets it.
     */
    public static float screenDensity;
    public ImageView previewImage3;
    public ImageView bulletSevenButton;
    public Handler debounceHandler;
    public ImageView proBadge2;
    public ImageView bulletFifteenButton;
    public ImageView bulletThreeButton;
    public ImageView arrowTail;
    public ImageView layerGuideButton;
    public ImageView bgTransparentView;
    public ImageView bulletTwentyTwoButton;
    public ImageView bulletCloseButton;
    public ImageView bulletNoneButton;
    // region views
    // --- Layout panels ---
    public LinearLayout optionsRow;
    public ImageView premiumIcon;
    public ImageView proIcon;
    // --- Navigation ---
    // --- Editor state ---
    public ImageView bulletWireswordButton;
    // endregion
    public int lastTouchedId;
    public FileManager toolOverlay;
    public AppStateManager preferenceStore;
    public boolean isProcessing = false;
    public int motionIndex;
    public int downloadIndex;
    public int sizeMode = ApiConstants.DEFAULT_SIZE_MODE;
    /**
     * -1 until the card has a database row, then that row's id.
     */
    public int selectedIndex = -1;
    public int imageType = 0;
    /**
     * Index of the next page shareFile will save; reset to 0 after the last one.
     */
    /**
     * 1 is JPEG, 2 PNG and 3 PDF, as labelled in shareFile.
     */
    /**
     * Multiplier for the width and height shown for PDF exports; dimensionMode does the same for
     * image exports.
     */
    /**
     * backIcon doubles as the preview target in setPreview.
     */
    /**
     * These stay null until the layout binds them. highlightBullet checks every one before
     * touching any.
     */


    public static void shareSaveEvent(String str, float f, float f2) {
        Bundle bundle = new Bundle();
        bundle.putString("option", str);
        // Floats concatenate with a decimal part, so 1080 by 1920 is logged as "1080.0 x 1920.0".
        bundle.putString("size", f + " x " + f2);
        AnalyticsManager.getInstance().logEvent("menu_save_with_link", bundle);
    }


    public static void showPage(EditorFragment editorFragmentNew, int i) {
        PageAdapter pageAdapter = editorFragmentNew.pageAdapter;
        // The current page is null when the adapter is missing or the index is past its fragment
        // list. Later calls that read currentFragment must handle that.
        editorFragmentNew.currentFragment = (pageAdapter != null && pageAdapter.fragments.size() > i) ? editorFragmentNew.pageAdapter.getFragment(i) : null;
        // noneValue holds the page index that the navigation buttons below are based on.
        editorFragmentNew.noneValue = i;
        if (editorFragmentNew.pageNextButton != null && editorFragmentNew.fontIcon != null) {
            PageAdapter pageAdapter2 = editorFragmentNew.pageAdapter;
            if (pageAdapter2 != null) {
                if (editorFragmentNew.pageIndicatorLayout != null) {
                    // A single page hides the indicator, and both navigation buttons are hidden a
                    // few lines below.
                    if (pageAdapter2.fragments.size() == 1) {
                        editorFragmentNew.pageIndicatorLayout.setVisibility(View.GONE);
                    } else {
                        editorFragmentNew.pageIndicatorLayout.setVisibility(View.VISIBLE);
                    }
                }
                if (editorFragmentNew.pageAdapter.fragments.size() == 1) {
                    editorFragmentNew.pageNextButton.setVisibility(View.GONE);
                    editorFragmentNew.fontIcon.setVisibility(View.GONE);
                } else {
                    int i2 = editorFragmentNew.noneValue;
                    if (i2 == 0) {
                        editorFragmentNew.fontIcon.setEnabled(false);
                        editorFragmentNew.pageNextButton.setEnabled(true);
                        // An image alpha of 115 out of 255, about 45 percent, marks the disabled
                        // button as dimmed. 255 restores full opacity.
                        editorFragmentNew.fontIcon.setImageAlpha(115);
                        editorFragmentNew.pageNextButton.setImageAlpha(255);
                        editorFragmentNew.pageNextButton.setVisibility(View.VISIBLE);
                    } else if (i2 == editorFragmentNew.pageAdapter.fragments.size() - 1) {
                        editorFragmentNew.fontIcon.setVisibility(View.VISIBLE);
                        editorFragmentNew.fontIcon.setEnabled(true);
                        editorFragmentNew.pageNextButton.setEnabled(false);
                        editorFragmentNew.fontIcon.setImageAlpha(255);
                        editorFragmentNew.pageNextButton.setImageAlpha(115);
                    } else {
                        editorFragmentNew.fontIcon.setEnabled(true);
                        editorFragmentNew.pageNextButton.setEnabled(true);
                        editorFragmentNew.pageNextButton.setVisibility(View.VISIBLE);
                        editorFragmentNew.fontIcon.setVisibility(View.VISIBLE);
                        editorFragmentNew.pageNextButton.setImageAlpha(255);
                        editorFragmentNew.fontIcon.setImageAlpha(255);
                    }
                }
            }
        }
        Fragment fragment = editorFragmentNew.currentFragment;
        if (fragment != null && (fragment instanceof StickerEditor)) {
            ((StickerEditor) fragment).refreshState();
        }
        if (editorFragmentNew.isPagerReady()) {
            ((StickerEditor) editorFragmentNew.getCurrentFragment()).refreshLayers();

            StickerEditor stickerEditNew2 = (StickerEditor) editorFragmentNew.getCurrentFragment();
            View view = stickerEditNew2.rootView;
            if (view != null) {
                // The task is posted to the root view so it runs after the view's current layout
                // pass. It is skipped when the page has no root view yet.
                view.post(new StickerEditorTask(stickerEditNew2, 7));
            }

            ((StickerEditor) editorFragmentNew.getCurrentFragment()).syncState();
        }
        // The copy button is reset on every page switch, so a selection on the previous page
        // cannot leave it enabled.
        editorFragmentNew.disableCopyButton();
    }


    public static void saveCardState(EditorFragment editorFragmentNew, CardItem cardItem) {
        // With no card, no database helper or no store, nothing is saved and reEditId keeps its
        // old value.
        if (cardItem == null || editorFragmentNew.databaseHelper == null || editorFragmentNew.cardStore == null) {
            return;
        }
        int i = editorFragmentNew.reEditId;
        // A reEditId of -1 means this card has no stored row yet. If the id is set but its row no
        // longer exists, a fresh row is inserted and its id replaces the stale one.
        if (i != -1) {
            if (editorFragmentNew.databaseHelper.recordExists(BusinessCardContentProvider.CONTENT_URI, "id", (long) i)) {
                editorFragmentNew.cardStore.updateCardJson(editorFragmentNew.reEditId, editorFragmentNew.getGson().toJson(cardItem));
            } else {
                // The insert returns the new id as a string. Integer.parseInt throws
                // NumberFormatException if that string is not a decimal int.
                editorFragmentNew.reEditId = Integer.parseInt(editorFragmentNew.cardStore.insertCardJson(editorFragmentNew.getGson().toJson(cardItem)));
            }
        } else {
            editorFragmentNew.reEditId = Integer.parseInt(editorFragmentNew.cardStore.insertCardJson(editorFragmentNew.getGson().toJson(cardItem)));
        }
    }


    public static void saveFormatPrefs(EditorFragment editorFragmentNew) {
        CompoundButton compoundButton = editorFragmentNew.formatSwitch;
        // Nothing is written when the switch has not been bound. Each putInt is followed by its
        // own synchronous commit, so every preference is on disk before the next one is written.
        if (compoundButton != null) {
            if (compoundButton.isChecked()) {
                AppStateManager pendingList = AppStateManager.getPendingList();
                int i = editorFragmentNew.exportFormat;
                ((SharedPreferences.Editor) pendingList.primary).putInt("selected_format", i);
                ((SharedPreferences.Editor) pendingList.primary).commit();
                int i2 = editorFragmentNew.exportFormat;
                // Quality is persisted only when the chosen format is 3. For other formats the
                // previously stored quality stays as it was.
                if (i2 != 1 && i2 == 3) {
                    AppStateManager pendingList2 = AppStateManager.getPendingList();
                    int i3 = editorFragmentNew.exportQuality;
                    ((SharedPreferences.Editor) pendingList2.primary).putInt("selected_quality", i3);
                    ((SharedPreferences.Editor) pendingList2.primary).commit();
                }

                AppStateManager pendingList3 = AppStateManager.getPendingList();
                int i4 = editorFragmentNew.exportDimension;
                ((SharedPreferences.Editor) pendingList3.primary).putInt("selected_dimension", i4);
                ((SharedPreferences.Editor) pendingList3.primary).commit();
            } else {
                AppStateManager pendingList4 = AppStateManager.getPendingList();
                ((SharedPreferences.Editor) pendingList4.primary).putInt("selected_format", 2);
                ((SharedPreferences.Editor) pendingList4.primary).commit();
                AppStateManager pendingList5 = AppStateManager.getPendingList();
                ((SharedPreferences.Editor) pendingList5.primary).putInt("selected_quality", 2);
                ((SharedPreferences.Editor) pendingList5.primary).commit();
                AppStateManager pendingList6 = AppStateManager.getPendingList();
                ((SharedPreferences.Editor) pendingList6.primary).putInt("selected_dimension", 2);
                ((SharedPreferences.Editor) pendingList6.primary).commit();
            }
        }
    }


    public static int parseDimension(EditText editText) {
        String editTextToString = editText.getText().toString().trim();
        if (editTextToString.isEmpty() || !TextUtils.isDigitsOnly(editTextToString)) {
            return 0;
        }
        // Inputs longer than four digits, leading zeros not counted, are clamped to the maximum
        if (editTextToString.replaceFirst("^0+(?=\\d)", "").length() > 4) {
            // This check comes before parseInt so a long digit string such as "99999999999" never
            // reaches it, because that would throw NumberFormatException for exceeding int.
            return 4096;
        }
        int parseInt = Integer.parseInt(editTextToString);
        // Values within four digits are clamped to 100..4096. For example, "50" gives 100, "2048"
        // stays 2048 and "5000" gives 4096. Empty or non-digit text returns 0, not 100, so callers
        // can tell missing input from a small value.
        return parseInt < 100 ? 100 : parseInt > 4096 ? 4096 : parseInt;
    }


    public static boolean isInvalidDimension(String str) {
        // The length test runs first, so parseInt only ever sees three or four digits and cannot
        // overflow, and an empty string is rejected before isDigitsOnly, which accepts it. "0100"
        // passes as 100, while "99" and "4097" are invalid.
        return str.length() > 4 || str.length() < 3 || !TextUtils.isDigitsOnly(str) || Integer.parseInt(str) < 100 || Integer.parseInt(str) > 4096;
    }


    @Override
    public final void onAlignmentChanged(int i) {
        if (isPagerReady()) {
            ((StickerEditor) getCurrentFragment()).onAlignmentChanged(i);
        }
    }


    @Override
    public final void onFontSelected(int i, String str, String str2, String str3, Boolean bool, int i2) {
        // The current page is checked to be a StickerEditor before the cast, so font picks made
        // while no page is shown are dropped.
        if (getCurrentFragment() == null || !(getCurrentFragment() instanceof StickerEditor)) {
            return;
        }
        ((StickerEditor) getCurrentFragment()).onFontSelected(i, str, str2, str3, bool, i2);
    }


    public final void loadBackgroundFilter() {
        try {
            if (!AppUtils.isActivityAlive(this.activity) || !isAdded() || this.customFilters == null || this.exportOptions == null) {
                return;
            }
            Bitmap bitmap = this.previewBitmap;
            // The preview must be live and selectedFilter must be a valid index below filterCount,
            // otherwise no load starts.
            if (bitmap == null || bitmap.isRecycled() || this.selectedFilter >= this.filterCount) {
                return;
            }
            // The previous loader is cancelled and dropped before a new one starts, so
            // bitmapLoader always refers to the most recent request.
            if (this.bitmapLoader != null) {
                this.bitmapLoader.cancel();
                this.bitmapLoader = null;
            }
            FilterLoadCallback rl = new FilterLoadCallback(this);
            FilterReadyCallback ql = new FilterReadyCallback(this, 0);

            BitmapLoader asyncTaskBitmap = new BitmapLoader();
            asyncTaskBitmap.loadListener = rl;
            asyncTaskBitmap.readyListener = ql;
            asyncTaskBitmap.failListener = null;
            this.bitmapLoader = asyncTaskBitmap;
            asyncTaskBitmap.execute();
        } catch (Throwable th) {
            th.printStackTrace();
            String formatEditorError = AppUtils.formatEditorError("loadBackgroundCustomFilter()", "BackgroundCustomFilter is not Loaded");
            if (FirebaseCrashlytics.getInstance() != null) {
                FirebaseCrashlytics.getInstance().recordException(new Exception(formatEditorError));
            }
        }
    }


    @Override
    public final void onSizeChanged(float f) {
        if (isPagerReady()) {
            ((StickerEditor) getCurrentFragment()).onSizeChanged(f);
        }
    }


    @Override
    public final void onShadowCleared() {
        // Clearing the shadow also turns off the open animation for later panel openings.
        this.animateOnOpen = false;
    }


    @Override
    public final void onReset() {
        if (isPagerReady()) {
            ((StickerEditor) getCurrentFragment()).onReset();
        }
    }


    public final void updateCopyButton(boolean z, boolean z2) {
        ImageView imageView = this.copyIcon;
        if (imageView != null) {
            // Passing true always marks the editor as changed and enables copying. Passing false
            // disables copying and takes the change flag from z2. When copyIcon is unbound,
            // hasChanges is left untouched.
            if (z) {
                this.hasChanges = true;
                imageView.setImageResource(R.drawable.ic_editor_copy_select);
                this.copyIcon.setEnabled(true);
                return;
            }

            this.hasChanges = z2;
            imageView.setImageResource(R.drawable.ic_editor_copy);
            this.copyIcon.setEnabled(false);
        }
    }


    @Override
    public final void onCancel() {
        if (isPagerReady()) {
            ((StickerEditor) getCurrentFragment()).onCancel();
        }
    }


    @Override
    public final void onTextStyleChanged(boolean z, String str, int i, String str2, Typeface typeface) {
        if (isPagerReady()) {
            ((StickerEditor) getCurrentFragment()).onTextStyleChanged(z, str, i, str2, typeface);
        }
    }


    /**
     * Back handling follows a fixed order, and each step consumes the press. The order is the open
     * toolbar, then the side panel, then the active tool frame or unsaved tool changes, and only
     * then a leave confirmation.
     */
    public final void onBackPressed() {
        if (isPagerReady()) {
            ((StickerEditor) getCurrentFragment()).hideToolbarIfVisible();
        }
        RelativeLayout relativeLayout2 = this.dymcToolbarLayout;
        if (relativeLayout2 != null && relativeLayout2.getVisibility() == View.VISIBLE) {
            ShapeableImageView shapeableImageView = this.dymcBackImageView;
            if (shapeableImageView != null) {
                // The visible toolbar is closed through its own back image's click handler, so the
                // same cleanup runs as for a tap.
                shapeableImageView.performClick();
                return;
            }
        }
        if (this.isPanelShown) {
            resetState();
            hidePanel();
            scheduleVisibilityToggle();
            return;
        } else if ((this.contentFrame != null && this.contentFrame.getVisibility() == View.VISIBLE) || this.hasChanges) {
            FontListFragment.selectedFontPath = "";
            FontSelectFragment.selectedFontPath = "";
            onDone();
            closeToolPanels();
            resetState();
            disableCopyButton();
            if (isPagerReady()) {
                ((StickerEditor) getCurrentFragment()).clearTemporary();
                return;
            }
            return;
        }
        // Designs opened from the user's saved list ask to stop editing. Other cards get the draft
        // dialog instead.
        if (this.isFromMyDesign) {
            try {
                AlertDialogFragment newDialog = AlertDialogFragment.newDialogWithButtons(getString(R.string.dialog_confirm), getString(R.string.stop_editing_dialog), getString(R.string.yes), getString(R.string.no));
                newDialog.listener = new StopEditingListener(this);

                // The dialog is only shown while the activity is usable and this fragment is still
                // attached. Otherwise the back press is silently ignored.
                if (!AppUtils.isContextValid(this.activity) || !isAdded()) {
                    return;
                }
                Dialog onCreateDialog = newDialog.onCreateDialog(this.activity);
                if (onCreateDialog != null) {
                    onCreateDialog.show();
                    return;
                }
                return;
            } catch (Throwable th) {
                th.printStackTrace();
                return;
            }
        }
        try {
            AlertDialogFragment newDialog2 = AlertDialogFragment.newDraftDialog();
            newDialog2.listener = new DiscardListener(this, 2);

            if (!AppUtils.isContextValid(this.activity) || !isAdded()) {
                return;
            }
            Dialog onCreateDialog2 = newDialog2.onCreateDialog(this.activity);
            if (onCreateDialog2 != null) {
                onCreateDialog2.show();
            }
        } catch (Throwable th2) {
            th2.printStackTrace();
        }
    }


    public final void onSaveRequested() {
        boolean z = false;
        PageAdapter pageAdapter2 = this.pageAdapter;
        if (pageAdapter2 != null && pageAdapter2.fragments != null && !pageAdapter2.fragments.isEmpty()) {
            // The loop stops at the first page whose editor still reports pending edits. Pages
            // that are not StickerEditor instances, or are null, never count.
            Iterator iterator = pageAdapter2.fragments.iterator();
            while (iterator.hasNext()) {
                Fragment next = (Fragment) iterator.next();
                if (next != null && (next instanceof StickerEditor) && ((StickerEditor) next).hasPendingEdits()) {
                    z = true;
                    break;
                }
            }
        }
        // isAdFree is read again in the over-limit branch, so a purchase completed in the meantime
        // is taken into account.
        boolean isUserPremium = AppStateManager.getPendingList().isAdFree();
        ArrayList listImages = this.pageList;
        // The watermark prompt appears only for non-ad-free users whose pages have no pending
        // edits and whose page count is within MAX_PAGES.
        if (!isUserPremium && !z && listImages != null && listImages.size() <= ApiConstants.MAX_PAGES) {
            AlertDialogFragment newDialog2 = AlertDialogFragment.newDialogWithButtons("", "Would you like to remove watermark?", "Yes", "No");
            newDialog2.listener = new CallbackDispatcher(this, 16);

            // The watermark dialog is built against host rather than activity and is skipped when
            // host is not a valid context.
            if (!AppUtils.isContextValid(this.baseActivity)) {
                return;
            }
            Dialog onCreateDialog2 = newDialog2.onCreateDialog(this.baseActivity);
            if (onCreateDialog2 != null) {
                onCreateDialog2.show();
                return;
            }
            return;
        } else if (listImages != null && listImages.size() <= ApiConstants.MAX_PAGES) {
            showExportSheet();
            return;
        } else if (!AppStateManager.getPendingList().isAdFree()) {
            showMultiPageDialog();
            return;
        } else {
            showExportSheet();
            return;
        }
    }


    @Override
    public final void onItemAdded(int i, GradientColor gradientColor, String str, int i2) {
        if (isPagerReady()) {
            ((StickerEditor) getCurrentFragment()).onItemAdded(i, gradientColor, str, i2);
        }
    }


    @Override
    public final void onClearAll() {
        if (isPagerReady()) {
            ((StickerEditor) getCurrentFragment()).onClearAll();
        }
    }


    @Override
    public final void onPairSelected(Pair pair, int i) {
        if (getCurrentFragment() != null) {
            ((StickerEditor) getCurrentFragment()).onPairSelected(pair, i);
        }
    }


    public final void requestStoragePermission() {
        boolean isContextValid = AppUtils.isContextValid(this.activity);
        if (isContextValid) {
            ArrayList<String> arrayList = new ArrayList<>();

            arrayList.add("android.permission.READ_EXTERNAL_STORAGE");
            // Write access is requested only below API 29 (Android 10), where scoped storage does
            // not apply. Read access is always requested.
            if (Build.VERSION.SDK_INT < 29) {
                arrayList.add("android.permission.WRITE_EXTERNAL_STORAGE");
            }

            // onSameThread delivers the permission results on the thread that called check().
            Dexter.withContext(this.activity).withPermissions(arrayList).withListener(new PermissionResultListener2(this, 5)).withErrorListener(new RetryBinding(17)).onSameThread().check();
        }
    }


    @Override
    public final void onFinish() {
        if (getCurrentFragment() != null) {
            ((StickerEditor) getCurrentFragment()).onFinish();
        }
    }


    // A page saved itself before the editor closes: the host's own progress goes away.
    public final void onSaveComplete() {
        hideProgressBar();
    }


    @Override
    public final void onOpacityChanged(int i) {
        if (getCurrentFragment() != null) {
            ((StickerEditor) getCurrentFragment()).onOpacityChanged(i);
        }
    }


    @Override
    public final void onAngleChanged(int i) {
        if (isPagerReady()) {
            ((StickerEditor) getCurrentFragment()).onAngleChanged(i);
        }
    }


    /**
     * Each call saves one page's JSON and advances pageCursor. Once the cursor passes the last
     * page, the collected imageList is stored and the activity finishes. If imageList is empty at
     * that point, nothing is stored and the cursor stays past the end.
     */
    public final void advanceExport() {
        boolean alive;
        if (this.pageAdapter != null) {
            this.pageAdapter.fragments.size();
            if (this.pageAdapter.fragments.size() > 0) {
                if (this.pageCursor < this.pageAdapter.fragments.size()) {
                    StickerEditor page = (StickerEditor) this.pageAdapter.getFragment(this.pageCursor);
                    this.pageCursor = this.pageCursor + 1;
                    page.savePageJson();
                } else {

                    this.imageList.size();

                    if (this.imageList.size() > 0) {
                        CardItem designList = new CardItem();
                        designList.setJsonListObjArrayList(imageList);
                        designList.setExportType(this.exportType);
                        designList.setIsOffline(1);
                        designList.setShowLastEditDialog(false);
                        if (this.databaseHelper != null && this.cardStore != null) {
                            // If a stored id no longer has a row, a new row is inserted and its id
                            // replaces reEditId. This keeps later updates pointing at an existing
                            // record.
                            if (this.reEditId != -1) {
                                if (this.databaseHelper.recordExists(BusinessCardContentProvider.CONTENT_URI, "id", (long) reEditId)) {

                                    this.cardStore.updateCardJson(this.reEditId, getGson().toJson(designList));

                                } else {

                                    this.reEditId = Integer.valueOf(this.cardStore.insertCardJson(getGson().toJson(designList)));

                                }

                            } else {
                                this.reEditId = Integer.valueOf(this.cardStore.insertCardJson(getGson().toJson(designList)));
                            }
                        }

                        hideProgressBar();


                        // The cursor is reset only when the activity can still be finished.
                        // Otherwise it stays past the end.
                        alive = AppUtils.isContextValid(this.activity);
                        if (alive && isAdded()) {
                            this.pageCursor = 0;
                            this.activity.finish();
                        }

                    }

                    return;
                }

            } else {
                hideProgressBar();
            }
        } else {
            hideProgressBar();
        }
    }


    // Renders the pages one by one; after the last page the design is saved and shared.
    public final void advancePage() {
        if (pageAdapter != null) {
            pageAdapter.fragments.size();
            if (pageAdapter.fragments.size() > 0) {
                if (this.exportIndex < this.pageAdapter.fragments.size()) {
                    final StickerEditor page = (StickerEditor) this.pageAdapter.getFragment(this.exportIndex);

                    this.exportIndex = this.exportIndex + 1;
                    // Each call prepares one page and advances exportIndex. If the overlay or
                    // either container is null, the index still advances but no export task is
                    // posted for that page.
                    page.exportScale = this.dimensionMode;

                    page.exportFormat = this.exportFormat;
                    if (page.overlayImage != null && page.editorContainer != null && page.canvasContainer != null) {
                        page.overlayImage.setVisibility(View.GONE);

                        if (page.guideView != null) {
                            page.guideView.setVisibility(View.GONE);
                        }

                        page.prepareImageExport();
                        page.hideEditControls();

                        if (AppStateManager.getPendingList().isAdFree()) {
                            page.watermarkHidden = true;

                            if (page.watermarkLayout != null) {
                                page.watermarkLayout.setVisibility(View.INVISIBLE);
                            }
                        } else if (page.watermarkLayout != null) {
                            page.watermarkLayout.setVisibility(View.VISIBLE);
                        }
                        if (page.guideView != null) {
                            page.guideView.setVisibility(View.GONE);
                        }

                        page.touchEnabled = false;

                        if (page.watermarkLayout != null) {
                            // Posting to watermarkLayout runs the export after the visibility
                            // changes above have been applied to the view.
                            page.watermarkLayout.post(new StickerEditorTask(page, 9));
                        }
                    }

                } else {

                    this.imageList.size();

                    if (this.imageList.size() > 0) {
                        CardItem designList = new CardItem();
                        designList.setJsonListObjArrayList(imageList);
                        // This is set before any insert, so a first save stores -1 here and the
                        // new id exists only in reEditId.
                        designList.setReEdit_Id(this.reEditId);
                        designList.setExportType(this.exportType);
                        designList.setIsOffline(1);
                        designList.setShowLastEditDialog(false);

                        if (this.databaseHelper != null && this.cardStore != null) {
                            if (this.reEditId != -1) {
                                if (this.databaseHelper.recordExists(BusinessCardContentProvider.CONTENT_URI, "id", (long) reEditId)) {

                                    this.cardStore.updateCardJson(this.reEditId, getGson().toJson(designList));

                                } else {

                                    this.reEditId = Integer.parseInt(this.cardStore.insertCardJson(getGson().toJson(designList)));

                                }

                            } else {
                                this.reEditId = Integer.parseInt(this.cardStore.insertCardJson(getGson().toJson(designList)));
                            }
                        }

                        designList.toString();

                        getGson().toJson(designList);

                        DesignItem firstItem = imageList.get(0);

                        Objects.toString(firstItem);

                        if (null != firstItem) {

                            if (this.isEventLoggingEnabled()) {
                                switch (this.exportFormat) {
                                    case 1:
                                        // Event sizes are the item size times dimensionMode, e.g.
                                        // 1050 x 600 at mode 2 logs 2100 x 1200. PDF (format 3)
                                        // logs no event.
                                        shareSaveEvent("jpg", (firstItem.getWidth() * this.dimensionMode), (firstItem.getHeight() * this.dimensionMode));
                                        break;

                                    case 2:
                                        shareSaveEvent("png", (firstItem.getWidth() * this.dimensionMode), (firstItem.getHeight() * this.dimensionMode));
                                        break;
                                }

                            }

                            String path = firstItem.getSampleImg();

                            // When autoContinue is false, the method returns here with
                            // exportInProgress still true and exportIndex left at the page count.
                            this.exportInProgress = true;

                            hideProgressBar();
                            if (!this.autoContinue || !this.exportInProgress) {
                                return;
                            }

                            this.exportInProgress = false;
                            this.exportIndex = 0;

                            // exportIndex is already back at 0, so an empty sample path ends the
                            // export with only the retry toast.
                            if (path == null || path.length() == 0) {
                                showRetryToast();
                                return;
                            }

                            try {
                                hideProgressBar();

                                if (!AppUtils.isContextValid(this.activity)) {
                                    return;
                                }
                                String fileWxh = "";
                                String ft = "";
                                String fileWxhM = "";

                                // Size and type come from pageList while the path comes from
                                // imageList. If pageList is empty, the share screen gets empty
                                // size and type strings.
                                if (pageList != null && !pageList.isEmpty()) {
                                    DesignItem firstSlide = pageList.get(0);
                                    if (null != firstSlide) {
                                        if (this.exportFormat != 3) {
                                            // The cast binds to the width alone, so any fraction
                                            // is dropped before scaling, e.g. 350.7 at mode 3
                                            // gives 1050. The display form is "W X H", while
                                            // fileWxhM uses "W*H" from the minimum size.
                                            fileWxh = ((int) firstSlide.getWidth() * this.dimensionMode) + " X " + ((int) firstSlide.getHeight() * this.dimensionMode);

                                            fileWxhM = (minWidth * this.dimensionMode) + "*" + (minHeight * this.dimensionMode);

                                            if (exportFormat == 2) {
                                                ft = "PNG";
                                            } else if (exportFormat == 1) {
                                                ft = "JPEG";
                                            }
                                        } else {

                                            // PDF sizes scale by pdfScale instead of
                                            // dimensionMode.
                                            fileWxh = ((int) firstSlide.getWidth() * this.pdfScale) + " X " + ((int) firstSlide.getHeight() * this.pdfScale);
                                            fileWxhM = (minWidth * this.pdfScale) + "*" + (minHeight * this.pdfScale);


                                            ft = "PDF";
                                        }
                                    }
                                }

                                Intent shareIntent = new Intent(this.activity, ShareImgActivity.class);
                                shareIntent.putExtra("re_edit_id", this.reEditId);
                                shareIntent.putExtra("img_path", path);
                                shareIntent.putExtra("file_width_height", fileWxh);
                                shareIntent.putExtra("file_size", FileUtils.getFile(path).length());
                                shareIntent.putExtra("file_type", ft);

                                // The share screen receives the file path, not the bitmap. The
                                // current page's export bitmap can therefore be recycled right
                                // after launch.
                                startActivityForResult(shareIntent, 111);
                                if (this.isPagerReady()) {
                                    StickerEditor currentFragment = (StickerEditor) getCurrentFragment();
                                    if (currentFragment.exportBitmap != null) {
                                        currentFragment.exportBitmap.recycle();
                                        currentFragment.exportBitmap = null;
                                    }

                                }

                                // pageList is indexed by the pager position, so it must stay
                                // aligned with the pager's pages. Failures here are only logged,
                                // because sharing has already started.
                                try {
                                    if (pageList != null && !pageList.isEmpty()) {
                                        if (this.designPager != null) {
                                            if (pageList.get(this.designPager.getCurrentItem()) != null) {
                                                if (pageList.get(this.designPager.getCurrentItem()).getInfographicJson() != null && !pageList.get(this.designPager.getCurrentItem()).getInfographicJson().isEmpty()) {
                                                    this.saveDesign(fileWxhM);
                                                }
                                            }
                                        }
                                    }

                                } catch (Throwable e2) {
                                    e2.printStackTrace();
                                }
                            } catch (Throwable th) {
                                showRetryToast();
                                th.printStackTrace();
                            }
                        }
                    } else {
                        return;
                    }
                    return;
                }
            } else {
                hideProgressBar();
            }
        }
    }


    /**
     * Posts one page per call without hiding edit controls or the watermark. pageNumber is
     * 1-based, since it is read after the increment. After the last page the document is handed to
     * the first page's fragment to finish.
     */
    public final void renderPdfPageFast(final PdfDocument document) {
        if (document != null) {
            if (this.pageAdapter != null && this.pageAdapter.fragments.size() > 0) {
                if (this.exportIndex < this.pageAdapter.fragments.size()) {
                    StickerEditor page = (StickerEditor) this.pageAdapter.getFragment(this.exportIndex);
                    this.exportIndex = this.exportIndex + 1;
                    int pageNumber = this.exportIndex;
                    if (page.overlayImage != null && page.editorContainer != null && page.canvasContainer != null && pageNumber > 0) {
                        page.overlayImage.setVisibility(View.GONE);
                        // new Handler() binds to the calling thread's Looper, so this must be
                        // called on a thread that has one.
                        new Handler().post(new PdfPageTask(page, document, pageNumber, 0));
                    }
                } else {
                    StickerEditor page = (StickerEditor) this.pageAdapter.getFragment(0);
                    page.finishPdf(document);
                }
            } else {
                hideProgressBar();
            }
        } else {
            hideProgressBar();
        }
    }


    /**
     * Same page stepping as renderPdfPageFast, but each page is first prepared like an image
     * export. The watermark is hidden when ad-free and shown otherwise.
     */
    public final void renderPdfPage(final PdfDocument document) {
        if (document != null) {
            if (this.pageAdapter != null && this.pageAdapter.fragments.size() > 0) {
                if (this.exportIndex < this.pageAdapter.fragments.size()) {
                    StickerEditor page = (StickerEditor) this.pageAdapter.getFragment(this.exportIndex);
                    this.exportIndex = this.exportIndex + 1;
                    int pageNumber = this.exportIndex;
                    // Both branches prepare the page identically. They differ only in the mode
                    // passed to PdfPageTask: 1 above API 27, 2 otherwise.
                    if (Build.VERSION.SDK_INT > 27) {
                        if (page.overlayImage != null && page.editorContainer != null && page.canvasContainer != null && pageNumber > 0) {
                            page.overlayImage.setVisibility(View.GONE);
                            page.preparePdfExport();
                            page.hideEditControls();

                            if (AppStateManager.getPendingList().isAdFree()) {
                                if (page.watermarkLayout != null) {
                                    page.watermarkLayout.setVisibility(View.INVISIBLE);
                                }
                                if (page.guideView != null) {
                                    page.guideView.setVisibility(View.GONE);
                                }
                            } else {
                                if (page.watermarkLayout != null) {
                                    page.watermarkLayout.setVisibility(View.VISIBLE);
                                }
                                if (page.guideView != null) {
                                    page.guideView.setVisibility(View.GONE);
                                }
                            }
                            page.touchEnabled = false;
                            if (page.watermarkLayout != null) {
                                // Without a watermarkLayout no task is posted, so that page
                                // produces no PDF output from this call.
                                page.watermarkLayout.post(new PdfPageTask(page, document, pageNumber, 1));
                            }
                        }
                    } else if (page.overlayImage != null && page.editorContainer != null && page.canvasContainer != null && pageNumber > 0) {
                        page.overlayImage.setVisibility(View.GONE);
                        page.preparePdfExport();
                        page.hideEditControls();
                        if (AppStateManager.getPendingList().isAdFree()) {
                            if (page.watermarkLayout != null) {
                                page.watermarkLayout.setVisibility(View.INVISIBLE);
                            }

                            if (page.guideView != null) {
                                page.guideView.setVisibility(View.GONE);
                            }
                        } else {
                            if (page.watermarkLayout != null) {
                                page.watermarkLayout.setVisibility(View.VISIBLE);
                            }
                            if (page.guideView != null) {
                                page.guideView.setVisibility(View.GONE);
                            }
                        }

                        page.touchEnabled = false;
                        if (page.watermarkLayout != null) {
                            page.watermarkLayout.post(new PdfPageTask(page, document, pageNumber, 2));
                        }

                    }
                } else {
                    // The finished document is closed out through page 0, whichever page was
                    // exported last.
                    StickerEditor page = (StickerEditor) this.pageAdapter.getFragment(0);
                    page.finishPdf(document);
                }
            } else {
                hideProgressBar();
            }
        } else {
            hideProgressBar();
        }
    }


    @Override
    public final void onRotationChanged(float f) {
        // Callbacks arriving while the pager is not ready are dropped, not queued.
        if (this.isPagerReady()) {
            StickerEditor currentFragment = (StickerEditor) this.getCurrentFragment();
            currentFragment.onRotationChanged(f);
        }
    }

    @Override
    public final void onFlip(int axis) {
        if (this.isPagerReady()) {
            ((StickerEditor) this.getCurrentFragment()).onFlip(axis);
        }
    }


    @Override
    public final void onDone() {
        if (this.isPagerReady()) {
            StickerEditor currentFragment = (StickerEditor) this.getCurrentFragment();
            currentFragment.showRetryToast();
        }

        // The tip card is hidden even when no page received the callback.
        this.hideTipCard();
    }


    @Override
    public final void onColorChanged(int i) {
        if (this.isPagerReady()) {
            StickerEditor currentFragment = (StickerEditor) this.getCurrentFragment();
            currentFragment.onColorChanged(i);
        }
    }


    @Override
    public final void onNamedValue(int iId, String value) {
        if (this.isPagerReady()) {
            StickerEditor currentFragment = (StickerEditor) this.getCurrentFragment();
            currentFragment.onNamedValue(iId, value);
        }
    }


    @Override
    public final void onBlurChanged(int i) {
        if (this.isPagerReady()) {
            StickerEditor currentFragment = (StickerEditor) this.getCurrentFragment();
            currentFragment.onBlurChanged(i);
        }
    }


    @Override
    public final void onPositionChanged(int i) {
        if (this.isPagerReady()) {
            StickerEditor currentFragment = (StickerEditor) this.getCurrentFragment();
            currentFragment.onPositionChanged(i);
        }
    }


    @Override
    public final void onWidthChanged(int i) {
        if (this.isPagerReady()) {
            StickerEditor currentFragment = (StickerEditor) this.getCurrentFragment();
            currentFragment.onWidthChanged(i);
        }
    }


    @Override
    public final void onToggle(boolean z) {
        if (this.isPagerReady()) {
            StickerEditor currentFragment = (StickerEditor) this.getCurrentFragment();
            currentFragment.onToggle(z);
        }
    }


    @Override
    public final void onTabSelected(int i) {
        if (this.isPagerReady()) {
            StickerEditor currentFragment = (StickerEditor) this.getCurrentFragment();
            currentFragment.onTabSelected(i);
        }
    }


    @Override
    public final void onShow() {
        if (this.isPagerReady()) {
            StickerEditor currentFragment = (StickerEditor) this.getCurrentFragment();
            currentFragment.onShow();
        }
    }


    @Override
    public final void onFontPairChanged(Pair fontPair, int fontId, String fontPath, Typeface typeface, boolean isPremium) {
        // Unlike the other callbacks, this checks only that a current fragment exists, not
        // isPagerReady.
        if (this.getCurrentFragment() != null) {
            StickerEditor currentFragment = (StickerEditor) this.getCurrentFragment();
            currentFragment.onFontPairChanged(fontPair, fontId, fontPath, typeface, isPremium);
        }
    }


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

                            appSettings.loadImageNoResize(backIcon, input, new ImageLoadListener(9));
                        }

                    }
                    return;

                case 2: {
                    // An empty code leaves the current background unchanged; a code that
                    // Color.parseColor cannot read throws, and the outer catch passes that to
                    // rethrow$.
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
                        TextStyleDefaults.gradientBrush = gradient;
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
                                appSettings.loadUrlWithTransform(input, new ImageCallback(this, 12), new ErrorListener(2), Priority.IMMEDIATE);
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
                                this.gpuImageFilter = new GPUImage(activity);
                            }


                            // A recycled bitmap cannot be drawn or filtered, so it is treated the
                            // same as no bitmap.
                            if (this.gpuImageFilter != null && this.sourceBitmap != null && !this.sourceBitmap.isRecycled()) {
                                // TextStyleDefaults.lineSpacing acts as a pre-blur amount here: 50 gives
                                // a box blur size of 0.5. The blurred copy becomes the input to
                                // the named filter.
                                if (TextStyleDefaults.lineSpacing > 0 && this.boxBlurFilter != null) {
                                    this.boxBlurFilter.setBlurSize(TextStyleDefaults.lineSpacing * 0.01f);
                                    this.gpuImageFilter.setFilter(boxBlurFilter);
                                    filteredBitmap = this.gpuImageFilter.getBitmapWithFilterApplied(sourceBitmap);
                                } else {
                                    // Aliases the source with no copy, so recycling one also
                                    // recycles the other.
                                    this.filteredBitmap = this.sourceBitmap;
                                }

                                // TextStyleDefaults.textColorName holds the name of the GPU filter to
                                // apply. Each case below maps TextStyleDefaults.opacity onto that
                                // filter's parameter and stores the result in currentIntensity.
                                if (TextStyleDefaults.textColorName != null && !TextStyleDefaults.textColorName.isEmpty()) {

                                    int progress = (int) TextStyleDefaults.opacity;


                                    if (this.gpuImageFilter == null && AppUtils.isContextValid(activity)) {
                                        this.gpuImageFilter = new GPUImage(activity);
                                    }

                                    if (this.gpuImageFilter != null) {

                                        // Reset before the switch; when no case matches the name,
                                        // the effect stays null.
                                        this.gpuImageFilter.setFilter(null);

                                        if (TextStyleDefaults.textColorName != null && !TextStyleDefaults.textColorName.isEmpty()) {

                                            // Map the slider progress onto the selected filter's parameter
                                            switch (TextStyleDefaults.textColorName) {
                                                case "SobelThreshold": {
                                                    // For example, progress 50 gives a threshold of 0.5.
                                                    float value = progress * 0.01f;
                                                    currentIntensity = value;
                                                    if (this.sobelThresholdFilter != null) {
                                                        // Most cases write both the Java field and the
                                                        // shader uniform, so the stored value and the value
                                                        // the shader draws with stay the same.
                                                        this.sobelThresholdFilter.setThreshold(value);
                                                        this.gpuImageFilter.setFilter(this.sobelThresholdFilter);
                                                    }
                                                    break;
                                                }
                                                case "LookUp": {
                                                    // Centred on 0 at progress 50: 50 * 0.03 - 1.5 = 0,
                                                    // so 0 gives -1.5 and 100 gives 1.5.
                                                    float value = progress * 0.03f - 1.5f;
                                                    currentIntensity = value;
                                                    if (this.lookupFilter != null) {
                                                        this.lookupFilter.setIntensity(value);
                                                        this.gpuImageFilter.setFilter(this.lookupFilter);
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
                                                        this.crosshatchFilter.setLineWidth(currentIntensity);
                                                        this.gpuImageFilter.setFilter(this.crosshatchFilter);
                                                    }
                                                    break;
                                                }
                                                case "ThresholdEdge": {
                                                    float value = currentIntensity = progress * 0.01f;
                                                    if (this.thresholdEdgeFilter != null) {
                                                        this.thresholdEdgeFilter.setLineSize(value);
                                                        this.gpuImageFilter.setFilter(this.thresholdEdgeFilter);
                                                    }
                                                    break;
                                                }
                                                case "Exposure": {
                                                    // Centred on 0 at progress 50, from -5 at 0 to 5 at
                                                    // 100.
                                                    float value = currentIntensity = progress * 0.1f - 5.0f;
                                                    if (this.exposureFilter != null) {
                                                        this.exposureFilter.setExposure(value);
                                                        this.gpuImageFilter.setFilter(this.exposureFilter);
                                                    }
                                                    break;
                                                }
                                                case "Brightness": {
                                                    float value = currentIntensity = progress * 0.01f;
                                                    if (this.brightnessFilter != null) {
                                                        this.brightnessFilter.setBrightness(value);
                                                        this.gpuImageFilter.setFilter(this.brightnessFilter);
                                                    }
                                                    break;
                                                }
                                                case "RGBDilation": {
                                                    // A new filter is built on each call instead of a
                                                    // kept field. The int cast truncates the radius:
                                                    // progress 50 gives 2.5, so the radius is 2, and
                                                    // progress 0 gives 1.
                                                    float value = currentIntensity = progress * 0.03f + 1.0f;
                                                    GPUImageRGBDilationFilter dilationFilter = new GPUImageRGBDilationFilter((int) value);
                                                    this.gpuImageFilter.setFilter(dilationFilter);
                                                    break;
                                                }
                                                case "Luminance": {
                                                    float value = progress * 0.01f;
                                                    currentIntensity = value;
                                                    if (this.luminanceFilter != null) {
                                                        this.luminanceFilter.setThreshold(value);
                                                        this.gpuImageFilter.setFilter(this.luminanceFilter);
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
                                                        this.gpuImageFilter.setFilter(this.whiteBalanceFilter);
                                                    }
                                                    break;
                                                }
                                                case "SphereRefraction": {
                                                    currentIntensity = progress * 0.01f;
                                                    if (this.sphereRefractionFilter != null) {
                                                        // The first parameter is fixed at 0.3; only the
                                                        // second follows the slider.
                                                        this.sphereRefractionFilter.setRadius(0.3f);
                                                        this.sphereRefractionFilter.setRefractiveIndex(currentIntensity);
                                                        this.gpuImageFilter.setFilter(this.sphereRefractionFilter);
                                                    }
                                                    break;
                                                }
                                                case "GaussianBlur": {
                                                    // Unlike most cases, the value here goes through
                                                    // runOnDraw with a FilterUpdateTask instead of
                                                    // setFloatUniform.
                                                    float value = currentIntensity = progress * 0.07f;
                                                    if (this.gaussianBlurFilter != null) {
                                                        this.gaussianBlurFilter.setBlurSize(value);
                                                        this.gpuImageFilter.setFilter(this.gaussianBlurFilter);
                                                    }
                                                    break;
                                                }
                                                case "Contrast": {
                                                    float value = currentIntensity = progress * 0.04f;
                                                    if (this.contrastFilter != null) {
                                                        this.contrastFilter.setContrast(value);
                                                        this.gpuImageFilter.setFilter(this.contrastFilter);
                                                    }
                                                    break;
                                                }
                                                case "SepiaTone": {
                                                    float value = progress * 0.05f;
                                                    currentIntensity = value;
                                                    if (this.sepiaFilter != null) {
                                                        this.sepiaFilter.setIntensity(value);
                                                        this.gpuImageFilter.setFilter(this.sepiaFilter);
                                                    }
                                                    break;
                                                }
                                                case "Posterise": {
                                                    // Progress 50 gives 128.5, which is stored as 128
                                                    // levels; progress 0 gives 1.
                                                    float value = currentIntensity = progress * 2.55f + 1.0f;
                                                    if (this.posterizeFilter != null) {
                                                        this.posterizeFilter.setColorLevels((int) value);
                                                        this.gpuImageFilter.setFilter(this.posterizeFilter);
                                                    }
                                                    break;
                                                }
                                                case "Hue": {
                                                    // 0.9 per step, so progress 100 gives 90.
                                                    float value = currentIntensity = progress * 0.9f;
                                                    if (this.hueFilter != null) {
                                                        this.hueFilter.setHue(value);
                                                        this.gpuImageFilter.setFilter(this.hueFilter);
                                                    }
                                                    break;
                                                }
                                                case "RGB": {
                                                    // All three channels come from one value: progress
                                                    // 50 gives 3, so the first channel is 3, the second
                                                    // is 3 / 2.5 = 1.2 and the third is 3 / 1.8 ≈ 1.67.
                                                    float value = currentIntensity = progress * 0.04f + 1.0f;
                                                    if (this.rgbFilter != null) {
                                                        this.rgbFilter.setGreen(value / 2.5f);
                                                        this.rgbFilter.setRed(currentIntensity);
                                                        this.rgbFilter.setBlue(currentIntensity / 1.8f);
                                                        this.gpuImageFilter.setFilter(this.rgbFilter);
                                                    }
                                                    break;
                                                }
                                                case "Haze": {
                                                    // Centred on 0 at progress 50, from -3 to 3; the
                                                    // second parameter stays fixed at 0.1.
                                                    float value = progress * 0.06f - 3.0f;
                                                    currentIntensity = value;
                                                    if (this.hazeFilter != null) {
                                                        this.hazeFilter.setDistance(value);
                                                        this.hazeFilter.setSlope(0.1f);
                                                        this.gpuImageFilter.setFilter(this.hazeFilter);
                                                    }
                                                    break;
                                                }
                                                case "Toon": {
                                                    float value = progress * 0.01f;
                                                    currentIntensity = value;
                                                    if (this.toonFilter != null) {
                                                        this.toonFilter.setThreshold(value);
                                                        this.gpuImageFilter.setFilter(this.toonFilter);
                                                    }
                                                    break;
                                                }
                                                case "Gamma": {
                                                    float value = progress * 0.03f;
                                                    currentIntensity = value;
                                                    if (this.gammaFilter != null) {
                                                        this.gammaFilter.setGamma(value);
                                                        this.gpuImageFilter.setFilter(this.gammaFilter);
                                                    }
                                                    break;
                                                }
                                                case "Swiri": {
                                                    float value = progress * 0.05f;
                                                    currentIntensity = value;
                                                    if (this.swirlFilter != null) {
                                                        this.swirlFilter.setAngle(value);
                                                        this.gpuImageFilter.setFilter(this.swirlFilter);
                                                    }
                                                    break;
                                                }
                                                case "Monochrome": {
                                                    float value = progress * 0.01f;
                                                    currentIntensity = value;
                                                    if (this.monochromeFilter != null) {
                                                        // The slider sets the first and last components; the
                                                        // middle two stay fixed.
                                                        this.monochromeFilter.setColor(new float[]{value, 0.45f, 0.3f, value});
                                                        // The uniform at firstParam is always set to 1.0
                                                        // here, whatever the slider value.
                                                        this.monochromeFilter.setIntensity(1.0f);
                                                        this.gpuImageFilter.setFilter(this.monochromeFilter);
                                                    }
                                                    break;
                                                }
                                                case "Dilation": {
                                                    // Same truncating radius as RGBDilation, with 0 as
                                                    // the second constructor argument instead of 1.
                                                    float value = currentIntensity = progress * 0.03f + 1.0f;
                                                    GPUImageDilationFilter dilationFilter = new GPUImageDilationFilter((int) value);
                                                    this.gpuImageFilter.setFilter(dilationFilter);
                                                    break;
                                                }
                                                case "SobelEdge": {
                                                    float value = currentIntensity = progress * 0.05f;
                                                    if (this.sobelEdgeFilter != null) {
                                                        this.sobelEdgeFilter.setLineSize(value);
                                                        this.gpuImageFilter.setFilter(this.sobelEdgeFilter);
                                                    }
                                                    break;
                                                }
                                                case "Opacity": {
                                                    float value = progress * 0.01f;
                                                    currentIntensity = value;
                                                    if (this.opacityFilter != null) {
                                                        this.opacityFilter.setOpacity(value);
                                                        this.gpuImageFilter.setFilter(this.opacityFilter);
                                                    }
                                                    break;
                                                }
                                                case "ToneCurve": {
                                                    // The curve points are fixed; only currentIntensity
                                                    // follows the slider.
                                                    currentIntensity = progress * 0.01f;
                                                    if (this.toneCurveFilter != null) {
                                                        this.toneCurveFilter.setRgbCompositeControlPoints(new PointF[]{new PointF(0.0f, 0.35f),
                                                                new PointF(0.4f, 0.6f), new PointF(0.65f, 0.1f)});
                                                        this.gpuImageFilter.setFilter(this.toneCurveFilter);
                                                    }
                                                    break;
                                                }
                                                case "ZoomBlur": {
                                                    float value = progress * 0.01f;
                                                    currentIntensity = value;
                                                    if (this.zoomBlurFilter != null) {
                                                        this.zoomBlurFilter.setBlurSize(value);
                                                        this.gpuImageFilter.setFilter(this.zoomBlurFilter);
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
                                                        this.falseColorFilter.setFirstColor(new float[]{value / 4.0f, 0.3f, third});
                                                        this.falseColorFilter.setSecondColor(new float[]{0.01f, third, third});
                                                        this.gpuImageFilter.setFilter(this.falseColorFilter);
                                                    }
                                                    break;
                                                }
                                                case "Vibrance": {
                                                    float value = currentIntensity = progress * 0.02f;
                                                    if (this.vibranceFilter != null) {
                                                        this.vibranceFilter.setVibrance(value);
                                                        this.gpuImageFilter.setFilter(this.vibranceFilter);
                                                    }
                                                    break;
                                                }
                                                case "Vignette": {
                                                    currentIntensity = progress * 0.01f;
                                                    if (this.vignetteFilter != null) {
                                                        // Start is always 0.3 above end: progress 20 gives
                                                        // start 0.5 and end 0.2.
                                                        this.vignetteFilter.setVignetteCenter(new PointF(0.5f, 0.5f));
                                                        this.vignetteFilter.setVignetteStart(currentIntensity + 0.3f);
                                                        this.vignetteFilter.setVignetteEnd(currentIntensity);
                                                        this.gpuImageFilter.setFilter(this.vignetteFilter);
                                                    }
                                                    break;
                                                }
                                                case "DissolveBlend": {
                                                    float value = progress * 0.01f;
                                                    currentIntensity = value;
                                                    if (this.dissolveBlendFilter != null) {
                                                        this.dissolveBlendFilter.setMix(value);
                                                        this.gpuImageFilter.setFilter(this.dissolveBlendFilter);
                                                    }
                                                    break;
                                                }
                                                case "Solarize": {
                                                    float value = progress * 0.01f;
                                                    currentIntensity = value;
                                                    if (this.solarizeFilter != null) {
                                                        this.solarizeFilter.setThreshold(value);
                                                        this.gpuImageFilter.setFilter(this.solarizeFilter);
                                                    }
                                                    break;
                                                }
                                                case "BoxBlur": {
                                                    float value = currentIntensity = progress * 0.03f;
                                                    if (this.boxBlurFilter != null) {
                                                        this.boxBlurFilter.setBlurSize(value);
                                                        this.gpuImageFilter.setFilter(this.boxBlurFilter);
                                                    }
                                                    break;
                                                }
                                                case "Kuwahara": {
                                                    float value = currentIntensity = progress * 0.03f;
                                                    if (this.kuwaharaFilter != null) {
                                                        // Progress below 34 truncates to a radius of 0,
                                                        // since 33 * 0.03 = 0.99.
                                                        // The int uniform goes through runOnDraw with an
                                                        // IntUniformTask, not setFloatUniform.
                                                        this.kuwaharaFilter.setRadius((int) value);
                                                        this.gpuImageFilter.setFilter(this.kuwaharaFilter);
                                                    }
                                                    break;
                                                }
                                                case "Emboss": {
                                                    float value = currentIntensity = progress * 0.04f;
                                                    if (this.embossFilter != null) {
                                                        this.embossFilter.setIntensity(value);
                                                        this.gpuImageFilter.setFilter(this.embossFilter);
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
                                                        this.colorBalanceFilter.setHighlights(new float[]{value / 2.0f, 0.3f,
                                                                value / 4.0f});
                                                        this.colorBalanceFilter.setMidtones(new float[]{0.1f, 0.3f, currentIntensity / 4.0f});
                                                        this.colorBalanceFilter.setPreserveLuminosity(true);
                                                        this.colorBalanceFilter.setShowdows(new float[]{0.0f, 0.1f, 0.2f});
                                                        this.gpuImageFilter.setFilter(this.colorBalanceFilter);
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
                                        this.resultBitmap = this.gpuImageFilter.getBitmapWithFilterApplied(this.filteredBitmap);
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
                                        if (TextStyleDefaults.defaultColorId == null || TextStyleDefaults.defaultColorId == -1) {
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
                                                    if (TextStyleDefaults.defaultColorId.equals(filterData.getId())) {
                                                        // TextStyleDefaults.blurRadius is passed to the custom
                                                        // filter as its strength.
                                                        filterResult = this.exportOptions.applyFilter(filterData, filteredBitmap2, TextStyleDefaults.blurRadius);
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

                            // TextStyleDefaults.fontName holds a colour string that tints the whole
                            // view; null or empty removes the tint. This step runs even when no
                            // bitmap was loaded.
                            if (TextStyleDefaults.fontName == null || TextStyleDefaults.fontName.isEmpty()) {
                                this.backIcon.clearColorFilter();
                            } else {
                                int baseColor = Color.parseColor(TextStyleDefaults.fontName);
                                // TextStyleDefaults.maxCharCount scales the colour's own alpha as a
                                // percentage. "#80FF0000" has alpha 128, so a value of 50 gives
                                // round(0.5 * 128) = 64.
                                int alpha = Math.round((TextStyleDefaults.maxCharCount * 0.01f) * ((float) Color.alpha(baseColor)));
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
            // Every Throwable, checked ones included, is handed to rethrow$, and its
            // result is thrown.
            throw rethrow$(undeclared);
        }
    }


    /**
     * Both lists are cleared on every call. The premium dialog's adapter is handed these same list
     * instances, not copies, so whatever they hold when the dialog binds is what it lists.
     */
    public final void showExportSheet() {
        ArrayList details = this.proFeatureDetails;
        if (details != null) {
            details.clear();
        }
        ArrayList items = this.proFeatureItems;
        if (items != null) {
            items.clear();
        }
        // Premium content on any page shows the upgrade dialog instead of the export sheet.
        boolean allow = false;
        PageAdapter pageAdapter = this.pageAdapter;
        ArrayList pages;
        // With a null or empty page list, allow stays false and the export sheet is shown instead.
        if (pageAdapter != null && (pages = pageAdapter.fragments) != null && !pages.isEmpty()) {
            for (Fragment fragment : (ArrayList<Fragment>) this.pageAdapter.fragments) {
                // Only StickerEditor pages count. The loop does not stop at the first match, but
                // the result is the same.
                if (fragment != null && (fragment instanceof StickerEditor) && ((StickerEditor) fragment).hasStickers()) {
                    allow = true;
                }
            }
        }
        if (allow) {
            // If this guard fails, nothing is shown and exportPending keeps its value.
            if (this.dialogController != null && AppUtils.isContextValid(this.activity) && isAdded()) {
                DispatchHelper controller = this.dialogController;
                // The dialog is built on the controller's own activity, which is checked
                // separately from this.activity.
                Activity hostActivity = (Activity) controller.extra;
                try {
                    if (AppUtils.isContextValid(hostActivity)) {
                        View dialogView = LayoutInflater.from(hostActivity)
                                .inflate(com.infographicmaker.R.layout.dialog_premium_feature_new, null);
                        RecyclerView listAllProItem = dialogView.findViewById(com.infographicmaker.R.id.listAllProItem);
                        CardView btnPremium = dialogView.findViewById(com.infographicmaker.R.id.btnPremium);
                        ImageView btnCloseDialog = dialogView.findViewById(com.infographicmaker.R.id.btnCloseDialog);
                        AlertDialog.Builder builder = new AlertDialog.Builder(hostActivity);
                        builder.setView(dialogView);
                        // Together with setCanceledOnTouchOutside(false) below, this means only
                        // the two buttons can close the dialog.
                        builder.setCancelable(false);
                        Dialog dialog = builder.create();
                        // The dialog is kept on the controller, which both click listeners below
                        // receive.
                        controller.owner = dialog;
                        if (dialog.getWindow() != null) {
                            ((AlertDialog) controller.owner).getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        }
                        ProFeatureAdapter adapter = new ProFeatureAdapter(0);
                        new ArrayList<>();
                        adapter.items = items;
                        adapter.details = details;
                        if (listAllProItem != null) {
                            listAllProItem.setAdapter(adapter);
                            // Orientation 0 is LinearLayoutManager.HORIZONTAL, so the pro items
                            // scroll sideways.
                            listAllProItem.setLayoutManager(new LinearLayoutManager(hostActivity, 0, false));
                        }
                        btnPremium.setOnClickListener(new PremiumDialogClickListener(controller, 0));
                        btnCloseDialog.setOnClickListener(new PremiumDialogClickListener(controller, 1));
                        if (AppUtils.isContextValid(hostActivity)) {
                            ((AlertDialog) controller.owner).show();
                        }
                        ((AlertDialog) controller.owner).setCanceledOnTouchOutside(false);
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                // This is cleared once the guard passes, even if building or showing the dialog
                // threw.
                exportPending = false;
            }
        } else if (AppUtils.isContextValid(this.activity)) {
            // Export sheet path. The views found here are kept in fields because
            // updateFormatSelection and setPreviewVisible update them later.
            View inflate = this.activity.getLayoutInflater().inflate(com.infographicmaker.R.layout.bottom_sheet_export_screen, null);
            cardThree = inflate.findViewById(com.infographicmaker.R.id.typeJpeg);
            cardFour = inflate.findViewById(com.infographicmaker.R.id.typePng);
            cardFive = inflate.findViewById(com.infographicmaker.R.id.typePdf);
            TextView txtPng = inflate.findViewById(com.infographicmaker.R.id.txtPng);
            TextView txtJpg = inflate.findViewById(com.infographicmaker.R.id.txtJpg);
            TextView txtPdf = inflate.findViewById(com.infographicmaker.R.id.txtPdf);
            cardTwo = inflate.findViewById(com.infographicmaker.R.id.lay_quality_pro_tag);
            cardOne = inflate.findViewById(com.infographicmaker.R.id.lay_format_pro_tag);
            footerText = inflate.findViewById(com.infographicmaker.R.id.tvTextType);
            TextView txtDimOriginal = inflate.findViewById(com.infographicmaker.R.id.typeDimOriginal);
            TextView txtDimHD = inflate.findViewById(com.infographicmaker.R.id.typeDimHD);
            this.titleText2 = inflate.findViewById(com.infographicmaker.R.id.dimension);
            TextView txtSave = inflate.findViewById(com.infographicmaker.R.id.txtSave);
            this.infoText = inflate.findViewById(com.infographicmaker.R.id.txtv_set_as_default);
            bottomCard = inflate.findViewById(com.infographicmaker.R.id.typeLowQualityNew);
            cardSix = inflate.findViewById(com.infographicmaker.R.id.typeHighQualityNew);
            this.optionsLayout = inflate.findViewById(com.infographicmaker.R.id.dimensionType);
            this.formatSwitch = inflate.findViewById(com.infographicmaker.R.id.setAsDefaultNew);
            if (orientation == ApiConstants.DEFAULT_ORIENTATION) {
                CardView layBtnSave = inflate.findViewById(com.infographicmaker.R.id.lay_btn_save);
            }
            LinearLayout btnSave = inflate.findViewById(com.infographicmaker.R.id.btnSave);
            ImageView btnClose = inflate.findViewById(com.infographicmaker.R.id.btnClose);
            TextView textView = this.infoText;
            if (textView != null) {
                textView.setOnClickListener(new ExportOptionClick(this, 1));
            }
            // With links, PDF (3) at size 2 is forced no matter what is saved. The switch is
            // checked only when the saved default is that same pair, format 3 and quality 2.
            if (hasLinks()) {
                this.exportFormat = 3;
                this.exportSize = 2;
                updateFormatSelection(3);
                if (((SharedPreferences) AppStateManager.getPendingList().host).getInt("selected_format", 2) == 3
                        && ((SharedPreferences) AppStateManager.getPendingList().host).getInt("selected_quality", 2) == 2) {
                    SwitchCompat switchCompat = this.formatSwitch;
                    if (switchCompat != null) {
                        switchCompat.setChecked(true);
                    }
                } else {
                    SwitchCompat switchCompat2 = this.formatSwitch;
                    if (switchCompat2 != null) {
                        switchCompat2.setChecked(false);
                    }
                }
            } else {
                // Missing preferences default to 2. exportSize is read from "selected_quality"
                // only when the saved format is 3. exportQuality always comes from
                // "selected_dimension".
                int savedFormat = ((SharedPreferences) AppStateManager.getPendingList().host).getInt("selected_format", 2);
                this.exportFormat = savedFormat;
                if (savedFormat == 3) {
                    this.exportSize = ((SharedPreferences) AppStateManager.getPendingList().host).getInt("selected_quality", 2);
                }
                this.exportQuality = ((SharedPreferences) AppStateManager.getPendingList().host).getInt("selected_dimension", 2);
                updateFormatSelection(this.exportFormat);
                SwitchCompat sw = this.formatSwitch;
                if (sw != null) {
                    // This runs after updateFormatSelection, so it overrides the switch state that
                    // call chose: when there are no links, the switch always ends up checked,
                    // because every value here was just read from the saved defaults.
                    sw.setChecked(true);
                }
            }
            // The sheet's builder uses this.context, while the guard and the inflater use
            // this.activity.
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this.context);
            dialogBuilder.setView(inflate);
            this.promptHelper = dialogBuilder.create();
            if (AppUtils.isContextValid(this.activity)) {
                this.promptHelper.show();
                this.promptHelper.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            // Showing happens only for a live activity, but the dialog is still kept in
            // promptHelper and its listeners are still attached.
            this.promptHelper.setCanceledOnTouchOutside(false);
            // One listener class serves every control, and the int tells it which one fired (1 to
            // 9). The codes must stay distinct.
            btnClose.setOnClickListener(new ExportOptionClick(this, 2));
            cardThree.setOnClickListener(new ExportOptionClick(this, 3));
            cardFour.setOnClickListener(new ExportOptionClick(this, 4));
            cardFive.setOnClickListener(new ExportOptionClick(this, 5));
            CardView cardView = bottomCard;
            if (cardView != null) {
                cardView.setOnClickListener(new ExportOptionClick(this, 6));
            }
            CardView cardView2 = cardSix;
            if (cardView2 != null) {
                cardView2.setOnClickListener(new ExportOptionClick(this, 7));
            }
            btnSave.setOnClickListener(new ExportOptionClick(this, 8));
            SwitchCompat switchCompat2 = formatSwitch;
            if (switchCompat2 != null) {
                switchCompat2.setOnClickListener(new ExportOptionClick(this, 9));
            }
        }
    }


    /**
     * Format codes follow the cards they highlight: 1 is typeJpeg (cardThree), 2 is typePng
     * (cardFour) and 3 is typePdf (cardFive). All five cards are first reset to unselected with
     * elevation 0. Then one format card and one quality card are raised. Any code other than 1 to
     * 3 leaves everything unselected.
     */
    public final void updateFormatSelection(int i) {
        if (AppUtils.isContextValid(this.activity) && isAdded()) {
            CardView cardView = this.cardFour;
            if (cardView != null) {
                cardView.setCardBackgroundColor(ContextCompat.getColor(this.activity, com.infographicmaker.R.color.unSelectBottomExportSheet));
                this.cardFour.setCardElevation(0.0f);
            }
            CardView cardView2 = this.cardThree;
            if (cardView2 != null) {
                cardView2.setCardBackgroundColor(ContextCompat.getColor(this.activity, com.infographicmaker.R.color.unSelectBottomExportSheet));
                this.cardThree.setCardElevation(0.0f);
            }
            CardView cardView3 = this.cardFive;
            if (cardView3 != null) {
                cardView3.setCardBackgroundColor(ContextCompat.getColor(this.activity, com.infographicmaker.R.color.unSelectBottomExportSheet));
                this.cardFive.setCardElevation(0.0f);
            }
            CardView cardView4 = this.bottomCard;
            if (cardView4 != null) {
                cardView4.setCardBackgroundColor(ContextCompat.getColor(this.activity, com.infographicmaker.R.color.unSelectBottomExportSheet));
                this.bottomCard.setCardElevation(0.0f);
            }
            CardView cardView5 = this.cardSix;
            if (cardView5 != null) {
                cardView5.setCardBackgroundColor(ContextCompat.getColor(this.activity, com.infographicmaker.R.color.unSelectBottomExportSheet));
                this.cardSix.setCardElevation(0.0f);
            }
        }
        // Nested tests for 1 (JPEG), 2 (PNG) and 3 (PDF). Each branch runs only while the activity
        // is live and the fragment is attached.
        if (i != 1) {
            if (i != 2) {
                if (i == 3 && AppUtils.isContextValid(this.activity) && isAdded()) {
                    setPreviewVisible(true);
                    TextView textView = this.titleText2;
                    if (textView != null && this.optionsLayout != null) {
                        textView.setVisibility(View.VISIBLE);
                        this.optionsLayout.setVisibility(View.VISIBLE);
                    }
                    CardView cardView6 = this.cardFive;
                    if (cardView6 != null) {
                        cardView6.setCardBackgroundColor(ContextCompat.getColor(this.activity, com.infographicmaker.R.color.selectBottomExportSheet));
                        this.cardFive.setCardElevation(2.0f);
                    }
                    TextView textView2 = this.footerText;
                    if (textView2 != null) {
                        textView2.setText(getString(com.infographicmaker.R.string.pdf_note));
                    }
                    // PDF picks its quality card from exportSize, while JPEG and PNG use
                    // exportQuality. In every case 1 is the low-quality card (bottomCard) and 2 is
                    // the high-quality card (cardSix). Other values select no quality card.
                    int i2 = this.exportSize;
                    if (i2 == 1) {
                        CardView cardView7 = this.bottomCard;
                        if (cardView7 != null) {
                            cardView7.setCardBackgroundColor(ContextCompat.getColor(this.activity, com.infographicmaker.R.color.selectBottomExportSheet));
                            this.bottomCard.setCardElevation(2.0f);
                        }
                    } else if (i2 == 2) {
                        CardView cardView8 = this.cardSix;
                        if (cardView8 != null) {
                            cardView8.setCardBackgroundColor(ContextCompat.getColor(this.activity, com.infographicmaker.R.color.selectBottomExportSheet));
                            this.cardSix.setCardElevation(2.0f);
                        }
                    }
                    // The switch mirrors whether the current choice equals the saved default.
                    // changed means the saved format matches, and isLoading means the saved
                    // "selected_quality" matches exportSize. For example, with saved format 3
                    // and quality 2, choosing PDF with exportSize 2 checks the switch, and
                    // exportSize 1 unchecks it. isLoading is left untouched when the formats
                    // differ, which is harmless because changed is false then.
                    if (((SharedPreferences) AppStateManager.getPendingList().host).getInt("selected_format", 2) == this.exportFormat) {
                        this.changed = true;
                        if (((SharedPreferences) AppStateManager.getPendingList().host).getInt("selected_quality", 2) == this.exportSize) {
                            this.isLoading = true;
                        } else {
                            this.isLoading = false;
                        }
                    } else {
                        this.changed = false;
                    }
                    if (this.changed && this.isLoading) {
                        SwitchCompat switchCompat = this.formatSwitch;
                        if (switchCompat != null) {
                            switchCompat.setChecked(true);
                        }
                    } else {
                        SwitchCompat switchCompat2 = this.formatSwitch;
                        if (switchCompat2 != null) {
                            switchCompat2.setChecked(false);
                        }
                    }
                }
            } else if (AppUtils.isContextValid(this.activity) && isAdded()) {
                // This must run before the cardTwo block below. setPreviewVisible(false) hides
                // cardTwo, and the next step shows it again when the user is not ad-free.
                setPreviewVisible(false);
                TextView textView3 = this.titleText2;
                if (textView3 != null && this.optionsLayout != null) {
                    textView3.setVisibility(View.VISIBLE);
                    this.optionsLayout.setVisibility(View.VISIBLE);
                }
                // The quality pro tag shows for users who are not ad-free and hides otherwise.
                if (!AppStateManager.getPendingList().isAdFree()) {
                    this.cardTwo.setVisibility(View.VISIBLE);
                    this.cardTwo.setBackgroundColor(Color.TRANSPARENT);
                } else {
                    this.cardTwo.setVisibility(View.GONE);
                    this.cardTwo.setBackgroundColor(Color.TRANSPARENT);
                }
                TextView textView4 = this.footerText;
                if (textView4 != null) {
                    textView4.setText(getString(com.infographicmaker.R.string.png_note));
                }
                CardView cardView9 = this.cardFour;
                if (cardView9 != null) {
                    cardView9.setCardBackgroundColor(ContextCompat.getColor(this.activity, com.infographicmaker.R.color.selectBottomExportSheet));
                    this.cardFour.setCardElevation(2.0f);
                }
                int i3 = this.exportQuality;
                if (i3 == 1) {
                    CardView cardView10 = this.bottomCard;
                    if (cardView10 != null) {
                        cardView10.setCardBackgroundColor(ContextCompat.getColor(this.activity, com.infographicmaker.R.color.selectBottomExportSheet));
                        this.bottomCard.setCardElevation(2.0f);
                    }
                } else if (i3 == 2) {
                    CardView cardView11 = this.cardSix;
                    if (cardView11 != null) {
                        cardView11.setCardBackgroundColor(ContextCompat.getColor(this.activity, com.infographicmaker.R.color.selectBottomExportSheet));
                        this.cardSix.setCardElevation(2.0f);
                    }
                }
                // Same rule for PNG, compared against exportQuality. With saved format 2 and
                // dimension 2, PNG at quality 2 checks the switch. Switching to JPEG fails the
                // format test and unchecks it.
                if (((SharedPreferences) AppStateManager.getPendingList().host).getInt("selected_format", 2) == this.exportFormat) {
                    this.changed = true;
                    if (((SharedPreferences) AppStateManager.getPendingList().host).getInt("selected_dimension", 2) == this.exportQuality) {
                        this.isLoading = true;
                    } else {
                        this.isLoading = false;
                    }
                } else {
                    this.changed = false;
                }
                if (this.changed && this.isLoading) {
                    SwitchCompat switchCompat3 = this.formatSwitch;
                    if (switchCompat3 != null) {
                        switchCompat3.setChecked(true);
                    }
                } else {
                    SwitchCompat switchCompat4 = this.formatSwitch;
                    if (switchCompat4 != null) {
                        switchCompat4.setChecked(false);
                    }
                }
            }
        } else if (AppUtils.isContextValid(this.activity) && isAdded()) {
            // As in the PNG branch, cardTwo is hidden first and shown again below only for users
            // who are not ad-free.
            setPreviewVisible(false);
            if (!AppStateManager.getPendingList().isAdFree()) {
                this.cardTwo.setVisibility(View.VISIBLE);
                this.cardTwo.setBackgroundColor(Color.TRANSPARENT);
            } else {
                this.cardTwo.setVisibility(View.GONE);
                this.cardTwo.setBackgroundColor(Color.TRANSPARENT);
            }
            TextView textView5 = this.titleText2;
            if (textView5 != null && this.optionsLayout != null) {
                textView5.setVisibility(View.VISIBLE);
                this.optionsLayout.setVisibility(View.VISIBLE);
            }
            TextView textView6 = this.footerText;
            if (textView6 != null) {
                textView6.setText(getString(com.infographicmaker.R.string.jpeg_note));
            }
            CardView cardView12 = this.cardThree;
            if (cardView12 != null) {
                cardView12.setCardBackgroundColor(ContextCompat.getColor(this.activity, com.infographicmaker.R.color.selectBottomExportSheet));
                this.cardThree.setCardElevation(2.0f);
            }
            int i4 = this.exportQuality;
            if (i4 == 1) {
                CardView cardView13 = this.bottomCard;
                if (cardView13 != null) {
                    cardView13.setCardBackgroundColor(ContextCompat.getColor(this.activity, com.infographicmaker.R.color.selectBottomExportSheet));
                    this.bottomCard.setCardElevation(2.0f);
                }
            } else if (i4 == 2) {
                CardView cardView14 = this.cardSix;
                if (cardView14 != null) {
                    cardView14.setCardBackgroundColor(ContextCompat.getColor(this.activity, com.infographicmaker.R.color.selectBottomExportSheet));
                    this.cardSix.setCardElevation(2.0f);
                }
            }
            if (((SharedPreferences) AppStateManager.getPendingList().host).getInt("selected_format", 2) == this.exportFormat) {
                this.changed = true;
                if (((SharedPreferences) AppStateManager.getPendingList().host).getInt("selected_dimension", 2) == this.exportQuality) {
                    this.isLoading = true;
                } else {
                    this.isLoading = false;
                }
            } else {
                this.changed = false;
            }
            if (this.changed && this.isLoading) {
                SwitchCompat switchCompat5 = this.formatSwitch;
                if (switchCompat5 != null) {
                    switchCompat5.setChecked(true);
                }
            } else {
                SwitchCompat switchCompat6 = this.formatSwitch;
                if (switchCompat6 != null) {
                    switchCompat6.setChecked(false);
                }
            }
        }
    }


    /**
     * This acts only in the default orientation and only once the export sheet has been inflated
     * (cardOne is non-null). The format tag (cardOne) is shown only when asked and the user is not
     * ad-free. The quality tag (cardTwo) is always hidden here, and callers show it again if
     * needed.
     */
    public final void setPreviewVisible(boolean z) {
        if (this.orientation == ApiConstants.DEFAULT_ORIENTATION && this.cardOne != null) {
            if (!AppStateManager.getPendingList().isAdFree() && z) {
                this.cardOne.setVisibility(View.VISIBLE);
                this.cardOne.setBackgroundColor(Color.TRANSPARENT);
                this.cardTwo.setVisibility(View.GONE);
                this.cardTwo.setBackgroundColor(Color.TRANSPARENT);
            } else {
                this.cardOne.setVisibility(View.GONE);
                this.cardOne.setBackgroundColor(Color.TRANSPARENT);
                this.cardTwo.setVisibility(View.GONE);
                this.cardTwo.setBackgroundColor(Color.TRANSPARENT);
            }
        }
    }


    /**
     * disableSwipeOnce is one-shot. The next call turns input off, ignores enabled and clears the
     * flag. After that, swiping follows enabled only when there is more than one page, and with
     * zero or one page it is always off.
     */
    public final void setPagerSwipeEnabled(boolean enabled) {
        this.pageAdapter.fragments.size();
        if (this.disableSwipeOnce) {
            ViewPager2 pager = this.designPager;
            if (pager != null) {
                pager.setUserInputEnabled(false);
            }
            this.disableSwipeOnce = false;
            return;
        }
        PageAdapter adapter = this.pageAdapter;
        // A null adapter counts as having no pages.
        if (adapter != null && adapter.fragments.size() > 1) {
            ViewPager2 pager = this.designPager;
            if (pager != null) {
                pager.setUserInputEnabled(enabled);
            }
        } else {
            ViewPager2 pager = this.designPager;
            if (pager != null) {
                pager.setUserInputEnabled(false);
            }
        }
    }


    public final void showAddPageDialog() {
        if (AppUtils.isContextValid(getActivity()) && isAdded()) {
            // -1 means no mode was chosen, so the global MULTI_PAGE_MODE is left as it is.
            int pageMode = this.noneValue;
            if (pageMode != -1) {
                ApiConstants.MULTI_PAGE_MODE = pageMode;
            }
            FragmentManager manager = getActivity().getSupportFragmentManager();
            if (manager != null) {
                CardItem hVar = this.dataHolder;
                AddPageDialogFragment addPageDialogFragment = new AddPageDialogFragment();
                Bundle bundle = new Bundle();
                // The dialog reads dataHolder from its arguments under this key, so it must stay
                // Serializable.
                bundle.putSerializable("multiple_page_json_obj", hVar);
                addPageDialogFragment.setArguments(bundle);
                // 0 is DialogFragment.STYLE_NORMAL. Only the theme is customised.
                addPageDialogFragment.setStyle(0, com.infographicmaker.R.style.AddNewPageDialogTheme);
                // The listener is set as a field, not through arguments, so it exists only on this
                // instance of the dialog.
                addPageDialogFragment.pageSelectionListener = this;
                addPageDialogFragment.show(manager, AddPageDialogFragment.class.getName());
            }
        }
    }


    /**
     * The pages follow the add-page dialog's change: the page the dialog put at index gets its
     * own StickerEditor there, or, for -1, the page the dialog deleted (its selectedIndex) goes.
     * The card keeps the new page list and the pager shows the page at index (or the one before
     * the deleted page).
     */
    @Override
    public final void onPageSelect(int index) {
        AddPageDialogFragment dialog = (AddPageDialogFragment) getActivity().getSupportFragmentManager().findFragmentByTag(AddPageDialogFragment.class.getName());
        if (dialog == null || designPager == null || pageAdapter == null) {
            return;
        }
        if (index >= 0) {
            if (index > pageList.size() || index >= dialog.pageList.size()) {
                return;
            }
            DesignItem page = dialog.pageList.get(index);
            Bundle b = new Bundle();
            b.putBoolean("is_come_from_my_design", isFromMyDesign);
            b.putInt("is_custom_design", customDesignType);
            b.putInt("orientation", orientation);
            b.putInt("re_edit_id", reEditId);
            b.putBoolean("is_fresh_card", isFreshCard);
            b.putSerializable("json_obj", page);
            StickerEditor fragment = new StickerEditor();
            fragment.setArguments(b);
            fragment.callback = this;
            pageList.add(index, page);
            PageAdapter.addPage(pageAdapter, fragment, index);
            pageAdapter.notifyItemInserted(index);
        } else {
            int removed = dialog.selectedIndex;
            if (removed < 0 || removed >= pageList.size()) {
                return;
            }
            pageList.remove(removed);
            pageAdapter.fragments.remove(removed);
            pageAdapter.titles.remove(removed);
            pageAdapter.notifyItemRemoved(removed);
            index = Math.max(removed - 1, 0);
        }
        if (dataHolder != null) {
            dataHolder.setJsonListObjArrayList(pageList);
        }
        if (pageCountText != null) {
            pageCountText.setText(String.valueOf(pageAdapter.fragments.size()));
        }
        designPager.setOffscreenPageLimit(Math.max(pageAdapter.fragments.size(), 1));
        designPager.post(new PagerNavigationTask(this, index, 0));
    }


    /**
     * The current page is flagged pendingShow even when the frame is already visible. The early
     * return only avoids replaying the entrance animation. Any failure, including a
     * non-StickerEditor page, is caught and logged.
     */
    public final void showContentFrame() {
        Animation animation;
        try {
            if (getCurrentFragment() != null) {
                ((StickerEditor) getCurrentFragment()).pendingShow = true;
            }
            // 0 is View.VISIBLE.
            if (this.contentFrame.getVisibility() == 0) {
                return;
            }
            // In portrait the panel slides up from the bottom; in any other orientation it slides
            // in from the right.
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                animation = AnimationUtils.loadAnimation(this.activity, com.infographicmaker.R.anim.bottom_to_top_enter_anim);
            } else {
                animation = AnimationUtils.loadAnimation(this.activity, com.infographicmaker.R.anim.right_to_left_enter_anim);
            }
            FrameLayout frameLayout2 = this.contentFrame;
            if (frameLayout2 != null) {
                frameLayout2.setVisibility(View.VISIBLE);
                this.contentFrame.startAnimation(animation);
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }


    /**
     * A plain Dialog is used here. The background is made transparent after show(), and only the
     * two buttons dismiss it because outside touches are disabled.
     */
    public final void showMultiPageDialog() {
        if (AppUtils.isContextValid(this.activity)) {
            View inflate = this.activity.getLayoutInflater().inflate(com.infographicmaker.R.layout.dialog_multi_page, null);
            CardView btnPurchase = inflate.findViewById(com.infographicmaker.R.id.btnPurchase);
            ImageView btnClose = inflate.findViewById(com.infographicmaker.R.id.btnClose);
            Dialog dialog = new Dialog(this.activity);
            dialog.setContentView(inflate);
            dialog.show();
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            dialog.setCanceledOnTouchOutside(false);
            // Both listeners get the dialog so they can dismiss it. 13 is passed to each as an
            // opaque code.
            btnClose.setOnClickListener(new ActionClickHandler(dialog, 13));
            btnPurchase.setOnClickListener(new MultiClickListener(13, this, dialog));
        }
    }


    /**
     * The fragment is not shown. Its dialog is built directly and shown, so it is not kept by a
     * FragmentManager. An invalid context makes this a silent no-op.
     */
    public final void showMessageDialog(String str, String str2) {
        try {
            AlertDialogFragment confirmDialog = AlertDialogFragment.newDialogWithOk(str, str2, this.getString(com.infographicmaker.R.string.general_ok));
            // The dismiss listener is set before the dialog is built.
            confirmDialog.listener = new ConfirmDismissListener(17);
            // This check comes after the dialog fragment is created but before its dialog is
            // built.
            if(!AppUtils.isContextValid(this.context)) {
                return;
            }
            Dialog dialog = confirmDialog.onCreateDialog(this.context);
            if(dialog != null) {
                dialog.show();
                return;
            }
        }
        catch(Throwable e) {
            e.printStackTrace();
        }
    }


    /**
     * Like every callback below, this forwards to the StickerEditor on the current page and is
     * dropped while the pager is not ready.
     */
    @Override
    public final void onRangeChanged(int start, int end, boolean enabled) {
        if(this.isPagerReady()) {
            ((StickerEditor) this.getCurrentFragment()).onRangeChanged(start, end, enabled);
        }
    }


    @Override
    public final void onShadowBlurChanged(float value) {
        if(this.isPagerReady()) {
            ((StickerEditor) this.getCurrentFragment()).onShadowBlurChanged(value);
        }
    }


    @Override
    public final void onProgress(int value) {
        if(this.isPagerReady()) {
            ((StickerEditor) this.getCurrentFragment()).onProgress(value);
        }
    }


    @Override
    public final void onStrokeChanged(int value) {
        if(this.isPagerReady()) {
            ((StickerEditor) this.getCurrentFragment()).onStrokeChanged(value);
        }
    }


    @Override
    public final void onEnabledChanged(boolean enabled) {
        if(this.isPagerReady()) {
            ((StickerEditor) this.getCurrentFragment()).onEnabledChanged(enabled);
        }
    }


    @Override
    public final void onSpacingChanged(float value) {
        if(this.isPagerReady()) {
            ((StickerEditor) this.getCurrentFragment()).onSpacingChanged(value);
        }
    }


    @Override
    public final void onLockChanged(boolean locked) {
        if(this.isPagerReady()) {
            ((StickerEditor) this.getCurrentFragment()).onLockChanged(locked);
        }
    }


    @Override
    public final void onNamedIndex(int index, String name) {
        if(this.isPagerReady()) {
            ((StickerEditor) this.getCurrentFragment()).onNamedIndex(index, name);
        }
    }


    @Override
    public final void onOpenPanel() {
        if(this.isPagerReady()) {
            ((StickerEditor) this.getCurrentFragment()).onOpenPanel();
        }
    }


    @Override
    public final void onPlay() {
        if(this.isPagerReady()) {
            ((StickerEditor) this.getCurrentFragment()).onPlay();
        }
    }


    /**
     * All four values are passed through unchanged. Their meaning belongs to the page's handler.
     */
    @Override
    public final void onLayerUpdated(int viewid, GradientColor gc, String bg, int flag) {
        if(this.isPagerReady()) {
            ((StickerEditor) this.getCurrentFragment()).onLayerUpdated(
                    viewid, gc, bg, flag);
        }
    }


    @Override
    public final void onTextChanged(String text) {
        if(this.isPagerReady()) {
            ((StickerEditor) this.getCurrentFragment()).onTextChanged(text);
        }
    }


    @Override
    public final void onMarginChanged(int value) {
        if(this.isPagerReady()) {
            ((StickerEditor) this.getCurrentFragment()).onMarginChanged(value);
        }
    }


    /**
     * This opens the how-to-use screen for the "Background" topic. The "bundle" and
     * "EXTRA_FRAGMENT_SIGNUP" extras are what BaseFragmentActivity receives.
     */
    @Override
    public final void onPause2() {
        Bundle bd2 = new Bundle();
        Intent intent = new Intent(this.context, BaseFragmentActivity.class);
        bd2.putString("how_to_use_editor", "Background");
        intent.putExtra("bundle", bd2);
        intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 23);
        this.startActivity(intent);
    }


    /**
     * The card is revealed once with a 400 ms bounce. When it is already visible nothing happens,
     * so repeat calls do not replay the animation.
     */
    @Override
    public final void onReady() {
        View card = this.bulletLayoutCard;
        if(card != null && card.getVisibility() != View.VISIBLE) {
            this.bulletLayoutCard.setVisibility(View.VISIBLE);
            YoYo.with(Techniques.BounceInUp).withListener(new BounceAnimListener()).duration(400L).playOn(this.bulletLayoutCard);
        }
    }


    @Override
    public final void onClearSelection() {
        if(this.isPagerReady()) {
            ((StickerEditor) this.getCurrentFragment()).onClearSelection();
        }
    }



    @Override
    public final void onSave() {
        if (isPagerReady()) {
            ((StickerEditor)getCurrentFragment()).onSave();
        }
    }


    /**
     * After this runs, most view and data fields are null. Any method called later must tolerate
     * that, as updateLayerButton does.
     */
    public final void releaseResources() {
        if (this.activity != null) {
            this.activity = null;
        }

        if (this.appSettings != null) {
            this.appSettings = null;
        }

        if (this.gson != null) {
            this.gson = null;
        }

        if (this.filterFragmentHolder != null) {
            this.filterFragmentHolder = null;
        }

        if (this.handler != null) {
            this.handler = null;
        }

        if (this.cardStore != null) {
            this.cardStore = null;
        }

        if (this.databaseHelper != null) {
            this.databaseHelper = null;
        }

        // These view references are nulled unconditionally. Null checks on them elsewhere depend
        // on this.
        this.imageOne = null;
        this.copyIcon = null;
        this.layerIcon = null;
        this.editIcon = null;
        this.layerButton = null;
        this.previewImage2 = null;
        this.helpIcon = null;
        this.titleText = null;
        this.scalableImage = null;
        this.frameImageView = null;
        this.previewImage = null;
        this.closeButton = null;
        this.cardPreview = null;
        this.layersLayout = null;
        this.addTextButton = null;
        this.addImageButton = null;
        this.backgroundImageButton = null;
        this.bottomRow = null;
        this.filterTool = null;
        this.effectTool = null;
        this.addDrawingButton = null;
        this.bottomBar = null;
        this.addIconButton = null;
        this.cardStore = null;
        this.databaseHelper = null;
        this.layerList = null;
        this.stickerList = null;
        this.historyManager = null;
        this.pageItems = null;
        this.backgroundHolder = null;
        this.fontManager = null;
        this.colorList = null;

        // Reset the shared text style defaults
        int textSize = TextStyleDefaults.textSize = 20;
        TextStyleDefaults.fontPath = "";
        TextStyleDefaults.fontName = "";
        TextStyleDefaults.defaultText = "";
        TextStyleDefaults.textColorName = "";
        TextStyleDefaults.letterSpacing = 0;
        TextStyleDefaults.opacity = 50;
        TextStyleDefaults.lineSpacing = 0;
        TextStyleDefaults.textAlign = 1;
        TextStyleDefaults.maxLines = 3;
        TextStyleDefaults.bulletSymbol = "";
        TextStyleDefaults.selectedColor = -1;
        TextStyleDefaults.curveAngle = 0.0F;
        TextStyleDefaults.backgroundColor = "";
        TextStyleDefaults.typeface = null;
        TextStyleDefaults.gradient = null;
        TextStyleDefaults.shadowColor = "";
        TextStyleDefaults.strokeColor = "";
        TextStyleDefaults.highlightColor = "";
        // textSize was set to 20 at the start of the reset, so this writes 20 again.
        TextStyleDefaults.textSize = textSize;

        // Each bitmap is recycled before its reference is dropped. Any view still drawing it must
        // be detached before this runs.
        if (this.previewBitmap != null) {
            this.previewBitmap.recycle();
            this.previewBitmap = null;
        }

        if (this.filterPreview != null) {
            this.filterPreview.recycle();
            this.filterPreview = null;
        }

        if (this.gpuImageFilter != null) {
            this.gpuImageFilter = null;
        }

        if (this.bitmapLoader != null) {
            this.bitmapLoader.release();
        }

        if (this.exportOptions != null) {
            this.exportOptions.release();
        }

        if (this.layerList != null) {
            this.layerList.clear();
        }

        if (this.stickerList != null) {
            this.stickerList.clear();
        }

        if (this.historyManager != null) {
            this.historyManager = null;
        }

        if (this.filterFragmentHolder != null) {
            this.filterFragmentHolder = null;
        }

        // pageItems ends as null rather than empty.
        if (this.pageItems != null) {
            this.pageItems.clear();
            this.pageItems = null;
        }

        if (this.backgroundHolder != null) {
            this.backgroundHolder = null;
        }

        if (this.fontManager != null) {
            this.fontManager = null;
        }

        if (this.colorList != null) {
            this.colorList = null;
        }

        if (this.bitmapLoader != null) {
            this.bitmapLoader.release();
        }

        if (this.exportOptions != null) {
            this.exportOptions.release();
        }

        if (this.formatSwitch != null) {
            this.formatSwitch = null;
        }

        if (this.footerText != null) {
            this.footerText = null;
        }

        if (this.exportOptionsCard != null) {
            this.exportOptionsCard = null;
        }

        if (this.exportCard != null) {
            this.exportCard = null;
        }
    }


    @Override
    public final void onSpeedChanged(int var1) {
        if (isPagerReady()) {
            ((StickerEditor)this.getCurrentFragment()).onSpeedChanged(var1);
        }
    }


    @Override
    public final void onTagChanged(int position, String tag) {
        if (isPagerReady()) {
            ((StickerEditor)this.getCurrentFragment()).onTagChanged(position, tag);
        }
    }


    @Override
    public final void onVisibilityChanged(boolean var1) {
        if (isPagerReady()) {
            ((StickerEditor)this.getCurrentFragment()).onVisibilityChanged(var1);
        }
    }


    @Override
    public final void onLayerSelected(TextSticker var1) {
        if (isPagerReady()) {
            ((StickerEditor) getCurrentFragment()).onLayerSelected(var1);
        }
    }


    @Override
    public final void onNameChanged(String var1) {
        if (isPagerReady()) {
            ((StickerEditor)this.getCurrentFragment()).onNameChanged(var1);
        }
    }


    @Override
    public final void onCloseRequested() {
        // The card panel is closed even when no editor receives the call.
        if (isPagerReady()) {
            ((StickerEditor)this.getCurrentFragment()).onCloseRequested();
        }

        closeCardPanel();
    }


    @Override
    public final void onCollapse() {
        if (isPagerReady()) {
            ((StickerEditor)this.getCurrentFragment()).onCollapse();
        }
    }


    @Override
    public final void onClosePanel() {
        // resetState() runs whether or not the page editor was reachable.
        if (isPagerReady()) {
            ((StickerEditor)this.getCurrentFragment()).closeActivePanel();
        }

        resetState();
    }


    @Override
    public final void onOpacityStepChanged(int step) {
        if (isPagerReady()) {
            ((StickerEditor)this.getCurrentFragment()).onOpacityStepChanged(step);
        }
    }


    @Override
    public final void onLeftChanged(int var1) {
        if (isPagerReady()) {
            ((StickerEditor)this.getCurrentFragment()).onLeftChanged(var1);
        }
    }


    @Override
    public final void onFilterChanged(int var1) {
        if (isPagerReady()) {
            ((StickerEditor)this.getCurrentFragment()).onFilterChanged(var1);
        }
    }


    @Override
    public final void onBottomChanged(int var1) {
        if (isPagerReady()) {
            ((StickerEditor)this.getCurrentFragment()).onBottomChanged(var1);
        }
    }


    @Override
    public final void onFontLoaded(boolean var1, String var2, int var3, String var4, Typeface var5) {
        if (isPagerReady()) {
            ((StickerEditor)this.getCurrentFragment()).onFontLoaded(var1, var2, var3, var4, var5);
        }
    }


    @Override
    public final void onCornerChanged(float var1) {
        if (isPagerReady()) {
            ((StickerEditor)this.getCurrentFragment()).onCornerChanged(var1);
        }
    }


    @Override
    public final void onAmountChanged(float var1) {
        if (isPagerReady()) {
            ((StickerEditor)this.getCurrentFragment()).onAmountChanged(var1);
        }
    }


    @Override
    public final void onExpand() {
        if (isPagerReady()) {
            ((StickerEditor)this.getCurrentFragment()).onExpand();
        }
    }


    @Override
    public final void onFontDetailsChanged(int id, String name, String fontFamily, String category, Boolean isNew, int newVal) {
        // This checks the type directly instead of calling isPagerReady(), so the cast cannot fail
        // here.
        if (getCurrentFragment() != null && getCurrentFragment() instanceof StickerEditor) {
            ((StickerEditor)getCurrentFragment()).onFontDetailsChanged(id, name, fontFamily, category, isNew, newVal);
        }

    }


    @Override
    public final void onApply() {
        if (isPagerReady()) {
            ((StickerEditor)this.getCurrentFragment()).onApply();
        }
    }


    @Override
    public final void onTopChanged(int var1) {
        if (isPagerReady()) {
            ((StickerEditor)this.getCurrentFragment()).onTopChanged(var1);
        }
    }


    @Override
    public final void onRefresh() {
        if (isPagerReady()) {
            ((StickerEditor)this.getCurrentFragment()).onRefresh();
        }
    }


    @Override
    public final void onIndexChanged(int var1) {
        if (isPagerReady()) {
            ((StickerEditor)this.getCurrentFragment()).onIndexChanged(var1);
        }
    }


    @Override
    public final void onLevelChanged(int var1) {
        if (isPagerReady()) {
            ((StickerEditor)this.getCurrentFragment()).onLevelChanged(var1);
        }

    }


    @Override
    public final void onSpacingChanged(int var1) {
        if (isPagerReady()) {
            ((StickerEditor)this.getCurrentFragment()).onSpacingChanged(var1);
        }
    }


    @Override
    public final void onRightChanged(int var1) {
        // bulletDirty is set only when the call actually reaches the editor.
        if (isPagerReady()) {
            this.bulletDirty = true;
            ((StickerEditor)this.getCurrentFragment()).onRightChanged(var1);
        }

    }


    @Override
    public final void onItemsLoaded(ArrayList items) {
        // Only null is checked here. The current fragment is assumed to be a StickerEditor.
        if (getCurrentFragment() != null) {
            ((StickerEditor)getCurrentFragment()).onItemsLoaded(items);
        }
    }


    /**
     * symbol must not be null, because isEmpty() is called on it. Nothing happens unless the pager
     * is ready and the selected sticker is a TextSticker.
     */
    public final void setBulletSymbol(String symbol) {
        if (isPagerReady()) {
            StickerEditor editor = (StickerEditor)this.getCurrentFragment();
            StickerItem currentSticker = editor.stickerView.getCurrentSticker();
            if (currentSticker instanceof TextSticker && currentSticker != null) {
                TextSticker textSticker = (TextSticker)currentSticker;
                textSticker.setSymbolBullet(symbol);
                // A non-empty symbol forces text align 1 and bullet layout. An empty symbol
                // restores the original text and reapplies the curve for type 1 stickers. If there
                // is no original text, the text is left as it is, but the update and refresh below
                // still run.
                if (!symbol.isEmpty()) {
                    textSticker.setTextAlign(1);
                    textSticker.setBullet_();
                    textSticker.resizeText();
                    editor.stickerView.postInvalidate();
                } else if (textSticker.getOriginalText() != null) {
                    textSticker.setText(textSticker.getOriginalText());
                    if (textSticker.getCurrentType() == 1) {
                        textSticker.setTextCurve(textSticker.getTextCurve());
                    }

                    textSticker.resizeText();
                    editor.stickerView.postInvalidate();
                }

                editor.updateSticker(11, currentSticker);
                Text textData = null;
                if (currentSticker != null) {
                    textData = editor.stickerView.getTextData(textSticker);
                    Bundle args = new Bundle();
                    // When the editor's activity is not valid, the text panel is restored from an
                    // empty bundle.
                    if (AppUtils.isContextValid(editor.activity)) {
                        args.putSerializable("text_sticker", textData);
                    }

                    FragmentManager fragmentManager = editor.getActivity().getSupportFragmentManager();
                    if (fragmentManager != null) {
                        TextMainFragment textFragment = (TextMainFragment)fragmentManager.findFragmentByTag(TextMainFragment.class.getName());
                        if (textFragment != null) {
                            textFragment.restoreFragments(args);
                        }
                    }
                }

                editor.refreshEditor();
            }
        }
    }


    @Override
    public final void onFontChanged(int var1, String var2, Typeface var3) {
        if (isPagerReady()) {
            ((StickerEditor)this.getCurrentFragment()).onFontChanged(var1, var2, var3);
        }
    }


    @Override
    public final void onItemSelected(GradientColor item) {
        if (isPagerReady()) {
            ((StickerEditor)this.getCurrentFragment()).onItemSelected(item);
        }
    }


    @Override
    public final void onShapeSelected(SvgColor var1) {
        if (isPagerReady()) {
            ((StickerEditor)this.getCurrentFragment()).onShapeSelected(var1);
        }
    }


    @Override
    public final boolean isEnabled() {
        // True only when the current page has a StickerView in edit mode. With no page or no view,
        // this is false.
        if (this.isPagerReady()) {
            StickerEditor editor = (StickerEditor)getCurrentFragment();
            StickerView targetView = editor.stickerView;
            if (targetView != null && targetView.editModeActive) {
                return true;
            }
        }

        return false;
    }


    @Override
    public final void onStyleSelected(TextStyleSpec var1) {
        if (isPagerReady()) {
            ((StickerEditor)this.getCurrentFragment()).onStyleSelected(var1);
        }
    }


    public final void updateLayerButton() {
        if (layerButton != null) {
            // A null list, as left by releaseResources, is treated as empty and disables the
            // button.
            if (pageItems != null && pageItems.size() > 0) {
                layerButton.setEnabled(true);
                layerButton.setImageResource(R.drawable.ic_editor_layer);
            } else {
                layerButton.setEnabled(false);
                layerButton.setImageResource(R.drawable.ic_editor_layer_disable);
            }
        }
    }


    public final void updateZoomButtons(ZoomLayout layout, float zoom) {
        if (this.dragHandleRight != null && layout != null) {
            // Alpha 152 of 255 (about 60%) dims the zoom-in handle once zoom reaches the maximum.
            // The zoom-out handle is dimmed the same way at the minimum. Full opacity (255)
            // returns as soon as zoom moves off the limit.
            this.dragHandleRight.setImageAlpha(zoom >= layout.getMaxZoom() ? 152 : 255);
        }

        if (this.dragHandleLeft != null && layout != null) {
            this.dragHandleLeft.setImageAlpha(zoom <= layout.getMinZoom() ? 152 : 255);
        }

    }


    // Opens the panel for the given tool, or refreshes it when it is already the active one
    public final void openToolPanel(int var1, Bundle bundle) {
        switch(var1) {
            case 3:
                // A new panel is created only when the mode changes. Otherwise the live panel is
                // looked up by its class name, and nothing happens if it is not found or the
                // activity is gone.
                if (activeMode != 3) {
                    activeMode = 3;
                    TextMainFragment textMainFragment = new TextMainFragment();
                    textMainFragment.listener = this;
                    textMainFragment.readyFlag = animateOnOpen;
                    textMainFragment.setArguments(bundle);
                    showEditorFragment(textMainFragment);
                } else if (AppUtils.isContextValid(this.getActivity()) && isAdded()) {
                    FragmentManager fragmentManager = this.getActivity().getSupportFragmentManager();
                    if (fragmentManager != null) {
                        TextMainFragment textFragment = (TextMainFragment)fragmentManager.findFragmentByTag(TextMainFragment.class.getName());
                        if (textFragment != null) {
                            textFragment.restoreFragments(bundle);
                        }
                    }
                }
                break;
            // Both picker modes start an activity with request code 1812. The result handler
            // cannot tell them apart by code, only by activeMode, which is set before the launch.
            case 4:
                activeMode = 4;
                Intent selectIntent = new Intent(this.activity, StickerActivityPortrait.class);
                Bundle selectArgs = new Bundle();
                selectArgs.putInt("orientation", this.orientation);
                selectArgs.putBoolean("sticker_replace", false);
                selectArgs.putInt("logo_sticker_type", this.logoStickerType);
                selectIntent.putExtra("bundle", selectArgs);
                this.startActivityForResult(selectIntent, 1812);
                break;
            case 6:
                if (activeMode != 6) {
                    activeMode = 6;
                    BottomSheetHolder sheetFragment = new BottomSheetHolder();
                    sheetFragment.listener = this;
                    sheetFragment.setArguments(bundle);
                    showEditorFragment(sheetFragment);
                } else if (AppUtils.isContextValid(this.getActivity()) && isAdded()) {
                    FragmentManager fragmentManager = this.getActivity().getSupportFragmentManager();
                    if (fragmentManager != null) {
                        BottomSheetHolder sheetFragment = (BottomSheetHolder)fragmentManager.findFragmentByTag(BottomSheetHolder.class.getName());
                        if (sheetFragment != null) {
                            sheetFragment.restoreState(bundle);
                        }
                    }
                }
                break;
            case 7:
                if (activeMode != 7) {
                    // Width and height stay 0 when the current page is not a StickerEditor or has
                    // no template. The incoming bundle is not forwarded in this case.
                    float templateWidth = 0.0F;
                    float templateHeight = 0.0F;
                    if (this.getCurrentFragment() != null && this.getCurrentFragment() instanceof StickerEditor) {
                        DesignItem template = ((StickerEditor)this.getCurrentFragment()).template;
                        templateWidth = template != null ? template.getWidth() : 0.0F;
                        DesignItem template2 = ((StickerEditor)this.getCurrentFragment()).template;
                        templateHeight = template2 != null ? template2.getHeight() : 0.0F;
                    }

                    Bundle bgArgs = new Bundle();
                    BackgroundMenuFragment bgMenuFragment = new BackgroundMenuFragment();
                    bgMenuFragment.listener = this;
                    bgMenuFragment.pendingItems = customFilters;
                    bgMenuFragment.showProOptions = false;
                    bgArgs.putFloat("sample_width", templateWidth);
                    bgArgs.putFloat("sample_height", templateHeight);
                    bgMenuFragment.setArguments(bgArgs);
                    showEditorFragment(bgMenuFragment);
                } else if (AppUtils.isContextValid(this.getActivity()) && isAdded()) {
                    FragmentManager fragmentManager = this.getActivity().getSupportFragmentManager();
                    if (fragmentManager != null) {
                        BackgroundMenuFragment bgMenuFragment = (BackgroundMenuFragment)fragmentManager.findFragmentByTag(BackgroundMenuFragment.class.getName());
                        if (bgMenuFragment != null) {
                            bgMenuFragment.refreshFragments(false);
                        }
                    }
                }
                break;
            case 8:
                activeMode = 8;
                Intent logoIntent = new Intent(this.activity, MyArtActivityPortrait.class);
                Bundle logoArgs = new Bundle();
                logoArgs.putInt("orientation", this.orientation);
                logoArgs.putInt("logo_sticker_type", this.logoStickerType);
                logoIntent.putExtra("bundle", logoArgs);
                this.startActivityForResult(logoIntent, 1812);
                break;
            case 10:
                // The string built here is discarded.
                Objects.toString(bundle);
                if (activeMode != 10) {
                    activeMode = 10;
                    FrameStickerOptionsFragment frameFragment = new FrameStickerOptionsFragment();
                    frameFragment.listener = this;
                    frameFragment.setArguments(bundle);
                    showEditorFragment(frameFragment);
                } else if (AppUtils.isContextValid(this.getActivity()) && isAdded()) {
                    FragmentManager fragmentManager = this.getActivity().getSupportFragmentManager();
                    if (fragmentManager != null) {
                        FrameStickerOptionsFragment frameFragment = (FrameStickerOptionsFragment)fragmentManager.findFragmentByTag(FrameStickerOptionsFragment.class.getName());
                        if (frameFragment != null) {
                            frameFragment.refreshChildFragments(bundle);
                        }
                    }
                }
                break;
            case 12:
                if (activeMode != 12) {
                    activeMode = 12;
                    MenuFragment menuFragment = new MenuFragment();
                    menuFragment.listener = this;
                    menuFragment.setArguments(bundle);
                    showEditorFragment(menuFragment);
                } else if (AppUtils.isContextValid(this.getActivity()) && isAdded()) {
                    FragmentManager fragmentManager = this.getActivity().getSupportFragmentManager();
                    if (fragmentManager != null) {
                        MenuFragment menuFragment = (MenuFragment)fragmentManager.findFragmentByTag(MenuFragment.class.getName());
                        if (menuFragment != null) {
                            menuFragment.restoreFromBundle(bundle);
                            menuFragment.buildMenuItems();
                        }
                    }
                }
                break;
            case 14:
                if (activeMode != 14) {
                    activeMode = 14;
                    StickerEditorFragment stickerEditorFragment = new StickerEditorFragment();
                    stickerEditorFragment.listener = this;
                    stickerEditorFragment.setArguments(bundle);
                    showEditorFragment(stickerEditorFragment);
                } else if (AppUtils.isContextValid(this.getActivity()) && isAdded()) {
                    FragmentManager fragmentManager = this.getActivity().getSupportFragmentManager();
                    if (fragmentManager != null) {
                        StickerEditorFragment stickerEditor = (StickerEditorFragment)fragmentManager.findFragmentByTag(StickerEditorFragment.class.getName());
                        if (stickerEditor != null) {
                            stickerEditor.restoreState(bundle);
                        }
                    }
                }
        }

    }


    /**
     * Does nothing when the activity is invalid or this fragment is not attached. Any Throwable is
     * caught and printed, so a failed transaction leaves no panel shown and the card still
     * visible.
     */
    public final void showEditorFragment(BaseFragment fragment) {
        try {
            if (!AppUtils.isContextValid(this.getActivity()) || !this.isAdded()) {
                return;
            }

            try {
                FragmentManager fragmentManager = this.getFragmentManager();
                if (fragmentManager != null) {
                    // This loop ends only if each popBackStackImmediate() call lowers the back-stack count. Errors
                    // here are caught on their own, so a failed pop still lets the new panel be
                    // added.
                    while(fragmentManager.getBackStackEntryCount() > 0) {
                        fragmentManager.popBackStackImmediate();
                    }
                }
            } catch (Throwable var5) {
                var5.printStackTrace();
            }

            FragmentManager fragmentManager = this.getActivity().getSupportFragmentManager();
            if (fragmentManager != null) {
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.setCustomAnimations(R.anim.bottom_to_top_enter_anim, R.anim.bottom_to_top_exit_anim);
                transaction.addToBackStack(fragment.getClass().getName());
                // The refresh branches of openToolPanel find a panel with findFragmentByTag(class
                // name), so the class name must be the name passed here.
                transaction.replace(R.id.layoutTextFragment, fragment, fragment.getClass().getName());
                transaction.commitAllowingStateLoss();
                // The card is hidden only after the transaction has been built on a non-null
                // manager.
                this.hideTipCard();
                // The panel's frame (hidden while no panel is open) shows it.
                this.showContentFrame();
            }
        } catch (Throwable var6) {
            var6.printStackTrace();
        }

    }


    public final void disableCopyButton() {
        if (this.copyIcon != null) {
            // hasChanges is cleared only when the copy icon exists. Without the view, the flag
            // keeps its value.
            this.hasChanges = false;
            this.copyIcon.setImageResource(R.drawable.ic_editor_copy);
            this.copyIcon.setEnabled(false);
        }
    }


    public final void showRetryToast() {
        try {
            // The snackbar needs cardPreview as its anchor. Without it nothing is shown. Any error
            // is printed and ignored.
            if (cardPreview != null) {
                AppUtils.showSnackbar(activity, cardPreview, "Please try again.");
            }
        } catch (Throwable var2) {
            var2.printStackTrace();
        }

    }


    public final void handleBackPress() {
        // In edit mode the sheet is closed. Otherwise the BottomSheetHolder is hidden only when
        // the orientation is not 1 (Configuration.ORIENTATION_PORTRAIT), so in portrait the sheet
        // stays open.
        if (isEnabled()) {
            closeSheet();
        } else if (AppUtils.isContextValid(this.getActivity()) && this.isAdded()) {
            FragmentManager fragmentManager = this.getActivity().getSupportFragmentManager();
            if (fragmentManager != null) {
                BottomSheetHolder sheetFragment = (BottomSheetHolder)fragmentManager.findFragmentByTag(BottomSheetHolder.class.getName());
                if (sheetFragment != null && this.getResources().getConfiguration().orientation != 1) {
                    sheetFragment.closePanel();
                }
            }
        }

    }


    public final void showSaveSheet() {
        // changed is set before anything else and is never cleared in this method, so only the
        // first call shows the sheet. A failed show does not allow a retry.
        if (!changed) {
            changed = true;
            if (backgroundHandler != null && adjustPanel != null) {
                // adjustPanel runs 200 ms later, independent of whether the sheet appears.
                backgroundHandler.postDelayed(adjustPanel, 200L);
            }

            try {
                if (AppUtils.isContextValid(this.getActivity())) {
                    TextLinkOptionFragment sheetFragment = new TextLinkOptionFragment();
                    sheetFragment.setStyle(0, R.style.AppBottomSheetDialogTheme_);
                    Bundle args = new Bundle();
                    // This reads the current static orientation, not the orientation field
                    // captured when the fragment was created.
                    args.putInt("orientation", ApiConstants.currentOrientation);
                    if (!sheetFragment.isAdded()) {
                        sheetFragment.setCancelable(true);
                        sheetFragment.listener = this;
                        sheetFragment.setArguments(args);
                        sheetFragment.show(this.getActivity().getSupportFragmentManager(), "C2");
                    }
                }
            } catch (Throwable var5) {
                var5.printStackTrace();
            }

        }
    }


    /**
     * Format 1 logs jpeg, 2 logs png and any other value logs pdf. With the defaults (format 2,
     * quality 2) the event carries name=png and extra_parameter_2=hd.
     */
    public final void saveDesign(String extraParam) {
        Bundle analyticsBundle = new Bundle();
        if (this.exportFormat == 1) {
            analyticsBundle.putString("name", "jpeg");
        } else if (this.exportFormat == 2) {
            analyticsBundle.putString("name", "png");
        } else {
            analyticsBundle.putString("name", "pdf");
        }

        analyticsBundle.putString("click_from", "editor_screen");
        // For format 3, size decides extra_parameter_2, and sizes other than 1 or 2 leave it
        // unset. For other formats, quality 1 logs normal and any other quality logs hd.
        if (this.exportFormat == 3) {
            if (this.exportSize == 1) {
                analyticsBundle.putString("extra_parameter_2", "normal");
            } else if (this.exportSize == 2) {
                analyticsBundle.putString("extra_parameter_2", "hd");
            }
        } else if (this.exportQuality == 1) {
            analyticsBundle.putString("extra_parameter_2", "normal");
        } else {
            analyticsBundle.putString("extra_parameter_2", "hd");
        }

        // The ratio key is added only for a non-null value.
        if (extraParam != null) {
            analyticsBundle.putString("ratio", extraParam);
        }

        AnalyticsManager.getInstance().logEvent("smartview_save", analyticsBundle);
    }


    public final void closeCardPanel() {
        if (this.cardSix != null) {
            this.cardSix.setVisibility(View.GONE);
        }
    }


    /**
     * Closes the tool panels opened over the page (the back stack of layoutTextFragment).
     */
    public final void closeToolPanels() {
        if (!AppUtils.isContextValid(this.getActivity()) || !this.isAdded()) {
            return;
        }
        FragmentManager fragmentManager = this.getActivity().getSupportFragmentManager();
        while (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStackImmediate();
        }
    }


    public final void closeSheet() {
        if (AppUtils.isContextValid(this.getActivity()) && this.isAdded()) {
            BottomSheetHolder sheetFragment = (BottomSheetHolder) this.getActivity().getSupportFragmentManager().findFragmentByTag(BottomSheetHolder.class.getName());
            if (sheetFragment != null) {
                sheetFragment.closePanel();
            }
        }
    }


    public final boolean isEventLoggingEnabled() {
        return AnalyticsManager.getInstance().firebaseAnalytics != null;
    }


    /**
     * Stops the delayed tasks this screen posted.
     */
    public final void cleanupOnDestroy() {
        if (this.handler != null) {
            this.handler.removeCallbacksAndMessages(null);
        }
        if (this.backgroundHandler != null) {
            this.backgroundHandler.removeCallbacksAndMessages(null);
        }
    }


    public final void closeCardIfVisible() {
        View card = this.cardSix;
        // Only a VISIBLE card is closed. INVISIBLE or GONE cards are left alone.
        if (card != null && card.getVisibility() == View.VISIBLE) {
            closeCardPanel();
        }
    }


    /**
     * Flips the panel once and then blocks further calls while toggleScheduled is true. The
     * handler is created on first use, on the calling thread's looper, and runs CanvasUpdateTask
     * 500 ms later.
     */
    public final void scheduleVisibilityToggle() {
        if (!toggleScheduled) {
            togglePanel(!isPanelShown);
            toggleScheduled = true;
            if (handler == null) handler = new Handler();
            handler.postDelayed(new CanvasUpdateTask(this, 4), 500);
        }
    }


    @Override
    public final void onLoadStart() {

        // Whenever isPagerReady returns true, the current page is cast to StickerEditor. The
        // callback is dropped when the check fails.
        if (isPagerReady()) {
            ((StickerEditor)
                    getCurrentFragment()
            ).onLoadStart();
        }
    }


    @Override
    public final void onColumnChanged(int i) {

        if (isPagerReady()) {
            ((StickerEditor)
                    getCurrentFragment()
            ).onColumnChanged(i);
        }
    }


    @Override
    public final void onPathChanged(String path) {

        if (isPagerReady()) {
            ((StickerEditor)
                    getCurrentFragment()
            ).onPathChanged(path);
        }
    }


    /**
     * Adds a shifted copy of the active sticker of the current page. It does nothing when the page
     * is not a StickerEditor or the active sticker is null or hidden. Each sticker type is rebuilt
     * differently.
     */
    public final void duplicateCurrentSticker() {
        StickerView stickerView;
        if (getCurrentFragment() == null || !(getCurrentFragment() instanceof StickerEditor)) {
            return;
        }
        // The copy is shifted a little so it does not cover the original
        int copyOffsetSteps = 10;
        // The copy's offset grows with the screen scale. For example, a scaleFactor of 2 gives 20
        // in each direction.
        float paddingValue = StickerEditor.scaleFactor * copyOffsetSteps;
        StickerEditor currentStickerEditor = (StickerEditor) getCurrentFragment();
        if (currentStickerEditor.currentSticker == null || !currentStickerEditor.currentSticker.isStickerVisible()) {
            return;
        }
        // This is set before any type check. It stays true even when a branch below returns
        // without adding a copy.
        currentStickerEditor.stickerChanged = true;
        if (currentStickerEditor.currentSticker instanceof TextSticker) {
            StickerItem selectedTextSticker = currentStickerEditor.stickerView.getCurrentSticker();
            if (selectedTextSticker == null || !(selectedTextSticker instanceof TextSticker)) {
                return;
            }
            // The counter is increased before it is read, so the copy gets a new id.
            currentStickerEditor.stickerCount = currentStickerEditor.stickerCount + 1;
            currentStickerEditor.hasEdits = true;
            Text textItem = currentStickerEditor.stickerView.cloneAsText((TextSticker) selectedTextSticker);
            TextSticker clonedTextSticker = currentStickerEditor.createTextSticker(textItem);
            stickerView = currentStickerEditor.stickerView;
            int addedStickerIndex = currentStickerEditor.stickerCount;
            float xOffset = textItem.getXPos() + paddingValue;
            float yOffset = textItem.getYPos() + paddingValue;
            float containerWidth = currentStickerEditor.scaleX;
            float containerHeight = currentStickerEditor.scaleY;
            double rotationAngle = textItem.getAngle();
            stickerView.refWidth = containerWidth;
            stickerView.refHeight = containerHeight;
            float stickerWidth = stickerView.getWidth();
            float stickerHeight = stickerView.getHeight();
            float textWidth = clonedTextSticker.getWidth();
            float textHeight = clonedTextSticker.getHeight();
            // These ratios convert from the reference size that text positions are stored against
            // to the view's current size. For example, a view 1080 wide with containerWidth 540
            // gives a ratio of 2.
            float scaleRatioX = stickerWidth / containerWidth;
            float scaleRatioY = stickerHeight / containerHeight;
            clonedTextSticker.getMatrix().postRotate((float) rotationAngle);
            clonedTextSticker.getMatrix().postScale(scaleRatioX, scaleRatioY);
            // Translation is applied last, after rotate and scale, so the offset is in view pixels
            // rather than being rotated with the text. The stored position is first mapped by the
            // same ratio. For example, with a position x of 100, padding of 20 and a ratio of 2,
            // the translation is 240.
            clonedTextSticker.getMatrix().postTranslate(xOffset * scaleRatioX, yOffset * scaleRatioY);
            clonedTextSticker.setStickerLink(clonedTextSticker.getStickerLink());
            clonedTextSticker.setISStickerLinkAdded(clonedTextSticker.isStickerLinkAdded());
            clonedTextSticker.getStickerLink();
            // The copy becomes the selected sticker before it is attached and added.
            stickerView.selectedSticker = clonedTextSticker;
            clonedTextSticker.setId(addedStickerIndex);
            clonedTextSticker.setTempScale(clonedTextSticker.getCurrentScale());
            stickerView.attachText(clonedTextSticker.getColor(), clonedTextSticker);
            stickerView.stickers.add(clonedTextSticker);
            // The index equals the copy's position in the stickers list, which is the last slot.
            clonedTextSticker.setIndex(stickerView.stickers.size() - 1);
            // The listener is optional; without it the copy is still added and drawn.
            if (stickerView.stickerListener != null) {
                stickerView.stickerListener.onStickerDrawn(clonedTextSticker);
            }
            stickerView.invalidate();
        } else if (currentStickerEditor.currentSticker instanceof DrawableSticker) {
            currentStickerEditor.hasEdits = true;

            StickerItem selectedSticker = currentStickerEditor.stickerView.getCurrentSticker();
            if (selectedSticker == null || !(selectedSticker instanceof DrawableSticker)) {
                return;
            }
            StickerView stickerTransformView = currentStickerEditor.stickerView;
            Objects.requireNonNull(stickerTransformView);
            boolean isImageSticker = selectedSticker instanceof DrawableSticker;

            // Snapshot of the selected sticker's state, used to build the copy
            StickerConfig clonedStickerJson = new StickerConfig();
            if (isImageSticker) {
                ((DrawableSticker) selectedSticker).showSticker();
            }
            clonedStickerJson.setId(selectedSticker.getId());
            clonedStickerJson.setStickerType(selectedSticker.getStickerType());
            clonedStickerJson.setStickerIndex(selectedSticker.getIndex());
            // Bound points and sizes are divided by the view scale so the snapshot holds unscaled
            // units. The placement step applies the scale again.
            clonedStickerJson.setXPos(selectedSticker.getMappedBoundPoints()[0] / stickerTransformView.getScaleX());
            clonedStickerJson.setYPos(selectedSticker.getMappedBoundPoints()[1] / stickerTransformView.getScaleY());
            clonedStickerJson.setWidth(selectedSticker.getCurrentWidth() / stickerTransformView.getScaleX());
            clonedStickerJson.setHeight(selectedSticker.getCurrentHeight() / stickerTransformView.getScaleY());
            DrawableSticker selectedDrawableSticker = (DrawableSticker) selectedSticker;
            Drawable originalDrawable = selectedDrawableSticker.getOriginalDrawable();
            // A fresh, mutated drawable from the constant state lets the copy change tint or alpha
            // without touching the original. When there is no constant state the drawable is null,
            // and the null check below then adds nothing.
            clonedStickerJson.setDrawable(originalDrawable.getConstantState() != null
                    ? originalDrawable.getConstantState().newDrawable().mutate() : null);
            clonedStickerJson.setStickerVisible(selectedSticker.isStickerVisible());
            clonedStickerJson.setStickerLock(selectedSticker.isStickerLock());
            clonedStickerJson.setDrawingSticker(selectedSticker.isDrawingSticker());
            clonedStickerJson.setStickerImage(selectedSticker.getUrl());
            // The value -2 means no color and is stored as an empty string. The empty string later
            // skips setColor, so the copy keeps its default color.
            clonedStickerJson.setColor(selectedSticker.getColor() == -2 ? "" : AppUtils.intToHex(selectedSticker.getColor()));
            clonedStickerJson.setStickerMaskColor(selectedSticker.getStickerMaskColor() != -2
                    ? AppUtils.intToHex(selectedSticker.getStickerMaskColor()) : "");
            clonedStickerJson.setStickerMaskObGradientColor(selectedSticker.getStickerMaskObGradientColor());
            clonedStickerJson.setStickerMaskPattern(selectedSticker.getStickerMaskPattern());
            clonedStickerJson.setStickerMaskPatternType(selectedSticker.getStickerMaskPatternType());
            clonedStickerJson.setStickerMaskEffect(selectedSticker.getStickerMaskEffect());
            clonedStickerJson.setStickerColorChange(selectedSticker.isStickerColorChange());
            // The cast truncates, so an opacity of 99.9 becomes 99.
            clonedStickerJson.setOpacity((int) (isImageSticker ? selectedDrawableSticker.getOpacity() : 100.0F));
            // A NaN rotation is stored as 0 so the copy starts with no X/Y tilt.
            clonedStickerJson.setXAngle(!Double.isNaN(selectedSticker.getXrotate())
                    ? (double) selectedSticker.getXrotate() : 0.0);
            clonedStickerJson.setYAngle(!Double.isNaN(selectedSticker.getYrotate())
                    ? (double) selectedSticker.getYrotate() : 0.0);
            clonedStickerJson.setIsFlipHorizontal(selectedSticker.isStickerFlipHorizontally());
            clonedStickerJson.setIsFlipVertical(selectedSticker.isStickerFlipVertically());
            clonedStickerJson.setShadowEnable(selectedSticker.isShadowEnable());
            clonedStickerJson.setShadowRadius(selectedSticker.getStickerShadowBlurRadius());
            // Shadow offsets are scaled by the sticker's own scale and divided by the view scale
            // only when there is no X/Y rotation and the shadow is disabled. Otherwise the raw
            // offsets are copied unchanged.
            if (clonedStickerJson.getXAngle().doubleValue() == 0.0 && clonedStickerJson.getYAngle().doubleValue() == 0.0
                    && !clonedStickerJson.getShadowEnable()) {
                float stickerShadowDx = selectedSticker.getStickerShadowDx();
                clonedStickerJson.setShadowWidth(selectedSticker.getCurrentScaleX() * stickerShadowDx
                        / stickerTransformView.getScaleX());
                float stickerShadowDy = selectedSticker.getStickerShadowDy();
                clonedStickerJson.setShadowHeight(selectedSticker.getCurrentScaleY() * stickerShadowDy
                        / stickerTransformView.getScaleY());
            } else {
                clonedStickerJson.setShadowWidth(selectedSticker.getStickerShadowDx());
                clonedStickerJson.setShadowHeight(selectedSticker.getStickerShadowDy());
            }
            // Eight hex digits keep the alpha byte, so 0x80000000 becomes "#80000000".
            clonedStickerJson.setShadowColor(String.format("#%08x", selectedSticker.getStickerShadowColor()));
            clonedStickerJson.setShadowOpacity(selectedSticker.getStickerShadowOpacity());
            clonedStickerJson.setFilterName(selectedSticker.getStickerFilterName());
            clonedStickerJson.setFilterValue(selectedSticker.getStickerFilterValue());
            clonedStickerJson.setBrightness(selectedSticker.getStickerBrightnessChange());
            clonedStickerJson.setContrast(selectedSticker.getStickerContrastChange());
            clonedStickerJson.setExposure(selectedSticker.getStickerExposureChange());
            clonedStickerJson.setSaturation(selectedSticker.getStickerSaturartionChange());
            clonedStickerJson.setWarmth(selectedSticker.getStickerWarmthChange());
            clonedStickerJson.setSharpness(selectedSticker.getStickerSharpnessChange());
            clonedStickerJson.setHighlights(selectedSticker.getStickerHighlightChange());
            clonedStickerJson.setVignette(selectedSticker.getStickerVignetteChange());
            clonedStickerJson.setBlurValue(selectedSticker.getStickerBlurChange());
            clonedStickerJson.setMaskImage(selectedSticker.getMaskImage());
            clonedStickerJson.setBlendFilter(selectedSticker.getStickerBlendFilter());
            double currentAngle = selectedSticker.getCurrentAngle();
            clonedStickerJson.setAngle(!Double.isNaN(currentAngle) ? currentAngle : 0.0);
            clonedStickerJson.setReEdited(Boolean.TRUE);
            float[] matrixValues = new float[9];
            if (isImageSticker) {
                selectedDrawableSticker.getMatrix().getValues(matrixValues);
            } else if (selectedSticker instanceof ImageStickerItem) {
                ((ImageStickerItem) selectedSticker).getMatrix().getValues(matrixValues);
            }
            clonedStickerJson.setValues(matrixValues);
            // showSticker was called above while the state was being read. This sets the sticker
            // to match isStickerVisible again.
            if (isImageSticker) {
                if (selectedSticker.isStickerVisible()) {
                    selectedDrawableSticker.showSticker();
                } else {
                    selectedDrawableSticker.hideSticker();
                }
            }
            clonedStickerJson.setLinkAdded(selectedSticker.isStickerLinkAdded());
            clonedStickerJson.setLinkJson(stickerTransformView.buildLinkJson(selectedSticker));
            selectedSticker.isStickerVisible();

            try {
                if (clonedStickerJson.getDrawable() != null) {
                    DrawableSticker clonedSticker = new DrawableSticker(clonedStickerJson.getDrawable(), clonedStickerJson.getWidth(), clonedStickerJson.getHeight());
                    // The counter is increased only after the DrawableSticker is built. A throw
                    // before this point leaves it unchanged, while a later throw still consumes
                    // the id.
                    currentStickerEditor.stickerCount = currentStickerEditor.stickerCount + 1;
                    clonedSticker.setUrl(clonedStickerJson.getStickerImage());
                    clonedSticker.setStickerVisible(clonedStickerJson.getStickerVisible());
                    clonedSticker.setStickerLock(clonedStickerJson.getStickerLock());
                    clonedSticker.setAlpha(clonedStickerJson.getOpacity());
                    clonedSticker.setStickerColorChange(clonedStickerJson.getStickerColorChange());
                    if (clonedStickerJson.getColor() != null && !clonedStickerJson.getColor().isEmpty()) {
                        clonedSticker.setColor(Color.parseColor(AppUtils.normalizeHexColor(clonedStickerJson.getColor())));

                    }
                    int id = currentStickerEditor.stickerCount;
                    float xValue = clonedStickerJson.getXPos() + paddingValue;
                    float yValue = clonedStickerJson.getYPos() + paddingValue;
                    float rootWidth = currentStickerEditor.previewContainer.getWidth();
                    float rootHeight = currentStickerEditor.previewContainer.getHeight();
                    float screenScaleFactor = StickerEditor.scaleFactor;
                    double angle = clonedStickerJson.getAngle();
                    StickerView clonedStickerView = currentStickerEditor.stickerView;
                    // The drawable copy uses previewContainer as its reference size, while text
                    // and SVG copies use the editor's scaleX/scaleY.
                    clonedStickerView.refWidth = rootWidth;
                    clonedStickerView.refHeight = rootHeight;
                    // Placement is posted to the view's queue, so it runs after this call returns,
                    // not inside it.
                    clonedStickerView.post(new StickerTask(clonedStickerView, clonedSticker, clonedStickerJson, id, xValue, yValue, rootWidth, rootHeight, screenScaleFactor, angle, 0));
                }
            } catch (Throwable th) {
                th.printStackTrace();
            }
        } else if (currentStickerEditor.currentSticker instanceof ImageStickerItem) {
            // This branch adds the copy to overlayStickerView rather than mainStickerView.
            StickerView overlayStickerView = currentStickerEditor.overlayStickerView;
            Objects.requireNonNull(overlayStickerView);
            ImageSticker stickerData = new ImageSticker();
            stickerData.setId(currentStickerEditor.currentSticker.getId());
            stickerData.setXPos(currentStickerEditor.currentSticker.getMappedBoundPoints()[0] / overlayStickerView.getScaleX());
            stickerData.setYPos(currentStickerEditor.currentSticker.getMappedBoundPoints()[1] / overlayStickerView.getScaleY());
            stickerData.setWidth(currentStickerEditor.currentSticker.getCurrentWidth() / overlayStickerView.getScaleX());
            stickerData.setHeight(currentStickerEditor.currentSticker.getCurrentHeight() / overlayStickerView.getScaleY());
            if (currentStickerEditor.currentSticker instanceof DrawableSticker) {
                stickerData.setOpacity((int) ((DrawableSticker) currentStickerEditor.currentSticker).getOpacity());
            } else if (currentStickerEditor.currentSticker instanceof ImageStickerItem) {
                stickerData.setOpacity((int) ((ImageStickerItem) currentStickerEditor.currentSticker).getOpacity());
            } else {
                stickerData.setOpacity(100);
            }
            Drawable stickerDrawable;
            stickerDrawable = currentStickerEditor.currentSticker.getDrawable();
            stickerData.setDrawable(stickerDrawable.getConstantState() != null ? stickerDrawable.getConstantState().newDrawable().mutate() : null);
            stickerData.setImageStickerImage(currentStickerEditor.currentSticker.getUrl());
            double angle = currentStickerEditor.currentSticker.getCurrentAngle();
            if (Double.isNaN(angle)) {
                angle = 0.0;
            }
            stickerData.setAngle(angle);

            stickerData.setReEdited(true);
            float[] matrixData = new float[9];
            if (currentStickerEditor.currentSticker instanceof DrawableSticker) {
                ((DrawableSticker) currentStickerEditor.currentSticker).getMatrix().getValues(matrixData);
            } else if (currentStickerEditor.currentSticker instanceof ImageStickerItem) {
                ((ImageStickerItem) currentStickerEditor.currentSticker).getMatrix().getValues(matrixData);

            }
            try {
                if (stickerData.getDrawable() != null) {
                    ImageStickerItem drawableSticker = new ImageStickerItem(stickerData.getDrawable(), stickerData.getWidth(), stickerData.getHeight());
                    // The new id is taken from the incremented counter before addImageSticker. A
                    // failure inside the try therefore still consumes that id.
                    int i = currentStickerEditor.stickerCount + 1;
                    currentStickerEditor.stickerCount = i;
                    drawableSticker.setUrl(stickerData.getImageStickerImage());
                    drawableSticker.setAlpha(stickerData.getOpacity());

                    currentStickerEditor.overlayStickerView.addImageSticker(drawableSticker, i, stickerData.getXPos() + paddingValue, stickerData.getYPos() + paddingValue, currentStickerEditor.previewContainer.getWidth(), currentStickerEditor.previewContainer.getHeight(), StickerEditor.scaleFactor, stickerData.getAngle(), false);

                }
            } catch (Throwable th2) {
                th2.printStackTrace();
            }
        } else if (currentStickerEditor.currentSticker instanceof StickerDrawable) {
            StickerItem selectedSticker = currentStickerEditor.stickerView.getCurrentSticker();
            if (selectedSticker == null || !(selectedSticker instanceof StickerDrawable)) {
                return;
            }
            selectedSticker.getStickerType();
            // The counter is advanced before the type check, so both SVG paths take the new value
            // as their id.
            int i2 = currentStickerEditor.stickerCount + 1;
            currentStickerEditor.stickerCount = i2;
            // Type 8 marks an infographic; its SVG source is rebuilt from a clone of its data.
            if (selectedSticker.getStickerType() == 8) {
                StickerData2 stickerData2 = currentStickerEditor.stickerView.createInfographic((StickerDrawable) selectedSticker);
                int id2 = currentStickerEditor.stickerCount;
                float xPos = stickerData2.getXPos() + paddingValue;
                float yPos = stickerData2.getYPos() + paddingValue;
                float width2 = stickerData2.getWidth();
                float height2 = stickerData2.getHeight();
                float angle2 = stickerData2.getAngle().floatValue();
                try {
                    // Any failure while rebuilding the infographic is printed, and the copy is not
                    // placed.
                    currentStickerEditor.ensureLoaded();
                    try {
                        // The clone keeps SVG building and option changes off the data used for
                        // placement below.
                        StickerData2 copy = stickerData2.clone();
                        String buildSVG = currentStickerEditor.buildSvgSource(copy);
                        SVG svg = SVG.getFromString(buildSVG);
                        // The SVG viewport is one unit smaller than the picture it is rendered
                        // into. For example, a width of 200.4 gives an SVG width of 199.4 and a
                        // picture width of 200.
                        svg.setDocumentWidth(width2 - 1.0f);
                        svg.setDocumentHeight(height2 - 1.0f);
                        RenderOptions svgOptions = RenderOptions.create().css(SvgColor.toCss(new ArrayList<>(), stickerData2.getOpacity()));
                        currentStickerEditor.applySvgOptions(svg, copy);
                        PictureDrawable pictureDrawable = new PictureDrawable(svg.renderToPicture(Math.round(width2), Math.round(height2), svgOptions));
                        StickerDrawable stickerDrawable2 = new StickerDrawable(pictureDrawable, (int) width2, (int) height2);
                        stickerDrawable2.setId(id2);
                        stickerDrawable2.setSVG(svg);
                        stickerDrawable2.setStickerType(copy.getStickerType());
                        try {
                            stickerDrawable2.setInfographicJson(copy);
                            stickerDrawable2.setStickerType(copy.getStickerType());

                        } catch (Throwable th3) {
                            th3.printStackTrace();
                        }
                        try {
                            StickerView stickerView2 = currentStickerEditor.stickerView;
                            final StickerDrawable stickerDrawable = stickerDrawable2;
                            int id3 = stickerDrawable.getId();
                            float scaleX = currentStickerEditor.scaleX;
                            float scaleY = currentStickerEditor.scaleY;
                            stickerView2.refWidth = scaleX;
                            stickerView2.refHeight = scaleY;
                            // Placement runs at once if the view has been laid out. Otherwise it
                            // is posted so it runs after layout, when the view size is known.
                            if (stickerView2.isLaidOut()) {
                                stickerView2.placeInfographic(stickerDrawable, stickerData2, id3, xPos, yPos, scaleX, scaleY, angle2);
                            } else {
                                stickerView2.post(new StickerPlaceTask(stickerView2, stickerDrawable, stickerData2, id3, xPos, yPos, scaleX, scaleY, angle2, 2));
                            }
                            if (AppUtils.isContextValid(currentStickerEditor.getActivity()) && currentStickerEditor.isAdded()) {
                                FragmentManager supportFragmentManager2 = currentStickerEditor.getActivity().getSupportFragmentManager();
                                if (supportFragmentManager2 != null) {
                                    MenuFragment menuFragment = (MenuFragment) supportFragmentManager2.findFragmentByTag(MenuFragment.class.getName());
                                }
                            }
                            // Runs after placement has either happened or been posted.
                            currentStickerEditor.onStickersApplied();

                        } catch (Throwable th4) {
                            th4.printStackTrace();
                        }

                    } catch (Throwable th5) {
                        th5.printStackTrace();
                    }

                } catch (Throwable th6) {
                    th6.printStackTrace();
                }
            } else {
                // Non-infographic SVG stickers are rebuilt from their image reference, and the
                // copy is typed 9.
                StickerData stickerData3 = currentStickerEditor.stickerView.createSvgData((StickerDrawable) selectedSticker);
                int id4 = currentStickerEditor.stickerCount;
                float xPos2 = stickerData3.getXPos() + paddingValue;
                float yPos2 = stickerData3.getYPos() + paddingValue;
                if (!stickerData3.getStickerImage().startsWith("file://") && !stickerData3.getStickerImage().startsWith("http://") && !stickerData3.getStickerImage().startsWith("https://")) {
                    float width3 = stickerData3.getWidth();
                    float height3 = stickerData3.getHeight();
                    float angle3 = stickerData3.getAngle().floatValue();
                    try {
                        stickerData3.getStickerImage();
                        SVG svg2 = SVG.getFromInputStream(currentStickerEditor.openSvgStream(stickerData3.getStickerImage()));
                        svg2.setDocumentWidth(width3 - 1.0f);
                        svg2.setDocumentHeight(height3 - 1.0f);
                        Picture renderPicture = svg2.renderToPicture(Math.round(width3), Math.round(height3));
                        // Recoloring replaces the plain render only when a non-empty color list is
                        // present.
                        if (stickerData3.getSvgColors() != null && stickerData3.getSvgColors().size() > 0) {
                            renderPicture = svg2.renderToPicture(Math.round(width3), Math.round(height3), RenderOptions.create().css(SvgColor.toCss(stickerData3.getSvgColors(), stickerData3.getOpacity().intValue())));
                        }
                        PictureDrawable pictureDrawable2 = new PictureDrawable(renderPicture);
                        StickerDrawable stickerDrawable3 = new StickerDrawable(pictureDrawable2, (int) width3, (int) height3);
                        stickerDrawable3.setId(id4);
                        stickerDrawable3.setSVG(svg2);
                        stickerDrawable3.setUrl(stickerData3.getStickerImage());
                        stickerDrawable3.setSVGColorList(stickerData3.getSvgColors());
                        stickerDrawable3.setStickerType(9);

                        try {
                            StickerView stickerView3 = currentStickerEditor.stickerView;
                            final StickerDrawable stickerDrawable = stickerDrawable3;
                            int id5 = stickerDrawable.getId();
                            float scaleX2 = currentStickerEditor.scaleX;
                            float scaleY2 = currentStickerEditor.scaleY;
                            stickerView3.refWidth = scaleX2;
                            stickerView3.refHeight = scaleY2;

                            if (stickerView3.isLaidOut()) {
                                stickerView3.addStickerFromData(stickerDrawable, stickerData3, id5, xPos2, yPos2, scaleX2, scaleY2, angle3);
                            } else {
                                stickerView3.post(new StickerUpdateTask(stickerView3, stickerDrawable, stickerData3, id5, xPos2, yPos2, scaleX2, scaleY2, angle3, 2));
                            }
                            // After an SVG copy is added, an open color picker is switched back to
                            // its main color layout. Each lookup is skipped when its fragment or
                            // views are absent.
                            if (AppUtils.isContextValid(currentStickerEditor.getActivity()) && currentStickerEditor.isAdded()) {
                                FragmentManager supportFragmentManager3 = currentStickerEditor.getActivity().getSupportFragmentManager();
                                if (supportFragmentManager3 != null) {
                                    Fragment stickerEditorFragment = (StickerEditorFragment) supportFragmentManager3.findFragmentByTag(StickerEditorFragment.class.getName());
                                    if (stickerEditorFragment != null && AppUtils.isContextValid(stickerEditorFragment.getActivity())) {
                                        FragmentManager childFragmentManager4 = stickerEditorFragment.getChildFragmentManager();
                                        SvgColorFragment colorPickerFragment4 = (SvgColorFragment) childFragmentManager4.findFragmentByTag(SvgColorFragment.class.getName());
                                        if (colorPickerFragment4 != null && colorPickerFragment4.mainColorLayout != null && colorPickerFragment4.pickerLayout != null) {
                                            colorPickerFragment4.mainColorLayout.setVisibility(View.VISIBLE);
                                            colorPickerFragment4.pickerLayout.setVisibility(View.GONE);

                                        }
                                    }
                                }
                            }

                        } catch (Throwable e) {
                            e.printStackTrace();
                        }

                    } catch (Throwable e) {
                        e.printStackTrace();
                    }


                } else {
                    float width4 = stickerData3.getWidth();
                    float height4 = stickerData3.getHeight();
                    float angle4 = stickerData3.getAngle().floatValue();
                    // Loading is asynchronous. SvgStickerLoader receives the size, position, angle
                    // and id computed here, so nothing is placed before this method returns.
                    stickerData3.setId(id4);
                    currentStickerEditor.imageLoader.loadImage(stickerData3.getStickerImage(), new ImageLoadListener(26), new SvgStickerLoader(currentStickerEditor, width4, height4, stickerData3, xPos2, yPos2, angle4), Priority.IMMEDIATE);
                }
            }
        }
    }


    @Override
    public final void onLoadEnd() {

        if (isPagerReady()) {

            ((StickerEditor)
                    getCurrentFragment()
            ).onLoadEnd();
        }
    }


    @Override
    public final void onRowChanged(int selectedrow) {
        // The row is recorded before the ready check, so it is kept even when no page can receive
        // it.
        TextStyleDefaults.currentRow = selectedrow;


        if (isPagerReady()) {
            ((StickerEditor)
                    getCurrentFragment()
            ).onRowChanged(selectedrow);
        }
    }


    @Override
    public final void onHide() {

        if (isPagerReady()) {
            ((StickerEditor)
                    getCurrentFragment()
            ).onHide();
        }
    }


    /**
     * The tooltip is anchored to editIcon and shown only while the activity is valid. Any failure
     * is printed and the hint is skipped.
     */
    public final void showHint(String meg) {
        try {
            if (AppUtils.isContextValid(activity)) {
                // The arrow points at the icon, there is no overlay, and the tooltip sits below
                // it; DismissHandler receives the dismissal.
                TooltipBuilder tooltip = new TooltipBuilder(editIcon, com.infographicmaker.R.style.Tooltip);
                tooltip.showArrow = true;
                tooltip.showOverlay = false;
                tooltip.maxWidth = 20.0F;
                tooltip.gravity = Gravity.BOTTOM;
                tooltip.callback = new DismissHandler(this);
                tooltip.text = meg;
                tooltip.show();
            }


        } catch (Throwable t) {
            t.printStackTrace();
        }
    }


    @Override
    public final void onSelectedChanged(boolean selected) {
        if (isPagerReady()) {

            ((StickerEditor)
                    getCurrentFragment()
            ).onSelectedChanged(selected);

        }
    }


    /**
     * Lazily takes the first page when none is cached. Returns null when there is no adapter or it
     * has no pages. Once set, the cached fragment is not refreshed here.
     */
    public final Fragment getCurrentFragment() {
        if (currentFragment == null) {
            if (pageAdapter != null && pageAdapter.fragments.size() > 0) {
                currentFragment = pageAdapter.getFragment(0);
            }
        }

        return currentFragment;
    }


    @Override
    public final void onCountChanged(int count) {
        if (isPagerReady()) {

            ((StickerEditor)
                    getCurrentFragment()
            ).onCountChanged(count);
        }
    }


    @Override
    public final void onLabelChanged(String label) {

        if (isPagerReady()) {
            ((StickerEditor)
                    getCurrentFragment()
            ).onLabelChanged(label);
        }
    }


    @Override
    public final void onModeChanged(int mode) {
        if (isPagerReady()) {
            ((StickerEditor)
                    getCurrentFragment()
            ).onModeChanged(mode);
        }
    }


    public final Gson getGson() {
        if (gson == null)
            gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().serializeSpecialFloatingPointValues().
                    create();
        return gson;
    }


    @Override
    public final void onEmpty() {
        // Forwarded only to the page on screen, and only once the pager is ready. The current
        // fragment must be a StickerEditor or the cast throws.
        if (this.isPagerReady()) {
            StickerEditor stickerEditor = (StickerEditor) this.getCurrentFragment();
            stickerEditor.onEmpty();
        }
    }


    @Override
    public final void onRetry() {
        if (this.isPagerReady()) {
            StickerEditor stickerEditor = (StickerEditor) this.getCurrentFragment();
            stickerEditor.onRetry();
        }
    }


    @Override
    public final void onFlagChanged(int flag, boolean data) {
        if (this.isPagerReady()) {
            StickerEditor stickerEditor = (StickerEditor) this.getCurrentFragment();
            stickerEditor.onFlagChanged(flag, data);
        }
    }


    // True when any text or sticker of a loaded page carries a non-empty link.
    public final boolean hasLinks() {
        boolean a = false;
        // With no adapter or no loaded pages, the answer is false.
        if (this.pageAdapter != null && pageAdapter.fragments != null && !pageAdapter.fragments.isEmpty()) {
            for (Fragment fragment : (ArrayList<Fragment>) this.pageAdapter.fragments) {
                if (fragment != null && fragment instanceof StickerEditor) {
                    StickerEditor stickerEditor = (StickerEditor) fragment;

                    boolean temp = false;

                    // A page that is not attached, has an invalid activity or has no page data
                    // counts as having no links.
                    if (AppUtils.isContextValid(stickerEditor.activity) && stickerEditor.isAdded() && stickerEditor.template != null) {
                        boolean isExistText = false;
                        boolean isExistSticker = false;

                        if(stickerEditor.template.getTextJson()!=null) {
                            ArrayList<Text> texts = stickerEditor.template.getTextJson();
                            if (texts != null && texts.size() > 0) {

                                texts.toString();
                                for (Text text : texts) {
                                    if (text != null) {
                                        if (text.getLinkJson() != null) {
                                            text.getLinkJson().getLinkValue();
                                            if (text.getLinkJson().getLinkValue() != null) {
                                                // An empty link value counts as no link. The first
                                                // non-empty one ends the scan of that list.
                                                isExistText = !text.getLinkJson().getLinkValue().isEmpty();

                                                if(isExistText){
                                                    break;
                                                }

                                            }
                                        }
                                    }
                                }
                            }


                        }

                        if(stickerEditor.template.getStickerJson()!=null) {
                            ArrayList<StickerConfig> stickers2 = stickerEditor.template.getStickerJson();
                            if (stickers2 != null && stickers2.size() > 0) {
                                stickers2.toString();
                                for (StickerConfig sticker : stickers2) {
                                    if (sticker != null) {
                                        if (sticker.getLinkJson() != null) {
                                            sticker.getLinkJson().getLinkValue();
                                            if (sticker.getLinkJson().getLinkValue() != null) {
                                                isExistSticker = !sticker.getLinkJson().getLinkValue().isEmpty();


                                                if(isExistSticker){
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        // One linked text or one linked sticker on any page is enough for the
                        // whole check to return true.
                        temp = isExistText || isExistSticker;
                    }

                    if (temp) {
                        return true;
                    }
                }
            }

            return a;
        } else {
            return a;
        }
    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The base class sees the result first. The page currently shown then receives it, so a
        // result that arrives while another page is shown goes to that page.
        super.onActivityResult(requestCode, resultCode, data);
        if (this.isPagerReady()) {
            StickerEditor stickerEditor = (StickerEditor) this.getCurrentFragment();
            stickerEditor.onActivityResult(requestCode, resultCode, data);
        }

    }


    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Taken from baseActivity rather than from the context argument.
        this.activity = baseActivity;
        activity.getAssets();
    }


    @Override
    public final void onClick(View view) {
        // Dispatches on the clicked view id. An id with no matching branch does nothing.
        int id = view.getId();

        if (id == R.id.btnDynamicCanvas) {
            // Repeat taps are ignored while a page add or dynamic canvas open is in progress. The
            // flag is set before the delayed adjustPanel task is posted.
            if (addingPage) {
                return;
            }
            addingPage = true;
            if (backgroundHandler != null && adjustPanel != null) {
                backgroundHandler.postDelayed(adjustPanel, 500);
            }
            // The listeners are installed again on every open. Each setter replaces the previous
            // listener instead of adding one.
            dynamicAspectButton.setOnClickListener(new ExportOptionClick(this, 0));

            heightInput.setOnEditorActionListener(new SizeEditorActionListener(this, heightInput, true));
            widthInput.setOnEditorActionListener(new SizeEditorActionListener(this, widthInput, false));

            heightInput.setOnFocusChangeListener(new DimensionFocusListener(this, 0));
            widthInput.setOnFocusChangeListener(new DimensionFocusListener(this, 1));

            titleText3.setOnClickListener(this);
            dymcBackImageView.setOnClickListener(this);
            dymcToolbarLayout.setOnClickListener(new PositionClickListener(1));
            bottomLayout3.setOnClickListener(new PositionClickListener(1));
            if (dymcToolbarLayout != null) {
                dymcToolbarLayout.setVisibility(View.VISIBLE);
            }
            if (bottomLayout3 != null) {
                bottomLayout3.setVisibility(View.VISIBLE);
            }
            if (rootView4 != null) {
                rootView4.setVisibility(View.GONE);
            }

            // The page is prepared only when the pager reports ready. The toolbars above are
            // switched either way.
            if (isPagerReady()) {
                hideTipCard();
                resetState();

                if (getCurrentFragment() != null && getCurrentFragment() instanceof StickerEditor) {
                    ((StickerEditor) getCurrentFragment()).updateLayerState();
                    ((StickerEditor) getCurrentFragment()).clearSelection();
                    StickerEditor stickerFragment = (StickerEditor) getCurrentFragment();
                    stickerFragment.stickerView.showBorder = false;
                    stickerFragment.stickerView.showIcons = false;
                    stickerFragment.stickerView.isDragging = false;
                    stickerFragment.stickerView.isZooming = false;
                    stickerFragment.stickerView.clearCurrentSticker();
                    stickerFragment.stickerView.postInvalidate();

                    stickerFragment.overlayStickerView.showBorder = false;
                    stickerFragment.overlayStickerView.showIcons = false;
                    stickerFragment.overlayStickerView.isDragging = false;
                    stickerFragment.overlayStickerView.isZooming = false;
                    stickerFragment.overlayStickerView.clearCurrentSticker();
                    stickerFragment.overlayStickerView.postInvalidate();

                    ((StickerEditor) getCurrentFragment()).commitChanges();
                }
                // Resets the shared static shadow color selection. The adapter is then notified so
                // its list redraws without a highlighted entry.
                TextStyleDefaults.shadowColorIndex = -1;
                if (filterFragmentHolder != null) {
                    filterFragmentHolder.notifyDataSetChanged();
                }

                // Lock canvas interaction
                StickerEditor editorControlChild = (StickerEditor) getCurrentFragment();
                if (editorControlChild.stickerView != null) {
                    editorControlChild.stickerView.setTouchEnable(false);
                }
                if (editorControlChild.zoomLayout != null) {
                    editorControlChild.zoomLayout.zoomLocked = true;
                    editorControlChild.zoomLayout.panLocked = true;
                }
                editorControlChild.stickerTouchEnabled = false;
                editorControlChild.refreshCanvasState();

                View zoomView = editorControlChild.zoomLayout;
                if (zoomView != null) {
                    // Posted to the zoom layout, so it runs after the state change above has been
                    // laid out.
                    zoomView.post(new StickerEditorTask(editorControlChild, 6));
                }

                DesignItem currentTemplate = ((StickerEditor) getCurrentFragment()).template;

                // Set default values to text fields
                widthInput.setText(String.valueOf((int) currentTemplate.getWidth()));
                heightInput.setText(String.valueOf((int) currentTemplate.getHeight()));
            }
        } else if (id == R.id.btnDymcDone) {
            if (dymcToolbarLayout != null) {
                dymcToolbarLayout.setVisibility(View.GONE);
            }
            if (bottomLayout3 != null) {
                bottomLayout3.setVisibility(View.GONE);
            }
            if (rootView4 != null) {
                rootView4.setVisibility(View.VISIBLE);
            }

            // Canvas interaction is unlocked before the typed size is applied.
            if (isPagerReady()) {
                // Unlock canvas interaction
                StickerEditor editorControlChild = (StickerEditor) getCurrentFragment();
                if (editorControlChild.stickerView != null) {
                    editorControlChild.stickerView.setTouchEnable(true);
                }
                if (editorControlChild.zoomLayout != null) {
                    editorControlChild.zoomLayout.zoomLocked = false;
                    editorControlChild.zoomLayout.panLocked = false;
                }
                editorControlChild.stickerTouchEnabled = true;
                editorControlChild.refreshCanvasState();
            }

            if (widthInput != null && heightInput != null) {
                int width2 = parseDimension(widthInput);
                int height2 = parseDimension(heightInput);

                // Both values must be positive before resizing. Any non-positive result leaves the
                // canvas and lastCanvasWidth/lastCanvasHeight unchanged.
                if (width2 > 0 && height2 > 0) {
                    if (isPagerReady()) {
                        ((StickerEditor) getCurrentFragment()).resizeCanvas(width2, height2, true);
                        // Records the size that was just applied. The inputs are parsed again
                        // rather than reusing width2/height2.
                        lastCanvasHeight = parseDimension(heightInput);
                        lastCanvasWidth = parseDimension(widthInput);
                    }
                }
            }
        } else if (id == R.id.btnDymcBack) {
            if (dymcToolbarLayout != null) {
                dymcToolbarLayout.setVisibility(View.GONE);
            }
            if (bottomLayout3 != null) {
                bottomLayout3.setVisibility(View.GONE);
            }
            if (rootView4 != null) {
                rootView4.setVisibility(View.VISIBLE);
            }

            // Canvas interaction is unlocked whether or not the size is reverted below.
            if (isPagerReady()) {
                // Unlock canvas interaction
                StickerEditor editorControlChild = (StickerEditor) getCurrentFragment();
                if (editorControlChild.stickerView != null) {
                    editorControlChild.stickerView.setTouchEnable(true);
                }
                if (editorControlChild.zoomLayout != null) {
                    editorControlChild.zoomLayout.zoomLocked = false;
                    editorControlChild.zoomLayout.panLocked = false;
                }
                editorControlChild.stickerTouchEnabled = true;
                editorControlChild.refreshCanvasState();
            }

            int width2 = parseDimension(widthInput);
            int height2 = parseDimension(heightInput);

            // Back discards the typed size: when it differs from the template, the canvas is
            // resized to the template's own width and height with the flag false. Done passes the
            // typed values with true.
            if (width2 > 0 && height2 > 0) {
                if (isPagerReady()) {
                    StickerEditor fr = (StickerEditor) getCurrentFragment();
                    // Only recalculate if dimensions actually changed
                    if (fr.template.getWidth() != width2 || fr.template.getHeight() != height2) {
                        fr.resizeCanvas((int) fr.template.getWidth(), (int) fr.template.getHeight(), false);
                    }
                }
            }
        } else if (id == R.id.btnBackgroundImage || id == R.id.btnBackgroundImageLayer) {
            // Taps within 500 ms of the last debounced tap are ignored.
            if (SystemClock.elapsedRealtime() - lastClickTime > 500) {
                this.lastClickTime = SystemClock.elapsedRealtime();
                hideTipCard();

                if (designPager != null) {
                    // Swiping between pages is disabled while the tool panel is open.
                    designPager.setUserInputEnabled(false);
                }

                if (isPagerReady()) {
                    ((StickerEditor) getCurrentFragment()).clearSelection();
                    ((StickerEditor) getCurrentFragment()).closeToolbars();
                }
                openToolPanel(7, null);
            }

        } else if (id == R.id.btnRedo) { // redo...
            hideTipCard();
            resetState();

            // Selection borders, icons and drag/zoom state are cleared on both sticker views
            // before redo, so no stale handles are drawn over the restored state.
            if (getCurrentFragment() != null && getCurrentFragment() instanceof StickerEditor) {
                ((StickerEditor) getCurrentFragment()).updateLayerState();
                ((StickerEditor) getCurrentFragment()).clearSelection();
                StickerEditor stickerFragment = (StickerEditor) getCurrentFragment();
                stickerFragment.stickerView.showBorder = false;
                stickerFragment.stickerView.showIcons = false;
                stickerFragment.stickerView.isDragging = false;
                stickerFragment.stickerView.isZooming = false;
                stickerFragment.stickerView.clearCurrentSticker();
                stickerFragment.stickerView.postInvalidate();

                stickerFragment.overlayStickerView.showBorder = false;
                stickerFragment.overlayStickerView.showIcons = false;
                stickerFragment.overlayStickerView.isDragging = false;
                stickerFragment.overlayStickerView.isZooming = false;
                stickerFragment.overlayStickerView.clearCurrentSticker();
                stickerFragment.overlayStickerView.postInvalidate();
            }
            // A failing redo is logged and swallowed, so the refresh task below is still
            // scheduled.
            try {
                if (getCurrentFragment() != null && getCurrentFragment() instanceof StickerEditor)
                    ((StickerEditor) getCurrentFragment()).redo();
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
            if (helpIcon != null) {
                // Redo disables helpIcon until the scheduled refresh task runs.
                this.helpIcon.setEnabled(false);
            }

            // Use existing handler if available, otherwise create new one
            if (this.handler == null) {
                this.handler = new Handler();
            }

            // Use existing redo task if available, otherwise create new one
            if (this.redoRefreshTask == null) {
                this.redoRefreshTask = new CanvasUpdateTask(this, 6);
            }
            handler.postDelayed(this.redoRefreshTask, 150);
            disableCopyButton();
            TextStyleDefaults.shadowColorIndex = -1;
            if (filterFragmentHolder != null) {
                filterFragmentHolder.notifyDataSetChanged();
            }

        } else if (id == R.id.btnUndo) { // Undo...
            hideTipCard();
            resetState();
            // Selection borders, icons and drag/zoom state are cleared on both sticker views
            // before undo, so no stale handles are drawn over the restored state.
            if (getCurrentFragment() != null && getCurrentFragment() instanceof StickerEditor) {
                ((StickerEditor) getCurrentFragment()).updateLayerState();
                ((StickerEditor) getCurrentFragment()).clearSelection();
                StickerEditor stickerFragment = (StickerEditor) getCurrentFragment();
                stickerFragment.stickerView.showBorder = false;
                stickerFragment.stickerView.showIcons = false;
                stickerFragment.stickerView.isDragging = false;
                stickerFragment.stickerView.isZooming = false;
                stickerFragment.stickerView.clearCurrentSticker();
                stickerFragment.stickerView.postInvalidate();

                stickerFragment.overlayStickerView.showBorder = false;
                stickerFragment.overlayStickerView.showIcons = false;
                stickerFragment.overlayStickerView.isDragging = false;
                stickerFragment.overlayStickerView.isZooming = false;
                stickerFragment.overlayStickerView.clearCurrentSticker();
                stickerFragment.overlayStickerView.postInvalidate();
            }
            // A failing undo is logged and swallowed, so the refresh task below is still
            // scheduled.
            try {
                if (getCurrentFragment() != null && getCurrentFragment() instanceof StickerEditor)
                    ((StickerEditor) getCurrentFragment()).undo();
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
            if (previewImage2 != null) {
                // Undo disables previewImage2 until the scheduled refresh task runs.
                this.previewImage2.setEnabled(false);
            }

            // Use existing handler if available, otherwise create new one
            if (this.handler == null) {
                this.handler = new Handler();
            }

            // Use existing undo task if available, otherwise create new one
            if (this.undoRefreshTask == null) {
                this.undoRefreshTask = new CanvasUpdateTask(this, 5);
            }
            handler.postDelayed(this.undoRefreshTask, 150);
            disableCopyButton();
            TextStyleDefaults.shadowColorIndex = -1;
            if (filterFragmentHolder != null) {
                filterFragmentHolder.notifyDataSetChanged();
            }

        } else if (id == R.id.btnAddShape) { // Shapes
            if (SystemClock.elapsedRealtime() - lastClickTime > 500) {
                lastClickTime = SystemClock.elapsedRealtime();
                hideTipCard();
                // Set logo sticker type to shapes
                this.logoStickerType = 2;
                if (getCurrentFragment() != null) {
                    ((StickerEditor) getCurrentFragment()).clearSelection();
                    ((StickerEditor) getCurrentFragment()).resetToolbars();
                    StickerEditor editorControlChild = (StickerEditor) getCurrentFragment();
                    editorControlChild.pickerType = 2;
                    editorControlChild.stickerPage = 2;
                    editorControlChild.bottomSheetType = 6;
                }
                // The sheet is shown only while the activity is usable and this fragment is
                // attached, since it uses the activity's fragment manager.
                if (AppUtils.isContextValid(getActivity()) && isAdded()) {
                    Bundle dialogArgs = new Bundle();
                    dialogArgs.putInt("logo_sticker_type", logoStickerType);
                    StickerSheetDialogFragment stickerOptions = StickerSheetDialogFragment.newInstance(dialogArgs);
                    stickerOptions.setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.AddTextBSDRemoveBgStyle);
                    stickerOptions.sheetCallback = new StickerSheetListener(this, stickerOptions, 1);
                    stickerOptions.show(getActivity().getSupportFragmentManager(), StickerSheetDialogFragment.class.getName());
                }
            }
        } else if (id == R.id.btnGraphics) { // Graphics


            if (SystemClock.elapsedRealtime() - lastClickTime > 500) {
                lastClickTime = SystemClock.elapsedRealtime();

                hideTipCard();
                // when user click on sticker button editor mode is changed
                this.logoStickerType = 1;
                if (isPagerReady()) {
                    ((StickerEditor) getCurrentFragment()).clearSelection();
                    ((StickerEditor) getCurrentFragment()).closeToolbars();
                    StickerEditor editorControlChild = (StickerEditor) getCurrentFragment();
                    editorControlChild.pickerType = 2;
                    editorControlChild.stickerPage = 1;
                    editorControlChild.bottomSheetType = 6;
                    activeMode = 4; // Graphics mode
                }
                if (AppUtils.isContextValid(getActivity()) && isAdded()) {
                    Bundle dialogArgs = new Bundle();
                    dialogArgs.putInt("logo_sticker_type", logoStickerType);
                    StickerSheetDialogFragment stickerOptions = StickerSheetDialogFragment.newInstance(dialogArgs);
                    stickerOptions.setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.AddTextBSDRemoveBgStyle);
                    // Same sheet as Shapes, but with listener mode 0 instead of 1 and sticker page
                    // 1 instead of 2.
                    stickerOptions.sheetCallback = new StickerSheetListener(this, stickerOptions, 0);
                    stickerOptions.show(getActivity().getSupportFragmentManager(), StickerSheetDialogFragment.class.getName());
                }

            }
        } else if (id == R.id.btnMyArt) { // My Art
            if (SystemClock.elapsedRealtime() - lastClickTime > 500) {
                lastClickTime = SystemClock.elapsedRealtime();
                hideTipCard();
                if (isPagerReady()) {
                    ((StickerEditor) getCurrentFragment()).clearSelection();
                    ((StickerEditor) getCurrentFragment()).closeToolbars();
                    StickerEditor editorControlChild = (StickerEditor) getCurrentFragment();
                    editorControlChild.pickerType = 2;
                    editorControlChild.bottomSheetType = 6;
                    activeMode = 8; // My Art mode
                }

                if (AppUtils.isContextValid(getActivity()) && isAdded()) {
                    Bundle dialogArgs = new Bundle();
                    // My Art does not set logoStickerType, so the sheet receives whatever value
                    // the last sticker-type button left.
                    dialogArgs.putInt("logo_sticker_type", logoStickerType);
                    FontBottomSheetFragment fontFragment = new FontBottomSheetFragment();
                    fontFragment.setArguments(dialogArgs);
                    fontFragment.setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.AddTextBSDRemoveBgStyle);
                    fontFragment.callback = new TaggedPair(25, this, fontFragment);
                    fontFragment.show(getActivity().getSupportFragmentManager(), FontBottomSheetFragment.class.getName());
                }
            }
        } else if (id == R.id.btnAiRemover) { // Remove background...
            // This button has no debounce. The request and source types are set before
            // openImagePicker, which reads them from the page.
            if (isPagerReady()) {
                ((StickerEditor) getCurrentFragment()).clearSelection();
                StickerEditor editorControlChild = (StickerEditor) getCurrentFragment();
                editorControlChild.imageRequestType = 5;
                editorControlChild.imageSourceType = 1;
                editorControlChild.openImagePicker();
            }

        } else if (id == R.id.btnAddImage) {
            if (SystemClock.elapsedRealtime() - lastClickTime > 500) {
                lastClickTime = SystemClock.elapsedRealtime();
                hideTipCard();

                if (getCurrentFragment() != null && getCurrentFragment() instanceof StickerEditor) {
                    ((StickerEditor) getCurrentFragment()).clearSelection();
                    ((StickerEditor) getCurrentFragment()).closeToolbars();
                    StickerEditor editorControlChild = (StickerEditor) getCurrentFragment();
                    editorControlChild.imageRequestType = 2;
                    editorControlChild.imageSourceType = 1;
                    editorControlChild.openImagePicker();
                }

            }
        } else if (id == R.id.btnAddIcon) {
            if (SystemClock.elapsedRealtime() - lastClickTime > 500) {
                lastClickTime = SystemClock.elapsedRealtime();
                hideTipCard();
                // when user click on sticker button editor mode is changed
                this.logoStickerType = 7;
                if (getCurrentFragment() != null) {
                    ((StickerEditor) getCurrentFragment()).clearSelection();
                    ((StickerEditor) getCurrentFragment()).resetToolbars();
                    StickerEditor editorControlChild = (StickerEditor) getCurrentFragment();
                    editorControlChild.pickerType = 4;
                    editorControlChild.bottomSheetType = 13;
                    editorControlChild.openIconPicker();
                }
            }
        } else if (id == R.id.btnAddDrawing) { // Draw on picture
            if (SystemClock.elapsedRealtime() - lastClickTime > 500) {
                lastClickTime = SystemClock.elapsedRealtime();
                hideTipCard();
                resetState();

                if (isPagerReady()) {
                    ((StickerEditor) getCurrentFragment()).clearSelection();
                    ((StickerEditor) getCurrentFragment()).startDrawing();
                }
            }
        } else if (id == R.id.btnAddLink) { // Link button
            hideTipCard();
            if (getCurrentFragment() != null && getCurrentFragment() instanceof StickerEditor) {
                ((StickerEditor) getCurrentFragment()).closeToolbars();
            }
            showSaveSheet();
        } else if (id == R.id.btnAddPage) { // addPage

            hideTipCard();

            if (getCurrentFragment() != null && getCurrentFragment() instanceof StickerEditor) {
                ((StickerEditor) getCurrentFragment()).closeToolbars();
            }
            // closeToolbars above runs even when this guard rejects the tap.
            if (addingPage) {
                return;
            }
            addingPage = true;
            if (backgroundHandler != null && adjustPanel != null) {
                backgroundHandler.postDelayed(adjustPanel, 500);
            }
            showAddPageDialog();
        } else if (id == R.id.btnSave) { // SAVE

            // Save uses a 1000 ms window, longer than the 500 ms used by the other debounced
            // buttons.
            if (SystemClock.elapsedRealtime() - lastClickTime > 1000) {
                this.lastClickTime = SystemClock.elapsedRealtime();

                // Without ad-free, the watermark folder is deleted and recreated on each save, so
                // it starts empty every time.
                if (!AppStateManager.getPendingList().isAdFree()) {
                    String watermarkPath = getToolOverlay().getRootPath() + File.separator + BusinessCardApplication.FOLDER_SUCCESS_SCREEN_WATERMARK;

                    if (getToolOverlay().fileExists(watermarkPath)) {
                        getToolOverlay().deleteFolder(watermarkPath);
                    }
                    getToolOverlay().createDirectory(watermarkPath);
                }
                hideTipCard();

                AppStateManager appState = AppStateManager.getPendingList();
                ((SharedPreferences.Editor) appState.primary).putBoolean("is_font_tip_show", true);
                ((SharedPreferences.Editor) appState.primary).commit();
                if (isPagerReady()) {
                    ((StickerEditor) getCurrentFragment()).clearSelection();
                    ((StickerEditor) getCurrentFragment()).commitChanges();
                    ((StickerEditor) getCurrentFragment()).finishEditing();

                    // If the page still has an active mode after finishEditing, that mode is
                    // handled and the save stops here. The user must tap Save again to reach the
                    // dialog or permission step.
                    if (isPagerReady() && ((StickerEditor) getCurrentFragment()).hasActiveMode()) {
                        ((StickerEditor) getCurrentFragment()).handleActiveMode();
                        return;
                    }
                }
                resetState();
                if (isPanelShown) {
                    scheduleVisibilityToggle();
                }
                mode = 1;
                // On API 33 (Android 13) and up, saving goes straight to showLinkDialog. Older
                // versions first go through requestStoragePermission.
                if (Build.VERSION.SDK_INT >= 33) {
                    showLinkDialog();
                } else {
                    requestStoragePermission();
                }
                disableCopyButton();
            }
        } else if (id == R.id.btnClose) { // CLOSE

            if (getCurrentFragment() == null || !(getCurrentFragment() instanceof StickerEditor)) {
                return;
            }
            // While the page has an active mode, Close only backs out of that mode. The editor is
            // left only when no mode is active.
            if (((StickerEditor) (getCurrentFragment())).hasActiveMode()) {
                handleBackPress();
            } else {
                hideTipCard();

                if (getCurrentFragment() != null && getCurrentFragment() instanceof StickerEditor) {
                    ((StickerEditor) getCurrentFragment()).clearSelection();
                    ((StickerEditor) getCurrentFragment()).closeToolbars();
                }
                onBackPressed();
            }
        } else if (id == R.id.btnLock) { // LOCK

            if (getCurrentFragment() == null || !(getCurrentFragment() instanceof StickerEditor)) {
                return;
            }
            // While the page has an active mode, Lock backs out of that mode instead of toggling.
            if (((StickerEditor) (getCurrentFragment())).hasActiveMode()) {
                handleBackPress();
            } else {
                hideTipCard();
                // Each tap flips the lock. The icon, the page's stickersLocked, both sticker views
                // and each non-drawing sticker all take the new value.
                hasPendingState = !hasPendingState;
                this.editIcon.setImageResource((hasPendingState) ? R.drawable.ic_editor_lock : R.drawable.ic_editor_unlock);

                if (getCurrentFragment() != null && getCurrentFragment() instanceof StickerEditor) {
                    StickerEditor editorControlChild = (StickerEditor) getCurrentFragment();
                    editorControlChild.stickersLocked = hasPendingState;
                    editorControlChild.overlayStickerView.lockEnabled = hasPendingState;
                    editorControlChild.overlayStickerView.invalidate();
                    editorControlChild.stickerView.lockEnabled = hasPendingState;
                    editorControlChild.stickerView.invalidate();
                    if (editorControlChild.stickerView != null) {
                        // Drawing stickers are skipped, so they keep their own lock state. The
                        // view-level lockEnabled flags above still follow the toggle.
                        for (StickerItem stickerItem : editorControlChild.stickerView.getAllSticker()) {
                            if (!stickerItem.isDrawingSticker()) {
                                stickerItem.setStickerLock(hasPendingState);
                            }
                        }
                    }
                    editorControlChild.onLockChanged();
                }
            }
        } else if (id == R.id.btnCopy) { // COPY
            if (getCurrentFragment() != null && getCurrentFragment() instanceof StickerEditor) {
                // While the page has an active mode, Copy backs out of that mode and nothing is
                // duplicated.
                if (((StickerEditor) (getCurrentFragment())).hasActiveMode()) {
                    handleBackPress();
                } else {
                    if (getCurrentFragment() != null && getCurrentFragment() instanceof StickerEditor) {
                        ((StickerEditor) getCurrentFragment()).clearSelection();
                        ((StickerEditor) getCurrentFragment()).updateLayerState();
                    }
                    duplicateCurrentSticker();
                }
            }
        } else if (id == R.id.btnLayer) { // LAYER
            hideTipCard();
            if (this.designPager != null) {
                this.designPager.setUserInputEnabled(false);
            }
            if (getCurrentFragment() != null && getCurrentFragment() instanceof StickerEditor) {
                // While the page has an active mode, the layer panel is not toggled, but
                // updateLayerState below still runs.
                if (((StickerEditor) (getCurrentFragment())).hasActiveMode()) {
                    handleBackPress();
                } else {
                    if (isPagerReady()) {
                        ((StickerEditor) getCurrentFragment()).setLayerPanelVisible(!isPanelShown);
                    }
                }
                if (isPagerReady()) {
                    ((StickerEditor) getCurrentFragment()).updateLayerState();
                }
            }
        } else if (id == R.id.btnSmartView) { // SMART VIEW
            if (SystemClock.elapsedRealtime() - lastClickTime > 500) {
                lastClickTime = SystemClock.elapsedRealtime();
                Bundle eventBundle = new Bundle();
                eventBundle.putString("click_from", "editor_screen");
                AnalyticsManager.getInstance().logEvent("menu_smartview", eventBundle);
                hideTipCard();
                this.logoStickerType = 6;
                if (getCurrentFragment() != null) {
                    ((StickerEditor) getCurrentFragment()).clearSelection();
                    ((StickerEditor) getCurrentFragment()).resetToolbars();
                }

                if (AppUtils.isContextValid(getActivity()) && isAdded()) {
                    SmartViewSheet smartViewDialog = new SmartViewSheet();
                    smartViewDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.AddTextBSDRemoveBgStyle);
                    smartViewDialog.listener = new SmartViewDialogListener(this, smartViewDialog);

                    smartViewDialog.show(getActivity().getSupportFragmentManager(), SmartViewSheet.class.getName());
                }

            }
        } else if (id == R.id.btnAddText) {// ADD TEXT

            if (SystemClock.elapsedRealtime() - lastClickTime > 500) {
                lastClickTime = SystemClock.elapsedRealtime();
                hideTipCard();
                if (getCurrentFragment() != null && getCurrentFragment() instanceof StickerEditor) {
                    ((StickerEditor) getCurrentFragment()).closeToolbars();
                }

                if (AppUtils.isContextValid(getActivity()) && isAdded()) {
                    AddTextBottomSheetFragment textEditSheet = new AddTextBottomSheetFragment();
                    textEditSheet.setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.AddTextBSDRemoveBgStyle);
                    textEditSheet.listener = new TaggedPair(26, this, textEditSheet);

                    textEditSheet.show(getActivity().getSupportFragmentManager(), AddTextBottomSheetFragment.class.getName());
                    return;
                }
            }

        } else if (id == R.id.btnSetting) { // SETTING
            // When isEnabled() is true, Settings only backs out and returns.
            if (isEnabled()) {
                handleBackPress();
                return;
            }
            // The panel is hidden and the selection cleared before the debounce check, so this
            // also happens on taps that are ignored.
            if (isPanelShown) {
                scheduleVisibilityToggle();
            }

            if (getCurrentFragment() != null && getCurrentFragment() instanceof StickerEditor) {
                ((StickerEditor) getCurrentFragment()).clearSelection();
            }

            if (SystemClock.elapsedRealtime() - lastClickTime > 500) {
                lastClickTime = SystemClock.elapsedRealtime();
                try {
                    if (AppUtils.isContextValid(getActivity())) {

                        BottomSheetInfoFragment infoDialog = new BottomSheetInfoFragment();
                        infoDialog.setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.AppBottomSheetDialogTheme_);

                        Bundle extras = new Bundle();
                        extras.putInt("orientation", ApiConstants.ORIENTATION);
                        // The dialog is shown cancelable, with the orientation value passed in its
                        // arguments. Any failure while showing it is logged and swallowed.
                        if (!infoDialog.isAdded()) {
                            infoDialog.setCancelable(true);
                            infoDialog.setArguments(extras);
                            infoDialog.show(getActivity().getSupportFragmentManager(), "DV");
                        }
                    }
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }
        } else if (id == R.id.btnHelp) {
            hideTipCard();

            Intent intent = new Intent(EditorFragment.this.baseActivity, BaseFragmentActivity.class);
            intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 23);
            startActivity(intent);

        } else if (id == R.id.btnWaterMark) {

            hideTipCard();

            Intent intent = new Intent(activity, BaseFragmentActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("come_from", "water_mark");
            intent.putExtra("bundle", bundle);
            intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 2);
            startActivity(intent);

        } else if (id == R.id.btnCloseLayer) {
            hideTipCard();

            if (getCurrentFragment() != null && getCurrentFragment() instanceof StickerEditor) {
                ((StickerEditor) getCurrentFragment()).clearSelection();
            }
            if (isPanelShown) {
                scheduleVisibilityToggle();
            }
        } else if (id == R.id.btn_skip) {
            hidePanel();
        } else if (id == R.id.btn_done) {
            hidePanel();
        } else if (id == R.id.btn_layer_guide) {
            // The guide starts at step 1 with the list scrolled to the top. It needs a non-empty
            // adapter and all layouts present.
            if (isPanelShown && doneButton != null) {
                if (filterFragmentHolder != null && filterFragmentHolder.getItemCount() > 0 && canvasLayout != null && emptyLayout != null && applyButton != null) {
                    if (recyclerList != null && recyclerList.getLayoutManager() != null) {
                        if (filterFragmentHolder != null && filterFragmentHolder.getItemCount() > 0) {
                            recyclerList.getLayoutManager().scrollToPosition(0);
                        }
                    }
                    doneButton.setVisibility(View.VISIBLE);
                    canvasLayout.setVisibility(View.VISIBLE);
                    applyButton.setVisibility(View.VISIBLE);
                    emptyLayout.setVisibility(View.GONE);
                    filterFragmentHolder.guideEnabled = true;
                    // guideStep is static, so the step is shared by every FilterListAdapter
                    // instance.
                    FilterListAdapter.guideStep = 1;
                    filterFragmentHolder.notifyDataSetChanged();
                }
            }
        } else if (id == R.id.btn_next) {
            if (filterFragmentHolder != null) {
                // Advances the guide by one step. For example, step 3 becomes 4, which hides the
                // canvas layout and apply button and shows emptyLayout. Later steps leave the
                // layouts unchanged.
                int nexti = FilterListAdapter.guideStep;
                nexti = nexti + 1;
                if (nexti == 4) {
                    if (canvasLayout != null && emptyLayout != null && applyButton != null) {
                        canvasLayout.setVisibility(View.GONE);
                        applyButton.setVisibility(View.GONE);
                        emptyLayout.setVisibility(View.VISIBLE);
                    }
                }
                filterFragmentHolder.guideEnabled = true;
                FilterListAdapter.guideStep = nexti;
                filterFragmentHolder.notifyDataSetChanged();
            }
        }
        else if (id == R.id.btnPageNext) {
            if (pageNavBusy) {
                return;
            }
            hideTipCard();
            int nextIndex = noneValue;

            // The page task is posted only when noneValue holds a non-negative index. With its
            // initial -1 this post is skipped and only the delayed task below runs.
            if (this.designPager != null && nextIndex >= 0) {
                this.designPager.post(new CanvasUpdateTask(this, 10));
            }
            // pageNavBusy is shared by next and previous, so a tap in either direction blocks both
            // until it is cleared.
            pageNavBusy = true;
            new Handler().postDelayed(new CanvasUpdateTask(this, 1), 100);
        } else if (id == R.id.btnPagePrevious) {
            if (pageNavBusy) {
                return;
            }
            hideTipCard();
            int previousIndex = noneValue;
            if (this.designPager != null && previousIndex >= 0) {
                this.designPager.post(new CanvasUpdateTask(this, 11));
            }
            pageNavBusy = true;
            new Handler().postDelayed(new CanvasUpdateTask(this, 2), 100);
        }
        // Bullet symbol buttons
        else if (id == R.id.btnBullet1) {
            setBulletSymbol("1.");
            highlightBullet("1.");
        } else if (id == R.id.btnBullet2) {
            setBulletSymbol("1)");
            highlightBullet("1)");
        } else if (id == R.id.btnBullet3) {
            setBulletSymbol("A.");
            highlightBullet("A.");
        } else if (id == R.id.btnBullet4) {
            setBulletSymbol("A)");
            highlightBullet("A)");
        } else if (id == R.id.btnBullet5) {
            setBulletSymbol("a.");
            highlightBullet("a.");
        } else if (id == R.id.btnBullet6) {
            setBulletSymbol("a)");
            highlightBullet("a)");
        } else if (id == R.id.btnBullet7) {
            setBulletSymbol("I.");
            highlightBullet("I.");
        } else if (id == R.id.btnBullet8) {
            setBulletSymbol("I)");
            highlightBullet("I)");
        } else if (id == R.id.btnBullet9) {
            setBulletSymbol("i.");
            highlightBullet("i.");
        } else if (id == R.id.btnBullet10) {
            setBulletSymbol("i)");
            highlightBullet("i)");
        } else if (id == R.id.btnBullet11) {
            setBulletSymbol("\u2022");
            highlightBullet("\u2022");
        } else if (id == R.id.btnBullet12) {
            setBulletSymbol("\u25E6");
            highlightBullet("\u25E6");
        } else if (id == R.id.btnBullet13) {
            setBulletSymbol("\u2756");
            highlightBullet("\u2756");
        } else if (id == R.id.btnBullet14) {
            setBulletSymbol("\u25AA");
            highlightBullet("\u25AA");
        } else if (id == R.id.btnBullet15) {
            setBulletSymbol("*");
            highlightBullet("*");
        } else if (id == R.id.btnBullet16) {
            setBulletSymbol("\u274F");
            highlightBullet("\u274F");
        } else if (id == R.id.btnBullet17) {
            setBulletSymbol("\u27A0");
            highlightBullet("\u27A0");
        } else if (id == R.id.btnBullet18) {
            setBulletSymbol("\u00BB");
            highlightBullet("\u00BB");
        } else if (id == R.id.btnBullet19) {
            setBulletSymbol("-");
            highlightBullet("-");
        } else if (id == R.id.btnBullet20) {
            setBulletSymbol("\u27A3");
            highlightBullet("\u27A3");
        } else if (id == R.id.btnBullet21) {
            setBulletSymbol("\u2713");
            highlightBullet("\u2713");
        } else if (id == R.id.btnBullet22) {
            setBulletSymbol("\u2726");
            highlightBullet("\u2726");
        } else if (id == R.id.btnBullet23) {
            setBulletSymbol("\u279D");
            highlightBullet("\u279D");
        } else if (id == R.id.btnBulletNone) {
            setBulletSymbol("");
            highlightBullet("");
        } else if (id == R.id.btnBulletClose) {
            hideTipCard();
        }
    }


    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The value 32 is WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN, so the window pans
        // instead of resizing when the keyboard opens. The activity field must already be set
        // before onCreate, because it is dereferenced here.
        activity.getWindow().setSoftInputMode(32);
        appSettings = new AppStateManager(activity);
        cardStore = new DispatchHelper((Context) activity);
        databaseHelper = new MediaStoreQuery(activity);
        activity.getApplicationContext().getAssets();
        pageAdapter = new PageAdapter(getChildFragmentManager(), getLifecycle());
        // When this check fails, every helper below stays null, exportOptions included. Code that
        // uses them must allow for null.
        if (AppStateManager.getPendingList().isOpenElgsSupported()) {
            exportOptions = new CustomFilterEngine(activity);
            boxBlurFilter = new GPUImageBoxBlurFilter();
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
            lookupFilter = new GPUImageLookupFilter();
            luminanceFilter = new GPUImageLuminanceThresholdFilter();
            monochromeFilter = new GPUImageMonochromeFilter();
            opacityFilter = new GPUImageOpacityFilter();
            posterizeFilter = new GPUImagePosterizeFilter();
            new GPUImageRGBDilationFilter(1);
            rgbFilter = new GPUImageRGBFilter();
            sepiaFilter = new GPUImageSepiaToneFilter();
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
            dialogController = new DispatchHelper(activity);
        }
        // This is called for its effect only; the returned instance is not kept.
        getGson();
        Bundle extras = getArguments();
        if (extras != null) {
            // Bundle.getInt returns 0 when the key is absent, not -1. If a caller omits
            // re_edit_id, id 0 is looked up instead of skipping the stored-card path.
            reEditId = extras.getInt("re_edit_id");
            // The stored card is consulted only when a store exists and an id was given. Otherwise
            // dataHolder starts null and falls through to the serialized card below.
            dataHolder = cardStore != null ? (reEditId != -1) ? cardStore.getCardById(reEditId) : null : null;
            if (dataHolder == null) {
                // This is the fallback when no stored card matched. dataHolder can still be null
                // after this if the caller passed neither.
                dataHolder = (CardItem) extras.getSerializable("multiple_page_json_obj");
            }
            if (dataHolder != null) {
                // This marks the loaded card so the last-edit dialog is shown for it.
                dataHolder.setShowLastEditDialog(true);
            }
            // As with orientation, a missing key turns the -1 default into 0.
            customDesignType = extras.getInt("is_custom_design");
            isFreshCard = extras.getBoolean("is_fresh_card");
            // The explicit false default matches getBoolean's own default for a missing key.
            isFromMyDesign = extras.getBoolean("is_come_from_my_design", false);
            extras.getInt("is_my_design");
            extras.getInt("is_custom_ratio");
            // An absent key yields 0, which replaces the ApiConstants.defaultOrientation set at
            // declaration. Pass orientation whenever arguments are supplied.
            orientation = extras.getInt("orientation");
            if (reEditId != -1) {
                boolean isReEdit = isFreshCard;
            }
        }
        // This is logged on every onCreate, including recreation after a configuration change.
        AnalyticsManager.getInstance().logEvent("editor_open", null);
        // A no-arg Handler binds to the Looper of the calling thread. onCreate runs on the main
        // thread, so posted work runs on the UI thread.
        backgroundHandler = new Handler();
        debounceHandler = new Handler();
        // The task keeps a reference to this fragment for as long as it is held.
        adjustPanel = new CanvasUpdateTask(this, 0);
        // The display metrics are filled only for a valid context. Otherwise minWidth and
        // minHeight stay 0 and screenDensity keeps whatever value an earlier instance wrote.
        if (AppUtils.isContextValid(activity)) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            // This holds the full display width in pixels, taken from DisplayMetrics.widthPixels.
            minWidth = displayMetrics.widthPixels;
            minHeight = displayMetrics.heightPixels;
            // This is the density scale factor, pixels per dp. For example, a value of 3.0 makes a
            // 16 dp margin 48 px.
            screenDensity = displayMetrics.density;
        }
    }


    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View inflate = layoutInflater.inflate(R.layout.fragment_editor_new, viewGroup, false);
        // Field names do not always match the view ids. For example, editIcon is btnLock and
        // closeIcon is btnHelp, so check the id when tracing a control.
        cardPreview = inflate.findViewById(R.id.layoutFHostFront);
        backIcon2 = inflate.findViewById(R.id.btnDynamicCanvas);
        zoomAndDymcParentLayout = inflate.findViewById(R.id.layZoomAndDymcParent);
        dymcToolbarLayout = inflate.findViewById(R.id.toolbarDymc);
        dymcBackImageView = inflate.findViewById(R.id.btnDymcBack);
        titleText3 = inflate.findViewById(R.id.btnDymcDone);
        bottomLayout3 = inflate.findViewById(R.id.layBottom);
        heightInput = inflate.findViewById(R.id.etHeight);
        widthInput = inflate.findViewById(R.id.etWidth);
        dynamicAspectButton = inflate.findViewById(R.id.cbDynamicLink);
        aiRemoverButton = inflate.findViewById(R.id.btnAiRemover);
        titleLayout = inflate.findViewById(R.id.layTitle);
        clickViewLayout = inflate.findViewById(R.id.layClickView);
        dragHandleLeft = inflate.findViewById(R.id.btnCanvasZoomOut);
        dragHandleRight = inflate.findViewById(R.id.btnCanvasZoomIn);
        scalableImage = inflate.findViewById(R.id.bgImageView);
        bgTransparentView = inflate.findViewById(R.id.bgTransparentView);
        frameImageView = inflate.findViewById(R.id.frameImageView);
        titleText = inflate.findViewById(R.id.btnSave);
        editIcon = inflate.findViewById(R.id.btnLock);
        layerButton = inflate.findViewById(R.id.btnLayer);
        closeIcon = inflate.findViewById(R.id.btnHelp);
        previewImage2 = inflate.findViewById(R.id.btnUndo);
        helpIcon = inflate.findViewById(R.id.btnRedo);
        duplicateIcon = inflate.findViewById(R.id.btnSetting);
        maskUndoButton = inflate.findViewById(R.id.btnMaskUndo);
        maskRedoButton = inflate.findViewById(R.id.btnMaskRedo);
        layerIcon = inflate.findViewById(R.id.btnShowSample);
        copyIcon = inflate.findViewById(R.id.btnCopy);
        imageOne = inflate.findViewById(R.id.btnClose);
        previewImage = inflate.findViewById(R.id.imgSample);
        contentFrame = inflate.findViewById(R.id.layoutTextFragment);
        // findViewById returns null when the id is absent from the inflated layout, hence the
        // guard. The text panel starts hidden.
        if (contentFrame != null) {
            contentFrame.setVisibility(View.GONE);
        }
        addIconButton = inflate.findViewById(R.id.btnAddIcon);
        addShapeButton = inflate.findViewById(R.id.btnAddShape);
        bulletToolbar = inflate.findViewById(R.id.btnSmartView);
        pageCountText = inflate.findViewById(R.id.txtNoOfPages);
        addPageButton = inflate.findViewById(R.id.btnAddPage);
        addLinkButton = inflate.findViewById(R.id.btnAddLink);
        addTextButton = inflate.findViewById(R.id.btnAddText);
        addImageButton = inflate.findViewById(R.id.btnAddImage);
        filterTool = inflate.findViewById(R.id.btnGraphics);
        effectTool = inflate.findViewById(R.id.btnMyArt);
        backgroundImageButton = inflate.findViewById(R.id.btnBackgroundImage);
        backgroundImageLayer = inflate.findViewById(R.id.btnBackgroundImageLayer);
        addDrawingButton = inflate.findViewById(R.id.btnAddDrawing);
        premiumBadge = inflate.findViewById(R.id.proLabelDraw);
        proBadge2 = inflate.findViewById(R.id.proLabelMyArtLink);
        proBadge = inflate.findViewById(R.id.proLabelAddLink);
        aiRemovalProBadge = inflate.findViewById(R.id.proLabelAiRemoval);

        recyclerList = inflate.findViewById(R.id.layerListView);
        closeButton = inflate.findViewById(R.id.btnCloseLayer);
        backIcon = inflate.findViewById(R.id.bg_img_view);
        layerGuideButton = inflate.findViewById(R.id.btn_layer_guide);
        layersLayout = inflate.findViewById(R.id.layLayers);
        emptyLayout = inflate.findViewById(R.id.layer_guide);
        applyButton = inflate.findViewById(R.id.btn_skip);
        canvasLayout = inflate.findViewById(R.id.btn_next);
        doneButton = inflate.findViewById(R.id.btn_done);
        canvasContainer = inflate.findViewById(R.id.frameTakeScreenshot);
        LinearLayout llWatermarkBorder = inflate.findViewById(R.id.llWatermarkSS);
        bottomBar = inflate.findViewById(R.id.btnWaterMark);
        EasyFlipView flipView = inflate.findViewById(R.id.flipView);
        designPager = inflate.findViewById(R.id.editorViewpager);
        pagerIndicator = inflate.findViewById(R.id.pageIndicator);
        pageNextButton = inflate.findViewById(R.id.btnPageNext);
        fontIcon = inflate.findViewById(R.id.btnPagePrevious);
        pageIndicatorLayout = inflate.findViewById(R.id.layPageIndicator);

        bulletLayoutCard = inflate.findViewById(R.id.layTextBullet);
        bulletNoneButton = inflate.findViewById(R.id.btnBulletNone);
        bulletOneButton = inflate.findViewById(R.id.btnBullet1);
        bulletTwoButton = inflate.findViewById(R.id.btnBullet2);
        bulletThreeButton = inflate.findViewById(R.id.btnBullet3);
        blurIcon = inflate.findViewById(R.id.btnBullet4);
        brushIcon = inflate.findViewById(R.id.btnBullet5);
        bulletSixButton = inflate.findViewById(R.id.btnBullet6);
        bulletSevenButton = inflate.findViewById(R.id.btnBullet7);
        bulletEightButton = inflate.findViewById(R.id.btnBullet8);
        bulletNineButton = inflate.findViewById(R.id.btnBullet9);
        bulletTenButton = inflate.findViewById(R.id.btnBullet10);
        bulletDot = inflate.findViewById(R.id.btnBullet11);
        bulletTwelveButton = inflate.findViewById(R.id.btnBullet12);
        bulletThirteenButton = inflate.findViewById(R.id.btnBullet13);
        bulletFourteenButton = inflate.findViewById(R.id.btnBullet14);
        bulletFifteenButton = inflate.findViewById(R.id.btnBullet15);
        bulletSixteenButton = inflate.findViewById(R.id.btnBullet16);
        arrowHeadBullet = inflate.findViewById(R.id.btnBullet17);
        arrowBullet = inflate.findViewById(R.id.btnBullet18);
        bulletNineteenButton = inflate.findViewById(R.id.btnBullet19);
        arrowHead = inflate.findViewById(R.id.btnBullet20);
        bulletTwentyOneButton = inflate.findViewById(R.id.btnBullet21);
        bulletTwentyTwoButton = inflate.findViewById(R.id.btnBullet22);
        arrowTail = inflate.findViewById(R.id.btnBullet23);
        bulletCloseButton = inflate.findViewById(R.id.btnBulletClose);
        return inflate;
    }


    /**
     * releaseResources runs here and again from onDetach, which follows onDestroy in the fragment
     * lifecycle. It must tolerate being called twice.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        cleanupOnDestroy();
        releaseResources();
    }


    /**
     * The view can be destroyed while the fragment itself lives on, for example on the back stack.
     * Listeners and references are dropped so the old view tree is not kept reachable through this
     * fragment. onCreateView assigns fresh views next time.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        if (imageOne != null) {
            // A view holding this fragment as its click listener would keep the fragment
            // reachable. Clearing the listener before dropping the field breaks that link.
            imageOne.setOnClickListener(null);
            imageOne = null;
        }
        if (copyIcon != null) {
            copyIcon.setOnClickListener(null);
            copyIcon = null;
        }
        if (layerIcon != null) {
            layerIcon.setOnClickListener(null);
            layerIcon = null;
        }
        if (editIcon != null) {
            editIcon.setOnClickListener(null);
            editIcon = null;
        }
        if (layerButton != null) {
            layerButton.setOnClickListener(null);
            layerButton = null;
        }
        if (previewImage3 != null) {
            previewImage3.setOnClickListener(null);
            previewImage3 = null;
        }
        if (helpIcon != null) {
            helpIcon.setOnClickListener(null);
            helpIcon = null;
        }
        if (maskUndoButton != null) {
            maskUndoButton.setOnClickListener(null);
            maskUndoButton = null;
        }
        if (maskRedoButton != null) {
            maskRedoButton.setOnClickListener(null);
            maskRedoButton = null;
        }
        if (titleText != null) {
            titleText.setOnClickListener(null);
            titleText = null;
        }
        if (scalableImage != null) {
            scalableImage.setOnClickListener(null);
            scalableImage = null;
        }
        if (bgTransparentView != null) {
            bgTransparentView.setOnClickListener(null);
            bgTransparentView = null;
        }
        if (frameImageView != null) {
            frameImageView.setOnClickListener(null);
            frameImageView = null;
        }
        if (previewImage != null) {
            previewImage.setOnClickListener(null);
            previewImage = null;
        }
        if (closeButton != null) {
            closeButton.setOnClickListener(null);
            closeButton = null;
        }
        if (cardPreview != null) {
            // removeAllViews detaches the children so they don't outlive the host that is being
            // dropped.
            cardPreview.removeAllViews();
            cardPreview = null;
        }
        if (contentFrame != null) {
            contentFrame.removeAllViews();
            contentFrame = null;
        }
        if (recyclerList != null) {
            // Detaching the adapter lets it release its hold on the RecyclerView before the field
            // is nulled.
            recyclerList.setAdapter(null);
            recyclerList = null;
        }
        if (layersLayout != null) {
            layersLayout.removeAllViews();
            layersLayout = null;
        }
        if (addTextButton != null) {
            addTextButton.removeAllViews();
            addTextButton = null;
        }
        if (addDrawingButton != null) {
            addDrawingButton.removeAllViews();
            addDrawingButton = null;
        }
        if (addImageButton != null) {
            addImageButton.removeAllViews();
            addImageButton = null;
        }
        if (backgroundImageLayer != null) {
            backgroundImageLayer.removeAllViews();
            backgroundImageLayer = null;
        }
        if (backgroundImageButton != null) {
            backgroundImageButton.removeAllViews();
            backgroundImageButton = null;
        }
        if (filterTool != null) {
            filterTool.removeAllViews();
            filterTool = null;
        }
        if (effectTool != null) {
            effectTool.removeAllViews();
            effectTool = null;
        }
        if (recyclerList != null) {
            recyclerList.setAdapter(null);
            recyclerList = null;
        }
        if (layersLayout != null) {
            layersLayout.removeAllViews();
            layersLayout = null;
        }
        if (layerGuideButton != null) {
            layerGuideButton.setOnClickListener(null);
            layerGuideButton = null;
        }
        if (emptyLayout != null) {
            emptyLayout.setOnClickListener(null);
            emptyLayout = null;
        }
        if (applyButton != null) {
            applyButton.setOnClickListener(null);
            applyButton = null;
        }
        if (bulletToolbar != null) {
            bulletToolbar.removeAllViews();
            bulletToolbar = null;
        }
        if (filterTool != null) {
            filterTool.removeAllViews();
            filterTool = null;
        }
        if (addShapeButton != null) {
            addShapeButton.removeAllViews();
            addShapeButton = null;
        }
    }


    /**
     * releaseResources also runs here because onDetach can follow onDestroy. Both calls reach the
     * same release path.
     */
    @Override
    public final void onDetach() {
        super.onDetach();
        releaseResources();
    }


    @Override
    public final void onPause() {
        super.onPause();
        // The flag starts true, and any pause sets it to false.
        autoContinue = false;
    }


    /**
     * Badges and icons are refreshed on every resume so that a purchase made elsewhere hides them
     * on return.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (premiumBadge != null) {
            if (AppStateManager.getPendingList().isAdFree()) premiumBadge.setVisibility(View.GONE);
            else premiumBadge.setVisibility(View.VISIBLE);
        }
        if (proBadge != null) {
            if (AppStateManager.getPendingList().isAdFree()) proBadge.setVisibility(View.GONE);
            else proBadge.setVisibility(View.VISIBLE);
        }
        if (premiumIcon != null)
            premiumIcon.setVisibility(AppStateManager.getPendingList().isAdFree() ? View.GONE : View.VISIBLE);
        if (proIcon != null)
            proIcon.setVisibility(!AppStateManager.getPendingList().isAdFree() ? View.VISIBLE : View.GONE);
        if (isPagerReady())
            ((StickerEditor) getCurrentFragment()).onHostResume();
        // This is reset to true on every resume, whatever it was set to while paused.
        autoContinue = true;
        if (filterFragmentHolder != null && isPanelShown)
            filterFragmentHolder.notifyDataSetChanged();
        // Once the user is ad-free, any open AlertDialog is dismissed and the preview is hidden.
        if (AppStateManager.getPendingList().isAdFree()) {
            if (dialogController != null) {
                AlertDialog d = (AlertDialog) dialogController.owner;
                if (d != null) d.dismiss();
            }
            setPreviewVisible(false);
        }
    }


    /**
     * Consumes every touch on the drag handles (always returns true), so click listeners on those
     * views never fire. ACTION_DOWN runs exportRunnable at once; ACTION_UP cancels anything still
     * queued. Any other action, including ACTION_CANCEL, leaves the pressed state and queued
     * callbacks as they are.
     */
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchedId = v.getId();
                // exportRunnable is created only near the end of onViewCreated, so touches before
                // that only toggle the pressed state.
                if (debounceHandler != null && exportRunnable != null) {
                    // Passing null clears every callback and message on debounceHandler, not only
                    // exportRunnable. Anything else posted to this handler is dropped as well.
                    debounceHandler.removeCallbacksAndMessages(null);
                    debounceHandler.postDelayed(exportRunnable, 0);
                }
                v.setPressed(true);
                break;
            case MotionEvent.ACTION_UP:
                if (debounceHandler != null) {
                    debounceHandler.removeCallbacksAndMessages(null);
                }
                v.setPressed(false);
                break;
            default:
                break;
        }
        return true;
    }


    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // is_fresh_app_install has three states: 0 is unset, 1 means is_first_time was still true
        // on the first run, and 2 means it was not. It is written only while it is 0, so the first
        // value recorded sticks. commit() writes synchronously.
        if (((SharedPreferences) AppStateManager.getPendingList().host).getInt("is_fresh_app_install", 0) == 0) {
            if (((SharedPreferences) AppStateManager.getPendingList().host).getBoolean("is_first_time", true)) {
                AppStateManager prefs = AppStateManager.getPendingList();
                ((SharedPreferences.Editor) prefs.primary).putInt("is_fresh_app_install", 1);
                ((SharedPreferences.Editor) prefs.primary).commit();
            } else {
                AppStateManager prefs = AppStateManager.getPendingList();
                ((SharedPreferences.Editor) prefs.primary).putInt("is_fresh_app_install", 2);
                ((SharedPreferences.Editor) prefs.primary).commit();
            }
        }
        if (view != null && view.getViewTreeObserver() != null) {
            view.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardHiddenListener(this, view));
        }
        AppStateManager.getPendingList().isAdFree();
        // Filter setup runs only while the activity is alive and the fragment is attached, with
        // exportOptions and gson present. Otherwise customFilters and filterCount keep their
        // earlier values.
        if (AppUtils.isActivityAlive(activity) && isAdded() && exportOptions != null && gson != null) {
            filterCount = 0;
            previewBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_filter_normal);
            // The list is cleared so that recreating the view does not repeat entries.
            if (customFilters != null && customFilters.size() > 0)
                customFilters.clear();
            String filterCatList = exportOptions.getFilterJson();
            // Index 0 is always the "None" entry, and category filters follow in catalog order.
            // For example, two categories of 5 and 3 filters give filterCount 9 and indices 1 to 8
            // for real filters.
            FilterCatalog.FilterItem filter = new FilterCatalog.FilterItem();
            filter.setName("None");
            customFilters.add(filter);

            FilterCatalog filterCatalog = getGson().fromJson(filterCatList, FilterCatalog.class);

            // A null catalog, or one with no categories, leaves only "None" in the list, so
            // filterCount is 1.
            if (filterCatalog != null && filterCatalog.getFilterCatList() != null && filterCatalog.getFilterCatList().size() > 0) {
                for (FilterCatalog.FilterCategory obj : filterCatalog.getFilterCatList()) {
                    customFilters.addAll(obj.getFilterList());
                }
            }
            customFilters.size();
            filterCount = customFilters.size();
            // This points at index 1, the first entry after "None".
            selectedFilter = 1;
        }
        if (AppUtils.isContextValid(activity)) {
            ResourcesCompat.getFont(activity, R.font.roboto_bold);
            ResourcesCompat.getFont(activity, R.font.roboto_bold);
        }
        //----- CLICK LISTENERS -----
        if (backIcon2 != null) backIcon2.setOnClickListener(this);
        if (copyIcon != null) copyIcon.setOnClickListener(this);
        if (imageOne != null) imageOne.setOnClickListener(this);
        if (titleText != null) titleText.setOnClickListener(this);
        if (editIcon != null) editIcon.setOnClickListener(this);
        if (previewImage2 != null) previewImage2.setOnClickListener(this);
        if (helpIcon != null) helpIcon.setOnClickListener(this);
        if (duplicateIcon != null)
            duplicateIcon.setOnClickListener(this);
        if (addPageButton != null) addPageButton.setOnClickListener(this);
        if (addLinkButton != null) addLinkButton.setOnClickListener(this);
        if (addTextButton != null) addTextButton.setOnClickListener(this);
        if (addImageButton != null) addImageButton.setOnClickListener(this);
        if (filterTool != null) filterTool.setOnClickListener(this);
        if (effectTool != null) effectTool.setOnClickListener(this);
        if (addDrawingButton != null)
            addDrawingButton.setOnClickListener(this);
        if (backgroundImageButton != null)
            backgroundImageButton.setOnClickListener(this);
        if (aiRemoverButton != null)
            aiRemoverButton.setOnClickListener(this);
        if (optionsRow != null) optionsRow.setOnClickListener(this);
        if (canvasContainer != null) canvasContainer.setOnClickListener(this);
        if (bottomBar != null) bottomBar.setOnClickListener(this);
        if (pageNextButton != null)
            pageNextButton.setOnClickListener(this);
        if (fontIcon != null) fontIcon.setOnClickListener(this);
        if (dragHandleRight != null)
            dragHandleRight.setOnTouchListener(this);
        if (dragHandleLeft != null)
            dragHandleLeft.setOnTouchListener(this);
        if (layerButton != null) layerButton.setOnClickListener(this);
        if (closeButton != null) closeButton.setOnClickListener(this);
        if (emptyLayout != null) emptyLayout.setOnClickListener(this);
        if (applyButton != null) applyButton.setOnClickListener(this);
        if (canvasLayout != null) canvasLayout.setOnClickListener(this);
        if (doneButton != null) doneButton.setOnClickListener(this);
        if (layerGuideButton != null) layerGuideButton.setOnClickListener(this);
        if (closeIcon != null) closeIcon.setOnClickListener(this);
        if (bulletNoneButton != null) bulletNoneButton.setOnClickListener(this);
        if (bulletOneButton != null) bulletOneButton.setOnClickListener(this);
        if (bulletTwoButton != null) bulletTwoButton.setOnClickListener(this);
        if (bulletThreeButton != null) bulletThreeButton.setOnClickListener(this);
        if (bulletWireswordButton != null)
            bulletWireswordButton.setOnClickListener(this);
        if (blurIcon != null) blurIcon.setOnClickListener(this);
        if (brushIcon != null) brushIcon.setOnClickListener(this);
        if (bulletSixButton != null) bulletSixButton.setOnClickListener(this);
        if (bulletSevenButton != null) bulletSevenButton.setOnClickListener(this);
        if (bulletEightButton != null) bulletEightButton.setOnClickListener(this);
        if (bulletNineButton != null) bulletNineButton.setOnClickListener(this);
        if (bulletTenButton != null) bulletTenButton.setOnClickListener(this);
        if (bulletDot != null) bulletDot.setOnClickListener(this);
        if (bulletTwelveButton != null) bulletTwelveButton.setOnClickListener(this);
        if (bulletThirteenButton != null)
            bulletThirteenButton.setOnClickListener(this);
        if (bulletFourteenButton != null)
            bulletFourteenButton.setOnClickListener(this);
        if (bulletFifteenButton != null)
            bulletFifteenButton.setOnClickListener(this);
        if (bulletSixteenButton != null)
            bulletSixteenButton.setOnClickListener(this);
        if (arrowHeadBullet != null)
            arrowHeadBullet.setOnClickListener(this);
        if (arrowBullet != null) arrowBullet.setOnClickListener(this);
        if (bulletNineteenButton != null)
            bulletNineteenButton.setOnClickListener(this);
        if (arrowHead != null) arrowHead.setOnClickListener(this);
        if (bulletTwentyOneButton != null)
            bulletTwentyOneButton.setOnClickListener(this);
        if (bulletTwentyTwoButton != null)
            bulletTwentyTwoButton.setOnClickListener(this);
        if (arrowTail != null) arrowTail.setOnClickListener(this);
        if (addIconButton != null) addIconButton.setOnClickListener(this);
        if (addShapeButton != null)
            addShapeButton.setOnClickListener(this);
        if (bulletToolbar != null) {
            bulletToolbar.setVisibility(View.VISIBLE);
            bulletToolbar.setOnClickListener(this);
        }

        exportRunnable = new CanvasUpdateTask(this, 9);
        if (dataHolder != null) {
            // Pages are appended to pageList, not replacing it, so running this again on the same
            // instance adds the pages a second time.
            if (pageList != null && dataHolder.getJsonListObjArrayList() != null) {
                pageList.addAll(dataHolder.getJsonListObjArrayList());
                try {
                    if (AppUtils.isContextValid(activity) && designPager != null && pageAdapter != null && pageList.size() > 0) {

                        // Every page gets the same design flags plus its own json_obj. The host
                        // is set as the page's callback field rather than put in the Bundle, so it is not part of
                        // the saved arguments.
                        for (DesignItem jsonOBJ : (ArrayList<DesignItem>) pageList) {
                            Bundle b = new Bundle();
                            b.putBoolean("is_come_from_my_design", isFromMyDesign);
                            b.putInt("is_custom_design", customDesignType);
                            b.putInt("orientation", orientation);
                            b.putInt("re_edit_id", reEditId);
                            b.putBoolean("is_fresh_card", isFreshCard);
                            b.putSerializable("json_obj", jsonOBJ);
                            StickerEditor fragment = new StickerEditor();
                            fragment.setArguments(b);
                            fragment.callback = this;
                            pageAdapter.fragments.add(fragment);
                            pageAdapter.titles.add("");
                        }
                        // Pages are added to the adapter's lists before the adapter is attached.
                        // The titles list gets an empty string per page so it stays the same
                        // length as fragments.
                        pageAdapter.notifyDataSetChanged();
                        // The limit equals the page count, so every page stays created while the
                        // user swipes. The pageList.size() > 0 guard means the limit is at least
                        // 1; ViewPager2 rejects 0.
                        designPager.setOffscreenPageLimit(pageAdapter.fragments.size());
                        designPager.setPageTransformer(new PreviewPageTransformer(activity));
                        designPager.setAdapter(pageAdapter);

                        designPager.registerOnPageChangeCallback(new PageChangeDispatcher(this, 4));

                        // The counter shows the total number of pages, for example "3" for three
                        // DesignItems.
                        if (pageAdapter != null && pageCountText != null) {
                            String lastPage = String.valueOf(pageAdapter.fragments.size());
                            pageCountText.setText(lastPage);
                        }
                        if (pagerIndicator != null && designPager != null)
                            pagerIndicator.attachToPager(designPager, new TaggedPair(27, this, null));
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }

        // A customDesignType of 1 runs a delayed task after 500 ms instead of showing the lock
        // hint. The hint appears only while the fragment is visible to the user.
        if (customDesignType == 1) new Handler().postDelayed(new CanvasUpdateTask(this, 3), 500);
        else if (getUserVisibleHint() && AppUtils.isContextValid(activity))
            showHint("Click on lock icon to fix position");
        // Swiping between pages is turned on only when the current page is in its default edit
        // mode, so a page in another mode does not receive swipes.
        if (isPagerReady() && ((StickerEditor) getCurrentFragment()).getEditMode() == ((StickerEditor) getCurrentFragment()).getDefaultMode()) {
            if (designPager != null) {
                designPager.setUserInputEnabled(true);
            }
        }
        if (clickViewLayout != null)
            clickViewLayout.setOnTouchListener(new TouchListener(this, 0));

        if (bottomLayout != null)
            bottomLayout.setOnTouchListener(new TouchListener(this, 1));
        setupRecycler();
        loadBackgroundFilter();
        // This runs 200 ms later, after setupRecycler and loadBackgroundFilter have run.
        new Handler().postDelayed(new CanvasUpdateTask(this, 7), 200);

    }


    @Override
    public final void onBegin() {
        // Only null is checked here, so the current page must be a StickerEditor or the
        // cast fails. The same holds for onOptionsChanged and onPrevious.
        if (getCurrentFragment() != null)
            ((StickerEditor) getCurrentFragment()).onBegin();
    }


    @Override
    public final void onStateChanged(int selectedId, boolean readonly) {
        if (isPagerReady())
            ((StickerEditor) getCurrentFragment()).onStateChanged(selectedId, readonly);
    }


    @Override
    public final void onPageChanged(int page) {
        if (isPagerReady()) ((StickerEditor) getCurrentFragment()).onPageChanged(page);
    }


    /**
     * Created lazily on first use with the current context. Later calls return the same instance.
     */
    public final FileManager getToolOverlay() {
        if (toolOverlay == null)
            toolOverlay = new FileManager(getContext());
        return toolOverlay;
    }


    /**
     * Opens the editor guide in BaseFragmentActivity, using extra code 23 and the "Sticker" topic
     * in a nested bundle.
     */
    @Override
    public final void onEnd() {

        Bundle b = new Bundle();
        Intent it = new Intent(baseActivity, BaseFragmentActivity.class);
        b.putString("how_to_use_editor", "Sticker");
        it.putExtra("bundle", b);
        it.putExtra("EXTRA_FRAGMENT_SIGNUP", 23);
        startActivity(it);
    }


    @Override
    public final void onOptionsChanged(TemplateItem colorPalette) {
        if (getCurrentFragment() != null)
            ((StickerEditor) getCurrentFragment()).onOptionsChanged(colorPalette);
    }


    @Override
    public final void onNext() {
        if (isPagerReady()) ((StickerEditor) getCurrentFragment()).onNext();
    }


    /**
     * Forwarding methods call this before casting, so callbacks arriving while no
     * StickerEditor is current are ignored.
     */
    public final boolean isPagerReady() {
        return getCurrentFragment() != null && getCurrentFragment() instanceof StickerEditor;
    }


    @Override
    public final void onHueChanged(int hue) {
        if (isPagerReady()) ((StickerEditor) getCurrentFragment()).onHueChanged(hue);
    }


    @Override
    public final void onSaturationChanged(int saturation) {
        if (isPagerReady())
            ((StickerEditor) getCurrentFragment()).onSaturationChanged(saturation);
    }


    @Override
    public final void onBrightnessChanged(int brightness) {
        if (isPagerReady())
            ((StickerEditor) getCurrentFragment()).onBrightnessChanged(brightness);
    }


    @Override
    public final void onPrevious() {
        if (getCurrentFragment() != null)
            ((StickerEditor) getCurrentFragment()).onPrevious();
    }


    @Override
    public final void onSkip() {
        if (isPagerReady()) ((StickerEditor) getCurrentFragment()).onSkip();
    }


    // Saves the pages one after another; after the last one the card is stored and the share screen opens
    public final void shareFile(String imagePath, String pdfPath) {

        // Either path missing aborts the whole export: the spinner is hidden and no page, card row
        // or share screen is touched.
        if (pdfPath == null || pdfPath.isEmpty() || imagePath == null || imagePath.isEmpty()) {

            hideProgressBar();
            return;

        }

        if (!pdfPath.isEmpty() && !imagePath.isEmpty()) {

            if (pageAdapter != null && pageAdapter.fragments.size() > 0) {

                if (exportCounter < pageAdapter.fragments.size()) {

                    // exportCounter is the index of the next page to save. It advances before the
                    // chained call, so each page gets its paths once and the chain ends when it
                    // reaches the page count.
                    StickerEditor editor = (StickerEditor) pageAdapter.getFragment(exportCounter);
                    exportCounter++;

                    if (editor.template != null && !pdfPath.isEmpty()) {
                        editor.template.setSaveFilePath(pdfPath);

                        if (editor.template != null) {
                            editor.updateSampleImage(editor.template.getSampleImg());

                        } else editor.updateSampleImage("");


                        // The page's callback re-enters shareFile with the same paths, which saves
                        // the next page. The store-and-share branch below runs only after every
                        // page has been visited.
                        if (editor.callback != null) {
                            ((EditorFragment) editor.callback).shareFile(imagePath, pdfPath);
                        }
                    }

                } else {

                    // By now imageList holds the page entries gathered during the export. Its
                    // first entry is cast to DesignItem for the size used in the save
                    // event.
                    ArrayList commonModelList = imageList;

                    if (commonModelList.size() > 0) {
                        CardItem cardItem = new CardItem();
                        cardItem.setJsonListObjArrayList(commonModelList);

                        cardItem.setExportType(exportType);
                        cardItem.setIsOffline(1);
                        cardItem.setShowLastEditDialog(false);

                        if (databaseHelper != null && cardStore != null) {

                            // A reEditId of -1 means the card has no row yet. An existing row is
                            // updated in place. If the row is gone, a new one is inserted, and its
                            // id, returned as a decimal string, replaces reEditId.
                            if (reEditId != -1) {

                                if (databaseHelper.recordExists(BusinessCardContentProvider.CONTENT_URI, "id", (long) reEditId)) {
                                    cardStore.updateCardJson(reEditId, getGson().toJson(cardItem));

                                } else {
                                    reEditId = Integer.parseInt(cardStore.insertCardJson(getGson().toJson(cardItem)));

                                }
                            } else {
                                reEditId = Integer.parseInt(cardStore.insertCardJson(getGson().toJson(cardItem)));

                            }
                        }

                        cardItem.toString();
                        if (hasLinks() && commonModelList.get(0) != null) {
                            DesignItem cardBgBean = (DesignItem) commonModelList.get(0);
                            if (cardBgBean != null) {
                                shareSaveEvent("pdf", cardBgBean.getWidth(), cardBgBean.getHeight());
                            }
                        }

                        getGson().toJson(cardItem);
                        // The counters go back to zero, so the next export starts again from the
                        // first page.
                        exportIndex = 0;
                        exportCounter = 0;
                        autoContinue = true;
                        exportInProgress = true;
                        hideProgressBar();
                        if (autoContinue && exportInProgress) {
                            exportInProgress = false;

                            if (imagePath.length() == 0 || pdfPath.length() == 0) {
                                showRetryToast();
                                return;
                            }

                            try {

                                hideProgressBar();

                                if (AppUtils.isContextValid(activity)) {
                                    String whString = "";
                                    String sizeString = "";
                                    if (pageList != null && !pageList.isEmpty()) {
                                        DesignItem cardBgBean = (DesignItem) pageList.get(0);
                                        if (cardBgBean != null) {

                                            if (exportFormat == 3) {
                                                // The int cast binds before the multiplication, so
                                                // sizes are truncated first. A width of 800.6, a
                                                // height of 600.2 and a pdfScale of 2 give "1600 X
                                                // 1200".
                                                whString = String.valueOf(((int) cardBgBean.getWidth() * pdfScale)) + " X " + String.valueOf(((int) cardBgBean.getHeight() * pdfScale));
                                                sizeString = "PDF";
                                            } else {
                                                // The same rule applies with dimensionMode.
                                                // exportFormat 1 is labelled JPEG, 2 PNG and 3 PDF;
                                                // any other value leaves the type label empty.
                                                whString = String.valueOf(((int) cardBgBean.getWidth() * dimensionMode)) + " X " + String.valueOf(((int) cardBgBean.getHeight() * dimensionMode));
                                                if (exportFormat == 2)
                                                    sizeString = "PNG";
                                                else if (exportFormat == 1)
                                                    sizeString = "JPEG";
                                            }
                                        }
                                    }

                                    Intent intent = new Intent(activity, ShareImgActivity.class);
                                    intent.putExtra("re_edit_id", reEditId);
                                    intent.putExtra("img_path", imagePath);
                                    intent.putExtra("pdf_file_path", pdfPath);
                                    intent.putExtra("file_width_height", whString);
                                    if (exportFormat != 3) {
                                        intent.putExtra("file_size", FileUtils.getFile(imagePath).length());
                                    } else {
                                        String pdfUri = pdfPath;
                                        if (!pdfUri.startsWith("file://") && !pdfUri.startsWith("http://")
                                                && !pdfUri.startsWith("https://")) {
                                            if (pdfUri.startsWith("content://")) {
                                                pdfUri = FileUtils.getPathFromUri(activity, Uri.parse(pdfUri));
                                            } else {
                                                pdfUri = "file://".concat(pdfUri);
                                            }
                                        }
                                        intent.putExtra("file_size", FileUtils.getFileFromUri(pdfUri).length());
                                    }
                                    intent.putExtra("file_type", sizeString);
                                    // Request code 111 identifies the share screen's result when
                                    // it comes back to this fragment.
                                    startActivityForResult(intent, 111);

                                    if (isPagerReady()) {
                                        StickerEditor editor = (StickerEditor) getCurrentFragment();

                                        // The current page bitmap is recycled once the share
                                        // screen is launched. Setting it to null makes a later
                                        // pass skip the recycle.
                                        if (editor.pageBitmap != null) {
                                            editor.pageBitmap.recycle();
                                            editor.pageBitmap = null;
                                        }
                                    }
                                }

                            } catch (Throwable e) {
                                showRetryToast();
                                e.printStackTrace();
                            }
                        }
                    }
                }
            } else hideProgressBar();
        } else hideProgressBar();
    }


    /**
     * Tool events go to the page on screen, cast to StickerEditor, so every page in the pager must
     * be one. Events that arrive before the pager is ready are dropped.
     */
    @Override
    public final void onRemove() {
        if (isPagerReady()) {

            ((StickerEditor) getCurrentFragment()).onRemove();
        }
    }


    @Override
    public final void onTitleChanged(String title) {
        if (isPagerReady()) {

            ((StickerEditor) getCurrentFragment()).onTitleChanged(title);
        }
    }


    @Override
    public final void onDurationChanged(int value) {

        if (isPagerReady()) {
            ((StickerEditor) getCurrentFragment()).onDurationChanged(value);
        }
    }


    /**
     * Leaves edit mode. It clears the static texture and font selections shared with those
     * pickers, so the next tool opened starts with nothing selected.
     */
    public final void resetState() {

        TextureHolder.selectedPosition = -1;

        hideTipCard();
        FontListFragment.selectedFontPath = "";
        FontSelectFragment.selectedFontPath = "";
        activeMode = -1;

        try {
            if (getCurrentFragment() != null) {
                ((StickerEditor) getCurrentFragment()).isEditing = false;
            }
            if (contentFrame != null && contentFrame.getVisibility() == View.VISIBLE) {
                Animation anim;

                // Portrait uses the top-to-bottom exit animation and landscape the left-to-right
                // one.
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {

                    anim = AnimationUtils.loadAnimation(
                            activity, com.infographicmaker.R.anim.top_to_bottom_exit_anim);
                } else {

                    anim = AnimationUtils.loadAnimation(
                            activity, com.infographicmaker.R.anim.left_to_right_exit_anim);
                }

                if (contentFrame != null) {

                    contentFrame.startAnimation(anim);
                    contentFrame.setVisibility(View.GONE);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    @Override
    public final void onTick() {
        if (isPagerReady()) {

            ((StickerEditor) getCurrentFragment()).onTick();
        }
    }


    @Override
    public final void onFocus() {
        if (isPagerReady()) {

            ((StickerEditor) getCurrentFragment()).onFocus();
        }
    }


    @Override
    public final void onTimeChanged(int time) {

        if (isPagerReady()) {
            ((StickerEditor) getCurrentFragment()).onTimeChanged(time);
        }
    }


    public final void hideTipCard() {
        if (bulletLayoutCard != null && bulletLayoutCard.getVisibility() != View.GONE) {
            // Fades the tip card out downward over 400 ms. Nothing happens when the card is
            // already gone.
            YoYo.with(Techniques.FadeOutDown).withListener(new EditorAnimatorListener(this, 0)).duration(400L).playOn(bulletLayoutCard);
        }
    }


    @Override
    public final void onIndexFlagChanged(int categoryIndex, boolean value) {

        if (isPagerReady()) {

            ((StickerEditor) getCurrentFragment()).onIndexFlagChanged(categoryIndex, value);
        }
    }


    @Override
    public final void onBlur() {

        if (isPagerReady()) {
            ((StickerEditor) getCurrentFragment()).onBlur();
        }
    }


    @Override
    public final void onIconChanged(int value) {

        if (isPagerReady()) {
            ((StickerEditor) getCurrentFragment()).onIconChanged(value);
        }
    }


    public final void hidePanel() {

        // Runs only while the layer panel is shown and its views exist.
        if (isPanelShown && emptyLayout != null && filterFragmentHolder != null) {

            emptyLayout.setVisibility(View.GONE);
            filterFragmentHolder.showOptions = false;

            // selectionMode is static, so the reset applies to every FilterListAdapter, not only
            // this one.
            FilterListAdapter.selectionMode = 1;

            filterFragmentHolder.notifyDataSetChanged();

        }

    }


    @Override
    public final void onAnimationEnd() {
        // This callback needs only a current page, not a ready pager; onAlphaChanged and
        // onEditorRefresh check the same way.
        if (getCurrentFragment() != null) {

            ((StickerEditor) getCurrentFragment()).onAnimationEnd();
        }
    }


    // The chart panel's Layout tab and the chart sheet's items list go to the page, as the tabs beside them do.
    @Override
    public final void onCreate2() {
        if (getCurrentFragment() != null) {
            ((StickerEditor) getCurrentFragment()).onCreate2();
        }
    }


    @Override
    public final void onListUpdated(ArrayList items) {
        if (getCurrentFragment() != null) {
            ((StickerEditor) getCurrentFragment()).onListUpdated(items);
        }
    }


    @Override
    public final void onTextHelpClick() {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(baseActivity, BaseFragmentActivity.class);
        bundle.putString("how_to_use_editor", "Text");
        intent.putExtra("bundle", bundle);
        intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 23);
        startActivity(intent);
    }


    @Override
    public final void onNamedFlagChanged(int categoryIndex, String valueName, boolean value) {
        if (isPagerReady()) {

            ((StickerEditor) getCurrentFragment()).onNamedFlagChanged(categoryIndex, valueName, value);
        }
    }


    public final void setupRecycler() {

        // The list is reversed in place and the adapter keeps the same list object. Each call
        // therefore flips the order again, and two calls restore the original order.
        Collections.reverse(pageItems);
        recyclerList.setLayoutManager(new LinearLayoutManager(activity));
        FilterListAdapter adapter = new FilterListAdapter();
        adapter.showOptions = false;
        adapter.layerList = pageItems;
        adapter.activity = activity;
        filterFragmentHolder = adapter;
        adapter.itemClickListener = new LayerItemClickListener(this);
        adapter.optionClickListener = new EditorActionListener(this, 3);
        recyclerList.setAdapter(adapter);
        // The touch helper wraps the adapter just built, so it has to be created after
        // filterFragmentHolder is assigned.
        backgroundHolder = new PageItemTouchHelper(new TouchCallbackWrapper(filterFragmentHolder, 2));
        backgroundHolder.attachToRecyclerView(recyclerList);
        updateLayerButton();
    }


    @Override
    public final void showErrorDialog() {
        try {

            AlertDialogFragment newDialog = AlertDialogFragment.newDialogWithButtons("Oops!", "Something went wrong.\nPlease try again !", "OK", "");
            newDialog.listener = new EditorActionListener(this, 0);

            // The dialog is built only while the activity is usable and the fragment is attached.
            // Any failure is logged and swallowed.
            if (AppUtils.isContextValid(activity) && isAdded()) {
                Dialog d = newDialog.onCreateDialog(activity);
                if (d != null) {
                    d.show();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    @Override
    public final void onRatioChanged(float newRatio) {
        if (isPagerReady()) {

            ((StickerEditor) getCurrentFragment()).onRatioChanged(newRatio);
        }
    }


    public final void showLinkDialog() {

        // Only modes 1 and 3 do anything; any other value leaves the call with no effect.
        switch (mode) {

            case 1: {

                // Emptied before each export so entries from an earlier run are not stored again.
                if (imageList != null) {
                    imageList.clear();
                }

                // When no page has links, or the user turned the dialog off, saving starts at
                // once. The preference defaults to true, so the dialog shows until it is turned
                // off.
                if (!hasLinks() || !((SharedPreferences) AppStateManager.getPendingList().host).getBoolean("is_link_dialog_show", true)) {
                    onSaveRequested();
                    return;
                }

                try {
                    LayoutInflater inflater = LayoutInflater.from(activity);
                    View v1 = inflater.inflate(com.infographicmaker.R.layout.dialog_link_feature, null);
                    TextView txtRE_No = v1.findViewById(com.infographicmaker.R.id.txtViewRE_No);
                    ImageView closeTxt = v1.findViewById(com.infographicmaker.R.id.imageViewRE_close);
                    CheckBox checkboxRE = v1.findViewById(com.infographicmaker.R.id.checkboxRE);
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity, android.R.style.Theme_Material_Dialog_NoActionBar_MinWidth);

                    alertDialog.setView(v1);
                    AlertDialog show = alertDialog.create();
                    if (show.getWindow() != null) {
                        show.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                    }
                    // Touching outside does not close the dialog, so the user has to pick an
                    // option or the close icon.
                    show.setCanceledOnTouchOutside(false);
                    checkboxRE.setOnClickListener(new CheckBoxListener(checkboxRE, 1));
                    txtRE_No.setOnClickListener(new MultiClickListener(14, this, show));
                    closeTxt.setOnClickListener(new DismissClickListener(show, 0));
                    show.show();

                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
            break;

            case 3: {

                if (imageList != null) {
                    imageList.clear();
                }
                showProgressBar(getString(com.infographicmaker.R.string.please_wait));
                advanceExport();

            }

            break;

        }


    }


    @Override
    public final void onAlphaChanged(int value) {
        if (getCurrentFragment() != null) {

            ((StickerEditor) getCurrentFragment()).onAlphaChanged(value);
        }
    }


    @Override
    public final void onPaddingChanged(float padding, int adapterPosition) {

        if (isPagerReady()) {
            ((StickerEditor) getCurrentFragment()).onPaddingChanged(padding, adapterPosition);
        }
    }


    @Override
    public final void onEditorRefresh() {

        if (getCurrentFragment() != null) {
            ((StickerEditor) getCurrentFragment()).onEditorRefresh();
        }
    }


    @Override
    public final void onWeightChanged(int value) {

        if (isPagerReady()) {
            ((StickerEditor) getCurrentFragment()).onWeightChanged(value);
        }
    }


    @Override
    public final void onDelayChanged(int value) {
        if (isPagerReady()) {
            ((StickerEditor) getCurrentFragment()).onDelayChanged(value);
        }
    }


    public final void togglePanel(boolean show) {
        if (layersLayout != null) {
            try {
                // Any open tool panel on the current page is closed before the layer panel slides
                // in or out.
                if (getCurrentFragment() != null && getCurrentFragment() instanceof StickerEditor) {
                    ((StickerEditor) getCurrentFragment()).closeToolPanel();

                }
                // The flag changes when the 700 ms slide starts, not when it ends, so hidePanel
                // sees the new state at once.
                isPanelShown = show;
                if (show) {
                    YoYo.with(Techniques.SlideInLeft).duration(700L).repeat(0).withListener(new EditorAnimatorListener(this, 1)).playOn(layersLayout);

                } else {
                    YoYo.with(Techniques.SlideOutLeft).duration(700L).repeat(0).withListener(new EditorAnimatorListener(this, 2)).playOn(layersLayout);
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }


        }
    }


    /**
     * Throws any Throwable, checked ones included, without declaring it. The cast to T is
     * unchecked and erased, so nothing tests it at run time.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable e) throws T {
        throw (T) e;
    }


    // Resets every bullet button to gray, then highlights the one matching the given bullet style.
    public final void highlightBullet(String str) {
        // The reset runs only when every bullet view is bound. If any one is null, nothing is
        // grayed, so an earlier highlight can stay lit next to the new one.
        if (!(this.bulletOneButton == null || this.bulletTwoButton == null || this.bulletThreeButton == null || this.blurIcon == null || this.brushIcon == null || this.bulletSixButton == null || this.bulletSevenButton == null || this.bulletNineButton == null || this.bulletTenButton == null || this.bulletDot == null || this.bulletTwelveButton == null || this.bulletThirteenButton == null || this.bulletFourteenButton == null || this.bulletFifteenButton == null || this.bulletSixteenButton == null || this.arrowHeadBullet == null || this.arrowBullet == null || this.bulletNineteenButton == null || this.bulletNoneButton == null || this.arrowTail == null || this.bulletEightButton == null || this.arrowHead == null || this.bulletTwentyOneButton == null || this.bulletTwentyTwoButton == null)) {
            // getResources() on a Fragment needs an attached context. This method throws
            // IllegalStateException if called while the fragment is detached, even though the
            // views are non-null.
            this.bulletNoneButton.setColorFilter(getResources().getColor(R.color.color_gray_bullet), PorterDuff.Mode.SRC_ATOP);
            // -1 as an ARGB int is 0xFFFFFFFF, opaque white. This clears the accent border set by
            // setBackgroundResource in the selection branch.
            this.bulletNoneButton.setBackgroundColor(-1);
            DisplayUtils.applyColorFilter(this, R.color.color_gray_bullet, this.bulletOneButton, PorterDuff.Mode.SRC_ATOP);
            this.bulletOneButton.setBackgroundColor(-1);
            DisplayUtils.applyColorFilter(this, R.color.color_gray_bullet, this.bulletTwoButton, PorterDuff.Mode.SRC_ATOP);
            this.bulletTwoButton.setBackgroundColor(-1);
            DisplayUtils.applyColorFilter(this, R.color.color_gray_bullet, this.bulletThreeButton, PorterDuff.Mode.SRC_ATOP);
            this.bulletThreeButton.setBackgroundColor(-1);
            // blurIcon and brushIcon are reset along with the bullets because the "A)" and "a."
            // cases select them.
            DisplayUtils.applyColorFilter(this, R.color.color_gray_bullet, this.blurIcon, PorterDuff.Mode.SRC_ATOP);
            this.blurIcon.setBackgroundColor(-1);
            DisplayUtils.applyColorFilter(this, R.color.color_gray_bullet, this.brushIcon, PorterDuff.Mode.SRC_ATOP);
            this.brushIcon.setBackgroundColor(-1);
            DisplayUtils.applyColorFilter(this, R.color.color_gray_bullet, this.bulletSixButton, PorterDuff.Mode.SRC_ATOP);
            this.bulletSixButton.setBackgroundColor(-1);
            DisplayUtils.applyColorFilter(this, R.color.color_gray_bullet, this.bulletSevenButton, PorterDuff.Mode.SRC_ATOP);
            this.bulletSevenButton.setBackgroundColor(-1);
            DisplayUtils.applyColorFilter(this, R.color.color_gray_bullet, this.bulletEightButton, PorterDuff.Mode.SRC_ATOP);
            this.bulletEightButton.setBackgroundColor(-1);
            DisplayUtils.applyColorFilter(this, R.color.color_gray_bullet, this.bulletNineButton, PorterDuff.Mode.SRC_ATOP);
            this.bulletNineButton.setBackgroundColor(-1);
            DisplayUtils.applyColorFilter(this, R.color.color_gray_bullet, this.bulletTenButton, PorterDuff.Mode.SRC_ATOP);
            this.bulletTenButton.setBackgroundColor(-1);
            DisplayUtils.applyColorFilter(this, R.color.color_gray_bullet, this.bulletDot, PorterDuff.Mode.SRC_ATOP);
            this.bulletDot.setBackgroundColor(-1);
            DisplayUtils.applyColorFilter(this, R.color.color_gray_bullet, this.bulletTwelveButton, PorterDuff.Mode.SRC_ATOP);
            this.bulletTwelveButton.setBackgroundColor(-1);
            DisplayUtils.applyColorFilter(this, R.color.color_gray_bullet, this.bulletThirteenButton, PorterDuff.Mode.SRC_ATOP);
            this.bulletThirteenButton.setBackgroundColor(-1);
            DisplayUtils.applyColorFilter(this, R.color.color_gray_bullet, this.bulletFourteenButton, PorterDuff.Mode.SRC_ATOP);
            this.bulletFourteenButton.setBackgroundColor(-1);
            DisplayUtils.applyColorFilter(this, R.color.color_gray_bullet, this.bulletFifteenButton, PorterDuff.Mode.SRC_ATOP);
            this.bulletFifteenButton.setBackgroundColor(-1);
            DisplayUtils.applyColorFilter(this, R.color.color_gray_bullet, this.bulletSixteenButton, PorterDuff.Mode.SRC_ATOP);
            this.bulletSixteenButton.setBackgroundColor(-1);
            DisplayUtils.applyColorFilter(this, R.color.color_gray_bullet, this.arrowHeadBullet, PorterDuff.Mode.SRC_ATOP);
            this.arrowHeadBullet.setBackgroundColor(-1);
            DisplayUtils.applyColorFilter(this, R.color.color_gray_bullet, this.arrowBullet, PorterDuff.Mode.SRC_ATOP);
            this.arrowBullet.setBackgroundColor(-1);
            DisplayUtils.applyColorFilter(this, R.color.color_gray_bullet, this.bulletNineteenButton, PorterDuff.Mode.SRC_ATOP);
            this.bulletNineteenButton.setBackgroundColor(-1);
            DisplayUtils.applyColorFilter(this, R.color.color_gray_bullet, this.arrowHead, PorterDuff.Mode.SRC_ATOP);
            this.arrowHead.setBackgroundColor(-1);
            DisplayUtils.applyColorFilter(this, R.color.color_gray_bullet, this.bulletTwentyOneButton, PorterDuff.Mode.SRC_ATOP);
            this.bulletTwentyOneButton.setBackgroundColor(-1);
            DisplayUtils.applyColorFilter(this, R.color.color_gray_bullet, this.bulletTwentyTwoButton, PorterDuff.Mode.SRC_ATOP);
            this.bulletTwentyTwoButton.setBackgroundColor(-1);
            DisplayUtils.applyColorFilter(this, R.color.color_gray_bullet, this.arrowTail, PorterDuff.Mode.SRC_ATOP);
            this.arrowTail.setBackgroundColor(-1);
        }
        // This checks the same views as the reset plus str. A null str or any unbound view skips
        // the switch and falls through to highlighting the none button below.
        if (!(str == null || this.bulletOneButton == null || this.bulletTwoButton == null || this.bulletThreeButton == null || this.blurIcon == null || this.brushIcon == null || this.bulletSixButton == null || this.bulletSevenButton == null || this.bulletNineButton == null || this.bulletTenButton == null || this.bulletDot == null || this.bulletTwelveButton == null || this.bulletThirteenButton == null || this.bulletFourteenButton == null || this.bulletFifteenButton == null || this.bulletSixteenButton == null || this.arrowHeadBullet == null || this.arrowBullet == null || this.bulletNineteenButton == null || this.bulletNoneButton == null || this.arrowTail == null || this.bulletEightButton == null || this.arrowHead == null || this.bulletTwentyOneButton == null || this.bulletTwentyTwoButton == null)) {
            // The style strings do not map to the fields in name order. "A)" lights blurIcon, "a."
            // lights brushIcon, "*" lights bulletFifteenButton, "❏" lights bulletSixteenButton,
            // "-" lights bulletNineteenButton, and "➣" lights arrowHead. Any new style needs both
            // a reset line above and a case here, or it stays gray.
            switch (str) {
                case "1.":
                    this.bulletOneButton.setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_ATOP);
                    this.bulletOneButton.setBackgroundResource(R.drawable.border_app_color_3_per_corner);
                    // Each case returns so the none-button fallback after the switch does not
                    // light up as a second selection.
                    return;
                case "1)":
                    this.bulletTwoButton.setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_ATOP);
                    this.bulletTwoButton.setBackgroundResource(R.drawable.border_app_color_3_per_corner);
                    return;
                case "A.":
                    this.bulletThreeButton.setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_ATOP);
                    this.bulletThreeButton.setBackgroundResource(R.drawable.border_app_color_3_per_corner);
                    return;
                case "A)":
                    this.blurIcon.setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_ATOP);
                    this.blurIcon.setBackgroundResource(R.drawable.border_app_color_3_per_corner);
                    return;
                case "a.":
                    this.brushIcon.setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_ATOP);
                    this.brushIcon.setBackgroundResource(R.drawable.border_app_color_3_per_corner);
                    return;
                case "a)":
                    this.bulletSixButton.setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_ATOP);
                    this.bulletSixButton.setBackgroundResource(R.drawable.border_app_color_3_per_corner);
                    return;
                case "I.":
                    this.bulletSevenButton.setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_ATOP);
                    this.bulletSevenButton.setBackgroundResource(R.drawable.border_app_color_3_per_corner);
                    return;
                case "I)":
                    this.bulletEightButton.setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_ATOP);
                    this.bulletEightButton.setBackgroundResource(R.drawable.border_app_color_3_per_corner);
                    return;
                case "i.":
                    this.bulletNineButton.setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_ATOP);
                    this.bulletNineButton.setBackgroundResource(R.drawable.border_app_color_3_per_corner);
                    return;
                case "i)":
                    this.bulletTenButton.setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_ATOP);
                    this.bulletTenButton.setBackgroundResource(R.drawable.border_app_color_3_per_corner);
                    return;
                case "•":
                    this.bulletDot.setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_ATOP);
                    this.bulletDot.setBackgroundResource(R.drawable.border_app_color_3_per_corner);
                    return;
                case "◦":
                    this.bulletTwelveButton.setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_ATOP);
                    this.bulletTwelveButton.setBackgroundResource(R.drawable.border_app_color_3_per_corner);
                    return;
                case "❖":
                    this.bulletThirteenButton.setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_ATOP);
                    this.bulletThirteenButton.setBackgroundResource(R.drawable.border_app_color_3_per_corner);
                    return;
                case "▪":
                    this.bulletFourteenButton.setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_ATOP);
                    this.bulletFourteenButton.setBackgroundResource(R.drawable.border_app_color_3_per_corner);
                    return;
                case "❏":
                    this.bulletSixteenButton.setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_ATOP);
                    this.bulletSixteenButton.setBackgroundResource(R.drawable.border_app_color_3_per_corner);
                    return;
                case "➠":
                    this.arrowHeadBullet.setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_ATOP);
                    this.arrowHeadBullet.setBackgroundResource(R.drawable.border_app_color_3_per_corner);
                    return;
                case "➣":
                    this.arrowHead.setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_ATOP);
                    this.arrowHead.setBackgroundResource(R.drawable.border_app_color_3_per_corner);
                    return;
                case "»":
                    this.arrowBullet.setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_ATOP);
                    this.arrowBullet.setBackgroundResource(R.drawable.border_app_color_3_per_corner);
                    return;
                case "➝":
                    this.arrowTail.setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_ATOP);
                    this.arrowTail.setBackgroundResource(R.drawable.border_app_color_3_per_corner);
                    return;
                case "-":
                    this.bulletNineteenButton.setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_ATOP);
                    this.bulletNineteenButton.setBackgroundResource(R.drawable.border_app_color_3_per_corner);
                    return;
                case "*":
                    this.bulletFifteenButton.setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_ATOP);
                    this.bulletFifteenButton.setBackgroundResource(R.drawable.border_app_color_3_per_corner);
                    return;
                case "✓":
                    this.bulletTwentyOneButton.setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_ATOP);
                    this.bulletTwentyOneButton.setBackgroundResource(R.drawable.border_app_color_3_per_corner);
                    return;
                case "✦":
                    this.bulletTwentyTwoButton.setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_ATOP);
                    this.bulletTwentyTwoButton.setBackgroundResource(R.drawable.border_app_color_3_per_corner);
                    return;
                // Any string that matches no case is treated as "no bullet" and highlights the
                // none button.
                default:
                    ImageView imageView = this.bulletNoneButton;
                    if (imageView != null) {
                        imageView.setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_ATOP);
                        this.bulletNoneButton.setBackgroundResource(R.drawable.border_app_color_3_per_corner);
                        return;
                    }
                    return;
            }
        }
        // No style given or views missing: highlight the "none" button.
        ImageView imageView = this.bulletNoneButton;
        if (imageView != null) {
            imageView.setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_ATOP);
            this.bulletNoneButton.setBackgroundResource(R.drawable.border_app_color_3_per_corner);
        }
    }


    @Override
    public final void onHeightChanged(int i) {
        if (isPagerReady()) {
            ((StickerEditor) getCurrentFragment()).onHeightChanged(i);
        }
    }


    @Override
    public final void onUndo() {
        // This only checks for a non-null selection, while the height, scale and redo forwards
        // check isPagerReady().
        if (getCurrentFragment() != null) {
            ((StickerEditor) getCurrentFragment()).onUndo();
        }
    }


    public final void setPreview(Bitmap bitmap) {
        Objects.toString(bitmap);
        // A recycled bitmap makes the ImageView throw when it draws, so it is rejected along with
        // null. A null backIcon means the view is not bound yet, and the call then does nothing.
        if (!(this.backIcon == null || bitmap == null || bitmap.isRecycled())) {
            this.backIcon.setImageBitmap(bitmap);
        }
    }


    @Override
    public final void onScaleChanged(float f) {
        // The scale goes only to the selected page; pages not selected do not receive it.
        if (isPagerReady()) {
            ((StickerEditor) getCurrentFragment()).onScaleChanged(f);
        }
    }


    @Override
    public final void onRedo() {
        if (isPagerReady()) {
            ((StickerEditor) getCurrentFragment()).onRedo();
        }
    }
}
