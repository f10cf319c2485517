package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row of a category list: the catalog tabs of FeaturedFragment keep their views in holder, the
 * category grid keeps them in views.
 */
public final class CategoryViewHolder extends RecyclerView.ViewHolder {
    public TaggedHolder holder;
    public AppStateManager views;

    public CategoryViewHolder(View itemView) {
        super(itemView);
    }
}
