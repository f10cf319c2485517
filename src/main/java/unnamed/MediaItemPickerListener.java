package unnamed;

/**
 * Told which gallery item was picked (its position) and whether it is now selected.
 */
public interface MediaItemPickerListener {
    void onItemPicked(int position, boolean selected);
}
