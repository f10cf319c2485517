/*
 * Shows an SVG sticker editing panel as a bottom sheet with a horizontal tab strip, where each tab
 * can open a child fragment in layoutMain. The sticker comes from the svg_sticker argument in
 * onCreate, or from a Bundle passed to restoreState. applySvgStickerSettings copies its values
 * into static TextStyleDefaults fields, and restoreState then asks any child fragments present to
 * refresh. onViewCreated builds five child fragments sharing listener, fills tabItems and shows
 * tab 1's fragment first. onDestroy and onDetach both call releaseResources, which drops the
 * activity and sticker and removes the tab fragments.
 */
package unnamed;

import androidx.fragment.app.FragmentTransaction;

import android.app.Activity;
import android.content.Context;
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
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.infographicmaker.R;

import java.util.ArrayList;
import java.util.Objects;

public class StickerEditorFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Handed to every child fragment and to the tab adapter in onViewCreated, so it must be set
     * before the view is created for them to receive it.
     */
    public EditorListener2 listener;
    public Activity hostActivity;

    public ImageView cancelButton;
    public TextView loadingText;
    public FrameLayout subFragmentLayout;
    public static final int DEFAULT_TAB = 0;
    public int tabPosition;
    public BottomSheetBehavior sheetBehavior;
    public View bottomSheetView;
    public RecyclerView tabRecycler;
    public OptionsAdapter tabAdapter;
    public NudgeFragment editFragment;
    public SvgColorFragment colorFragment;
    public StrokeMainFragment rotationFragment;
    public OpacityFragment opacityFragment;
    public StickerZoomFragment sizeFragment;
    public RelativeLayout mainPagerLayout;
    public LinearLayout optionsLayout;
    /**
     * Order here is the tab order; ids run 1 to 6, and the entry with id 2 carries no fragment.
     */
    public final ArrayList<OptionItem> tabItems = new ArrayList<>();
    public boolean isSheetExpanded = true;

    public StickerData sticker;

    public StickerEditorFragment() {
    }

    public final void showChildFragment(final Fragment fragment) {
        try {
            // Nothing is committed unless the host activity is valid and the fragment is added;
            // any failure is printed and swallowed.
            if (AppUtils.isContextValid(hostActivity) && isAdded()) {

                FragmentManager supportFragmentManager = getChildFragmentManager();
                if (supportFragmentManager != null) {
                    FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                    transaction.setCustomAnimations(R.anim.bottom_to_top_enter_animation, R.anim.current_to_bottom_exit_animation);
                    // Tagging with the class name is what lets restoreState look each child up
                    // with findFragmentByTag.
                    transaction.replace(R.id.layoutMain, fragment, fragment.getClass().getName());
                    // commitAllowingStateLoss lets the swap go through even after state has been
                    // saved, at the cost of the change not being restored.
                    transaction.commitAllowingStateLoss();
                }

            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Releases the held activity and sticker and removes the tab fragments.
     */
    public final void releaseResources() {
        if (hostActivity != null) {
            hostActivity = null;
        }
        if (sticker != null) {
            sticker = null;
        }
        // Each tab fragment is removed in its own transaction; entries without a fragment, such as
        // tab 2, are skipped.
        if (tabItems != null && tabItems.size() > 0) {
            for (OptionItem tabItem : tabItems) {
                if (tabItem.getFragment() != null) {
                    FragmentManager fragmentManager = getChildFragmentManager();
                    FragmentTransaction supportFragmentManager = MiscUtils.beginFragmentTransaction(fragmentManager, fragmentManager);
                    supportFragmentManager.remove(tabItem.getFragment());
                    supportFragmentManager.commitAllowingStateLoss();
                }
            }
        }
    }

    public final void restoreState(Bundle bundle) {
        try {
            if (bundle != null) {
                // The sticker is replaced only when a Bundle is given; with null, the current
                // sticker is reapplied as is.
                sticker = (StickerData) bundle.getSerializable("svg_sticker");
                sticker.toString();
            }
            if (optionsLayout != null) {
                optionsLayout.setVisibility(View.VISIBLE);
            }
            // Defaults are updated before the child fragments refresh, so each refresh call comes
            // after the new values are in place.
            applySvgStickerSettings();
            if (AppUtils.isContextValid(getActivity())) {
                // Only child fragments already added under their class-name tag are refreshed;
                // absent ones are skipped.
                FragmentManager supportFragmentManager = getChildFragmentManager();
                StrokeMainFragment styleFragment = (StrokeMainFragment) supportFragmentManager.findFragmentByTag(StrokeMainFragment.class.getName());
                if (styleFragment != null) {
                    styleFragment.refreshSubFragments();
                }
                StickerZoomFragment spacingFragment = (StickerZoomFragment) supportFragmentManager.findFragmentByTag(StickerZoomFragment.class.getName());
                if (spacingFragment != null) {
                    spacingFragment.applyZoomValue();
                }
                SvgColorFragment colorFragment2 = (SvgColorFragment) supportFragmentManager.findFragmentByTag(SvgColorFragment.class.getName());
                if (colorFragment2 != null) {
                    colorFragment2.reloadItems();
                }
                OpacityFragment opacityFragment = (OpacityFragment) supportFragmentManager.findFragmentByTag(OpacityFragment.class.getName());
                if (opacityFragment != null) {
                    opacityFragment.refreshOpacityValue();
                }
            }
        } catch (Throwable th) {
            // Any Throwable is printed and swallowed, so refresh steps after a failing one are
            // skipped.
            th.printStackTrace();
        }
    }

    /**
     * Sets the main pager height and requests a new layout pass.
     */
    public final void adjustHeights() {
        if (mainPagerLayout != null) {
            // Only the pager height is set from bgchanger_main_menu_height; getDimension gives
            // pixels, truncated here to int.
            mainPagerLayout.getLayoutParams().height = (int) getResources().getDimension(R.dimen.bgchanger_main_menu_height);
        }
        if (optionsLayout != null) {
            optionsLayout.requestLayout();
        }
        if (bottomSheetView != null) {
            bottomSheetView.requestLayout();
        }
        // The Handler binds to the calling thread's Looper, so this must run on a thread that has
        // one, such as the main thread. The TaskRunnable with kind 22 runs about 1 ms later, after
        // this method has returned.
        new Handler().postDelayed(new TaskRunnable(this, 22), 1);
    }

    /**
     * Copies the sticker's values into the shared editor defaults.
     */
    public final void applySvgStickerSettings() {
        // These are static fields, so the values are shared by every reader and the last call
        // wins. With no sticker the result is min_alpha 15, max_alpha an empty list, alpha_default
        // 100 and all three angle fields 360. Otherwise each non-null sticker value, or a
        // non-empty color list, replaces its default.
        TextStyleDefaults.min_alpha = 15;
        TextStyleDefaults.max_alpha = (sticker != null && (sticker.getSvgColors() != null && !sticker.getSvgColors().isEmpty())) ? sticker.getSvgColors() : new ArrayList<>();
        TextStyleDefaults.alpha_default = (sticker != null && sticker.getOpacity() != null) ? sticker.getOpacity().intValue() : 100;
        TextStyleDefaults.angle_default = (sticker != null && sticker.getXAngle() != null) ? sticker.getXAngle().floatValue() : 360;
        TextStyleDefaults.angle_min = (sticker != null && sticker.getYAngle() != null) ? sticker.getYAngle().floatValue() : 360;
        TextStyleDefaults.angle_max = (sticker != null && sticker.getAngle() != null) ? sticker.getAngle().floatValue() : 360;
    }

    /**
     * Keeps the activity of the base fragment as the host activity.
     *
     * @param context the context this fragment is attached to
     */
    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Takes baseActivity from BaseFragment after super.onAttach has run, rather than casting
        // the context.
        hostActivity = baseActivity;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new Handler();
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Same key that restoreState reads; the cast assumes the stored value is a
            // StickerData.
            sticker = (StickerData) arguments.getSerializable("svg_sticker");
            Objects.toString(sticker);
        }
    }

    @Override
    public final void onClick(View view) {
        // Only the cancel button is handled; it asks listener to close the panel when one is set.
        if (view.getId() == R.id.btnCancel) {
            if (listener != null) {
                listener.onClosePanel();
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.text_fragment_main_new, viewGroup, false);
        cancelButton = inflate.findViewById(R.id.btnCancel);
        loadingText = inflate.findViewById(R.id.loadingIndicator);
        subFragmentLayout = inflate.findViewById(R.id.layoutSubFragment);
        optionsLayout = inflate.findViewById(R.id.layOptions);
        mainPagerLayout = inflate.findViewById(R.id.layMainViewPager);
        tabRecycler = inflate.findViewById(R.id.recycleTabText);
        // The sub-fragment area starts hidden and the options area shown; onViewCreated sets the
        // same states again.
        if (subFragmentLayout != null) {
            subFragmentLayout.setVisibility(View.GONE);
        }

        if (optionsLayout != null) {
            optionsLayout.setVisibility(View.VISIBLE);
        }
        return inflate;
    }

    // OnDestroy lifecycle method
    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Also called from onDetach; on that second pass hostActivity and sticker are already
        // null.
        releaseResources();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // View references are dropped here because the fragment can outlive its view; the click
        // listener is detached before the button reference is cleared.
        if (loadingText != null) {
            loadingText = null;
        }
        if (cancelButton != null) {
            cancelButton.setOnClickListener(null);
            cancelButton = null;
        }
    }

    // OnDetach lifecycle method
    @Override
    public final void onDetach() {
        super.onDetach();
        releaseResources();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (cancelButton != null) {
            cancelButton.setOnClickListener(this);
        }
        adjustHeights();
        applySvgStickerSettings();

        EditorListener2 activity = listener;
        // New child fragments are built each time the view is created, each given the same
        // listener.
        editFragment = new NudgeFragment();
        editFragment.listener = activity;
        EditorListener2 activity2 = listener;
        rotationFragment = new StrokeMainFragment();
        rotationFragment.panelListener = activity2;
        EditorListener2 activity3 = listener;
        sizeFragment = new StickerZoomFragment();
        sizeFragment.zoomCallback = activity3;
        EditorListener2 activity4 = listener;
        colorFragment = new SvgColorFragment();
        colorFragment.listener = activity4;
        EditorListener2 activity5 = listener;
        opacityFragment = new OpacityFragment();
        opacityFragment.listener = activity5;

        // tabItems is cleared first so a recreated view does not add duplicate tabs.
        if (AppUtils.isContextValid(hostActivity) && isAdded()) {
            tabItems.clear();
            tabItems.add(new OptionItem(1, getString(R.string.svg_sticker_edit), editFragment, R.drawable.ic_sticker_nudge_new));
            tabItems.add(new OptionItem(2, getString(R.string.svg_sticker_replace), null, R.drawable.ic_sticker_replace_select));
            tabItems.add(new OptionItem(3, getString(R.string.svg_sticker_color), colorFragment, R.drawable.ic_fill_color_new));
            tabItems.add(new OptionItem(4, getString(R.string.svg_sticker_size), sizeFragment, R.drawable.ic_editor_size));
            tabItems.add(new OptionItem(5, getString(R.string.sticker_rotation), rotationFragment, R.drawable.ic_sticker_3d_rotation));
            tabItems.add(new OptionItem(6, getString(R.string.svg_sticker_opacity), opacityFragment, R.drawable.ic_sticker_opacity_vector));
        }
        if (AppUtils.isContextValid(baseActivity)) {
            tabAdapter = new OptionsAdapter(tabItems, hostActivity, new AppStateManager(hostActivity), listener);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(RecyclerView.HORIZONTAL);
            if (tabRecycler != null && tabAdapter != null) {
                tabRecycler.setLayoutManager(layoutManager);
                tabRecycler.setAdapter(tabAdapter);
                tabAdapter.clickListener = new CallbackRouter(this, 2);
            }
            // Selects tab id 1, scrolls to the first position and shows its fragment,
            // editFragment; the loop stops at the first match.
            if (tabRecycler != null && tabAdapter != null && tabItems != null && tabItems.size() > 0) {
                for (OptionItem tabItem : tabItems) {
                    if (tabItem.getId() == 1) {
                        tabAdapter.selectedId = 1;
                        tabRecycler.scrollToPosition(0);
                        showChildFragment(tabItem.getFragment());
                        tabAdapter.notifyDataSetChanged();
                        break;
                    }

                }
            }
        }

        bottomSheetView = view.findViewById(R.id.layMainBottomSheet);
        // BottomSheetBehavior.from throws IllegalArgumentException if layMainBottomSheet is not a
        // CoordinatorLayout child with a BottomSheetBehavior.
        sheetBehavior = BottomSheetBehavior.from(bottomSheetView);
        sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        // Expanded and not hideable, so a drag cannot hide the sheet; StickerSheetCallback
        // receives its state changes.
        sheetBehavior.setHideable(false);
        sheetBehavior.addBottomSheetCallback(new StickerSheetCallback(this));
        if (subFragmentLayout != null) {
            subFragmentLayout.setVisibility(View.GONE);
        }

        if (optionsLayout != null) {
            optionsLayout.setVisibility(View.VISIBLE);
        }
        if (AppUtils.isContextValid(hostActivity)) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            ScreenUtils.fillDisplayMetrics(hostActivity, displayMetrics);
        }
    }

}
