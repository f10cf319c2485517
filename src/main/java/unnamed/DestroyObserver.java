/*
 * Lifecycle listener that ties a MenuProviderEntry to its registry: when ON_DESTROY arrives it
 * removes that entry from the registry, and it ignores every other event.
 */
package unnamed;

public final class DestroyObserver implements LifecycleEventListener {
    public final MenuProviderRegistry owner;
    public final MenuProviderEntry callback;

    public DestroyObserver(MenuProviderRegistry registry, MenuProviderEntry onBackPressedCallback) {
        this.owner = registry;
        this.callback = onBackPressedCallback;
    }

    @Override
    public void onStateChanged(LifecycleHolder lifecycleOwner, LifecycleEvent event) {
        if (event == LifecycleEvent.ON_DESTROY) {
            this.owner.removeCallback(this.callback);
        }
    }
}
