package unnamed;

import androidx.core.content.ContextCompat;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class AppListViewHolder extends RecyclerView.ViewHolder {
    public final TextView headingText;
    public final TextView descriptionText;
    public final ImageView imageView;
    public final ProgressBar progressBar;
    public final ShimmerFrameLayout shimmerView;
    public final MultiTypeAdapter adapter;

    /**
     * The adapter's context is cast to Activity, so it must be one. The brand logo is only given
     * its drawable here and not kept as a field.
     */
    public AppListViewHolder(MultiTypeAdapter multiTypeAdapter, View view) {
        super(view);
        this.adapter = multiTypeAdapter;
        this.headingText = (TextView) view.findViewById(AppListViewIds.tvHeading);
        this.descriptionText = (TextView) view.findViewById(AppListViewIds.tvDescription);
        ImageView imageView = (ImageView) view.findViewById(AppListViewIds.brandLogoOne);
        this.imageView = (ImageView) view.findViewById(AppListViewIds.imageOne);
        this.progressBar = (ProgressBar) view.findViewById(AppListViewIds.progressBarOne);
        this.shimmerView = (ShimmerFrameLayout) view.findViewById(AppListViewIds.shimmerOne);
        if (imageView != null) {
            AppState2.getInstance();
            imageView.setImageDrawable(ContextCompat.getDrawable((Activity) multiTypeAdapter.context, AppListDrawables.ob_bg_remover_ic_branding_svg));
        }
    }
}
