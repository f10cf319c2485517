/*
 * Declares a continuation that supplies its context and is resumed with a result object.
 */
package unnamed;

public interface CoroutineContinuation2 {

    ContinuationContext getContext();

    void resumeWith(Object result);

}
