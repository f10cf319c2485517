package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.core.database.providers.BusinessCardContentProvider;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.infographicmaker.R;
import com.karumi.dexter.Dexter;
import com.ui.view.MyCardViewNew;
import com.ui.view.scalableimageview.ScalableImageView;
import java.util.ArrayList;
import java.util.Iterator;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

/**
 * Card editor screen hosting the design pages.
 */
public class EditorFragment extends BaseFragment implements View.OnClickListener, TypefaceCallback, EditorListener2, PagerListener, View.OnTouchListener, EditorCallback, CardActions {

    public static float defaultSizeUnit;
    public ImageView undoButton;
    public ImageView textToolIcon;
    public BoxBlurFilter boxBlurFilter;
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
    public ScalableImageView previewImage;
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
    public LayerListAdapter layerAdapter;
    public Handler uiHandler;
    public CardView pdfFormatCard;
    public LinearLayoutCompat textOptionsLayout;
    public CanvasUpdateTask bitmapTask;
    public CardView lowQualityCard;
    public LinearLayoutCompat stickerOptionsLayout;
    public CanvasUpdateTask backgroundTask;
    public CardView mediumQualityCard;
    public LinearLayoutCompat imageOptionsLayout;
    public BlendFilter dissolveBlendFilter;
    public CardView highQualityCard;
    public LinearLayoutCompat shapeOptionsLayout;
    public AdjustFilter contrastFilter;
    public CardView customSizeCard;
    public LinearLayoutCompat backgroundOptionsLayout;
    public ColorBalanceFilter colorBalanceFilter;
    public LinearLayoutCompat frameOptionsLayout;
    public int selectedPosition;
    public AdjustFilter exposureFilter;
    public LinearLayoutCompat pageOptionsLayout;
    public Gson gson;
    public ColorMatrixFilter sepiaFilter;
    public LinearLayoutCompat formatOptionsLayout;
    public ConvolutionFilter embossFilter;
    public LinearLayoutCompat qualityOptionsLayout;
    public CrosshatchFilter crosshatchFilter;
    public LinearLayoutCompat dimensionOptionsLayout;
    public FrameLayout canvasContainer;
    public AdjustFilter brightnessFilter;
    public LinearLayoutCompat customSizeLayout;
    public LinearLayout bottomBar;
    public FalseColorFilter falseColorFilter;
    public Activity activity;
    public LinearLayoutCompat saveOptionsLayout;
    public BitmapLoader bitmapLoader;
    public AdjustFilter gammaFilter;
    public CardItem dataHolder;
    public RelativeLayout bottomLayout;
    public BlendFilter overlayBlendFilter;
    public CardStore templateStore;
    public RelativeLayout bottomLayout2;
    public ColorMatrixFilter grayscaleFilter;
    public RelativeLayout canvasLayout;
    public AdjustFilter saturationFilter;
    public Button applyButton;
    public LevelsFilter levelsFilter;
    public ImageView backButton;
    public ImageView saveButton;
    public ConvolutionFilter sobelFilter;
    public ImageView copyIcon;
    public ImageView shareButton;
    public AdjustFilter hueFilter;
    public ImageView addPageButton;
    public LevelsFilter highlightShadowFilter;
    public ImageView deletePageButton;
    public AdjustFilter luminanceFilter;
    public TextView pageCountText;
    public LevelsFilter whiteBalanceFilter;
    public ExportHelper exportHelper;
    public ImageView settingsButton;
    public PixelationFilter pixelationFilter;
    public ImageView menuButton;
    public ImageView homeButton;
    public BoxBlurFilter gaussianBlurFilter;
    public ProgressHelper progressHelper;
    public ImageView layerButton;
    public RelativeLayout doneButton;
    public CardView bottomCard;
    public PosterizeFilter posterizeFilter;
    public RelativeLayout clickViewLayout;
    public RelativeLayout emptyLayout;
    public ImageView proBadge;
    public RgbFilter rgbFilter;
    public RelativeLayout dymcToolbarLayout;
    public ImageView helpButton;
    public AppStateManager appState;
    public ImageView premiumBadge;
    public AdjustFilter sharpenFilter;
    public ShapeableImageView dymcBackImageView;
    public ImageView closeButton;
    public ImageView formatInfoIcon;
    public SketchFilter sketchFilter;
    public TextView toolbarTitle;
    public ImageView qualityInfoIcon;
    public SwirlFilter swirlFilter;
    public RelativeLayout searchLayout;
    public int canvasWidth;
    public ImageView dimensionInfoIcon;
    public PosterizeFilter solarizeFilter;
    public EditText widthInput;
    public int canvasHeight;
    public ImageView jpgCheckIcon;
    public ToonFilter toonFilter;
    public EditText heightInput;
    public ImageView pngCheckIcon;
    public VignetteFilter vignetteFilter;
    public ImageView clearSearchIcon;
    public ImageView gridButton;
    public CardStore cardStore;
    public ImageView pdfCheckIcon;
    public AdjustFilter vibranceFilter;
    public boolean isTouching;
    public ImageView magnetButton;
    public MediaStoreQuery databaseHelper;
    public ImageView lowQualityCheckIcon;
    public HazeFilter hazeFilter;
    public float touchStartX;
    public ImageView highQualityCheckIcon;
    public ColorMatrixFilter monochromeFilter;
    public float touchStartY;
    /**
     * pageList is final, so pages are added and removed in place and its size is what the
     * MAX_PAGES checks compare.
     */
    public final ArrayList pageList = new ArrayList<>();
    public final ArrayList pageThumbnails = new ArrayList<>();
    public boolean hasChanges = false;
    public boolean hasPendingState = false;
    public int mode = 1;
    public int orientation = ApiConstants.DEFAULT_SIZE;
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
    public FilterItem filterItem = new FilterItem();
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
    public BitmapEffect gpuImageFilterHolder = null;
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
                editorFragmentNew.cardStore.saveCardData(editorFragmentNew.reEditId, editorFragmentNew.getGson().toJson(cardItem));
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
        String editTextToString = FontUtils.readText(editText);
        if (editTextToString.isEmpty() || !TextUtils.isDigitsOnly(editTextToString)) {
            return 0;
        }
        // Inputs longer than four digits are clamped to the maximum
        if (editTextToString.length() > 4) {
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
            Bitmap bitmap = this.filterPreview;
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
            PdfFontListFragment.selectedFontPath = "";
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
                ConfirmDialogFragment2 newDialog = ConfirmDialogFragment2.newDialogWithButtons(getString(R.string.dialog_confirm), getString(R.string.stop_editing_dialog), getString(R.string.yes), getString(R.string.no));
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
            ConfirmDialogFragment2 newDialog2 = ConfirmDialogFragment2.newDraftDialog();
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
            ConfirmDialogFragment2 newDialog2 = ConfirmDialogFragment2.newDialogWithButtons("", "Would you like to remove watermark?", "Yes", "No");
            newDialog2.listener = new CallbackDispatcher(this, 16);

            // The watermark dialog is built against host rather than activity and is skipped when
            // host is not a valid context.
            if (!AppUtils.isContextValid(this.host)) {
                return;
            }
            Dialog onCreateDialog2 = newDialog2.onCreateDialog(this.host);
            if (onCreateDialog2 != null) {
                onCreateDialog2.show();
                return;
            }
            return;
        } else if (listImages != null && listImages.size() <= ApiConstants.MAX_PAGES) {
            openSaveOptions();
            return;
        } else if (!AppStateManager.getPendingList().isAdFree()) {
            showPurchaseDialog();
            return;
        } else {
            openSaveOptions();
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

}
