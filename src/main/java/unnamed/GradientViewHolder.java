package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.infographicmaker.R;

/**
 * One gradient of the shape-crop background list: the gradient image, its two selection borders, the check icon, the pro label and the tap area.
 */
public final class GradientViewHolder extends RecyclerView.ViewHolder {
    public final ImageView gradientImage;
    public final RelativeLayout outerBorder;
    public final RelativeLayout innerBorder;
    public final ImageView selectedIcon;
    public final ImageView proLabel;
    public final RelativeLayout clickArea;

    public GradientViewHolder(View view) {
        super(view);
        this.gradientImage = view.findViewById(R.id.imgGradient);
        this.outerBorder = view.findViewById(R.id.laySelectBorder);
        this.innerBorder = view.findViewById(R.id.layColor);
        this.selectedIcon = view.findViewById(R.id.imgSelectRight);
        this.proLabel = view.findViewById(R.id.proLabel);
        this.clickArea = view.findViewById(R.id.layGradient);
    }
}
