/*
 * Hosts the sticker editing bottom sheet: a horizontal tab strip where most entries open a
 * settings panel in the child container, and where Replace and Erase launch other screens for a
 * result. The sticker comes in as a serialized StickerConfig in the arguments. applyStickerState
 * copies its fields into the static TextStyleDefaults when the view is built and again when
 * restoreState brings a new sticker. onViewCreated builds all the panels up front, fills tabItems,
 * wires OptionsAdapter and selects a starting tab. onItemSelected and selectTab then swap panels
 * through showFragment, which tags each panel with its class name so that restoreState and the
 * refresh helpers can find it. Most views and the sheet behavior exist only in portrait, and
 * clearReferences drops shared state when the fragment is destroyed and detached.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Handles clicks on its own cancel and nav buttons, seek bar events (only the release does
 * anything) and tab selection through onItemSelected.
 */
public class BottomSheetHolder extends BaseFragment implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, ItemListener {

    public static final int DEFAULT_VALUE = 0;
    public OpacityControlFragment blurFragment;
    public OptionsAdapter adapter;
    /**
     * Holds the last ad-free state that onResume compared against. It starts false, so the first
     * resume that sees an ad-free state refreshes the tab adapter.
     */
    public boolean appStateChanged;
    public Gson gson;

    public int tabIndex;
    public Activity activity;

    public FrameLayout subFragmentLayout;
    public RelativeLayout mainViewPagerLayout;
    public RecyclerView tabRecycler;
    public TextView loadingIndicator;

    public View bottomSheetView;
    public ImageView cancelButton;
    public ImageView navButton;

    /**
     * Editor callback given to every panel built in onViewCreated. onItemSelected casts it to
     * Fragment to start activities for a result, so it must be a Fragment whenever Replace or
     * Erase is tapped.
     */
    public EditorListener2 listener;

    /**
     * Set only in the portrait branch of onViewCreated, so it stays null in landscape; every use
     * checks for null first.
     */
    public BottomSheetBehavior bottomSheet;
    public int peekHeight;

    public StrokeOptionsFragment rotationFragment;
    public ColorFragment colorFragment;
    public ShadowFragment shadowFragment;
    public ZoomControlFragment zoomFragment;
    public LinearLayout optionsLayout;
    public TextLinkOptionFragment linkPanel;
    public Handler handler;
    /**
     * The sticker being edited, read from the "logo_sticker" key of the arguments or of a bundle
     * passed to restoreState or loadSticker. When it is null, applyStickerState uses its fallback
     * values.
     */
    public StickerConfig stickerJson;
    public OpacityFragment opacityFragment;
    public NudgeFragment nudgeFragment;
    public StickerBlendFragment blendFragment;
    public FilterFragment filterFragment;
    public MaskFragment maskFragment;
    /**
     * Read from "is_show_link_panel". When true, selectTab takes the link-dialog path instead of
     * selecting tab 1.
     */
    public boolean showLinkPanel = false;

    /**
     * Tab entries in display order. Position 0 matters: selectTab scrolls to it, and on the link
     * path it shows that entry's panel.
     */
    public final ArrayList tabItems = new ArrayList<>();
    public boolean initialized = true;
    /**
     * Label sent with every seek bar value in onStopTrackingTouch.
     */
    public final String emptyLabel = "";

    // Flips the nav button arrow between its two orientations.
    public static void rotateNavButton(BottomSheetHolder bottomSheetHolder) {
        // A rotation of exactly 0 animates to 180, and any other value animates back to 0, over
        // 300 ms. So a tap in mid-animation at 90 degrees sends the arrow back to 0.
        View view = bottomSheetHolder.navButton;
        if (view != null) {
            view.animate().rotation((bottomSheetHolder.navButton.getRotation() == 0.0f) ? 180 : 0).setDuration(300L).start();
        }
    }

    @Override
    public final void onItemSelected(int index, OptionItem item) {
        // A tapped tab scrolls into view and shows its panel; tabs without one show none.
        if (tabRecycler != null && index != RecyclerView.NO_POSITION) {
            // NO_POSITION (-1) is skipped because there is no row to scroll to.
            tabRecycler.smoothScrollToPosition(index);
        }
        if (item.getFragment() != null) {
            showFragment(item.getFragment());
        }
        // Erase (4) and Replace (2) open the eraser or the image picker on the sticker's picture;
        // the editor hands the result (img_path) to the page, which puts it in the sticker.
        Bundle replaceArgs = new Bundle();
        replaceArgs.putBoolean("sticker_replace", true);
        // Erase also needs a sticker, because its image path goes into the intent; without one the
        // tap only scrolls. Codes 1813 and 1814 come back to the listener fragment's result
        // callback, which tells the two screens apart by them.
        if (item.getId() == 4 && stickerJson != null) {
            ((Fragment) listener).startActivityForResult(new android.content.Intent(activity, com.ui.eraser.EraserActivity.class).putExtra("img_path", stickerJson.getStickerImage()), 1813);
        } else if (item.getId() == 2) {
            ((Fragment) listener).startActivityForResult(new android.content.Intent(activity, com.ui.fragment.image.activity.ImageActivityPortrait.class).putExtra("bundle", replaceArgs), 1814);
        }
    }

