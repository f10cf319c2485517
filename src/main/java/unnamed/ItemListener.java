package unnamed;

/**
 * Told the option (tab) picked in an editing panel's options bar, with its list position.
 */
public interface ItemListener {
    void onItemSelected(int index, OptionItem item);
}
