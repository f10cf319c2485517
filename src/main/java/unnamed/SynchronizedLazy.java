/*
 * Lazy value that runs its initializer at most once, under a lock that defaults to the lazy
 * itself, and then returns the stored result. A sentinel, UNINITIALIZED_VALUE, marks the empty
 * state, so null is a valid computed value. After the first computation the initializer is
 * released, and serialization substitutes an InitializedLazy holding the computed value.
 */
package unnamed;

import java.io.Serializable;

public final class SynchronizedLazy implements Lazy, Serializable {
    private volatile Object _value;
    private Function0 initializer;
    private final Object lock;

    public SynchronizedLazy(Function0 initializer, Object lock) {
        super();
        Preconditions.checkNotNullParameter(initializer, "initializer");
        this.initializer = initializer;
        this._value = ContextKeys.UNINITIALIZED_VALUE;
        // A null lock means the lazy synchronizes on itself.
        this.lock = lock == null ? this : lock;
    }

    /**
     * Serializing forces the value to be computed, so the stream carries only the result and not
     * the initializer.
     */
    private final Object writeReplace() {
        return new InitializedLazy(this.getValue());
    }

    @Override
    public Object getValue() {
        Object _v1;
        // Fast path: a single volatile read, with no locking, once the value is set.
        Object _v = this._value;
        if (_v != ContextKeys.UNINITIALIZED_VALUE) {
            return _v;
        } else {
            Object local = this.lock;
            synchronized(local){
                _v1 = this._value;
                // Checked again under the lock so a second thread that waited does not run the
                // initializer again.
                if (_v1 == ContextKeys.UNINITIALIZED_VALUE) {
                    Function0 initializerFunction = this.initializer;
                    Preconditions.checkNotNull(initializerFunction);
                    _v1 = initializerFunction.invoke();
                    this._value = _v1;
                    // Dropping the initializer releases whatever it references once the value
                    // exists.
                    this.initializer = null;
                }

                return _v1;
            }
        }
    }

    public boolean isInitialized() {
        return this._value != ContextKeys.UNINITIALIZED_VALUE;
    }

    @Override
    public String toString() {
        // Does not force initialization; an empty lazy prints the fixed message instead.
        return this.isInitialized() ? String.valueOf(this.getValue()) : "Lazy value not initialized yet.";
    }

    public SynchronizedLazy(Function0 initializer, Object lock, int mask, DefaultConstructorMarker marker) {
        // If bit 2 of mask is set, the lock argument is ignored and the lazy locks on itself; for
        // example mask 2 with any lock gives the self lock.
        this(initializer, (mask & 2) != 0 ? null : lock);
    }
}
