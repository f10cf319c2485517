/*
 * Holds eight already-resolved views of one color list item so callers reach them without repeated
 * lookups. Every field is final and set once in the constructor; nothing here inflates, finds or
 * changes a view.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.ui.view.MyCardView;

public final class ColorItemViews {
    public final LinearLayout root;
    public final MaterialCardView cardView;
    public final ShapeableImageView imageView;
    public final LinearLayout contentLayout;
    public final MyCardView colorCard;
    public final MaterialTextView titleText;
    public final ProgressBar progressBar;
    public final MaterialTextView subtitleText;

    /**
     * Arguments map to fields purely by position: the first LinearLayout becomes root and the
     * second contentLayout, the first MaterialTextView titleText and the second subtitleText.
     */
    public ColorItemViews(LinearLayout linearLayout, MaterialCardView materialCardView, ShapeableImageView shapeableImageView, LinearLayout linearLayout2, MyCardView myCardView, MaterialTextView materialTextView, ProgressBar progressBar, MaterialTextView materialTextView2) {
        this.root = linearLayout;
        this.cardView = materialCardView;
        this.imageView = shapeableImageView;
        this.contentLayout = linearLayout2;
        this.colorCard = myCardView;
        this.titleText = materialTextView;
        this.progressBar = progressBar;
        this.subtitleText = materialTextView2;
    }
}
