/*
 * Recycler view holder for a row whose public textView field the constructor does not assign.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class TextViewHolder2 extends RecyclerView.ViewHolder {

    public TextView textView;
    public TextViewHolder2(View view) {
        super(view);
    }

}
