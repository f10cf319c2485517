package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Caches the views of one app list row so binding skips repeated lookups; a missing id leaves that
 * field null.
 */
public final class AppItemViewHolder extends RecyclerView.ViewHolder {
    public final ProgressBar loadProgress;
    public final ImageView icon;
    public final TextView nameText;
    public final TextView rateText;
    public final ImageView rightBorder;
    public final TextView priceText;
    public final AppListAdapter adapter;

    public AppItemViewHolder(AppListAdapter appListAdapter, View view) {
        super(view);
        this.adapter = appListAdapter;
        this.loadProgress = view.findViewById(ViewIds.imgLoadProgress);
        this.icon = view.findViewById(ViewIds.icNewAppItem);
        this.nameText = view.findViewById(ViewIds.txtNewAppName);
        this.rateText = view.findViewById(ViewIds.txtNewAppRate);
        this.priceText = view.findViewById(ViewIds.FreeOrPaid);
        this.rightBorder = view.findViewById(ViewIds.rightBorder);
    }
}
