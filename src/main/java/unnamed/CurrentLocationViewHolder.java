/*
 * Wraps a RecyclerView row view, passing it to the base holder without adding fields.
 */
package unnamed;

import android.view.View;

public final class CurrentLocationViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public CurrentLocationViewHolder(View itemView) {
        super(itemView);
    }
}
