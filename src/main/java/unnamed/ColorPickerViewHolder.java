/*
 * Holds one color picker item's two swatch cards and their pro labels, found once by id, together
 * with the app-wide color configuration read from the AppState singleton when the holder is built.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.infographicmaker.R;

/**
 * ViewHolder for color picker items in the RecyclerView adapter.
 */
public final class ColorPickerViewHolder extends RecyclerView.ViewHolder {
    public final CardView colorCard;
    public final CardView canvasColorCard;
    public final ImageView proLabel;
    public final ImageView canvasProLabel;
    public final ColorConfig colorConfig;
    public ColorPickerViewHolder(final View root) {
        super(root);
        colorCard = root.findViewById(R.id.cardColorPicker);
        canvasColorCard = root.findViewById(R.id.cardCanvasColorPicker);
        proLabel = root.findViewById(R.id.proLabelColorPicker);
        canvasProLabel = root.findViewById(R.id.proLabelCanvasColorPicker);
        // Read once per holder, so if AppState's colorConfig field is later reassigned, existing
        // holders do not see the new value.
        this.colorConfig = AppState.getInstance().colorConfig;
    }
}
