package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Swatch row of an AdapterState colour list: indicator marks the selected swatch.
 */
public final class PresenterViewHolder extends RecyclerView.ViewHolder {
    public View indicator;

    public PresenterViewHolder(View view) {
        super(view);
    }
}
