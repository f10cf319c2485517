/*
 * Drives a RecyclerView in one of several fixed modes, and each mode reads the Object fields as
 * different types. Callers fill those fields after construction. The int constructor picks a mode
 * and leaves the fields null, while the ArrayList constructor fixes mode 2 over a Tag list the
 * caller owns. getItemCount and getItemViewType read the mode's list, onCreateViewHolder inflates
 * and checks a layout by mode and row type, and onBindViewHolder casts the same fields again to
 * fill views and attach click listeners that receive this adapter. filter works only in mode 1: it
 * rebuilds the displayed list from the full list and reports to a listener whether anything
 * matched.
 */
package unnamed;

import com.bumptech.glide.Priority;

import androidx.core.content.ContextCompat;

import androidx.viewbinding.ViewBindings;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.infographicmaker.R;

import java.util.ArrayList;
import java.util.List;

/**
 * One adapter serving four modes, chosen by the viewType field. Mode 0 shows DesignItem
 * rows, 1 shows CatalogItem rows, 2 shows Tag rows, and any other value shows FilterItem rows.
 * The Object fields hold different types in each mode, and a wrong type fails with
 * ClassCastException when first cast.
 */
public final class MultiTypeAdapter2 extends RecyclerView.Adapter {

    /**
     * The adapter's mode, fixed for its lifetime. In onCreateViewHolder the parameter with the
     * same name is the per-row type from getItemViewType, so the mode is read there as
     * this.viewType.
     */
    public final int viewType;
    /**
     * In mode 1 this is the ItemClickListener2 that filter notifies. In the fallback mode it is
     * the FilterItem list that getItemCount and binding read; in mode 3 a null entry there becomes
     * the none row.
     */
    public Object items;

    /**
     * Leaves every Object field null. Callers must assign the fields their mode uses before the
     * list is shown, or getItemCount calls size on a null list.
     */
    public MultiTypeAdapter2(int type) {
        viewType = type;
    }

    /**
     * In modes 0 to 2 this is the list on screen; in the fallback mode it is the Context used to
     * resolve colors.
     */
    public Object dataList;

    /**
     * In mode 0 this is the Activity whose LayoutInflater builds rows; in mode 1 it is the full,
     * unfiltered CatalogItem list that filter copies from.
     */
    public Object activity;

    public static final int TYPE_HEADER = 0;
    /**
     * Row type 0, which getItemViewType returns for ordinary tag and filter rows and which
     * onCreateViewHolder tests.
     */
    public static final int TYPE_ITEM = 0;

    /**
     * In modes 0 and 1 this is the AppStateManager that loads images, and the Tag constructor
     * stores Integer 1 here. In the fallback mode it is the selected filter name, compared with
     * equals against each row.
     */
    public Object payload;

    /**
     * The placeholder list is replaced at once by the caller's list, which the adapter keeps by
     * reference, so later changes to that list show after a notify call.
     */
    public MultiTypeAdapter2(ArrayList jsonParents) {
        viewType = 2;
        dataList = new ArrayList<Tag>();
        payload = 1;
        dataList = jsonParents;
    }

    /**
     * Mode 1 only. It empties the displayed list in place, so that list must be a different object
     * from the full list in activity, or the source is cleared too. Both sides are lowercased in
     * the default locale and matched by containment: text "SP" keeps "Sports" and "Wasp" but drops
     * "Music". Empty text keeps every entry, nulls included, while the loop skips null entries.
     */
    public void filter(final String text) {
        final String lowerCaseText = text.toLowerCase();
        final ArrayList<CatalogItem> catListTemp = (ArrayList<CatalogItem>) dataList;
        catListTemp.clear();


        if (text.length() == 0) {
            catListTemp.addAll((ArrayList<CatalogItem>) activity);
        } else {
            for (CatalogItem category : ((ArrayList<CatalogItem>) activity)) {
                if (category != null) {
                    if (category.getName().toLowerCase().contains(lowerCaseText)) {
                        catListTemp.add(category);
                    }
                }
            }
        }
        notifyDataSetChanged();

        // onItemChecked gets position 0, with true only when no entry survived and false
        // otherwise; a null listener is skipped.
        if (catListTemp.size() > 0) {
            ItemClickListener2 onItemClickListener = (ItemClickListener2)items;
            if (onItemClickListener != null)
                onItemClickListener.onItemChecked(0, false);
        } else {
            ItemClickListener2 onItemClickListener = (ItemClickListener2)items;
            if (onItemClickListener != null)
                onItemClickListener.onItemChecked(0, true);
        }
    }

