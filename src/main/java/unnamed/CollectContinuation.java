/*
 * Resumption state for CollectFlow.collect: invokeSuspend stores the result, sets label's top bit,
 * then re-enters collect with null and this continuation.
 */
package unnamed;

public final class CollectContinuation extends BaseContinuation {
    Object L$0;
    int label;
    Object result;
    final CollectFlow this$0;

    public CollectContinuation(CollectFlow collectFlow, CoroutineContinuation2 completion) {
        this.this$0 = collectFlow;
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this$0.collect(null, this);
    }
}
