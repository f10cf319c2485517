/*
 * A plain holder that groups, for one transition animation, its target view, transition name,
 * captured values, window, transition and animator.
 */
package unnamed;

import androidx.transition.Transition;
import androidx.transition.TransitionValues;

import android.animation.Animator;
import android.view.View;
import android.view.WindowId;

public final class AnimationInfo {
    public View targetView;
    public String transitionName;
    public TransitionValues values;
    public WindowId windowId;
    public Transition transition;
    public Animator animator;
}
