/*
 * Rhino Callable that captures a scope, a function, an argument and a kind code. On call it passes
 * them, along with the runtime context, call scope, this object and arguments, to one of two
 * NativePromise static methods.
 */
package unnamed;

import org.mozilla.javascript.Callable;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.NativePromise;
import org.mozilla.javascript.Scriptable;

public final class PromiseCallable implements Callable {
    public final Callable function;
    public final int kind;
    public final Object argument;
    public final Scriptable scope;

    public PromiseCallable(Scriptable scope, Callable function, Object argument, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.function = function;
        this.argument = argument;
    }

    @Override
    public final Object call(Context context, Scriptable scope, Scriptable thisObj, Object[] args) {
        // Kind 0 selects NativePromise.b, and every other value selects NativePromise.m.
        switch (this.kind) {
            case 0:
                return NativePromise.b(this.scope, this.function, this.argument, context, scope, thisObj, args);
            default:
                return NativePromise.m(this.scope, this.function, this.argument, context, scope, thisObj, args);
        }
    }
}
