package unnamed;

/**
 * A list adapter that can be told the filter text of its list.
 */
public interface FilterableAdapter {
    void onFilterChanged(String filterObject);
}
