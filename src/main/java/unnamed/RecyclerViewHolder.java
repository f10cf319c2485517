package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.infographicmaker.R;

/**
 * A row of an infographic's item list (MultiTypeAdapter mode 2): the item's heading and
 * description, its drag handle (brandLogo) and its delete button (shimmerView, shown only while
 * there are more rows than the minimum).
 */
public final class RecyclerViewHolder extends RecyclerView.ViewHolder {
    public final TextView headingText;
    public final TextView descriptionText;
    public final ImageView brandLogo;
    public final View shimmerView;

    public RecyclerViewHolder(View view) {
        super(view);
        this.headingText = view.findViewById(R.id.txtItemHeading);
        this.descriptionText = view.findViewById(R.id.txtItemDescription);
        this.brandLogo = view.findViewById(R.id.imgItemDrag);
        this.shimmerView = view.findViewById(R.id.imgItemDelete);
    }
}
