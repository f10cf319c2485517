/*
 * RecyclerView holder for a suggestion row, with nothing beyond the base class.
 */
package unnamed;

import android.view.View;

public final class SuggestionViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

    public SuggestionViewHolder(View itemView) {
        super(itemView);
    }
}
