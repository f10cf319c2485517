/*
 * RecyclerView adapter for a grid of background patterns, each item a
 * PatternListResponse.PatternItem showing an image and a selection frame. Selection is tracked by
 * item key in selectedKey. findPositionByKey sets it, and onBindViewHolder compares each item's
 * key with it to choose border drawables and the check icon. Images load through the
 * AppStateManager passed to the constructor, and are cleared when a holder is recycled so reused
 * rows do not show stale images. Taps go to PatternItemClickListener with the bound position and
 * holder.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.infographicmaker.R;

import java.util.ArrayList;

public final class PatternAdapter extends RecyclerView.Adapter {
    public final ImageLoader imageLoader;
    public final ArrayList items;
    public final PatternSelectionListener listener;
    /**
     * -1 means no item matched the last key searched for.
     */
    public int selectedIndex = -1;
    /**
     * The one value the bind step compares against; items whose key equals it are drawn as
     * selected.
     */
    public String selectedKey = "";
    public RecyclerView recyclerView;

    public PatternAdapter(AppStateManager appStateManager, ArrayList arrayList, PatternSelectionListener listener) {
        this.imageLoader = appStateManager;
        this.items = arrayList;
        this.listener = listener;
        arrayList.size();
    }

    /**
     * Always replaces the selected key, even when nothing matches. It returns the first matching
     * index, or 0 when the key or list is empty or no item matches. A return of 0 is ambiguous, so
     * selectedIndex tells the cases apart: it holds the index on a match and stays -1 otherwise.
     */
    public final int findPositionByKey(String key) {
        this.selectedKey = key;
        selectedIndex = -1;
        if (key == null || key.isEmpty() || this.items == null || this.items.size() <= 0) {
            return 0;
        }
        for (int i = 0; i < this.items.size(); i++) {
            PatternListResponse.PatternItem item = (PatternListResponse.PatternItem) this.items.get(i);
            // Items that are null or have a null or empty key are skipped, and the scan stops at
            // the first equal key.
            if (item != null && item.getKey() != null && !item.getKey().isEmpty() && item.getKey().equals(selectedKey)) {
                selectedIndex = i;
                return i;
            }
        }
        return 0;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        PatternViewHolder oBBgPatternListLayoutHolder = (PatternViewHolder) viewHolder;
        PatternListResponse.PatternItem fontRendererApiResponseItem = (PatternListResponse.PatternItem) this.items.get(position);
        View view = oBBgPatternListLayoutHolder.progressView;
        ImageView imageView = oBBgPatternListLayoutHolder.patternImage;
        // The progress view is hidden when there is no image view or no URL. Otherwise it is shown
        // while the image loads, and the load result goes to PatternImageLoadListener with this
        // holder. The value 8 is View.GONE.
        if (imageView == null || fontRendererApiResponseItem.getImageUrl() == null || fontRendererApiResponseItem.getImageUrl().isEmpty()) {
            view.setVisibility(8);
        } else {
            view.setVisibility(View.VISIBLE);
            ((AppStateManager) oBBgPatternListLayoutHolder.adapter.imageLoader).loadImageNoResize(imageView, fontRendererApiResponseItem.getImageUrl(), new PatternImageLoadListener(oBBgPatternListLayoutHolder));
        }
        // Selection is redrawn on every bind, so a recycled holder loses any selected look from
        // its previous item.
        if (selectedKey == null || !selectedKey.equals(fontRendererApiResponseItem.getKey())) {
            oBBgPatternListLayoutHolder.outerBorder.setBackgroundResource(DrawableResources.ob_cs_select_bkg_pattern_border_white_2_radius);
            oBBgPatternListLayoutHolder.selectedIcon.setVisibility(View.GONE);
            oBBgPatternListLayoutHolder.innerBorder.setBackgroundResource(DrawableResources.ob_cs_bkg_pattern_border_default);
        } else {
            oBBgPatternListLayoutHolder.outerBorder.setBackgroundResource(DrawableResources.ob_cs_select_bkg_pattern_border);
            oBBgPatternListLayoutHolder.innerBorder.setBackgroundResource(DrawableResources.ob_cs_bkg_pattern_border_disselected);
            oBBgPatternListLayoutHolder.selectedIcon.setVisibility(View.VISIBLE);
        }
        // The listener captures this bind's position; a row that moves without being rebound keeps
        // its old position.
        oBBgPatternListLayoutHolder.itemLayout.setOnClickListener(new PatternItemClickListener(this, position, oBBgPatternListLayoutHolder));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated with attachToRoot false so the RecyclerView can attach the row itself.
        return new PatternViewHolder(this, LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ob_cs_bg_pattern_list, viewGroup, false));
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        PatternViewHolder oBBgPatternListLayoutHolder = (PatternViewHolder) viewHolder;
        super.onViewRecycled(oBBgPatternListLayoutHolder);
        // Clearing the image on recycle stops a pending or finished load from showing in the
        // holder's next row.
        ImageLoader imageLoader = this.imageLoader;
        if (imageLoader != null) {
            ImageView imageView = oBBgPatternListLayoutHolder.patternImage;
            if (imageView != null) {
                ((AppStateManager) imageLoader).clearImage(imageView);
            }
        }
    }
}
