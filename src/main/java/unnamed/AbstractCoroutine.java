package unnamed;

/**
 * Base for coroutines: passes the continuation's result into the job's
 * completion state and reports a failed or successful completion.
 */
public abstract class AbstractCoroutine extends Job implements CoroutineContinuation2, CoroutineScope {

    public final CoroutineContext context;

    /**
     * The job found in context becomes this coroutine's parent.
     */
    public AbstractCoroutine(CoroutineContext context, boolean initParentJob) {
        super(initParentJob);
        initParentJob((BaseListener) context.get(ContextKeys.Key));
        // Adds this coroutine to its own context so code running in it sees it as the Job.
        this.context = context.plus(this);
    }

    /**
     * For example, a subclass named Foo gives "Foo was cancelled".
     */
    @Override public final String cancellationExceptionMessage() { return getClass().getSimpleName().concat(" was cancelled"); }

    /**
     * Called when the coroutine resumes with the resume result.
     * Delegates to {@link #makeCompletingState(Object)} to run on the Job state machine.
     */
    @Override public final void resumeWith(Object result) {
        Throwable exc = Result.exceptionOrNull_impl(result);
        // A failed result is wrapped as FailureResult2 with handled set to false.
        if (exc != null) result = new FailureResult2(false, exc);
        Object state = makeCompletingState(result);
        // COMPLETING_WAITING means the job is still waiting on children, so afterResume() is not
        // called now.
        if (state == GsonProvider.COMPLETING_WAITING) return;
        afterResume(state);
    }

    @Override public final void handleException(HandlerException e) {
        AssetUtils.handleCoroutineException(context, e);
    }

    @Override public String nameString() { return super.nameString(); }

    @Override public final void afterStateChange(Object stateOrCause) {
        if (stateOrCause instanceof FailureResult2) {
            FailureResult2 result = (FailureResult2) stateOrCause;
            // A non-zero handled flag, read atomically, means the exception was already handled.
            onCompletedExceptionally(FailureResult2.handledUpdater.get(result) != 0, result.cause);
        } else {
            onSuccess(stateOrCause);
        }
    }

    @Override public final CoroutineContext getContextInternal() {
        return context;
    }

    @Override public final CoroutineContext getContext() {
        return context;
    }

    @Override public boolean isActive() {
        return super.isActive();
    }

    /**
     * No-op hooks for subclasses to override. They receive the final outcome from
     * afterStateChange().
     */
    public void onCompletedExceptionally(boolean handled, Throwable error) {}
    public void onSuccess(Object result) {}
}
