package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.infographicmaker.R;

import java.util.ArrayList;

/**
 * Two lists, chosen by kind: 0 the pro features of the premium dialog (items, with details), 1 the
 * colours of an SVG sticker (items of SvgColor); a click on a colour goes to ClickHandler kind 10,
 * which reads the fragment from router.
 */
public final class ProFeatureAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final int kind;
    public ArrayList items;
    public ArrayList details;
    public Object router;

    public ProFeatureAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (kind == 1) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.card_svg_color, parent, false)) {
            };
        }
        return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = items.get(position);
        if (kind == 1) {
            SvgColor svgColor = (SvgColor) item;
            ((CardView) holder.itemView).setCardBackgroundColor(AppUtils.toColorInt(svgColor.getColor()));
            holder.itemView.setOnClickListener(new ClickHandler(this, position, svgColor, 10));
        } else {
            String text = String.valueOf(item);
            if (details != null && position < details.size()) {
                text = text + "\n" + details.get(position);
            }
            ((TextView) holder.itemView).setText(text);
        }
    }
}
