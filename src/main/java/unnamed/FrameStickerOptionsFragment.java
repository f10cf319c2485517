/*
 * Hosts a bottom-sheet panel for editing one frame image sticker: it reads the sticker from its
 * arguments, copies the sticker's settings into static Constant fields, and builds a ViewPager of
 * child panels that all report through one EditorListener2. Views are bound and pages built only
 * in portrait; in landscape the layout is inflated but left inert. How many tabs exist depends on
 * isOpenElgsSupported, and whether tabs use plain or pro-styled views depends on isAdFree as well;
 * tab 9 is re-styled from those flags on every resume. A seek bar with step buttons reports its
 * value to the listener on release, and Back hides the sub-fragment container in favour of the
 * options layout. Static helpers resize the pager area and post FramePanelLayoutAction, and
 * refreshChildFragments reloads a sticker and asks the open panels to redraw.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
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

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;
import com.infographicmaker.R;
import com.talrono.obshapecrop.ui.view.ObCShapeNonSwipeableViewPager;

/**
 * Implements both the click and seek-bar interfaces itself, so one onClick switch serves every
 * button and the seek-bar callbacks drive the shared intensity control.
 */
public class FrameStickerOptionsFragment extends BaseFragment implements View.OnClickListener,
        SeekBar.OnSeekBarChangeListener {

    public static final int DEFAULT_TAB = 0;
    public int mode = 2;
    /**
     * Sent as the name argument of every onNamedValue call made by onStopTrackingTouch, so the
     * listener gets the same tag whether the value came from dragging or from the step buttons.
     */
    public final String emptyTag = "";

    /**
     * Receives close and value events from this fragment and is handed unchanged to each panel in
     * onViewCreated; it must be set before the view is created, because the panels copy the
     * reference at that point and are not updated later.
     */
    public EditorListener2 listener;

    /**
     * Hosts the tab pages; assigned only in portrait and released in onDestroyView.
     */
    public ObCShapeNonSwipeableViewPager viewPager;
    public PanelPagerAdapter pagerAdapter;
    public FrameImageSticker frameSticker;
    public LinearLayout optionsLayout;
    public RelativeLayout mainPagerLayout;
    public TabLayout tabLayout;
    public SeekBar seekBar;
    public ImageView btnIntensityLeft, btnIntensityRight, btnCancel, btnNav, btnBack;
    public TextView loadingIndicator;
    public TextView txtValue;
    /**
     * Taken from the sheet view in onViewCreated; it is made non-hideable, so the user cannot
     * dismiss it by dragging.
     */
    public BottomSheetBehavior bottomSheet;
    public Handler handler;
    /**
     * Host activity copied in onAttach and cleared in onDestroy and onDetach; used for the context
     * checks and as the context for inflating tab views.
     */
    public Activity activity;
    public boolean showTabs = true;
    public FrameLayout subFragmentLayout;
    /**
     * Kept so the static height helpers can request a new layout of the sheet after changing the
     * pager height.
     */
    public View bottomSheetView;
    public int savedIndex;

    /**
     * Flips the arrow between 0 and 180 degrees over 300 ms; any rotation other than exactly 0,
     * such as 90 during an unfinished animation, animates back to 0.
     */
    public static void rotateNavArrow(FrameStickerOptionsFragment instance) {
        if (instance.btnNav != null)
            instance.btnNav.animate().rotation(instance.btnNav.getRotation() == 0 ? 180 : 0).setDuration(300L).start();
    }

    /**
     * Sets the pager area to the main-menu height; changing the layout params alone has no visible
     * effect until a layout pass, which the two requestLayout calls schedule. The action with code
     * 0 is posted 1 ms later, so it runs after this method returns. The Handler constructor needs
     * a thread with a Looper, in practice the UI thread that also owns these views.
     */
    public static void resetMainMenuHeight(FrameStickerOptionsFragment instance) {
        if (instance.mainPagerLayout != null)
            instance.mainPagerLayout.getLayoutParams().height = (int) instance.getResources().getDimension(R.dimen.bgchanger_main_menu_height);
        if (instance.optionsLayout != null) instance.optionsLayout.requestLayout();
        if (instance.bottomSheetView != null) instance.bottomSheetView.requestLayout();
        new Handler().postDelayed(new FramePanelLayoutAction(instance, 0), 1);
    }

    /**
     * Puts a panel into the layoutSubFragment container through this fragment's child manager,
     * tagged with its class name. It uses add, not replace, so each call adds another instance
     * even when one with that tag exists, and it does not change the container's visibility.
     * commitAllowingStateLoss avoids the exception thrown after state is saved, at the cost that
     * such a transaction can be lost on restore.
     */
    public static void addSubFragment(FrameStickerOptionsFragment instance, BaseFragment baseFragment) {
        try {
            // Returns quietly when the host is gone or the fragment is detached, since
            // getChildFragmentManager throws on a fragment that is not attached.
            if (!AppUtils.isContextValid(instance.getActivity())) return;
            if (!instance.isAdded()) return;
            FragmentManager fragmentManager = instance.getChildFragmentManager();
            if (fragmentManager != null) {
                FragmentTransaction ft = fragmentManager.beginTransaction();
                ft.add(R.id.layoutSubFragment, baseFragment, baseFragment.getClass().getName());
                ft.commitAllowingStateLoss();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Same steps as resetMainMenuHeight, differing only in the blend height dimension and in
     * posting the action with code 2.
     */
    public static void resetMainMenuHeightBlend(FrameStickerOptionsFragment instance) {
        if (instance.mainPagerLayout != null)
            instance.mainPagerLayout.getLayoutParams().height = (int) instance.getResources().getDimension(R.dimen.bgchanger_main_menu_height_blend);
        if (instance.optionsLayout != null) instance.optionsLayout.requestLayout();
        if (instance.bottomSheetView != null) instance.bottomSheetView.requestLayout();
        new Handler().postDelayed(new FramePanelLayoutAction(instance, 2), 1);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // baseActivity comes from BaseFragment; copying it here gives this class its own reference
        // to test and to clear on teardown.
        activity = baseActivity;
    }

    /**
     * Single handler for every button registered with this fragment; ids not listed fall through
     * the switch and do nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Closing is left to the listener; with no listener set, the button does nothing.
            case R.id.btnCancel:
                if (listener != null)
                    listener.onClosePanel();
                break;

            case R.id.btnNav:
                if (bottomSheet == null || btnNav == null)
                    return;

                // Toggles only between the two settled states; a tap while the sheet is dragging,
                // settling or half-expanded is ignored.
                switch (bottomSheet.getState()) {
                    case BottomSheetBehavior.STATE_COLLAPSED:
                        bottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
                        break;
                    case BottomSheetBehavior.STATE_EXPANDED:
                        bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
                        break;
                }
                break;

            // Returns from a sub-fragment to the options list by swapping visibility only; the
            // sub-fragment itself stays added.
            case R.id.btnBack:
                if (optionsLayout != null && subFragmentLayout != null) {
                    optionsLayout.setVisibility(View.VISIBLE);
                    subFragmentLayout.setVisibility(View.GONE);
                }
                break;

            // SeekBar clamps setProgress to 0..max, so at 0 a tap leaves the value at 0 and the
            // listener is sent 0 again. onStopTrackingTouch is called by hand because setProgress
            // triggers onProgressChanged, which only updates the label, and not the stop callback
            // that reports the value.
            case R.id.btnIntensityControlLeft:
                if (seekBar != null) {
                    seekBar.setProgress(seekBar.getProgress() - 1);
                    onStopTrackingTouch(seekBar);
                }
                break;

            // Mirror of the left step: progress 40 becomes 41, the label shows 41 and the listener
            // gets 41; at max the value stays put and is reported again.
            case R.id.btnIntensityControlRight:
                if (seekBar != null) {
                    seekBar.setProgress(seekBar.getProgress() + 1);
                    onStopTrackingTouch(seekBar);
                }
                break;
        }
    }

    /**
     * Creates the adapter and handler once per fragment instance, before any view exists, and
     * reads the sticker to edit from the frame_sticker argument.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter is built on the child manager, so its pages belong to this fragment rather
        // than to the activity.
        pagerAdapter = new PanelPagerAdapter(getChildFragmentManager(), 0);
        handler = new Handler();
        Bundle bundle = getArguments();
        // Without arguments frameSticker stays null; applyFrameStickerSettings then writes
        // defaults, but building the pages in onViewCreated needs a sticker.
        if (bundle != null) {
            frameSticker = (FrameImageSticker) bundle.getSerializable("frame_sticker");
            if (frameSticker != null) {
                frameSticker.getStickerColorChange();
                frameSticker.toString();
            }
        }
    }

    /**
     * Inflates the layout in every orientation but binds views only in portrait; in landscape
     * every view field stays null and the portrait-only blocks in onViewCreated and onResume skip
     * their work.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frame_sticker_fragment_main_sub, container, false);
        if (isAdded() && getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            viewPager = view.findViewById(R.id.viewpager);
            btnCancel = view.findViewById(R.id.btnCancel);
            tabLayout = view.findViewById(R.id.tabLayout);
            loadingIndicator = view.findViewById(R.id.loadingIndicator);
            optionsLayout = view.findViewById(R.id.layOptions);
            txtValue = view.findViewById(R.id.txtValue);
            btnNav = view.findViewById(R.id.btnNav);
            seekBar = view.findViewById(R.id.sbControl);
            btnIntensityRight = view.findViewById(R.id.btnIntensityControlRight);
            btnIntensityLeft = view.findViewById(R.id.btnIntensityControlLeft);
            btnBack = view.findViewById(R.id.btnBack);
            subFragmentLayout = view.findViewById(R.id.layoutSubFragment);
            mainPagerLayout = view.findViewById(R.id.layMainViewPager);

            // The sub-fragment container starts hidden so the options list and pager are what the
            // user sees first.
            if (subFragmentLayout != null && optionsLayout != null) {
                subFragmentLayout.setVisibility(View.GONE);
                optionsLayout.setVisibility(View.VISIBLE);
            }
        }
        return view;
    }

    /**
     * Drops the host, sticker and handler references; onDetach clears the same three, so whichever
     * runs second finds them already null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (activity != null) activity = null;
        if (frameSticker != null) frameSticker = null;
        if (handler != null) handler = null;
    }

    /**
     * Releases the views while the fragment object itself may live on. Detaching the adapter lets
     * the pager drop its pages, and removing the click and seek listeners breaks the links from
     * those views back to this fragment. pagerAdapter is created only in onCreate, so once it is
     * nulled here, a later onViewCreated on the same instance skips the page-building block, which
     * needs a non-null adapter.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (viewPager != null) {
            viewPager.removeAllViews();
            viewPager.setAdapter(null);
            viewPager = null;
        }

        if (pagerAdapter != null)
            pagerAdapter = null;

        if (tabLayout != null) {
            tabLayout.removeAllTabs();
            tabLayout = null;
        }

        if (btnCancel != null) {
            btnCancel.setOnClickListener(null);
            btnCancel = null;
        }

        if (btnBack != null) {
            btnBack.setOnClickListener(null);
            btnBack = null;
        }

        if (loadingIndicator != null)
            loadingIndicator = null;

        if (optionsLayout != null) {
            optionsLayout.setOnClickListener(null);
            optionsLayout = null;
        }

        if (txtValue != null)
            txtValue = null;

        if (seekBar != null) {
            seekBar.setOnSeekBarChangeListener(null);
            seekBar = null;
        }

        if (btnIntensityRight != null) {
            btnIntensityRight.setOnClickListener(null);
            btnIntensityRight = null;
        }

        if (btnIntensityLeft != null) {
            btnIntensityLeft.setOnClickListener(null);
            btnIntensityLeft = null;
        }

        // Removing the children empties the container of any sub-fragment views before the
        // reference is dropped.
        if (subFragmentLayout != null) {
            subFragmentLayout.removeAllViews();
            subFragmentLayout = null;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (activity != null) activity = null;
        if (frameSticker != null) frameSticker = null;
        if (handler != null) handler = null;
    }

    /**
     * Updates the label on every change, from drags and from setProgress alike; it reads
     * this.seekBar, the same bar passed in, and sends nothing to the listener.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (txtValue != null && this.seekBar != null) txtValue.setText(String.valueOf(this.seekBar.getProgress()));
    }

    /**
     * Re-applies the look of tab 9 from the current AppStateManager flags each time the fragment
     * resumes. Tab 9 holds Filter when Adjust and Filter exist and Blend when they do not, so the
     * four branches pair each of those contents with plain or pro styling.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Stops when the host is gone or the fragment is detached, since reading resources and
        // inflating tab views need both.
        if (!AppUtils.isContextValid(activity) || !isAdded())
            return;
        if (isAdded() && getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            // Ad-free: tab 9's custom view is replaced by a plain one, clearing the old view with
            // setCustomView(null) before setting the new one.
            if (AppStateManager.getPendingList().isAdFree()) {
                if (AppStateManager.getPendingList().isOpenElgsSupported()) {
                    // With isOpenElgsSupported there are twelve tabs and tab 9 is Filter, so entry
                    // 9 of the full icons and titles is used.
                    if (tabLayout.getTabAt(9) != null) {
                        View customView = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.custome_tab_layout, null);
                        ImageView imageView = customView.findViewById(R.id.icTabIcon);
                        TextView textView = customView.findViewById(R.id.txtTabName);
                        imageView.setImageResource(tabIconsFull[9]);
                        textView.setText(tabTitles[9]);
                        tabLayout.getTabAt(9).setCustomView(null);
                        tabLayout.getTabAt(9).setCustomView(customView);
                    }
                } else {
                    // Without it there are ten tabs and tab 9 is Blend, so entry 11 is used, the
                    // same mapping onViewCreated applies.
                    if (tabLayout != null && tabLayout.getTabAt(9) != null) {
                        View customView = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.custome_tab_layout, null);
                        ImageView imageView = customView.findViewById(R.id.icTabIcon);
                        TextView textView = customView.findViewById(R.id.txtTabName);
                        imageView.setImageResource(tabIconsFull[11]);
                        textView.setText(tabTitles[11]);
                        tabLayout.getTabAt(9).setCustomView(null);
                        tabLayout.getTabAt(9).setCustomView(customView);
                    }
                }
            } else {
                // Not ad-free: only the tab icon is swapped to a pro variant, Filter's when
                // isOpenElgsSupported holds and Blend's otherwise.
                if (AppStateManager.getPendingList().isOpenElgsSupported()) {
                    if (tabLayout != null && tabLayout.getTabAt(9) != null) {
                        tabLayout.getTabAt(9).setIcon(R.drawable.ic_bkg_filter_pro_selector);
                    }
                } else {
                    if (tabLayout != null && tabLayout.getTabAt(9) != null) {
                        tabLayout.getTabAt(9).setIcon(R.drawable.ic_bkg_blend_pro_selector);
                    }
                }
            }
        }
    }

    /**
     * Nothing happens on touch start; values are reported only on release.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    /**
     * Reports the final bar value to the listener. Called by the framework when a drag ends and
     * directly by the step buttons in onClick, so both paths send the same event.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        seekBar.getProgress();
        if (listener != null) {
            listener.onNamedValue(seekBar.getProgress(), emptyTag);
        }
    }

    /**
     * Wires the panel once its view exists, in order: click listeners, copying the sticker's
     * settings into Constant, then, in portrait only, the bottom sheet, the pages, the remaining
     * listeners and the custom tab views. The custom views must come after setupWithViewPager,
     * because that call recreates the tabs from the adapter and would drop views set earlier.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (btnCancel != null)
            btnCancel.setOnClickListener(this);

        if (btnNav != null) btnNav.setOnClickListener(this);

        // Runs before the panels below are created, so Constant already holds this sticker's
        // values when they are built.
        applyFrameStickerSettings();

        if (isAdded() && getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            // The sheet starts expanded and cannot be hidden, which matches btnNav toggling only
            // between expanded and collapsed; SheetStateCallback receives the later state changes.
            bottomSheetView = view.findViewById(R.id.layMainBottomSheet);
            bottomSheet = BottomSheetBehavior.from(bottomSheetView);

            bottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
            bottomSheet.setHideable(false);
            bottomSheet.addBottomSheetCallback(new SheetStateCallback(this));

            try {
                // All three are null in landscape or after onDestroyView, in which case no pages
                // are added. The add order fixes tab positions and lines up index for index with
                // tabTitles, tabIconsFull and tabIconsBasic while all twelve pages are present.
                if (tabLayout != null && pagerAdapter != null && viewPager != null) {
                    // Replace and Erase are plain Fragment instances with no content of their own;
                    // they hold tab positions 0 and 1.
                    pagerAdapter.addFragment(new Fragment(), tabTitles[0]);
                    pagerAdapter.addFragment(new Fragment(), tabTitles[1]);

                    // Each panel below receives the same listener object, under a different field
                    // name in each panel class.
                    NudgeFragment nudgeFragment = new NudgeFragment();
                    nudgeFragment.listener = listener;
                    pagerAdapter.addFragment(nudgeFragment, tabTitles[2]);

                    StickerRotationFragment rotationFragment = new StickerRotationFragment();
                    rotationFragment.rotationController = listener;
                    pagerAdapter.addFragment(rotationFragment, tabTitles[3]);

                    StickerZoomFragment zoomFragment = new StickerZoomFragment();
                    zoomFragment.zoomCallback = listener;
                    pagerAdapter.addFragment(zoomFragment, tabTitles[4]);

                    // frameSticker must be non-null here; otherwise the throw is caught below, the
                    // pages added so far stay in the adapter and the pager is never given it.
                    String stickerImage = frameSticker.getStickerImage();
                    StickerCropFragment cropFragment = new StickerCropFragment();
                    Bundle cropArgs = new Bundle();
                    // The crop panel gets the sticker image path through its arguments rather than
                    // from Constant.
                    cropArgs.putString("sticker_path", stickerImage);
                    cropFragment.setArguments(cropArgs);
                    cropFragment.listener = listener;
                    pagerAdapter.addFragment(cropFragment, tabTitles[5]);

                    FrameColorFragment colorFragment = new FrameColorFragment();
                    colorFragment.listener = listener;
                    pagerAdapter.addFragment(colorFragment, tabTitles[6]);

                    // getOpacity is compared with null elsewhere, so a null here falls back to 100,
                    // as in applyFrameStickerSettings.
                    int opacity = frameSticker.getOpacity() != null ? frameSticker.getOpacity() : 100;
                    OpacityFragment opacityFragment = new OpacityFragment();
                    Bundle opacityArgs = new Bundle();
                    opacityArgs.putInt("opacity", opacity);
                    opacityFragment.setArguments(opacityArgs);
                    opacityFragment.listener = listener;
                    pagerAdapter.addFragment(opacityFragment, tabTitles[7]);

                    // Adjust and Filter are added only when this flag is set; otherwise there are
                    // ten pages and Blur and Blend move to positions 8 and 9, which the
                    // tab-styling code and onResume account for.
                    if (AppStateManager.getPendingList().isOpenElgsSupported()) {
                        AdjustmentFragment adjustmentFragment = new AdjustmentFragment();
                        adjustmentFragment.callback = listener;
                        pagerAdapter.addFragment(adjustmentFragment, tabTitles[8]);

                        FilterFragment filterFragment = new FilterFragment();
                        filterFragment.listener = listener;
                        pagerAdapter.addFragment(filterFragment, tabTitles[9]);
                    }

                    // Blur and Blend are added in every case, after the optional pair.
                    OpacityControlFragment blurFragment = new OpacityControlFragment();
                    blurFragment.listener = listener;
                    pagerAdapter.addFragment(blurFragment, tabTitles[10]);

                    StickerBlendFragment blendFragment = new StickerBlendFragment();
                    blendFragment.listener = listener;
                    pagerAdapter.addFragment(blendFragment, tabTitles[11]);

                    // Posted with a 1 ms delay, the action with code 3 runs after this method
                    // returns, by which time the adapter and tabs below are in place.
                    new Handler().postDelayed(new FramePanelLayoutAction(this, 3), 1);

                    // Setting the adapter lets the pager create its pages; setupWithViewPager then
                    // builds one tab per page and keeps tab selection and page swipes in step.
                    viewPager.setAdapter(pagerAdapter);
                    tabLayout.setupWithViewPager(viewPager);

                    // Queued through the pager, so the action with code 4 runs on the UI thread
                    // after this method; View.post holds it until the pager is attached if it is
                    // not yet.
                    viewPager.post(new FramePanelLayoutAction(this, 4));
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
            // These four listeners are set only when all four views were found; if any one is
            // missing, none of them is wired.
            if (btnBack != null && seekBar != null && btnIntensityLeft != null && btnIntensityRight != null) {
                btnBack.setOnClickListener(this);
                seekBar.setOnSeekBarChangeListener(this);
                btnIntensityLeft.setOnClickListener(this);
                btnIntensityRight.setOnClickListener(this);
            }

            if (subFragmentLayout != null && optionsLayout != null) {
                subFragmentLayout.setVisibility(View.GONE);
                optionsLayout.setVisibility(View.VISIBLE);
            }

            if (tabLayout != null) {
                tabLayout.addOnTabSelectedListener(new TabSelectionListener(this));
            }

            if (viewPager != null)
                viewPager.addOnPageChangeListener(new PageChangeListener(this, 3));

            // Inflating the tab views needs a live host, so styling stops here if it has gone; the
            // pages already built keep their default tabs.
            if (!AppUtils.isContextValid(activity))
                return;

            // Four styling cases follow from the two flags: ad-free uses the full icons in plain
            // views, otherwise the basic icons with pro views for the paid tabs, and without
            // isOpenElgsSupported the last two entries shift down by two.
            if (tabLayout != null && tabLayout.getTabCount() > 0) {
                if (AppStateManager.getPendingList().isAdFree()) {
                    if (AppStateManager.getPendingList().isOpenElgsSupported()) {
                        // Twelve pages exist here, so entry i styles tab i directly.
                        for (int index = 0; index < tabIconsFull.length; index++) {
                            View customView = LayoutInflater.from(activity).inflate(R.layout.custome_tab_layout, null);
                            ImageView imageView = customView.findViewById(R.id.icTabIcon);
                            TextView textView = customView.findViewById(R.id.txtTabName);
                            imageView.setImageResource(tabIconsFull[index]);
                            textView.setText(tabTitles[index]);

                            if (tabLayout.getTabAt(index) != null)
                                tabLayout.getTabAt(index).setCustomView(customView);
                        }
                    } else {
                        // Adjust and Filter tabs are absent, so later tabs shift back by two
                        int local_list_index = 0;
                        // A view is inflated for entries 8 and 9 as well, though neither is
                        // attached to any tab.
                        for (int index = 0; index < tabIconsFull.length; index++) {
                            View customView = LayoutInflater.from(activity).inflate(R.layout.custome_tab_layout, null);
                            ImageView imageView = customView.findViewById(R.id.icTabIcon);
                            TextView textView = customView.findViewById(R.id.txtTabName);
                            imageView.setImageResource(tabIconsFull[index]);
                            textView.setText(tabTitles[index]);
                            // Indices 0 to 7 map straight to tabs. Indices 10 and 11 meet the second
                            // test and land on tabs 8 and 9 (index - 2); indices 8 and 9 set no tab.
                            if (index <= 7) {
                                local_list_index = index;
                                if (tabLayout.getTabAt(local_list_index) != null)
                                    tabLayout.getTabAt(local_list_index).setCustomView(customView);
                            } else if (index > 9) {
                                local_list_index = index - 2;
                                if (tabLayout.getTabAt(local_list_index) != null)
                                    tabLayout.getTabAt(local_list_index).setCustomView(customView);
                            }
                        }
                    }
                } else {
                    if (AppStateManager.getPendingList().isOpenElgsSupported()) {
                        // Entry 9, Filter, gets the pro layout and the rest the plain layout, all
                        // with the basic icons, where entry 6 is the fill icon and entry 9 the pro
                        // filter icon.
                        for (int index = 0; index < tabIconsBasic.length; index++) {
                            if (tabLayout.getTabAt(index) != null) {
                                View customView;
                                // The continue skips the plain-layout code below, so tab 9 ends up
                                // with only the pro view.
                                if (index == 9) {
                                    customView = LayoutInflater.from(activity).inflate(R.layout.custome_tab_layout_pro, null);
                                    ImageView imageView = customView.findViewById(R.id.icTabIcon);
                                    TextView textView = customView.findViewById(R.id.txtTabName);
                                    imageView.setImageResource(tabIconsBasic[index]);
                                    textView.setText(tabTitles[index]);
                                    tabLayout.getTabAt(index).setCustomView(customView);
                                    continue;
                                }
                                customView = LayoutInflater.from(activity).inflate(R.layout.custome_tab_layout, null);
                                ImageView imageView = customView.findViewById(R.id.icTabIcon);
                                TextView textView = customView.findViewById(R.id.txtTabName);
                                imageView.setImageResource(tabIconsBasic[index]);
                                textView.setText(tabTitles[index]);
                                tabLayout.getTabAt(index).setCustomView(customView);
                            }
                        }
                    } else {
                        // Ten pages: entries 0 to 7 go to tabs 0 to 7 with the plain layout,
                        // entries 10 and 11 go to tabs 8 and 9 with the pro layout, and entries 8
                        // and 9 are skipped without inflating anything. For example entry 11,
                        // Blend, lands on tab 9, where onResume later puts the pro blend icon.
                        int local_list_index = 0;
                        for (int index = 0; index < tabIconsBasic.length; index++) {
                            if (index <= 7) {
                                View customView = LayoutInflater.from(activity).inflate(R.layout.custome_tab_layout, null);
                                ImageView imageView = customView.findViewById(R.id.icTabIcon);
                                TextView textView = customView.findViewById(R.id.txtTabName);
                                imageView.setImageResource(tabIconsBasic[index]);
                                textView.setText(tabTitles[index]);
                                local_list_index = index;
                                if (tabLayout.getTabAt(local_list_index) != null)
                                    tabLayout.getTabAt(local_list_index).setCustomView(customView);
                            } else if (index > 9) {
                                View customView = LayoutInflater.from(activity).inflate(R.layout.custome_tab_layout_pro, null);
                                ImageView imageView = customView.findViewById(R.id.icTabIcon);
                                TextView textView = customView.findViewById(R.id.txtTabName);
                                imageView.setImageResource(tabIconsBasic[index]);
                                textView.setText(tabTitles[index]);
                                local_list_index = index - 2;
                                if (tabLayout.getTabAt(local_list_index) != null)
                                    tabLayout.getTabAt(local_list_index).setCustomView(customView);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Loads a new sticker if the bundle has one, copies its settings into Constant, then asks each
     * known panel to redraw. A null bundle keeps the current sticker and only refreshes. Each
     * panel type is looked up twice, by class-name tag and as the adapter's current page, so a
     * panel found both ways is refreshed twice. All errors, including an unparsable color, are
     * printed and swallowed.
     */
    public void refreshChildFragments(Bundle bundle) {
        try {
            FragmentManager fragmentManager;
            if (bundle != null)
                frameSticker = (FrameImageSticker) bundle.getSerializable("frame_sticker");

            if (optionsLayout != null)
                optionsLayout.setVisibility(View.VISIBLE);

            applyFrameStickerSettings();
            if (AppUtils.isContextValid(getActivity())) {
                // The tag lookups search the activity's manager, not the child manager given to
                // the adapter and used by addSubFragment.
                fragmentManager = getActivity().getSupportFragmentManager();
                // currentFragment is read once, so every check below compares against the page
                // that was current when the refresh began.
                Fragment mCurrentFragment = (pagerAdapter != null) ? pagerAdapter.currentFragment : null;
                StickerRotationFragment mRotationFragment = (StickerRotationFragment) fragmentManager.findFragmentByTag(StickerRotationFragment.class.getName());
                if (mRotationFragment != null)
                    mRotationFragment.refreshFromSettings();
                if (pagerAdapter != null && mCurrentFragment != null && mCurrentFragment instanceof StickerRotationFragment)
                    ((StickerRotationFragment) mCurrentFragment).refreshFromSettings();

                StickerZoomFragment mStickerZoomFragment = (StickerZoomFragment) fragmentManager.findFragmentByTag(StickerZoomFragment.class.getName());
                if (mStickerZoomFragment != null)
                    mStickerZoomFragment.applyZoomValue();
                if (pagerAdapter != null && mCurrentFragment != null && mCurrentFragment instanceof StickerZoomFragment)
                    ((StickerZoomFragment) mCurrentFragment).applyZoomValue();

                StickerCropFragment mStickerCropFragment = (StickerCropFragment) fragmentManager.findFragmentByTag(StickerCropFragment.class.getName());
                if (pagerAdapter != null && mCurrentFragment != null && mCurrentFragment instanceof StickerCropFragment) {
                    StickerCropFragment currentCropFragment = (StickerCropFragment) mCurrentFragment;
                }

                FrameColorFragment mColorFragment = (FrameColorFragment) fragmentManager.findFragmentByTag(FrameColorFragment.class.getName());
                if (mColorFragment != null)
                    mColorFragment.refreshColor();
                if (pagerAdapter != null && mCurrentFragment != null && mCurrentFragment instanceof FrameColorFragment)
                    ((FrameColorFragment) mCurrentFragment).refreshColor();

                OpacityFragment mOpacityFragment = (OpacityFragment) fragmentManager.findFragmentByTag(OpacityFragment.class.getName());
                if (mOpacityFragment != null)
                    mOpacityFragment.refreshOpacityValue();
                if (pagerAdapter != null && mCurrentFragment != null && mCurrentFragment instanceof OpacityFragment)
                    ((OpacityFragment) mCurrentFragment).refreshOpacityValue();

                // The current-page checks for Filter and Adjust can only match when
                // isOpenElgsSupported held while the pages were built, since only then were those
                // pages added.
                FilterFragment mFilterFragment = (FilterFragment) fragmentManager.findFragmentByTag(FilterFragment.class.getName());
                if (mFilterFragment != null)
                    mFilterFragment.updateSelection();
                if (pagerAdapter != null && mCurrentFragment != null && mCurrentFragment instanceof FilterFragment)
                    ((FilterFragment) mCurrentFragment).updateSelection();

                AdjustmentFragment mAdjustmentFragment = (AdjustmentFragment) fragmentManager.findFragmentByTag(AdjustmentFragment.class.getName());
                if (mAdjustmentFragment != null)
                    mAdjustmentFragment.updateValueText();
                if (pagerAdapter != null && mCurrentFragment != null && mCurrentFragment instanceof AdjustmentFragment)
                    ((AdjustmentFragment) mCurrentFragment).updateValueText();

                OpacityControlFragment mOpacityControlFragment = (OpacityControlFragment) fragmentManager.findFragmentByTag(OpacityControlFragment.class.getName());
                if (mOpacityControlFragment != null)
                    mOpacityControlFragment.refreshOpacity();
                if (pagerAdapter != null && mCurrentFragment != null && mCurrentFragment instanceof OpacityControlFragment)
                    ((OpacityControlFragment) mCurrentFragment).refreshOpacity();

                StickerBlendFragment mStickerBlendFragment = (StickerBlendFragment) fragmentManager.findFragmentByTag(StickerBlendFragment.class.getName());
                if (mStickerBlendFragment != null)
                    mStickerBlendFragment.refreshAdapterSelection();
                if (pagerAdapter != null && mCurrentFragment != null && mCurrentFragment instanceof StickerBlendFragment)
                    ((StickerBlendFragment) mCurrentFragment).refreshAdapterSelection();
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the sticker from a saved-state bundle, which must be non-null. Unlike
     * refreshChildFragments it does not call applyFrameStickerSettings, so Constant keeps its
     * previous values until that runs.
     */
    public void restoreFrameSticker(Bundle savedInstanceState) {
        frameSticker = (FrameImageSticker) savedInstanceState.getSerializable("frame_sticker");
    }

    /**
     * Copies the current sticker's settings into static Constant fields, so any reader sees the
     * sticker applied last, falling back field by field when the sticker or a value is missing.
     * The first group falls back to fixed defaults; the filter intensity and adjustment values
     * instead keep whatever Constant already held, so a sticker lacking them inherits the previous
     * sticker's values.
     */
    public void applyFrameStickerSettings() {
        // parseColor accepts forms such as #RRGGBB and #AARRGGBB, for example #FF0000 gives
        // 0xFFFF0000, which is -65536; other text throws IllegalArgumentException, which nothing
        // here catches. A null or empty color gives -2.
        Constant.colorNegative = frameSticker != null && frameSticker.getColor() != null && !frameSticker.getColor().isEmpty() ?
                Color.parseColor(frameSticker.getColor()) : -2;
        // Both opacity fields take the same stored value, so a stored 40 sets both to 40, and both
        // become 100 when none is stored.
        Constant.opacity = frameSticker != null && frameSticker.getOpacity() != null ? frameSticker.getOpacity() : 100;
        Constant.imageOpacity = frameSticker != null && frameSticker.getOpacity() != null ? frameSticker.getOpacity() : 100;
        // A missing angle falls back to 180, while radioAngle is set to 15 whatever the sticker
        // holds.
        Constant.angle = frameSticker != null && frameSticker.getImageAngle() != null ? frameSticker.getImageAngle() : 180;
        Constant.radioAngle = 15;
        // A null image and an empty one both store the same empty string.
        Constant.stickerImage = frameSticker != null && frameSticker.getStickerImage() != null && !frameSticker.getStickerImage().isEmpty() ?
                frameSticker.getStickerImage() : "";
        // Blur falls back to 0 and the blend filter to the name Normal.
        Constant.imageBlur = frameSticker != null && frameSticker.getBlurValue() != null ? frameSticker.getBlurValue() : 0;
        Constant.blendProgress = frameSticker != null && frameSticker.getBlendFilter() != null ? frameSticker.getBlendFilter() : "Normal";
        Constant.selectedFrameMainFilter = frameSticker != null && frameSticker.getFilterName() != null && !frameSticker.getFilterName().isEmpty() ?
                frameSticker.getFilterName() : "";
        // From here on a null value leaves the Constant field as it was instead of writing a
        // default.
        Constant.filterIntensity = frameSticker != null && frameSticker.getFilterValue() != null ? frameSticker.getFilterValue() : Constant.filterIntensity;
        Constant.brightness = frameSticker != null && frameSticker.getBrightness() != null ? frameSticker.getBrightness() : Constant.brightness;
        Constant.contrast = frameSticker != null && frameSticker.getContrast() != null ? frameSticker.getContrast() : Constant.contrast;
        Constant.exposure = frameSticker != null && frameSticker.getExposure() != null ? frameSticker.getExposure() : Constant.exposure;
        Constant.saturation = frameSticker != null && frameSticker.getSaturation() != null ? frameSticker.getSaturation() : Constant.saturation;
        Constant.warmth = frameSticker != null && frameSticker.getWarmth() != null ? frameSticker.getWarmth() : Constant.warmth;
        Constant.sharpness = frameSticker != null && frameSticker.getSharpness() != null ? frameSticker.getSharpness() : Constant.sharpness;
        Constant.highlights = frameSticker != null && frameSticker.getHighlights() != null ? frameSticker.getHighlights() : Constant.highlights;
        Constant.vignette = frameSticker != null && frameSticker.getVignette() != null ? frameSticker.getVignette() : Constant.vignette;
    }

    /**
     * Icons for the ad-free tab views, indexed like tabTitles: entry i belongs to the page added
     * i-th when all twelve pages exist.
     */
    public final int[] tabIconsFull = {
            R.drawable.ic_sticker_replace_selector,
            R.drawable.ic_sticker_erase_selector,
            R.drawable.ic_nudge_selector,
            R.drawable.ic_sticker_rotation_selector,
            R.drawable.ic_size_selector,
            R.drawable.ic_sticker_aspect_crop_selector,
            R.drawable.ic_color_selector,
            R.drawable.ic_text_opacity_selector,
            R.drawable.ic_sticker_adjust_selector,
            R.drawable.ic_bkg_filter_selector,
            R.drawable.ic_bkg_blur_pro_selector,
            R.drawable.ic_bkg_blend_selector
    };

    /**
     * Icons for the other tab views, in the same order as tabIconsFull except entry 6, the fill
     * icon, and entry 9, the pro filter icon.
     */
    public final int[] tabIconsBasic = {
            R.drawable.ic_sticker_replace_selector,
            R.drawable.ic_sticker_erase_selector,
            R.drawable.ic_nudge_selector,
            R.drawable.ic_sticker_rotation_selector,
            R.drawable.ic_size_selector,
            R.drawable.ic_sticker_aspect_crop_selector,
            R.drawable.ic_sticker_fill_selector,
            R.drawable.ic_text_opacity_selector,
            R.drawable.ic_sticker_adjust_selector,
            R.drawable.ic_bkg_filter_pro_selector,
            R.drawable.ic_bkg_blur_pro_selector,
            R.drawable.ic_bkg_blend_selector
    };

    /**
     * Titles in page order; onViewCreated passes them both to the adapter and to the custom tab
     * views, so they must keep the same order as the pages and both icon arrays.
     */
    public final String[] tabTitles = {"Replace", "Erase", "Nudge", "Rotation", "Size", "Crop", "Color", "Opacity", "Adjust", "Filter", "Blur", "Blend"};
}
