package unnamed;

/**
 * Applies the filter picked in BackgroundFilterFragment2's list: stores its name as the current one and
 * refreshes the screen.
 */
public final class FilterSelectAction {
    public final BackgroundFilterFragment2 fragment;

    public FilterSelectAction(BackgroundFilterFragment2 fragment) {
        this.fragment = fragment;
    }

    public final void onItemClick(int position, String filterName) {
        TextStyleDefaults.textColorName = filterName;
        this.fragment.refreshView();
    }
}
