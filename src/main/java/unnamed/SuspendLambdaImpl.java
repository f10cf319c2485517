/*
 * Builds a continuation from the given function in the constructor, and onStart resumes the
 * intercepted form of that continuation with Unit to begin the body.
 */
package unnamed;

public final class SuspendLambdaImpl extends SuspendLambdaBase {
    public final Continuation2 continuation;

    public SuspendLambdaImpl(CoroutineContext coroutineContext, BinaryFunction function) {
        super(coroutineContext, false);
        this.continuation = CoroutineUtils.createContinuation(function, this, this);
    }

    @Override
    public final void onStart() {
        Continuation2 continuation = this.continuation;
        try {
            ActivityUtils2.resumeCancellable(CoroutineUtils.intercepted(continuation), Result.constructor_impl(Unit.INSTANCE), null);
        } catch (Throwable th) {
            resumeWith(Result.constructor_impl(AppUtils.wrapThrowable(th)));
            throw th;
        }
    }
}
