package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.ui.activity.BaseFragmentActivity;
import com.ui.view.MyCardViewNew;
import java.util.ArrayList;

/**
 * This hosts the paged design editor and the export sheet. Most callbacks from tools and panels
 * are passed on to the StickerEditor on the current page.
 */
public class EditorFragment extends BaseFragment implements View.OnClickListener, CardActions, TypefaceCallback, LayoutCallback, View.OnTouchListener, EditorListener2, EditorCallback {
    public boolean exportPending;
    public ViewPager2 designPager;
    public PageAdapter pageAdapter;
    public TextView titleText2;
    public TextView footerText;
    public ImageView mainImage;
    public LinearLayout optionsLayout;
    public MyCardViewNew editorCard;
    public ImageView iconImage;
    public TextView infoText;
    public FrameLayout contentFrame;
    public ImageView overlayImage;
    public SwitchCompat formatSwitch;
    public RecyclerView toolsRecycler;
    public CardView cardOne;
    public LinearLayout toolsLayout;
    public CardView cardTwo;
    public LinearLayout subToolsLayout;
    public LayerData layerData;
    public CardView cardThree;
    public CardView cardFour;
    public LinearLayoutCompat topLayout;
    public CardView cardFive;
    public LinearLayoutCompat bottomLayout;
    public CardView cardSix;
    public CardView bottomCard;
    public Activity activity;
    public IbFactory dataHolder;
    public DispatchHelper dialogController;
    public BackgroundTool backgroundTool;
    public ImageTool imageTool;
    public AlertDialogHandle promptHelper;
    public ShapeTool shapeTool;
    public CardView bulletLayoutCard;
    public TextTool textTool;
    public ImageView actionImage;
    public EditText inputText;
    public ImageView inputClearImage;
    public int orientation = ApiConstants.DEFAULT_ORIENTATION;
    public int noneValue = -1;
    public int previousPageIndex = -1;
    public int pageNumber = 1;
    public ArrayList pageItems = new ArrayList<>();
    public DesignData designData = new DesignData();
    public ArrayList layerItems = new ArrayList<>();
    public Bitmap previewBitmap = null;
    public boolean disableSwipeOnce = false;
    public boolean changed = false;
    public boolean isLoading = false;
    public int exportFormat = 2;
    public int exportQuality = 2;
    public int exportSize = 2;
    public final ArrayList proFeatureItems = new ArrayList<>();
    public final ArrayList proFeatureDetails = new ArrayList<>();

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
        if (pageAdapter != null && (pages = pageAdapter.pages) != null && !pages.isEmpty()) {
            for (Fragment fragment : (ArrayList<Fragment>) this.pageAdapter.pages) {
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
                Activity hostActivity = (Activity) controller.activity;
                try {
                    if (AppUtils.isContextValid(hostActivity)) {
                        View dialogView = LayoutInflater.from(hostActivity)
                                .inflate(com.infographicmaker.R.layout.dialog_premium_feature_new, null);
                        RecyclerView listAllProItem = dialogView.findViewById(com.infographicmaker.R.id.listAllProItem);
                        CardView btnPremium = dialogView.findViewById(com.infographicmaker.R.id.btnPremium);
                        ImageView btnCloseDialog = dialogView.findViewById(com.infographicmaker.R.id.btnCloseDialog);
                        DialogBuilder builder = new DialogBuilder(hostActivity);
                        builder.setView(dialogView);
                        // Together with setCanceledOnTouchOutside(false) below, this means only
                        // the two buttons can close the dialog.
                        builder.setCancelable(false);
                        Dialog dialog = builder.create();
                        // The dialog is kept on the controller, which both click listeners below
                        // receive.
                        controller.dialog = dialog;
                        if (dialog.getWindow() != null) {
                            ((AlertDialogHandle) controller.dialog).getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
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
                            ((AlertDialogHandle) controller.dialog).show();
                        }
                        ((AlertDialogHandle) controller.dialog).setCanceledOnTouchOutside(false);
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
                textView.setOnClickListener(new EditorClickListener(this, 1));
            }
            // With links, PDF (3) at size 2 is forced no matter what is saved. The switch is
            // checked only when the saved default is that same pair, format 3 and quality 2.
            if (hasLinks()) {
                this.exportFormat = 3;
                this.exportSize = 2;
                updateFormatSelection(3);
                if (((SharedPreferences) AppStateManager.getPendingList().preferences).getInt("selected_format", 2) == 3
                        && ((SharedPreferences) AppStateManager.getPendingList().preferences).getInt("selected_quality", 2) == 2) {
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
                int savedFormat = ((SharedPreferences) AppStateManager.getPendingList().preferences).getInt("selected_format", 2);
                this.exportFormat = savedFormat;
                if (savedFormat == 3) {
                    this.exportSize = ((SharedPreferences) AppStateManager.getPendingList().preferences).getInt("selected_quality", 2);
                }
                this.exportQuality = ((SharedPreferences) AppStateManager.getPendingList().preferences).getInt("selected_dimension", 2);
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
            DialogBuilder dialogBuilder = new DialogBuilder(this.context);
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
            btnClose.setOnClickListener(new EditorClickListener(this, 2));
            cardThree.setOnClickListener(new EditorClickListener(this, 3));
            cardFour.setOnClickListener(new EditorClickListener(this, 4));
            cardFive.setOnClickListener(new EditorClickListener(this, 5));
            CardView cardView = bottomCard;
            if (cardView != null) {
                cardView.setOnClickListener(new EditorClickListener(this, 6));
            }
            CardView cardView2 = cardSix;
            if (cardView2 != null) {
                cardView2.setOnClickListener(new EditorClickListener(this, 7));
            }
            btnSave.setOnClickListener(new EditorClickListener(this, 8));
            SwitchCompat switchCompat2 = formatSwitch;
            if (switchCompat2 != null) {
                switchCompat2.setOnClickListener(new EditorClickListener(this, 9));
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
                cardView.setCardBackgroundColor(ContextColors.getColor(this.activity, com.infographicmaker.R.color.unSelectBottomExportSheet));
                this.cardFour.setCardElevation(0.0f);
            }
            CardView cardView2 = this.cardThree;
            if (cardView2 != null) {
                cardView2.setCardBackgroundColor(ContextColors.getColor(this.activity, com.infographicmaker.R.color.unSelectBottomExportSheet));
                this.cardThree.setCardElevation(0.0f);
            }
            CardView cardView3 = this.cardFive;
            if (cardView3 != null) {
                cardView3.setCardBackgroundColor(ContextColors.getColor(this.activity, com.infographicmaker.R.color.unSelectBottomExportSheet));
                this.cardFive.setCardElevation(0.0f);
            }
            CardView cardView4 = this.bottomCard;
            if (cardView4 != null) {
                cardView4.setCardBackgroundColor(ContextColors.getColor(this.activity, com.infographicmaker.R.color.unSelectBottomExportSheet));
                this.bottomCard.setCardElevation(0.0f);
            }
            CardView cardView5 = this.cardSix;
            if (cardView5 != null) {
                cardView5.setCardBackgroundColor(ContextColors.getColor(this.activity, com.infographicmaker.R.color.unSelectBottomExportSheet));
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
                        cardView6.setCardBackgroundColor(ContextColors.getColor(this.activity, com.infographicmaker.R.color.selectBottomExportSheet));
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
                            cardView7.setCardBackgroundColor(ContextColors.getColor(this.activity, com.infographicmaker.R.color.selectBottomExportSheet));
                            this.bottomCard.setCardElevation(2.0f);
                        }
                    } else if (i2 == 2) {
                        CardView cardView8 = this.cardSix;
                        if (cardView8 != null) {
                            cardView8.setCardBackgroundColor(ContextColors.getColor(this.activity, com.infographicmaker.R.color.selectBottomExportSheet));
                            this.cardSix.setCardElevation(2.0f);
                        }
                    }
                    // The switch mirrors whether the current choice equals the saved default.
                    // changed means the saved format matches, and isLoading means the saved
                    // "selected_dimension" matches exportSize. For example, with saved format 3
                    // and dimension 2, choosing PDF with exportSize 2 checks the switch, and
                    // exportSize 1 unchecks it. isLoading is left untouched when the formats
                    // differ, which is harmless because changed is false then.
                    if (((SharedPreferences) AppStateManager.getPendingList().preferences).getInt("selected_format", 2) == this.exportFormat) {
                        this.changed = true;
                        if (((SharedPreferences) AppStateManager.getPendingList().preferences).getInt("selected_dimension", 2) == this.exportSize) {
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
                    cardView9.setCardBackgroundColor(ContextColors.getColor(this.activity, com.infographicmaker.R.color.selectBottomExportSheet));
                    this.cardFour.setCardElevation(2.0f);
                }
                int i3 = this.exportQuality;
                if (i3 == 1) {
                    CardView cardView10 = this.bottomCard;
                    if (cardView10 != null) {
                        cardView10.setCardBackgroundColor(ContextColors.getColor(this.activity, com.infographicmaker.R.color.selectBottomExportSheet));
                        this.bottomCard.setCardElevation(2.0f);
                    }
                } else if (i3 == 2) {
                    CardView cardView11 = this.cardSix;
                    if (cardView11 != null) {
                        cardView11.setCardBackgroundColor(ContextColors.getColor(this.activity, com.infographicmaker.R.color.selectBottomExportSheet));
                        this.cardSix.setCardElevation(2.0f);
                    }
                }
                // Same rule for PNG, compared against exportQuality. With saved format 2 and
                // dimension 2, PNG at quality 2 checks the switch. Switching to JPEG fails the
                // format test and unchecks it.
                if (((SharedPreferences) AppStateManager.getPendingList().preferences).getInt("selected_format", 2) == this.exportFormat) {
                    this.changed = true;
                    if (((SharedPreferences) AppStateManager.getPendingList().preferences).getInt("selected_dimension", 2) == this.exportQuality) {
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
                cardView12.setCardBackgroundColor(ContextColors.getColor(this.activity, com.infographicmaker.R.color.selectBottomExportSheet));
                this.cardThree.setCardElevation(2.0f);
            }
            int i4 = this.exportQuality;
            if (i4 == 1) {
                CardView cardView13 = this.bottomCard;
                if (cardView13 != null) {
                    cardView13.setCardBackgroundColor(ContextColors.getColor(this.activity, com.infographicmaker.R.color.selectBottomExportSheet));
                    this.bottomCard.setCardElevation(2.0f);
                }
            } else if (i4 == 2) {
                CardView cardView14 = this.cardSix;
                if (cardView14 != null) {
                    cardView14.setCardBackgroundColor(ContextColors.getColor(this.activity, com.infographicmaker.R.color.selectBottomExportSheet));
                    this.cardSix.setCardElevation(2.0f);
                }
            }
            if (((SharedPreferences) AppStateManager.getPendingList().preferences).getInt("selected_format", 2) == this.exportFormat) {
                this.changed = true;
                if (((SharedPreferences) AppStateManager.getPendingList().preferences).getInt("selected_dimension", 2) == this.exportQuality) {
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
        this.pageAdapter.pages.size();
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
        if (adapter != null && adapter.pages.size() > 1) {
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
                IbFactory hVar = this.dataHolder;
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
            ConfirmDialogFragment2 confirmDialog = ConfirmDialogFragment2.newDialogWithOk(str, str2, this.getString(com.infographicmaker.R.string.general_ok));
            // The dismiss listener is set before the dialog is built.
            confirmDialog.dismissListener = new DismissListener(17);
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
    public final void onReset() {
        if(this.isPagerReady()) {
            ((StickerEditor) this.getCurrentFragment()).onReset();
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

}
