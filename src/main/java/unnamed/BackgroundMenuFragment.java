/*
 * Hosts a bottom-sheet panel of background options: a horizontal RecyclerView of tabs, each an
 * OptionItem that ties an id, label, icon and optional child fragment, and a container,
 * R.id.layoutMain, into which the chosen tab's fragment is swapped. onViewCreated builds the child
 * fragments, gives each the shared listener, fills the option list, wires the adapter, picks a
 * starting tab, then sets up the bottom sheet and refreshes. populateOptions chooses the tab to
 * open from static state in TextStyleDefaults. refreshFragments asks each child fragment it finds
 * in the child FragmentManager to redraw from that same state. onDestroy and onDetach both remove
 * the option fragments.
 */
package unnamed;

import androidx.fragment.app.FragmentTransaction;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.infographicmaker.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class BackgroundMenuFragment extends BaseFragment implements View.OnClickListener
{
    public static final int INITIAL_TAB = 0;
    /**
     * Passed to OptionsAdapter in onViewCreated; populateOptions clears and refills this same list
     * rather than replacing it, then calls notifyDataSetChanged.
     */
    public final ArrayList<OptionItem> options = new ArrayList<>();
    /**
     * Set in onAttach and nulled by removeOptionFragments; showFragment, populateOptions and the
     * adapter setup in onViewCreated do nothing unless AppUtils.isContextValid accepts it.
     */
    public Activity activity;
    public RecyclerView tabRecyclerView;
    public OptionsAdapter optionsAdapter;
    public EditorListener2 listener;
    public BackgroundImageFragment imageFragment;
    public BackgroundColorFragment colorFragment;
    public ColorPickerHost gradientFragment;
    public BackgroundPatternFragment patternFragment;
    public BlurFragment blurFragment;
    public BackgroundScaleFragment scaleFragment;
    public BackgroundPresetFilterFragment filterFragment;
    public BackgroundBlendFragment blendFragment;
    /**
     * Snapshot of isAdFree taken in onCreate; onResume compares it with the current value to
     * decide whether the tabs need redrawing.
     */
    public boolean proEnabled;
    public ImageView cancelButton;
    public LinearLayout optionsLayout;
    public BottomSheetBehavior<View> bottomSheetBehavior;
    public View bottomSheetView;
    public TextView loadingIndicator;
    public ImageView navButton;
    public boolean showBackgroundOptions = true;
    /**
     * When true, populateOptions adds the tabs with ids 6 to 9 after the five basic ones; only
     * refreshFragments changes it.
     */
    public boolean showProOptions = false;
    public RelativeLayout mainViewPager;
    public int unusedCode;
    /**
     * Handed to the filters field of a BackgroundFilterFragment at the end of onViewCreated, if
     * one is found under its class-name tag.
     */
    public List pendingItems;

    public BackgroundMenuFragment()
    {
    }

    /**
     * Flips the nav arrow over 300 ms: a rotation of exactly 0 animates to 180, and any other
     * rotation animates back to 0, so repeated calls alternate.
     */
    public static void rotateArrow(BackgroundMenuFragment backgroundMenuFragment)
    {
        ImageView imageView = backgroundMenuFragment.navButton;
        if (imageView != null)
        {
            imageView.animate().rotation(((double) backgroundMenuFragment.navButton.getRotation()) == 0.0d ? 180.0f : 0.0f).setDuration(300).start();
        }
    }

    /**
     * Replaces whatever is in R.id.layoutMain with the given fragment, tagged with its class name
     * so refreshFragments can find it again by findFragmentByTag. Nothing happens unless the
     * activity is valid and this fragment is added. commitAllowingStateLoss lets the swap go
     * through even after state has been saved. Any Throwable is printed and swallowed; a null
     * fragment throws at getClass(), so the container keeps its current content.
     */
    public final void showFragment(final Fragment fragment)
    {
        try
        {
            if (AppUtils.isContextValid(this.activity))
            {
                if (isAdded())
                {
                    FragmentManager childFragmentManager = getChildFragmentManager();
                    if (childFragmentManager != null)
                    {
                        FragmentTransaction transaction = childFragmentManager.beginTransaction();
                        transaction.setCustomAnimations(R.anim.bottom_to_top_enter_animation, R.anim.current_to_bottom_exit_animation);
                        transaction.replace(R.id.layoutMain, fragment, fragment.getClass().getName());
                        transaction.commitAllowingStateLoss();
                    }
                }
            }
        }
        catch (Throwable e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Clearing activity first makes later showFragment and populateOptions calls return without
     * work. Then one remove transaction is committed per option that carries a fragment, so the
     * photos tab, which has none, is skipped.
     */
    public final void removeOptionFragments()
    {
        if (this.activity != null)
        {
            this.activity = null;
        }

        ArrayList<OptionItem> arrayList = this.options;
        if (!(arrayList == null || arrayList.size() <= 0))
        {
            for (OptionItem next : this.options)
            {
                if (next.getFragment() != null)
                {
                    FragmentManager childFragmentManager = getChildFragmentManager();
                    FragmentTransaction transaction = MiscUtils.beginFragmentTransaction(childFragmentManager, childFragmentManager);
                    transaction.remove(next.getFragment());
                    transaction.commitAllowingStateLoss();
                }
            }
        }
    }

    /**
     * Rebuilds the tab list and, where the static state calls for it, opens a tab. Ids 1 to 5 are
     * always added; with showProOptions, 6, 7 and 9 follow, plus 8 only when isOpenElgsSupported
     * is true.
     */
    public final void populateOptions()
    {
        if (AppUtils.isContextValid(this.activity))
        {
            if (isAdded())
            {
                this.options.clear();
                this.options.add(new OptionItem(1, getString(R.string.background_img), this.imageFragment, R.drawable.ic_bkg_option_image));
                this.options.add(new OptionItem(2, getString(R.string.background_photos), null, R.drawable.ic_bkg_option_photos));
                this.options.add(new OptionItem(3, getString(R.string.background_color), this.colorFragment, R.drawable.ic_bkg_option_color));
                this.options.add(new OptionItem(4, getString(R.string.background_gradient), this.gradientFragment, R.drawable.ic_bkg_option_gradient));
                this.options.add(new OptionItem(5, getString(R.string.background_pattern), this.patternFragment, R.drawable.ic_bkg_option_pattern));
                if (showProOptions)
                {
                    this.options.add(new OptionItem(6, getString(R.string.background_blur), this.blurFragment, true, R.drawable.ic_bkg_option_blur));
                    this.options.add(new OptionItem(7, getString(R.string.background_scale), this.scaleFragment, R.drawable.ic_bkg_option_scale));
                    if (AppStateManager.getPendingList().isOpenElgsSupported())
                        this.options.add(new OptionItem(8, getString(R.string.background_filter), this.filterFragment, true, R.drawable.ic_bkg_option_filter));
                    this.options.add(new OptionItem(9, getString(R.string.background_blend), this.blendFragment, true, R.drawable.ic_bkg_option_blend));
                }
                // When this runs from onViewCreated before the adapter exists, this redraw and the
                // selectOption calls below have no effect, because selectOption needs
                // optionsAdapter. The later call through refreshFragments then applies them.
                RecyclerView.Adapter recyclerviewAdapter = this.optionsAdapter;
                if (recyclerviewAdapter != null)
                {
                    recyclerviewAdapter.notifyDataSetChanged();
                }
                // The first matching rule wins: a non-empty alignName opens tab 1, then a
                // gradientBrush opens 4, then a non-empty shapeName opens 5, then a textAlignName
                // other than DEFAULT_ALIGN_NAME opens 3. For example, with alignName empty and
                // both a gradient and a shape set, tab 4 opens. If no rule matches, the current
                // tab stays.
                if (TextStyleDefaults.alignName != null && !TextStyleDefaults.alignName.isEmpty())
                {
                    selectOption(1);
                }
                else if (TextStyleDefaults.gradientBrush != null)
                {
                    selectOption(4);
                }
                else if (TextStyleDefaults.shapeName != null && !TextStyleDefaults.shapeName.isEmpty())
                {
                    selectOption(5);
                }
                else if (TextStyleDefaults.textAlignName != null && !TextStyleDefaults.textAlignName.isEmpty() && !TextStyleDefaults.textAlignName.equals(ApiConstants.DEFAULT_ALIGN_NAME))
                {
                    selectOption(3);
                }
            }
        }
    }

    /**
     * Linear search of options by id; the first match becomes the adapter's selectedId, its
     * fragment is shown, and the list is redrawn to move the highlight. An id not present, such as
     * 6 while pro tabs are hidden, changes nothing.
     */
    public final void selectOption(int optionId)
    {
        if (this.tabRecyclerView != null && this.optionsAdapter != null)
        {
            ArrayList<OptionItem> arrayList = this.options;
            if (!(arrayList == null || arrayList.size() <= 0))
            {
                for (OptionItem next : this.options)
                {
                    if (next.getId() == optionId)
                    {
                        this.optionsAdapter.selectedId = optionId;
                        // Always scrolls to the first tab, whatever the position of the chosen
                        // one.
                        this.tabRecyclerView.scrollToPosition(0);
                        showFragment(next.getFragment());
                        this.optionsAdapter.notifyDataSetChanged();
                        return;
                    }
                }
            }
        }
    }

    /**
     * Sets showProOptions before populateOptions, because that call decides which tabs exist and
     * which one opens. It then asks each child fragment found by its class-name tag to redraw from
     * TextStyleDefaults. Because showFragment uses replace, earlier fragments in that container
     * are removed, so usually only the current tab's fragment is found. Each risky refresh has its
     * own try/catch so one failure does not stop the later ones; the outer catch covers the rest.
     */
    public final void refreshFragments(boolean showPro)
    {
        try
        {
            this.showProOptions = showPro;
            populateOptions();

            LinearLayout linearLayout = this.optionsLayout;
            if (linearLayout != null)
            {
                linearLayout.setVisibility(View.VISIBLE);
            }
            if (AppUtils.isContextValid(getActivity()))
            {
                FragmentManager childFragmentManager = getChildFragmentManager();
                BackgroundColorFragment colorPickerFragment = (BackgroundColorFragment) childFragmentManager.findFragmentByTag(BackgroundColorFragment.class.getName());
                if (colorPickerFragment != null)
                {
                    colorPickerFragment.refreshSelection();
                }
                ColorPickerHost colorPickerHost = (ColorPickerHost) childFragmentManager.findFragmentByTag(ColorPickerHost.class.getName());
                if (colorPickerHost != null)
                {
                    try
                    {
                        Objects.toString(TextStyleDefaults.gradientBrush);
                        colorPickerHost.refreshColors();
                    }
                    catch (Throwable e)
                    {
                        e.printStackTrace();
                    }
                }
                BackgroundPatternFragment backgroundPatternFragment = (BackgroundPatternFragment) childFragmentManager.findFragmentByTag(BackgroundPatternFragment.class.getName());
                if (backgroundPatternFragment != null)
                {
                    try
                    {
                        backgroundPatternFragment.highlightSelectedTexture();
                        if (backgroundPatternFragment.seekBar != null)
                        {
                            // Posted to the seek bar's message queue so it runs after the current
                            // UI work, with TextStyleDefaults.letterSpacing and the code 2 passed
                            // into DelayedAction.
                            backgroundPatternFragment.seekBar.post(new DelayedAction(backgroundPatternFragment, TextStyleDefaults.letterSpacing, 2));
                        }
                    }
                    catch (Throwable e)
                    {
                        e.printStackTrace();
                    }
                }
                BlurFragment blurFragment = (BlurFragment) childFragmentManager.findFragmentByTag(BlurFragment.class.getName());
                if (blurFragment != null)
                {
                    blurFragment.refreshState();
                }
                BackgroundFilterFragment backgroundFilterFragment = (BackgroundFilterFragment) childFragmentManager.findFragmentByTag(BackgroundFilterFragment.class.getName());
                if (backgroundFilterFragment != null)
                {
                    backgroundFilterFragment.updateFilterView();
                }
                BackgroundPresetFilterFragment backgroundFilterFragment2 = (BackgroundPresetFilterFragment) childFragmentManager.findFragmentByTag(BackgroundPresetFilterFragment.class.getName());
                if (backgroundFilterFragment2 != null)
                {
                    backgroundFilterFragment2.refreshView();
                }
                BackgroundBlendFragment colorPickerFragment2 = (BackgroundBlendFragment) childFragmentManager.findFragmentByTag(BackgroundBlendFragment.class.getName());
                if (colorPickerFragment2 != null)
                {
                    colorPickerFragment2.refreshPanel();
                }
                BackgroundScaleFragment backgroundScaleFragment = (BackgroundScaleFragment) childFragmentManager.findFragmentByTag(BackgroundScaleFragment.class.getName());
                if (backgroundScaleFragment != null)
                {
                    try
                    {
                        // Options are reset before the selected scale is highlighted, so the
                        // highlight is applied last.
                        backgroundScaleFragment.resetScaleOptions();
                        backgroundScaleFragment.highlightSelectedScale();
                    }
                    catch (Throwable e)
                    {
                        e.printStackTrace();
                    }
                }
                BackgroundImageFragment imageFragment2 = (BackgroundImageFragment) childFragmentManager.findFragmentByTag(BackgroundImageFragment.class.getName());
                if (imageFragment2 != null)
                {
                    try
                    {
                        imageFragment2.refreshImage();
                    }
                    catch (Throwable e)
                    {
                        e.printStackTrace();
                    }
                }
            }
        }
        catch (Throwable e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Both request codes forward the returned img_path to the listener, but only 2718 also stores
     * it in TextStyleDefaults.alignName. After a 2718 result, the next populateOptions therefore
     * opens tab 1. A non-OK result or a null intent is ignored.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent)
    {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 2718)
        {
            if (resultCode == Activity.RESULT_OK && intent != null)
            {
                String stringExtra = intent.getStringExtra("img_path");
                TextStyleDefaults.alignName = stringExtra;
                EditorListener2 editorListener = this.listener;
                if (editorListener != null)
                {
                    editorListener.onLabelChanged(stringExtra);
                }
            }
        }
        else if (requestCode == 5623)
        {
            if (resultCode == Activity.RESULT_OK && intent != null)
            {
                String stringExtra = intent.getStringExtra("img_path");
                EditorListener2 editorListener = this.listener;
                if (editorListener != null)
                {
                    editorListener.onLabelChanged(stringExtra);
                }
            }
        }
    }

    @Override
    public final void onAttach(Context context)
    {
        super.onAttach(context);
        // The activity is taken from baseActivity, not from the context argument.
        this.activity = baseActivity;
    }

    /**
     * The cancel button closes the panel through the listener. The nav button toggles the sheet:
     * collapsed becomes expanded and expanded becomes collapsed. Other states, such as dragging or
     * settling, are left alone.
     */
    @Override
    public final void onClick(View view)
    {
        int id = view.getId();
        if (id != R.id.btnCancel)
        {
            if (id == R.id.btnNav)
            {
                if (bottomSheetBehavior == null || navButton == null){
                    return;
                }else{
                   int state;
                    // Any state other than collapsed or expanded falls through without a change.
                    if((state = bottomSheetBehavior.getState()) != BottomSheetBehavior.STATE_COLLAPSED ){
                        if(state == BottomSheetBehavior.STATE_EXPANDED){
                            BottomSheetBehavior<View> bottomSheetBehaviour = bottomSheetBehavior;

                            bottomSheetBehaviour.setState(BottomSheetBehavior.STATE_COLLAPSED);
                        }
                    }else{
                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    }

                }
            }
        }
        else if (this.listener != null)
        {
            this.listener.onClosePanel();
        }
    }

    @Override
    public final void onCreate(Bundle bundle)
    {
        // The isAdFree snapshot is taken here, before any view exists, for the comparison in
        // onResume.
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        if (arguments != null)
        {
            arguments.getFloat("sample_width");
            arguments.getFloat("sample_height");
        }
        boolean isAdFree = AppStateManager.getPendingList().isAdFree();
        this.proEnabled = isAdFree;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle)
    {

        // Only finds the views here; their click listeners and the adapter are attached in
        // onViewCreated.
        View rootView = layoutInflater.inflate(R.layout.text_fragment_main_new, viewGroup, false);
        this.cancelButton = (ImageView) rootView.findViewById(R.id.btnCancel);
        this.loadingIndicator= (TextView) rootView.findViewById(R.id.loadingIndicator);
        this.optionsLayout = (LinearLayout) rootView.findViewById(R.id.layOptions);
        this.navButton = (ImageView) rootView.findViewById(R.id.btnNav);
        this.mainViewPager = (RelativeLayout) rootView.findViewById(R.id.layMainViewPager);
        this.tabRecyclerView = (RecyclerView) rootView.findViewById(R.id.recycleTabText);
        return rootView;


    }

    @Override
    public final void onDestroy()
    {
        super.onDestroy();
        // removeOptionFragments is also called from onDetach, so it runs on both teardown
        // callbacks.
        removeOptionFragments();
    }

    @Override
    public final void onDestroyView()
    {
        super.onDestroyView();
        if (this.optionsLayout != null)
        {
            this.optionsLayout = null;
        }
        // The click listener is cleared before the reference is dropped, so the button no longer
        // refers back to this fragment.
        if (this.cancelButton != null)
        {
            this.cancelButton.setOnClickListener(null);
            this.cancelButton = null;
        }
        if (this.loadingIndicator != null)
        {
            this.loadingIndicator = null;
        }
    }

    @Override
    public final void onDetach()
    {
        super.onDetach();
        removeOptionFragments();
    }

    @Override
    public final void onResume()
    {
        super.onResume();
        // Redraws the tabs when the ad-free state has changed since the snapshot, for example
        // after a purchase made while this panel was paused.
        if (this.proEnabled != AppStateManager.getPendingList().isAdFree())
        {
            this.proEnabled = true;
            RecyclerView.Adapter recyclerviewAdapter = this.optionsAdapter;
            if (recyclerviewAdapter != null)
            {
                recyclerviewAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * The order matters here. The child fragments must exist before populateOptions, because each
     * OptionItem captures the fragment reference when it is built. listener must already be set,
     * since it is copied into each child only at this point. The adapter is created after the list
     * is filled, and the bottom sheet is set up before refreshFragments picks the final tab.
     */
    @Override
    public final void onViewCreated(View view, Bundle bundle)
    {
        super.onViewCreated(view, bundle);
        if (this.cancelButton != null)
        {
            this.cancelButton.setOnClickListener(this);
        }
        if (this.navButton != null)
        {
            this.navButton.setOnClickListener(this);
        }
        if (this.mainViewPager != null)
        {
            this.mainViewPager.getLayoutParams().height = (int) getResources().getDimension(R.dimen.bgchanger_main_menu_height);
        }
        if (this.optionsLayout != null)
        {
            this.optionsLayout.requestLayout();
        }
        if (this.bottomSheetView != null)
        {
            this.bottomSheetView.requestLayout();
        }
        // The no-argument Handler posts to the current thread's looper, so TaskRunner with code 4
        // runs about 1 ms later, after this method returns.
        new Handler().postDelayed(new TaskRunner(this, 4), 1);
        this.imageFragment = new BackgroundImageFragment();
        this.imageFragment.listener = this.listener;
        this.colorFragment = new BackgroundColorFragment();
        this.colorFragment.listener = this.listener;
        this.gradientFragment = new ColorPickerHost();
        this.gradientFragment.callback = this.listener;
        this.patternFragment = new BackgroundPatternFragment();
        this.patternFragment.listener = this.listener;
        this.blurFragment = new BlurFragment();
        this.blurFragment.listener = this.listener;
        this.scaleFragment = new BackgroundScaleFragment();
        this.scaleFragment.listener = this.listener;
        this.filterFragment = new BackgroundPresetFilterFragment();
        this.filterFragment.listener = this.listener;
        this.blendFragment = new BackgroundBlendFragment();
        this.blendFragment.listener = this.listener;
        populateOptions();
        if (AppUtils.isContextValid(this.activity))
        {
            this.optionsAdapter = new OptionsAdapter(this.options, this.activity,new AppStateManager(this.activity), this.listener);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            if (this.tabRecyclerView != null && this.optionsAdapter != null)
            {
                this.tabRecyclerView.setLayoutManager(linearLayoutManager);
                this.tabRecyclerView.setAdapter(this.optionsAdapter);
                this.optionsAdapter.clickListener = new CodedOutput(this, 12)::onTabSelected;
            }
            // Opens the color tab by default; the refreshFragments call below may switch to
            // another tab through populateOptions.
            selectOption(3);
        }
        this.bottomSheetView = view.findViewById(R.id.layMainBottomSheet);
        // The sheet starts expanded and cannot be hidden, so the nav button only moves it between
        // expanded and collapsed.
        bottomSheetBehavior = BottomSheetBehavior.from(this.bottomSheetView);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        bottomSheetBehavior.setHideable(false);
        bottomSheetBehavior.addBottomSheetCallback(new BackgroundSheetStateListener(this));
        // The pro tabs are shown only when textAlignName is null or empty and no gradient is set.
        // For example, a non-empty textAlignName alone refreshes with showPro false.
        if ((TextStyleDefaults.textAlignName == null || TextStyleDefaults.textAlignName.isEmpty()) && TextStyleDefaults.gradientBrush == null)
        {
            refreshFragments(true);
        }
        else
        {
            refreshFragments(false);
        }
        BackgroundFilterFragment backgroundFilterFragment = (BackgroundFilterFragment) getChildFragmentManager().findFragmentByTag(BackgroundFilterFragment.class.getName());
        if (backgroundFilterFragment != null)
        {
            backgroundFilterFragment.filters = this.pendingItems;
        }
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser)
    {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser)
        {
        // Uses the same rule as onViewCreated, written the other way round: a non-empty
        // textAlignName or any gradient hides the pro tabs; otherwise they are shown.
        if ((TextStyleDefaults.textAlignName != null && !TextStyleDefaults.textAlignName.isEmpty()) || TextStyleDefaults.gradientBrush != null)
        {
                refreshFragments(false);
            }
        else
        {
                refreshFragments(true);
            }
        }
    }
}
