package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.textview.MaterialTextView;

/**
 * View binding of card_tag_new, one row of a tag list: its name and separator line.
 */
public final class CardTagNewBinding {
    public final LinearLayout root;
    public final Object textView;
    public final View viewLine;
    public final int kind;

    public CardTagNewBinding(LinearLayout root, MaterialTextView textView, View viewLine, int kind) {
        this.root = root;
        this.textView = textView;
        this.viewLine = viewLine;
        this.kind = kind;
    }
}
