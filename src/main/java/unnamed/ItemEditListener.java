package unnamed;

/**
 * Told the list item to edit and its position.
 */
public interface ItemEditListener {
    void onEditItem(ItemData editingItem, int editingPosition);
}
