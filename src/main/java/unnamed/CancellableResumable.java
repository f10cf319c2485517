/*
 * Declares what a cancellable resumable continuation offers: cancellation, resume attempts and
 * completion, an activity check and cancellation handlers.
 */
package unnamed;

public interface CancellableResumable {
    boolean cancel(Throwable th);

    Object completeResume(Object obj);

    void invokeOnCancellation(CancellationHandler onCancelling);

    boolean isActive();

    Object tryResume(CoroutineContinuation2 token, Object idempotent);
}
