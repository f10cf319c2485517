/*
 * Fragment for a sticker's fill options. In portrait it binds a tab strip and a view pager backed
 * by a PanelPagerAdapter, adds one "Solid" ColorPickerFragment page, and wires the cancel button
 * and the tab and page listeners. In landscape only the cancel button is bound, so every other
 * view field stays null and each use of them is null-checked. Whenever the user-visible hint
 * changes, refreshChildFragments makes each known child panel re-read its state. Views are dropped
 * in onDestroyView, and the activity and handler in onDestroy and onDetach.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.tabs.TabLayout;
import com.infographicmaker.R;
import com.jaygoo.widget.RangeSeekBar;
import com.talrono.obshapecrop.ui.view.ObCShapeNonSwipeableViewPager;

import java.util.ArrayList;

public class StickerFillOptionsFragment extends BaseFragment implements View.OnClickListener {
    public static final int INITIAL_TAB = 0;
    public Activity activity;
    public ImageView cancelButton;
    public Handler handler;
    public LinearLayout optionsLayout;
    public RangeSeekBar patternSeekBar;
    public PanelPagerAdapter pagerAdapter;
    public TabLayout tabLayout;
    public LinearLayout textureOptionLayout;
    public ObCShapeNonSwipeableViewPager viewPager;

    /**
     * Runs only while the host activity passes AppUtils.isContextValid. The pager's current page
     * is read once at the start and used by every type check below. Each panel type is refreshed
     * once through the tag lookup and again if it is also the current page, so one panel can be
     * refreshed twice.
     */
    public final void refreshChildFragments() {
        Fragment fragment;
        if (AppUtils.isContextValid(getActivity())) {
            FragmentManager childFragmentManager = getChildFragmentManager();
            if (this.pagerAdapter != null) {
                fragment = this.pagerAdapter.currentFragment;
            } else {
                fragment = null;
            }
            int i = TextStyleDefaults.glowRadius;
            if (this.patternSeekBar != null) {
                // Posting defers the DelayedAction, which carries the current
                // TextStyleDefaults.glowRadius and the constant 24, to a later turn of the UI
                // thread's queue.
                this.patternSeekBar.post(new DelayedAction(this, i, 24));
            }
            // Panels are looked up with their class name as tag; a panel that is not present gives
            // null and is skipped.
            ColorPickerFragment colorPickerFragment = (ColorPickerFragment) childFragmentManager.findFragmentByTag(ColorPickerFragment.class.getName());
            if (colorPickerFragment != null) {
                colorPickerFragment.refreshColorState();
            }
            if (!(this.pagerAdapter == null || fragment == null || !(fragment instanceof ColorPickerFragment))) {
                ((ColorPickerFragment) fragment).refreshColorState();
            }
            GradientFragment gradientFragment = (GradientFragment) childFragmentManager.findFragmentByTag(GradientFragment.class.getName());
            if (gradientFragment != null) {
                gradientFragment.refreshGradient();
            }
            if (!(this.pagerAdapter == null || fragment == null || !(fragment instanceof GradientFragment))) {
                ((GradientFragment) fragment).refreshGradient();
            }
            TextureFragment textureFragment = (TextureFragment) childFragmentManager.findFragmentByTag(TextureFragment.class.getName());
            if (textureFragment != null) {
                // Texture and image refreshes are wrapped so that an exception is printed and the
                // other panels still refresh.
                try {
                    textureFragment.refreshSelection();
                } catch (Throwable th) {
                    th.printStackTrace();
                }
            }
            if (!(this.pagerAdapter == null || fragment == null || !(fragment instanceof TextureFragment))) {
                try {
                    ((TextureFragment) fragment).refreshSelection();
                } catch (Throwable th2) {
                    th2.printStackTrace();
                }
                // When the texture page is current and its option layout is visible (0), that
                // layout is hidden (8 is GONE) and the main options layout is shown in its place.
                if (!(this.optionsLayout == null || this.textureOptionLayout == null || this.textureOptionLayout.getVisibility() != 0)) {
                    this.textureOptionLayout.setVisibility(8);
                    this.optionsLayout.setVisibility(0);
                }
            }
            PatternSizeFragment2 patternSizeFragment = (PatternSizeFragment2) childFragmentManager.findFragmentByTag(PatternSizeFragment2.class.getName());
            if (patternSizeFragment != null) {
                patternSizeFragment.updateSeekBar();
            }
            if (!(this.pagerAdapter == null || fragment == null || !(fragment instanceof PatternSizeFragment2))) {
                // When the pattern-size page is current but not the first tab, the tab to its left
                // is selected first. For example, position 2 selects tab 1.
                if (!(this.tabLayout == null || this.tabLayout.getSelectedTabPosition() == 0)) {
                    this.tabLayout.getTabAt(this.tabLayout.getSelectedTabPosition() - 1).select();
                }
                ((PatternSizeFragment2) fragment).updateSeekBar();
            }
            ImageFragment imageFragment = (ImageFragment) childFragmentManager.findFragmentByTag(ImageFragment.class.getName());
            if (imageFragment != null) {
                try {
                    imageFragment.refreshImage();
                } catch (Throwable th3) {
                    th3.printStackTrace();
                }
            }
            if (this.pagerAdapter != null && fragment != null && (fragment instanceof ImageFragment)) {
                try {
                    ((ImageFragment) fragment).refreshImage();
                } catch (Throwable th4) {
                    th4.printStackTrace();
                }
            }
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        // The activity field is copied from the inherited baseActivity field, not from the
        // parameter.
        this.pagerAdapter = new PanelPagerAdapter(getChildFragmentManager(), 3);
        this.activity = baseActivity;
        super.onAttach(activity);
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The back-stack handling below runs for the cancel button only when the fragment is
        // added and in portrait.
        if (view.getId() == R.id.btnCancel && isAdded() && getResources().getConfiguration().orientation == 1) {
            // Pops the parent manager's back stack when it has entries. With no manager or an
            // empty stack, the method returns without popping. Failures are printed.
            try {
                FragmentManager fragmentManager = getFragmentManager();
                if (fragmentManager == null || fragmentManager.getBackStackEntryCount() <= 0) {
                    getChildFragmentManager().getBackStackEntryCount();
                    return;
                }
                fragmentManager.popBackStack();
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Binds to the looper of the calling thread, which is the main thread for fragment
        // lifecycle callbacks.
        this.handler = new Handler();
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.sticker_fill_opt_fragment, viewGroup, false);
        try {
            // Portrait (1) binds every panel view and starts with the texture option layout
            // hidden. Lookup failures are printed and the inflated view is still returned.
            if (getResources().getConfiguration().orientation == 1) {
                this.viewPager = (ObCShapeNonSwipeableViewPager) inflate.findViewById(R.id.viewpager);
                this.tabLayout = (TabLayout) inflate.findViewById(R.id.tabLayout);
                this.optionsLayout = (LinearLayout) inflate.findViewById(R.id.layOptions);
                this.textureOptionLayout = (LinearLayout) inflate.findViewById(R.id.layTextureOption);
                this.patternSeekBar = (RangeSeekBar) inflate.findViewById(R.id.patternSeekbar);
                this.cancelButton = (ImageView) inflate.findViewById(R.id.btnCancel);
                if (this.textureOptionLayout != null) {
                    this.textureOptionLayout.setVisibility(8);
                }
            } else {
                this.cancelButton = (ImageView) inflate.findViewById(R.id.btnCancel);
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
        return inflate;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDestroy() {
        super.onDestroy();
        // onDetach clears the same two fields. Both methods null-check first, so either order
        // works.
        if (this.activity != null) {
            this.activity = null;
        }
        if (this.handler != null) {
            this.handler = null;
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDestroyView() {
        super.onDestroyView();
        // Tabs, pager views and listeners are removed before each field is nulled, so the
        // discarded views hold no callbacks into this fragment.
        if (this.tabLayout != null) {
            this.tabLayout.removeAllTabs();
            this.tabLayout = null;
        }
        if (this.viewPager != null) {
            this.viewPager.removeAllViews();
            this.viewPager = null;
        }
        if (this.pagerAdapter != null) {
            this.pagerAdapter = null;
        }
        if (this.textureOptionLayout != null) {
            this.textureOptionLayout.setOnClickListener(null);
            this.textureOptionLayout = null;
        }
        if (this.patternSeekBar != null) {
            this.patternSeekBar.setOnRangeChangedListener(null);
            this.patternSeekBar = null;
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDetach() {
        super.onDetach();
        if (this.activity != null) {
            this.activity = null;
        }
        if (this.handler != null) {
            this.handler = null;
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Only portrait builds the pager; in landscape the cancel button gets no click listener.
        if (getResources().getConfiguration().orientation == 1) {
            if (this.cancelButton != null) {
                this.cancelButton.setOnClickListener(this);
            }
            // Rebuilds the adapter after onDestroyView cleared it, because onAttach does not run
            // again when only the view is recreated.
            if (this.pagerAdapter == null) {
                this.pagerAdapter = new PanelPagerAdapter(getChildFragmentManager(), 3);
            }
            try {
                if (this.pagerAdapter != null && this.tabLayout != null && this.viewPager != null) {
                    ColorPickerFragment colorPickerFragment = new ColorPickerFragment();
                    colorPickerFragment.listener = null;
                    ((ArrayList) this.pagerAdapter.fragments).add(colorPickerFragment);
                    ((ArrayList) this.pagerAdapter.titles).add("Solid");
                    // The single color page has no listener and is titled "Solid";
                    // setupWithViewPager then builds the tab strip from the pager.
                    this.viewPager.setAdapter(this.pagerAdapter);
                    this.tabLayout.setupWithViewPager(this.viewPager);
                }
            } catch (Throwable th) {
                th.printStackTrace();
            }
            if (this.tabLayout != null) {
                this.tabLayout.addOnTabSelectedListener(new PatternTabListener(this));
            }
            if (this.viewPager != null) {
                this.viewPager.addOnPageChangeListener(new PageChangeListener(this, 6));
            }
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void setUserVisibleHint(boolean z) {
        super.setUserVisibleHint(z);
        refreshChildFragments();
    }
}
