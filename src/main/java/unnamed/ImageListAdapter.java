/*
 * Feeds a RecyclerView with a list of DesignItem entries and turns each entry into one of four row
 * kinds. getItemViewType picks the kind from the item (null, or its json id), and
 * onCreateViewHolder builds the matching holder. onBindViewHolder fills a holder by checking its
 * class, so each type code and its holder class must stay paired. Template cards load a sample
 * image through the shared image loader, and onViewRecycled clears it again. The constructor keeps
 * the caller's list by reference and, when it can, adds a PagingScrollListener to the recycler.
 */
package unnamed;

import com.bumptech.glide.Priority;

import androidx.viewbinding.ViewBindings;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.infographicmaker.R;
import com.ui.view.MaxHeightLinearLayout;
import com.ui.view.MyCardView;

import java.util.ArrayList;

public final class ImageListAdapter extends RecyclerView.Adapter {


    public final Activity activity;
    /**
     * Screen width taken once at construction and never updated; each template card passes it to
     * applyMaxHeight.
     */
    public final int columnWidth;
    /**
     * The constructor swaps this for the caller's own list. A null entry is allowed and renders as
     * a spacer row.
     */
    public ArrayList items = new ArrayList();


    public ItemClickListener2 imageSizer;
    public OnLoadMoreListener viewBinder;
    public ColorSelectionListener itemListener;
    public int itemPaddingTop;
    public int itemPaddingBottom;
    /**
     * Received as an AppStateManager and cast back to that type whenever an image is loaded or
     * cleared.
     */
    public final ImageLoader imageLoader;

    /**
     * Only template cards read this flag; spacer and action rows pad the last position regardless.
     */
    public final boolean addBottomPadding;
    public Boolean trueFlag = true;
    public Boolean falseFlag = false;
    public Integer defaultColumns = 1;
    public int totalItemCount;
    public int lastVisibleItem;


