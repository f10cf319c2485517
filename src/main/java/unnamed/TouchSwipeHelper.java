package unnamed;

import android.content.Context;
import android.view.VelocityTracker;

/**
 * Holds swipe tracking state and two separate pools built with the same argument, 19.
 */
public final class TouchSwipeHelper {

    public final Context context;
    public final MultiCallback swipeListener;
    public final RecycleBinPool leftPool;
    public final RecycleBinPool rightPool;
    public VelocityTracker velocityTracker;
    public int activePointerId = -1;
    public int dragStartIndex = -1;
    public int swipeDirection = -1;
    public float velocityScale;
    public final int[] scrollRange = {0x7fffffff, 0};



    public TouchSwipeHelper(Context context, MultiCallback multiCallback) {
        RecycleBinPool set = new RecycleBinPool(19);
        RecycleBinPool set2 = new RecycleBinPool(19);
        this.context = context;
        this.swipeListener = multiCallback;
        this.leftPool = set;
        this.rightPool = set2;
    }
}
