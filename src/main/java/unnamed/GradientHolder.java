package unnamed;

import android.view.View;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;
import com.infographicmaker.R;

/**
 * One gradient of the gradient list: the gradient, its selection mark and pro label.
 */
public final class GradientHolder extends RecyclerView.ViewHolder {
    public final View gradientView;
    public final ImageView selectionView;
    public final ImageView proLabelView;

    public GradientHolder(View view) {
        super(view);
        this.gradientView = view.findViewById(R.id.layGradient);
        this.selectionView = view.findViewById(R.id.imgSelection);
        this.proLabelView = view.findViewById(R.id.proLabel);
    }
}
