package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Create-size card of the canvas size list; the adapter sets its binding.
 */
public final class CreateViewHolder extends RecyclerView.ViewHolder {
    public CreateSizeBinding binding;

    public CreateViewHolder(View view) {
        super(view);
    }
}
