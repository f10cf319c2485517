/*
 * Shows a sticker transform panel: a horizontal tab strip with three rotation panels and a flip
 * panel, plus a container that holds the chosen panel. onViewCreated creates the four child
 * fragments and passes each one panelListener, so the host must set that listener before the view
 * is created. It then builds the tab list and adapter and opens the tab with id 17. A tab tap
 * reaches onItemSelected, which swaps the child through showSubFragment. Children are tagged by
 * class name, which lets refreshSubFragments find them again when the page becomes visible. The
 * cancel button closes the panel, and onDestroy and onDetach remove the children.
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

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.infographicmaker.R;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Stroke main fragment.
 */
public class StrokeMainFragment extends BaseFragment implements View.OnClickListener, ItemListener {

    public TextView loadingIndicator;
    public FlipFragment flipFragment;
    /**
     * Copied into each child fragment in onViewCreated, so assigning it later does not reach
     * children that already exist.
     */
    public EditorListener2 panelListener;
    /**
     * Cached in onAttach and cleared by clearSubFragments. onViewCreated checks it before building
     * the tabs.
     */
    public Activity activity;
    public RotationFragment xRotationFragment;
    public StickerYRotationFragment yRotationFragment;
    public StickerRotationFragment zRotationFragment;

    public RecyclerView subOptionRecycler;
    public OptionAdapter2 subOptionAdapter;

    public ImageView cancelButton;
    /**
     * Holds OptionItem entries; the cast is done on read.
     */
    public final ArrayList subOptions = new ArrayList<>();

    public StrokeMainFragment() {
        // Required empty public constructor
    }

