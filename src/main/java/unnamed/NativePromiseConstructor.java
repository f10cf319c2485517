/*
 * Lets Rhino use an instance as a constructor; each construct call returns NativePromise.d's
 * result, passed the same context, scope and arguments.
 */
package unnamed;

import org.mozilla.javascript.Constructable;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.NativePromise;
import org.mozilla.javascript.Scriptable;

/**
 * Constructs Promise objects by delegating to NativePromise.
 */
public final class NativePromiseConstructor implements Constructable {

    @Override
    public final Scriptable construct(Context context, Scriptable scope, Object[] args) {
        return NativePromise.d(context, scope, args);
    }
}
