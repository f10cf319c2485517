/*
 * Holds a copy-on-write listener set and an application context. The set can be iterated while
 * entries are added or removed, and the context is volatile so that a write is seen across
 * threads.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.CopyOnWriteArraySet;

public final class ContextListeners {
   public final CopyOnWriteArraySet listeners = new CopyOnWriteArraySet<>();
   public volatile Context appContext;
}
