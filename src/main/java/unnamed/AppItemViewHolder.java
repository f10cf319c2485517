/*
 * Holds the views of one app entry in a list fed by AppListAdapter; the constructor finds each
 * view once by resource id, so binding reuses these fields instead of searching the item view on
 * every rebind.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.infographicmaker.R;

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
        // The generic findViewById infers each field's type, so no casts are needed here.
        this.loadProgress = view.findViewById(R.id.imgLoadProgress);
        this.icon = view.findViewById(R.id.icNewAppItem);
        this.nameText = view.findViewById(R.id.txtNewAppName);
        this.rateText = view.findViewById(R.id.txtNewAppRate);
        this.priceText = view.findViewById(R.id.FreeOrPaid);
        this.rightBorder = view.findViewById(R.id.rightBorder);
    }
}
