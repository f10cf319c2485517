/*
 * RecyclerView adapter that shows FontFamily items in square cards, inflating the same
 * AspectViewHolder layout for every row. Binding applies a max height to the row layout from the
 * screen width captured at construction. It then starts a thumbnail load through the
 * AppStateManager loader with a FontThumbnailListener, sets the name and tooltip, and picks the
 * free or premium badge from the item's isFree value and AppConfig's adFree flag. Each row's click
 * goes to a ClickDispatcher, and onViewRecycled clears a row's image through the same loader.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ui.view.MaxHeightLinearLayout;
import com.ui.view.MyCardView;

import java.util.ArrayList;

/**
 * Binds BundledFont rows: thumbnail, name, tooltip, and free or premium badges.
 */
public final class FontAdapter extends RecyclerView.Adapter {

    public final FontConfig config;
    public final Activity activity;
    public final ImageLoader imageLoader;
    /**
     * The list is stored by reference, and getItemCount and onBindViewHolder read it directly, so
     * changes made by the caller reach the adapter.
     */
    public final ArrayList items;
    public ItemClickListener2 selectionCallback;
    public String filterText = "";
    /**
     * Measured once in the constructor, so every row is laid out against the width at creation
     * time.
     */
    public final int screenWidth;

    /**
     * The loader parameter is typed AppStateManager and the final field is set only here, so the
     * casts back to AppStateManager in onBindViewHolder and onViewRecycled hold.
     */
    public FontAdapter(Activity activity, AppStateManager imageLoader, ArrayList items, String str) {
        new ArrayList<>();
        this.activity = activity;
        this.imageLoader = imageLoader;
        this.items = items;
        this.config = AppConfig.getInstance().fontCallback;
        this.filterText = str;
        this.screenWidth = AssetUtils.getScreenWidth(activity);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AspectViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(com.infographicmaker.R.layout.ob_font_view_aspect_ratio_font_img, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        AspectViewHolder aspectViewHolder = (AspectViewHolder) holder;
        FontFamily fontItem = (FontFamily) this.items.get(i);
        FontAdapter adapter = aspectViewHolder.adapter;
        int layoutWidth = adapter.screenWidth;
        Activity layoutActivity = adapter.activity;
        MaxHeightLinearLayout maxHeightLayout = aspectViewHolder.maxHeightLayout;
        // Exceptions from applyMaxHeight are printed and swallowed, so the rest of the row still
        // binds.
        try {
            maxHeightLayout.applyMaxHeight(layoutActivity, layoutWidth);
            maxHeightLayout.invalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }
        MyCardView cardView = aspectViewHolder.cardView;
        // The card gets a fixed 165 by 165 design size and aspect ratio 1. requestLayout runs only
        // when the stored ratio differs from 1, so rebinding a card that already has ratio 1
        // triggers no layout pass.
        cardView.designWidth = 165.0F;
        cardView.designHeight = 165.0F;
        double aspectRatio = 1.0F;
        if (aspectRatio <= 0.0) {
            try {
                throw new IllegalArgumentException("aspect ratio must be positive");
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        if (cardView.aspectRatio != aspectRatio) {
            cardView.aspectRatio = (float) aspectRatio;
            cardView.requestLayout();
        }
        String webpThumbnailImg;
        // An empty thumbnail string is treated like null: no load starts.
        if (fontItem.getWebpThumbnailImg() != null && fontItem.getWebpThumbnailImg().length() > 0) {
            webpThumbnailImg = fontItem.getWebpThumbnailImg();
        } else {
            webpThumbnailImg = null;
        }
        View progressView = aspectViewHolder.progressView;
        View shimmerView = aspectViewHolder.shimmerView;
        // isShimmerEnabled picks which one indicator is touched: the shimmer view or the progress
        // view. It is shown before a load and hidden when there is no thumbnail, and the other
        // indicator keeps whatever visibility it had.
        if (webpThumbnailImg != null) {
            if (AppConfig.getInstance().isShimmerEnabled) {
                if (shimmerView != null) {
                    shimmerView.setVisibility(View.VISIBLE);
                }
            } else if (progressView != null) {
                progressView.setVisibility(View.VISIBLE);
            }
            FontThumbnailListener callback = new FontThumbnailListener(aspectViewHolder, 22);
            ((AppStateManager) this.imageLoader).loadImageFit(aspectViewHolder.imageView, webpThumbnailImg, callback);
        } else if (AppConfig.getInstance().isShimmerEnabled) {
            if (shimmerView != null) {
                shimmerView.setVisibility(View.GONE);
            }
        } else if (progressView != null) {
            progressView.setVisibility(View.GONE);
        }
        // Only a non-empty name is written to the label and tooltip; otherwise both keep what the
        // holder showed before. setTooltipText needs API level 26.
        if (fontItem.getName() != null && !fontItem.getName().isEmpty()) {
            aspectViewHolder.label.setText(fontItem.getName());
            if (Build.VERSION.SDK_INT >= 26) {
                aspectViewHolder.itemView.setTooltipText(fontItem.getName());
            }
        }
        // With adFree the premium badge is always hidden (8 is View.GONE), and the free badge
        // shows only for isFree 1. Without adFree exactly one badge shows: free for isFree 1,
        // premium for any other value, including null.
        if (AppConfig.getInstance().adFree) {
            aspectViewHolder.premiumBadge.setVisibility(8);

            if (fontItem.getIsFree() != null && fontItem.getIsFree() == 1) {
                aspectViewHolder.freeBadge.setVisibility(View.VISIBLE);
            } else {
                aspectViewHolder.freeBadge.setVisibility(View.GONE);
            }
        } else {
            if (fontItem.getIsFree() != null && fontItem.getIsFree() == 1) {
                aspectViewHolder.freeBadge.setVisibility(View.VISIBLE);
                aspectViewHolder.premiumBadge.setVisibility(View.GONE);
            } else {
                aspectViewHolder.freeBadge.setVisibility(View.GONE);
                aspectViewHolder.premiumBadge.setVisibility(View.VISIBLE);
            }

        }
        // A new ClickDispatcher is attached on every bind with code 8, the bound item and its
        // holder, so a recycled row's click refers to the item bound last.
        aspectViewHolder.itemView.setOnClickListener(new ClickDispatcher(this, 8, fontItem, aspectViewHolder));
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        // Clears the row's ImageView through the same loader that filled it in onBindViewHolder.
        super.onViewRecycled(holder);
        ImageView imageView = ((AspectViewHolder) holder).imageView;
        ((AppStateManager) this.imageLoader).clearImage(imageView);
    }
}
