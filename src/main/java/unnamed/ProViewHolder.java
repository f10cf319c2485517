/*
 * RecyclerView holder that finds the pro label image and the gradient card once in its
 * constructor, so binding code can reuse them without repeating findViewById.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.infographicmaker.R;

public final class ProViewHolder extends RecyclerView.ViewHolder {
    public final CardView cardGradientView;
    public final ImageView proLabelView;

    public ProViewHolder(View view) {
        super(view);
        this.proLabelView = (ImageView) view.findViewById(R.id.proLabel);
        this.cardGradientView = (CardView) view.findViewById(R.id.cardGradient);
    }
}
