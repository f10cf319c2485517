/*
 * Wraps a completion continuation as an AbstractCoroutine built with the given context and true.
 * getCallerFrame exposes the completion as the caller frame when it implements
 * CoroutineStackFrame, and returns null otherwise. resumeWithResult converts the result and
 * resumes the intercepted completion through resumeCancellable, while resumeDirect converts it and
 * calls resumeWith on the completion without interception.
 */
package unnamed;

public class CoroutineContinuation extends AbstractCoroutine implements CoroutineStackFrame {

    public final CoroutineContinuation2 completion;

    public CoroutineContinuation(CoroutineContinuation2 completion, CoroutineContext context) {
        super(context, true);
        this.completion = completion;
    }


    @Override
    public final boolean isInterceptable() {
        return true;
    }

    @Override
    public final CoroutineStackFrame getCallerFrame() {
        CoroutineContinuation2 completion = this.completion;
        if (completion instanceof CoroutineStackFrame) {
            return (CoroutineStackFrame) completion;
        }
        return null;
    }

    @Override
    public void resumeWithResult(Object result) {
        ActivityUtils2.resumeCancellable(AppCompatDrawableLoader.intercept(this.completion), ActivityUtils2.toResult(result));
    }

    @Override
    public void resumeDirect(Object result) {
        this.completion.resumeWith(ActivityUtils2.toResult(result));
    }

}
