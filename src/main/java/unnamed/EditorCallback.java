package unnamed;

import android.os.Bundle;

/**
 * The editor host as a page sees it: the page keeps it to reach the screen that holds it.
 */
public interface EditorCallback {
    /**
     * Lets the pager change pages by swiping, or stops it while a sticker is being moved.
     */
    void setPagerSwipeEnabled(boolean enabled);

    /**
     * Turns the copy button on (the page has a selection to copy) or off; changed marks the page
     * as edited when it is turned off.
     */
    void updateCopyButton(boolean enabled, boolean changed);

    /**
     * Opens the host's panel for a tool (3: text) with the selected sticker's values.
     */
    void openToolPanel(int tool, Bundle args);

    void closeToolPanels();
}
