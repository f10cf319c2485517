/*
 * LinearLayout layout params that add no state: each constructor passes its arguments straight to
 * the matching LinearLayout.LayoutParams constructor, so they can be built from sizes, XML
 * attributes or other params.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class ExtraLinearLayoutParams extends LinearLayout.LayoutParams {
    public ExtraLinearLayoutParams(int width, int height) {
        super(width, height);
    }

    public ExtraLinearLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExtraLinearLayoutParams(ViewGroup.LayoutParams p) {
        super(p);
    }

    public ExtraLinearLayoutParams(ViewGroup.MarginLayoutParams source) {
        super(source);
    }
}
