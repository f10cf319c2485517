/*
 * Works out the target size of a view along one dimension. A positive layout-param size wins;
 * otherwise a positive measured size; otherwise wrap_content with no pending layout falls back to
 * the larger screen dimension. Padding is subtracted before each check.
 */
package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import java.util.ArrayList;

public final class SizeDeterminer {
    /**
     * This cache is static, so the screen size is read once, from the first context, and shared by
     * all instances.
     */
    public static Integer maxScreenDimension;
    public final ArrayList sizeCallbacks = new ArrayList();
    public final View view;
    public SizeCallback sizeCallback;

    public SizeDeterminer(View view) {
        this.view = view;
    }

    private static int getMaxScreenDimension(Context context) {
        if (maxScreenDimension == null) {
            WindowManager windowManager = (WindowManager) context.getSystemService("window");
            ArgumentChecks.checkNotNull(windowManager, "Argument must not be null");
            Display defaultDisplay = windowManager.getDefaultDisplay();
            Point point = new Point();
            defaultDisplay.getSize(point);
            // The larger of width and height is kept, so the value is the same in portrait and
            // landscape.
            maxScreenDimension = Math.max(point.x, point.y);
        }
        return maxScreenDimension.intValue();
    }

    public final int getTargetDimension(int viewSize, int paramSize, int paddingSize) {
        // For example, a param of 300 with padding 20 gives 280. A wrap_content param (-2) minus
        // padding is negative and falls through.
        int adjustedParamSize = paramSize - paddingSize;
        if (adjustedParamSize > 0) {
            return adjustedParamSize;
        }
        int adjustedViewSize = viewSize - paddingSize;
        if (adjustedViewSize > 0) {
            return adjustedViewSize;
        }
        // wrap_content without a pending layout falls back to the largest screen dimension
        if (view.isLayoutRequested() || paramSize != -2) {
            // This returns 0 when layout is pending or the param is not wrap_content. match_parent
            // (-1) with an unmeasured view, for example, gives 0.
            return 0;
        }
        return getMaxScreenDimension(view.getContext());
    }
}
