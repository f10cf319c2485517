/*
 * Holds the views of one app-list row for a RecyclerView. It finds the heading, description,
 * image, progress bar and shimmer once in the constructor so binding code can reuse them, and sets
 * a branding drawable on the logo when the row has one.
 */
package unnamed;

import androidx.core.content.ContextCompat;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.infographicmaker.R;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class AppListViewHolder extends RecyclerView.ViewHolder {
    public final TextView headingText;
    public final TextView descriptionText;
    public final ImageView imageView;
    public final ProgressBar progressBar;
    public final ShimmerFrameLayout shimmerView;
    /**
     * Kept so the row can reach its adapter, whose context is also used in the constructor.
     */
    public final MultiTypeAdapter adapter;

    public AppListViewHolder(MultiTypeAdapter multiTypeAdapter, View view) {
        super(view);
        this.adapter = multiTypeAdapter;
        this.headingText = (TextView) view.findViewById(R.id.tvHeading);
        this.descriptionText = (TextView) view.findViewById(R.id.tvDescription);
        // Looked up only to set the branding drawable below. It is not stored.
        ImageView imageView = (ImageView) view.findViewById(R.id.brandLogoOne);
        this.imageView = (ImageView) view.findViewById(R.id.imageOne);
        this.progressBar = (ProgressBar) view.findViewById(R.id.progressBarOne);
        this.shimmerView = (ShimmerFrameLayout) view.findViewById(R.id.shimmerOne);
        // Rows whose layout lacks brandLogoOne skip the drawable.
        if (imageView != null) {
            BgRemoverState.getInstance();
            // Requires the adapter's context to be an Activity. Any other context makes this cast
            // throw ClassCastException.
            imageView.setImageDrawable(ContextCompat.getDrawable((Activity) multiTypeAdapter.context, R.drawable.ob_bg_remover_ic_branding_svg));
        }
    }
}
