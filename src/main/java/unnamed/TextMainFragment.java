/*
 * Hosts the text-sticker editing panel: a horizontal row of seventeen tabs above a bottom sheet,
 * where each tab swaps its page fragment into one container. On creation it reads the sticker from
 * its arguments and copies the sticker's properties into static TextStyleDefaults fields. It then
 * builds every page with the same listener and opens either the link dialog or the Nudge page. Tab
 * taps, the nav button and the sheet state work together: picking a tab expands or collapses the
 * sheet and rotates the nav icon, and tapping the open tab again collapses it and hands control
 * back through the listener. restoreFragments reloads the sticker and refreshes whichever page is
 * currently shown. Views and the bottom sheet are bound only in portrait orientation.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;
import com.infographicmaker.R;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Handles clicks for the cancel and nav buttons itself; taps on the tab row arrive through a
 * lambda set in onViewCreated.
 */
public class TextMainFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Copied from baseActivity in onAttach and nulled by clearFragments; most UI work first checks
     * it with AppUtils.isContextValid.
     */
    public Activity activity;
    public ImageView btnCancel, btnNav;

    public RecyclerView recycleTabText;
    public OptionsAdapter optionsAdapter;
    /**
     * Adapter position of the open tab, or -1 when none is open; only the tap-again check reads
     * it, and the initial Nudge selection leaves it at -1.
     */
    public int selectedPosition = -1;

    public LinearLayout layOptions;
    public RelativeLayout layMainViewPager;

    public NudgeFragment nudgeFragment;
    public ThumbnailFragment colorFragment;
    public StrokeFragment sizeFragment;
    public FontListFragment fontFragment;
    public TextThemeFragment themeFragment;
    public TextShadowFragment shadowFragment;
    public TextRotationFragment rotationFragment;
    public StyleFragment styleFragment;
    public BackgroundFragment backgroundFragment;
    public StrokeFragment strokeFragment;
    public TextCurveControlFragment curveFragment;

    public StrokeFragment letterSpaceFragment;
    public LineSpacingFragment lineSpaceFragment;
    public TextControlFragment paragraphFragment;
    public StrokeFragment opacityFragment;
    public BlendFilterFragment blendFragment;

    public LinkOptionFragment linkFragment;

    /**
     * Each page built in onViewCreated copies this reference at that moment, so it has to be set
     * before the view is created for the pages to receive it.
     */
    public EditorListener2 listener;
    public Text textSticker;
    /**
     * Tabs in display order; ids 1 to 17 sit at positions 0 to 16, and the handlers below branch
     * on ids 1, 2 and 10.
     */
    public final ArrayList<OptionItem> options = new ArrayList<>();

    /**
     * Assigned only in the portrait branch of onViewCreated, while the tab tap handler calls it
     * without a null check.
     */
    public BottomSheetBehavior bottomSheet;
    public View bottomSheetLayout;
    public int peekHeight;
    /**
     * Static, so every instance shares it; it is 0 until onViewCreated sets it, and
     * applyStickerToStyle divides by it.
     */
    public static float screenDensity = 0;
    public int currentViewIndex;
    public FrameLayout subFragmentLayout;

    public boolean autoShow = true;
    public boolean showLinkPanel = false;
    public boolean readyFlag = true;
    public TextView txtLblLoadingFont;

    /**
     * Flips the icon between 0 and 180 degrees over 300 ms, choosing the target from the current
     * rotation: 0 goes to 180, 180 goes to 0, and any in-between angle seen mid-animation, such as
     * 90, goes to 0.
     */
    public static void rotateNavIcon(TextMainFragment el) {
        if (el.btnNav != null) {
            el.btnNav.animate()
                    .rotation(el.btnNav.getRotation() == 0f ? 180f : 0f)
                    .setDuration(300)
                    .start();
        }
    }

    /**
     * Puts one page into the R.id.layoutMain container, replacing whatever page was there, so only
     * one page is attached at a time; nothing happens once the activity is gone or this fragment
     * is detached.
     */
    public final void showFragment(Fragment fragment) {
        try {
            if (AppUtils.isContextValid(activity) && isAdded()) {
                FragmentManager sm = getChildFragmentManager();
                if (sm != null) {

                    FragmentTransaction transaction = sm.beginTransaction();
                    transaction.setCustomAnimations(R.anim.bottom_to_top_enter_animation, R.anim.current_to_bottom_exit_animation);
                    // The tag is the page's class name, which is how restoreFragments finds the
                    // shown page again.
                    transaction.replace(R.id.layoutMain, fragment, fragment.getClass().getName());
                    // Allows the commit even after the state has been saved, which would otherwise
                    // throw; a transaction committed that late may be lost if the activity is
                    // recreated.
                    transaction.commitAllowingStateLoss();
                }
            }
        } catch (Throwable throwable) {
            // Failures are only printed, so a page that cannot be shown leaves the previous page
            // in place.
            throwable.printStackTrace();
        }
    }

    /**
     * Drops the activity and sticker references and removes each tab's page in its own
     * transaction; it runs from both onDestroy and onDetach, so it must tolerate running twice.
     */
    public final void clearFragments() {
        if (activity != null) {
            activity = null;
        }

        if (textSticker != null) {
            textSticker = null;
        }

        if (options != null && options.size() > 0) {
            for (OptionItem tabItem : options) {
                // The Edit tab carries no fragment and is skipped here.
                if (tabItem.getFragment() != null) {
                    FragmentManager fm = getChildFragmentManager();
                    FragmentTransaction transaction = MiscUtils.beginFragmentTransaction(fm, fm);
                    transaction.remove(tabItem.getFragment());
                    transaction.commitAllowingStateLoss();
                }
            }

        }
    }

    public final void hideSubFragment() {
        try {
            // Does nothing when the container was never bound (non-portrait layouts) or the
            // activity is no longer valid.
            if (subFragmentLayout != null && AppUtils.isContextValid(activity)) {
                subFragmentLayout.setVisibility(View.GONE);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    // ad-free state at creation; tabs are redrawn when it changes
    public boolean cachedSetting;
    public Gson gson;

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them; state
     * arrives through the arguments Bundle instead.
     */
    public TextMainFragment() {

    }


    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);

        activity = baseActivity;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new Handler();
        // The stored value is compared again in onResume to decide whether the tab row must be
        // redrawn.
        cachedSetting = AppStateManager.getPendingList().isAdFree();
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The sticker arrives serialized under "text_sticker"; if it is missing, textSticker
            // stays null and applyStickerToStyle falls back to its defaults.
            textSticker = (Text) bundle.getSerializable("text_sticker");
            showLinkPanel = bundle.getBoolean("is_show_link_panel");
            Objects.toString(textSticker);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View parent = inflater.inflate(R.layout.text_fragment_main_new, container, false);
        int orientation = getResources().getConfiguration().orientation;
        // Only portrait binds the views; in landscape or undefined orientation every view field
        // stays null, and the null checks elsewhere skip them.
        switch (orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                break;
            case Configuration.ORIENTATION_UNDEFINED:
                break;
            case Configuration.ORIENTATION_PORTRAIT:
                btnCancel = parent.findViewById(R.id.btnCancel);
                btnNav = parent.findViewById(R.id.btnNav);
                txtLblLoadingFont = parent.findViewById(R.id.loadingIndicator);
                subFragmentLayout = parent.findViewById(R.id.layoutSubFragment);
                layOptions = parent.findViewById(R.id.layOptions);
                layMainViewPager = parent.findViewById(R.id.layMainViewPager);
                recycleTabText = parent.findViewById(R.id.recycleTabText);
                // The panel opens with the options row visible and the sub-page container hidden.
                if (subFragmentLayout != null) {
                    subFragmentLayout.setVisibility(View.GONE);
                }
                if (layOptions != null) {
                    layOptions.setVisibility(View.VISIBLE);
                }
                break;
        }
        return parent;
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (btnCancel != null) {
            btnCancel.setOnClickListener(this);
        }
        if (btnNav != null) {
            btnNav.setOnClickListener(this);
        }

        // On the first creation bottomSheetLayout is still unset here, so only the pager height
        // and the options row are affected.
        adjustLayoutHeight();
        // applyStickerToStyle divides the sticker's size by the density: it is known before.
        screenDensity = getResources().getDisplayMetrics().density;
        applyStickerToStyle();
        nudgeFragment = new NudgeFragment();
        nudgeFragment.listener = listener;
        colorFragment = new ThumbnailFragment();
        colorFragment.listener = listener;
        // The 260 given to the size page is the same value as the upper bound applyStickerToStyle
        // clamps TextStyleDefaults.curveRadius to.
        sizeFragment = new StrokeFragment("Size", 260);
        sizeFragment.listener = listener;

        fontFragment = new FontListFragment();
        fontFragment.listener = listener;
        themeFragment = new TextThemeFragment();
        themeFragment.listener = listener;
        shadowFragment = new TextShadowFragment();
        shadowFragment.listener = listener;
        rotationFragment = new TextRotationFragment();
        rotationFragment.listener = listener;
        styleFragment = new StyleFragment();
        styleFragment.listener = listener;
        backgroundFragment = new BackgroundFragment();
        backgroundFragment.callback = listener;
        strokeFragment = new StrokeFragment();
        strokeFragment.listener = listener;
        curveFragment = new TextCurveControlFragment();
        curveFragment.listener = listener;

        // The same slider page class serves size, stroke, letter space and opacity, set apart by
        // the label and number passed in.
        letterSpaceFragment = new StrokeFragment("Letter Space", 100);
        letterSpaceFragment.listener = listener;
        lineSpaceFragment = new LineSpacingFragment();
        lineSpaceFragment.callback = listener;
        paragraphFragment = new TextControlFragment();
        paragraphFragment.listener = listener;
        opacityFragment = new StrokeFragment("Opacity", 100);
        opacityFragment.listener = listener;
        blendFragment = new BlendFilterFragment();
        blendFragment.callback = listener;

        // The tab list is rebuilt from scratch on each view creation, but only while this fragment
        // is attached to a valid activity; otherwise it keeps its previous contents.
        if (AppUtils.isContextValid(activity) && isAdded()) {
            options.clear();
            options.add(new OptionItem(1, "Nudge", nudgeFragment, R.drawable.ic_sticker_nudge_new));
            // Edit has a null fragment; the tap handler intercepts its id before any page would be
            // shown.
            options.add(new OptionItem(2, "Edit", null, R.drawable.ic_sticker_edit_new));
            options.add(new OptionItem(3, "Color", colorFragment, R.drawable.ic_fill_color_new));
            options.add(new OptionItem(4, "Size", sizeFragment, R.drawable.ic_editor_text_size));
            options.add(new OptionItem(5, "Font", fontFragment, R.drawable.ic_textdialog_fonts_new));
            options.add(new OptionItem(6, "Theme", themeFragment, R.drawable.ic_text_theme));
            options.add(new OptionItem(7, "Shadow", shadowFragment, R.drawable.ic_text_shadow_vector));
            options.add(new OptionItem(8, "Rotation", rotationFragment, R.drawable.ic_editor_text_rotation_new));
            options.add(new OptionItem(9, "Style", styleFragment, R.drawable.ic_text_style));
            options.add(new OptionItem(10, "Background", backgroundFragment, R.drawable.ic_text_background));
            options.add(new OptionItem(11, "Stroke", strokeFragment, R.drawable.ic_text_border));
            options.add(new OptionItem(12, "Curve", curveFragment, true, R.drawable.ic_text_curve));
            options.add(new OptionItem(13, "Letter Space", letterSpaceFragment, R.drawable.ic_text_letter_spc));
            options.add(new OptionItem(14, "Line Space", lineSpaceFragment, R.drawable.ic_text_line_spc));
            options.add(new OptionItem(15, "Paragraph", paragraphFragment, R.drawable.ic_text_auto_paragraph));
            options.add(new OptionItem(16, "Opacity", opacityFragment, R.drawable.ic_text_opacity_vector));
            options.add(new OptionItem(17, "Blend", blendFragment, true, R.drawable.ic_bkg_option_blend));
        }
        if (AppUtils.isContextValid(baseActivity)) {
            // Built only if baseActivity is valid, even though the options list was filled under a
            // check on the activity field.
            optionsAdapter = new OptionsAdapter(options, activity, new AppStateManager(activity), listener);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            if (recycleTabText != null && optionsAdapter != null) {
                recycleTabText.setLayoutManager(layoutManager);
                recycleTabText.setAdapter(optionsAdapter);

                // Example: a first tap on Size (position 3) hides the purchase view, stores
                // position 3, expands the sheet, rotates the icon, redraws the row, scrolls to it
                // and shows the size page. A second tap on Size takes the collapse branch below.
                optionsAdapter.clickListener = (position, tabItem) -> {
                    OptionItem itemData = tabItem;
                    if (itemData == null) return;
                    // The Edit tab (id 2) has no page: it opens the text dialog on the selected text.
                    if (itemData.getId() == 2) {
                        if (listener != null) {
                            listener.onOpenPanel();
                        }
                        return;
                    }

                    // tapping the selected tab again collapses the sheet
                    if (position == selectedPosition) {

                        // Clearing the adapter's selected id removes the highlight from every tab
                        // when the row is redrawn.
                        optionsAdapter.selectedId = 0;
                        selectedPosition = -1;


                        bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);

                        optionsAdapter.notifyDataSetChanged();

                        rotateNavIcon(this);

                        // The previous view is restored before the purchase view is shown again,
                        // the reverse of the order used when a tab opens.
                        if (listener != null) {
                            listener.restorePreviousView();
                        }

                        if (listener != null) {
                            listener.showPurchaseFragment();
                        }
                        return;
                    }

                    if (listener != null) {
                        // Each newly opened page hides the purchase view, which the collapse
                        // branch shows again.
                        listener.hidePurchaseFragment();
                    }


                    selectedPosition = position;

                    // Position 0 is Nudge, so choosing Nudge collapses the sheet while every other
                    // page expands it.
                    if (position != 0) {
                        bottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
                    } else {
                        bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    }

                    rotateNavIcon(this);
                    optionsAdapter.notifyDataSetChanged();

                    recycleTabText.smoothScrollToPosition(position);
                    // The page is shown after the sheet state and selection change, so the new
                    // page slides into a sheet that is already resizing.
                    showFragment(itemData.getFragment());

                    // Opening Background (id 10) also sends a zero brush change to the listener.
                    if (itemData.getId() == 10) {
                        if (listener != null) {
                            listener.onBrushChanged(0.0f, 0.0f);
                        }
                    }

                };
            }


            // Chooses what is shown first. With the link panel requested, the loop looks for the
            // tab with id 1, opens the link dialog and shows the first tab's fragment. Otherwise
            // it opens the Nudge tab (id 1). Each branch stops at its first match.
            if (recycleTabText != null && optionsAdapter != null && options != null && options.size() > 0) {
                for (OptionItem tabItem : options) {
                    if (showLinkPanel) {
                        if (tabItem.getId() == 1) {
                            if (AppUtils.isContextValid(getActivity())) {
                                linkFragment = new LinkOptionFragment();
                                linkFragment.listener = listener;
                                if (!linkFragment.isAdded()) {
                                    // Not cancelable, so back presses and outside touches do not
                                    // dismiss the link dialog.
                                    linkFragment.setCancelable(false);
                                    Bundle bundle1 = new Bundle();
                                    linkFragment.setArguments(bundle1);
                                    if (getChildFragmentManager() != null) {
                                        if (!linkFragment.isVisible()) {

                                            linkFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.AppBottomSheetDialogTheme_);
                                            linkFragment.show(getChildFragmentManager(), "Cl0");
                                            if (bottomSheet != null) {
                                                // On the first view creation bottomSheet is still
                                                // null at this point, so the half-expanded state
                                                // applies only to later calls.
                                                bottomSheet.setState(BottomSheetBehavior.STATE_HALF_EXPANDED);
                                            }
                                        }
                                    }
                                }
                            }

                            // Under the link dialog, the first tab's page (Nudge) is loaded so the
                            // container is not left empty.
                            if (options.get(0) != null && options.get(0).getFragment() != null) {
                                showFragment(options.get(0).getFragment());
                            }
                            break;
                        }

                    } else {

                        // default view
                        if (tabItem.getId() == 1) {
                            // Marks Nudge as highlighted through the adapter; selectedPosition
                            // stays -1, so a first tap on Nudge takes the normal open path.
                            optionsAdapter.selectedId = 1;
                            recycleTabText.scrollToPosition(0);
                            showFragment(tabItem.getFragment());
                            optionsAdapter.notifyDataSetChanged();

                            break;
                        }
                    }
                }
            }
        }
        int orientation = getResources().getConfiguration().orientation;
        switch (orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                break;

            case Configuration.ORIENTATION_UNDEFINED:
                break;

            case Configuration.ORIENTATION_PORTRAIT:
                // The sheet starts expanded and cannot be hidden, so swipes only move it between
                // its other states.
                bottomSheetLayout = view.findViewById(R.id.layMainBottomSheet);
                bottomSheet = BottomSheetBehavior.from(bottomSheetLayout);
                bottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
                bottomSheet.setHideable(false);
                // Sheet state changes are reported to TextMainSheetCallback, which is given this
                // fragment.
                bottomSheet.addBottomSheetCallback(new TextMainSheetCallback(this));


                if (subFragmentLayout != null) {
                    subFragmentLayout.setVisibility(View.GONE);
                }
                if (layOptions != null) {
                    layOptions.setVisibility(View.VISIBLE);
                }
                break;
        }

        if (AppUtils.isContextValid(activity)) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            // Replaces the density read from resources with the window's display metrics.
            screenDensity = displayMetrics.density;
        }


    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Runs clearFragments again after onDetach may already have run it; by then the activity
        // and sticker are already null.
        clearFragments();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // View references are dropped with the view so they do not outlive it; the cancel listener
        // is removed before the reference goes.
        if (txtLblLoadingFont != null) {
            txtLblLoadingFont = null;
        }
        if (btnCancel != null) {
            btnCancel.setOnClickListener(null);
            btnCancel = null;
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        clearFragments();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Redraws the tabs only when the ad-free state differs from the cached one, since the
        // adapter's appearance depends on it.
        if (cachedSetting != AppStateManager.getPendingList().isAdFree()) {
            cachedSetting = true;
            if (optionsAdapter != null) {
                optionsAdapter.notifyDataSetChanged();
            }
        }
    }


    /**
     * Reloads the sticker from the saved bundle, reapplies it to TextStyleDefaults, then looks up
     * each page by the class-name tag that showFragment used and asks it to refresh. Only the page
     * currently in the container can match. Any exception, including one from a missing sticker,
     * is caught and printed.
     */
    public final void restoreFragments(Bundle savedInstanceState) {
        try {
            if (savedInstanceState != null) {
                textSticker = (Text) savedInstanceState.getSerializable("text_sticker");
                // Throws when the bundle holds no sticker, which skips every step below through
                // the catch.
                textSticker.toString();
            }
            if (layOptions != null) {
                layOptions.setVisibility(View.VISIBLE);
            }
            // Runs before the pages refresh, so they see the new sticker's values.
            applyStickerToStyle();
            if (AppUtils.isContextValid(getActivity())) {
                FragmentManager fm = getChildFragmentManager();
                StyleFragment styleFragment = (StyleFragment) fm.findFragmentByTag(StyleFragment.class.getName());
                if (styleFragment != null) {
                    styleFragment.restoreState();
                }
                TextRotationFragment rotationFragment = (TextRotationFragment) fm.findFragmentByTag(TextRotationFragment.class.getName());
                if (rotationFragment != null) {
                    rotationFragment.refreshRotationValue();
                }
                // The size, opacity, letter-space and stroke pages are all StrokeFragment
                // instances, so they share this tag; each StrokeFragment lookup here finds
                // whichever of them is shown.
                StrokeFragment sizeFragment = (StrokeFragment) fm.findFragmentByTag(StrokeFragment.class.getName());
                if (sizeFragment != null) {
                    sizeFragment.restoreState();
                }
                ThumbnailFragment colorFragment = (ThumbnailFragment) fm.findFragmentByTag(ThumbnailFragment.class.getName());
                if (colorFragment != null) {
                    colorFragment.restoreState();
                }
                FontListener fontFragment3 = (FontListener) fm.findFragmentByTag(FontListener.class.getName());
                if (fontFragment3 != null) {
                    fontFragment3.restoreState();
                }
                FontListFragment fontFragment = (FontListFragment) fm.findFragmentByTag(FontListFragment.class.getName());
                if (fontFragment != null) {
                    fontFragment.loadFonts(false);
                }
                FilterFragment filterFragment = (FilterFragment) fm.findFragmentByTag(FilterFragment.class.getName());
                if (filterFragment != null) {
                    filterFragment.updateSelection();
                }

                StrokeFragment opacityFragment = (StrokeFragment) fm.findFragmentByTag(StrokeFragment.class.getName());
                if (opacityFragment != null) {
                    opacityFragment.restoreState();
                }
                TextShadowFragment shadowFragment = (TextShadowFragment) fm.findFragmentByTag(TextShadowFragment.class.getName());
                if (shadowFragment != null) {
                    shadowFragment.refreshSubFragments();
                }
                TextControlFragment otherControlFragment = (TextControlFragment) fm.findFragmentByTag(TextControlFragment.class.getName());
                if (otherControlFragment != null) {
                    otherControlFragment.updateValueDisplay();
                }
                TextCurveControlFragment curveControlFragment = (TextCurveControlFragment) fm.findFragmentByTag(TextCurveControlFragment.class.getName());
                if (curveControlFragment != null) {
                    curveControlFragment.updateValueText();
                }
                StrokeFragment letterSpaceControlFragment = (StrokeFragment) fm.findFragmentByTag(StrokeFragment.class.getName());
                if (letterSpaceControlFragment != null) {
                    letterSpaceControlFragment.restoreState();
                }
                LineSpacingFragment lineSpaceControlFragment = (LineSpacingFragment) fm.findFragmentByTag(LineSpacingFragment.class.getName());
                if (lineSpaceControlFragment != null) {
                    lineSpaceControlFragment.updateValueText();
                }

                BlendFilterFragment blendFragment = (BlendFilterFragment) fm.findFragmentByTag(BlendFilterFragment.class.getName());
                if (blendFragment != null) {
                    blendFragment.refreshSelectedFilter();
                }
                StrokeFragment strokeFragment = (StrokeFragment) fm.findFragmentByTag(StrokeFragment.class.getName());
                if (strokeFragment != null) {
                    strokeFragment.restoreState();
                }
                BackgroundFragment backgroundFragment = (BackgroundFragment) fm.findFragmentByTag(BackgroundFragment.class.getName());
                if (backgroundFragment != null) {
                    backgroundFragment.selectCurrentTab();
                }
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Needs a non-null bundle holding a Text under "text_sticker"; otherwise the toString call
     * throws NullPointerException, which this method does not catch.
     */
    public final void restoreTextSticker(Bundle savedInstanceState) {
        textSticker = (Text) savedInstanceState.getSerializable("text_sticker");
        textSticker.toString();
    }

    public final void adjustLayoutHeight() {

        if (layMainViewPager != null) {
            ViewGroup.LayoutParams layoutParam = layMainViewPager.getLayoutParams();
            // Changes the existing LayoutParams in place; getDimension returns pixels as a float,
            // and the cast drops the fraction, so 120.75 becomes 120.
            layoutParam.height = (int) getResources().getDimension(R.dimen.bgchanger_main_menu_height);
        }
        if (layOptions != null) {
            layOptions.requestLayout();
        }
        if (bottomSheetLayout != null) {
            bottomSheetLayout.requestLayout();
        }
        Handler handler = new Handler();
        handler.postDelayed(() -> {
        }, 1);
    }

    /**
     * Copies every property of textSticker into static TextStyleDefaults fields, using a fixed
     * fallback when the sticker or the property is null. Some fallbacks keep the field's current
     * value, so a property missing from this sticker keeps the value left by the previous one. The
     * size is converted and clamped at the end.
     */
    public final void applyStickerToStyle() {
        boolean isEnable = AppUtils.isContextValid(activity);
        HyperLinkType lastLinkType;
        if (isEnable) {
            String linkJson = AssetUtils.readAssetText(activity, "link_types.json");
            if (gson == null) {
                gson = new Gson();
            }
            HyperLinkConfig linkTypes = gson.fromJson(linkJson, HyperLinkConfig.class);
            // Takes the last link type listed in the link_types.json asset as the default; the
            // list must not be empty, or get(-1) throws.
            lastLinkType = (HyperLinkType) linkTypes.getHyperLinkTypes().get(linkTypes.getHyperLinkTypes().size() - 1);
        } else {
            lastLinkType = null;
        }
        // Set first because rightShadowBrush below falls back to this value.
        TextStyleDefaults.leftShadowBrush = lastLinkType;
        if (textSticker != null && textSticker.getShadowDistance() != null) {
            float distance = textSticker.getShadowDistance();
        }

        TextStyleDefaults.fontFamily = textSticker != null && textSticker.getFontName() != null ? textSticker.getFontName() : "";

        // The sticker color is normalized before parsing; with no color the field gets -2.
        TextStyleDefaults.colorIndex = textSticker != null && textSticker.getColor() != null && !textSticker.getColor().isEmpty() ? Color.parseColor(AppUtils.normalizeHexColor(textSticker.getColor())) : -2;
        TextStyleDefaults.scaleX = textSticker != null && textSticker.getAutoAlignment() != null ? textSticker.getAutoAlignment() : 2;
        TextStyleDefaults.letterSpacingMax = textSticker != null && textSticker.getOpacity() != null ? textSticker.getOpacity() : 100;
        TextStyleDefaults.rotationX = textSticker != null && textSticker.getLatter_spacing() != null ? textSticker.getLatter_spacing() : 0;
        TextStyleDefaults.rotationY = textSticker != null && textSticker.getLine_spacing() != null ? textSticker.getLine_spacing() : 0;

        float angle = textSticker != null && textSticker.getAngle() != null ? textSticker.getAngle() : 0;

        TextStyleDefaults.shadowOffset = 15;

        TextStyleDefaults.curveRadius = textSticker != null && textSticker.getSize() != -1 ? textSticker.getSize() : 20;
        float sizeY = textSticker != null && textSticker.getxAngle() != null ? textSticker.getxAngle() : 0;
        float sizeX = textSticker != null && textSticker.getyAngle() != null ? textSticker.getyAngle() : 0;
        TextStyleDefaults.arcAngle = textSticker != null && textSticker.getAngle() != null ? textSticker.getAngle() : 360;


        TextStyleDefaults.shadowBrush = textSticker != null && textSticker.getTextOBGradientColor() != null ? textSticker.getTextOBGradientColor() : null;
        TextStyleDefaults.textureImage = textSticker != null && textSticker.getTextureImage() != null ? textSticker.getTextureImage() : "";
        TextStyleDefaults.columnCount = textSticker != null && textSticker.getTextureValue() != null ? textSticker.getTextureValue() : 3;
        // True only when the flag equals 1; a value of 0 or 2 gives false.
        TextStyleDefaults.isShadowed = textSticker != null && textSticker.isShadowEnable() != null && textSticker.isShadowEnable() == 1 ? true : false;
        TextStyleDefaults.lineHeight = textSticker != null && textSticker.getShadowRadius() != null ? textSticker.getShadowRadius() : 0;
        // The shadow tab's angle: the direction of the shadow's offset, in whole degrees 0..359.
        TextStyleDefaults.shadowDx = textSticker != null && textSticker.getShadowWidth() != null && textSticker.getShadowHeight() != null ? (Math.round(Math.toDegrees(Math.atan2(textSticker.getShadowHeight(), textSticker.getShadowWidth()))) + 360) % 360 : 0;
        TextStyleDefaults.textContent = textSticker != null && textSticker.getShadowColor() != null ? textSticker.getShadowColor() : "#000000";
        TextStyleDefaults.warpAmount = textSticker != null ? textSticker.getShadowOpacity() : 50;
        TextStyleDefaults.skewX = textSticker != null && textSticker.getCurve() != null ? textSticker.getCurve() : 0;
        // This later write is the one that stays: with no sticker or no auto alignment scaleX ends
        // at 0, not the 2 from the earlier line.
        TextStyleDefaults.scaleX = textSticker != null && textSticker.getAutoAlignment() != null ? textSticker.getAutoAlignment() : 0;
        TextStyleDefaults.blurOffset = textSticker != null && textSticker.getCurrentType() != null ? textSticker.getCurrentType() : 0;
        // Falls back to the field's current value rather than a constant, as the stroke-enable
        // flag, stroke color, stroke opacity and bullet lines also do.
        TextStyleDefaults.fontStyleName = textSticker != null && textSticker.getBlendFilter() != null ? textSticker.getBlendFilter() : TextStyleDefaults.fontStyleName;
        TextStyleDefaults.isUnderlined = textSticker != null && textSticker.getTextStroke() != null && textSticker.getTextStroke().getIsStrokeEnable() != null ? textSticker.getTextStroke().getIsStrokeEnable() == 1 : TextStyleDefaults.isUnderlined;
        // Each of these three fields is 1 when the stroke has that part (line, dash or dots) and 0
        // otherwise.
        TextStyleDefaults.paddingLeft = textSticker != null && textSticker.getTextStroke() != null && textSticker.getTextStroke().getStrokeLine() != null ? 1 : 0;
        TextStyleDefaults.paddingTop = textSticker != null && textSticker.getTextStroke() != null && textSticker.getTextStroke().getStrokeDash() != null ? 1 : 0;
        TextStyleDefaults.paddingRight = textSticker != null && textSticker.getTextStroke() != null && textSticker.getTextStroke().getStrokeDots() != null ? 1 : 0;
        // Unlike the text color, the stroke and background colors go to Color.parseColor without
        // normalizing, so they must already be in a form it accepts, or it throws
        // IllegalArgumentException.
        TextStyleDefaults.textColor = textSticker != null && textSticker.getTextStroke() != null && textSticker.getTextStroke().getStrokeColor() != null && !textSticker.getTextStroke().getStrokeColor().isEmpty() ? Color.parseColor(textSticker.getTextStroke().getStrokeColor()) : TextStyleDefaults.textColor;
        TextStyleDefaults.textSize = textSticker != null && textSticker.getTextStroke() != null && textSticker.getTextStroke().getStrokeOpacity() != null ? textSticker.getTextStroke().getStrokeOpacity() : TextStyleDefaults.textSize;
        TextStyleDefaults.strokeAlpha = textSticker != null && textSticker.getTextStroke() != null && textSticker.getTextStroke().getStrokeWidth() != null ? textSticker.getTextStroke().getStrokeWidth() : 7.69f;
        TextStyleDefaults.defaultBackgroundColor = textSticker != null && textSticker.getBgColor() != null && !textSticker.getBgColor().isEmpty() ? Color.parseColor(textSticker.getBgColor()) : Color.TRANSPARENT;
        TextStyleDefaults.outlineBrush = textSticker != null && textSticker.getTextBgOBGradientColor() != null ? textSticker.getTextBgOBGradientColor() : null;
        TextStyleDefaults.hintText = textSticker != null && textSticker.getBgTextureImage() != null ? textSticker.getBgTextureImage() : "";
        TextStyleDefaults.rowCount = textSticker != null && textSticker.getBgTextureValue() != null ? textSticker.getBgTextureValue() : 3;
        TextStyleDefaults.placeholderText = textSticker != null && textSticker.getBullet() != null ? textSticker.getBullet() : TextStyleDefaults.placeholderText;
        TextStyleDefaults.minFontSize = textSticker != null && textSticker.getTextStyle() != null ? textSticker.getTextStyle() : 0;
        TextStyleDefaults.maxFontSize = textSticker != null && textSticker.getTextAlign() != null ? textSticker.getTextAlign() : 2;
        TextStyleDefaults.isLocked = textSticker != null && textSticker.getIsTextBold() != null ? textSticker.getIsTextBold() == 1 : false;
        TextStyleDefaults.isFlipped = textSticker != null && textSticker.getIsTextItalic() != null ? textSticker.getIsTextItalic() == 1 : false;
        TextStyleDefaults.isAutoFit = textSticker != null && textSticker.getUnderline() != null ? textSticker.getUnderline() : false;
        TextStyleDefaults.isVisible = textSticker != null && textSticker.getIsTextStrike() != null ? textSticker.getIsTextStrike() == 1 : false;
        TextStyleDefaults.rightShadowBrush = textSticker != null && textSticker.getLinkJson() != null ? textSticker.getLinkJson() : TextStyleDefaults.leftShadowBrush;
        // sizes of stickers not edited yet are stored in pixels
        if (textSticker != null && !textSticker.getReEdited()) {
            TextStyleDefaults.curveRadius = TextStyleDefaults.curveRadius / screenDensity;
        }
        // Keeps the size in 6..260: 4 becomes 6, 900 becomes 260, and 30 is kept.
        if (TextStyleDefaults.curveRadius <= 6) {
            TextStyleDefaults.curveRadius = 6;
        } else if (TextStyleDefaults.curveRadius >= 260) {
            TextStyleDefaults.curveRadius = 260;
        }
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnCancel:
                if (listener != null) {
                    listener.onClosePanel();
                }
                break;
            // The nav button only switches between expanded and collapsed; while the sheet is
            // dragging, settling or half expanded a tap does nothing.
            case R.id.btnNav:
                if (bottomSheet != null && btnNav != null) {
                    int state = bottomSheet.getState();
                    switch (state) {
                        case BottomSheetBehavior.STATE_EXPANDED:
                            bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
                            break;
                        case BottomSheetBehavior.STATE_COLLAPSED:
                            bottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
                            break;
                    }
                }
                break;
        }
    }


}
