package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Tab of an editor option row; the adapter sets its title view.
 */
public final class TabViewHolder extends RecyclerView.ViewHolder {
    public TextView titleText;

    public TabViewHolder(View view) {
        super(view);
    }
}
