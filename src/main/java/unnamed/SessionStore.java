package unnamed;

import android.content.Context;

/**
 * Context holder of the background-remover library.
 */
public final class SessionStore {
    public static SessionStore instance;
    public Context context;
    // Set for the compact look: a list picture waits behind its shimmer instead of its spinner.
    public boolean compact;
    // The library's dialog on screen, if any; its close button dismisses it.
    public BaseDialog dialog;

    public static SessionStore getInstance() {
        if (instance == null) {
            instance = new SessionStore();
        }
        return instance;
    }
}
