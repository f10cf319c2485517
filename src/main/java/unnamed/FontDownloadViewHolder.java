/*
 * Holds a container, two text views, two image views and a nested list. The constructor sets none
 * of them, so each starts null until assigned.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class FontDownloadViewHolder extends RecyclerView.ViewHolder {
   public LinearLayout container;

   public TextView titleView;
   public TextView subtitleView;
   public ImageView iconView;
   public ImageView badgeView;
   public RecyclerView itemList;

   public FontDownloadViewHolder(View view) {
      super(view);
   }
}
