/*
 * Bottom-sheet options panel for editing an SVG sticker. onCreate reads the sticker from the
 * arguments. onViewCreated applies its template to TemplateState, creates one child fragment per
 * editing tool with the shared listener, builds the option list from TemplateState, hands it to
 * OptionsAdapter, and opens the nudge tool in the host frame. Child tools are swapped by
 * showChildFragment and tagged by class name, which lets restoreFromBundle find them and refresh
 * them after loading a new sticker. View fields are looked up only in portrait, and each use
 * null-checks them. Lifecycle callbacks clear the references.
 */
package unnamed;

import androidx.fragment.app.FragmentManager;

import androidx.fragment.app.FragmentTransaction;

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

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.infographicmaker.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

/** Bottom sheet fragment that lists the editing options for an SVG sticker. */
public class MenuFragment extends BaseFragment implements View.OnClickListener, EditorListener2 {
    public static final int DEFAULT_INDEX = 0;
    public FrameLayout fragmentHost;
    public FontSelectFragment fontFragment;
    public StyleFragment styleFragment;
    public Activity activity;
    /**
     * Passed to every tool fragment and to the adapter in onViewCreated, so it must be set before
     * then or they all receive null.
     */
    public EditorListener2 listener;
    public View bottomSheetView;
    public Gson gson;
    /**
     * Read from the "svg_sticker" entry of the arguments in onCreate, or of the bundle in
     * restoreFromBundle.
     */
    public StickerData2 svgSticker;
    public RecyclerView optionsList;
    public LinearLayout optionsLayout;
    public ImageView cancelButton;
    public ImageView navButton;
    public NudgeFragment nudgeFragment;
    public StickerRotationFragment rotationFragment;
    public StickerZoomFragment sizeFragment;
    public OpacityFragment opacityFragment;
    public RelativeLayout mainViewPagerLayout;
    public BottomSheetBehavior bottomSheetBehavior;
    public int selectedIndex;
    public OptionsAdapter adapter;
    /**
     * Cleared and refilled rather than replaced, so the adapter keeps pointing at this same list.
     */
    public final ArrayList menuItems = new ArrayList<>();

