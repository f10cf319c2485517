/*
 * Holds the views of one RecyclerView row: a color picker card, a canvas color picker card, each
 * with its own pro label, a none card and a selection image. The lookups are done once in the
 * constructor so binding code reuses them.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.infographicmaker.R;

public final class ColorPickerViewHolder3 extends RecyclerView.ViewHolder {
    public final FrameLayout colorPickerCard;
    public final FrameLayout canvasColorPickerCard;
    public final RelativeLayout noneCard;
    public final ImageView colorProLabel;
    public final ImageView canvasColorProLabel;
    public final ImageView selectionImage;

    /**
     * findViewById returns null for an id missing from the inflated layout, which would leave that
     * final field null.
     */
    public ColorPickerViewHolder3(View view) {
        super(view);
        this.colorPickerCard = (FrameLayout) view.findViewById(R.id.cardColorPicker);
        this.canvasColorPickerCard = (FrameLayout) view.findViewById(R.id.cardCanvasColorPicker);
        this.noneCard = (RelativeLayout) view.findViewById(R.id.cardNone);
        this.colorProLabel = (ImageView) view.findViewById(R.id.proLabelColorPicker);
        this.canvasColorProLabel = (ImageView) view.findViewById(R.id.proLabelCanvasColorPicker);
        this.selectionImage = (ImageView) view.findViewById(R.id.imgSelection);
    }
}
