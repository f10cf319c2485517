package unnamed;

import java.util.LinkedHashSet;

/**
 * Resumes ObserverHub.collect: invokeSuspend stores the resumed value in result, sets the sign bit
 * of label while keeping its lower bits, and then calls collect again with this same object.
 */
public final class CollectContinuation2 extends ContinuationImpl {
  Object result;
  int label;
  Object savedState0;
  Object savedState1;
  final ObserverHub hub;

  public CollectContinuation2(ObserverHub hub, Continuation2 completion) {
    super(completion);
    this.hub = hub;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    ObserverHub owner = this.hub;
    LinkedHashSet registry = ObserverHub.registry;
    return owner.collect(this);
  }
}
