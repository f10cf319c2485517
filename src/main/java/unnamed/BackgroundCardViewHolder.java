package unnamed;

import android.view.View;
import android.widget.ImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import com.infographicmaker.R;

/**
 * One swatch of the background colour list: the colour card and its selection mark.
 */
public final class BackgroundCardViewHolder extends RecyclerView.ViewHolder {
    public final CardView cardView;
    public final ImageView selectionImage;

    public BackgroundCardViewHolder(View view) {
        super(view);
        this.cardView = view.findViewById(R.id.color_picker_view);
        this.selectionImage = view.findViewById(R.id.imgSelection);
    }
}
