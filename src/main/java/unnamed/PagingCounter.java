package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Tag list adapter state: counts recorded on scroll and the tag click listener.
 */
public abstract class PagingCounter extends RecyclerView.Adapter {

    public OnTagClickListener listener;
    public int totalItemCount;
    public int lastVisibleItem;
    public Boolean loading = Boolean.FALSE;
}
