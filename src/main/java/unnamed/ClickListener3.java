package unnamed;

/**
 * Told the tool (option tab) picked in an options bar.
 */
public interface ClickListener3 {
    default void onToolSelected(int position, OptionItem tabItem) {
    }
}
