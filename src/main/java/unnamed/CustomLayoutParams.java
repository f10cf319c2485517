package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

/**
 * Layout params with extra per-child flags and a row and column slot. All constructors only
 * delegate, so the flags start false and row and column start at 0.
 */
public final class CustomLayoutParams extends ExtraLinearLayoutParams {

    public boolean isExpanded;

    public boolean isEnabled;

    public boolean isVisible;

    public boolean isFullWidth;

    public int row;
    public int column;

    // Constructor to accept width and height
    public CustomLayoutParams(int width, int height) {
        super(width, height);
    }

    // Constructor to accept context and attributes
    public CustomLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs); // Call the super constructor
    }

    // Constructor to accept LayoutParams
    public CustomLayoutParams(ViewGroup.LayoutParams params) {
        super(params); // Call the super constructor
    }
}
