/*
 * Shows a scrolling strip of colours loaded from the colors.json asset and keeps its highlight in
 * step with the shared TextStyleDefaults.colorIndex. onViewCreated fills colors with a leading
 * null slot and the parsed colours, builds a ColorPickerAdapter on that same list, attaches it and
 * calls scrollToSelectedColor. setUserVisibleHint later repeats the sync through updateSelection.
 * A colour that is not in the list is added at index 1. In portrait the strip runs horizontally
 * and the cancel button is hidden; in landscape it runs vertically, and the button tells the
 * listener to close and pops the back stack.
 */
package unnamed;

import androidx.core.content.ContextCompat;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.BaseBundle;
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

public class FilterFragment extends BaseFragment implements View.OnClickListener {

    public RecyclerView recyclerView;

    public ImageView cancelButton;

    /**
     * Must be set before onViewCreated, which copies it into the adapter's callback; a listener
     * assigned later does not reach the adapter.
     */
    public EditorListener2 listener;

    public ColorPickerAdapter adapter;
    /**
     * Once filled, index 0 holds null and the rest hold colour ints. The inserts and removals in
     * scrollToSelectedColor only touch index 1, so the null slot stays first.
     */
    public final ArrayList colors = new ArrayList();
    /** Kept for ClickDispatcher2 kind 11 (a filter pick): the intensity tab and the picked filter. */
    public android.widget.TextView intensityButton;
    public String selectedFilter;

    /**
     * Returns silently unless colors, adapter and recyclerView are all non-null. Example: with a
     * list of defaultColorCount entries, a first unknown colour is inserted at index 1, so the
     * list grows by one. A second unknown colour then replaces that entry, so the size stays one
     * above defaultColorCount.
     */
    public final void scrollToSelectedColor() {
        ArrayList colorsList = this.colors;
        if (colorsList != null && this.adapter != null && this.recyclerView != null) {
            int textColorId = TextStyleDefaults.colorIndex;
            int i = 0;
            // -2 is kept apart from real colours: the list is scrolled to its start, and nothing
            // is searched or added.
            if (textColorId == -2) {
                this.recyclerView.scrollToPosition(0);
                this.adapter.notifyDataSetChanged();
                return;
            }

            while (i < colorsList.size()) {
                Object o = colorsList.get(i);
                // The null placeholder at index 0 is skipped here. Unboxing it in the comparison
                // below would throw NullPointerException.
                if (o != null) {
                    o = colorsList.get(i);
                    if (TextStyleDefaults.colorIndex == ((Integer) o)) {
                        this.adapter.resolveSelection(TextStyleDefaults.colorIndex);
                        this.recyclerView.scrollToPosition(i);
                        this.adapter.notifyDataSetChanged();
                        return;
                    }
                }

                i += 1;
            }

            // The selected color is not in the list: put it in the slot after the leading empty entry
            if (colorsList.size() > ApiConstants.defaultColorCount) {
                // A size above ApiConstants.defaultColorCount is taken to mean slot 1 already holds
                // an earlier added color. That color is replaced, so the list does not keep
                // growing.
                colorsList.remove(1);
                colorsList.add(1, TextStyleDefaults.colorIndex);
                this.adapter.resolveSelection(TextStyleDefaults.colorIndex);
                this.recyclerView.scrollToPosition(1);
                this.adapter.notifyDataSetChanged();
            } else if (colorsList.size() == ApiConstants.defaultColorCount) {
                colorsList.add(1, TextStyleDefaults.colorIndex);
                this.adapter.resolveSelection(TextStyleDefaults.colorIndex);
                this.recyclerView.scrollToPosition(1);
                this.adapter.notifyDataSetChanged();
            }

        }
    }

