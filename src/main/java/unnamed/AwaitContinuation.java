/*
 * Continuation that waits on a job and, when asked for a failure, derives it from that job's
 * current state.
 */
package unnamed;

public final class AwaitContinuation extends ContinuationBase {
   public final Job job;

   public AwaitContinuation(CoroutineContinuation2 delegate, JobImpl job) {
      super(1, delegate);
      this.job = job;
   }

   @Override
   public final Throwable getFailure(Job parent) {
      Object state = this.job.getState();
      if (state instanceof CompletionState) {
         Throwable rootCause = ((CompletionState)state).getRootCause();
         if (rootCause != null) {
            return rootCause;
         }
      }

      if (state instanceof FailureResult2) {
         return ((FailureResult2)state).cause;
      } else {
         return parent.getCancellationException();
      }
   }

   @Override
   public final String describe() {
      return "AwaitContinuation";
   }
}
