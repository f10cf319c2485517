/*
 * Hosts a tabbed pager of eight image-adjustment child fragments and wires each child's callback
 * to one shared listener. onAttach creates the pager adapter and onCreateView finds the views. In
 * portrait only, onViewCreated clears the adapter, fills it with fresh children and binds the tabs
 * to the pager, so the adapter must exist before the view is built. Each time the fragment becomes
 * visible, refreshChildren finds every child by its class-name tag and also as the adapter's
 * current page, and calls that child's refresh method. The cancel button either closes the panel
 * (portrait) or pops the back stack, and onDestroyView drops the view references and replaces the
 * adapter.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.tabs.TabLayout;
import com.infographicmaker.R;
import com.talrono.obshapecrop.ui.view.ObCShapeNonSwipeableViewPager;

public class AdjustFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Set in onAttach and cleared in both onDestroy and onDetach, so it is null whenever the
     * fragment is detached.
     */
    public Activity activity;
    /**
     * Created in onAttach and replaced in onDestroyView; onViewCreated fills the pager only when
     * this is non-null.
     */
    public CategoryPagerAdapter adapter;
    public ImageView cancelButton;
    public ImageView infoButton;
    /**
     * Must be set before onViewCreated runs, because each child copies this reference when it is
     * created; the click handlers read it at click time and check it for null.
     */
    public EditorListener2 listener;
    public TextView loadingIndicator;
    public TabLayout tabLayout;
    /**
     * Set to null in onDestroyView, so any later use must check it.
     */
    public ObCShapeNonSwipeableViewPager viewPager;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    /**
     * Returns without action when the activity is no longer valid. Any error is printed rather
     * than thrown, so a missing child or one whose view is half built cannot break the visibility
     * change that calls this.
     */
    public void refreshChildren() {
        try {
            if (AppUtils.isContextValid(getActivity())) {
                FragmentManager childFragmentManager = getChildFragmentManager();

                BrightnessFragment originalFragment;
                // Read once so that every type check below compares against the same page; it
                // stays null when there is no adapter.
                Fragment currentFragment = null;
                if (adapter != null) {
                    currentFragment = this.adapter.currentFragment;
                }

                // findFragmentByTag returns null when no child was added under this tag, so each
                // lookup is checked before use.
                originalFragment = (BrightnessFragment) childFragmentManager.findFragmentByTag(BrightnessFragment.class.getName());
                if (originalFragment != null) {
                    originalFragment.applyStoredValue();
                }

                // Also covers the adapter's current page, which the tag lookup above may not find.
                if (adapter != null && currentFragment != null && currentFragment instanceof BrightnessFragment) {
                    ((BrightnessFragment) currentFragment).applyStoredValue();
                }

                ContrastFragment contrastFragment = (ContrastFragment) childFragmentManager.findFragmentByTag(ContrastFragment.class.getName());
                if (contrastFragment != null) {
                    contrastFragment.refreshProgress();
                }

                if (adapter != null && currentFragment != null && currentFragment instanceof ContrastFragment) {
                    ((ContrastFragment) currentFragment).refreshProgress();
                }

                ExposureAdjustmentFragment exposureFragment = (ExposureAdjustmentFragment) childFragmentManager.findFragmentByTag(ExposureAdjustmentFragment.class.getName());

                if (exposureFragment != null) {
                    exposureFragment.refreshValue();
                }

                if (adapter != null && currentFragment != null && currentFragment instanceof ExposureAdjustmentFragment) {
                    ((ExposureAdjustmentFragment) currentFragment).refreshValue();
                }

                SaturationFragment saturationFragment = (SaturationFragment) childFragmentManager.findFragmentByTag(SaturationFragment.class.getName());
                if (saturationFragment != null) {
                    saturationFragment.refresh();
                }

                if (adapter != null && currentFragment != null && currentFragment instanceof SaturationFragment) {
                    ((SaturationFragment) currentFragment).refresh();
                }

                AdjustmentFragment warmthFragment = (AdjustmentFragment) childFragmentManager.findFragmentByTag(AdjustmentFragment.class.getName());
                if (warmthFragment != null) {
                    warmthFragment.updateValueText();
                }

                if (adapter != null && currentFragment != null && currentFragment instanceof AdjustmentFragment) {
                    ((AdjustmentFragment) currentFragment).updateValueText();
                }

                SharpnessFragment sharpnessFragment = (SharpnessFragment) childFragmentManager.findFragmentByTag(SharpnessFragment.class.getName());
                if (sharpnessFragment != null) {
                    sharpnessFragment.adjustProgressAndText();
                }

                if (adapter != null && currentFragment != null && currentFragment instanceof SharpnessFragment) {
                    ((SharpnessFragment) currentFragment).adjustProgressAndText();
                }

                HighlightsFragment highlightsFragment = (HighlightsFragment) childFragmentManager.findFragmentByTag(HighlightsFragment.class.getName());
                if (highlightsFragment != null) {
                    highlightsFragment.refresh();
                }

                if (adapter != null && currentFragment != null && currentFragment instanceof HighlightsFragment) {
                    ((HighlightsFragment) currentFragment).refresh();
                }

                StickerAdjustmentFragment vignetteFragment = (StickerAdjustmentFragment) childFragmentManager.findFragmentByTag(StickerAdjustmentFragment.class.getName());
                if (vignetteFragment != null) {
                    vignetteFragment.updateValueText();
                }

                if (adapter != null && currentFragment != null && currentFragment instanceof StickerAdjustmentFragment) {
                    ((StickerAdjustmentFragment) currentFragment).updateValueText();
                }
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflated without attaching to the container, because the fragment manager attaches the
        // returned view itself.
        View inflate = layoutInflater.inflate(R.layout.sticker_main_adjustment_fragment, viewGroup, false);
        this.viewPager = inflate.findViewById(R.id.viewpager);
        this.tabLayout = inflate.findViewById(R.id.tabLayout);
        this.loadingIndicator = inflate.findViewById(R.id.loadingIndicator);
        this.cancelButton = inflate.findViewById(R.id.btnCancel);
        this.infoButton = inflate.findViewById(R.id.btnInfo);
        return inflate;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Orientation 1 is Configuration.ORIENTATION_PORTRAIT; in landscape no click listeners are
        // set and the pager is left empty.
        if (getResources().getConfiguration().orientation == 1) {
            ImageView imageView = this.cancelButton;
            if (imageView != null) {
                imageView.setOnClickListener(this);
            }
            ImageView imageView2 = this.infoButton;
            if (imageView2 != null) {
                imageView2.setOnClickListener(this);
            }
            try {
                // Building needs the adapter from onAttach plus the tab layout and pager from
                // onCreateView; if any of them is null, no child is added.
                if (!(this.adapter == null || this.tabLayout == null)) {
                    if (this.viewPager != null) {
                        // Both lists are cleared first so that running this again starts from
                        // empty rather than appending a second set of pages.
                        this.adapter.fragments.clear();
                        this.adapter.titles.clear();
                        // Read once and given to all eight children, so a later change to the
                        // field does not reach these instances.
                        EditorListener2 editorListener2 = this.listener;
                        BrightnessFragment brightnessFragment = new BrightnessFragment();
                        Bundle bundle2 = new Bundle();
                        brightnessFragment.setArguments(bundle2);
                        brightnessFragment.callback = editorListener2;
                        // Tab order follows the order of the addFragment calls: Brightness is tab
                        // 0, Contrast tab 1, and so on up to Vignette at tab 7.
                        this.adapter.addFragment(brightnessFragment, "Brightness");
                        ContrastFragment contrastFragment = new ContrastFragment();
                        contrastFragment.listener = editorListener2;
                        this.adapter.addFragment(contrastFragment, "Contrast");
                        ExposureAdjustmentFragment exposureAdjustmentFragment = new ExposureAdjustmentFragment();
                        exposureAdjustmentFragment.listener = editorListener2;
                        this.adapter.addFragment(exposureAdjustmentFragment, "Exposure");
                        SaturationFragment saturationFragment = new SaturationFragment();
                        saturationFragment.listener = editorListener2;
                        this.adapter.addFragment(saturationFragment, "Saturation");
                        AdjustmentFragment warmthFragment = new AdjustmentFragment();
                        warmthFragment.callback = editorListener2;
                        this.adapter.addFragment(warmthFragment, "Warmth");
                        SharpnessFragment sharpnessFragment = new SharpnessFragment();
                        sharpnessFragment.listener = editorListener2;
                        this.adapter.addFragment(sharpnessFragment, "Sharpness");
                        HighlightsFragment highlightsFragment = new HighlightsFragment();
                        highlightsFragment.callback = editorListener2;
                        this.adapter.addFragment(highlightsFragment, "Highlights");
                        StickerAdjustmentFragment stickerAdjustmentFragment = new StickerAdjustmentFragment();
                        stickerAdjustmentFragment.callback = editorListener2;
                        this.adapter.addFragment(stickerAdjustmentFragment, "Vignette");

                        // The adapter is set before setupWithViewPager, which builds one tab for
                        // each page of the pager's adapter.
                        this.viewPager.setAdapter(this.adapter);
                        this.tabLayout.setupWithViewPager(this.viewPager);

                        this.tabLayout.getTabCount();
                    }
                }
            } catch (Throwable th) {
                th.printStackTrace();
            }

            if (this.tabLayout != null && this.tabLayout.getTabAt(0) != null) {
                this.tabLayout.getTabAt(0);
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean z) {
        super.setUserVisibleHint(z);
        // Refreshes only when the fragment becomes visible; a hide does nothing beyond the
        // superclass call.
        if (z) {
            refreshChildren();
        }
    }

    /**
     * Info calls the listener's onEnd. Cancel first calls onCloseRequested, then in portrait calls
     * onClosePanel and closes the activity's BottomSheetHolder; otherwise it pops the parent back
     * stack. Clicks on any other view are ignored.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btnInfo) {
            if (this.listener != null) {
                this.listener.onEnd();
            }
        } else if (id == R.id.btnCancel) {
            if (this.listener != null) {
                this.listener.onCloseRequested();
            }
            // isAdded is checked before getResources, which throws when the fragment has no host.
            if (isAdded() && getResources().getConfiguration().orientation == 1) {
                if (AppUtils.isContextValid(getActivity())) {
                    if (this.listener != null) {
                        this.listener.onClosePanel();
                    }
                    // The holder is found in the activity's manager by its class-name tag; if it
                    // is absent or of another type, only the listener is told.
                    Fragment fragment = getActivity().getSupportFragmentManager().findFragmentByTag(BottomSheetHolder.class.getName());
                    if (fragment != null && (fragment instanceof BottomSheetHolder)) {
                        ((BottomSheetHolder) fragment).closePanel();
                    }
                }
            } else {
                try {
                    FragmentManager fragmentManager = getFragmentManager();
                    // The parent stack is popped only when it has at least one entry; with zero
                    // entries nothing is popped.
                    if (fragmentManager == null || fragmentManager.getBackStackEntryCount() <= 0) {
                        getChildFragmentManager().getBackStackEntryCount();
                    } else {
                        fragmentManager.popBackStack();
                    }
                } catch (Throwable th2) {
                    th2.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The adapter is detached from the pager before the reference is dropped, so the pager no
        // longer refers to its pages.
        if (this.viewPager != null) {
            this.viewPager.removeAllViews();
            this.viewPager.setAdapter(null);
            this.viewPager = null;
        }
        if (this.adapter != null) {
            // A fresh adapter is kept ready for the next view; onAttach also builds one.
            this.adapter = new CategoryPagerAdapter(this, getChildFragmentManager());
        }
        // Tabs are removed and the cancel listener is cleared so these views no longer point back
        // at this fragment after the view is gone.
        if (this.tabLayout != null) {
            this.tabLayout.removeAllTabs();
            this.tabLayout = null;
        }
        if (this.cancelButton != null) {
            this.cancelButton.setOnClickListener(null);
            this.cancelButton = null;
        }
        if (this.loadingIndicator != null) {
            this.loadingIndicator = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.activity != null) {
            this.activity = null;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The activity and adapter are both set up before any view exists, and onViewCreated
        // depends on the adapter being present.
        this.activity = getActivity();
        // Built on the child fragment manager, so the pages are children of this fragment, and
        // refreshChildren searches that same manager.
        this.adapter = new CategoryPagerAdapter(this, getChildFragmentManager());
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (this.activity != null) {
            this.activity = null;
        }
    }
}
