/*
 * Thin static helpers over Android's back-invoked API: an unchecked cast to OnBackInvokedCallback,
 * a typed lookup of the ClientCallbackMessenger intent extra, and registration at priority
 * 1000000, above the default priority 0.
 */
package unnamed;

import android.content.Intent;
import android.os.Messenger;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public abstract class BackCallbackCompat {

    public static OnBackInvokedCallback asBackCallback(Object obj) {
        return (OnBackInvokedCallback) obj;
    }

    public static Object getClientMessenger(Intent intent) {
        return intent.getParcelableExtra("ClientCallbackMessenger", Messenger.class);
    }

    public static void registerBackCallback(OnBackInvokedDispatcher onBackInvokedDispatcher, BackInvokeAdapter callback) {
        onBackInvokedDispatcher.registerOnBackInvokedCallback(1000000, callback);
    }

}
