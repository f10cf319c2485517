package unnamed;

import android.view.View;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;
import com.infographicmaker.R;

/**
 * One swatch of the blend colour list: the colour, its check mark and the selection ring.
 */
public final class BackgroundColorViewHolder extends RecyclerView.ViewHolder {
    public final View colorView;
    public final ImageView checkMark;
    public final ImageView selectionIndicator;

    public BackgroundColorViewHolder(View view) {
        super(view);
        this.colorView = view.findViewById(R.id.color_picker_view);
        this.checkMark = view.findViewById(R.id.imgSelectRight);
        this.selectionIndicator = view.findViewById(R.id.imgSelection);
    }
}
