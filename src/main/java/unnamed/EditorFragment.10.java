package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.imageview.ShapeableImageView;
import com.infographicmaker.R;
import com.ui.view.EasyFlipView;
import com.ui.view.MyCardViewNew;
import com.ui.view.scalableimageview.ScalableImageView;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

/**
 * This is the editor screen for a multi-page card. Non-view state is built in onCreate, view
 * references are bound in onCreateView and cleared in onDestroyView, and resources are released in
 * onDestroy and onDetach.
 */
public class EditorFragment extends BaseFragment implements View.OnClickListener, TypefaceCallback, EditorListener2, PagerListener, View.OnTouchListener, EditorCallback, CardActions {
    public Activity activity;
    public AppStateManager appSettings;
    public HintOverlay effectState;
    public LayerHelper colorState;
    public TextureHolder dissolveBlendFilter;
    public HintOverlay brightnessFilter;
    public TextureHolder fontState;
    public HintOverlay contrastFilter;
    public LayerHelper crosshatchFilter;
    public EffectParams boxBlurFilter;
    public HintOverlay gammaFilter;
    public ShadowState falseColorFilter;
    public GraphicsHelper colorBalanceFilter;
    public HintOverlay canvasHelper;
    public PageBinder layerTool;
    public HintOverlay luminanceFilter;
    public EffectParams dimensionHelper;
    public HintOverlay exposureFilter;
    public PageBinder ignoredHandlerPlaceholder;
    public PageBinder currentFragment2;
    public CardItem dataHolder;
    public MaskHelper embossFilter;
    public ScalableImageView scalableImage;
    public BoundsHelper boundsHelper;
    public FrameLayout canvasContainer;
    public TextView titleText3;
    public LinearLayoutCompat addTextButton;
    public RelativeLayout zoomAndDymcParentLayout;
    public ImageView arrowBullet;
    public RelativeLayout dymcToolbarLayout;
    public int orientation = ApiConfig.defaultOrientation;
    public ImageView maskRedoButton;
    public RelativeLayout emptyLayout;
    public HintOverlay hintOverlay;
    /**
     * -1 means no stored card is being re-edited. It is replaced from the arguments whenever they
     * exist.
     */
    public int reEditId = -1;
    public ImageView imageOne;
    public FileLoader fileLoader;
    public ShapeableImageView dymcBackImageView;
    public CanvasUpdateTask adjustPanel;
    public RelativeLayout titleLayout;
    public TextView pageCountText;
    /**
     * This stays -1 only when the fragment has no arguments.
     */
    public int customDesignType = -1;
    public OverlayController editorPresenter;
    public Button applyButton;
    public ImageView layerIcon;
    public ImageView closeButton;
    public TextView titleText;
    public ImageView previewImage;
    public LinearLayoutCompat addImageButton;
    public ViewPager2 designPager;
    public ImageView editIcon;
    public LinkController pageStore;
    public ImageView brushIcon;
    public RelativeLayout pageIndicatorLayout;
    public ToolState exportState;
    public LinearLayoutCompat backgroundImageButton;
    public ImageView duplicateIcon;
    public ExportManager exportManager;
    public LinearLayout bottomBar;
    public ImageView bulletTwentyOneButton;
    public DispatchHelper cardStore;
    public PageAdapter pageAdapter;
    public ImageView dragHandleRight;
    public RelativeLayout doneButton;
    /**
     * This is read from is_fresh_card and stays false when there are no arguments.
     */
    public boolean isFreshCard = false;
    public HintOverlay cardOverlay;
    public int minWidth;
    public ImageView bulletFourteenButton;
    public ImageView bulletNineButton;
    public RelativeLayout clickViewLayout;
    public RecyclerView recyclerList;
    public ImageView bulletTwoButton;
    public DispatchHelper dialogController;
    public ImageView backIcon2;
    public LinearLayoutCompat aiRemoverButton;
    public ImageView bulletEightButton;
    public ImageView bulletSixButton;
    public ImageView pageNextButton;
    public boolean bulletDirty = false;
    public ImageView closeIcon;
    public ImageView bulletTenButton;
    public LinearLayoutCompat filterTool;
    public ImageView layerButton;
    public CurveRenderer menuHelper;
    public boolean autoContinue = true;
    public ImageView backIcon;
    public ImageView frameImageView;
    public ImageView bulletDot;
    public ImageView arrowHeadBullet;
    public HistoryManager fileStore;
    public ImageView arrowHead;
    public MediaStoreQuery databaseHelper;
    /**
     * This remains null unless the support check in onCreate passes.
     */
    public CustomFilterEngine exportOptions = null;
    public ImageView maskUndoButton;
    public int minHeight;
    public LinearLayout backgroundImageLayer;
    public ImageView dynamicAspectButton;
    public EditText heightInput;
    public EditText widthInput;
    public ImageView fontIcon;
    /**
     * This stays null until a preview is produced, so readers must check it first.
     */
    public Bitmap previewBitmap = null;
    public TemplateStore layoutHelper;
    public ImageView bulletOneButton;
    public ImageView aiRemovalProBadge;
    public ImageView proBadge;
    public LayerHelper slidePanelHelper;
    public ImageView bulletThirteenButton;
    public LinearLayoutCompat addIconButton;
    public LinearLayoutCompat effectTool;
    public ImageView bulletTwelveButton;
    public LinearLayoutCompat bulletToolbar;
    public RelativeLayout bottomLayout3;
    public HistoryManager animState;
    public boolean isFromMyDesign = false;
    public ImageView premiumBadge;
    public ImageView blurIcon;
    public CardView bulletLayoutCard;
    /**
     * This field is static, so all editor instances share it and the most recently created one
     * sets it.
     */
    public static float screenDensity;
    public ImageView copyIcon;
    public ImageView previewImage3;
    public LinearLayoutCompat addLinkButton;
    public ImageView helpIcon;
    public LinkController isPremiumUser;
    public LinearLayoutCompat addDrawingButton;
    public ScrollingPagerIndicator pagerIndicator;
    public ImageView bulletSevenButton;
    public Handler debounceHandler;
    public LinearLayout layersLayout;
    public ImageView proBadge2;
    public Handler backgroundHandler;
    public ImageView bulletFifteenButton;
    public ImageView bulletThreeButton;
    public ImageView bulletNineteenButton;
    public ImageView arrowTail;
    public ImageView dragHandleLeft;
    public ImageView layerGuideButton;
    public LinearLayoutCompat addShapeButton;
    public ImageView bgTransparentView;
    public ImageView bulletSixteenButton;
    public LinearLayoutCompat addPageButton;
    public ImageView bulletTwentyTwoButton;
    public ImageView bulletCloseButton;
    public MyCardViewNew cardPreview;
    public ImageView bulletNoneButton;
    public RelativeLayout canvasLayout;
    public FrameLayout contentFrame;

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
            boxBlurFilter = new EffectParams(0);
            brightnessFilter = new HintOverlay(0);
            colorBalanceFilter = new GraphicsHelper();
            contrastFilter = new HintOverlay(1);
            crosshatchFilter = new LayerHelper(0);
            new SpacingHelper(1, 0);
            dissolveBlendFilter = new TextureHolder(0);
            embossFilter = new MaskHelper();
            exposureFilter = new HintOverlay(2);
            falseColorFilter = new ShadowState();
            gammaFilter = new HintOverlay(3);
            dimensionHelper = new EffectParams(1);
            colorState = new LayerHelper(1);
            canvasHelper = new HintOverlay(4);
            ignoredHandlerPlaceholder = new PageBinder(3, 0);
            fontState = new TextureHolder(1);
            luminanceFilter = new HintOverlay(5);
            // The byte cast selects a constructor by overload resolution. Changing it to a plain
            // int may bind a different PageBinder constructor.
            layerTool = new PageBinder((byte) 0, 1);
            hintOverlay = new HintOverlay(6);
            currentFragment2 = new PageBinder((byte) 0, 2);
            new SpacingHelper(1, 1);
            fileLoader = new FileLoader();
            isPremiumUser = new LinkController(0);
            fileStore = new HistoryManager(0);
            editorPresenter = new OverlayController();
            effectState = new HintOverlay(8);
            exportManager = new ExportManager();
            exportState = new ToolState();
            animState = new HistoryManager(1);
            menuHelper = new CurveRenderer();
            layoutHelper = new TemplateStore();
            cardOverlay = new HintOverlay(9);
            boundsHelper = new BoundsHelper();
            slidePanelHelper = new LayerHelper(3);
            pageStore = new LinkController(1);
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
            // An absent key yields 0, which replaces the ApiConfig.defaultOrientation set at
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
            FontUtils.getDisplayMetrics(activity, displayMetrics);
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
        previewImage3 = inflate.findViewById(R.id.btnUndo);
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
}