    /**
     * Does nothing while the adapter or RecyclerView is null, that is, before onViewCreated sets
     * them or after onDestroyView clears them. Any other failure is printed and swallowed.
     */
    public final void updateSelection() {
        try {
            int textColorId = TextStyleDefaults.colorIndex;
            ColorPickerAdapter colorAdapter = this.adapter;
            if (colorAdapter != null && this.recyclerView != null) {
                if (textColorId != -2) {
                    this.scrollToSelectedColor();
                } else {
                    colorAdapter.resolveSelection(-2);
                    this.recyclerView.scrollToPosition(0);
                }

                // This runs on both branches, so the adapter is redrawn even when
                // scrollToSelectedColor changed nothing, as with a list shorter than
                // defaultColorCount.
                this.adapter.notifyDataSetChanged();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public final void onClick(View v) {
        if (v.getId() == R.id.btnCancel) {
            EditorListener2 editorListener = this.listener;
            if (editorListener != null) {
                editorListener.onCloseRequested();
            }

            // The listener hears onCloseRequested before anything is popped. With an empty parent
            // back stack nothing is popped, and any failure while popping is printed and ignored.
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

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseBundle arguments = this.getArguments();
        if (arguments != null) {
            arguments.getString("color");
        }

    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.sticker_color_fragment, container, false);
        this.recyclerView = (RecyclerView)view.findViewById(R.id.listAllFont);
        // Orientation 1 is portrait. There the cancel button is set to GONE (8) and onViewCreated
        // gives it no click listener; in landscape it stays visible and handles the close.
        if (this.getResources().getConfiguration().orientation == 1) {
            ImageView button = (ImageView)view.findViewById(R.id.btnCancel);
            this.cancelButton = button;
            if (button != null) {
                button.setVisibility(8);
            }
        } else {
            this.cancelButton = (ImageView)view.findViewById(R.id.btnCancel);
        }

        return view;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    /**
     * Drops the adapter and view references. The colors list survives, and onViewCreated clears
     * and refills it when a new view is made.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        RecyclerView recycler = this.recyclerView;
        if (recycler != null) {
            recycler.setAdapter(null);
            this.recyclerView = null;
        }

        ImageView button = this.cancelButton;
        if (button != null) {
            button.setOnClickListener(null);
            this.cancelButton = null;
        }

        if (this.adapter != null) {
            this.adapter = null;
        }

    }

    @Override
    public final void onDetach() {
        super.onDetach();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Rows are redrawn on resume only when getPendingList().isAdFree() returns true; otherwise
        // the list stays as drawn.
        if (AppStateManager.getPendingList().isAdFree()) {
            RecyclerView.Adapter colorAdapter = this.adapter;
            if (colorAdapter != null) {
                colorAdapter.notifyDataSetChanged();
            }
        }

    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (this.getResources().getConfiguration().orientation != 1) {
            ImageView button = this.cancelButton;
            if (button != null) {
                button.setOnClickListener(this);
            }
        }

        ArrayList colorsList = this.colors;

        // The asset is read and its colors array fetched before the list is cleared, so a failure
        // there leaves the old contents in place. A bad rgb entry stops the loop and leaves a
        // partial list. Example: {"colors":[{"rgb":"#FF0000"}]} gives [null, 0xFFFF0000].
        try {
            String json = AssetUtils.readAssetText(this.activity, "colors.json");
            JSONArray jsonMainArray = new JSONObject(json).getJSONArray("colors");
            colorsList.clear();
            colorsList.add(null);
            if (jsonMainArray != null) {
                for (int i = 0; i < jsonMainArray.length(); ++i) {
                    colorsList.add(Color.parseColor(jsonMainArray.getJSONObject(i).getString("rgb")));
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        if (AppUtils.isContextValid(this.activity)) {
            Activity activity = this.activity;
            ClickHandler4 callback = new ClickHandler4(this, 14);
            ContextCompat.getColor(activity, android.R.color.transparent);
            ContextCompat.getColor(this.activity, R.color.color_dark);
            ColorPickerAdapter colorAdapter = new ColorPickerAdapter(7);
            new ArrayList();
            colorAdapter.selectedPosition = -2;
            colorAdapter.context = callback;
            // The adapter gets this very list, not a copy, so the changes that
            // scrollToSelectedColor makes to colors change its rows directly.
            colorAdapter.items = colorsList;
            this.adapter = colorAdapter;
            colorAdapter.callback = this.listener;

            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            if (this.getResources().getConfiguration().orientation == 1) {
                layoutManager.setOrientation(0);
            } else {
                layoutManager.setOrientation(1);
            }

            RecyclerView recycler = this.recyclerView;
            if (recycler != null && this.adapter != null) {
                recycler.setLayoutManager(layoutManager);
                this.recyclerView.setAdapter(this.adapter);
            }

            this.scrollToSelectedColor();
        }

    }

    /**
     * Runs on every hint change, shown or hidden. Before the view exists, updateSelection finds
     * null fields and does nothing.
     */
    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.updateSelection();
    }
}
