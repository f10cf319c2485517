/*
 * Shows a list of blend modes for a sticker and highlights the mode whose name equals the static
 * TextStyleDefaults.fontStyleName. It also handles the panel's cancel and info buttons.
 * onCreateView finds the views, then onViewCreated fills filterItems, builds the adapter over that
 * same list and scrolls to the match. setUserVisibleHint re-reads the static name through
 * refreshSelectedFilter, so a selection made elsewhere shows when the panel is hinted visible
 * again. The view teardown drops the adapter and recycler, and onDestroy and onDetach empty the
 * list.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.infographicmaker.R;

import java.util.ArrayList;

public class BlendFilterFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Paired with filterNames by index: entry i is the preview asset path for mode i.
     */
    public String[] filterImagePaths;
    public ImageView cancelButton;
    public RecyclerView filterRecycler;
    public ImageView infoButton;
    public String[] filterNames;
    public EditorListener2 callback;
    public MultiTypeAdapter2 adapter;

    /**
     * Handed to the adapter as its items, so clearing it also empties what the adapter shows.
     * After onViewCreated, position 0 holds null.
     */
    public final ArrayList filterItems = new ArrayList<>();

    /**
     * Scans in list order. A null entry, or any entry when the selected name is null or empty,
     * scrolls to 0 and keeps scanning. The first name match scrolls there and stops. With name
     * "Screen", the null at 0 scrolls to 0, Lighten at 1 misses, and Screen at 2 scrolls to 2.
     * With no match the list ends at 0.
     */
    public final void scrollToSelectedFilter() {
        if (filterRecycler == null || filterItems == null || filterItems.size() <= 0) return;

        for (int index = 0; index < filterItems.size(); index++) {
            FilterItem item = (FilterItem) filterItems.get(index);
            if (item != null && TextStyleDefaults.fontStyleName != null && !TextStyleDefaults.fontStyleName.isEmpty()) {
                if (TextStyleDefaults.fontStyleName.equals(item.getFilterName())) {
                    filterRecycler.scrollToPosition(index);
                    return;
                }
            } else {
                filterRecycler.scrollToPosition(0);
            }
        }
    }

    public final void refreshSelectedFilter() {
        try {
            // Copies the current static name into the adapter before rebinding, so rows compare
            // against the latest selection. Does nothing while adapter is null, that is before
            // onViewCreated or after onDestroyView.
            if (adapter != null) {
                adapter.payload = TextStyleDefaults.fontStyleName;
                adapter.notifyDataSetChanged();
                adapter.notifyDataSetChanged();
                scrollToSelectedFilter();
            }
        } catch (Throwable throwable) {
            // A failure while rebinding is printed and swallowed, so the caller carries on.
            throwable.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btnCancel) {
            // In portrait, the host is asked through callback to close the panel. In landscape, or
            // when the fragment is no longer added, the enclosing fragment manager's back stack is
            // popped instead, if it has entries.
            if (isAdded() && getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                if (callback != null) {
                    callback.onClosePanel();
                }
            } else {
                try {
                    FragmentManager fm = getFragmentManager();
                    if (fm != null && fm.getBackStackEntryCount() > 0) {
                        fm.popBackStack();
                    } else {
                        getChildFragmentManager().getBackStackEntryCount();
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        } else if (id == R.id.btnInfo) {
            // The info button only notifies callback; without one the click does nothing.
            if (callback != null) {
                callback.onDestroy2();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sticker_filter_fragment, container, false);
        filterRecycler = (RecyclerView) view.findViewById(R.id.listAllBg);
        cancelButton = (ImageView) view.findViewById(R.id.btnCancel);
        // The info button is looked up only outside landscape, so infoButton stays null in
        // landscape. onViewCreated wires it under the same test.
        if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
            infoButton = (ImageView) view.findViewById(R.id.btnInfo);
        }
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (filterItems != null) filterItems.clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();


        // Releasing the adapter and view references lets the old view hierarchy be collected.
        // Afterwards refreshSelectedFilter does nothing until a new view is created.
        if (filterRecycler != null) {
            filterRecycler.setAdapter(null);        // Detach adapter
            filterRecycler.removeAllViews();
            filterRecycler = null;
        }

        if (adapter != null) {
            adapter = null;
        }

    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (filterItems != null) {
            filterItems.clear();
        }

    }
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);



        // Clearing first keeps a recreated view from appending a second copy of the modes.
        filterItems.clear();
        // The null entry takes position 0 ahead of the modes, and scrollToSelectedFilter falls
        // back to it when nothing matches.
        filterItems.add(null);
        // API level 29 and up gets nine modes; older levels get only the first four. Names and
        // asset paths are paired by index.
        if (Build.VERSION.SDK_INT >= 29) {
            filterNames = new String[]{"Lighten", "Screen", "Overlay", "Darken", "Softlight", "Color", "Difference", "Hardlight", "Exclusion"};
            filterImagePaths = new String[]{"sticker_blend/img_blend_lighten.webp", "sticker_blend/img_blend_screen.webp", "sticker_blend/img_blend_overlay.webp", "sticker_blend/img_blend_darken.webp", "sticker_blend/img_blend_soft_light.webp", "sticker_blend/img_blend_color.webp", "sticker_blend/img_blend_difference.webp", "sticker_blend/img_blend_hard_light.webp", "sticker_blend/img_blend_exclusion.webp"};
            for (int index = 0; index < filterNames.length; index++) {
                FilterItem item = new FilterItem();
                item.setFilterName(filterNames[index]);
                item.setOriginalImg(filterImagePaths[index]);
                filterItems.add(item);
            }
        } else {
            filterNames = new String[]{"Lighten", "Screen", "Overlay", "Darken"};
            filterImagePaths = new String[]{"sticker_blend/img_blend_lighten.webp", "sticker_blend/img_blend_screen.webp", "sticker_blend/img_blend_overlay.webp", "sticker_blend/img_blend_darken.webp"};
            for (int index2 = 0; index2 < filterNames.length; index2++) {
                FilterItem item2 = new FilterItem();
                item2.setFilterName(filterNames[index2]);
                item2.setOriginalImg(filterImagePaths[index2]);
                filterItems.add(item2);
            }
        }
        // Uses the context field from BaseFragment, which must be set by now or
        // getApplicationContext throws.
        Context context = this.context;
        Context applicationContext = context.getApplicationContext();
        new AppStateManager(applicationContext);
        MultiTypeAdapter2 adapter2 = new MultiTypeAdapter2(3);
        // This "Normal" payload is overwritten further down with the static selected name.
        adapter2.payload = "Normal";
        new ArrayList<>();
        adapter2.dataList = context;
        // The adapter reads the fragment's own list, so later changes to filterItems reach it.
        adapter2.items = filterItems;
        adapter = adapter2;
        adapter2.activity = new ClickDispatcher2(this, 14);
        adapter2.payload = TextStyleDefaults.fontStyleName;
        adapter2.notifyDataSetChanged();
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        // 0 and 1 are LinearLayoutManager's horizontal and vertical, so portrait lays the modes
        // out in a row and landscape in a column.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            layoutManager.setOrientation(0);
        } else {
            layoutManager.setOrientation(1);
        }
        // The adapter is attached before scrolling, so the recycler has items to scroll to.
        if (filterRecycler != null && adapter != null) {
            filterRecycler.setLayoutManager(layoutManager);
            filterRecycler.setAdapter(adapter);
            scrollToSelectedFilter();
        }
        if (cancelButton != null) {
            cancelButton.setOnClickListener(this);
        }
        if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE && infoButton != null) {
            infoButton.setOnClickListener(this);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Refreshes the highlight every time the visibility hint changes.
        refreshSelectedFilter();
    }

}
