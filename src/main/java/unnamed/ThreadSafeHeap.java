/*
 * Heap whose size lives in the volatile _size field and is read and written only through
 * SIZE_UPDATE.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public class ThreadSafeHeap {
  /**
   * newUpdater requires a volatile int field named exactly "_size"; renaming it makes class
   * initialization fail.
   */
  public static final AtomicIntegerFieldUpdater<ThreadSafeHeap> SIZE_UPDATE =
      AtomicIntegerFieldUpdater
          .newUpdater(ThreadSafeHeap.class, "_size");

  private volatile int _size;

  public final HeapNode removeAt(int index) {
    Checks.checkNotNull(null);
    AtomicIntegerFieldUpdater<ThreadSafeHeap> sizeUpdater = SIZE_UPDATE;
    // The size drops first so that it equals the index of the last slot. With size 5, removing
    // index 1 leaves size 4 and swaps slot 1 with slot 4.
    sizeUpdater.set(this, sizeUpdater.get(this) - 1);
    if (index < sizeUpdater.get(this)) {
      swap(index, sizeUpdater.get(this));
      if (index > 0) {
        throw null;
      }
      int child = index * 2;
      if (child + 1 < sizeUpdater.get(this)) {
        Checks.checkNotNull(null);
        child += 2;
        if (child < sizeUpdater.get(this)) {
          throw null;
        }
        throw null;
      }
    }
    sizeUpdater.get(this);
    throw null;
  }

  public final void siftUp(int index) {
    if (index > 0) {
      Checks.checkNotNull(null);
      throw null;
    }
  }

  public final void swap(int a, int b) {
    Checks.checkNotNull(null);
    throw null;
  }
}
