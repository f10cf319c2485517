/*
 * A Guava Supplier whose get returns an object chosen by the int kind fixed at construction. Kind
 * 1 gives a new DefaultLoadControl, and any value other than 0, 1 or 2 gives a new
 * ReentrantReadWriteLock. Kinds 0 and 2 return the results of static calls on
 * DefaultPlaybackSessionManager and Striped.
 */
package unnamed;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.analytics.DefaultPlaybackSessionManager;
import com.google.common.base.Supplier;
import com.google.common.util.concurrent.Striped;

import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Supplies one of several objects, chosen by the kind given at construction.
 */
public final class SharedObjectSupplier implements Supplier<Object> {

  public final int kind;

  public SharedObjectSupplier(int kind) {
    this.kind = kind;
  }

  @Override
  public final Object get() {
    switch (kind) {
      case 0:
      return DefaultPlaybackSessionManager.a();

      case 1:
      return new DefaultLoadControl();

      case 2:
      return Striped.b();

      default:
      return new ReentrantReadWriteLock();

    }
  }
}
