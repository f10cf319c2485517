package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.core.database.providers.BusinessCardContentProvider;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.ui.activity.BaseFragmentActivity;
import com.ui.activity.ShareImgActivity;
import java.util.ArrayList;
import java.util.Collections;

public class EditorFragment extends BaseFragment implements View.OnClickListener, TypefaceCallback, EditorToolListener, PagerListener, View.OnTouchListener, EditorCallback, CardActions {
    public Handler debounceHandler;
    public ImageView editIcon;
    public PageAdapter pageAdapter;
    public FrameLayout contentFrame;
    public RecyclerView recyclerList;
    public FilterListAdapter filterFragmentHolder;
    public LinearLayout layersLayout;
    public AnimationDispatcher backgroundHolder;
    public LinearLayoutCompat addImageButton;
    public CardView bottomCard;
    public HintOverlay brightnessFilter;
    public CardView cardFour;
    public HintOverlay contrastFilter;
    public Activity activity;
    public CardItem dataHolder;
    public RelativeLayout emptyLayout;
    public ImageView bulletThreeButton;
    public FontManager fontManager;
    public ImageView bulletSixButton;
    public ImageView layerIcon;
    public ExportManager exportManager;
    public MenuListController menuListController;
    public SwapNotifier swapNotifier;
    public ImageView bulletNineButton;
    public RelativeLayout bottomLayout;
    public CardView bulletLayoutCard;
    public EditorPresenter editorPresenter;
    public CurveRenderer curveRenderer;
    public TextView titleText;
    public ImageView bulletEightButton;
    public ExportStateHolder exportState;
    public RelativeLayout toolbarLayout;
    public int motionIndex;
    public ImageView helpIcon;
    public LinkController linkController;
    public int downloadIndex;
    public ImageView copyIcon;
    public HistoryManager historyManager;
    public EditText heightInput;
    public ImageView brushIcon;
    public TemplateStore templateStore;
    public ImageView previewImage;
    public ImageView dynamicAspectButton;
    public DispatchHelper cardStore;
    public HintOverlay cardOne;
    public ImageView imageOne;
    public MediaStoreQuery databaseHelper;
    public ImageView blurIcon;
    public ImageView duplicateIcon;
    public SlidePanelHelper slidePanelHelper;
    public final ArrayList pageList = new ArrayList<>();
    public final ArrayList imageList = new ArrayList<>();
    public int mode = 1;
    public int sizeMode = ApiConstants.DEFAULT_SIZE_MODE;
    /**
     * -1 until the card has a database row, then that row's id.
     */
    public int reEditId = -1;
    public int selectedIndex = -1;
    public int activeMode = -1;
    public ArrayList pageItems = new ArrayList<>();
    public boolean isPanelShown = false;
    public boolean exportInProgress = false;
    public boolean autoContinue = true;
    public FileLoader fileLoader = null;
    public int imageType = 0;
    public Bitmap previewBitmap = null;
    public Bitmap filteredBitmap = null;
    public int exportIndex = 0;
    /**
     * Index of the next page shareFile will save; reset to 0 after the last one.
     */
    public int exportCounter = 0;
    public boolean isLoading = false;
    public boolean bulletDirty = false;
    /**
     * 1 is JPEG, 2 PNG and 3 PDF, as labelled in shareFile.
     */
    public int exportFormat = 2;
    public int dimensionMode = 1;
    /**
     * Multiplier for the width and height shown for PDF exports; dimensionMode does the same for
     * image exports.
     */
    public int pdfScale = 1;
    public int exportType = 0;

    // Saves the pages one after another; after the last one the card is stored and the share screen opens
    public final void shareFile(String imagePath, String pdfPath) {

        // Either path missing aborts the whole export: the spinner is hidden and no page, card row
        // or share screen is touched.
        if (pdfPath == null || pdfPath.isEmpty() || imagePath == null || imagePath.isEmpty()) {

            hideProgressBar();
            return;

        }

        if (!pdfPath.isEmpty() && !imagePath.isEmpty()) {

            if (pageAdapter != null && pageAdapter.pages.size() > 0) {

                if (exportCounter < pageAdapter.pages.size()) {

                    // exportCounter is the index of the next page to save. It advances before the
                    // chained call, so each page gets its paths once and the chain ends when it
                    // reaches the page count.
                    StickerEditor editor = (StickerEditor) pageAdapter.getPage(exportCounter);
                    exportCounter++;

                    if (editor.currentJsonModel != null && !pdfPath.isEmpty()) {
                        editor.currentJsonModel.setSaveFilePath(pdfPath);

                        if (editor.selectedTemplate != null) {
                            editor.updateSampleImage(editor.selectedTemplate.getSampleImg());

                        } else editor.updateSampleImage("");


                        // The page's callback re-enters shareFile with the same paths, which saves
                        // the next page. The store-and-share branch below runs only after every
                        // page has been visited.
                        if (editor.editorCallback != null) {
                            ((EditorFragment) editor.editorCallback).shareFile(imagePath, pdfPath);
                        }
                    }

                } else {

                    // By now imageList holds the page entries gathered during the export. Its
                    // first entry is cast to InfographicTemplate for the size used in the save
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
                            InfographicTemplate cardBgBean = (InfographicTemplate) commonModelList.get(0);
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
                                        InfographicTemplate cardBgBean = (InfographicTemplate) pageList.get(0);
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
        adapter.optionClickListener = new EditorActionListener(this, 1);
        recyclerList.setAdapter(adapter);
        // The touch helper wraps the adapter just built, so it has to be created after
        // filterFragmentHolder is assigned.
        backgroundHolder = new AnimationDispatcher(new TouchCallbackWrapper(filterFragmentHolder, 2));
        backgroundHolder.attachToRecyclerView(recyclerList);
        updateLayerButton();
    }

    @Override
    public final void showErrorDialog() {
        try {

            MessageDialogFragment newDialog = MessageDialogFragment.newDialogWithButtons("Oops!", "Something went wrong.\nPlease try again !", "OK", "");
            newDialog.dialogListener = new EditorActionListener(this, 0);

            // The dialog is built only while the activity is usable and the fragment is attached.
            // Any failure is logged and swallowed.
            if (AppUtils.isContextValid(activity) && isAdded()) {
                Dialog d = newDialog.createDialog(activity);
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
                if (!hasLinks() || !((SharedPreferences) SessionManager.getInstance().preferences).getBoolean("is_link_dialog_show", true)) {
                    onSaveRequested();
                    return;
                }

                try {
                    LayoutInflater inflater = LayoutInflater.from(activity);
                    View v1 = inflater.inflate(com.infographicmaker.R.layout.dialog_link_feature, null);
                    TextView txtRE_No = v1.findViewById(com.infographicmaker.R.id.txtViewRE_No);
                    ImageView closeTxt = v1.findViewById(com.infographicmaker.R.id.imageViewRE_close);
                    CheckBox checkboxRE = v1.findViewById(com.infographicmaker.R.id.checkboxRE);
                    DialogBuilder alertDialog = new DialogBuilder(activity, android.R.style.Theme_Material_Dialog_NoActionBar_MinWidth);

                    alertDialog.setView(v1);
                    ExportDialog show = alertDialog.create();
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
}
