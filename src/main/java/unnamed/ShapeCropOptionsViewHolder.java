/*
 * Looks up the row's views once, at construction, so each bind can reuse them instead of searching
 * the view tree again.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.infographicmaker.R;

/**
 * Holds the views of a color picker row. findViewById returns null for any id the inflated layout
 * lacks, so any of these fields can be null.
 */
public final class ShapeCropOptionsViewHolder extends RecyclerView.ViewHolder {
   public final CardView cardColorPicker;
   public final CardView cardCanvasColorPicker;
   public final RelativeLayout laySelectTransColor;
   public final RelativeLayout layTransBorder;
   public final CardView cardTrans;

   public final ImageView proLabelCanvasColorPicker;

   public final ImageView proLabelSolidColorPicker;

   public ShapeCropOptionsViewHolder(View view) {
      super(view);
      // Each explicit cast is checked at run time. A view of another type under one of these ids
      // throws ClassCastException when the holder is created, while a missing id just yields null.
      this.cardColorPicker = (CardView)view.findViewById(R.id.cardColorPicker);
      this.cardCanvasColorPicker = (CardView)view.findViewById(R.id.cardCanvasColorPicker);
      this.laySelectTransColor = (RelativeLayout)view.findViewById(R.id.laySelectTransColor);
      this.layTransBorder = (RelativeLayout)view.findViewById(R.id.layTransBorder);
      this.cardTrans = (CardView)view.findViewById(R.id.cardTrans);
      this.proLabelCanvasColorPicker = (ImageView)view.findViewById(R.id.proLabelCanvasColorPicker);
      this.proLabelSolidColorPicker = (ImageView)view.findViewById(R.id.proLabelSolidColorPicker);
   }
}
