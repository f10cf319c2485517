package unnamed;

import android.content.Context;

/**
 * Held by the size sheet for the time it is shown: made with its context in onCreate and dropped
 * in releaseResources.
 */
public final class BillingStateManager {
    public Context context;

    public BillingStateManager(Context context) {
        this.context = context;
    }
}
