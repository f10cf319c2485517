/*
 * Adapter of ColorPickerDialog's preset swatches, each a plain View sized in code and coloured
 * from its "#RRGGBB" string. A tap stores the index here and in the dialog's selectedPresetIndex,
 * applies the colour through dialog.applyColor, then rebinds every row so the scales follow the
 * new selection. selectedPosition starts at -1, so no swatch is enlarged until one is tapped.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Preset swatches of ColorPickerDialog ("#RRGGBB" strings); a tap selects one and applies it.
 */
public final class PresetColorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ColorPickerDialog dialog;
    public final ArrayList<String> colors;
    public int selectedPosition = -1;

    public PresetColorAdapter(ColorPickerDialog dialog, ArrayList<String> colors) {
        this.dialog = dialog;
        this.colors = colors;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A 40 dp square in pixels; at density 2.0 that is 80 px, with an 80 / 8 = 10 px margin on
        // each side.
        int size = (int) (40 * parent.getResources().getDisplayMetrics().density);
        View view = new View(parent.getContext());
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(size, size);
        params.setMargins(size / 8, size / 8, size / 8, size / 8);
        view.setLayoutParams(params);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int color = Color.parseColor(colors.get(position));
        holder.itemView.setBackgroundColor(color);
        // The selected swatch is shown full size, the others smaller.
        float scale = position == selectedPosition ? 1f : 0.75f;
        holder.itemView.setScaleX(scale);
        holder.itemView.setScaleY(scale);
        holder.itemView.setOnClickListener(v -> {
            // The position is read when the click happens, not when the row was bound, because
            // rows can move; NO_POSITION, as during removal, is ignored.
            int index = holder.getAdapterPosition();
            if (index == RecyclerView.NO_POSITION) {
                return;
            }
            selectedPosition = index;
            dialog.selectedPresetIndex = index;
            dialog.applyColor(Color.parseColor(colors.get(index)), true, true);
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return colors.size();
    }
}
