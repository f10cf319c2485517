package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.Gson;
import com.infographicmaker.R;
import com.ui.fragment.my_art.MyArtActivityPortrait;
import com.ui.fragment.sticker.sticker_options.StickerActivityPortrait;
import com.ui.view.MyCardViewNew;
import com.ui.view.scalableimageview.ScalableImageView;
import com.ui.view.sticker.StickerView;
import com.ui.zoomview.ZoomLayout;
import java.util.ArrayList;
import java.util.Objects;

/**
 * Hosts the page editor. Almost every callback from the panels is forwarded to the current page
 * fragment, cast to StickerEditor, and only when isPagerReady() is true. When it is false the call
 * is dropped without notice, so a panel event that arrives before a page exists has no effect.
 */
public class EditorFragment extends BaseFragment implements View.OnClickListener, TypefaceCallback, EditorListener2, PagerListener, View.OnTouchListener, EditorCallback, CardActions {

    public Handler backgroundHandler;
    public CanvasUpdateTask adjustPanel;
    public TextView titleText;
    public boolean changed;
    public ImageView frameImageView;
    public ImageView previewImage;
    public ImageView closeButton;
    public ScalableImageView scalableImage;
    public TextView footerText;
    public MyCardViewNew cardPreview;
    public SwitchCompat formatSwitch;
    public RecyclerView recyclerList;
    public FilterListAdapter filterFragmentHolder;
    public CardView cardOne;
    public LinearLayout layersLayout;
    public LinearLayout bottomRow;
    public BackgroundData backgroundHolder;
    public Handler handler;
    public LinearLayoutCompat addTextButton;
    public LinearLayoutCompat addImageButton;
    public LinearLayoutCompat backgroundImageButton;
    public CardView exportCard;
    public LinearLayoutCompat addShapeButton;
    public CardView exportOptionsCard;
    public LinearLayoutCompat filterTool;
    public LinearLayoutCompat effectTool;
    public int selectedPosition;
    public LinearLayoutCompat addDrawingButton;
    public Gson gson;
    public ColorState colorState;
    public LinearLayoutCompat addLinkButton;
    public TextureHolder fontState;
    public LinearLayoutCompat bulletToolbar;
    public LinearLayoutCompat bottomBar;
    public FrameLayout canvasContainer;
    public LinearLayoutCompat addPageButton;
    public LinearLayout toolbarLayout;
    public Activity activity;
    public LinearLayoutCompat addIconButton;
    public BitmapEffect bitmapLoader;
    public HintOverlay canvasHelper;
    public OverlayController editorPresenter;
    public RelativeLayout canvasLayout;
    public EffectParams dimensionHelper;
    public RelativeLayout doneButton;
    public ColorState savedColorState;
    public HintOverlay gammaFilter;
    public Button saveButton;
    public PageBinder pageBinder;
    public ImageView imageOne;
    public TextureHolder savedFontState;
    public ImageView copyIcon;
    public ImageView zoomIcon;
    public PageBinder activePageBinder;
    public ImageView dragHandleLeft;
    public ImageView layerIcon;
    public ImageView dragHandleRight;
    public ImageView editIcon;
    public RelativeLayout rootLayout;
    public CardView cardSix;
    public PanelState panelState;
    public ImageView layerButton;
    public AppStateManager appSettings;
    public HintOverlay effectState;
    public ImageView previewImage2;
    public ExportState exportState;
    public ShareOptions shareOptions;
    public ImageView helpIcon;
    public DispatchHelper cardStore;
    public MediaStoreQuery databaseHelper;

    public final ArrayList pageList = new ArrayList();
    public boolean hasChanges = false;
    /**
     * This is captured once at construction and sent to both pickers.
     */
    public int orientation = ApiConstants.currentOrientation;
    public ArrayList layerList = new ArrayList();
    public ArrayList stickerList = new ArrayList();
    public BackgroundJson historyManager = new BackgroundJson();
    /**
     * -1 matches no tool id, so the first openToolPanel call always creates a panel.
     */
    public int activeMode = -1;
    /**
     * This is sent unchanged as logo_sticker_type to both picker activities.
     */
    public int logoStickerType = 1;
    public ArrayList pageItems = new ArrayList();
    public Layer fontManager = new Layer();
    public ArrayList colorList = new ArrayList();
    public boolean exportInProgress = false;
    public boolean autoContinue = true;
    public boolean isFromMyDesign = false;
    public boolean animateOnOpen = true;
    public ExportOptions exportOptions = null;
    public final ArrayList customFilters = new ArrayList();
    public int selectedFilter = 1;
    public Bitmap previewBitmap = null;
    public Bitmap filterPreview = null;
    public ImageFilter gpuImageFilter = null;
    public boolean bulletDirty = false;
    public boolean pendingSave = false;
    public boolean pendingShare = false;
    /**
     * The default 2 is logged as png by saveDesign.
     */
    public int exportFormat = 2;
    /**
     * The default 2 is logged as hd for non-pdf formats.
     */
    public int exportQuality = 2;
    /**
     * The default 2 is logged as hd when the format is 3.
     */
    public int exportSize = 2;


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
        float textSize = TextStyleDefaults.textSize = 20;
        TextStyleDefaults.fontPath = "";
        TextStyleDefaults.fontName = "";
        TextStyleDefaults.defaultText = "";
        TextStyleDefaults.textColor = "";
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
    public final void onLayerSelected(Text var1) {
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
    public final void onStyleSelected(StylePreset var1) {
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
                            sheetFragment.updateArguments(bundle);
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
                        InfographicTemplate template = ((StickerEditor)this.getCurrentFragment()).infographicTemplate;
                        templateWidth = template != null ? template.getWidth() : 0.0F;
                        InfographicTemplate template2 = ((StickerEditor)this.getCurrentFragment()).infographicTemplate;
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
                    // This loop ends only if each O() call lowers the back-stack count. Errors
                    // here are caught on their own, so a failed pop still lets the new panel be
                    // added.
                    while(fragmentManager.getBackStackEntryCount() > 0) {
                        fragmentManager.O();
                    }
                }
            } catch (Throwable var5) {
                var5.printStackTrace();
            }

            FragmentManager fragmentManager = this.getActivity().getSupportFragmentManager();
            if (fragmentManager != null) {
                androidx.fragment.app.a transaction = new androidx.fragment.app.a(fragmentManager);
                transaction.f(R.anim.bottom_to_top_enter_anim, R.anim.bottom_to_top_exit_anim);
                transaction.c(fragment.getClass().getName());
                // The refresh branches of openToolPanel find a panel with findFragmentByTag(class
                // name), so the class name must be the name passed here.
                transaction.e(R.id.layoutTextFragment, fragment.getClass().getName(), fragment);
                transaction.h(true);
                // The card is hidden only after the transaction has been built on a non-null
                // manager.
                this.hideCard();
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
                    sheetFragment.hideSheet();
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
                    SaveBottomSheet sheetFragment = new SaveBottomSheet();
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

    public final void closeCardIfVisible() {
        View card = this.cardSix;
        // Only a VISIBLE card is closed. INVISIBLE or GONE cards are left alone.
        if (card != null && card.getVisibility() == View.VISIBLE) {
            closeCardPanel();
        }
    }
}
