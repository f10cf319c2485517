/*
 * Caches the views of an "add new" tile in the page thumbnail list, so the owning adapter can bind
 * and click them without looking them up again; the constructor resolves the views once from the
 * inflated item layout.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.infographicmaker.R;
import com.ui.view.MaxHeightLinearLayout;
import com.ui.view.MyCardView;

public final class AddNewViewHolder extends RecyclerView.ViewHolder {

    public final MaxHeightLinearLayout clickViewAddNew;
    public final ImageView addNewImg;
    public final TextView proLabelAdd;
    public final MyCardView layoutAddNew;
    /**
     * Adapter that created this holder, passed in by the constructor so handlers set on these
     * views can reach it.
     */
    public final PageThumbnailAdapter adapter;

    public AddNewViewHolder(PageThumbnailAdapter pageThumbnailAdapter, View itemView) {
        super(itemView);
        this.adapter = pageThumbnailAdapter;
        this.addNewImg = (ImageView) itemView.findViewById(R.id.addNewImg);
        this.layoutAddNew = (MyCardView) itemView.findViewById(R.id.layoutAddNew);
        LinearLayout layAdd = (LinearLayout) itemView.findViewById(R.id.layAdd);
        this.clickViewAddNew = (MaxHeightLinearLayout) itemView.findViewById(R.id.clickViewAddNew);
        this.proLabelAdd = (TextView) itemView.findViewById(R.id.proLabelAdd);
    }
}
