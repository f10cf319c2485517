/*
 * Holds the twelve views of one saved-design card as final fields set once by the constructor. It
 * does no inflation or lookup of its own, so whoever builds it must find each view first and pass
 * it in.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.ui.view.MaxHeightLinearLayout;
import com.ui.view.MyCardView;

/**
 * View binding of card_mydesign_img_new, one saved design in the my-designs list.
 */
public final class CardBinding {
    /**
     * The top-level card view of the row. cardView below is a separate MaterialCardView that comes
     * in through its own argument.
     */
    public final MaterialCardView root;
    public final LinearLayout menuButton;
    public final MaxHeightLinearLayout previewRenderer;
    public final ShapeableImageView frontImage;
    public final ShapeableImageView placeholderView;
    public final RelativeLayout previewFailedView;
    public final LinearLayout proBadge;
    public final RelativeLayout frontView;
    public final MyCardView aspectSizer;
    public final MaterialCardView cardView;
    public final MaterialTextView lockBadge;
    public final ProgressBar progressBar;

    /**
     * Arguments are stored by position, and several parameter names differ from their fields:
     * layPdfLabel becomes proBadge, layPreviewNotGenerate becomes frontView and proLabel becomes
     * lockBadge. A caller must match the order, not the names.
     */
    public CardBinding(MaterialCardView root, LinearLayout btnMenu, MaxHeightLinearLayout clickView,
                       ShapeableImageView frontCard, ShapeableImageView imgPlaceHolder, RelativeLayout imgPreviewFailed,
                       LinearLayout layPdfLabel, RelativeLayout layPreviewNotGenerate, MyCardView layoutFHostFront,
                       MaterialCardView cardView, MaterialTextView proLabel, ProgressBar progressBar) {
        this.root = root;
        this.menuButton = btnMenu;
        this.previewRenderer = clickView;
        this.frontImage = frontCard;
        this.placeholderView = imgPlaceHolder;
        this.previewFailedView = imgPreviewFailed;
        this.proBadge = layPdfLabel;
        this.frontView = layPreviewNotGenerate;
        this.aspectSizer = layoutFHostFront;
        this.cardView = cardView;
        this.lockBadge = proLabel;
        this.progressBar = progressBar;
    }
}
