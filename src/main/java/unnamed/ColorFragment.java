/*
 * Shows a scrollable list of colour swatches loaded from a colors.json asset and highlights the
 * one that equals TextStyleDefaults.defaultBackgroundColor. onCreateView inflates the layout and
 * finds the list and the cancel button. onViewCreated then fills the colors list, builds a
 * ColorPickerAdapter over that same list, attaches it, and calls applySelection to sync the
 * highlight. The adapter holds a reference to the fragment's list, so inserts made by
 * applySelection appear after notifyDataSetChanged. onDestroyView drops both the adapter and the
 * RecyclerView reference, so the selection methods do nothing until the view is built again.
 */
package unnamed;

import androidx.core.content.ContextCompat;
import android.app.Activity;
import android.graphics.Color;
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

import org.json.JSONArray;
import org.json.JSONObject;

public class ColorFragment extends BaseFragment implements View.OnClickListener {
    public RecyclerView recyclerView;
    public EditorListener2 listener;
    public ImageView cancelButton;
    public ColorPickerAdapter adapter = null;

    /**
     * After a successful load, index 0 holds a null placeholder ahead of the parsed colours.
     * applySelection inserts at index 1 so that slot stays first.
     */
    public final ArrayList colors = new ArrayList();

    public ColorFragment() {
    }

    /**
     * If the list, the colour, the adapter or the RecyclerView is missing, this clears the
     * highlight (when an adapter exists). If the colour is already in the list, it is selected and
     * scrolled into view. Otherwise it is inserted at index 1. When the list is shorter than
     * ApiConstants.MAX_RECENT_COLORS, nothing changes.
     */
    public final void applySelection() {
        RecyclerView recyclerView;
        Integer num = TextStyleDefaults.defaultBackgroundColor;
        ArrayList arrayList = this.colors;
        if (arrayList == null || num == null || this.adapter == null || (recyclerView = this.recyclerView) == null) {
            ColorPickerAdapter adapter = this.adapter;
            if (adapter != null) {
                adapter.resolveSelection(-1);
                this.adapter.notifyDataSetChanged();
                return;
            }
            return;
        }
        int i = 0;
        // A default colour of 0 clears the selection instead of being looked up in the list.
        if (num.intValue() == 0) {
            this.adapter.resolveSelection(-1);
            this.adapter.notifyDataSetChanged();
            return;
        }
        while (i < arrayList.size()) {
            // The null check skips the placeholder at index 0.
            if (arrayList.get(i) != null && TextStyleDefaults.defaultBackgroundColor.equals(arrayList.get(i))) {
                this.adapter.resolveSelection(TextStyleDefaults.defaultBackgroundColor);
                recyclerView.scrollToPosition(i);
                this.adapter.notifyDataSetChanged();
                return;
            }
            i++;
        }
        int limit = ApiConstants.MAX_RECENT_COLORS;
        // Above the limit, the entry at index 1 is replaced, so the size stays the same. For
        // example, with a limit of 20 and 21 entries, the old index-1 colour is dropped, the new
        // one takes its place, and the list still has 21 entries.
        if (arrayList.size() > limit) {
            arrayList.remove(1);
            arrayList.add(1, TextStyleDefaults.defaultBackgroundColor);
            this.adapter.resolveSelection(TextStyleDefaults.defaultBackgroundColor);
            recyclerView.scrollToPosition(1);
            this.adapter.notifyDataSetChanged();
            return;
        }
        // At exactly the limit, the list grows by one and the new colour becomes the first real
        // entry.
        if (arrayList.size() == limit) {
            arrayList.add(1, TextStyleDefaults.defaultBackgroundColor);
            this.adapter.resolveSelection(TextStyleDefaults.defaultBackgroundColor);
            recyclerView.scrollToPosition(1);
            this.adapter.notifyDataSetChanged();
        }
    }

