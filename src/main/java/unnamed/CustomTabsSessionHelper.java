/*
 * Holds one Custom Tabs service binding, with its callback and component, and forwards string
 * messages to that service, attaching a session id extra when one exists.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.os.Bundle;
import android.os.RemoteException;
import android.support.customtabs.ICustomTabsCallback;
import android.support.customtabs.ICustomTabsService;

public final class CustomTabsSessionHelper {

    // Serializes calls to the service.
    public final Object lock = new Object();

    public final ComponentName componentName;
    public final PendingIntent sessionId;
    public final ICustomTabsCallback callback;
    public final ICustomTabsService service;

    public final void sendMessage(String message) {
        Bundle extras = new Bundle();
        PendingIntent sessionId = this.sessionId;
        if (sessionId != null) {
            extras.putParcelable("android.support.customtabs.extra.SESSION_ID", sessionId);
        }

        // Building the bundle before taking the lock keeps the locked section down to the remote
        // call.
        synchronized (this.lock) {
            try {
                this.service.postMessage(this.callback, message, extras);
            } catch (RemoteException e) {
                return;
            }
        }
    }

    /**
     * The stub is stored as the ICustomTabsCallback passed with every posted message, and
     * sessionId stays null for instances built here.
     */
    public CustomTabsSessionHelper(ICustomTabsService iCustomTabsService, CustomTabsCallbackStub customTabsCallbackStub, ComponentName componentName) {
        this.service = iCustomTabsService;
        this.callback = customTabsCallbackStub;
        this.componentName = componentName;
        this.sessionId = null;
    }

}
