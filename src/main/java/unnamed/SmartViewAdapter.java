/*
 * RecyclerView adapter that shows a list of design items in one of two layouts, picked once by the
 * constructor's variant number: 0 uses one set of row holders and any other value uses a second
 * set. Each list entry maps to a row type: null entries become loading or footer rows, items whose
 * JSON id is -11 become action or button rows, and all others become design cards. Binding a card
 * sizes it from the item's width and height, loads its sample image through the shared image
 * loader, and sets the pro badge, bottom padding and click listeners. Recycling a card releases
 * its image through the same loader. The activity, items, imageLoader, maxHeight and
 * isPaddingEnabled fields must be set before the first bind.
 */
package unnamed;

import com.bumptech.glide.Priority;

import androidx.viewbinding.ViewBindings;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.infographicmaker.R;
import com.ui.view.MaxHeightLinearLayout;
import com.ui.view.MyCardView;

import java.util.ArrayList;

public final class SmartViewAdapter extends RecyclerView.Adapter {
    public Activity activity;
    /**
     * Only the value 0 is told apart; every other value selects the second set of row holders.
     */
    public final int variant;
    /**
     * Entries are DesignItem objects or null; a null entry stands for a loading or footer row and
     * is never cast.
     */
    public ArrayList items;
    /**
     * Every use casts this to AppStateManager, so the object assigned here must be of that type.
     */
    public ImageLoader imageLoader;
    public int spanCount;
    public int loadingCount;
    public OnLoadMoreListener clickListener;
    public ItemClickListener2 adapterCallback;
    public ColorSelectionListener viewTracker;
    public Boolean isPremium;
    public Boolean isLoadingMore;
    /**
     * Unboxed when card and action rows are bound, so it must be non-null before any bind.
     */
    public Boolean isPaddingEnabled;
    public Integer selectedId;
    /**
     * Passed to MaxHeightLinearLayout.applyMaxHeight each time a card with known dimensions is
     * bound.
     */
    public int maxHeight;
    public int totalItemCount;
    public int lastVisibleItem;

    public SmartViewAdapter(int variant) {
        this.variant = variant;
    }

