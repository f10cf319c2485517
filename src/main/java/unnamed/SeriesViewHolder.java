/*
 * Holds one RecyclerView row; the icon and two text views start null and must be assigned by
 * whoever binds the row.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class SeriesViewHolder extends RecyclerView.ViewHolder {
   public ImageView iconView;
   public TextView titleView;
   public TextView subtitleView;

   public SeriesViewHolder( View itemView) {
      super(itemView);
   }
}