    /**
     * Replaces the content of layoutMain with the fragment, tagged with its class name;
     * refreshSubFragments relies on that tag. It does nothing unless the activity is valid and
     * this fragment is added. It commits allowing state loss so it can still run after state is
     * saved, and any error is printed and swallowed.
     */
    public final void showSubFragment(Fragment fragment) {
        try {
            if (AppUtils.isContextValid(getActivity()) && isAdded()) {
                FragmentManager supportFragmentManager = getChildFragmentManager();
                if (supportFragmentManager != null) {
                    FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();
                    beginTransaction.setCustomAnimations(R.anim.bottom_to_top_sub_panel_enter_animation, R.anim.current_to_bottom_sub_panel_exit_animation);
                    beginTransaction.replace(R.id.layoutMain, fragment, fragment.getClass().getName());
                    beginTransaction.commitAllowingStateLoss();
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * sub fragment cleanup
     */
    public final void clearSubFragments() {

        if (activity != null) {
            activity = null;
        }
        // Each tab's fragment is removed in its own transaction. The list itself is kept, so
        // calling this from both onDestroy and onDetach posts the removals again.
        if (subOptions != null && subOptions.size() > 0) {
            Iterator iterator = subOptions.iterator();
            while (iterator.hasNext()) {
                OptionItem tabModel = (OptionItem) iterator.next();
                if (tabModel.getFragment() != null) {
                    FragmentManager supportFragmentManager = getChildFragmentManager();
                    FragmentTransaction beginTransaction = MiscUtils.beginFragmentTransaction(supportFragmentManager, supportFragmentManager);
                    beginTransaction.remove(tabModel.getFragment());
                    beginTransaction.commitAllowingStateLoss();
                }
            }
        }
    }

    /**
     * Finds each rotation panel by its class-name tag and tells it to re-read its values. Panels
     * that were never shown are not found and are skipped, and the flip panel is not refreshed.
     */
    public final void refreshSubFragments() {
        try {
            if (AppUtils.isContextValid(getActivity())) {
                FragmentManager supportFragmentManager = getChildFragmentManager();
                RotationFragment xRotation = (RotationFragment) supportFragmentManager.findFragmentByTag(RotationFragment.class.getName());
                if (xRotation != null) {
                    xRotation.refreshRotation();
                }
                StickerYRotationFragment yRotation = (StickerYRotationFragment) supportFragmentManager.findFragmentByTag(StickerYRotationFragment.class.getName());
                if (yRotation != null) {
                    yRotation.refreshFromState();
                }
                StickerRotationFragment zRotation = (StickerRotationFragment) supportFragmentManager.findFragmentByTag(StickerRotationFragment.class.getName());
                if (zRotation != null) {
                    zRotation.refreshFromSettings();
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * A tab of the options bar was tapped (ClickHandler4 kind 12): its panel is shown.
     */
    @Override
    public final void onItemSelected(int index, OptionItem item) {
        if (item != null && item.getFragment() != null) {
            showSubFragment(item.getFragment());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // getActivity() is non-null by this point, so onViewCreated can rely on the cached
        // activity.
        activity = getActivity();
    }

    @Override
    public final void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnCancel) {
            // The close request is sent before the orientation check, so the listener receives it
            // in every orientation.
            EditorListener2 propertyList = panelListener;
            if (propertyList != null) {
                propertyList.onCloseRequested();
            }

            // Orientation 1 is portrait. In portrait the panel is closed through the listener and
            // through the BottomSheetHolder tagged with its class name, if that holder exists.
            if (isAdded() && this.getResources().getConfiguration().orientation == 1) {
                if (AppUtils.isContextValid(getActivity())) {
                    EditorListener2 propertyList2 = panelListener;
                    if (propertyList2 != null) {
                        propertyList2.onClosePanel();
                    }
                    Fragment findFragmentByTag = (getActivity()).getSupportFragmentManager().findFragmentByTag(BottomSheetHolder.class.getName());
                    if (findFragmentByTag != null && (findFragmentByTag instanceof BottomSheetHolder)) {
                        ((BottomSheetHolder) findFragmentByTag).closePanel();
                    }
                }
            } else {
                try {
                    // In other orientations the parent manager's back stack is popped when it has
                    // entries; otherwise nothing is closed.
                    FragmentManager fm = getFragmentManager();
                    if (fm != null && fm.getBackStackEntryCount() > 0) {
                        fm.popBackStack();
                    } else {
                        getChildFragmentManager().getBackStackEntryCount();
                    }
                } catch (Throwable th) {
                    th.printStackTrace();
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Not attached to the container here, because the fragment manager attaches the returned
        // view itself.
        View rootView = inflater.inflate(R.layout.stroke_main_fragment, container, false);

        subOptionRecycler = rootView.findViewById(R.id.recycleSubOpt);
        cancelButton = rootView.findViewById(R.id.btnCancel);
        loadingIndicator = rootView.findViewById(R.id.loadingIndicator);

        return rootView;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        clearSubFragments();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Drops the view reference so it does not outlive the destroyed view.
        if (loadingIndicator != null) {
            loadingIndicator = null;
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        clearSubFragments();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (cancelButton != null) {
            cancelButton.setOnClickListener(this);
        }

        // The child fragments are rebuilt every time the view is created, each with the current
        // panelListener as its callback.
        zRotationFragment = new StickerRotationFragment();
        zRotationFragment.rotationController = panelListener;

        xRotationFragment = new RotationFragment();
        xRotationFragment.rotationListener = panelListener;

        yRotationFragment = new StickerYRotationFragment();
        yRotationFragment.rotationListener = panelListener;

        flipFragment = new FlipFragment();
        flipFragment.panelListener = panelListener;

        // The list is cleared before it is filled again, so recreating the view does not duplicate
        // tabs. Ids 17 to 20 identify the four tabs in display order.
        if (AppUtils.isContextValid(activity) && isAdded()) {
            subOptions.clear();
            subOptions.add(new OptionItem(17, getString(R.string.sticker_ZRotation), zRotationFragment));
            subOptions.add(new OptionItem(18, getString(R.string.sticker_XRotation), xRotationFragment));
            subOptions.add(new OptionItem(19, getString(R.string.sticker_YRotation), yRotationFragment));
            subOptions.add(new OptionItem(20, getString(R.string.sticker_Flip), flipFragment));
        }
        if (AppUtils.isContextValid(activity)) {
            subOptionAdapter = new OptionAdapter2(activity, subOptions);
            subOptionAdapter.selectedIndex = 17;
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            // 0 is LinearLayoutManager.HORIZONTAL, so the tabs lie in a single row.
            linearLayoutManager.setOrientation(0);
            if (subOptionRecycler != null && subOptionAdapter != null) {
                subOptionRecycler.setLayoutManager(linearLayoutManager);
                subOptionRecycler.setAdapter(subOptionAdapter);
                subOptionAdapter.owner = new ClickHandler4(this, 12);
            }
            // Opens the first entry with id 17 and stops, so the panel starts on that tab. If the
            // tab list was never filled, no panel is shown.
            if (subOptions != null && subOptions.size() > 0) {
                Iterator iterator = subOptions.iterator();
                while (iterator.hasNext()) {
                    OptionItem tabModel = (OptionItem) iterator.next();
                    if (tabModel.getId() == 17) {
                        showSubFragment(tabModel.getFragment());
                        return;
                    }
                }
            }
        }
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only a change to visible triggers a refresh, so the rotation panels re-read their values
        // each time this page is shown.
        if (isVisibleToUser) {
            refreshSubFragments();
        }

    }
}
