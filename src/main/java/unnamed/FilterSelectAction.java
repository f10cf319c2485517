package unnamed;

/**
 * Applies the filter picked in BackgroundPresetFilterFragment's list: stores its name as the current one,
 * hands the pick to the fragment's list handler (which tells the editor) and refreshes the screen.
 */
public final class FilterSelectAction {
    public final BackgroundPresetFilterFragment fragment;

    public FilterSelectAction(BackgroundPresetFilterFragment fragment) {
        this.fragment = fragment;
    }

    public final void onItemClick(int position, String filterName) {
        TextStyleDefaults.textColorName = filterName;
        this.fragment.adapter.onItemSelected.onItemClick(position, filterName);
        this.fragment.refreshView();
    }
}