    /**
     * Releases the card image through the loader when a design row is recycled; footer, loading,
     * action and button rows hold no image and only reach the super call.
     */
    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        switch (this.variant) {
            case 0:
                super.onViewRecycled(viewHolder);
                if (viewHolder instanceof SampleViewHolder) {
                    ShapeableImageView imageView = (ShapeableImageView) ((SampleViewHolder) viewHolder).binding.sampleImage;
                    ((AppStateManager) imageLoader).clearImage(imageView);
                }
                break;
            default:
                super.onViewRecycled(viewHolder);
                if (viewHolder instanceof ItemViewHolder2) {
                    ShapeableImageView imageView = (ShapeableImageView) ((ItemViewHolder2) viewHolder).binding.sampleImage;
                    ((AppStateManager) imageLoader).clearImage(imageView);
                }
                break;
        }
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        switch (this.variant) {
            case 0:
                super.onAttachedToRecyclerView(recyclerView);
                break;
            default:
                super.onAttachedToRecyclerView(recyclerView);
                break;
        }
    }

    /**
     * Branches on the holder's class, which follows the view type that getItemViewType chose and
     * onCreateViewHolder built for this position.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        switch (this.variant) {
            case 0:
                if (viewHolder instanceof SampleViewHolder) {
                    SampleViewHolder itemViewHolder = (SampleViewHolder) viewHolder;
                    // The cast holds because a card holder is only created for view type 0, and
                    // getItemViewType returns 0 only for non-null entries.
                    DesignItem item = (DesignItem) this.items.get(position);
                    float width = item.getWidth();
                    float height = item.getHeight();
                    itemViewHolder.getClass();
                    UnitLabelBinding binding = itemViewHolder.binding;
                    SmartViewAdapter adapter = itemViewHolder.parent;
                    // A zero width or height skips sizing, which avoids dividing by zero, so the
                    // card keeps the size set by its last bind; for example, 1080 by 1920 gives an
                    // aspect ratio of 0.5625.
                    if (width != 0.0f && height != 0.0f) {
                        MaxHeightLinearLayout container = (MaxHeightLinearLayout) binding.layoutContainer;
                        int containerMaxHeight = adapter.maxHeight;
                        container.applyMaxHeight(adapter.activity, containerMaxHeight);
                        MyCardView cardView = (MyCardView) binding.cardView;
                        cardView.setAspectRatio(width / height, width, height);
                    }
                    // Rows with a null or empty sample image load nothing and leave the overlay's
                    // visibility as it was.
                    if (item.getSampleImg() != null && item.getSampleImg().length() > 0) {
                        String sampleImg = item.getSampleImg();
                        if (sampleImg != null) {
                            // The overlay is made visible before the load starts, and any
                            // exception during the load is swallowed so that one bad row does not
                            // abort binding.
                            try {
                                ((ShapeableImageView) binding.overlayImage).setVisibility(0);
                                ImageCallback loadCallback = new ImageCallback(itemViewHolder, 5);
                                ((AppStateManager) adapter.imageLoader).loadImageWithCache((ShapeableImageView) binding.sampleImage, sampleImg, loadCallback, Priority.IMMEDIATE);
                            } catch (Throwable ignored) {
                            }
                        } else {
                            ((ShapeableImageView) binding.overlayImage).setVisibility(0);
                        }
                    }
                    // The badge is VISIBLE (0) only when isFree is exactly 0 and the user is not
                    // ad-free; a null isFree or any other value makes it GONE (8).
                    if (item.getIsFree() != null && item.getIsFree() == 0 && !AppStateManager.getPendingList().isAdFree()) {
                        ((ShapeableImageView) binding.proBadge).setVisibility(0);
                    } else {
                        ((ShapeableImageView) binding.proBadge).setVisibility(8);
                    }
                    // Holders are reused, so padding is reset to 0 on every other row; otherwise a
                    // holder that once showed the last row would carry 95 dp of extra space into
                    // the middle of the list.
                    if (isPaddingEnabled) {
                        float paddingDp = 95.0F;
                        int bottomPadding = (int) ActivityUtils2.dpToPx(activity, paddingDp);
                        if (position == items.size() - 1) {
                            itemViewHolder.itemView.setPadding(0, 0, 0, bottomPadding);
                        } else {
                            itemViewHolder.itemView.setPadding(0, 0, 0, 0);
                        }
                    }
                    // Listeners are rebuilt on every bind so they capture this bind's holder and
                    // item, not those from an earlier position.
                    itemViewHolder.itemView.setOnClickListener(new ClickDispatcher(this, 2, itemViewHolder, item));
                    LongClickHandler longClickHandler = new LongClickHandler(this, itemViewHolder, item, 0);

                    itemViewHolder.itemView.setOnLongClickListener(longClickHandler);
                } else if (viewHolder instanceof FooterViewHolder) {
                    // Unlike card rows, footer padding does not depend on isPaddingEnabled and is
                    // applied on every bind.
                    FooterViewHolder footerViewHolder = (FooterViewHolder) viewHolder;
                    float paddingDp = 95.0F;
                    int bottomPadding = (int) ActivityUtils2.dpToPx(activity, paddingDp);
                    if (position == items.size() - 1) {
                        footerViewHolder.itemView.setPadding(0, 0, 0, bottomPadding);
                    } else {
                        footerViewHolder.itemView.setPadding(0, 0, 0, 0);
                    }
                } else if (viewHolder instanceof ActionViewHolder) {
                    ActionViewHolder actionViewHolder = (ActionViewHolder) viewHolder;
                    actionViewHolder.itemView.setOnClickListener(new ActionClickHandler(this, 5));
                    if (isPaddingEnabled) {
                        // Action rows get 100 dp of bottom padding when they are last, slightly
                        // more than the 95 dp used for cards.
                        int bottomPadding = (int) ActivityUtils2.dpToPx(activity, 100.0F);
                        if (position == items.size() - 1) {
                            actionViewHolder.itemView.setPadding(0, 0, 0, bottomPadding);
                        } else {
                            actionViewHolder.itemView.setPadding(0, 0, 0, 0);
                        }
                    }
                }
                break;
            default:
                // Mirrors the variant 0 card binding, using ItemViewHolder2 and different numeric
                // arguments for the image callback and the click and long-click handlers.
                if (viewHolder instanceof ItemViewHolder2) {
                    ItemViewHolder2 itemViewHolder2 = (ItemViewHolder2) viewHolder;
                    DesignItem item = (DesignItem) this.items.get(position);
                    float width2 = item.getWidth();
                    float height2 = item.getHeight();
                    itemViewHolder2.getClass();
                    UnitLabelBinding binding = itemViewHolder2.binding;
                    SmartViewAdapter adapter2 = itemViewHolder2.parent;
                    if (width2 != 0.0f && height2 != 0.0f) {
                        MaxHeightLinearLayout container = (MaxHeightLinearLayout) binding.layoutContainer;
                        int containerMaxHeight = adapter2.maxHeight;
                        container.applyMaxHeight(adapter2.activity, containerMaxHeight);
                        MyCardView cardView = (MyCardView) binding.cardView;
                        cardView.setAspectRatio(width2 / height2, width2, height2);
                    }
                    if (item.getSampleImg() != null && item.getSampleImg().length() > 0) {
                        String sampleImg = item.getSampleImg();
                        if (sampleImg != null) {
                            try {
                                ((ShapeableImageView) binding.overlayImage).setVisibility(0);
                                ImageCallback loadCallback = new ImageCallback(itemViewHolder2, 6);
                                ((AppStateManager) adapter2.imageLoader).loadImageWithCache((ShapeableImageView) binding.sampleImage, sampleImg, loadCallback, Priority.IMMEDIATE);
                            } catch (Throwable ignored) {
                            }
                        } else {
                            ((ShapeableImageView) binding.overlayImage).setVisibility(0);
                        }
                    }
                    if (item.getIsFree() != null && item.getIsFree() == 0 && !AppStateManager.getPendingList().isAdFree()) {
                        ((ShapeableImageView) binding.proBadge).setVisibility(0);
                    } else {
                        ((ShapeableImageView) binding.proBadge).setVisibility(8);
                    }
                    if (isPaddingEnabled) {
                        float paddingDp = 95.0F;
                        int bottomPadding = (int) ActivityUtils2.dpToPx(activity, paddingDp);
                        if (position == items.size() - 1) {
                            itemViewHolder2.itemView.setPadding(0, 0, 0, bottomPadding);
                        } else {
                            itemViewHolder2.itemView.setPadding(0, 0, 0, 0);
                        }
                    }
                    itemViewHolder2.itemView.setOnClickListener(new ClickDispatcher(this, 3, itemViewHolder2, item));
                    LongClickHandler longClickHandler2 = new LongClickHandler(this, itemViewHolder2, item, 1);

                    itemViewHolder2.itemView.setOnLongClickListener(longClickHandler2);
                } else if (viewHolder instanceof ButtonViewHolder) {
                    ButtonViewHolder buttonViewHolder = (ButtonViewHolder) viewHolder;

                    buttonViewHolder.itemView.setOnClickListener(new ActionClickHandler(this, 6));
                }
                break;
        }
    }

    /**
     * Both variants count every entry, null placeholders included, so items must be non-null
     * before the list is first laid out.
     */
    @Override
    public final int getItemCount() {
        switch (this.variant) {
            case 0:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    // 1: null placeholder item, 2: action item (json id -11), 0: regular design
    @Override
    public final int getItemViewType(int position) {
        switch (this.variant) {
            case 0:
                // The null test comes first, so a null entry is never cast; an item with a null
                // JSON id, or any id other than -11, falls through to 0.
                return this.items.get(position) == null ? 1 : (this.items.get(position) != null && ((DesignItem) this.items.get(position)).getJsonId() != null && ((DesignItem) this.items.get(position)).getJsonId().intValue() == -11 ? 2 : 0);
            default:
                return this.items.get(position) == null ? 1 : (this.items.get(position) != null && ((DesignItem) this.items.get(position)).getJsonId() != null && ((DesignItem) this.items.get(position)).getJsonId().intValue() == -11 ? 2 : 0);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (this.variant) {
            case 0:
                // View types 0, 1 and 2 map to card, footer and action holders; any other type
                // returns null, but getItemViewType never produces one.
                return viewType == 0 ? new SampleViewHolder(this, UnitLabelBinding.inflate(LayoutInflater.from(parent.getContext()), parent)) : viewType == 1 ? new FooterViewHolder(GenericItemBinding.inflateLoading(LayoutInflater.from(parent.getContext()), parent).root) : viewType == 2 ? new ActionViewHolder(GenericItemBinding.inflateAction(LayoutInflater.from(parent.getContext()), parent).root) : null;
            default:
                if (viewType == 0) {
                    return new ItemViewHolder2(this, UnitLabelBinding.inflate(LayoutInflater.from(parent.getContext()), parent));
                } else if (viewType == 1) {
                    // Inflates the loading layout without attaching it to the parent, then checks
                    // that it contains the loadMore progress bar.
                    View view = MiscUtils.inflateLayoutAttach(parent, R.layout.view_loading_item_smartview, parent, false);
                    if ((ProgressBar) ViewBindings.findChildViewById(view, R.id.loadMore) == null) {
                        String resourceName = view.getResources().getResourceName(R.id.loadMore);
                        // A missing progress bar fails fast, with the resource name in the
                        // message, instead of returning a holder with an incomplete layout.
                        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                    }
                    // The inflated root itself is the LinearLayout handed to the holder.
                    LinearLayout layout = (LinearLayout) view;
                    return new LoadingViewHolder(layout);
                } else {
                    // Type 2 builds a button holder from the shared action layout; any other type
                    // returns null.
                    return viewType == 2 ? new ButtonViewHolder(GenericItemBinding.inflateAction(LayoutInflater.from(parent.getContext()), parent).root) : null;
                }
        }
    }
}
