package unnamed;

/**
 * A list that the drag helper reorders: an item dragged to another place, or swiped away, and
 * the list refreshed when the drag ends.
 */
public interface ReorderableList {
    void moveItem(int from, int to);

    void removeItem(int position);

    void refreshPages();
}
