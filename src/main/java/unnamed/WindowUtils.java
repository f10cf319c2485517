/*
 * Static helper that forwards the flag unchanged to the given Window's setDecorFitsSystemWindows.
 */
package unnamed;

import android.view.Window;

public abstract class WindowUtils {

    public static void setFitsSystemWindows(Window window, boolean fitSystemWindows) {
        window.setDecorFitsSystemWindows(fitSystemWindows);
    }
}
