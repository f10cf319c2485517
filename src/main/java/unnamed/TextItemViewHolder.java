/*
 * Holds a text list item's title and container; the constructor leaves both null, so the code that
 * creates the holder must assign them.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class TextItemViewHolder extends RecyclerView.ViewHolder {
    public TextView title;
    public LinearLayout container;
    public TextItemViewHolder(View view) {
        super(view);
    }
}
