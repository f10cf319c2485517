/*
 * Turns one system UI flag on or off for the window, and also changes window flags when turning it
 * on.
 */
package unnamed;

import android.view.Window;

public final class NavBarController extends BaseWindowController {
    @Override
    public final void setImmersive(boolean enabled) {
        if (enabled) {
            Window window = this.window;
            // Clears FLAG_TRANSLUCENT_NAVIGATION and sets FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
            // (Integer.MIN_VALUE); the false branch leaves both as they are.
            window.clearFlags(134217728);
            window.addFlags(Integer.MIN_VALUE);
            addSystemUiFlag(16);
        } else {
            removeSystemUiFlag(16);
        }

    }

    public NavBarController(Window window, DialogCallback2 callback) {
        super(window, callback);
    }
}
