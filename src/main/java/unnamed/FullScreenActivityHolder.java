/*
 * Keeps a fixed reference to one FullScreenActivity for code that needs to reach it.
 */
package unnamed;

import com.ui.activity.FullScreenActivity;

public final class FullScreenActivityHolder {
    public final FullScreenActivity activity;

    public FullScreenActivityHolder(FullScreenActivity activity) {
        this.activity = activity;
    }
}
