/*
 * A RecyclerView view holder that only wraps the given item view and adds no fields.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class TextureViewHolder extends RecyclerView.ViewHolder {
    public TextureViewHolder(View view) {
        super(view);
    }
}
