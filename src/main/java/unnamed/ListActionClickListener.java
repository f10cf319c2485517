/*
 * Click listener for a TextEffectListFragment whose action depends on mode: mode 0 scrolls the
 * list back to the top, and any other mode reloads the list from page 1.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ListActionClickListener implements View.OnClickListener {
    public final int mode;
    public final TextEffectListFragment owner;

    public ListActionClickListener(TextEffectListFragment textEffectListFragment, int i) {
        this.mode = i;
        this.owner = textEffectListFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                this.owner.recyclerView.scrollToPosition(0);
                return;
            default:
                TextEffectListFragment textEffectListFragment = this.owner;
                // Shows the progress bar (0 is View.VISIBLE), empties the items and notifies the
                // adapter, if one is set, before requesting page 1 with FALSE. The old rows are
                // therefore gone while the new page loads.
                textEffectListFragment.errorProgressBar.setVisibility(0);
                textEffectListFragment.items.clear();
                RecyclerView.Adapter adapter = textEffectListFragment.adapter;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                textEffectListFragment.fetchPage(1, Boolean.FALSE);
                return;
        }
    }
}
