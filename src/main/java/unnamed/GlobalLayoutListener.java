package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Layout listener of a search screen's root view (kind 0 template search, 2 sticker search): it
 * removes itself on its first callback, so it runs once, not on every layout pass.
 */
public final class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View view;
    public final int kind;

    public GlobalLayoutListener(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void onGlobalLayout() {
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
