/*
 * Holds touch-tracking state for swipes: the context and callback, two object pools of capacity
 * 19, a velocity tracker left null, and pointer, drag-start and direction fields starting at -1.
 * The constructor fills only the final fields; scrollRange starts at Integer.MAX_VALUE and 0.
 */
package unnamed;

import android.content.Context;
import android.view.VelocityTracker;

import androidx.core.util.Pools;

public final class TouchSwipeHelper {

    public final Context context;
    public final MultiCallback swipeListener;
    public final Pools.SimplePool<Object> leftPool;
    public final Pools.SimplePool<Object> rightPool;
    public VelocityTracker velocityTracker;
    public int activePointerId = -1;
    public int dragStartIndex = -1;
    public int swipeDirection = -1;
    public float velocityScale;
    public final int[] scrollRange = {0x7fffffff, 0};



    public TouchSwipeHelper(Context context, MultiCallback multiCallback) {
        Pools.SimplePool<Object> set = new Pools.SimplePool<>(19);
        Pools.SimplePool<Object> set2 = new Pools.SimplePool<>(19);
        this.context = context;
        this.swipeListener = multiCallback;
        this.leftPool = set;
        this.rightPool = set2;
    }
}
