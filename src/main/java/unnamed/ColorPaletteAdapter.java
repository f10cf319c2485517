package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.infographicmaker.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The colour palettes grid: a category header (a TemplateItem without id) shows its name, a
 * palette shows its fill colours on a card, the selected card in blue. A tapped card goes through
 * CardClickListener to the dispatcher.
 */
public final class ColorPaletteAdapter extends RecyclerView.Adapter {
    public ArrayList items = new ArrayList();
    public Context context;
    public int selectedPosition = -1;
    public CallbackDispatcher dispatcher;
    public RecyclerView recyclerView;
    // Set while a card click updates the selection, so a second click waits.
    public boolean isBusy;

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return ((TemplateItem) items.get(position)).getId() == null ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            TextView header = new TextView(parent.getContext());
            header.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            header.setPadding(16, 24, 16, 8);
            return new RecyclerView.ViewHolder(header) {
            };
        }
        ItemBinding binding = ItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
        BindingViewHolder holder = new BindingViewHolder(binding.card);
        holder.binding = binding;
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TemplateItem item = (TemplateItem) items.get(position);
        if (!(holder instanceof BindingViewHolder)) {
            ((TextView) holder.itemView).setText(item.getCategoryName());
            return;
        }
        ItemBinding binding = ((BindingViewHolder) holder).binding;
        binding.colorStrip.removeAllViews();
        List<Integer> colors = item.getFillIntColor();
        if (colors != null) {
            for (Integer color : colors) {
                View swatch = new View(context);
                swatch.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
                swatch.setBackgroundColor(color);
                binding.colorStrip.addView(swatch);
            }
        }
        binding.card.setCardBackgroundColor(context.getResources().getColor(position == selectedPosition ? R.color.color_blue : R.color.white, null));
        binding.card.setOnClickListener(new CardClickListener(this, binding, position, item));
    }

    /**
     * Spreads two to four colours over the five slots of a palette: "gradient" blends between
     * them, any other mode repeats them in turn (["#A","#B"] gives A,B,A,B,A).
     */
    public static ArrayList<String> expandColors(String mode, List<String> colors) {
        if ("gradient".equals(mode)) {
            return SvgChartUtils.interpolateColors(5, colors);
        }
        ArrayList<String> expanded = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            expanded.add(colors.get(i % colors.size()));
        }
        return expanded;
    }
}
