/*
 * Passes a running-state change on to every listener in a ListenerRegistry.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * This class sends notifications to a set of {@link RunningStateListener}s.
 */
public final class ListenerBroadcaster implements RunningStateListener {

  public final ListenerRegistry holder;

  public ListenerBroadcaster(final ListenerRegistry holder) {
    this.holder = holder;
  }

  @Override
  public void onRunningChanged(final boolean isRunning) {
    CollectionUtils.checkMainThread();
    ArrayList<RunningStateListener> copy;
    // Listeners are copied under the registry's lock and called after it is released, so a
    // callback may add or remove listeners without changing the set being iterated.
    synchronized (this.holder) {
      copy = new ArrayList<>((HashSet<RunningStateListener>) this.holder.listeners);
    }
    for (RunningStateListener listener : copy) {
      listener.onRunningChanged(isRunning);
    }
  }
}
