package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.infographicmaker.R;

import java.util.ArrayList;

/**
 * The background picker's colour grid (six columns). A null item is the options row (colour picker
 * and transparent buttons, handled by callback); every other item is a colour swatch, and a tap on
 * it goes to listener.onColorSelected.
 */
public final class ColorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static Activity activity;
    public ArrayList colors;
    public float itemWidth;
    public float itemHeight;
    public ColorSelectionListener listener;
    public View.OnClickListener callback;
    public Integer selectedColor;
    // as a colour dialog's preset list (ColorItem entries): its list view and the selected preset
    public RecyclerView recyclerView;
    public int selectedIndex = -1;

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    /** Position of the preset whose colours equal these, or -1. */
    public int findColorIndex(int[] colorList) {
        for (int i = 0; colors != null && i < colors.size(); i++) {
            if (colors.get(i) instanceof ColorItem && java.util.Arrays.equals(((ColorItem) colors.get(i)).getColorList(), colorList)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getItemCount() {
        return colors == null ? 0 : colors.size();
    }

    @Override
    public int getItemViewType(int position) {
        return colors.get(position) == null ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(viewType == 1 ? R.layout.bg_color_options : R.layout.background_bg_color_list, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        View view = holder.itemView;
        if (colors.get(position) == null) {
            view.findViewById(R.id.btn_color_picker).setOnClickListener(callback);
            view.findViewById(R.id.btn_pick_transperent).setOnClickListener(callback);
            return;
        }
        int color = (Integer) colors.get(position);
        if (itemWidth > 0 && itemHeight > 0) {
            view.getLayoutParams().width = (int) itemWidth;
            view.getLayoutParams().height = (int) itemHeight;
        }
        ((CardView) view.findViewById(R.id.color_picker_view)).setCardBackgroundColor(color);
        view.findViewById(R.id.imgSelection).setVisibility(selectedColor != null && selectedColor == color ? View.VISIBLE : View.GONE);
        view.setOnClickListener(v -> {
            selectedColor = color;
            notifyDataSetChanged();
            if (listener != null) {
                listener.onColorSelected(color);
            }
        });
    }
}
