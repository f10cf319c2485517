/*
 * Shows a list of font families, each as a card holding its own nested RecyclerView of fonts; a
 * null entry in the list becomes a card with a button for more fonts instead. getItemViewType
 * gives 0 for a family and 1 for null, and onCreateViewHolder inflates the nested-list card for 0
 * and the more card for anything else. Binding a family builds a fresh FontListAdapter for its
 * fonts, laid out vertically in portrait and horizontally otherwise, and may scroll it to a saved
 * position taken from TextStyleDefaults.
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

public final class FontFamilyListAdapter extends RecyclerView.Adapter {

    public final Activity activity;
    public final FontListFragment owner;
    public final RecyclerView fontRecycler;
    public final ArrayList fonts;

    /**
     * Read once from the configuration at construction and used to pick the nested list's
     * orientation, while the child adapter's compact flag is read again at each bind.
     */
    public boolean portrait;
    /**
     * Handed to each child FontListAdapter as its payload when a row binds, so rows already bound
     * keep whatever value was set at that time.
     */
    public EditorListener2 fontSelector;

    public FontFamilyListAdapter(FontListFragment owner, Activity activity, ArrayList fonts2, RecyclerView recyclerView) {
        this.owner = owner;

        new ArrayList();
        this.portrait = true;
        this.activity = activity;

        fonts = fonts2;

        this.fontRecycler = recyclerView;

        this.portrait = activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than failing.
        return this.fonts == null ? 0 : this.fonts.size();
    }

    @Override
    public int getItemViewType(int v) {
        return fonts.get(v) == null ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if(viewHolder instanceof RecyclerViewHolder2) {
            try {

                RecyclerViewHolder2 holder = (RecyclerViewHolder2) viewHolder;

                FontFamily fontFamily = (FontFamily) fonts.get(position);
                boolean border = this.portrait;

                if(border) {
                    Activity context = owner.activity;
                    // Orientation 1 is LinearLayoutManager.VERTICAL and 0 is HORIZONTAL, so
                    // portrait stacks fonts downward and landscape lays them in a row.
                    LinearLayoutManager layoutManager = new LinearLayoutManager(context, 1, false);
                    holder.recyclerView.setLayoutManager(layoutManager);
                } else {
                    Activity context = owner.activity;

                    LinearLayoutManager layoutManager = new LinearLayoutManager(context, 0, false);
                    holder.recyclerView.setLayoutManager(layoutManager);
                }

                ArrayList fontItems = fontFamily.getFontList();
                Activity activity = this.activity;
                RecyclerView recyclerView = this.fontRecycler;

                FontListAdapter adapter = new FontListAdapter(0);

                {
                    adapter.compact = true;
                    adapter.activity = activity;
                    adapter.fonts = fontItems;
                    adapter.recyclerView = recyclerView;
                    adapter.holder = holder;
                }

                activity.getAssets();

                boolean flag = activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;

                adapter.compact = flag;
                adapter.payload = this.fontSelector;

                holder.recyclerView.setAdapter(adapter);

                int fontSize = TextStyleDefaults.fontSize;

                // -1 means nothing to restore; otherwise only the row whose binding position
                // equals textGravity scrolls to index fontSize and every other row scrolls back to
                // 0, e.g. textGravity 2 and fontSize 5 scroll row 2 to its sixth font.
                if(fontSize != -1) {

                    int textGravity_ = TextStyleDefaults.textGravity;
                    int bindingAdapterPosition = holder.getBindingAdapterPosition();

                    RecyclerView rv = holder.recyclerView;

                    if(textGravity_ == bindingAdapterPosition) rv.smoothScrollToPosition(TextStyleDefaults.fontSize);
                    else rv.smoothScrollToPosition(0);
                }

                return;

            } catch(Throwable thr) {
                // Any failure while binding is only printed, so the row can be left with a partly
                // set up list.
                thr.printStackTrace();
            }
        } else if (viewHolder instanceof MoreFontViewHolder) {

            MoreFontViewHolder view_ = (MoreFontViewHolder) viewHolder;

            // The more-fonts button gets a fresh click handler tied to this adapter on every bind.
            ActionClickHandler clickHandler = new ActionClickHandler(this, 8);

            view_.btnGetMore.setOnClickListener(clickHandler);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int v2) {
        if(v2 == 0) {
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

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder p0) {
        super.onViewRecycled(p0);
    }
}
