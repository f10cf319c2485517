package unnamed;

import android.content.Context;

/**
 * Context holder of the background-remover library.
 */
public final class SessionStore {
    public static SessionStore instance;
    public Context context;
}
