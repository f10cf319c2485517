package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Scroll listener of the premium screen's feature cards: the auto-scroll pauses while the user
 * drags the list and starts again once it rests.
 */
public final class ListScrollListener extends RecyclerView.OnScrollListener {
    public final PremiumFragment fragment;
    public final int kind;

    public ListScrollListener(PremiumFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (fragment.handler == null || fragment.runnable == null) {
            return;
        }
        fragment.handler.removeCallbacks(fragment.runnable);
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            fragment.handler.postDelayed(fragment.runnable, fragment.durationInMS);
        }
    }
}
