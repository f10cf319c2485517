/*
 * Serves as an abstract context element that answers only to the interceptor key. get returns
 * itself, or a cast of itself, when asked by that key, and minusKey drops it to the empty context
 * under the same match. Subclasses supply dispatch, which receives a context and a Runnable.
 */
package unnamed;

public abstract class CoroutineContextBase extends CoroutineContextElement implements IndexHolder {
    /**
     * Lookup key that pairs the interceptor key with a cast function, so get and minusKey can
     * match it by identity or through its topmostKey.
     */
    public static final ElementKey KEY = new ElementKey(ContextKeys.INTERCEPTOR_KEY, CastToContextBaseFunction.INSTANCE);

    public CoroutineContextBase() {
        super(ContextKeys.INTERCEPTOR_KEY);
    }


    @Override
    public final KeyedItem get(ContextKey key) {
        Intrinsics.checkNotNullParameter(key, "key");
        KeyedItem keyedItem = null;
        // An ElementKey matches when it is this element's key itself or when its topmostKey is
        // that key. The safeCast result is then returned only if it is a KeyedItem, so a null cast
        // yields null.
        boolean isElementKey = key instanceof ElementKey;
        if (isElementKey) {
            ElementKey elementKey1 = (ElementKey) key;
            ContextKey key2 = this.key;
            Intrinsics.checkNotNullParameter(key2, "key");
            if (key2 == elementKey1 || elementKey1.topmostKey == key2) {
                Object invoke = elementKey1.safeCast.invoke(this);
                if (invoke instanceof KeyedItem) {
                    keyedItem = (KeyedItem) invoke;
                }
            }
        } else {
            if (ContextKeys.INTERCEPTOR_KEY == key) {
                keyedItem = this;
            }
        }

        return keyedItem;
    }


    @Override
    public final CoroutineContext minusKey(ContextKey key) {
        Intrinsics.checkNotNullParameter(key, "key");
        // Starts as this, so a key that does not match leaves the context unchanged.
        CoroutineContext keyedItem = this;
        boolean isElementKey = key instanceof ElementKey;
        if (isElementKey) {
            ElementKey obj = (ElementKey) key;
            ContextKey key2 = this.key;
            Intrinsics.checkNotNullParameter(key2, "key");
            if (key2 == obj || obj.topmostKey == key2) {
                if ((KeyedItem) obj.safeCast.invoke(this) != null) {
                    keyedItem = (CoroutineContext) EmptyContext.INSTANCE;
                }
            }
        } else {
            if (ContextKeys.INTERCEPTOR_KEY == key) {
                keyedItem = EmptyContext.INSTANCE;
            }
        }

        return keyedItem;
    }

    @Override
    public String toString() {
        StringBuilder sb2 = new StringBuilder();
        sb2.append(getClass().getSimpleName());
        sb2.append('@');
        sb2.append(FontProvider.getHexAddress(this));
        return sb2.toString();
    }

    public abstract void dispatch(CoroutineContext p0, Runnable p1);

    public boolean isNotMarker() {
        return !(this instanceof MarkerType);
    }

}