    /**
     * Replaces whatever panel sits in layoutMain of the child manager, so one panel is attached
     * there at a time. It tags the panel with its class name, which is how refreshColorPanel,
     * scrollColorSelections and restoreState find it again. commitAllowingStateLoss lets the swap
     * run after state has been saved, at the cost of losing it on restore. Nothing happens if the
     * context check fails or the fragment is not added, and any error is printed rather than
     * thrown.
     */
    public final void showFragment(Fragment sFragment) {
        FragmentTransaction aVar;
        try {
            if (AppUtils.isContextValid(activity) && isAdded()) {
                FragmentManager childFragmentManager = getChildFragmentManager();
                if (childFragmentManager != null) {
                    aVar = childFragmentManager.beginTransaction();
                    aVar.setCustomAnimations(com.infographicmaker.R.anim.bottom_to_top_enter_animation, com.infographicmaker.R.anim.current_to_bottom_exit_animation);
                    aVar.replace(com.infographicmaker.R.id.layoutMain, sFragment, sFragment.getClass().getName());
                    aVar.commitAllowingStateLoss();
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Has an effect only while the child manager holds a ColorFragment under its class-name tag;
     * otherwise the lookup returns null and nothing happens.
     */
    public final void refreshColorPanel() {
        if (AppUtils.isContextValid(getActivity())) {
            ColorFragment colorFragment = (ColorFragment) getChildFragmentManager().findFragmentByTag(ColorFragment.class.getName());
            if (colorFragment != null) {
                colorFragment.applySelectionSafely();
            }
        }
    }

    /**
     * Reaches two levels down: first the fill options panel, then its color picker. The picker is
     * found both as the pager's current page and by tag in the fill panel's own child manager, and
     * every picker found is asked to scroll to its selected color.
     */
    public final void scrollColorSelections() {
        if (AppUtils.isContextValid(getActivity())) {
            StickerFillOptionsFragment stickerFillOptionsFragment = (StickerFillOptionsFragment) getChildFragmentManager().findFragmentByTag(StickerFillOptionsFragment.class.getName());
            if (stickerFillOptionsFragment != null && AppUtils.isContextValid(stickerFillOptionsFragment.getActivity())) {
                FragmentManager childFragmentManager = stickerFillOptionsFragment.getChildFragmentManager();
                PanelPagerAdapter fragmentHolder2 = stickerFillOptionsFragment.pagerAdapter;
                Fragment fragment = null;
                if (fragmentHolder2 != null) {
                    fragment = fragmentHolder2.currentFragment;
                }
                if (fragmentHolder2 != null && fragment != null && (fragment instanceof ColorPickerFragment)) {
                    ((ColorPickerFragment) fragment).scrollToSelectedColor();
                }
                ColorPickerFragment colorPickerFragment = (ColorPickerFragment) childFragmentManager.findFragmentByTag(ColorPickerFragment.class.getName());
                if (colorPickerFragment != null) {
                    colorPickerFragment.scrollToSelectedColor();
                }
            }
        }
    }

    /**
     * Runs from both onDestroy and onDetach, so it can be called twice; the null checks make the
     * repeated clearing harmless. Each tab that owns a panel gets its own remove transaction in
     * the child manager. Tabs without a panel, such as Replace and Erase, are skipped.
     */
    public final void clearReferences() {
        FragmentTransaction aVar;
        if (activity != null) {
            activity = null;
        }
        if (stickerJson != null) {
            stickerJson = null;
        }
        if (handler != null) {
            handler = null;
        }
        ArrayList arrayList = tabItems;
        if (arrayList != null && arrayList.size() > 0) {
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                OptionItem next = (OptionItem) it.next();
                if (next.getFragment() != null) {
                    FragmentManager childFragmentManager = getChildFragmentManager();
                    aVar = MiscUtils.beginFragmentTransaction(childFragmentManager, childFragmentManager);
                    aVar.remove(next.getFragment());
                    aVar.commitAllowingStateLoss();
                }
            }
        }
    }

    /**
     * Hides the sub-fragment frame and shows the options layout. It needs both views, which exist
     * only after a portrait onCreateView; otherwise the views are left as they are.
     */
    public final void showOptionsLayout() {
        try {
            if (optionsLayout != null && subFragmentLayout != null && AppUtils.isContextValid(activity)) {
                subFragmentLayout.setVisibility(View.GONE);
                optionsLayout.setVisibility(View.VISIBLE);
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Tells the listener onDone and then onPlay, in that order. It then pops the parent manager's
     * back stack if that stack has an entry; errors are printed.
     */
    public final void closePanel() {
        EditorListener2 editorListener = this.listener;
        if (editorListener != null) {
            editorListener.onDone();
        }
        if (this.listener != null) {
            this.listener.onPlay();
        }
        try {
            FragmentManager fragmentManager = getFragmentManager();
            if (fragmentManager != null && fragmentManager.getBackStackEntryCount() > 0) {
                fragmentManager.popBackStack();
            } else {
                getChildFragmentManager().getBackStackEntryCount();
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Returns at once without the recycler, the adapter or any tabs. Otherwise it walks tabItems
     * in order, acts on the first entry that matches, and returns.
     */
    public final void selectTab(int i) {
        RecyclerView recyclerView = this.tabRecycler;
        if (recyclerView != null && this.adapter != null) {
            ArrayList arrayList = this.tabItems;
            if (arrayList == null || arrayList.size() <= 0) {
                return;
            }
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                OptionItem next = (OptionItem) it.next();
                // On the link path, only an entry with id 14 triggers anything; other entries are
                // passed over.
                if (this.showLinkPanel) {
                    if (next.getId() == 14) {
                        if (AppUtils.isContextValid(getActivity())) {
                            EditorListener2 editorListener = this.listener;
                            linkPanel = new TextLinkOptionFragment();
                            linkPanel.listener = editorListener;
                            // The dialog is marked non-cancelable, so back presses and outside
                            // taps do not dismiss it. It is shown on the activity's support
                            // manager under the tag "zf0".
                            if (!linkPanel.isAdded()) {
                                linkPanel.setCancelable(false);
                                linkPanel.setArguments(new Bundle());
                                if (getActivity().getSupportFragmentManager() != null && !linkPanel.isVisible()) {
                                    linkPanel.setStyle(0, com.infographicmaker.R.style.AppBottomSheetDialogTheme_);
                                    linkPanel.show(getActivity().getSupportFragmentManager(), "zf0");
                                    BottomSheetBehavior bottomSheetBehavior = this.bottomSheet;
                                    if (bottomSheetBehavior != null) {
                                        // 6 is BottomSheetBehavior.STATE_HALF_EXPANDED.
                                        bottomSheetBehavior.setState(6);
                                    }
                                }
                            }
                        }
                        // Whether or not the dialog opened, the first tab's panel is shown if that
                        // tab has one.
                        if (arrayList.get(0) != null && ((OptionItem) arrayList.get(0)).getFragment() != null) {
                            showFragment(((OptionItem) arrayList.get(0)).getFragment());
                            return;
                        }
                        return;
                    }
                } else if (next.getId() == 1) {
                    // selectedId is set before notifyDataSetChanged so that every row redraws
                    // against the new selection. Tab 1 sits at position 0, hence the scroll to 0.
                    this.adapter.selectedId = 1;
                    this.tabRecycler.scrollToPosition(0);
                    showFragment(next.getFragment());
                    this.adapter.notifyDataSetChanged();
                    return;
                }
            }
        }
    }

    /**
     * Takes a new sticker from "logo_sticker" when a bundle is given; a null bundle keeps the
     * current sticker but still refreshes. Each panel is looked up by the class-name tag that
     * showFragment used, so a panel is refreshed only if the child manager currently holds it. All
     * errors are printed and swallowed.
     */
    public final void restoreState(Bundle bundle) {
        try {
            if (bundle != null) {
                this.stickerJson = (StickerConfig) bundle.getSerializable("logo_sticker");
            }
            View view = this.optionsLayout;
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
            // Rewrites TextStyleDefaults from the sticker before any of the panel refreshes below
            // run.
            applyStickerState();
            if (AppUtils.isContextValid(getActivity())) {
                FragmentManager childFragmentManager = getChildFragmentManager();
                StrokeOptionsFragment strokeOptionsFragment = (StrokeOptionsFragment) childFragmentManager.findFragmentByTag(StrokeOptionsFragment.class.getName());
                if (strokeOptionsFragment != null) {
                    strokeOptionsFragment.refreshRotationOptions();
                }
                ZoomControlFragment zoomControlFragment = (ZoomControlFragment) childFragmentManager.findFragmentByTag(ZoomControlFragment.class.getName());
                if (zoomControlFragment != null) {
                    zoomControlFragment.refreshZoomValue();
                }
                StickerCropFragment stickerCropFragment = (StickerCropFragment) childFragmentManager.findFragmentByTag(StickerCropFragment.class.getName());
                ColorFragment colorFragment = (ColorFragment) childFragmentManager.findFragmentByTag(ColorFragment.class.getName());
                if (colorFragment != null) {
                    colorFragment.applySelectionSafely();
                }
                StickerFillOptionsFragment stickerFillOptionsFragment = (StickerFillOptionsFragment) childFragmentManager.findFragmentByTag(StickerFillOptionsFragment.class.getName());
                if (stickerFillOptionsFragment != null) {
                    stickerFillOptionsFragment.refreshChildFragments();
                }
                ShadowFragment shadowFragment = (ShadowFragment) childFragmentManager.findFragmentByTag(ShadowFragment.class.getName());
                if (shadowFragment != null) {
                    shadowFragment.refreshState();
                }
                OpacityFragment opacityFragment = (OpacityFragment) childFragmentManager.findFragmentByTag(OpacityFragment.class.getName());
                if (opacityFragment != null) {
                    opacityFragment.refreshOpacityValue();
                }
                FilterFragment filterFragment = (FilterFragment) childFragmentManager.findFragmentByTag(FilterFragment.class.getName());
                if (filterFragment != null) {
                    filterFragment.updateSelection();
                }
                AdjustFragment adjustFragment = (AdjustFragment) childFragmentManager.findFragmentByTag(AdjustFragment.class.getName());
                if (adjustFragment != null) {
                    adjustFragment.refreshChildren();
                }
                OpacityControlFragment opacityControlFragment = (OpacityControlFragment) childFragmentManager.findFragmentByTag(OpacityControlFragment.class.getName());
                if (opacityControlFragment != null) {
                    opacityControlFragment.refreshOpacity();
                }
                MaskFragment maskFragment = (MaskFragment) childFragmentManager.findFragmentByTag(MaskFragment.class.getName());
                StickerBlendFragment stickerBlendFragment = (StickerBlendFragment) childFragmentManager.findFragmentByTag(StickerBlendFragment.class.getName());
                if (stickerBlendFragment != null) {
                    stickerBlendFragment.refreshAdapterSelection();
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Only swaps the sticker. Unlike restoreState, it rewrites no defaults and refreshes no panel,
     * and the bundle must not be null.
     */
    public final void loadSticker(Bundle bundle) {
        this.stickerJson = (StickerConfig) bundle.getSerializable("logo_sticker");
    }

    /**
     * Fixes the pager area to the bgchanger_main_menu_height dimension and asks the options layout
     * and the sheet to lay out again. It then posts a TaskRunnable with code 4 to run after 1 ms
     * on the calling thread's looper.
     */
    public final void adjustSheetHeight() {
        View view = this.mainViewPagerLayout;
        if (view != null) {
            view.getLayoutParams().height = (int) getResources().getDimension(com.infographicmaker.R.dimen.bgchanger_main_menu_height);
        }
        View view2 = this.optionsLayout;
        if (view2 != null) {
            view2.requestLayout();
        }
        View view3 = this.bottomSheetView;
        if (view3 != null) {
            view3.requestLayout();
        }
        new Handler().postDelayed(new TaskRunnable(this, 4), 1L);
    }

    /**
     * Copies the sticker's fields into the static TextStyleDefaults, so the values outlive this
     * fragment. When the sticker or a field is missing, several fallbacks apply. Several text
     * fields become "" and backgroundBrush becomes null. saturation becomes 100 and the three
     * rotation fields become 180. shadowOffset is always 15. The remaining fields keep their
     * previous static value. For example, a sticker with angle 45 and no opacity gives rotationMin
     * 45 and saturation 100.
     */
    public final void applyStickerState() {
        String str;
        HyperLinkType hyperLinkType;
        if (AppUtils.isContextValid(activity)) {
            // With a valid activity, the last entry of the link types parsed from the
            // link_types.json asset becomes leftShadowBrush; otherwise leftShadowBrush is set to
            // null.
            String readAssetText = AssetUtils.readAssetText(activity, "link_types.json");
            if (gson == null) {
                gson = new Gson();
            }
            HyperLinkConfig hyperLinkConfig = (HyperLinkConfig) gson.fromJson(readAssetText, HyperLinkConfig.class);
            hyperLinkType = (HyperLinkType) hyperLinkConfig.getHyperLinkTypes().get(hyperLinkConfig.getHyperLinkTypes().size() - 1);
        } else {
            hyperLinkType = null;
        }
        TextStyleDefaults.leftShadowBrush = hyperLinkType;
        TextStyleDefaults.strokeWidth = stickerJson != null && stickerJson.getWidth() != null ? stickerJson.getWidth().floatValue() : TextStyleDefaults.strokeWidth;
        TextStyleDefaults.shadowRadius = stickerJson != null && stickerJson.getHeight() != null ? stickerJson.getHeight().floatValue() : TextStyleDefaults.shadowRadius;
        TextStyleDefaults.filterName = stickerJson != null && stickerJson.getColor() != null && !stickerJson.getColor().isEmpty() ? stickerJson.getColor() : "";
        str = stickerJson != null && stickerJson.getStickerMaskColor() != null && !stickerJson.getStickerMaskColor().isEmpty() ? stickerJson.getStickerMaskColor() : "";
        TextStyleDefaults.shadowColorName = str;
        TextStyleDefaults.backgroundBrush = stickerJson != null && stickerJson.getStickerMaskObGradientColor() != null ? stickerJson.getStickerMaskObGradientColor() : null;
        TextStyleDefaults.glowColorName = stickerJson != null && stickerJson.getStickerMaskPattern() != null && !stickerJson.getStickerMaskPattern().isEmpty() ? stickerJson.getStickerMaskPattern() : "";
        TextStyleDefaults.glowRadius = stickerJson != null && stickerJson.getStickerMaskPatternType() != null ? stickerJson.getStickerMaskPatternType().intValue() : TextStyleDefaults.glowRadius;
        TextStyleDefaults.borderName = stickerJson != null && stickerJson.getStickerMaskEffect() != null && !stickerJson.getStickerMaskEffect().isEmpty() ? stickerJson.getStickerMaskEffect() : "";
        // Opacity is truncated to an int and then widened to float.
        TextStyleDefaults.saturation = stickerJson != null && stickerJson.getOpacity() != null ? stickerJson.getOpacity().intValue() : 100.0f;
        TextStyleDefaults.rotationMin = stickerJson != null && stickerJson.getAngle() != null ? stickerJson.getAngle().floatValue() : 180.0f;
        TextStyleDefaults.rotationZ = stickerJson != null && stickerJson.getXAngle() != null ? stickerJson.getXAngle().floatValue() : 180.0f;
        TextStyleDefaults.rotationMax = stickerJson != null && stickerJson.getYAngle() != null ? stickerJson.getYAngle().floatValue() : 180.0f;
        TextStyleDefaults.shadowOffset = 15.0f;
        TextStyleDefaults.textStyleName = stickerJson != null && stickerJson.getStickerImage() != null && !stickerJson.getStickerImage().isEmpty() ? stickerJson.getStickerImage() : "";
        TextStyleDefaults.overlayName = stickerJson != null && stickerJson.getShadowColor() != null ? stickerJson.getShadowColor() : TextStyleDefaults.overlayName;
        TextStyleDefaults.brightness = stickerJson != null && stickerJson.getShadowRadius() != null ? stickerJson.getShadowRadius().floatValue() : TextStyleDefaults.brightness;
        TextStyleDefaults.contrast = stickerJson != null && stickerJson.getShadowOpacity() != null ? stickerJson.getShadowOpacity().intValue() : TextStyleDefaults.contrast;
        TextStyleDefaults.isGlowing = stickerJson != null && stickerJson.getShadowEnable() != null ? stickerJson.getShadowEnable().booleanValue() : TextStyleDefaults.isGlowing;
        TextStyleDefaults.borderColorName = stickerJson != null && stickerJson.getFilterName() != null && !stickerJson.getFilterName().isEmpty() ? stickerJson.getFilterName() : "";
        TextStyleDefaults.borderWidth = stickerJson != null && stickerJson.getFilterValue() != null ? stickerJson.getFilterValue().intValue() : TextStyleDefaults.borderWidth;
        TextStyleDefaults.offsetX = stickerJson != null && stickerJson.getBrightness() != null ? stickerJson.getBrightness().floatValue() : TextStyleDefaults.offsetX;
        TextStyleDefaults.offsetY = stickerJson != null && stickerJson.getContrast() != null ? stickerJson.getContrast().floatValue() : TextStyleDefaults.offsetY;
        TextStyleDefaults.scaleY = stickerJson != null && stickerJson.getExposure() != null ? stickerJson.getExposure().floatValue() : TextStyleDefaults.scaleY;
        TextStyleDefaults.pivotX = stickerJson != null && stickerJson.getSaturation() != null ? stickerJson.getSaturation().floatValue() : TextStyleDefaults.pivotX;
        TextStyleDefaults.pivotY = stickerJson != null && stickerJson.getWarmth() != null ? stickerJson.getWarmth().floatValue() : TextStyleDefaults.pivotY;
        TextStyleDefaults.spacing = stickerJson != null && stickerJson.getSharpness() != null ? stickerJson.getSharpness().floatValue() : TextStyleDefaults.spacing;
        TextStyleDefaults.maxScale = stickerJson != null && stickerJson.getHighlights() != null ? stickerJson.getHighlights().floatValue() : TextStyleDefaults.maxScale;
        TextStyleDefaults.minScale = stickerJson != null && stickerJson.getVignette() != null ? stickerJson.getVignette().floatValue() : TextStyleDefaults.minScale;
        TextStyleDefaults.translateX = stickerJson != null && stickerJson.getBlurValue() != null ? stickerJson.getBlurValue().floatValue() : TextStyleDefaults.translateX;
        TextStyleDefaults.blendModeName = stickerJson != null && stickerJson.getBlendFilter() != null ? stickerJson.getBlendFilter() : TextStyleDefaults.blendModeName;
        // A sticker without link JSON gets leftShadowBrush, which was set just above. So
        // topShadowBrush falls back to the last link type, or to null, rather than keeping its old
        // value.
        TextStyleDefaults.topShadowBrush = stickerJson != null && stickerJson.getLinkJson() != null ? stickerJson.getLinkJson() : TextStyleDefaults.leftShadowBrush;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Takes the host from BaseFragment's baseActivity field rather than from the context
        // passed in.
        activity = baseActivity;
    }

    @Override
    public final void onClick(View view) {
        int viewId = view.getId();
        // Cancel calls onPlay before onClosePanel; both calls are skipped when there is no
        // listener.
        if (viewId == com.infographicmaker.R.id.btnCancel) {
            if (this.listener != null) {
                this.listener.onPlay();
            }
            if (this.listener != null) {
                this.listener.onClosePanel();
                return;
            }
            return;
        }
        if (viewId == com.infographicmaker.R.id.btnNav) {
            BottomSheetBehavior bottomSheetBehavior = this.bottomSheet;
            if (bottomSheetBehavior == null || this.navButton == null) {
                return;
            }
            // 3 is STATE_EXPANDED and 4 is STATE_COLLAPSED. The nav button toggles between these
            // two and ignores every other state, such as dragging, settling or half-expanded.
            switch (bottomSheetBehavior.getState()) {
                case 3:
                    this.bottomSheet.setState(4);
                    return;
                case 4:
                    this.bottomSheet.setState(3);
                    return;
                default:
                    return;
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.handler = new Handler();
        Bundle bundle2 = getArguments();
        if (bundle2 != null) {
            this.stickerJson = (StickerConfig) bundle2.getSerializable("logo_sticker");
            // getBoolean returns false when the key is absent, so the normal tab path is the
            // default.
            this.showLinkPanel = bundle2.getBoolean("is_show_link_panel");
            StickerConfig stickerJson = this.stickerJson;
            if (stickerJson != null) {
                stickerJson.getStickerColorChange();
                this.stickerJson.toString();
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(com.infographicmaker.R.layout.text_fragment_main_new, viewGroup, false);
        this.cancelButton = inflate.findViewById(com.infographicmaker.R.id.btnCancel);
        if (isAdded()) {
            // 1 is Configuration.ORIENTATION_PORTRAIT. In landscape only the cancel button is
            // bound, so the other view fields stay null and each later use checks for that.
            if (getResources().getConfiguration().orientation == 1) {
                this.navButton = inflate.findViewById(com.infographicmaker.R.id.btnNav);
                this.loadingIndicator = inflate.findViewById(com.infographicmaker.R.id.loadingIndicator);
                this.optionsLayout = inflate.findViewById(com.infographicmaker.R.id.layOptions);
                this.mainViewPagerLayout = inflate.findViewById(com.infographicmaker.R.id.layMainViewPager);
                this.tabRecycler = inflate.findViewById(com.infographicmaker.R.id.recycleTabText);
                this.loadingIndicator = inflate.findViewById(com.infographicmaker.R.id.loadingIndicator);
                FrameLayout frameLayout = inflate.findViewById(com.infographicmaker.R.id.layoutSubFragment);
                this.subFragmentLayout = frameLayout;
                // The view starts with the sub-fragment frame hidden and the options layout
                // showing, the same state that showOptionsLayout sets.
                if (frameLayout != null && this.optionsLayout != null) {
                    frameLayout.setVisibility(View.GONE);
                    this.optionsLayout.setVisibility(View.VISIBLE);
                }
            }
        }
        return inflate;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        clearReferences();
    }

    /**
     * Drops view references and listeners so the fragment, which outlives its view, does not keep
     * hold of the destroyed layout. The frame's children are removed before the reference is
     * cleared.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        View view = this.cancelButton;
        if (view != null) {
            view.setOnClickListener(null);
            this.cancelButton = null;
        }
        if (this.loadingIndicator != null) {
            this.loadingIndicator = null;
        }
        View view2 = this.optionsLayout;
        if (view2 != null) {
            view2.setOnClickListener(null);
            this.optionsLayout = null;
        }
        ViewGroup viewGroup = this.subFragmentLayout;
        if (viewGroup != null) {
            viewGroup.removeAllViews();
            this.subFragmentLayout = null;
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        clearReferences();
    }

    /**
     * Intermediate values are ignored; only the value at release is sent, from
     * onStopTrackingTouch.
     */
    @Override
    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Compares the stored flag with the current ad-free state. For example, the flag starts
        // false, so if isAdFree() is true it is set to true and the tabs redraw; a later resume
        // with isAdFree() still true does nothing.
        if (this.appStateChanged != AppStateManager.getPendingList().isAdFree()) {
            this.appStateChanged = true;
            OptionsAdapter tabAdapter = this.adapter;
            if (tabAdapter != null) {
                tabAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        // Sends the final progress once per drag; releasing at 40, for example, calls
        // onNamedValue(40, "").
        seekBar.getProgress();
        EditorListener2 editorListener = this.listener;
        if (editorListener != null) {
            editorListener.onNamedValue(seekBar.getProgress(), emptyLabel);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        View view2 = this.cancelButton;
        if (view2 != null) {
            view2.setOnClickListener(this);
        }
        View view3 = this.navButton;
        if (view3 != null) {
            view3.setOnClickListener(this);
        }
        // Sheet height and the static defaults are set before any panel is built.
        adjustSheetHeight();
        applyStickerState();
        // Builds one instance of each panel up front, all sharing the same listener. The crop
        // panel gets the sticker image under "sticker_path" and the opacity panel gets the sticker
        // opacity under "opacity". Both values are read here, so onCreate must already have set
        // stickerJson.
        EditorListener2 listener = this.listener;
        nudgeFragment = new NudgeFragment();
        nudgeFragment.listener = listener;
        EditorListener2 listener2 = this.listener;
        zoomFragment = new ZoomControlFragment();
        zoomFragment.listener = listener2;
        EditorListener2 listener3 = this.listener;
        final String stickerImage = stickerJson.getStickerImage();
        StickerCropFragment fragment = new StickerCropFragment();
        final Bundle bundle2 = new Bundle();
        bundle2.putString("sticker_path", stickerImage);
        fragment.setArguments(bundle2);
        fragment.listener = listener3;
        EditorListener2 listener4 = this.listener;
        colorFragment = new ColorFragment();
        colorFragment.listener = listener4;
        EditorListener2 listener5 = this.listener;
        rotationFragment = new StrokeOptionsFragment();
        rotationFragment.presenter = listener5;
        EditorListener2 listener6 = this.listener;
        final int intValue = stickerJson.getOpacity();
        OpacityFragment fragment2 = new OpacityFragment();
        final Bundle bundle3 = new Bundle();
        bundle3.putInt("opacity", intValue);
        fragment2.setArguments(bundle3);
        fragment2.listener = listener6;
        opacityFragment = fragment2;
        EditorListener2 listener7 = this.listener;
        shadowFragment = new ShadowFragment();
        shadowFragment.listener = listener7;
        EditorListener2 listener8 = this.listener;
        filterFragment = new FilterFragment();
        filterFragment.listener = listener8;
        EditorListener2 listener9 = this.listener;
        blendFragment = new StickerBlendFragment();
        blendFragment.listener = listener9;
        EditorListener2 listener10 = this.listener;
        OpacityControlFragment fragment3 = new OpacityControlFragment();
        fragment3.listener = listener10;
        blurFragment = fragment3;
        EditorListener2 listener11 = this.listener;
        MaskFragment fragment4 = new MaskFragment();
        fragment4.listener = listener11;
        maskFragment = fragment4;
        // The tab list is cleared and rebuilt each time the view is created, so a recreated view
        // does not duplicate entries. Ids 2 and 4 carry no panel and are handled in
        // onItemSelected, and the extra true flag is passed only for filter, blend, blur and mask.
        if (AppUtils.isContextValid(this.activity) && isAdded()) {
            this.tabItems.clear();
            this.tabItems.add(new OptionItem(1, getString(com.infographicmaker.R.string.sticker_edit), nudgeFragment, com.infographicmaker.R.drawable.ic_sticker_nudge_new));
            this.tabItems.add(new OptionItem(2, "Replace", null, com.infographicmaker.R.drawable.ic_sticker_replace_select));
            this.tabItems.add(new OptionItem(3, getString(com.infographicmaker.R.string.sticker_size), zoomFragment, com.infographicmaker.R.drawable.ic_editor_size));
            this.tabItems.add(new OptionItem(4, "Erase", null, com.infographicmaker.R.drawable.er_ic_eraser_unpress));
            this.tabItems.add(new OptionItem(5, getString(com.infographicmaker.R.string.sticker_crop), fragment, com.infographicmaker.R.drawable.ic_sticker_aspect_crop));
            this.tabItems.add(new OptionItem(6, getString(com.infographicmaker.R.string.sticker_color), colorFragment, com.infographicmaker.R.drawable.ic_fill_color_new));
            this.tabItems.add(new OptionItem(7, getString(com.infographicmaker.R.string.sticker_rotation), rotationFragment, com.infographicmaker.R.drawable.ic_sticker_3d_rotation));
            this.tabItems.add(new OptionItem(8, getString(com.infographicmaker.R.string.sticker_opacity), opacityFragment, com.infographicmaker.R.drawable.ic_sticker_opacity_vector));
            this.tabItems.add(new OptionItem(9, getString(com.infographicmaker.R.string.sticker_shadow), shadowFragment, com.infographicmaker.R.drawable.ic_sticker_shadow));
            this.tabItems.add(new OptionItem(10, getString(com.infographicmaker.R.string.sticker_filter), filterFragment, true, com.infographicmaker.R.drawable.ic_bkg_option_filter));
            this.tabItems.add(new OptionItem(11, getString(com.infographicmaker.R.string.sticker_blend), blendFragment, true, com.infographicmaker.R.drawable.ic_bkg_option_blend));
            this.tabItems.add(new OptionItem(12, getString(com.infographicmaker.R.string.sticker_blur), blurFragment, true, com.infographicmaker.R.drawable.ic_bkg_option_blur));
            this.tabItems.add(new OptionItem(13, getString(com.infographicmaker.R.string.sticker_mask), maskFragment, true, com.infographicmaker.R.drawable.ic_sticker_mask));
        }
        // The adapter is created whenever the base activity is valid, even if the list above was
        // left empty.
        if (AppUtils.isContextValid(baseActivity)) {
            this.adapter = new OptionsAdapter(this.tabItems, this.activity, new AppStateManager(this.activity), this.listener);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            // 0 is LinearLayoutManager.HORIZONTAL.
            linearLayoutManager.setOrientation(0);
            RecyclerView recyclerView = this.tabRecycler;
            if (recyclerView != null && this.adapter != null) {
                recyclerView.setLayoutManager(linearLayoutManager);
                this.tabRecycler.setAdapter(this.adapter);
                // Row clicks go to a ClickHandler4 built with this fragment and code 11.
                this.adapter.clickListener = new ClickHandler4(this, 11);
            }
            // Selects tab 1, or takes the link-dialog path when showLinkPanel is set.
            selectTab(1);
        }
        if (isAdded()) {
            // The bottom sheet is set up only in portrait. It starts expanded (3), cannot enter
            // the hidden state, and reports state changes to a SheetStateListener.
            if (getResources().getConfiguration().orientation == 1) {
                View findViewById = view.findViewById(com.infographicmaker.R.id.layMainBottomSheet);
                this.bottomSheetView = findViewById;
                BottomSheetBehavior from = BottomSheetBehavior.from(findViewById);
                this.bottomSheet = from;
                from.setState(3);
                this.bottomSheet.setHideable(false);
                this.bottomSheet.addBottomSheetCallback(new SheetStateListener(this));
                FrameLayout frameLayout = this.subFragmentLayout;
                if (frameLayout != null && this.optionsLayout != null) {
                    frameLayout.setVisibility(View.GONE);
                    this.optionsLayout.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
