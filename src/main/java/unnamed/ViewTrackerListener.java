package unnamed;

import android.view.View;

/**
 * Scroll tracking of the smart view list: the to-top button shows once the list is scrolled down
 * and hides again near the top. No colour is picked here.
 */
public final class ViewTrackerListener implements ColorSelectionListener {
    public final SvgSmartViewFragment fragment;
    public final int kind;

    public ViewTrackerListener(SvgSmartViewFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onColorSelected(int color) {
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        View button = fragment.scrollToTopButton;
        if (button != null) {
            button.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