    /**
     * Modes 0, 1 and 2 count dataList and every other mode counts items, so the list a mode reads
     * must be non-null by the first layout.
     */
    @Override
    public int getItemCount() {
        switch (viewType) {
            case 0:
                return ((List<DesignItem>) dataList).size();
            case 1:
                return ((ArrayList<CatalogItem>) dataList).size();
            case 2:
                return ((ArrayList<Tag>) dataList).size();
        }
        return ((ArrayList<FilterItem>) items).size();
    }

    /**
     * Only modes 2 and 3 produce distinct row types. Other modes get the base value 0, so
     * onCreateViewHolder's fallback branch builds filter rows for any mode other than 0 to 3.
     */
    @Override
    public int getItemViewType(int position) {
        switch (viewType) {
            case 2:
                // null rows show the loading item, a tag with id -11 shows the refresh item
                ArrayList<Tag> list = (ArrayList<Tag>) dataList;
                // getId is null-checked before the comparison because comparing a null Integer
                // with -11 would throw while unboxing; a tag with id 5 yields 0, the tag card.
                return list.get(position) == null ? 1 : list.get(position) != null && list.get(position).getId() != null && list.get(position).getId() == -11 ? 2 : 0;
            case 3:
                // A null FilterItem yields 1, which onCreateViewHolder turns into the none row.
                return ((ArrayList<FilterItem>) items).get(position) == null ? 1 : 0;
            default:
                return super.getItemViewType(position);
        }
    }

