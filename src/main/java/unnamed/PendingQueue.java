package unnamed;

import java.util.ArrayList;

/**
 * Pending items together with a capacity and first/last time values.
 */
public final class PendingQueue {
  public final ArrayList items = new ArrayList<>();
  public final int capacity;
  public long firstTime;
  public long lastTime;

  public PendingQueue() {
    // Capacity is fixed at 5 for every instance. Both times start at 0.
    capacity = 5;
    firstTime = 0L;
    lastTime = 0L;
  }
}
