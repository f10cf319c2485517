/*
 * Builds a fixed array of size ExecutorHandles, each made from the same ThreadFactory; counter
 * starts at zero.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class WorkerPool2 {
  public final int size;
  public final ExecutorHandle[] workers;
  public long counter;

  public WorkerPool2(int size, ThreadFactory factory) {
    this.size = size;
    this.workers = new ExecutorHandle[size];

    // A size of zero gives an empty pool, and a negative size has already thrown
    // NegativeArraySizeException at the array allocation.
    for (int index = 0; index < size; ++index) {
      this.workers[index] = new ExecutorHandle(factory);
    }

  }
}
