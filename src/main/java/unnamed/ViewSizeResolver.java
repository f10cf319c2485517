/*
 * Works out the target size for one dimension of a view. It prefers the layout param size minus
 * padding, then the view's current size minus padding. For an unlaid-out wrap-content view it
 * falls back to the screen's longer side.
 */
package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import java.util.ArrayList;

public final class ViewSizeResolver {
    public static Integer screenSize;
    public SizeCallback sizeCallback;
    public final ArrayList callbacks = new ArrayList<>();
    public final View view;

    public ViewSizeResolver(View view) {
        this.view = view;
    }

    /**
     * Example: a param of 300 with padding 20 gives 280. A param of -2 with view size 0 and
     * padding 0 leaves both steps non-positive, so a 1080x2340 display gives 2340 if no layout is
     * pending. Any other case gives 0.
     */
    public final int getTargetDimension(int viewSize, int paramSize, int paddingSize) {
        int availableSpace = paramSize - paddingSize;
        if (availableSpace > 0) {
            return availableSpace;
        }

        availableSpace = viewSize - paddingSize;
        if (availableSpace > 0) {
            return availableSpace;
        }

        View resolveView = view;
        // -2 is WRAP_CONTENT: fall back to the larger screen dimension
        if (resolveView.isLayoutRequested() || paramSize != -2) {
            return 0;
        }
        Context context = resolveView.getContext();
        // Computed once and shared by all instances through the static field. Taking the longer
        // side makes the value the same in either orientation.
        if (screenSize == null) {
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Preconditions.checkNotNull(wm, "Argument must not be null");
            Display defaultDisplay = wm.getDefaultDisplay();
            Point point = new Point();
            defaultDisplay.getSize(point);
            screenSize = Math.max(point.x, point.y);
        }
        return screenSize;
    }
}
