package unnamed;

import android.content.Context;

/**
 * Context holder of the background-remover library.
 */
public final class BgRemoverHelper {
    public static BgRemoverHelper instance;
    public Context context;
}
