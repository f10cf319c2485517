package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The row that shows why a tag search found nothing; the adapter sets its binding.
 */
public final class ErrorViewHolder extends RecyclerView.ViewHolder {
    public InvalidTagErrorBinding binding;

    public ErrorViewHolder(View view) {
        super(view);
    }
}
