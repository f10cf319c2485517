/*
 * Looks up a font-catalog card's views once, when the holder is created, so binding can reuse them
 * for every row the holder shows.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.infographicmaker.R;
import com.ui.view.MaxHeightLinearLayout;
import com.ui.view.MyCardView;

/**
 * Card of a font catalog in the font picker (ob_font_view_aspect_ratio_font_img): thumbnail with
 * its loading views, name, and the free and premium badges.
 */
public final class AspectViewHolder extends RecyclerView.ViewHolder {
    public final FontAdapter adapter;
    public final MaxHeightLinearLayout maxHeightLayout;
    public final MyCardView cardView;
    public final ImageView imageView;
    public final View progressView;
    public final View shimmerView;
    public final TextView label;
    public final View freeBadge;
    public final View premiumBadge;

    public AspectViewHolder(FontAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        // The layout's root view must be a MaxHeightLinearLayout; any other root type makes this
        // cast throw a ClassCastException.
        this.maxHeightLayout = (MaxHeightLinearLayout) itemView;
        // Any of these ids missing from the layout leaves its field null, so binding code touching
        // that field would fail.
        this.cardView = itemView.findViewById(R.id.layFontCard);
        this.imageView = itemView.findViewById(R.id.imgFontThumb);
        this.progressView = itemView.findViewById(R.id.progressFontThumb);
        this.shimmerView = itemView.findViewById(R.id.shimmerFontThumb);
        this.label = itemView.findViewById(R.id.txtFontCatalogName);
        this.freeBadge = itemView.findViewById(R.id.txtFontFree);
        this.premiumBadge = itemView.findViewById(R.id.txtFontPro);
    }
}
