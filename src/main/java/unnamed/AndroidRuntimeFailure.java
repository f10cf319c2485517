/*
 * Unchecked Android runtime exception that carries only a message.
 */
package unnamed;

import android.util.AndroidRuntimeException;

public final class AndroidRuntimeFailure extends AndroidRuntimeException {
    public AndroidRuntimeFailure(String str) {
        super(str);
    }
}
