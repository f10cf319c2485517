package unnamed;

/**
 * Applies the filter picked in BackgroundFilterFragment2's list: stores its name as the current one,
 * hands the pick to the fragment's list handler (which tells the editor) and refreshes the screen.
 */
public final class FilterSelectAction {
    public final BackgroundFilterFragment2 fragment;

    public FilterSelectAction(BackgroundFilterFragment2 fragment) {
        this.fragment = fragment;
    }

    public final void onItemClick(int position, String filterName) {
        TextStyleDefaults.textColorName = filterName;
        this.fragment.adapter.onItemSelected.onItemClick(position, filterName);
        this.fragment.refreshView();
    }
}
