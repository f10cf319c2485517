/*
 * Shows each string of items as a chip inflated from card_bg_item and turns a tap on a chip into a
 * search for that text through listener. The rows come only from items, and the paging fields are
 * not read here.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.infographicmaker.R;

import java.util.ArrayList;

/**
 * Template search: the recent searches as chips in a flexbox list. A tap searches that text again
 * through the listener. The paging fields are kept by PagingScrollListener (kind 12).
 */
public final class FlexPagingState extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * A raw list whose elements must be Strings, because onBindViewHolder casts each one.
     */
    public ArrayList items;
    public Boolean hasMore;
    public Object loading = Boolean.FALSE;
    public int totalItemCount;
    public int lastVisibleItem;
    public OnTagClickListener listener;

    @Override
    public int getItemCount() {
        // A null list shows no chips.
        return items != null ? items.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_bg_item, parent, false);
        TagViewHolder holder = new TagViewHolder(view);
        holder.tagName = view.findViewById(R.id.textTagName);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        TagViewHolder holder = (TagViewHolder) viewHolder;
        String text = (String) items.get(position);
        holder.tagName.setText(text);
        // The text is captured on each bind, so a recycled holder's click listener is replaced
        // with its new row's text. listener is read at tap time, so it may be set after binding.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onSuggestionClick(text);
            }
        });
    }
}
