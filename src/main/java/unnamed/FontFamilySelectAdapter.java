/*
 * Binds each font family row by building a new LinearLayoutManager and a new inner FontListAdapter
 * every time the row is bound. The inner adapter gets the shared activity, the outer list and the
 * listener. Which row scrolls to the selected font is read from TemplateState at bind time, so
 * rows bound later follow changes to it. The get-more row's button opens the font picker through
 * AppConfig.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.infographicmaker.R;

import java.util.ArrayList;

/**
 * The font families of FontSelectFragment, each row showing its own inner font list (a
 * FontListAdapter of view type 3, which marks the font at TemplateState.searchText); a null entry
 * renders as the "get more" row, which opens the font picker.
 */
public final class FontFamilySelectAdapter extends RecyclerView.Adapter {

    public final Activity activity;
    public final FontSelectFragment owner;
    public final RecyclerView recyclerView;
    public final ArrayList fonts;

    /**
     * Taken once in the constructor, so after a rotation the row layouts keep the old orientation
     * unless the adapter is rebuilt.
     */
    public boolean portrait;
    /**
     * Copied into each inner adapter when its row binds, so a listener set later reaches only rows
     * bound afterwards.
     */
    public EditorListener2 listener;

    public FontFamilySelectAdapter(FontSelectFragment owner, Activity activity, ArrayList fonts, RecyclerView recyclerView) {
        this.owner = owner;
        this.activity = activity;
        this.fonts = fonts;
        this.recyclerView = recyclerView;
        this.portrait = activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    public void setListener(EditorListener2 listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return this.fonts == null ? 0 : this.fonts.size();
    }

    @Override
    public int getItemViewType(int position) {
        // a null element is the get-more card (1); anything else a font family (0)
        return fonts.get(position) == null ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof RecyclerViewHolder2) {
            try {
                RecyclerViewHolder2 holder = (RecyclerViewHolder2) viewHolder;
                FontFamily fontFamily = (FontFamily) fonts.get(position);
                // 1 is VERTICAL and 0 is HORIZONTAL: portrait rows list fonts downward, landscape
                // rows list them sideways.
                holder.recyclerView.setLayoutManager(new LinearLayoutManager(activity, portrait ? 1 : 0, false));

                FontListAdapter adapter = new FontListAdapter(3);
                adapter.activity = activity;
                adapter.fonts = fontFamily.getFontList();
                // The inner adapter gets the outer list, not the row's own list.
                adapter.recyclerView = this.recyclerView;
                adapter.holder = holder;
                // Unlike the layout orientation, compact follows the orientation at bind time.
                adapter.compact = activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
                adapter.payload = this.listener;
                holder.recyclerView.setAdapter(adapter);

                // -1 means no font is selected; the selected family scrolls to its font, the
                // others back to the start
                if (TemplateState.selectedId != -1) {
                    // For example, with selectedPosition 2 and selectedId 5, the row bound at
                    // position 2 scrolls to its sixth font and every other row scrolls to its
                    // first.
                    if (TemplateState.selectedPosition == holder.getBindingAdapterPosition()) {
                        holder.recyclerView.smoothScrollToPosition(TemplateState.selectedId);
                    } else {
                        holder.recyclerView.smoothScrollToPosition(0);
                    }
                }
            } catch (Throwable e) {
                // A failure, such as an element that is not a FontFamily failing the cast, is
                // printed and the row stays partly bound instead of crashing the list.
                e.printStackTrace();
            }
        } else if (viewHolder instanceof MoreFontViewHolder) {
            ((MoreFontViewHolder) viewHolder).btnGetMore.setOnClickListener(v -> AppConfig.openFontPicker(owner));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Only type 0 gets a family row; every other type gets the get-more card, whose button is
        // looked up once here.
        if (viewType == 0) {
            View view = MiscUtils.inflateLayoutAttach(viewGroup, R.layout.card_font_vertical_font_list, viewGroup, false);
            RecyclerViewHolder2 holder = new RecyclerViewHolder2(view);
            holder.recyclerView = view.findViewById(R.id.listAllFont);
            return holder;
        }
        View view = MiscUtils.inflateLayoutAttach(viewGroup, R.layout.card_font_more, viewGroup, false);
        MoreFontViewHolder holder = new MoreFontViewHolder(view);
        holder.btnGetMore = view.findViewById(R.id.btnGetMore);
        return holder;
    }
}
