/*
 * Stops one work item by id through a WorkManagerLibrary's processor, bracketed by
 * workDatabase.c() before, h() after the stop steps succeed, and f() in a finally block. When no
 * reschedule is requested, work found RUNNING and not held in the processor's foreground map is
 * set back to ENQUEUED before being stopped.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

public final class StopWorkRunnable implements Runnable {
    static {
        Logger.tagWithPrefix("StopWorkRunnable");
    }

    public final WorkManagerLibrary mProcessor;
    public final String mWorkSpecId;
    public final boolean mNeedsReschedule;

    public StopWorkRunnable(
            WorkManagerLibrary processor,
            String workSpecId,
            boolean needsReschedule) {
        mProcessor = processor;
        mWorkSpecId = workSpecId;
        mNeedsReschedule = needsReschedule;
    }

    @Override
    public final void run() {
        WorkDatabase workDatabase = mProcessor.database;
        ForegroundTracker processorProxy =
                mProcessor.processor;
        SelectSizeBinding workSpecDao = workDatabase.n();

        workDatabase.c();
        try {
            // Work running in the foreground is not put back into the queue
            boolean inForeground;
            // The foreground map is read under the processor's lock so the check sees a consistent
            // map while other threads add or remove foreground work.
            synchronized (processorProxy.lock) {
                inForeground = processorProxy.foregroundWorkMap.containsKey(mWorkSpecId);
            }
            // With mNeedsReschedule set, only stopForegroundWork runs and the stored state is left
            // alone.
            if (mNeedsReschedule) {
                mProcessor.processor.stopForegroundWork(mWorkSpecId);
            } else {
                // Only running work outside the foreground is moved back to ENQUEUED, so it can be
                // picked up again after stopWork.
                if (!inForeground && workSpecDao.getState(mWorkSpecId) == WorkState.RUNNING) {
                    workSpecDao.setState(WorkState.ENQUEUED, mWorkSpecId);
                }
                mProcessor.processor.stopWork(mWorkSpecId);
            }
            Logger.get().debug();
            workDatabase.h();
        } finally {
            // f() runs whether the stop succeeds or throws, while h() is reached only on success.
            workDatabase.f();
        }
    }
}
