/*
 * Carries the state of one fill pass of a RecyclerView layout: space, offsets, direction and the
 * adapter position to lay out next. nextViewFromScrap hands out views from scrapList, matched by
 * currentPosition, when that list is set. Otherwise it takes them from the recycler and steps
 * currentPosition by itemDirection each time.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public final class ScrapLayoutState
{
    public int available;
    public int currentPosition;
    public int extraFill;
    public int itemDirection;
    public int layoutDirection;
    public int offset;
    public int scrollingOffset;
    public List scrapList;
    public boolean valid;
    public int availableSpace;
    public boolean isPreLayout;
    public int visibleCount;

    /**
     * Moves currentPosition to the nearest scrapped, non-removed item at or beyond it in the fill
     * direction, skipping referenceView; a distance of 0 ends the search early. Example: position
     * 5, direction 1 and scrap at 4, 7 and 9 give 7. With nothing ahead the position becomes -1,
     * which no scrap view matches.
     */
    public final void updatePositionFromView(final View referenceView) {
        final int size = this.scrapList.size();
        View itemView = null;
        int currentPosition = Integer.MAX_VALUE;
        for (int i = 0; i < size; ++i) {
            final View itemView2 = ((RecyclerView.ViewHolder) this.scrapList.get(i)).itemView;
            final RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView2.getLayoutParams();
            if (itemView2 != referenceView) {
                if (!layoutParams.isItemRemoved()) {
                    final int n = (layoutParams.getViewLayoutPosition() - this.currentPosition) * this.itemDirection;
                    if (n < 0) {
                        continue;
                    }
                    if (n >= currentPosition) {
                        continue;
                    }
                    itemView = itemView2;
                    if ((currentPosition = n) == 0) {
                        break;
                    }
                }
            }
        }
        if (itemView == null) {
            this.currentPosition = -1;
        }
        else {
            this.currentPosition = ((RecyclerView.LayoutParams) itemView.getLayoutParams()).getViewLayoutPosition();
        }
    }

    public final View nextViewFromScrap(final androidx.recyclerview.widget.k recycler) {
        if (this.scrapList != null) {
            for (int size = this.scrapList.size(), i = 0; i < size; ++i) {
                final View itemView = ((RecyclerView.ViewHolder) this.scrapList.get(i)).itemView;
                final RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
                // In scrap mode a view matches only at exactly currentPosition, and a miss returns
                // null without falling back to the recycler.
                if (!layoutParams.isItemRemoved() && this.currentPosition == layoutParams.getViewLayoutPosition()) {
                    this.updatePositionFromView(itemView);
                    return itemView;
                }
            }
            return null;
        }
        // Without a scrap list the view comes from the recycler at currentPosition, and the
        // position then advances by itemDirection.
        final View itemView2 = recycler.m(this.currentPosition, Long.MAX_VALUE).itemView;
        this.currentPosition += this.itemDirection;
        return itemView2;
    }
}
