/*
 * Ties one back-press callback's registration in an OnBackPressedDispatcher to a lifecycle state.
 * The event that enters the stored state adds the callback to the dispatcher's list, and the event
 * that leaves it removes the callback. After each of these it runs the dispatcher's onBackPressed
 * runnable. ON_DESTROY removes the callback through the dispatcher's own remove. All other events
 * are ignored.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

public final class LifecycleCallbackObserver implements LifecycleObserver {
    public final OnBackPressedDispatcher dispatcher;
    public final LifecycleState state;
    public final MenuProviderEntry callback;

    public LifecycleCallbackObserver(OnBackPressedDispatcher onBackPressedDispatcher, LifecycleState lifecycle, MenuProviderEntry onBackPressedCallback) {
        dispatcher = onBackPressedDispatcher;
        state = lifecycle;
        callback = onBackPressedCallback;
    }

    @Override
    public final void onStateChanged(LifecycleHolder source, LifecycleEvent event) {
        // getClass() throws NullPointerException at once if the dispatcher is null.
        this.dispatcher.getClass();

        LifecycleState lifecycle = this.state;
        // upTo and downFrom give the events that enter and leave the stored state. They decide
        // between add and remove below.
        LifecycleEvent event2 = LifecycleEvent.upTo(lifecycle);

        Runnable onChanged = this.dispatcher.onBackPressed;
        // CopyOnWriteArrayList lets other code iterate a snapshot of the callbacks while this adds
        // or removes.
        CopyOnWriteArrayList copyOnWriteArrayList = this.dispatcher.callbacks;
        MenuProviderEntry onBackPressedCallback = this.callback;

        if (event == event2) {
            copyOnWriteArrayList.add(onBackPressedCallback);
            onChanged.run();
            return;
        } else if (event == LifecycleEvent.ON_DESTROY) {
            this.dispatcher.remove(onBackPressedCallback);
            return;
        } else if (event == LifecycleEvent.downFrom(lifecycle)) {
            copyOnWriteArrayList.remove(onBackPressedCallback);
            onChanged.run();
            return;
        } else {
            return;
        }
    }
}
