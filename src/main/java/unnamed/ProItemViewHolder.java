/*
 * Holds a list row's title text and PRO image view, looked up once by id when the holder is
 * created so that binding can reuse them.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.infographicmaker.R;

public final class ProItemViewHolder extends RecyclerView.ViewHolder {

    public final TextView titleView;
    public final ImageView proView;

    public ProItemViewHolder(View itemView) {
        super(itemView);

        titleView = itemView.findViewById(R.id.txt_pro_item);
        proView = itemView.findViewById(R.id.imageViewPRO);

    }
}