    /**
     * recyclerView may be null, and then no paging listener is added. Otherwise its layout manager
     * must be null or a LinearLayoutManager, or a subclass such as GridLayoutManager, because of
     * the cast below.
     */
    public ImageListAdapter(Activity activity, RecyclerView recyclerView, AppStateManager imageLoader, ArrayList items, boolean addBottomPadding) {

        new ArrayList();


        this.activity = activity;
        this.imageLoader = imageLoader;
        this.items = items;
        this.addBottomPadding = addBottomPadding;

        this.columnWidth = ActivityUtils2.getScreenWidth(activity);

        int size = items.size();


        if (recyclerView != null) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            if (linearLayoutManager != null) {
                recyclerView.addOnScrollListener(new PagingScrollListener(this,  linearLayoutManager, 9));

            }
        }
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    /**
     * Maps each position to a view type. A null item gives 1 (spacer), json id -20 gives 4 (error
     * row) and json id -11 gives 2 (action row). Anything else gives 0 (template card), including
     * an item whose json id is null; for example, json id 7 fails both checks and returns 0.
     */
    @Override
    public final int getItemViewType(int i) {
        if (((DesignItem) this.items.get(i)) == null) {
            return 1;
        }
        if (((DesignItem) this.items.get(i)) == null || ((DesignItem) this.items.get(i)).getJsonId() == null || ((DesignItem) this.items.get(i)).getJsonId().intValue() != -20) {
            return (((DesignItem) this.items.get(i)) == null || ((DesignItem) this.items.get(i)).getJsonId() == null || ((DesignItem) this.items.get(i)).getJsonId().intValue() != -11) ? 0 : 2;

        } else {
            return 4;
        }
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    /**
     * Branches on the holder's class rather than on the view type, and relies on
     * onCreateViewHolder having made the matching holder for the position's type.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        boolean isTemplateHolder = holder instanceof HeaderViewHolder2;
        Activity activity = this.activity;
        ArrayList items = this.items;
        if (isTemplateHolder) {
            HeaderViewHolder2 headerViewHolder = (HeaderViewHolder2) holder;
            DesignItem template = (DesignItem) items.get(i);
            float width = template.getWidth();
            float height = template.getHeight();
            // Sizing reads the column width and activity from the holder's own presenter adapter,
            // not from this adapter.
            ImageListAdapter owner = headerViewHolder.presenter;
            int ownerColumnWidth = owner.columnWidth;
            // The container height is capped from the column width, and the card keeps the
            // template's width-to-height ratio. Because this is float division, a zero height
            // gives an infinite or NaN ratio rather than an exception.
            UnitLabelBinding binding = headerViewHolder.binding;
            ((MaxHeightLinearLayout) binding.layoutContainer).applyMaxHeight(owner.activity, ownerColumnWidth);
            ((MyCardView) binding.cardView).setAspectRatio(width / height, width, height);
            // A null or empty sample image leaves the overlay's visibility as it was.
            if (template.getSampleImg() != null && template.getSampleImg().length() > 0) {
                String sampleImg = template.getSampleImg();
                View sampleImageContainer = (ShapeableImageView) binding.overlayImage;
                if (sampleImg != null) {
                    try {
                        // Visibility 0 is View.VISIBLE. The overlay is shown before the load
                        // starts, and the catch swallows any failure while starting the load.
                        sampleImageContainer.setVisibility(0);
                        ImageLoader loader = headerViewHolder.presenter.imageLoader;
                        ShapeableImageView thumbnail = (ShapeableImageView) binding.sampleImage;
                        ImageCallback loadCallback = new ImageCallback(headerViewHolder, 28);
                        Priority priority = Priority.IMMEDIATE;
                        ((AppStateManager) loader).loadImageWithCache(thumbnail, sampleImg, loadCallback, priority);
                    } catch (Throwable ignored) {}
                } else {
                    sampleImageContainer.setVisibility(0);
                }
            }
            Integer isFree = template.getIsFree();
            View premiumBadge = (ShapeableImageView) binding.proBadge;
            // The pro badge shows only when isFree is exactly 0 and the pending list is not ad
            // free. A null isFree hides it, since 8 is View.GONE.
            if (isFree != null && template.getIsFree().intValue() == 0 && !AppStateManager.getPendingList().isAdFree()) {
                premiumBadge.setVisibility(0);
            } else {
                premiumBadge.setVisibility(8);
            }
            headerViewHolder.itemView.setOnClickListener(new ClickDispatcher(this, 14, headerViewHolder, template));
            // Padding is set in both branches because holders are reused: a card that once sat
            // last would otherwise carry the 95 dp gap to other positions.
            if (this.addBottomPadding) {
                int bottomPadding = (int) ActivityUtils2.dpToPx(activity, 95.0F);
                if (i == items.size() - 1) {
                    headerViewHolder.itemView.setPadding(0, 0, 0, bottomPadding);
                } else {
                    headerViewHolder.itemView.setPadding(0, 0, 0, 0);
                }
            }
        } else if (holder instanceof SpacerViewHolder) {
            RecyclerView.ViewHolder spacerHolder = (SpacerViewHolder) holder;
            int bottomPadding = (int) ActivityUtils2.dpToPx(activity, 95.0F);
            if (i == items.size() - 1) {
                spacerHolder.itemView.setPadding(0, 0, 0, bottomPadding);
            } else {
                spacerHolder.itemView.setPadding(0, 0, 0, 0);
            }
        } else if (holder instanceof ActionViewHolder) {
            RecyclerView.ViewHolder actionHolder = (ActionViewHolder) holder;
            // Action rows get a new click listener on each bind and a larger 100 dp gap when last.
            actionHolder.itemView.setOnClickListener(new AdapterClickListener(this, 4));
            int bottomPadding = (int) ActivityUtils2.dpToPx(activity, 100.0F);
            if (i == items.size() - 1) {
                actionHolder.itemView.setPadding(0, 0, 0, bottomPadding);
            } else {
                actionHolder.itemView.setPadding(0, 0, 0, 0);
            }
        } else if (holder instanceof ErrorViewHolder) {
            DesignItem template = (DesignItem) items.get(i);
            ((MaterialTextView) ((ErrorViewHolder) holder).binding.childView).setText(template.getName());
        }
    }

    /**
     * Type codes 0, 1, 2 and 4 each map to a holder and any other code returns null, so
     * getItemViewType must stay within these four.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (i == 0) {
            UnitLabelBinding a = UnitLabelBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup);
            return new HeaderViewHolder2(this, a);

        } else if (i == 1) {
            GenericItemBinding a2 = GenericItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup);
            return new SpacerViewHolder(a2.root);

        } else if (i == 2) {
            GenericItemBinding a2 = GenericItemBinding.inflateAlternate(LayoutInflater.from(viewGroup.getContext()), viewGroup);
            return new ActionViewHolder(a2.root);

        } else if (i != 4) {
            return null;

        } else {
            // The error layout is inflated without attaching to the parent. If it has no
            // textErrorView, a NullPointerException naming that resource is thrown.
            View view = MiscUtils.inflateLayoutAttach(viewGroup, R.layout.view_show_invalidtag_error, viewGroup, false);
            MaterialTextView errorTextView = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.textErrorView);
            if (errorTextView == null) {
                String resourceName = view.getResources().getResourceName(R.id.textErrorView);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            LinearLayout layout = (LinearLayout) view;
            InvalidTagErrorBinding errorBinding = new InvalidTagErrorBinding(layout, errorTextView);
            ErrorViewHolder errorViewHolder = new ErrorViewHolder(layout);
            errorViewHolder.binding = errorBinding;
            return errorViewHolder;
        }
    }

    /**
     * Only template holders carry a loaded image, so only they pass their sample image view to the
     * loader's clearImage.
     */
    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder pVar) {
        super.onViewRecycled(pVar);
        ShapeableImageView thumbnail = null;
        if (pVar instanceof HeaderViewHolder2) {
            HeaderViewHolder2 headerViewHolder = (HeaderViewHolder2) pVar;
            if (headerViewHolder != null) {
                thumbnail = (ShapeableImageView) headerViewHolder.binding.sampleImage;
            }
            ((AppStateManager) imageLoader).clearImage(thumbnail);
        }
    }
}
