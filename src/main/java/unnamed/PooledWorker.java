/*
 * Scheduler worker that borrows a ThreadPoolScheduler from a WorkerPool. It reuses one from the
 * expiring queue or makes and registers a new one, and takes the shutdown worker instead when
 * allWorkers.c is true. Tasks are scheduled on the borrowed scheduler and tracked in this worker's
 * own CompositeDisposable. Disposing cancels those tasks and hands the scheduler back to the queue
 * with an expiration time of keepAliveTime from now.
 */
package unnamed;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class PooledWorker extends ScheduledWorker {
   public final AtomicBoolean disposed = new AtomicBoolean();

   public final CompositeDisposable disposables;

   public final WorkerPool pool;

   public final ThreadPoolScheduler worker;

   public PooledWorker(WorkerPool threadWorker) {


      pool = threadWorker;


      disposables = new CompositeDisposable(0);
      ThreadPoolScheduler threadPoolScheduler;


      if (!threadWorker.allWorkers.c) {
         // When poll returns null, the loop checks whether the queue is empty again and then
         // either creates a scheduler or polls once more.
         do {

            if (threadWorker.expiringQueue.isEmpty()) {
               threadPoolScheduler = new ThreadPoolScheduler(threadWorker.threadFactory);
               threadWorker.allWorkers.a(threadPoolScheduler);
               break;
            }
            threadPoolScheduler = (ThreadPoolScheduler) threadWorker.expiringQueue.poll();
         } while (threadPoolScheduler == null);
      } else {
         threadPoolScheduler = NoOpThread.shutdownWorker;
      }
      this.worker = threadPoolScheduler;
   }


   @Override
   public final Disposable schedule(Runnable runnable, TimeUnit timeUnit) {


      // Once the task set's c flag is true, new tasks get the empty disposable and are never
      // handed to the scheduler.
      return this.disposables.c ? EmptyDisposable.INSTANCE : this.worker.scheduleActual(runnable, timeUnit, this.disposables);
   }

   @Override
   public final void dispose() {

      // compareAndSet lets only the first dispose call get through, so the scheduler is never
      // offered to the queue twice.
      if (this.disposed.compareAndSet(false, true)) {
         this.disposables.dispose();
         WorkerPool workerPool = this.pool;
         // The deadline is measured on the nanoTime clock, so it can only be compared with other
         // nanoTime readings.
         long nanoTime = workerPool.keepAliveTime + System.nanoTime();
         ThreadPoolScheduler threadPoolScheduler = this.worker;
         threadPoolScheduler.expirationTime = nanoTime;
         workerPool.expiringQueue.offer(threadPoolScheduler);
      }
   }

   @Override
   public final boolean isDisposed() {

      return this.disposed.get();
   }
}
