/*
 * RecyclerView holder whose label field the constructor leaves null for callers to assign.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

public final class LabelViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public TextView label;

    public LabelViewHolder(View v) {
        super(v);
    }
}
