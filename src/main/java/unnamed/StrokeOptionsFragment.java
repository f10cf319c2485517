/*
 * Fragment for a sticker's rotation and flip options. It lists four options in a horizontal
 * RecyclerView: Z, X and Y rotation, and flip. Each option is backed by a child fragment that uses
 * the presenter as its listener. The Z rotation panel is shown first in layoutMain. When the
 * fragment becomes visible, refreshRotationOptions makes the rotation panels that are present
 * re-read their state. On destroy or detach, each option's fragment is removed from the child
 * manager. The cancel button notifies the presenter and then either pops the back stack or, in
 * portrait, brings back the BottomSheetHolder's options layout.
 */
package unnamed;

import androidx.fragment.app.FragmentTransaction;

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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.infographicmaker.R;

import java.util.ArrayList;
import java.util.Iterator;

public class StrokeOptionsFragment extends BaseFragment implements View.OnClickListener {
    public Activity activity;
    /**
     * Options in display order. The list is cleared and refilled in onViewCreated, and each
     * entry's fragment is removed again in removeAllFragments.
     */
    public final ArrayList<OptionItem> items = new ArrayList<>();
    public TextView loadingIndicator;
    public EditorListener2 presenter;
    public ImageView selectionIndicator2;
    public RecyclerView subOptionsList;
    public OptionAdapter2 adapter;
    public StickerRotationFragment zRotationFragment;
    public RotationFragment xRotationFragment;
    public StickerYRotationFragment yRotationFragment;
    public FlipFragment flipFragment;

