/*
 * Lifecycle listener that only reacts to destruction. onStart and onStop do nothing.
 */
package unnamed;

public final class FragmentLifecycleListener implements LifecycleListener {
    public final com.bumptech.glide.manager.a manager;
    public final Lifecycle mLifecycleListener;


    public FragmentLifecycleListener(com.bumptech.glide.manager.a manager, Lifecycle lifecycleListener) {
        this.manager = manager;
        this.mLifecycleListener = lifecycleListener;
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final void onDestroy() {
        // Removes the stored Lifecycle from manager.a so that it is no longer kept there once
        // destroyed.
        this.manager.a.remove(this.mLifecycleListener);
    }
}
