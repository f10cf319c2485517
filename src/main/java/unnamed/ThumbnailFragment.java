package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.infographicmaker.R;

import java.util.ArrayList;

/**
 * Color tab of the text panel: its sub-tabs fill the text with a colour (FilterFragment, the
 * colours of colors.json), a gradient (GradientPickerFragment) or a texture (TextureFragment).
 * A tab tap reaches CallbackRouter kind 5, which shows the tab's list.
 */
public class ThumbnailFragment extends BaseFragment implements View.OnClickListener {

    public EditorListener2 listener;
    /** Runs this panel's delayed work (a sub-panel's return, ViewClickDispatcher kind 14). */
    public final android.os.Handler handler = new android.os.Handler(android.os.Looper.getMainLooper());
    public ImageView btnCancel;
    /** The sub-tab strip. */
    public RecyclerView recyclerView;
    public OptionAdapter2 tabAdapter;
    public final ArrayList<OptionItem> tabs = new ArrayList<>();

    /** Shows a sub-tab's list under the strip. */
    public final void showFragment(Fragment fragment) {
        if (isAdded()) {
            getChildFragmentManager().beginTransaction().replace(R.id.layoutMain, fragment, fragment.getClass().getName()).commitAllowingStateLoss();
        }
    }

    /** Selects the sub-tab with this id and shows its list. */
    public final void selectPage(int pageId) {
        for (OptionItem tab : tabs) {
            if (tab.getId() == pageId && tabAdapter != null) {
                tabAdapter.selectedIndex = pageId;
                tabAdapter.notifyDataSetChanged();
                showFragment(tab.getFragment());
            }
        }
    }

    /** The colour list marks the current TextStyleDefaults.colorIndex again. */
    public final void restoreState() {
        Fragment colours = isAdded() ? getChildFragmentManager().findFragmentByTag(FilterFragment.class.getName()) : null;
        if (colours instanceof FilterFragment) {
            ((FilterFragment) colours).updateSelection();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.text_shadow_main_fragment, container, false);
        btnCancel = view.findViewById(R.id.btnCancel);
        recyclerView = view.findViewById(R.id.recycleSubOpt);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        btnCancel.setOnClickListener(this);
        FilterFragment colors = new FilterFragment();
        colors.listener = listener;
        GradientPickerFragment gradients = new GradientPickerFragment();
        gradients.callback = listener;
        TextureFragment textures = new TextureFragment();
        textures.listener = listener;
        tabs.clear();
        tabs.add(new OptionItem(25, getString(R.string.text_shadow_color), colors));
        tabs.add(new OptionItem(26, getString(R.string.background_gradient), gradients));
        tabs.add(new OptionItem(27, getString(R.string.text_texture), textures));
        tabAdapter = new OptionAdapter2(activity, tabs);
        tabAdapter.owner = new CallbackRouter(this, 5);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(tabAdapter);
        selectPage(25);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnCancel && listener != null) {
            listener.onClosePanel();
        }
    }
}
