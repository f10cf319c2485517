/*
 * Moves a running piece of work into the foreground and reports the outcome through resultFuture.
 * Unless the future already holds a WorkerFailure, it checks the work's stored state, records the
 * foreground info with the tracker and starts a service with an intent built from that info. The
 * future is then completed with null, and any throwable on the way is set on it instead.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import java.util.UUID;

public final class ForegroundWorkTask implements Runnable {

    public final Context context;

    public final WorkFuture resultFuture;

    public final WorkForegroundUpdater workRunner;

    public final UUID workId;

    public final ForegroundInfo foregroundInfo;

    public ForegroundWorkTask(WorkForegroundUpdater workRunner, WorkFuture resultFuture, UUID workId, ForegroundInfo foregroundInfo, Context context) {

        this.workRunner = workRunner;

        this.resultFuture = resultFuture;
        this.workId = workId;
        this.foregroundInfo = foregroundInfo;
        this.context = context;
    }

    @Override
    public void run() {
        try {

            if(!(resultFuture.value instanceof WorkerFailure)) {

                String workIdText_ = workId.toString();

                WorkState workState = workRunner.workSpecDao.getState(workIdText_);

                // A missing or finished state means the work has already returned its result, so
                // the request is refused and the exception ends up in resultFuture.
                if(workState == null || workState.isFinished()) {
                    String s = "Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.";
                    throw new IllegalStateException(s);
                }

                ForegroundProcessor foregroundProcessor = workRunner.foregroundProcessor;

                ((ForegroundTracker) foregroundProcessor).startForeground(workIdText_, foregroundInfo);

                Context context_ = context;

                Intent intent = SystemForegroundIntents.createStartIntent(context_, workIdText_, foregroundInfo);

                context_.startService(intent);
            }

            resultFuture.set(null);

        } catch(Throwable tr_) {
            resultFuture.setException(tr_);
        }
    }
}
