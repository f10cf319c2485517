/*
 * Holds a foreground processor, a task executor and a DAO taken from the WorkDatabase at
 * construction. The static block calls LooperHolder.createTag with its tag string once, when the
 * class initialises.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

public final class WorkForegroundUpdater implements ForegroundUpdate {
    static {
        LooperHolder.createTag("WMFgUpdater");
    }

    public final ForegroundProcessor foregroundProcessor;
    public final TaskExecutor taskExecutor;
    public final SelectSizeBinding workSpecDao;


    public WorkForegroundUpdater(WorkDatabase workDatabase, ForegroundProcessor foregroundProcessor, TaskExecutor taskExecutor) {
        this.foregroundProcessor = foregroundProcessor;
        this.taskExecutor = taskExecutor;
        this.workSpecDao = workDatabase.n();
    }
}
