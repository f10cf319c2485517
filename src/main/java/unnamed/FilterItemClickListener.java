package unnamed;

import android.view.View;

/**
 * Click listener of BackgroundFilterFragment's filter list: stores the picked filter's id as the current
 * one and refreshes the fragment's list.
 */
public final class FilterItemClickListener implements ItemClickListener2 {
    public final BackgroundFilterFragment fragment;

    public FilterItemClickListener(BackgroundFilterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
    }

    @Override
    public void onItemClick(int position, String text) {
    }

    @Override
    public void onItemClick(int position, Object item) {
        TextStyleDefaults.defaultColorId = item instanceof FilterCatalog.FilterItem ? ((FilterCatalog.FilterItem) item).getId() : -1;
        this.fragment.updateFilterView();
    }

    @Override
    public void onItemChecked(int position, Boolean checked) {
        TextStyleDefaults.defaultColorId = -1;
        this.fragment.updateFilterView();
    }
}
