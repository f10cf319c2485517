/*
 * Hosts the text-shadow editor as a row of five options with ids 28 to 32, each backed by its own
 * child fragment that is swapped into R.id.layoutMain when the option is picked. onViewCreated
 * creates the children, which all share this fragment's listener, fills the options list and the
 * adapter, and then opens option 29 when TextStyleDefaults.isShadowed is set and option 28
 * otherwise. selectOption does the swap through showSubFragment, which tags each child by its
 * class name. Each time the fragment becomes visible, refreshSubFragments repeats that choice and
 * asks the children it finds by tag to reload their state. onDestroy and onDetach both run
 * removeSubFragments.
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

public class TextShadowFragment extends BaseFragment implements View.OnClickListener {

    public StrokeFragment angleFragment;

    public BlurFragment blurFragment;

    public ColorFragment colorFragment;

    public OpacityFragment opacityFragment;

    public TextView loadingIndicator;

    public EditorListener2 listener;

    public ShadowFragment shadowFragment;
    /**
     * Copied from baseActivity in onAttach and nulled by removeSubFragments. onViewCreated uses it
     * for its context checks and for the adapter.
     */
    public Activity activity;

    public ImageView cancelButton;
    public final ArrayList options = new ArrayList();

    public OptionAdapter2 optionsAdapter;

    public RecyclerView optionsRecycler;

    /**
     * This class only ever assigns 0 to it, and while it is 0 the isShadowed branches select
     * option 29. Any other value would have to be set from outside, and it makes those branches
     * leave the current option as it is.
     */
    public int selectedOption = 0;

    /**
     * Replaces whatever R.id.layoutMain holds with the given fragment, tagged with its class name
     * so that refreshSubFragments can find it. Nothing happens when the activity is invalid or
     * this fragment is not added. commitAllowingStateLoss lets the swap run after state is saved,
     * at the risk of losing it on restore. Any exception, including the one a null fragment raises
     * at getClass, is printed and ignored.
     */
    public final void showSubFragment(Fragment fragment) {
        try {
            if (AppUtils.isContextValid(this.getActivity()) && this.isAdded()) {
                FragmentManager fragmentManager = this.getChildFragmentManager();
                if (fragmentManager != null) {
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.setCustomAnimations(R.anim.bottom_to_top_sub_panel_enter_animation, R.anim.current_to_bottom_sub_panel_exit_animation);
                    transaction.replace(R.id.layoutMain, fragment, fragment.getClass().getName());
                    transaction.commitAllowingStateLoss();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    /**
     * Resets selectedOption and nulls activity, which stays null until the next onAttach;
     * onViewCreated reads this field, not getActivity(). Each option's child fragment is removed
     * in its own transaction, and the options list itself is kept.
     */
    public final void removeSubFragments() {
        if (this.activity != null) {
            this.activity = null;
        }

        this.selectedOption = 0;
        ArrayList options = this.options;
        if (options != null && options.size() > 0) {
            Iterator iterator = options.iterator();
            while (iterator.hasNext()) {
                OptionItem option = (OptionItem)iterator.next();
                if (option.getFragment() != null) {
                    FragmentManager fragmentManager = this.getChildFragmentManager();
                    FragmentTransaction transaction = MiscUtils.beginFragmentTransaction(fragmentManager, fragmentManager);
                    transaction.remove(option.getFragment());
                    transaction.commitAllowingStateLoss();
                }
            }
        }

    }

    /**
     * Looks up the option with the given id; if none matches, or there is no adapter, nothing
     * changes. On a match it records the id in the adapter, swaps in that option's fragment and
     * redraws the row. selectedOption is left untouched.
     */
    public final void selectOption(int optionId) {
        OptionAdapter2 adapter = this.optionsAdapter;
        if (adapter != null) {
            ArrayList options = this.options;
            if (options != null && options.size() > 0) {
                Iterator iterator = options.iterator();
                while (iterator.hasNext()) {
                    OptionItem option = (OptionItem)iterator.next();
                    if (option.getId() == optionId) {
                        if (optionId == 28) {
                            RecyclerView recycler = this.optionsRecycler;
                            if (recycler != null) {
                                recycler.scrollToPosition(1);
                            }
                        }

                        adapter.selectedIndex = optionId;
                        this.showSubFragment(option.getFragment());
                        adapter.notifyDataSetChanged();
                        return;
                    }
                }
            }
        }

    }

    /**
     * Re-syncs the panel with TextStyleDefaults in three steps: an optional back-stack pop in
     * landscape, the option choice, and a state reload in each child found by its class-name tag.
     * Because showSubFragment uses replace, a child that has been swapped out is not found, and
     * its refresh is skipped.
     */
    public final void refreshSubFragments() {
        try {
            if (AppUtils.isContextValid(this.getActivity())) {
                FragmentManager childFm = this.getChildFragmentManager();
                if (this.getResources().getConfiguration().orientation == 2) {
                    try {
                        FragmentManager fragmentManager = this.getFragmentManager();
                        // Orientation 2 is landscape. The parent back stack is popped once, and
                        // only when it holds more than two entries.
                        if (fragmentManager != null && fragmentManager.getBackStackEntryCount() > 2) {
                            fragmentManager.getBackStackEntryCount();
                            fragmentManager.popBackStack();
                        } else {
                            this.getChildFragmentManager().getBackStackEntryCount();
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }

                if (TextStyleDefaults.isShadowed) {
                    if (this.selectedOption == 0) {
                        this.selectOption(29);
                    }
                } else {
                    this.selectedOption = 0;
                    this.selectOption(28);
                }

                ShadowFragment shadow = (ShadowFragment)childFm.findFragmentByTag(ShadowFragment.class.getName());
                if (shadow != null) {
                    shadow.refreshState();
                }

                StrokeFragment angle = (StrokeFragment)childFm.findFragmentByTag(StrokeFragment.class.getName());
                if (angle != null) {
                    angle.restoreState();
                }

                ColorFragment color = (ColorFragment)childFm.findFragmentByTag(ColorFragment.class.getName());
                if (color != null) {
                    // This call has its own try, so a failure in the colour panel does not skip
                    // the blur and opacity refreshes below, as the outer catch would.
                    try {
                        color.applySelectionSafely();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }

                BlurFragment blur = (BlurFragment)childFm.findFragmentByTag(BlurFragment.class.getName());
                if (blur != null) {
                    blur.refreshState();
                }

                OpacityFragment opacity = (OpacityFragment)childFm.findFragmentByTag(OpacityFragment.class.getName());
                if (opacity != null) {
                    opacity.refreshOpacityValue();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.activity = this.baseActivity;
    }

    @Override
    public final void onClick(View v) {
        if (v.getId() == R.id.btnCancel) {
            EditorListener2 editorListener = this.listener;
            if (editorListener != null) {
                editorListener.onCloseRequested();
            }

            // In portrait the listener is also told onClosePanel, and the back stack is left
            // alone. In landscape, or once the fragment is no longer added, the parent back stack
            // is popped instead if it has entries.
            if (this.isAdded() && this.getResources().getConfiguration().orientation == 1) {
                editorListener = this.listener;
                if (editorListener != null) {
                    editorListener.onClosePanel();
                }
            } else {
                try {
                    FragmentManager fragmentManager = this.getFragmentManager();
                    if (fragmentManager != null && fragmentManager.getBackStackEntryCount() > 0) {
                        fragmentManager.popBackStack();
                    } else {
                        this.getChildFragmentManager().getBackStackEntryCount();
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.text_shadow_main_fragment, container, false);
        this.optionsRecycler = (RecyclerView)view.findViewById(R.id.recycleSubOpt);
        this.loadingIndicator = (TextView)view.findViewById(R.id.loadingIndicator);
        this.cancelButton = (ImageView)view.findViewById(R.id.btnCancel);
        return view;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // onDetach calls removeSubFragments as well, after this, so the method runs twice in a
        // normal teardown; each run resets selectedOption and commits the removals again.
        this.removeSubFragments();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        if (this.loadingIndicator != null) {
            this.loadingIndicator = null;
        }

        ImageView button = this.cancelButton;
        if (button != null) {
            button.setOnClickListener(null);
            this.cancelButton = null;
        }

    }

    @Override
    public final void onDetach() {
        super.onDetach();
        this.removeSubFragments();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ImageView button = this.cancelButton;
        if (button != null) {
            button.setOnClickListener(this);
        }

        // New child fragments are made on every view creation and take the listener as it is at
        // that moment. A listener set later does not reach them, so it has to be assigned before
        // this runs.
        ShadowFragment shadow = new ShadowFragment();
        shadow.listener = this.listener;
        this.shadowFragment = shadow;
        StrokeFragment angle = new StrokeFragment("Angle", 360);
        angle.listener = this.listener;
        this.angleFragment = angle;
        BlurFragment blur = new BlurFragment();
        blur.listener = this.listener;
        this.blurFragment = blur;
        ColorFragment color = new ColorFragment();
        color.listener = this.listener;
        this.colorFragment = color;
        OpacityFragment opacity = new OpacityFragment();
        opacity.listener = this.listener;
        this.opacityFragment = opacity;
        boolean contextValid = AppUtils.isContextValid(this.activity);
        ArrayList options = this.options;
        // The options are rebuilt only when the activity is valid and the fragment is added.
        // Otherwise the list keeps what it held before, which is nothing on the first run, and
        // selectOption then finds no match.
        if (contextValid && this.isAdded()) {
            options.clear();
            options.add(new OptionItem(28, this.getString(R.string.text_shadow), this.shadowFragment));
            options.add(new OptionItem(29, this.getString(R.string.text_shadow_angle), this.angleFragment));
            options.add(new OptionItem(30, this.getString(R.string.text_shadow_blur), this.blurFragment));
            options.add(new OptionItem(31, this.getString(R.string.text_shadow_color), this.colorFragment));
            options.add(new OptionItem(32, this.getString(R.string.text_shadow_opacity), this.opacityFragment));
        }

        if (AppUtils.isContextValid(this.activity)) {
            this.optionsAdapter = new OptionAdapter2(this.activity, options);
            // selectedIndex holds an option id, not a list position; 28 is the id of the first
            // option, and selectOption stores ids the same way.
            this.optionsAdapter.selectedIndex = 28;

            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(0);
            RecyclerView recycler = this.optionsRecycler;
            if (recycler != null && this.optionsAdapter != null) {
                recycler.setLayoutManager(layoutManager);
                this.optionsRecycler.setAdapter(this.optionsAdapter);
                this.optionsAdapter.owner = new CallbackRouter(this, 16);
            }

            // This is the same choice as in refreshSubFragments, so a freshly created view opens
            // the same option that a later refresh would pick.
            if (TextStyleDefaults.isShadowed) {
                if (this.selectedOption == 0) {
                    this.selectOption(29);
                }
            } else {
                this.selectedOption = 0;
                this.selectOption(28);
            }
        }

    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only a change to visible triggers the refresh. Before onViewCreated the adapter is null,
        // so selectOption changes nothing there.
        if (isVisibleToUser) {
            this.refreshSubFragments();
        }

    }
}
