/*
 * Bridges an Android OutcomeReceiver to a coroutine continuation: whichever of onResult or onError
 * arrives first resumes it, and the inherited AtomicBoolean flag turns every later callback into a
 * no-op.
 */
package unnamed;

import android.os.OutcomeReceiver;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ContinuationOutcomeReceiver extends AtomicBoolean implements OutcomeReceiver {
    private final CoroutineContinuation2 continuation;

    public ContinuationOutcomeReceiver(CoroutineContinuation2 continuation) {
        super(false);
        this.continuation = continuation;
    }

    public void onError(Throwable error) {
        // compareAndSet flips false to true only once, so a second outcome, from any thread, is
        // dropped.
        if (compareAndSet(false, true)) {
            Object wrappedError = AppUtils.wrapThrowable(error);
            Object result = Result.constructor_impl(wrappedError);
            this.continuation.resumeWith(result);
        }
    }

    public void onResult(Object result) {
        if (compareAndSet(false, true)) {
            Object boxedResult = Result.constructor_impl(result);
            this.continuation.resumeWith(boxedResult);
        }
    }

    @Override
    public String toString() {
        return "ContinuationOutcomeReceiver(outcomeReceived = " + this.get() + ")";
    }
}
