/*
 * Defers retargeting of a TransitionSet until the transition starts. Each non-null placeholder
 * target is replaced by its list through replaceTargets, with null as the third argument.
 */
package unnamed;

import java.util.ArrayList;

public final class TransitionSetListener extends TransitionListenerAdapter {
  public final TransitionSet transitionSet;
  public final Object startTarget;
  public final ArrayList startTargets;
  public final Object endTarget;
  public final ArrayList endTargets;
  public final Object overlayTarget;
  public final ArrayList overlayTargets;

  public TransitionSetListener(
      TransitionSet transitionSet,
      Object startTarget,
      ArrayList startTargets,
      Object overlayTarget,
      ArrayList overlayTargets) {
    this.transitionSet = transitionSet;
    this.startTarget = startTarget;
    this.startTargets = startTargets;
    this.endTarget = null;
    this.endTargets = null;
    this.overlayTarget = overlayTarget;
    this.overlayTargets = overlayTargets;
  }

  @Override
  public void onTransitionEnd(Transition transition) {
    // Removing itself on end means the replacement runs once and is not repeated on later runs of
    // the same transition.
    transition.removeListener(this);
  }

  @Override
  public void onTransitionStart(Transition transition) {
    if (startTarget != null) {
      transitionSet.replaceTargets(startTarget, startTargets, null);
    }
    if (endTarget != null) {
      transitionSet.replaceTargets(endTarget, endTargets, null);
    }
    if (overlayTarget != null) {
      transitionSet.replaceTargets(overlayTarget, overlayTargets, null);
    }
  }
}
