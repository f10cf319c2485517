/*
 * Holds a value fixed at construction, so isInitialized always reports true. toString prints the
 * value, giving "null" for a null one.
 */
package unnamed;

import java.io.Serializable;

public final class InitializedLazy implements ValueHolder, Serializable {
    private final Object value;

    public InitializedLazy(Object value) {
        this.value = value;
    }

    public boolean isInitialized() {
        return true;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public String toString() {
        return String.valueOf(getValue());
    }
}
