package unnamed;

import android.view.View;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;
import com.infographicmaker.R;

/**
 * The add-your-own card of the shape-crop gradient list, with its pro label.
 */
public final class CustomGradientViewHolder extends RecyclerView.ViewHolder {
    public final View addButton;
    public final ImageView proLabel;

    public CustomGradientViewHolder(View view) {
        super(view);
        this.addButton = view.findViewById(R.id.btnAddGradient);
        this.proLabel = view.findViewById(R.id.proLabel);
    }
}
