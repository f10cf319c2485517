/*
 * Shows a strip of filter cells that may mix two item kinds: named blend filters with an image
 * resource, and catalog filters with an id. A blend filter counts as selected when its name
 * matches selectedFilter. A catalog filter counts as selected by its list position in
 * selectedPosition. A click updates the matching selection field and calls onFilterSelect or
 * itemClickListener. It then redraws the whole list so the old mark clears. setSelectedId turns a
 * catalog id into that position.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * The filter strip of the background filter screens: one cell per filter (icon and name), the
 * selected one marked. Built empty and filled field by field, or from the filter-name list.
 */
public class FilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Position of the selected catalog filter, or -1 for none; blend filters ignore it.
     */
    public int selectedPosition = -1;
    /**
     * The selectedPosition in force before the latest catalog-filter click.
     */
    public int lastSelectedPosition = -1;
    public Context context;
    public AppStateManager appStateManager;
    /**
     * A raw list; entries of any other type bind with an empty label and no click callback.
     */
    public List items;
    public String[] filterNamesNew;
    public ItemClickListener2 itemClickListener;
    public ItemSelectHandler itemSelectHandler;
    public ItemClickListener2 onItemSelected;
    public FilterSelectAction onFilterSelect;
    /**
     * Name of the chosen blend filter, compared with equals against each blend cell's name.
     */
    public String selectedFilter = "";
    public String filterKey;
    public OptionCallback callback;

    public FilterAdapter() {
    }

    public FilterAdapter(Activity activity, AppStateManager appStateManager, List items, String[] filterNamesNew) {
        this.context = activity;
        this.appStateManager = appStateManager;
        this.items = items;
        this.filterNamesNew = filterNamesNew;
    }

    /** Marks the filter with this id as selected; -1 (or an unknown id) selects nothing. */
    public final void setSelectedId(Integer id) {
        // Cleared first, so a null id, a null list or an id that matches nothing leaves no cell
        // selected.
        this.selectedPosition = -1;
        if (id == null || this.items == null) {
            return;
        }
        for (int i = 0; i < this.items.size(); i++) {
            Object item = this.items.get(i);
            // Integer ids compare with equals, by value. Blend filters never match here.
            if (item instanceof FilterCatalog.FilterItem && id.equals(((FilterCatalog.FilterItem) item).getId())) {
                this.selectedPosition = i;
                return;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context ctx = parent.getContext();
        LinearLayout cell = new LinearLayout(ctx);
        cell.setOrientation(LinearLayout.VERTICAL);
        cell.setGravity(Gravity.CENTER);
        ImageView image = new ImageView(ctx);
        // The size is in pixels. onBindViewHolder reads the image as child 0 and the label as
        // child 1, so this order must stay.
        cell.addView(image, new LinearLayout.LayoutParams(120, 120));
        TextView name = new TextView(ctx);
        name.setGravity(Gravity.CENTER);
        cell.addView(name);
        return new RecyclerView.ViewHolder(cell) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LinearLayout cell = (LinearLayout) holder.itemView;
        ImageView image = (ImageView) cell.getChildAt(0);
        TextView name = (TextView) cell.getChildAt(1);
        Object item = this.items.get(position);
        String label = "";
        String key = null;
        // For a blend filter the name serves as both label and selection key. Catalog filters get
        // no key, so they fall back to position matching.
        if (item instanceof FilterItem) {
            FilterItem filterItem = (FilterItem) item;
            key = filterItem.getFilterName();
            label = key;
            image.setImageResource(filterItem.getImgId());
        } else if (item instanceof FilterCatalog.FilterItem) {
            label = ((FilterCatalog.FilterItem) item).getName();
        }
        name.setText(label);
        // A blend cell named "Sepia" is selected only while selectedFilter equals "Sepia". A
        // catalog cell at position 3 is selected only while selectedPosition is 3.
        boolean selected = key != null ? key.equals(this.selectedFilter) : position == this.selectedPosition;
        cell.setSelected(selected);
        final Object clicked = item;
        final String clickedKey = key;
        cell.setOnClickListener(v -> {
            // The position is read at click time because the bound one can be stale after changes.
            // -1 means the row has left the adapter, and the click is ignored.
            int pos = holder.getBindingAdapterPosition();
            if (pos == -1) {
                return;
            }
            if (clicked instanceof FilterItem) {
                FilterAdapter.this.selectedFilter = clickedKey;
                if (FilterAdapter.this.onFilterSelect != null) {
                    FilterAdapter.this.onFilterSelect.onItemClick(pos, clickedKey);
                }
            } else {
                FilterAdapter.this.lastSelectedPosition = FilterAdapter.this.selectedPosition;
                FilterAdapter.this.selectedPosition = pos;
                if (FilterAdapter.this.itemClickListener != null) {
                    FilterAdapter.this.itemClickListener.onItemClick(pos, clicked);
                }
            }
            // The whole list is redrawn so both the newly and the previously selected cells
            // update.
            FilterAdapter.this.notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows zero cells.
        return this.items == null ? 0 : this.items.size();
    }
}
