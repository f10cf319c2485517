/*
 * Listener for key events that no view in the hierarchy handled; its one callback handles none.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

public final class UnhandledKeyListener implements View.OnUnhandledKeyEventListener {

    @Override
    public final boolean onUnhandledKeyEvent(View view, KeyEvent event) {
        // always fails with a NullPointerException
        throw null;
    }
}
