package unnamed;

import android.widget.LinearLayout;

import com.google.android.material.textview.MaterialTextView;

/**
 * View binding of view_show_invalidtag_error: the row and its message text.
 */
public final class InvalidTagErrorBinding {
    public final LinearLayout root;
    public final MaterialTextView childView;

    public InvalidTagErrorBinding(LinearLayout root, MaterialTextView childView) {
        this.root = root;
        this.childView = childView;
    }
}
