/*
 * Feeds a RecyclerView-based pager with one page per SampleItem. Each page is an image that Glide
 * loads from the item's sample image path after FileUtils.normalizePath. The item list is held by
 * reference, so changes made to it show only after the caller notifies the adapter.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.infographicmaker.R;

import java.util.ArrayList;

/**
 * The pages of the full-screen preview, one image each.
 */
public class FullScreenPagerAdapter extends RecyclerView.Adapter<FullScreenPagerAdapter.PageHolder> {
    public final ArrayList<SampleItem> items;
    public ItemClickListener2 listener;

    public FullScreenPagerAdapter(ArrayList<SampleItem> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public PageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_full_screen_page, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PageHolder holder, int position) {
        String image = items.get(position).getSampleImage();
        // A null or empty path skips Glide. The loader drawable is then set directly, replacing
        // whatever image the reused page held.
        if (image != null && !image.isEmpty()) {
            // The loader drawable shows until Glide finishes loading.
            Glide.with(holder.pageImage).load(FileUtils.normalizePath(image)).placeholder(R.drawable.app_img_loader).into(holder.pageImage);
        } else {
            holder.pageImage.setImageResource(R.drawable.app_img_loader);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Looks up the page's image view once, when the page view is created, so binding does not
     * search the view tree again.
     */
    public static class PageHolder extends RecyclerView.ViewHolder {
        public final ImageView pageImage;

        public PageHolder(View itemView) {
            super(itemView);
            pageImage = itemView.findViewById(R.id.pageImage);
        }
    }
}