    /**
     * Mode 3 skips the superclass call; every other mode, mode 2 included, makes it.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        switch (viewType) {
            case 2:
                super.onAttachedToRecyclerView(recyclerView);
                return;
            case 3:
                break;
            default:
                super.onAttachedToRecyclerView(recyclerView);
                break;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        switch (viewType) {
            case 0:
                FontViewHolder holder = (FontViewHolder) viewHolder;
                List<DesignItem> templates = (List<DesignItem>) dataList;
                // If the list is null or empty, the position is past its end, or the entry is
                // null, nothing is bound, and a recycled holder keeps the image and listener of
                // the row it showed before.
                if (templates != null && !templates.isEmpty() && templates.size() > position && templates.get(position) != null) {
                    DesignItem template = templates.get(position);
                    CreateSizeBinding holderBinding = holder.binding;
                    // The pro tag is hidden when the template's isFree is 1 or when
                    // AppStateManager.getPendingList() reports isAdFree. A null isFree counts as
                    // not free, and the null test guards the unboxing.
                    if ((template.getIsFree() != null && template.getIsFree() == 1) || AppStateManager.getPendingList().isAdFree()) {
                        ((ImageView) holderBinding.ivProTag).setVisibility(View.GONE);
                    } else {
                        ((ImageView) holderBinding.ivProTag).setVisibility(View.VISIBLE);
                    }
                    if (template.getWebpOriginalImg() != null && !template.getWebpOriginalImg().isEmpty()) {
                        String path = template.getWebpOriginalImg();
                        // The progress bar is shown before the load call; if that call throws
                        // synchronously, the bar is hidden again and the image is left unset.
                        try {
                            ((ProgressBar) holderBinding.progressBar).setVisibility(View.VISIBLE);
                            ((AppStateManager) payload).loadImageWithCache((ImageView) holderBinding.ivFont, path, new ImageCallback(holderBinding, 1), Priority.IMMEDIATE);

                        } catch (Throwable throwable) {
                            ((ProgressBar) holderBinding.progressBar).setVisibility(View.GONE);

                        }
                    }
                    ((CardView) holderBinding.ivMain).setOnClickListener(new TypedClickListener(1, this, template));
                }
                break;
            case 1:
                CategoryViewHolder holder0 = (CategoryViewHolder) viewHolder;
                // Starts as null so the second try block can read it; if the first block throws,
                // break leaves the row without an image or click binding.
                CatalogItem catalogItem = null;
                try {
                    catalogItem = ((ArrayList<CatalogItem>) dataList).get(position);
                    // The result is discarded, but a null entry throws here and lands in the
                    // catch, which skips the rest of the row.
                    catalogItem.getCompressedImg();
                    if (catalogItem.getName() != null) {
                        ((MaterialTextView) holder0.views.primary).setText(catalogItem.getName());
                        MaterialTextView categoryName = (MaterialTextView) holder0.views.primary;
                        // Marquee scrolling runs only while the view is selected; single-line mode
                        // and a repeat limit of -1 make it scroll indefinitely.
                        categoryName.setSelected(true);
                        categoryName.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                        categoryName.setSingleLine(true);
                        categoryName.setMarqueeRepeatLimit(-1);
                        categoryName.requestLayout();
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                    break;
                }
                AppStateManager imageLoader = (AppStateManager) payload;
                try {
                    // The placeholder view is shown before the image loads into the icon view;
                    // with no loader or no image path, neither step happens.
                    if (imageLoader != null && catalogItem.getCompressedImg() != null) {
                        ((ShapeableImageView) holder0.views.tertiary).setVisibility(View.VISIBLE);
                        imageLoader.loadImageNoResize((ShapeableImageView) holder0.views.secondary, catalogItem.getCompressedImg(),
                                new ImageCallback(holder0, 4));
                    }

                    // The click handler receives this adapter, the holder and the item captured at
                    // bind time.
                    if (holder0.itemView != null) {
                        ((MaterialCardView) holder0.views.host).setOnClickListener(new ClickDispatcher(this, 0,
                                holder0, catalogItem));
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                // Mode 2 uses three holder types; the loading row's HeaderViewHolder matches
                // neither branch and is left unbound.
                if (viewHolder instanceof TagViewHolder) {
                    TagViewHolder holder1 = (TagViewHolder) viewHolder;
                    Tag jsonParentItem = ((ArrayList<Tag>) dataList).get(position);
                    if (jsonParentItem != null && jsonParentItem.getTagName() != null) {
                        holder1.tagName.setText(jsonParentItem.getTagName());
                    }
                    holder1.itemView.setOnClickListener(new MultiClickListener(23,
                            this, jsonParentItem));

                } else if (viewHolder instanceof RefreshViewHolder) {
                    RefreshViewHolder holder2 = (RefreshViewHolder) viewHolder;
                    holder2.itemView.setOnClickListener(new ActionClickListener(this, 7));
                }
                break;

            default:
                // In the fallback mode dataList holds a Context, which ContextCompat.getColor
                // needs; a value that is not a Context fails this cast.
                Context context = (Context) dataList;
                if (viewHolder instanceof FilterViewHolder) {
                    FilterViewHolder filterHolder = (FilterViewHolder) viewHolder;
                    // Only row type 0 creates a FilterViewHolder, and in mode 3 that type means
                    // the entry is non-null, so getFilterName is reached only on real items.
                    String filterName = ((ArrayList<FilterItem>) items).get(position).getFilterName();
                    if (filterHolder.textView != null) {
                        filterHolder.textView.setText(filterName);
                        TextView textView = filterHolder.textView;
                        // Both branches set the background and the color because holders are
                        // recycled. break selected skips the unselected style, and a null
                        // selection styles every row as unselected.
                        selected:
                        {
                            String selected = (String) payload;
                            if (selected != null && selected.equals(filterName)) {
                                textView.setBackgroundResource(R.drawable.bg_text_blend);
                                textView.setTextColor(ContextCompat.getColor(context, R.color.white));
                                break selected;
                            }
                            textView.setBackgroundResource(0);
                            textView.setTextColor(ContextCompat.getColor
                                    (context, R.color.subTabDisSelected));
                        }
                    }
                    // The listener captures filterName and position as they were at this bind.
                    filterHolder.itemView.setOnClickListener(new ClickHandler5(this, filterHolder,
                            filterName, position, 6));
                } else {
                    TextViewHolder textViewHolder = (TextViewHolder) viewHolder;

                    // The none row is highlighted while the shared static fontStyleName is
                    // "Normal"; the value is read again only when the row rebinds.
                    if (TextStyleDefaults.fontStyleName.equals("Normal")) {
                        textViewHolder.textView.setBackgroundResource(R.drawable.bg_text_blend);
                        textViewHolder.textView.setTextColor(ContextCompat.getColor
                                (context, R.color.white));
                    } else {
                        textViewHolder.textView.setBackgroundResource(0);
                        textViewHolder.textView.setTextColor(ContextCompat.getColor
                                (context, R.color.subTabDisSelected));
                    }

                    textViewHolder.textView.setOnClickListener(new PositionClickListener2(
                            this,
                            position, 8));
                }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        RecyclerView.ViewHolder viewHolder;
        switch (this.viewType) {
            case 0: {
                view = LayoutInflater.from((Activity) activity).
                        inflate(R.layout.rv_add_text_sub_item, parent, false);
                // missingId always holds the id being checked, so the exception names the first
                // child that is absent: with ivFont found and ivMain absent, it reports ivMain.
                // The row type is ignored in this mode.
                int missingId = R.id.ivFont;
                ImageView ivFont = (ImageView) ViewBindings.findChildViewById(view, R.id.ivFont);
                if (ivFont != null) {
                    missingId = R.id.ivMain;
                    CardView ivMain = (CardView) ViewBindings.findChildViewById(view, R.id.ivMain);
                    if (ivMain != null) {
                        missingId = R.id.ivProTag;
                        ImageView ivProTag = (ImageView) ViewBindings.findChildViewById(view, R.id.ivProTag);
                        if (ivProTag != null) {
                            missingId = R.id.progressBar;
                            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progressBar);
                            if (progressBar != null) {
                                FontViewHolder fontViewHolder = new FontViewHolder(
                                        new CreateSizeBinding((RelativeLayout) view, ivFont, ivMain, ivProTag, progressBar));
                                viewHolder = fontViewHolder;
                                break;
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            }
            case 1: {
                view = MiscUtils.inflateLayoutAttach(parent, R.layout.card_category, parent, false);
                int missingId = R.id.card_view;
                MaterialCardView cardView = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.card_view);
                if (cardView != null) {
                    missingId = R.id.categoryName;
                    MaterialTextView categoryName = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.categoryName);
                    if (categoryName != null) {
                        // The icon id comes from the Dexter library's R class, not from the app's.
                        missingId = com.karumi.dexter.R.id.icon;
                        ShapeableImageView icon = (ShapeableImageView) ViewBindings.findChildViewById(view, com.karumi.dexter.R.id.icon);
                        if (icon != null) {
                            missingId = R.id.imgPlaceHolder;
                            ShapeableImageView imgPlaceHolder = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.imgPlaceHolder);
                            if (imgPlaceHolder != null) {
                                LinearLayout layout = (LinearLayout) view;
                                // The progress bar must exist but is not kept; its id is recorded
                                // only after the check fails, and that still names it correctly.
                                if ((ProgressBar) ViewBindings.findChildViewById(view, R.id.progressBar) != null) {
                                    // A new AppStateManager here holds the four view references
                                    // used for binding; it is a different instance from the loader
                                    // in payload.
                                    AppStateManager views = new AppStateManager();
                                    views.host = cardView;
                                    views.primary = categoryName;
                                    views.secondary = icon;
                                    views.tertiary = imgPlaceHolder;
                                    CategoryViewHolder categoryViewHolder = new CategoryViewHolder(layout);
                                    categoryViewHolder.views = views;
                                    viewHolder = categoryViewHolder;
                                    break;
                                }
                                missingId = R.id.progressBar;
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            }
            case 2:
                // Row types 0, 1 and 2 map to the tag card, the loading item and the refresh item;
                // getItemViewType produces no other value in mode 2.
                if (viewType == TYPE_ITEM) {
                    view = MiscUtils.inflateLayoutAttach(parent, R.layout.card_bg_item, parent, false);
                    viewHolder = new TagViewHolder(view);
                    TagViewHolder tagViewHolder = (TagViewHolder) viewHolder;
                    tagViewHolder.tagName = view.findViewById(R.id.textTagName);
                } else if (viewType == 1) {
                    view = MiscUtils.inflateLayoutAttach(parent, R.layout.view_loading_item, parent, false);
                    viewHolder = new HeaderViewHolder(view);
                    ProgressBar btnLoadMore = view.findViewById(R.id.loadMore);
                } else if (viewType == 2) {
                    view = MiscUtils.inflateLayoutAttach(parent, R.layout.view_refresh_item, parent, false);
                    viewHolder = new RefreshViewHolder(view);
                    ImageView btnLoadMore = view.findViewById(R.id.btnLoadMore);

                } else {
                    viewHolder = null;
                }
                break;
            default:
                // Type 0 gives the filter card, and type 1, which comes from a null entry, gives
                // the none card; either way the text view is looked up by id and stored on the
                // holder.
                if (viewType == TYPE_ITEM) {
                    view = MiscUtils.inflateLayout(parent,
                            R.layout.card_text_blend, null);
                    viewHolder = new FilterViewHolder(view);
                    FilterViewHolder filterViewHolder = (FilterViewHolder) viewHolder;
                    filterViewHolder.textView = view.findViewById(R.id.txtFilterName);

                } else {

                    view = MiscUtils.inflateLayout(parent, R.layout.card_text_blend_none, null);
                    viewHolder = new TextViewHolder(view);
                    TextViewHolder textViewHolder = (TextViewHolder) viewHolder;
                    textViewHolder.textView = view.findViewById(R.id.txtNone);

                }
        }
        return viewHolder;
    }

    private final void releaseRecycler(RecyclerView recyclerView) {
    }

}
