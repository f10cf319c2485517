/*
 * Forwards onStart, onStop and onDestroy to each listener in a weakly held set. A listener that
 * nothing else references drops out of the set without an explicit removal.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

// Forwards lifecycle events to every tracked lifecycle listener.
public final class LifecycleListenerSet implements LifecycleListener {
    /**
     * The set is keyed by a WeakHashMap, so membership does not keep a listener alive and each
     * listener is held at most once.
     */
    public final Set lifecycleListeners = Collections.newSetFromMap(new WeakHashMap<>());

    @Override
    public final void onDestroy() {
        // Loops over the ArrayList built from the set rather than over the set itself.
        for (LifecycleAware lifecycleListener : (ArrayList<LifecycleAware>) CollectionUtils.toList((Set) lifecycleListeners)) {
            lifecycleListener.onDestroy();
        }
    }

    @Override
    public final void onStart() {
        for (LifecycleAware lifecycleListener : (ArrayList<LifecycleAware>) CollectionUtils.toList((Set) lifecycleListeners)) {
            lifecycleListener.onStart();
        }
    }

    @Override
    public final void onStop() {
        for (LifecycleAware lifecycleListener : (ArrayList<LifecycleAware>) CollectionUtils.toList((Set) lifecycleListeners)) {
            lifecycleListener.onStop();
        }
    }
}
