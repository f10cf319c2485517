/*
 * A shared singleton dispatcher that ignores the coroutine context and passes each Runnable to the
 * default dispatcher's scheduler with the default task context.
 */
package unnamed;

public final class HandlerExecutor extends DispatchBase {
    public static final HandlerExecutor instance = new HandlerExecutor();

    @Override
    public final void dispatch(CoroutineContext coroutineContext, Runnable r) {
        SchedulerDispatcher dispatcher = DispatcherHolder.defaultDispatcher;
        TaskContext taskContext = Schedulers.defaultTaskContext;
        dispatcher.scheduler.dispatchTask(r, taskContext, false);
    }
}
