/*
 * RecyclerView layout parameters that add a per-child fullSpan flag and SpanInfo; every
 * constructor only passes its arguments to the superclass, so both fields start as false and null.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public final class SpanLayoutParams extends RecyclerView.LayoutParams {

    public boolean fullSpan;
    public SpanInfo spanInfo;

    public SpanLayoutParams(Context c, AttributeSet attrs) {
        super(c, attrs);
    }

    public SpanLayoutParams(int width, int height) {
        super(width, height);
    }

    public SpanLayoutParams(ViewGroup.MarginLayoutParams source) {
        super(source);
    }

    public SpanLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
    }
}
