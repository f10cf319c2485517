/*
 * Holds the views of one page preview, passed in by the caller and kept final, so a binding never
 * switches to other views. Both PreviewViewHolder constructors hand root to RecyclerView as the
 * row's itemView; adapters reach the other views through the holder's binding field.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.ui.view.MyCardView;

/**
 * View binding of view_aspect_ratio_sample_img, one page preview of a design.
 */
public final class PreviewBinding {
    /**
     * root must not be null, since RecyclerView.ViewHolder rejects a null itemView.
     */
    public final LinearLayout root;
    public final MaterialCardView cardView;
    public final ShapeableImageView frontCard;
    public final LinearLayout layPreviewImg;
    public final MyCardView layoutFHostFront;
    public final MaterialTextView proLabel;
    public final ProgressBar progressBar;
    public final MaterialTextView txtPageNum;

    public PreviewBinding(LinearLayout root, MaterialCardView cardView, ShapeableImageView frontCard, LinearLayout layPreviewImg,
                          MyCardView layoutFHostFront, MaterialTextView proLabel, ProgressBar progressBar, MaterialTextView txtPageNum) {
        this.root = root;
        this.cardView = cardView;
        this.frontCard = frontCard;
        this.layPreviewImg = layPreviewImg;
        this.layoutFHostFront = layoutFHostFront;
        this.proLabel = proLabel;
        this.progressBar = progressBar;
        this.txtPageNum = txtPageNum;
    }
}
