package unnamed;

import android.view.View;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * One gradient of a gradient list: the gradient, its selection mark and pro label. The adapter sets the fields after inflating.
 */
public final class OverlayGradientHolder extends RecyclerView.ViewHolder {
    public View gradientView;
    public ImageView selectionView;
    public ImageView proLabelView;

    public OverlayGradientHolder(View view) {
        super(view);
    }
}
