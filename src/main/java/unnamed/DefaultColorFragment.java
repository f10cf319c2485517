package unnamed;

import android.app.Activity;

/**
 * The gradient list of the text shadow (TextStyleDefaults.shadowBrush), as ClickDispatcher2's
 * default kind and ClickHandler4 kind 15 use it: its host activity, and the editor callback told
 * the gradient picked.
 */
public abstract class DefaultColorFragment extends BaseFragment {
    public Activity hostActivity;
    public EditorListener2 callback;
}
