/*
 * Holds one SharedState, built from ContextKeys.DEFAULT_STATE when the class loads.
 */
package unnamed;

public final class SharedStateHolder {

    public static final SharedState instance = new SharedState(ContextKeys.DEFAULT_STATE);
}
