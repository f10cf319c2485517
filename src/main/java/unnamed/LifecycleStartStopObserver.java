/*
 * Mirrors lifecycle start and stop into the registry's isStarted flag: ON_START sets it true,
 * ON_STOP sets it false, and any other event leaves it unchanged.
 */
package unnamed;

public final class LifecycleStartStopObserver implements LifecycleObserver {
    public final SavedStateRegistry owner;

    public LifecycleStartStopObserver(final SavedStateRegistry owner) {
        this.owner = owner;
    }

    @Override
    public final void onStateChanged(final LifecycleHolder lifecycleHolder, final LifecycleEvent event) {
        final SavedStateRegistry registry = this.owner;
        if (event == LifecycleEvent.ON_START) {
            registry.isStarted = true;
        }
        else if (event == LifecycleEvent.ON_STOP) {
            registry.isStarted = false;
        }
    }
}
