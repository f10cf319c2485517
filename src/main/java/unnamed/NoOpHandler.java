/*
 * Handler that discards every message it receives.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

public final class NoOpHandler extends Handler {
    @Override public final void handleMessage(Message msg) {
    }
}
