/*
 * Wraps an inflated empty-state view; bind does no lookups, so any view is accepted as the root.
 */
package unnamed;

import android.view.View;

/**
 * Binding of an empty-state include.
 */
public final class EmptyViewBinding {
    public final View rootView;

    public EmptyViewBinding(View rootView) {
        this.rootView = rootView;
    }

    public static EmptyViewBinding bind(View rootView) {
        return new EmptyViewBinding(rootView);
    }
}
