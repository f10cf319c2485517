/*
 * ViewHolder for a font row, built either from a plain item view or from a CreateSizeBinding whose
 * rootView becomes the item view. Neither constructor assigns the public view fields, so they
 * start null, and binding is null after the View constructor.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class FontViewHolder extends RecyclerView.ViewHolder {

    public LinearLayout container;
    public ImageView thumbnail;
    public TextView label;
    public RelativeLayout overlay;
    public ProgressBar progress;
    public ShimmerFrameLayout shimmer;

    public CreateSizeBinding binding;

    public FontViewHolder(View itemView) {
        super(itemView);
    }

    public FontViewHolder(CreateSizeBinding binding) {
        super(binding.rootView);
        this.binding = binding;
    }

}