    /**
     * Replaces whatever is in layoutMain with the given fragment, using an enter/exit animation
     * pair. The fragment is tagged with its class name so refreshRotationOptions can find it.
     * commitAllowingStateLoss lets the switch happen even after state is saved, but the change may
     * then be lost on restore. Nothing happens if the activity is invalid or the fragment is not
     * added, and failures are printed.
     */
    public final void showSubFragment(Fragment fragment) {
        try {
            if (AppUtils.isContextValid(getActivity()) && isAdded()) {
                FragmentManager childFragmentManager = getChildFragmentManager();
                if (childFragmentManager != null) {
                    FragmentTransaction transaction = childFragmentManager.beginTransaction();
                    transaction.setCustomAnimations(R.anim.bottom_to_top_sub_panel_enter_animation, R.anim.current_to_bottom_sub_panel_exit_animation);
                    transaction.replace(R.id.layoutMain, fragment, fragment.getClass().getName());
                    transaction.commitAllowingStateLoss();
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Clears the activity reference, then removes each option's fragment in a separate
     * transaction. An empty list does nothing. It runs from both onDestroy and onDetach.
     */
    public final void removeAllFragments() {
        if (this.activity != null) {
            this.activity = null;
        }
        if (this.items != null && this.items.size() > 0) {
            Iterator<OptionItem> it = this.items.iterator();
            while (it.hasNext()) {
                OptionItem next = it.next();
                if (next.getFragment() != null) {
                    FragmentManager childFragmentManager = getChildFragmentManager();
                    FragmentTransaction beginFragmentTransaction = MiscUtils.beginFragmentTransaction(childFragmentManager, childFragmentManager);
                    beginFragmentTransaction.remove(next.getFragment());
                    beginFragmentTransaction.commitAllowingStateLoss();
                }
            }
        }
    }

    /**
     * Because showSubFragment replaces the container's contents, at most one of these three tagged
     * panels is usually present. The flip panel is not refreshed here, and failures are printed.
     */
    public final void refreshRotationOptions() {
        try {
            if (AppUtils.isContextValid(getActivity())) {
                FragmentManager childFragmentManager = getChildFragmentManager();
                RotationFragment rotationFragment = (RotationFragment) childFragmentManager.findFragmentByTag(RotationFragment.class.getName());
                if (rotationFragment != null) {
                    rotationFragment.refreshRotation();
                }
                StickerYRotationFragment progressPollerF = (StickerYRotationFragment) childFragmentManager.findFragmentByTag(StickerYRotationFragment.class.getName());
                if (progressPollerF != null) {
                    progressPollerF.refreshFromState();
                }
                StickerRotationFragment progressPollerG = (StickerRotationFragment) childFragmentManager.findFragmentByTag(StickerRotationFragment.class.getName());
                if (progressPollerG != null) {
                    progressPollerG.refreshFromSettings();
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The activity is taken from the inherited baseActivity field after super.onAttach.
        this.activity = baseActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The presenter is always notified first. If the fragment is not added or the device is
        // not in portrait, the parent back stack is popped when it has entries. In portrait with a
        // valid activity, the presenter closes the panel and the activity's BottomSheetHolder,
        // found by class-name tag, shows its options layout.
        if (view.getId() == R.id.btnCancel) {
            if (this.presenter != null) {
                this.presenter.onCloseRequested();
            }
            if (!isAdded() || getResources().getConfiguration().orientation != 1) {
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
            } else if (AppUtils.isContextValid(getActivity())) {
                if (this.presenter != null) {
                    this.presenter.onClosePanel();
                }
                Fragment fragment = getActivity().getSupportFragmentManager().findFragmentByTag(BottomSheetHolder.class.getName());
                if (fragment != null && (fragment instanceof BottomSheetHolder)) {
                    ((BottomSheetHolder) fragment).showOptionsLayout();
                }
            }
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.stroke_main_fragment, viewGroup, false);
        this.subOptionsList = (RecyclerView) inflate.findViewById(R.id.recycleSubOpt);
        // The cancel button is held in selectionIndicator2 and receives its listener in
        // onViewCreated.
        this.selectionIndicator2 = (ImageView) inflate.findViewById(R.id.btnCancel);
        this.loadingIndicator = (TextView) inflate.findViewById(R.id.loadingIndicator);
        return inflate;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDestroy() {
        super.onDestroy();
        removeAllFragments();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDestroyView() {
        super.onDestroyView();
        if (this.loadingIndicator != null) {
            this.loadingIndicator = null;
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDetach() {
        super.onDetach();
        removeAllFragments();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        if (this.selectionIndicator2 != null) {
            this.selectionIndicator2.setOnClickListener(this);
        }
        // New child fragments are built on each view creation, and all of them take the current
        // presenter, which may be null, as their listener.
        this.zRotationFragment = new StickerRotationFragment();
        this.zRotationFragment.rotationController = this.presenter;
        this.xRotationFragment = new RotationFragment();
        this.xRotationFragment.rotationListener = this.presenter;
        this.yRotationFragment = new StickerYRotationFragment();
        this.yRotationFragment.rotationListener = this.presenter;
        this.flipFragment = new FlipFragment();
        this.flipFragment.panelListener = this.presenter;
        // Ids 17 to 20 stand for Z rotation, X rotation, Y rotation and flip, each titled from a
        // string resource; the list stays empty if the activity is invalid or the fragment is not
        // added.
        if (AppUtils.isContextValid(this.baseActivity) && isAdded()) {
            this.items.clear();
            this.items.add(new OptionItem(17, getString(R.string.sticker_ZRotation), this.zRotationFragment));
            this.items.add(new OptionItem(18, getString(R.string.sticker_XRotation), this.xRotationFragment));
            this.items.add(new OptionItem(19, getString(R.string.sticker_YRotation), this.yRotationFragment));
            this.items.add(new OptionItem(20, getString(R.string.sticker_Flip), this.flipFragment));
        }
        if (AppUtils.isContextValid(this.baseActivity)) {
            this.adapter = new OptionAdapter2(this.baseActivity, this.items);
            // Sets selectedIndex to 17, the Z rotation option's id.
            this.adapter.selectedIndex = 17;
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            // 0 is LinearLayoutManager.HORIZONTAL.
            linearLayoutManager.setOrientation(0);
            if (!(this.subOptionsList == null || this.adapter == null)) {
                this.subOptionsList.setLayoutManager(linearLayoutManager);
                this.subOptionsList.setAdapter(this.adapter);
                this.adapter.owner = new ConsentCallback(this, 29);
            }
            if (this.items != null && this.items.size() > 0) {
                // Open the sub panel of the Z rotation tab first.
                Iterator<OptionItem> it = this.items.iterator();
                while (true) {
                    // Stops at the first item with id 17; if the list was not filled, no panel
                    // opens.
                    if (!it.hasNext()) {
                        break;
                    }
                    OptionItem next = it.next();
                    if (next.getId() == 17) {
                        showSubFragment(next.getFragment());
                        break;
                    }
                }
            }
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void setUserVisibleHint(boolean z) {
        super.setUserVisibleHint(z);
        // Refreshes only when the fragment becomes visible; hiding does nothing.
        if (z) {
            refreshRotationOptions();
        }
    }
}
