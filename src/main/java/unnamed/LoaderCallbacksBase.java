package unnamed;

import android.app.Activity;
import android.app.LoaderManager;

/**
 * Shared state of the gallery's cursor loaders: the host activity, its LoaderManager and the
 * dispatcher that image taps go to.
 */
public abstract class LoaderCallbacksBase implements LoaderManager.LoaderCallbacks {
    public Activity activity;
    public LoaderManager loaderManager;
    public CallbackDispatcher4 callback;
}
