package unnamed;

/**
 * Told the tool (option tab) picked in an options bar.
 */
public interface ToolSelectListener extends ItemListener {
    default void onToolSelected(int position, OptionItem tabItem) {
    }

    /** An options bar reports its pick as onItemSelected; it reaches onToolSelected. */
    @Override
    default void onItemSelected(int position, OptionItem tabItem) {
        onToolSelected(position, tabItem);
    }
}
