/*
 * Backs a RecyclerView of selectable option cells in four forms fixed by the variant: each
 * three-argument constructor sets variant, list and listener, and the no-argument one selects
 * variant 2. Non-null list entries are String image URLs shown in image holders with a selection
 * overlay. Null entries become a second view type inflated from card_texture_plus as a divider,
 * color-picker or get-more cell. indexOfItem moves selectedPosition, which onBindViewHolder
 * compares against each position; click handlers are built per bind with the bound position, and
 * onViewRecycled releases a recycled holder's image through imageLoader.
 */
package unnamed;

import com.bumptech.glide.Priority;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.infographicmaker.R;

import java.util.ArrayList;

public final class OptionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Both constants hold 0; the view-type code uses the literal 0 for a non-null entry and 1 for
     * a null one.
     */
    public static final int VIEW_TYPE_HEADER = 0;
    public static final int VIEW_TYPE_ITEM = 0;
    /**
     * Raw list of entries: String image URLs, with null marking a non-image cell. An entry's index
     * is the position compared against selectedPosition.
     */
    public ArrayList items;
    /**
     * Holds the constructor's callback. In variant 2, OptionClickListener casts it to
     * EditorHolder, so that type is required there.
     */
    public Object listener;
    /**
     * Created from the Activity by the three-argument constructors; bind reaches it through each
     * holder's adapter field.
     */
    public AppStateManager imageLoader;
    /**
     * Position whose icon and overlay are shown; -1 and -3 match no row, so nothing appears
     * selected.
     */
    public int selectedPosition;

    /**
     * Picks behaviour in every switch. Values 0, 1 and 2 have their own branches, and any other
     * value, including the 3 set by one constructor, falls to default.
     */
    public final int variant;

    /**
     * Leaves items, listener and imageLoader unset and selectedPosition at 0. The caller must
     * therefore assign items before the RecyclerView asks for a count and set imageLoader before
     * image rows are bound.
     */
    public OptionAdapter() {
        this.variant = 2;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
    }

    private void applyLeftPadding(RecyclerView recyclerView) {
    }

    private void applyRightPadding(RecyclerView recyclerView) {
    }

    private void applyBottomPadding(RecyclerView recyclerView) {
    }

    private void applyTopPadding(RecyclerView recyclerView) {
    }

    @Override
    public int getItemCount() {
        // Every branch returns the list size, so null entries count as rows.
        switch (this.variant) {
            case 0:
                return this.items.size();
            case 1:
                return this.items.size();
            case 2:
                return this.items.size();
            case 3:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public int getItemViewType(int i) {
        // A null entry yields type 1 and any other entry yields type 0 in all variants; e.g.
        // [null, "a", "b"] gives 1, 0, 0.
        switch (this.variant) {
            case 0:
                if (this.items.get(i) == null) {
                    return 1;
                }
                return 0;
            case 1:
                if (this.items.get(i) == null) {
                    return 1;
                }
                return 0;
            case 2:
                if (this.items.get(i) == null) {
                    return 1;
                }
                return 0;
            case 3:
                if (this.items.get(i) == null) {
                    return 1;
                }
                return 0;
            default:
                if (this.items.get(i) == null) {
                    return 1;
                }
                return 0;
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        // Only each variant's image holder carries an imageView to release; divider and picker
        // holders pass through unchanged. Variants 0, 1 and default skip the release when
        // imageLoader or the image view is null.
        switch (this.variant) {
            case 0:
                super.onViewRecycled(viewHolder);
                if (viewHolder instanceof EffectHolder) {
                    EffectHolder effectHolder = (EffectHolder) viewHolder;
                    if (!(this.imageLoader == null || effectHolder.imageView == null)) {
                        this.imageLoader.clearImage(effectHolder.imageView);
                    }
                }
                return;
            case 1:
                super.onViewRecycled(viewHolder);
                if (viewHolder instanceof TextureHolder) {
                    TextureHolder textureHolder = (TextureHolder) viewHolder;
                    if (!(this.imageLoader == null || textureHolder.imageView == null)) {
                        this.imageLoader.clearImage(textureHolder.imageView);
                    }
                }
                return;
            case 2:
                super.onViewRecycled(viewHolder);
                if ((viewHolder instanceof ColorHolder) && viewHolder != null) {
                    this.imageLoader.clearImage(((ColorHolder) viewHolder).imageView);
                    return;
                }
                return;
            default:
                super.onViewRecycled(viewHolder);
                if (viewHolder instanceof StyleHolder) {
                    StyleHolder styleHolder = (StyleHolder) viewHolder;
                    if (!(this.imageLoader == null || styleHolder.imageView == null)) {
                        this.imageLoader.clearImage(styleHolder.imageView);
                    }
                }
                return;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Type 0 inflates an image cell holder tied to this adapter. Any other type inflates
        // card_texture_plus and stores its child views on the holder, so bind can toggle them
        // without lookups.
        switch (this.variant) {
            case 0:
                if (i == 0) {
                    return new EffectHolder(this, MiscUtils.inflateLayout(viewGroup, R.layout.coll_sticker_effect, null));
                }
                View inflateLayout = MiscUtils.inflateLayout(viewGroup, R.layout.card_texture_plus, null);
                DividerHolder dividerHolder = new DividerHolder(inflateLayout);
                // Only the divider layout is looked up for this holder; bind shows it at position
                // 0 alone.
                dividerHolder.dividerLayout = inflateLayout.findViewById(R.id.lay_bg_divider);
                return dividerHolder;
            case 1:
                if (i == 0) {
                    return new TextureHolder(this, MiscUtils.inflateLayout(viewGroup, R.layout.coll_card_texture, null));
                }
                View inflateLayout2 = MiscUtils.inflateLayout(viewGroup, R.layout.card_texture_plus, null);
                TextureDividerHolder textureDividerHolder = new TextureDividerHolder(inflateLayout2);
                textureDividerHolder.dividerLayout = inflateLayout2.findViewById(R.id.lay_bg_divider);
                return textureDividerHolder;
            case 2:
                if (i == 0) {
                    return new ColorHolder(this, MiscUtils.inflateLayout(viewGroup, R.layout.coll_card_texture, null));
                }
                View inflateLayout3 = MiscUtils.inflateLayout(viewGroup, R.layout.card_texture_plus, null);
                PajFieldColorPickerHolder pajFieldColorPickerHolder = new PajFieldColorPickerHolder(inflateLayout3);
                // The variant 2 non-image cell carries both a color picker view and a get-more
                // button, and bind shows exactly one of them.
                pajFieldColorPickerHolder.colorPickerView = (ImageView) inflateLayout3.findViewById(R.id.color_picker_view);
                pajFieldColorPickerHolder.dividerLayout = inflateLayout3.findViewById(R.id.lay_bg_divider);
                pajFieldColorPickerHolder.getMoreButton = (TextView) inflateLayout3.findViewById(R.id.btnGetMore);
                return pajFieldColorPickerHolder;
            default:
                if (i == 0) {
                    return new StyleHolder(this, MiscUtils.inflateLayout(viewGroup, R.layout.coll_card_texture, null));
                }
                // The default variant's non-image holder gets the get-more button and the picker
                // view but no divider lookup.
                inflateLayout = MiscUtils.inflateLayout(viewGroup, R.layout.card_texture_plus, null);
                MoreColorHolder moreColorHolder = new MoreColorHolder(inflateLayout);
                moreColorHolder.getMoreButton = (TextView) inflateLayout.findViewById(R.id.btnGetMore);
                moreColorHolder.colorPickerView = (ImageView) inflateLayout.findViewById(R.id.color_picker_view);
                return moreColorHolder;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Dispatches on holder class rather than view type. An image holder receives the entry as
        // its URL, a circular image request, the selection state and click listeners. Anything
        // else is cast to that variant's non-image holder, so a holder of another class would
        // throw ClassCastException.
        switch (this.variant) {
            case 0:
                if (viewHolder instanceof EffectHolder) {
                    EffectHolder effectHolder = (EffectHolder) viewHolder;
                    effectHolder.imageUrl = (String) this.items.get(i);
                    if (!(effectHolder.imageUrl == null || effectHolder.imageUrl.isEmpty())) {
                        if (!(effectHolder.imageUrl == null || effectHolder.imageUrl.isEmpty())) {
                            // Null or empty URLs skip loading and leave the view's current image.
                            // Any Throwable from the request is swallowed, so binding still sets
                            // the overlay and listeners below.
                            try {
                                effectHolder.adapter.imageLoader.loadImageCircle(effectHolder.imageView, effectHolder.imageUrl, new ImageLoadListener(20), Priority.IMMEDIATE);
                            } catch (Throwable th) {
                            }
                        }
                    }
                    // Visibility 0 is View.VISIBLE and 8 is View.GONE; e.g. with selectedPosition
                    // 2, only row 2 shows the icon and overlay.
                    if (this.selectedPosition == i) {
                        effectHolder.selectedIcon.setVisibility(0);
                        effectHolder.selectedOverlay.setVisibility(0);
                    } else {
                        effectHolder.selectedIcon.setVisibility(8);
                        effectHolder.selectedOverlay.setVisibility(8);
                    }
                    // ClickHandler receives the position captured at bind time, the holder and a
                    // per-variant int. In this variant the selected icon gets no separate
                    // listener.
                    effectHolder.itemView.setOnClickListener(new ClickHandler(this, i, effectHolder, 7));
                    return;
                }
                DividerHolder dividerHolder = (DividerHolder) viewHolder;
                // The divider shows only when this non-image cell is at position 0; e.g. a null
                // entry at index 0 shows it and one at index 5 hides it.
                if (i == 0) {
                    dividerHolder.dividerLayout.setVisibility(0);
                } else {
                    dividerHolder.dividerLayout.setVisibility(8);
                }
                dividerHolder.itemView.setOnClickListener(new ActionClickListener(this, i, 12));
                return;
            case 1:
                if (viewHolder instanceof TextureHolder) {
                    TextureHolder textureHolder = (TextureHolder) viewHolder;
                    textureHolder.imageUrl = (String) this.items.get(i);
                    if (!(textureHolder.imageUrl == null || textureHolder.imageUrl.isEmpty())) {
                        if (!(textureHolder.imageUrl == null || textureHolder.imageUrl.isEmpty())) {
                            try {
                                textureHolder.adapter.imageLoader.loadImageCircle(textureHolder.imageView, textureHolder.imageUrl, new ImageLoadListener(21), Priority.IMMEDIATE);
                            } catch (Throwable th2) {
                            }
                        }
                    }
                    if (this.selectedPosition == i) {
                        textureHolder.selectedIcon.setVisibility(0);
                        textureHolder.selectedOverlay.setVisibility(0);
                    } else {
                        textureHolder.selectedIcon.setVisibility(8);
                        textureHolder.selectedOverlay.setVisibility(8);
                    }
                    // In variants 1, 2 and default, the selected icon gets its own
                    // PositionClickListener2 with the bound position, separate from the row click.
                    textureHolder.selectedIcon.setOnClickListener(new PositionClickListener2(this, i, 5));
                    textureHolder.itemView.setOnClickListener(new ClickHandler(this, i, textureHolder, 9));
                    return;
                }
                TextureDividerHolder textureDividerHolder = (TextureDividerHolder) viewHolder;
                if (i == 0) {
                    textureDividerHolder.dividerLayout.setVisibility(0);
                } else {
                    textureDividerHolder.dividerLayout.setVisibility(8);
                }
                textureDividerHolder.itemView.setOnClickListener(new ActionClickListener(this, i, 13));
                return;
            case 2:
                if (viewHolder instanceof ColorHolder) {
                    ColorHolder colorHolder = (ColorHolder) viewHolder;
                    colorHolder.imageUrl = (String) this.items.get(i);
                    if (!(colorHolder.imageUrl == null || colorHolder.imageUrl.isEmpty())) {
                        if (!(colorHolder.imageUrl == null || colorHolder.imageUrl.isEmpty())) {
                            try {
                                colorHolder.adapter.imageLoader.loadImageCircle(colorHolder.imageView, colorHolder.imageUrl, new ImageLoadListener(0), Priority.IMMEDIATE);
                            } catch (Throwable th3) {
                            }
                        }
                    }
                    if (this.selectedPosition == i) {
                        colorHolder.selectedIcon.setVisibility(0);
                        colorHolder.selectedOverlay.setVisibility(0);
                    } else {
                        colorHolder.selectedIcon.setVisibility(8);
                        colorHolder.selectedOverlay.setVisibility(8);
                    }
                    colorHolder.selectedIcon.setOnClickListener(new PositionClickListener2(this, i, 7));
                    colorHolder.itemView.setOnClickListener(new ClickHandler(this, i, colorHolder, 12));
                    return;
                }
                PajFieldColorPickerHolder pajFieldColorPickerHolder = (PajFieldColorPickerHolder) viewHolder;
                // Position 0 shows the color picker and hides get-more, and any other position
                // does the reverse. A list with null at 0 and at 4 therefore gives one picker cell
                // and one get-more cell.
                if (i == 0) {
                    pajFieldColorPickerHolder.colorPickerView.setVisibility(0);
                    pajFieldColorPickerHolder.getMoreButton.setVisibility(8);
                } else {
                    pajFieldColorPickerHolder.getMoreButton.setVisibility(0);
                    pajFieldColorPickerHolder.colorPickerView.setVisibility(8);
                }
                // Both views use OptionClickListener, with modes 0 and 1, and both modes reach the
                // same openColorPicker call.
                pajFieldColorPickerHolder.colorPickerView.setOnClickListener(new OptionClickListener(this, i, 0));
                pajFieldColorPickerHolder.getMoreButton.setOnClickListener(new OptionClickListener(this, i, 1));
                return;
            default:
                if (viewHolder instanceof StyleHolder) {
                    StyleHolder styleHolder = (StyleHolder) viewHolder;
                    styleHolder.imageUrl = (String) this.items.get(i);
                    if (!(styleHolder.imageUrl == null || styleHolder.imageUrl.isEmpty())) {
                        if (!(styleHolder.imageUrl == null || styleHolder.imageUrl.isEmpty())) {
                            try {
                                styleHolder.adapter.imageLoader.loadImageCircle(styleHolder.imageView, styleHolder.imageUrl, new ImageLoadListener(3), Priority.IMMEDIATE);
                            } catch (Throwable th4) {
                            }
                        }
                    }
                    if (this.selectedPosition == i) {
                        styleHolder.selectedIcon.setVisibility(0);
                        styleHolder.selectedOverlay.setVisibility(0);
                    } else {
                        styleHolder.selectedIcon.setVisibility(8);
                        styleHolder.selectedOverlay.setVisibility(8);
                    }
                    styleHolder.selectedIcon.setOnClickListener(new PositionClickListener2(this, i, 12));
                    styleHolder.itemView.setOnClickListener(new ClickHandler(this, i, styleHolder, 14));
                    return;
                }
                MoreColorHolder moreColorHolder = (MoreColorHolder) viewHolder;
                if (i == 0) {
                    moreColorHolder.colorPickerView.setVisibility(0);
                    moreColorHolder.getMoreButton.setVisibility(8);
                } else {
                    moreColorHolder.colorPickerView.setVisibility(8);
                    moreColorHolder.getMoreButton.setVisibility(0);
                }
                // Here the whole row, rather than each child view, carries the click listener.
                moreColorHolder.itemView.setOnClickListener(new ActionClickListener(this, i, 16));
                return;
        }
    }

    /**
     * Each three-argument constructor fixes its variant from the callback type, starts with no
     * selection (-1) and creates its own image loader. The caller's list object itself is kept,
     * not a copy, so changes to it appear after a notify call.
     */
    public OptionAdapter(Activity activity, ArrayList arrayList, ConsentCallback consentCallback) {
        this.variant = 0;
        // Replaced a few lines below by the caller's list.
        this.items = new ArrayList();
        this.selectedPosition = -1;
        this.listener = consentCallback;
        this.imageLoader = new AppStateManager(activity);
        this.items = arrayList;
    }

    /**
     * Variant 1, with a ClickHandler4 as listener.
     */
    public OptionAdapter(Activity activity, ArrayList arrayList, ClickHandler4 clickHandler4) {
        this.variant = 1;
        this.items = new ArrayList();
        this.selectedPosition = -1;
        this.listener = clickHandler4;
        this.imageLoader = new AppStateManager(activity);
        this.items = arrayList;
    }

    /**
     * Variant 3, which every switch handles in its default branch.
     */
    public OptionAdapter(Activity activity, ArrayList arrayList, PatternOptionListener progressListener4) {
        this.variant = 3;
        this.items = new ArrayList();
        this.selectedPosition = -1;
        this.listener = progressListener4;
        this.imageLoader = new AppStateManager(activity);
        this.items = arrayList;
    }

    /**
     * Sets selectedPosition to the index of the first equal entry, or -1 when absent, and returns
     * it. Variants 1, 2 and default then rebind every row so the overlay moves to the new
     * position.
     */
    public int indexOfItem(String str) {
        switch (this.variant) {
            case 0:
                // When the shared TextStyleDefaults.textAlignName equals this literal, the
                // selection becomes -3 regardless of str. Variant 0 does not notify the adapter,
                // so the caller has to trigger a rebind for the change to show.
                if (TextStyleDefaults.textAlignName.equals("#00000000")) {
                    this.selectedPosition = -3;
                } else {
                    this.selectedPosition = this.items.indexOf(str);
                }
                return this.selectedPosition;
            case 1:
                this.selectedPosition = this.items.indexOf(str);
                notifyDataSetChanged();
                return this.selectedPosition;
            case 2:
                this.selectedPosition = this.items.indexOf(str);
                notifyDataSetChanged();
                return this.selectedPosition;
            default:
                this.selectedPosition = this.items.indexOf(str);
                notifyDataSetChanged();
                return this.selectedPosition;
        }
    }
}
