package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;

/**
 * Smooth scroller that brings the target item to the centre of its list. The owner (kind 0 the
 * page preview of EditActivity, 2 the size sheet, 3 FeaturedFragment) only marks who started it.
 */
public final class CenterSmoothScroller extends LinearSmoothScroller {
    public final int kind;
    public final Object owner;
    public final LinearLayoutManager layoutManager;

    public CenterSmoothScroller(Object owner, Context context, LinearLayoutManager layoutManager, int kind) {
        super(context);
        this.owner = owner;
        this.layoutManager = layoutManager;
        this.kind = kind;
    }

    @Override
    public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
        return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
    }
}