    /**
     * Replaces whatever is in the host frame with the fragment, tagged by its class name so
     * restoreFromBundle can find it with findFragmentByTag. Nothing happens when the activity is
     * invalid or this fragment is not added. Any error is printed and swallowed.
     */
    public final void showChildFragment(Fragment fragment) {
        try {
            // A null fragment throws here into the catch, so the call becomes a no-op.
            Objects.requireNonNull(fragment);
            if (AppUtils.isContextValid(this.activity) && isAdded()) {
                FragmentManager supportFragmentManager = getChildFragmentManager();
                if (supportFragmentManager != null) {
                    FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                    transaction.setCustomAnimations(R.anim.bottom_to_top_enter_animation, R.anim.current_to_bottom_exit_animation);
                    transaction.replace(R.id.laySvgFragHost, fragment, fragment.getClass().getName());
                    // commitAllowingStateLoss lets the replacement run even after the activity's
                    // state is saved; the trade-off is that the change can be lost if that state
                    // is restored.
                    transaction.commitAllowingStateLoss();
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Loads a sticker from the bundle (a null bundle keeps the current one) and applies its
     * template to TemplateState. It then refreshes each tool fragment found by its class-name tag,
     * skipping tools that are not attached. Any failure is printed and ends the refresh.
     */
    public final void restoreFromBundle(Bundle bundle) {
        try {
                        if (bundle != null) {
                this.svgSticker = (StickerData2) bundle.getSerializable("svg_sticker");
            }
            Gson gson = this.gson;
            if (gson == null) {
                // Built lazily: only fields with @Expose are serialized, and NaN and infinite
                // floats are allowed.
                gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().serializeSpecialFloatingPointValues().create();
                this.gson = gson;
            }
            gson.toJson(this.svgSticker);
                        Gson gson2 = this.gson;
            if (gson2 == null) {
                gson2 = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().serializeSpecialFloatingPointValues().create();
                this.gson = gson2;
            }
            // With no sticker, getTemplateJson throws; the outer catch then skips applyTemplate
            // and every refresh.
            gson2.toJson(this.svgSticker.getTemplateJson().getItemFields());
            TemplateState.applyTemplate(this.svgSticker);
                        // Checked after applyTemplate, so TemplateState is updated even when the
                        // activity is no longer valid.
                        if (!AppUtils.isContextValid(getActivity())) {
                return;
            }
            FragmentManager supportFragmentManager = getChildFragmentManager();
                        StickerRotationFragment rotationFrag = (StickerRotationFragment) supportFragmentManager.findFragmentByTag(StickerRotationFragment.class.getName());
            if (rotationFrag != null) {
                rotationFrag.refreshFromSettings();
            }
                        StickerZoomFragment sizeFrag = (StickerZoomFragment) supportFragmentManager.findFragmentByTag(StickerZoomFragment.class.getName());
            if (sizeFrag != null) {
                sizeFrag.applyZoomValue();
            }
                        ReloadFragment layoutFrag = (ReloadFragment) supportFragmentManager.findFragmentByTag(ReloadFragment.class.getName());
            if (layoutFrag != null) {
                // Has its own catch, so a failed reload still lets the font, style and opacity
                // tools refresh.
                try {
                    layoutFrag.reload();
                } catch (Throwable th2) {
                    th2.printStackTrace();
                }
            }
                        FontSelectFragment fontFrag = (FontSelectFragment) supportFragmentManager.findFragmentByTag(FontSelectFragment.class.getName());
            if (fontFrag != null) {
                fontFrag.refreshSelection();
            }
                        StyleFragment styleFrag = (StyleFragment) supportFragmentManager.findFragmentByTag(StyleFragment.class.getName());
            if (styleFrag != null) {
                styleFrag.restoreState();
            }
                        OpacityFragment opacityFrag = (OpacityFragment) supportFragmentManager.findFragmentByTag(OpacityFragment.class.getName());
            if (opacityFrag != null) {
                opacityFrag.refreshOpacityValue();
            }
        } catch (Throwable th3) {
            th3.printStackTrace();
        }
    }

    /**
     * Sets the pager layout height from a dimension resource, requests a new layout for the
     * options row and the sheet, and then posts a DispatchRunnable2 with mode 2. Handler() binds
     * to the calling thread's Looper, so this must run on a thread that has one, such as the main
     * thread.
     */
    public final void adjustLayoutHeights() {
        RelativeLayout relativeLayout = this.mainViewPagerLayout;
        if (relativeLayout != null) {
            // Changing the LayoutParams height alone does not trigger a layout; the requestLayout
            // calls that follow do.
            relativeLayout.getLayoutParams().height = (int) getResources().getDimension(R.dimen.bgchanger_main_menu_height);
        }
        LinearLayout linearLayout = this.optionsLayout;
        if (linearLayout != null) {
            linearLayout.requestLayout();
        }
        View view = this.bottomSheetView;
        if (view != null) {
            view.requestLayout();
        }
        // Posted one millisecond later, so it runs after the layout requests above are queued.
        new Handler().postDelayed(new DispatchRunnable2(this, 2), 1L);
    }

    /**
     * Rebuilds the options from TemplateState with ids 1 to 10. Id 3 (heading) is added only when
     * headingFields is non-empty. Ids 8 and 9 (font, style) are added only when a text field has
     * type "text", ignoring case. Example: no headings and one "TEXT" field give ids 1, 2, 4, 5,
     * 6, 7, 8, 9, 10. Ids 2 to 5 carry no fragment. adapter must already exist, so this is only
     * usable after onViewCreated has set it.
     */
    public final void buildMenuItems() {
        menuItems.clear();
        menuItems.add(new OptionItem(1, getString(R.string.infographic_nudge), this.nudgeFragment, R.drawable.ic_nudge_selector));
        menuItems.add(new OptionItem(2, getString(R.string.infographic_items), null, R.drawable.ic_svg_item_selector));
        if (TemplateState.headingFields != null && !TemplateState.headingFields.isEmpty()) {
            menuItems.add(new OptionItem(3, getString(R.string.infographic_heading), null, R.drawable.ic_svg_heading_selector));
        }
        menuItems.add(new OptionItem(4, getString(R.string.infographic_layout), null, R.drawable.ic_svg_layout_selector));
        menuItems.add(new OptionItem(5, getString(R.string.infographic_color), null, R.drawable.ic_svg_color_selector));
        menuItems.add(new OptionItem(6, getString(R.string.infographic_rotation), this.rotationFragment, R.drawable.ic_editor_text_rotation_new));
        menuItems.add(new OptionItem(7, getString(R.string.infographic_size), this.sizeFragment, R.drawable.ic_svg_size_selector));
        boolean hasTextFields = false;
        // Locks the shared textFields list so that code holding the same lock cannot change it
        // during the scan.
        synchronized (TemplateState.textFields) {
            if (!TemplateState.textFields.isEmpty()) {
                Iterator<TextStyleSpec> it = TemplateState.textFields.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    } else if (it.next().getType().equalsIgnoreCase("text")) {
                        hasTextFields = true;
                        break;
                    }
                }
            }
        }
        if (hasTextFields) {
            menuItems.add(new OptionItem(8, getString(R.string.infographic_font), this.fontFragment, R.drawable.ic_svg_font_selector));
            menuItems.add(new OptionItem(9, getString(R.string.infographic_style), this.styleFragment, R.drawable.ic_svg_text_style_selector));
        }
        menuItems.add(new OptionItem(10, getString(R.string.infographic_opacity), this.opacityFragment, R.drawable.ic_svg_opacity_selector));
        this.adapter.items = this.menuItems;
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public final boolean isEnabled() {
        return false;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Read after super.onAttach, which this relies on to set baseActivity.
        this.activity = this.baseActivity;
    }

    @Override
    public final void onClick(View view) {
        EditorListener2 editorListener;
        int viewId = view.getId();
        // Only the cancel button acts. Clicks on the nav button, which are also routed here, do
        // nothing.
        if (viewId == R.id.btnCancel && (editorListener = this.listener) != null) {
            editorListener.onClosePanel();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle bundle2 = getArguments();
        if (bundle2 != null) {
            // The sticker must arrive in the arguments; onViewCreated dereferences it without a
            // null check.
            this.svgSticker = (StickerData2) bundle2.getSerializable("svg_sticker");
            Objects.toString(this.svgSticker);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.svg_sub_opt_fragment_new, viewGroup, false);
        // Orientation 1 is portrait. In landscape these fields stay null, and the later null
        // checks skip them.
        if (getResources().getConfiguration().orientation == 1) {
            this.optionsList = (RecyclerView) inflate.findViewById(R.id.rvSubOpt);
            this.cancelButton = (ImageView) inflate.findViewById(R.id.btnCancel);
            this.navButton = (ImageView) inflate.findViewById(R.id.btnNav);
            this.fragmentHost = (FrameLayout) inflate.findViewById(R.id.laySvgFragHost);
            this.optionsLayout = (LinearLayout) inflate.findViewById(R.id.layOptions);
            this.mainViewPagerLayout = (RelativeLayout) inflate.findViewById(R.id.layMainViewPager);
        }
        return inflate;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (this.activity != null) {
            this.activity = null;
        }
        if (this.svgSticker != null) {
            this.svgSticker = null;
        }
        if (this.gson != null) {
            this.gson = null;
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        RecyclerView recyclerView = this.optionsList;
        if (recyclerView != null) {
            // Clearing the adapter lets the RecyclerView release it when the view is destroyed.
            recyclerView.setAdapter(null);
            this.optionsList = null;
        }
        ImageView imageView = this.cancelButton;
        if (imageView != null) {
            imageView.setOnClickListener(null);
            this.cancelButton = null;
        }
    }

    @Override
    public final void onDetach() {
        // Clears the same references as onDestroy, so they are null whichever callback runs last.
        super.onDetach();
        this.activity = null;
        this.svgSticker = null;
        this.gson = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    /**
     * Order matters: wire the buttons, adjust layout, apply the template, create the tools, build
     * the items, create the adapter and open the nudge tool, then set up the bottom sheet in
     * portrait. The sticker must be non-null here; a null sticker throws from getTemplateJson, and
     * nothing catches it.
     */
    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        ArrayList arrayList;
        super.onViewCreated(view, bundle);
        ImageView imageView = this.cancelButton;
        if (imageView != null) {
            imageView.setOnClickListener(this);
        }
        ImageView imageView2 = this.navButton;
        if (imageView2 != null) {
            imageView2.setOnClickListener(this);
        }
        adjustLayoutHeights();
        Gson gson = this.gson;
        if (gson == null) {
            gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().serializeSpecialFloatingPointValues().create();
            this.gson = gson;
        }
        gson.toJson(this.svgSticker);
        Gson gson2 = this.gson;
        if (gson2 == null) {
            gson2 = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().serializeSpecialFloatingPointValues().create();
            this.gson = gson2;
        }
        gson2.toJson(this.svgSticker.getTemplateJson().getItemFields());
        // Must run before the items are built, because the heading and text-field checks below
        // read TemplateState.
        TemplateState.applyTemplate(this.svgSticker);
        EditorListener2 editorListener = this.listener;
        NudgeFragment nudgeFrag = new NudgeFragment();
        nudgeFrag.listener = editorListener;
        this.nudgeFragment = nudgeFrag;
        EditorListener2 editorListener2 = this.listener;
        StickerRotationFragment progressPollerG = new StickerRotationFragment();
        progressPollerG.rotationController = editorListener2;
        this.rotationFragment = progressPollerG;
        EditorListener2 editorListener3 = this.listener;
        StickerZoomFragment progressPollerD = new StickerZoomFragment();
        progressPollerD.zoomCallback = editorListener3;
        this.sizeFragment = progressPollerD;
        EditorListener2 editorListener4 = this.listener;
        FontSelectFragment fontFrag = new FontSelectFragment();
        fontFrag.fontCallback = editorListener4;
        this.fontFragment = fontFrag;
        EditorListener2 editorListener5 = this.listener;
        StyleFragment styleFrag = new StyleFragment();
        styleFrag.listener = editorListener5;
        this.styleFragment = styleFrag;
        EditorListener2 editorListener6 = this.listener;
        // The opacity tool alone gets its starting value through its arguments bundle, under
        // "opacity"; the other tools get only their listener.
        int opacity = this.svgSticker.getOpacity();
        OpacityFragment opacityFrag = new OpacityFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putInt("opacity", opacity);
        opacityFrag.setArguments(bundle2);
        opacityFrag.listener = editorListener6;
        this.opacityFragment = opacityFrag;
        // Same logic as buildMenuItems, written out here because buildMenuItems dereferences
        // adapter, which does not exist yet.
        if (isAdded() && AppUtils.isContextValid(this.activity)) {
            menuItems.clear();
            arrayList = menuItems;
            arrayList.add(new OptionItem(1, getString(R.string.infographic_nudge), this.nudgeFragment, R.drawable.ic_nudge_selector));
            arrayList.add(new OptionItem(2, getString(R.string.infographic_items), null, R.drawable.ic_svg_item_selector));
            if (TemplateState.headingFields != null && !TemplateState.headingFields.isEmpty()) {
                menuItems.add(new OptionItem(3, getString(R.string.infographic_heading), null, R.drawable.ic_svg_heading_selector));
            }
            menuItems.add(new OptionItem(4, getString(R.string.infographic_layout), null, R.drawable.ic_svg_layout_selector));
            menuItems.add(new OptionItem(5, getString(R.string.infographic_color), null, R.drawable.ic_svg_color_selector));
            menuItems.add(new OptionItem(6, getString(R.string.infographic_rotation), this.rotationFragment, R.drawable.ic_editor_text_rotation_new));
            menuItems.add(new OptionItem(7, getString(R.string.infographic_size), this.sizeFragment, R.drawable.ic_svg_size_selector));
            boolean hasTextFields = false;
            synchronized (TemplateState.textFields) {
                if (!TemplateState.textFields.isEmpty()) {
                    Iterator<TextStyleSpec> it = TemplateState.textFields.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        } else if (it.next().getType().equalsIgnoreCase("text")) {
                            hasTextFields = true;
                            break;
                        }
                    }
                }
            }
            if (hasTextFields) {
                menuItems.add(new OptionItem(8, getString(R.string.infographic_font), this.fontFragment, R.drawable.ic_svg_font_selector));
                menuItems.add(new OptionItem(9, getString(R.string.infographic_style), this.styleFragment, R.drawable.ic_svg_text_style_selector));
            }
            menuItems.add(new OptionItem(10, getString(R.string.infographic_opacity), this.opacityFragment, R.drawable.ic_svg_opacity_selector));
        }
        // With an invalid activity no adapter is created, the list stays empty on screen and no
        // tool opens.
        if (AppUtils.isContextValid(this.activity)) {
            this.adapter = new OptionsAdapter(menuItems, this.activity, new AppStateManager(this.activity), this.listener);
            this.adapter.clickListener = new CallbackDispatcher(this, 11);
            if (this.optionsList != null) {
                this.optionsList.setAdapter(this.adapter);
            }
            if (this.optionsList != null && this.adapter != null && (arrayList = menuItems) != null && arrayList.size() > 0) {
                Iterator it2 = menuItems.iterator();
                while (true) {
                    if (!it2.hasNext()) {
                        break;
                    }
                    OptionItem next = (OptionItem) it2.next();
                    // Finds the nudge item (id 1), marks it selected, scrolls to the start and
                    // shows its fragment. An empty list leaves the host frame empty.
                    if (next.getId() == 1) {
                        this.adapter.selectedId = 1;
                        this.optionsList.scrollToPosition(0);
                        showChildFragment(next.getFragment());
                        this.adapter.notifyDataSetChanged();
                        break;
                    }
                }
            }
        }
        if (isAdded() && getResources().getConfiguration().orientation == 1) {
            // Assigned only here, after adjustLayoutHeights has already run once, so that first
            // call skipped the sheet's requestLayout.
            this.bottomSheetView = view.findViewById(R.id.layMainBottomSheet);
            this.bottomSheetBehavior = BottomSheetBehavior.from(this.bottomSheetView);
            // State 3 is BottomSheetBehavior.STATE_EXPANDED, so the sheet opens fully.
            this.bottomSheetBehavior.setState(3);
            // Not hideable, so the user cannot swipe the sheet away.
            this.bottomSheetBehavior.setHideable(false);
            this.bottomSheetBehavior.addBottomSheetCallback(new SheetStateListener(this));
        }
    }
}
