/*
 * Relays events to a search fragment: a visibility change shows or hides its scroll-to-top button,
 * onColorSelected posts a DelayedAction to the popular-tags list, and run restarts the search. It
 * reads the fragment's public fields directly, so those fields must be set before any callback
 * fires.
 */
package unnamed;

import android.view.View;

public final class ContentCallbacks implements Task2, ColorSelectionListener {

    public final SmartViewSearchFragment fragment;

    public ContentCallbacks(SmartViewSearchFragment smartViewSearchFragment) {
        this.fragment = smartViewSearchFragment;
    }

    @Override
    public void onVisibilityChanged(boolean z) {
        SmartViewSearchFragment smartViewSearchFragment = this.fragment;
        if (z) {
            // 0 is View.VISIBLE and 8 is View.GONE; the current state is checked first so
            // setVisibility is called only on a change.
            if (smartViewSearchFragment.scrollToTopButton.getVisibility() != 0) {
                smartViewSearchFragment.scrollToTopButton.setVisibility(0);
            }
        } else if (smartViewSearchFragment.scrollToTopButton.getVisibility() != 8) {
            smartViewSearchFragment.scrollToTopButton.setVisibility(8);
        }
    }

    @Override
    public void onColorSelected(int i) {
        SmartViewSearchFragment smartViewSearchFragment = this.fragment;
        View recyclerView = smartViewSearchFragment.popularTagsRecyclerView;
        // Posts only when the list, its data and its adapter all exist; otherwise the value is
        // dropped.
        if (recyclerView != null && smartViewSearchFragment.popularTags != null && smartViewSearchFragment.tagsAdapter != null) {
            recyclerView.post(new DelayedAction(this, i, 23));
        }
    }

    @Override
    public void run() {
        SmartViewSearchFragment smartViewSearchFragment = this.fragment;
        String str = smartViewSearchFragment.currentQuery;
        smartViewSearchFragment.resetSearchAndFetch();
    }
}
