package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the views of a color picker row. findViewById returns null for any id the inflated layout
 * lacks, so any of these fields can be null.
 */
public final class ColorPickerViewHolder2 extends RecyclerView.ViewHolder {
   public final CardView cardColorPicker;
   public final CardView cardCanvasColorPicker;
   public final RelativeLayout laySelectTransColor;
   public final RelativeLayout layTransBorder;
   public final CardView cardTrans;

   public final ImageView proLabelCanvasColorPicker;

   public final ImageView proLabelSolidColorPicker;

   public ColorPickerViewHolder2(View view) {
      super(view);
      this.cardColorPicker = (CardView)view.findViewById(ColorHolderIds.cardColorPicker);
      this.cardCanvasColorPicker = (CardView)view.findViewById(ColorHolderIds.cardCanvasColorPicker);
      this.laySelectTransColor = (RelativeLayout)view.findViewById(ColorHolderIds.laySelectTransColor);
      this.layTransBorder = (RelativeLayout)view.findViewById(ColorHolderIds.layTransBorder);
      this.cardTrans = (CardView)view.findViewById(ColorHolderIds.cardTrans);
      this.proLabelCanvasColorPicker = (ImageView)view.findViewById(ColorHolderIds.proLabelCanvasColorPicker);
      this.proLabelSolidColorPicker = (ImageView)view.findViewById(ColorHolderIds.proLabelSolidColorPicker);
   }
}
