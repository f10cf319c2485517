package unnamed;

import android.view.View;

/**
 * Paging events of the text effect list's grid: the "load again" row asks for the page again, and
 * the back-to-top button shows once the list is scrolled far down.
 */
public final class TextEffectPagingListener implements ColorSelectionListener {
    public final TextEffectListFragment fragment;

    public TextEffectPagingListener(TextEffectListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onColorSelected(int page) {
        fragment.fetchPage(page, Boolean.FALSE);
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        View button = fragment.backButton;
        // Visibility is written only when it changes.
        if (button != null && (button.getVisibility() == View.VISIBLE) != visible) {
            button.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
