package unnamed;

/**
 * Told the tab picked in an option tab list and its position.
 */
public interface TabSelectListener {
    void onTabSelected(int position, OptionItem tabItem);
}