    /**
     * Guarded entry point used when visibility changes. With a non-null default colour it runs
     * applySelection; otherwise it clears the highlight. Any exception is printed rather than
     * thrown to the caller.
     */
    public final void applySelectionSafely() {
        try {
            Integer num = TextStyleDefaults.defaultBackgroundColor;
            ColorPickerAdapter adapter = this.adapter;
            if (adapter != null) {
                if (num != null)
                    applySelection();
                else
                    adapter.resolveSelection(-1);
                this.adapter.notifyDataSetChanged();
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }


    @Override
    public void onClick(View view) {
        // Only the cancel button is handled; clicks on other views are ignored.
        if (view.getId() != R.id.btnCancel) return;
        EditorListener2 filterActionListener = this.listener;
        if (filterActionListener != null) {
            // The listener is told first, so it is notified even if the back-stack work below
            // throws.
            filterActionListener.onCancel();
        }
        try {
            FragmentManager fm = getFragmentManager();
            // Pops the back stack only when the fragment manager exists and has at least one
            // entry.
            if (fm == null || fm.getBackStackEntryCount() <= 0) {
                getChildFragmentManager().getBackStackEntryCount();
            } else {
                fm.popBackStack();
            }

        } catch (Throwable th) {
            th.printStackTrace();
        }


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup parent, Bundle savedInstanceState) {
        View rootView = layoutInflater.inflate(R.layout.sticker_color_fragment, parent, false);
        try {
            this.recyclerView = rootView.findViewById(R.id.listAllFont);
            // Orientation 2 is Configuration.ORIENTATION_LANDSCAPE. In portrait, the cancel button
            // is set to 8, which is View.GONE.
            if (getResources().getConfiguration().orientation == 2) {
                this.cancelButton = rootView.findViewById(R.id.btnCancel);
            } else {
                this.cancelButton = rootView.findViewById(R.id.btnCancel);
                View view = this.cancelButton;
                if (view != null) {
                    view.setVisibility(8);
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null) {
            // Detaching the adapter first means the list no longer holds the adapter once both
            // references are cleared.
            recyclerView.setAdapter(null);
            this.recyclerView = null;
        }
        if (this.adapter != null) {

            this.adapter = null;
        }
    }


    @Override
    public void onDetach() {
        super.onDetach();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Rows are redrawn only when the pending list reports ad-free. Otherwise resuming leaves
        // the list as it was.
        if (AppStateManager.getPendingList().isAdFree() && this.adapter != null) {
            this.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The click listener is attached only in landscape. This matches onCreateView, which keeps
        // the button visible only in that orientation.
        if (getResources().getConfiguration().orientation == 2 && this.cancelButton != null) {
            this.cancelButton.setOnClickListener(this);
        }
        ArrayList colors = this.colors;
        try {
            // Each entry's rgb string goes through Color.parseColor. If one fails, the loop stops
            // and the colours added so far stay, after the null placeholder. If reading the asset
            // fails before clear, the previous list contents are kept.
            JSONArray arr = new JSONObject(AssetUtils.readAssetText(this.activity, "colors.json")).getJSONArray("colors");
            colors.clear();
            colors.add(null);
            if (arr != null) {
                for (int i = 0; i < arr.length(); i++) {
                    colors.add(Integer.valueOf(Color.parseColor(arr.getJSONObject(i).getString("rgb"))));
                }
            }
        } catch (Throwable th2) {
            th2.printStackTrace();

        }
        if (ActivityUtils.isActivityValid(this.activity)) {
            Activity activity = this.activity;
            ClickHandler4 callback = new ClickHandler4(this, 13);
            ContextCompat.getColor(activity, android.R.color.transparent);
            ContextCompat.getColor(this.activity, R.color.color_dark);
            // 6 selects the color-list variant of the shared adapter
            ColorPickerAdapter adapter = new ColorPickerAdapter(6);
            new ArrayList<>();
            // -1 means no row is selected until resolveSelection runs below.
            adapter.selectedPosition = -1;
            adapter.context = callback;
            adapter.items = colors;
            this.adapter = adapter;
            Integer num = TextStyleDefaults.defaultBackgroundColor;
            if (num != null) {
                adapter.resolveSelection(num);
            }
            // Copies the listener as it is at this moment. A listener assigned later is not passed
            // on to the adapter.
            this.adapter.callback = this.listener;
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            // Portrait (orientation 1) gets a horizontal strip and any other orientation a
            // vertical list. 0 and 1 are LinearLayoutManager.HORIZONTAL and VERTICAL.
            if (getResources().getConfiguration().orientation == 1)
                linearLayoutManager.setOrientation(0);
            else
                linearLayoutManager.setOrientation(1);
            RecyclerView recyclerView = this.recyclerView;
            if (recyclerView != null && this.adapter != null) {
                recyclerView.setLayoutManager(linearLayoutManager);
                this.recyclerView.setAdapter(this.adapter);
            }
            // Runs only after the layout manager and adapter are set, since it may scroll the
            // RecyclerView to the matched index.
            applySelection();
        }
    }

    @Override
    public void setUserVisibleHint(boolean aVoid) {
        super.setUserVisibleHint(aVoid);
        // Re-syncs the highlight each time visibility changes. It uses the guarded variant because
        // this can run before the view or the adapter exists.
        applySelectionSafely();
    }
}
