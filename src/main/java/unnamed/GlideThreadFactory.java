/*
 * kind picks the thread built for each task. 1 gives a WorkerThread. 0 gives a thread named
 * "glide-active-resources" that runs the task through TaskRunner. Any other value gives an unnamed
 * thread running a DispatchRunnable built from this factory and the task.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class GlideThreadFactory implements ThreadFactory {
  public final int kind;

  public GlideThreadFactory(int kind) {
    this.kind = kind;
  }

  @Override
  public Thread newThread(Runnable r) {
    switch (kind) {
      case 1:
        return new WorkerThread(r);
      case 0:
        return new Thread(new TaskRunner(r, 1), "glide-active-resources");
      default:
        DispatchRunnable runnable = new DispatchRunnable(28, this, r);
        return new Thread(runnable);
    }
  }
}
