package unnamed;

import android.app.Activity;

/**
 * The gradient list of the text background (TextStyleDefaults.backgroundBrush), as ClickDispatcher2
 * kind 12 and EditorHolder kind 6 use it: its host activity, and the editor callback told the
 * gradient picked.
 */
public abstract class GradientFragment extends BaseFragment {
    public Activity hostActivity;
    public EditorListener2 callback;

    /** Marks the brush now in TextStyleDefaults.backgroundBrush in the list (the fill sheet calls it on its pages). */
    public abstract void refreshGradient();
}
