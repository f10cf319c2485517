/*
 * Pairs a lifecycle with an observer and adds the observer to that lifecycle as soon as the
 * binding is constructed.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;

public final class ListenerBinding {
    public LifecycleObserver listener;
    public final Lifecycle registry;

    public ListenerBinding(Lifecycle lifecycle, LifecycleObserver listener) {
        this.registry = lifecycle;
        this.listener = listener;
        lifecycle.addObserver(listener);
    }
}
