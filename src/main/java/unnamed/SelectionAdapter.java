/*
 * Serves two different RecyclerView lists, chosen once by the mode passed to the constructor. Mode
 * 0 shows canvas-ratio cards plus a create-custom-size card; any other mode shows blend-filter
 * thumbnails plus a None card. In both modes a null entry in items gets row type 1 and the second
 * layout, and every other entry gets type 0. Mode 0 highlights the row matching the static
 * ApiConstants.selectedPosition and loads images through listener cast to AppStateManager, while
 * mode 1 highlights by comparing filter names with selectedFilter. Click listeners are rebuilt on
 * every bind, so they capture the current holder and position.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import androidx.core.content.ContextCompat;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.infographicmaker.R;

import java.util.ArrayList;

public final class SelectionAdapter extends RecyclerView.Adapter {
    public static final int VIEW_TYPE_RATIO = 0;
    /**
     * Adapter mode, fixed at construction; this is not the per-row type that RecyclerView passes
     * to onCreateViewHolder.
     */
    public final int viewType;
    /**
     * Must be set before the list is shown, because getItemCount and getItemViewType read it
     * without a null check.
     */
    public ArrayList items;
    public Context context;
    /**
     * Cast to AppStateManager wherever images load; mode 1 binding dereferences it without a null
     * check.
     */
    public ImageLoader listener;
    /**
     * Holds a SizeSheetCallbacks in mode 0 and the selected filter name as a String in mode 1.
     */
    public Object selectedFilter;
    public Object pendingSelection;

    public SelectionAdapter(int viewType) {
        super();
        this.viewType = viewType;
    }

    private final void setRecyclerView(RecyclerView recyclerView) {
        // No body.
    }

    @Override
    public final int getItemCount() {
        // Both branches count the whole list, null placeholders included.
        switch (this.viewType) {
            case VIEW_TYPE_RATIO:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final int getItemViewType(int position) {
        switch (this.viewType) {
            case VIEW_TYPE_RATIO:
                // Null entries become row type 1, the create card or the None card; for example
                // items [null, r1, r2] yields types 1, 0, 0.
                int type = (this.items.get(position) == null) ? 1 : 0;
                return type;
            default:
                return (this.items.get(position) == null) ? 1 : 0;
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Mode 1 skips the superclass hook; every other mode delegates to it.
        switch (this.viewType) {
            case 1:
                break;
            default:
                super.onAttachedToRecyclerView(recyclerView);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.viewType) {
            case VIEW_TYPE_RATIO:
                ImageLoader imageLoader = this.listener;
                // Mode 0 requires context to be an Activity, since it is cast here and used for
                // drawables and colors.
                Activity activity = (Activity) this.context;
                if (holder instanceof ItemViewHolder) {
                    ItemViewHolder ratioHolder = (ItemViewHolder) holder;
                    if (this.items != null) {
                        RatioItem ratio = (RatioItem) this.items.get(position);
                        int ratioNo = ratio.getNo();
                        // A failure while setting text, scale, background or the image load is
                        // printed, and binding continues so the selection look below is still
                        // applied.
                        try {
                            String imagePath = ratio.getImage();
                            AppStateManager itemBinding = ratioHolder.state;
                            ((MaterialTextView) itemBinding.tertiary).setText(ratio.getName());
                            ((ShapeableImageView) itemBinding.secondary).setScaleType(ImageView.ScaleType.FIT_XY);
                            ((ShapeableImageView) itemBinding.secondary).setBackground(ContextCompat.getDrawable(activity, R.drawable.transparent));
                            // The image loads only with a loader and a non-empty path; otherwise
                            // the card keeps the transparent background set just above.
                            if (imageLoader != null && imagePath != null && !imagePath.isEmpty()) {
                                ShapeableImageView ratioImage = (ShapeableImageView) itemBinding.secondary;
                                // The callback gets this adapter and the holder and is passed to
                                // loadImageNoResize together with the path.
                                DrawableSizer callback = new DrawableSizer(0, this, ratioHolder);
                                AppStateManager loader = (AppStateManager) imageLoader;
                                loader.loadImageNoResize(ratioImage, imagePath, callback);
                            }
                        } catch (Throwable throwable) {
                            throwable.printStackTrace();
                        }
                        String selectedRatioId = ApiConstants.selectedKey;
                        ratioHolder.getBindingAdapterPosition();
                        int selectedPosition = ApiConstants.selectedPosition;
                        AppStateManager selectionBinding = ratioHolder.state;
                        // Selection is global: the shared selected position is compared with the
                        // bound position, so only a rebind repaints a row after that value
                        // changes.
                        if (selectedPosition == position) {
                            ((ShapeableImageView) selectionBinding.host).setBackgroundResource(R.drawable.bg_selected_item_square_border);
                            ((MaterialTextView) selectionBinding.tertiary).setTextColor(ContextCompat.getColor(activity, R.color.text_select_color));
                            // Only the selected row, still bound to an adapter position (-1 means
                            // none), updates the size label of the sheet held in selectedFilter.
                            if ((SizeSheetCallbacks) this.selectedFilter != null && ratioHolder.getBindingAdapterPosition() != -1) {
                                int adapterPos = ratioHolder.getBindingAdapterPosition();
                                SelectSizeBottomSheet filter = (SelectSizeBottomSheet) ((SizeSheetCallbacks) this.selectedFilter);
                                if (adapterPos < 0) {
                                    filter.getClass();
                                } else if (filter.customRatios.size() > 0) {
                                    // Width and height come from the sheet's customRatios at the
                                    // holder's adapter position; a 16 by 9 entry calls
                                    // updateSizeLabel(16f, 9f), while a zero or negative side
                                    // skips the call.
                                    int width = ((RatioItem) filter.customRatios.get(adapterPos)).getWidth().intValue();
                                    int height = ((RatioItem) filter.customRatios.get(adapterPos)).getHeight().intValue();
                                    if (width > 0 && height > 0) {
                                        filter.updateSizeLabel((float) width, (float) height);
                                    }
                                }
                            }
                        } else {
                            ((ShapeableImageView) selectionBinding.host).setBackgroundResource(R.drawable.transparent);
                            ((MaterialTextView) selectionBinding.tertiary).setTextColor(ContextCompat.getColor(activity, R.color.text_unselect_color));
                        }
                        // The ratio number is captured at bind time, and only the ratio image, not
                        // the whole card, receives the click listener.
                        MultiClickListener behavior = new MultiClickListener(this, ratioHolder, ratioNo);
                        ((ShapeableImageView) selectionBinding.secondary).setOnClickListener(behavior);
                    }
                } else if (holder instanceof CreateViewHolder) {
                    CreateViewHolder createHolder = (CreateViewHolder) holder;
                    // The create card always shows the same fixed asset path, loaded only when a
                    // loader is set.
                    if (imageLoader != null) {
                        ShapeableImageView customSizeImage = (ShapeableImageView) createHolder.binding.btnCustomSize;
                        DrawableSizer sizeCallback = new DrawableSizer(1, this, createHolder);
                        AppStateManager loader = (AppStateManager) imageLoader;
                        loader.loadImageNoResize(customSizeImage, "custom_images/custom_canvas_size.png", sizeCallback);
                    }

                    // Uses the same global selected position as the ratio rows, so the create card
                    // is highlighted when its own position is the selected one.
                    if (ApiConstants.selectedPosition == position) {
                        ((ShapeableImageView) createHolder.binding.layBorder).setBackgroundResource(R.drawable.bg_selected_item_square_border);
                        MaterialTextView nameView = (MaterialTextView) createHolder.binding.txtCanvasName;
                        nameView.setTextColor(ContextCompat.getColor(activity, R.color.text_select_color));
                    } else {
                        ((ShapeableImageView) createHolder.binding.layBorder).setBackgroundResource(R.drawable.transparent);
                        MaterialTextView nameView = (MaterialTextView) createHolder.binding.txtCanvasName;
                        nameView.setTextColor(ContextCompat.getColor(activity, R.color.text_unselect_color));
                    }

                    MultiClickListener clickListener = new MultiClickListener(5, this, createHolder);
                    // Unlike ratio rows, the whole create card is clickable.
                    createHolder.itemView.setOnClickListener(clickListener);
                }
                break;
            default:
                if (holder instanceof FilterViewHolder) {
                    FilterViewHolder filterHolder = (FilterViewHolder) holder;
                    if (filterHolder.proTag != null) {
                        // The pro tag is shown with 0 (VISIBLE) unless the pending list reports
                        // ad-free, in which case it is hidden with 8 (GONE).
                        boolean isAdFree = AppStateManager.getPendingList().isAdFree();
                        filterHolder.proTag.setVisibility(isAdFree ? 8 : 0);
                    }
                    Context context = this.context;
                    FilterItem item = (FilterItem) this.items.get(position);
                    String filterName = item.getFilterName();
                    String originalImg = item.getOriginalImg();
                    // Thumbnails get rounded corners with a 17-pixel radius.
                    RoundedCorners transform = new RoundedCorners(17);
                    AppStateManager imageManager = (AppStateManager) this.listener;
                    // Throws NullPointerException at once if listener was never set.
                    imageManager.getClass();
                    // The thumbnail loads only when the holder has an image view, the asset name
                    // is non-empty and the host is alive; the name is appended to the asset
                    // prefix, so originalImg must be a path relative to the app's assets.
                    if (filterHolder.thumb != null && originalImg != null && !originalImg.isEmpty() && imageManager.isActivityAlive()) {
                        RequestBuilder loadRequest = Glide.with((Context) imageManager.host).applyDefaultRequestOptions((RequestOptions) imageManager.secondary).load("file:///android_asset/".concat(originalImg));
                        // override(300) makes Glide size the image to 300 by 300 pixels, and the
                        // placeholder and corner rounding are added before it loads into the
                        // thumb.
                        RequestOptions requestConstraints = new RequestOptions().override(300);
                        ((RequestBuilder) ((RequestBuilder) loadRequest.apply(requestConstraints).placeholder((Drawable) imageManager.primary)).transform(transform)).into(filterHolder.thumb);
                    }
                    filterHolder.nameView.setText(filterName);
                    // Highlighting uses an exact, case-sensitive name match with selectedFilter,
                    // so a null selection leaves every filter unhighlighted.
                    if (filterHolder.borderView != null) {
                        String selectedName = (String) this.selectedFilter;
                        if (selectedName != null && selectedName.equals(filterName)) {
                            filterHolder.borderView.setVisibility(0);
                            int color = ContextCompat.getColor(context, R.color.subTabSelected);
                            filterHolder.nameView.setBackgroundColor(color);
                        } else {
                            filterHolder.borderView.setVisibility(8);
                            int color = ContextCompat.getColor(context, R.color.subTabDisSelected);
                            filterHolder.nameView.setBackgroundColor(color);
                        }
                    }
                    // The listener captures this bind's name and position, so a click reports the
                    // values from the most recent bind of that holder.
                    ClickHandler5 clickHandler = new ClickHandler5(this, filterHolder, filterName, position, 4);
                    filterHolder.itemView.setOnClickListener(clickHandler);
                } else {
                    NoneViewHolder noneHolder = (NoneViewHolder) holder;
                    Context context = this.context;
                    // The None card counts as selected when the shared blend mode name is exactly
                    // Normal; selectedFilter plays no part here.
                    if (TextStyleDefaults.blendModeName.equals("Normal")) {
                        noneHolder.borderView.setVisibility(0);
                        int color = ContextCompat.getColor(context, R.color.subTabSelected);
                        noneHolder.nameView.setBackgroundColor(color);
                    } else {
                        noneHolder.borderView.setVisibility(8);
                        int color = ContextCompat.getColor(context, R.color.subTabDisSelected);
                        noneHolder.nameView.setBackgroundColor(color);
                    }
                    // Only the inner card view of the None row is clickable, not the whole item.
                    noneHolder.cardView.setOnClickListener(new PositionClickListener2(this, position, 3));
                }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (this.viewType) {
            case VIEW_TYPE_RATIO:
                // Row type 0 inflates the ratio card; type 1 continues to the create card below.
                if (viewType == 0) {
                    View root = MiscUtils.inflateLayoutAttach(parent, R.layout.card_custom_ratio_size, parent, false);
                    // id is reassigned before each lookup, so the exception below names the first
                    // child that is missing.
                    int id = R.id.canvasNameLay;
                    LinearLayout checkerLayout = (LinearLayout) ViewBindings.findChildViewById(root, id);
                    if (checkerLayout != null) {
                        id = R.id.layBorder;
                        ShapeableImageView openLayout2Btn = (ShapeableImageView) ViewBindings.findChildViewById(root, id);
                        if (openLayout2Btn != null) {
                            id = R.id.lay_ratio_img;
                            LinearLayout ratioContainer = (LinearLayout) ViewBindings.findChildViewById(root, id);
                            if (ratioContainer != null) {
                                id = R.id.ratioImage;
                                ShapeableImageView ratioImage = (ShapeableImageView) ViewBindings.findChildViewById(root, id);
                                if (ratioImage != null) {
                                    id = R.id.txtCanvasName;
                                    MaterialTextView ratioName = (MaterialTextView) ViewBindings.findChildViewById(root, id);
                                    if (ratioName != null) {
                                        // onBindViewHolder later reads host as the border image,
                                        // secondary as the ratio image and tertiary as the name
                                        // label of this binding.
                                        AppStateManager binding = new AppStateManager((RelativeLayout) root, openLayout2Btn, ratioContainer, ratioImage, ratioName);
                                        ItemViewHolder holder = new ItemViewHolder((RelativeLayout) root);
                                        holder.state = binding;
                                        return holder;
                                    }
                                }
                            }
                        }
                    }

                    // Reached only when a required child view is absent; its resource name goes
                    // into the exception message.
                    String missingId = root.getResources().getResourceName(id);
                    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                }

                View createRoot = MiscUtils.inflateLayoutAttach(parent, R.layout.card_custom_create_size, parent, false);
                // rid is set before most lookups, and the else branches set it for canvasNameLay
                // and layBorder, so the message names whichever view was not found.
                int rid = R.id.btnCustomSize;
                ShapeableImageView customSizeButton = (ShapeableImageView) ViewBindings.findChildViewById(createRoot, rid);
                if (customSizeButton != null) {
                    LinearLayout nameLayout = (LinearLayout) ViewBindings.findChildViewById(createRoot, R.id.canvasNameLay);
                    if (nameLayout != null) {
                        ShapeableImageView borderImage = (ShapeableImageView) ViewBindings.findChildViewById(createRoot, R.id.layBorder);
                        if (borderImage != null) {
                            rid = R.id.layRatioImgCyo;
                            RelativeLayout ratioImageLayout = (RelativeLayout) ViewBindings.findChildViewById(createRoot, rid);
                            if (ratioImageLayout != null) {
                                rid = R.id.proLabel;
                                ShapeableImageView proLabel = (ShapeableImageView) ViewBindings.findChildViewById(createRoot, rid);
                                if (proLabel != null) {
                                    MaterialTextView canvasName = (MaterialTextView) ViewBindings.findChildViewById(createRoot, R.id.txtCanvasName);
                                    if (canvasName != null) {
                                        CreateSizeBinding createBinding = new CreateSizeBinding((RelativeLayout) createRoot, customSizeButton, borderImage, ratioImageLayout, proLabel, canvasName);
                                        CreateViewHolder holder = new CreateViewHolder((RelativeLayout) createRoot);
                                        holder.binding = createBinding;
                                        return holder;
                                    }

                                    rid = R.id.txtCanvasName;
                                }
                            }
                        } else {
                            rid = R.id.layBorder;
                        }
                    } else {
                        rid = R.id.canvasNameLay;
                    }
                }

                // Same failure path as the ratio card, for the create-size layout.
                String unresolvedId = createRoot.getResources().getResourceName(rid);
                throw new NullPointerException("Missing required view with ID: ".concat(unresolvedId));

            default:
                // Filter rows inflate one layout and null entries the None layout; proTag, thumb
                // and borderView may be null and are checked on bind, while nameView is used
                // unchecked.
                if (viewType == 0) {
                    View filterView = MiscUtils.inflateLayout(parent, R.layout.card_sticker_blend, null);
                    RecyclerView.ViewHolder holder = new FilterViewHolder(filterView);
                    FilterViewHolder filterHolder = (FilterViewHolder) holder;
                    filterHolder.proTag = (ImageView) filterView.findViewById(R.id.ivProTag);
                    filterHolder.thumb = (ImageView) filterView.findViewById(R.id.stickerThumb);
                    ProgressBar progressBar = (ProgressBar) holder.itemView.findViewById(R.id.progressBar);
                    filterHolder.borderView = (ImageView) holder.itemView.findViewById(R.id.ivFilterBorder);
                    filterHolder.nameView = (TextView) filterView.findViewById(R.id.txtFilterName);
                    return holder;
                }

                View noneView = MiscUtils.inflateLayout(parent, R.layout.card_sticker_blend_none, null);
                RecyclerView.ViewHolder holder = new NoneViewHolder(noneView);
                NoneViewHolder noneHolder = (NoneViewHolder) holder;
                // The None holder's three views are set here and later used on bind without null
                // checks.
                noneHolder.borderView = (ImageView) noneView.findViewById(R.id.ivNoneBorder);
                noneHolder.cardView = (CardView) noneView.findViewById(R.id.cardNone);
                noneHolder.nameView = (TextView) noneView.findViewById(R.id.txtNone);
                return holder;
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        // Only mode 1 adds extra recycling work: after the default handling, a filter row's thumb
        // is passed to the loader's clearImage.
        switch (this.viewType) {
            case 1:
                super.onViewRecycled(holder);

                if (holder instanceof FilterViewHolder) {
                    FilterViewHolder filterHolder = (FilterViewHolder) holder;
                    ImageLoader imageLoader = this.listener;
                    if (imageLoader != null) {
                        ImageView imageView = filterHolder.thumb;
                        if (imageView != null) {
                            AppStateManager imageManager = (AppStateManager) imageLoader;
                            imageManager.clearImage(imageView);
                        }
                    }
                }
                break;
            default:
                super.onViewRecycled(holder);
        }
    }
}
