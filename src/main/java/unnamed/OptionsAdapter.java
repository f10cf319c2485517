/*
 * Binds a list of OptionItem objects to cells of custome_tab_layout and marks the one whose id
 * equals selectedId. Each bind creates a fresh ClickHandler with the adapter, the position and the
 * item.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.infographicmaker.R;

import java.util.ArrayList;

/**
 * Options bar of an editing panel: one icon-and-title cell per OptionItem; the item whose id is
 * selectedId shows selected. A tap goes through ClickHandler kind 2 to clickListener.
 */
public class OptionsAdapter extends RecyclerView.Adapter<OptionsAdapter.OptionHolder> {
    /**
     * Raw list: every entry is cast to OptionItem when bound, and a null list shows no cells.
     */
    public ArrayList items;
    public final Activity host;
    public final AppStateManager appStateManager;
    public final EditorListener2 editorListener;
    public ItemListener clickListener;
    /**
     * -1 leaves every cell unselected unless an item's id is -1.
     */
    public int selectedId = -1;
    public long lastClickTime;

    public OptionsAdapter(ArrayList items, Activity host, AppStateManager appStateManager, EditorListener2 editorListener) {
        this.items = items;
        this.host = host;
        this.appStateManager = appStateManager;
        this.editorListener = editorListener;
    }

    public static final class OptionHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView title;

        public OptionHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.icTabIcon);
            title = view.findViewById(R.id.txtTabName);
        }
    }

    @Override
    public OptionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OptionHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.custome_tab_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(OptionHolder holder, int position) {
        OptionItem item = (OptionItem) items.get(position);
        // An icon of 0 skips setImageResource, so the image view is left as it was.
        if (item.getIcon() != 0) holder.icon.setImageResource(item.getIcon());
        holder.title.setText(item.getText());
        // Both the cell and its icon get the selected state, so selectors on either one show the
        // choice.
        holder.itemView.setSelected(item.getId() == selectedId);
        holder.icon.setSelected(item.getId() == selectedId);
        // The position is fixed at bind time, so cells must be rebound after items changes for
        // taps to carry the right position.
        holder.itemView.setOnClickListener(new ClickHandler(this, position, item, 2));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
