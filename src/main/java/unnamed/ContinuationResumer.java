/*
 * Resumes a suspended call on its hub: each resume records the value passed in, sets the label's
 * sign bit, and re-enters ObserverHub.runSuspending with this object, returning whatever that call
 * returns.
 */
package unnamed;

import java.util.LinkedHashSet;

public final class ContinuationResumer extends BaseContinuation {
   Object spill0;
   Object spill1;
   Object spill2;
   int label;
   Object result;
   final ObserverHub hub;

   public ContinuationResumer(final ObserverHub hub, final CoroutineContinuation2 continuation2) {
      super(continuation2);
      this.hub = hub;
   }

   @Override
   public final Object invokeSuspend(final Object result) {
      this.result = result;
      // Sign bit marks the continuation as resumed
      this.label |= -2147483648;
      ObserverHub observerHub = this.hub;
      LinkedHashSet observers = ObserverHub.observers;
      return observerHub.runSuspending(this);
   }
}
