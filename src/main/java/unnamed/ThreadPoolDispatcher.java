/*
 * Dispatcher that owns one TaskScheduler built from pool sizes, a name and a keep-alive in
 * nanoseconds. It hands every dispatched block to that scheduler and ignores the context.
 */
package unnamed;

public abstract class ThreadPoolDispatcher extends BaseDispatcher {
   public final TaskScheduler executor;

   public ThreadPoolDispatcher(int corePoolSize, int maxPoolSize, String schedulerName, long keepAliveNanos) {
      this.executor = new TaskScheduler(corePoolSize, maxPoolSize, schedulerName, keepAliveNanos);
   }

   @Override
   public final void dispatch(DispatchContext context, Runnable block) {
      TaskScheduler.schedule(this.executor, block, false, 6);
   }
}
