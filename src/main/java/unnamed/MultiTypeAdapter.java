/*
 * One RecyclerView adapter class backs several lists, selected by the viewType fixed at
 * construction: 0 catalog rows (a text header or a theme with a nested card list), 1 sample
 * previews, 2 item cards built from field lists, 3 info pages with one or two images, and any
 * other value a font list. The untyped fields context, items and options hold different types in
 * each mode and are cast inside every branch. Callers must fill them with the types that mode
 * expects before the RecyclerView asks for a count or a bind. getItemViewType, onCreateViewHolder,
 * onBindViewHolder and onViewRecycled all switch on the same viewType. In modes 0 and 3, the
 * per-row type picks which holder is built and how it is bound.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import android.app.Activity;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.infographicmaker.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class MultiTypeAdapter extends RecyclerView.Adapter {
    public static final int VIEW_TYPE_FONT = 0;
    public static final int VIEW_TYPE_TEXT = 0;
    /**
     * Cast to Activity in modes 0 and 3, for mode 1's corner radius, and in loadTypeface. The
     * font-list holder inflates from the parent's context instead.
     */
    public Object context;
    /**
     * Holds a List of CatalogItem in mode 0, an ArrayList of SampleItem in mode 1, a List of
     * InfoItem in mode 3, and an ArrayList of FontItem in the default mode. Mode 2 reads options
     * instead.
     */
    public Object items;
    /**
     * Holds a MultiHolder2 in mode 0, an AppStateManager in modes 1 and 3, and in mode 2 an
     * ArrayList whose entries are ArrayLists of ItemData, one per row.
     */
    public Object options;
    public final int viewType;

    /**
     * Leaves context, items and options null, so the caller sets them before the list is shown.
     */
    public MultiTypeAdapter(int i2) {
        this.viewType = i2;
    }

    public Typeface loadTypeface(FontItem fontItem) {
        try {
            fontItem.getFontUrl();
            return fontItem.getFontUrl().startsWith("fonts/") ? Typeface.createFromAsset(AppConfig.getInstance().getAssetManager((Activity) this.context), fontItem.getFontUrl()) : Typeface.createFromFile(fontItem.getFontUrl().replace("file://", ""));
        } catch (Throwable th) {
            th.printStackTrace();
            return Typeface.DEFAULT;
        }
    }

    @Override
    public final int getItemCount() {
        // Mode 2 counts the rows in options, not items. Only the default branch treats a null list
        // as empty.
        switch (this.viewType) {
            case 0:
                return ((List) this.items).size();
            case 1:
                return ((ArrayList) this.items).size();
            case 2:
                return ((ArrayList) this.options).size();
            case 3:
                return ((List) this.items).size();
            default:
                ArrayList arrayList = (ArrayList) this.items;
                if (arrayList == null) {
                    return 0;
                }
                return arrayList.size();
        }
    }

    @Override
    public int getItemViewType(int i2) {
        int itemViewType;
        switch (this.viewType) {
            case 0:
                // Catalog id 1 gives row type 1 (text header). Any other id gives type 2 (theme
                // row with nested cards).
                return ((CatalogItem) ((List) this.items).get(i2)).getCatalogId().intValue() != 1 ? 2 : 1;
            case 3:
                // Without a second image path the row is type 2, bound as AppListViewHolder. With
                // one it is type 1, bound as InfoHolderOne with two images.
                return ((InfoItem) ((List) this.items).get(i2)).imagePathTwo == null ? 2 : 1;
            case 4:
                // Each position becomes its own view type, so holders are not reused across
                // positions. onCreateViewHolder's default branch builds a font holder whatever the
                // type.
                return i2;
            default:
                // Other modes get the base adapter's type 0 for every row.
                itemViewType = super.getItemViewType(i2);
                break;
        }
        return itemViewType;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder pVar, final int i2) {
        switch (this.viewType) {
            case 0:
                List list = (List) this.items;
                // Binds only when the position lies inside a non-empty list and the element there
                // is non-null.
                if (!(list == null || list.isEmpty()) && list.size() > i2 && list.get(i2) != null) {
                    final CatalogItem mediaItem2 = (CatalogItem) list.get(i2);
                    if (pVar instanceof TextHeaderHolder) {
                        final AppStateManager imageLoader2 = ((TextHeaderHolder) pVar).views;
                        MultiHolder2 multiHolder2 = (MultiHolder2) this.options;
                        // Listeners are attached only once options holds a MultiHolder2. The three
                        // header views get indexes 0, 1 and 2, so one listener class can tell
                        // which one was tapped.
                        if (multiHolder2 != null) {
                            ((TextView) imageLoader2.primary).setOnClickListener(new TextHeaderClickListener(this, imageLoader2, 0));
                            ((TextView) imageLoader2.secondary).setOnClickListener(new TextHeaderClickListener(this, imageLoader2, 1));
                            ((TextView) imageLoader2.tertiary).setOnClickListener(new TextHeaderClickListener(this, imageLoader2, 2));
                            return;
                        }
                        return;
                    } else if (pVar instanceof ThemeHolder) {
                        final AppStateManager imageLoader22 = ((ThemeHolder) pVar).views;
                        if (mediaItem2.getName() != null) {
                            TextView textView = (TextView) imageLoader22.tertiary;
                            // A name "Ocean" is shown as "Ocean Theme".
                            textView.setText(mediaItem2.getName() + " Theme");
                        }
                        ((TextView) imageLoader22.secondary).setOnClickListener(new ThemeClickListener(0, this, mediaItem2));
                        // A new nested adapter with its own AppStateManager is built on every bind.
                        // It shares the outer activity and options.
                        if (mediaItem2.getFeaturedCards() != null && !mediaItem2.getFeaturedCards().isEmpty()) {
                            List<DesignItem> featuredCards = mediaItem2.getFeaturedCards();
                            Activity activity = (Activity) this.context;
                            AppStateManager imageLoader23 = new AppStateManager(activity);
                            MultiHolder2 multiHolder22 = (MultiHolder2) this.options;
                            MultiTypeAdapter2 multiTypeAdapter2 = new MultiTypeAdapter2(0);
                            multiTypeAdapter2.dataList = featuredCards;
                            multiTypeAdapter2.activity = activity;
                            multiTypeAdapter2.payload = imageLoader23;
                            // This adapter's options object becomes the nested adapter's items.
                            multiTypeAdapter2.items = multiHolder22;
                            ((RecyclerView) imageLoader22.primary).setAdapter(multiTypeAdapter2);
                            return;
                        }
                        // With no featured cards, the nested RecyclerView's adapter is left as it
                        // was.
                        return;
                    } else {
                        return;
                    }
                }
                return;
            case 1:
                PreviewHolder previewHolder = (PreviewHolder) pVar;
                SampleItem sampleItem = (SampleItem) ((ArrayList) this.items).get(i2);
                if (sampleItem != null) {
                    final String sampleImage = sampleItem.getSampleImage();
                    float width = sampleItem.getWidth();
                    float height = sampleItem.getHeight();
                    previewHolder.getClass();
                    final PreviewRowBinding previewBinding2 = previewHolder.binding;
                    ((ConstraintLayout.LayoutParams) ((ImageFilterView) previewBinding2.frontCard).getLayoutParams()).dimensionRatio = width + ":" + height;
                    final ImageFilterView imageFilterView = (ImageFilterView) previewBinding2.frontCard;
                    imageFilterView.requestLayout();
                    final ProgressBar progressBar = (ProgressBar) previewBinding2.progressBar;
                    if (sampleImage != null && !sampleImage.isEmpty()) {
                        try {
                            // When this is true, the image loads through the AppStateManager in
                            // the holder adapter's options, bounded to 2048 by 2048. Otherwise
                            // Glide loads it directly with no animation, no disk cache, no
                            // transform and a 2048 override. Each path uses its own
                            // ProgressBarListener variant.
                            if (AppStateManager.getPendingList().isAdFree()) {
                                ImageLoader imageLoader = (ImageLoader) previewHolder.adapter.options;
                                ImageFilterView imageFilterView2 = (ImageFilterView) previewBinding2.frontCard;
                                ProgressBarListener progressBarListener = new ProgressBarListener(previewHolder, 0);
                                Priority loadPriority = Priority.IMMEDIATE;
                                ((AppStateManager) imageLoader).loadImageSized(imageFilterView2, sampleImage, progressBarListener, 2048, 2048, loadPriority);
                            } else {
                                RequestBuilder requestBuilder = (RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(imageFilterView).load(sampleImage).dontAnimate()).diskCacheStrategy(DiskCacheStrategy.NONE)).dontTransform()).override(2048)).listener(new ProgressBarListener(previewHolder, 1)).priority(Priority.IMMEDIATE);
                                requestBuilder.into(imageFilterView);
                            }
                        } catch (Throwable unused) {
                            progressBar.setVisibility(8);
                        }
                    } else {
                        // A null or empty sample path hides the progress bar at once and starts no
                        // load.
                        progressBar.setVisibility(8);
                    }
                    // Ratio canvas 3 uses half the sample's width value as the corner radius.
                    // Other ratios use 3 dp in pixels, truncated, so 8.25 becomes 8 at density
                    // 2.75.
                    if (3 == sampleItem.getRatioCanvasNo()) {
                        imageFilterView.setRound(width / 2.0f);
                        return;
                    } else {
                        imageFilterView.setRound((int) TypedValue.applyDimension(1, 3.0f, ((Activity) this.context).getResources().getDisplayMetrics()));
                        return;
                    }
                }
                return;
            case 2:
                RecyclerViewHolder updateHolder = (RecyclerViewHolder) pVar;
                // The shimmer view is visible only when the number of rows is above
                // TemplateState.minValue.
                if (((ArrayList) this.options).size() <= TemplateState.minValue) {
                    updateHolder.shimmerView.setVisibility(8);
                } else {
                    updateHolder.shimmerView.setVisibility(0);
                }
                ArrayList arrayList2 = (ArrayList) this.options;
                // Binding stops for a null list, an out-of-range position or a null row.
                if (arrayList2 == null || arrayList2.size() <= i2 || ((ArrayList) this.options).get(i2) == null) {
                    return;
                }
                ArrayList arrayList3 = (ArrayList) ((ArrayList) this.options).get(i2);
                TextView textView2 = updateHolder.headingText;
                ArrayList arrayList4 = TemplateState.itemFields;
                // The keywords are tried in priority order. For each one, the first entry in
                // TemplateState.itemFields whose key contains it, case-sensitively, wins, and
                // later keywords are not tried. With keys "item_label" and "item_desc", "title"
                // finds nothing and "label" picks "item_label".
                String[] strArr = {"title", "label", "short", "desc"};
                String str = null;
                int i7 = 1;
                for (int i8 = 0; i8 < 4; i8++) {
                    String str2 = strArr[i8];
                    Iterator it = arrayList4.iterator();
                    while (true) {
                        if (it.hasNext()) {
                            TextStyleSpec textStyleSpec = (TextStyleSpec) it.next();
                            if (textStyleSpec.getKey() != null && textStyleSpec.getKey().contains(str2)) {
                                str = textStyleSpec.getKey();
                                // i7 becomes 0 when the heading key is a description key, so the
                                // description view is hidden instead of repeating it.
                                i7 = textStyleSpec.getKey().contains("desc") ? 0 : 1;
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                    if (str != null) {
                        break;
                    }
                }
                // The heading is the value of the row's ItemData whose key equals the chosen key
                // exactly. A missing, null or blank value shows "Item n" with a 1-based position,
                // so position 0 shows "Item 1".
                if (str != null) {
                    Iterator it2 = arrayList3.iterator();
                    ItemData itemData = null;
                    while (true) {
                        if (!it2.hasNext()) {
                            // Resetting here stops the last element from being used when no key
                            // matched.
                            itemData = null;
                            break;
                        }
                        itemData = (ItemData) it2.next();
                        if (str.equals(itemData.getKey())) {
                            break;
                        }
                    }
                    if (itemData != null) {
                        String text = itemData.getValue();
                        if (text == null || text.trim().length() == 0) {
                            textView2.setText("Item " + (i2 + 1));
                        } else {
                            textView2.setText(text);
                        }
                    } else {
                        textView2.setText("Item " + (i2 + 1));
                    }
                } else {
                    textView2.setText("Item " + (i2 + 1));
                }
                TextView textView3 = updateHolder.descriptionText;
                // The description key is the first key that contains "desc" after lowercasing,
                // which is looser than the heading search. Its value is matched to the row by
                // exact key, and a missing or blank value hides the view (8 is GONE).
                if (i7 != 0) {
                    Iterator it3 = arrayList4.iterator();
                    TextStyleSpec textStyleSpec2 = null;
                    while (true) {
                        if (it3.hasNext()) {
                            TextStyleSpec textStyleSpec3 = (TextStyleSpec) it3.next();
                            if (textStyleSpec3.getKey() != null && textStyleSpec3.getKey().toLowerCase().contains("desc")) {
                                textStyleSpec2 = textStyleSpec3;
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                    if (textStyleSpec2 != null) {
                        Iterator it4 = arrayList3.iterator();
                        ItemData itemData2 = null;
                        while (true) {
                            if (!it4.hasNext()) {
                                break;
                            }
                            ItemData itemData3 = (ItemData) it4.next();
                            if (textStyleSpec2.getKey() != null && textStyleSpec2.getKey().equals(itemData3.getKey())) {
                                itemData2 = itemData3;
                                break;
                            }
                        }
                        if (itemData2 != null) {
                            String text2 = itemData2.getValue();
                            if (text2 == null || text2.trim().length() == 0) {
                                textView3.setVisibility(8);
                            } else {
                                textView3.setVisibility(0);
                                textView3.setText(text2);
                            }
                        } else {
                            textView3.setVisibility(8);
                        }
                    } else {
                        textView3.setVisibility(8);
                    }
                } else {
                    textView3.setVisibility(8);
                }
                ImageView imageView = updateHolder.brandLogo;
                // The logo's touch and the two click targets get listener variants, and the click
                // listeners also get this row's field list.
                imageView.setOnTouchListener(new TouchDispatcher(0, this, updateHolder));
                updateHolder.itemView.setOnClickListener(new ItemActionListener(this, updateHolder, arrayList3, 0));
                updateHolder.shimmerView.setOnClickListener(new ItemActionListener(this, updateHolder, arrayList3, 1));
                return;
            case 3:
                // Each text or image is set only when its value is non-empty. Otherwise the view
                // keeps what it already shows.
                InfoItem infoItem = (InfoItem) ((List) this.items).get(i2);
                // The holder class matches the type from getItemViewType: 1 means two images.
                if (pVar.getItemViewType() == 1) {
                    InfoHolderOne infoHolderOne = (InfoHolderOne) pVar;
                    if (infoItem != null && infoItem.getHeading() != null && !infoItem.getHeading().isEmpty()) {
                        infoHolderOne.headingText.setText(infoItem.getHeading());
                    }
                    if (infoItem != null && infoItem.getDesc() != null && !infoItem.getDesc().isEmpty()) {
                        infoHolderOne.descriptionText.setText(infoItem.getDesc());
                    }
                    if (infoItem != null && infoItem.getImagePathOne() != null && !infoItem.getImagePathOne().isEmpty()) {
                        infoHolderOne.loadImage(infoHolderOne.imageOne, infoItem.getImagePathOne());
                    }
                    if (infoItem != null && infoItem.getImagePathTwo() != null && !infoItem.getImagePathTwo().isEmpty()) {
                        infoHolderOne.loadImage(infoHolderOne.imageTwo, infoItem.getImagePathTwo());
                    }
                } else {
                    final AppListViewHolder infoHolderTwo = (AppListViewHolder) pVar;
                    if (infoItem != null && infoItem.getHeading() != null && !infoItem.getHeading().isEmpty()) {
                        infoHolderTwo.headingText.setText(infoItem.getHeading());
                    }
                    if (infoItem != null && infoItem.getDesc() != null && !infoItem.getDesc().isEmpty()) {
                        infoHolderTwo.descriptionText.setText(infoItem.getDesc());
                    }
                    if (infoItem != null && infoItem.getImagePathOne() != null && !infoItem.getImagePathOne().isEmpty()) {
                        String imagePathOne = infoItem.getImagePathOne();
                        ImageView imageView2 = infoHolderTwo.imageView;
                        View view = infoHolderTwo.progressBar;
                        View view2 = infoHolderTwo.shimmerView;
                        if (imageView2 != null && imagePathOne != null && !imagePathOne.isEmpty()) {
                            // SessionStore's compact flag chooses the shimmer view over the
                            // progress bar as the loading indicator.
                            if (SessionStore.getInstance().compact) {
                                if (view2 != null) {
                                    view2.setVisibility(0);
                                }
                            } else if (view != null) {
                                view.setVisibility(0);
                            }
                            ImageLoader imageLoader2 = (ImageLoader) infoHolderTwo.adapter.options;
                            ((AppStateManager) imageLoader2).loadImageNoResize(imageView2, imagePathOne, new ImageCallback(infoHolderTwo, 18));
                        } else if (SessionStore.getInstance().compact) {
                            if (view2 != null) {
                                view2.setVisibility(0);
                            }
                        } else if (view != null) {
                            view.setVisibility(8);
                        }
                    }
                }
                return;
            default:
                FontHolder fontHolder = (FontHolder) pVar;
                FontItem fontItem = (FontItem) ((ArrayList) this.items).get(i2);
                // Any exception, such as a null font name, is printed, and the click listener
                // below is still attached.
                try {
                    // A font named "Text", in any case, is renamed to the AppConfig default, and
                    // the new name is stored back in the item.
                    if (fontItem.getFontName().equalsIgnoreCase("Text")) {
                        fontItem.setFontName(AppConfig.getInstance().defaultFontName);
                    }
                    fontHolder.text.setText(fontItem.getFontName());
                    // A typeface stored on the item is used first. Otherwise one is loaded through
                    // loadTypeface, but it is not stored back on the item.
                    Typeface typeface = fontItem.getTypeface();
                    TextView textView4 = fontHolder.text;
                    if (typeface != null) {
                        textView4.setTypeface(fontItem.getTypeface());
                    } else {
                        Typeface typefaceLoadTypeface = loadTypeface(fontItem);
                        if (typefaceLoadTypeface != null) {
                            textView4.setTypeface(typefaceLoadTypeface);
                        }
                    }
                } catch (Throwable th) {
                    th.printStackTrace();
                }
                fontHolder.container.setOnClickListener(new MultiClickListener(16, this, fontHolder));
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i2) {
        RecyclerView.ViewHolder fontHolder;
        switch (this.viewType) {
            case 0:
                LayoutInflater layoutInflaterFrom = LayoutInflater.from((Activity) this.context);
                // Row type 1 inflates the text-header layout, which needs three text views. Type 2
                // inflates the theme layout. Any other type returns null.
                if (i2 == 1) {
                    View viewInflate = layoutInflaterFrom.inflate(R.layout.add_text_header_item, viewGroup, false);
                    // i3 holds the id being looked up, so the exception names the first view that
                    // is missing.
                    int i3 = R.id.txt1;
                    TextView textView = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.txt1);
                    if (textView != null) {
                        i3 = R.id.txt2;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.txt2);
                        if (textView2 != null) {
                            i3 = R.id.txt3;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.txt3);
                            if (textView3 != null) {
                                return new TextHeaderHolder(new AppStateManager((RelativeLayout) viewInflate, textView, textView2, textView3, false));
                            }
                        }
                    }
                    // Thrown when any required child view is absent from the inflated layout.
                    throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i3)));
                }
                if (i2 != 2) {
                    return null;
                }
                View viewInflate2 = layoutInflaterFrom.inflate(R.layout.rv_add_text_main_item, viewGroup, false);
                int i4 = R.id.layTxt;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(viewInflate2, R.id.layTxt);
                if (linearLayout != null) {
                    i4 = R.id.rvTextEffect;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(viewInflate2, R.id.rvTextEffect);
                    if (recyclerView != null) {
                        i4 = R.id.tvSeeAll;
                        TextView textView4 = (TextView) ViewBindings.findChildViewById(viewInflate2, R.id.tvSeeAll);
                        if (textView4 != null) {
                            i4 = R.id.tvThemeName;
                            TextView textView5 = (TextView) ViewBindings.findChildViewById(viewInflate2, R.id.tvThemeName);
                            if (textView5 != null) {
                                return new ThemeHolder(new AppStateManager((RelativeLayout) viewInflate2, recyclerView, textView4, textView5, false));
                            }
                        }
                    }
                }
                // The message names the first theme-layout view that was not found, tracked in i4.
                throw new NullPointerException("Missing required view with ID: ".concat(viewInflate2.getResources().getResourceName(i4)));
            case 1:
                LinearLayout linearLayout2 = (LinearLayout) MiscUtils.inflateLayoutAttach(viewGroup, R.layout.full_preview_image_item, viewGroup, false);
                int i5 = R.id.frontCard;
                // The preview layout needs both the front card and the progress bar, or the
                // NullPointerException below names the missing one.
                ImageFilterView imageFilterView = (ImageFilterView) ViewBindings.findChildViewById(linearLayout2, R.id.frontCard);
                if (imageFilterView != null) {
                    i5 = R.id.progressBar;
                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(linearLayout2, R.id.progressBar);
                    if (progressBar != null) {
                        return new PreviewHolder(this, new PreviewRowBinding(linearLayout2, 16, imageFilterView, progressBar));
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(linearLayout2.getResources().getResourceName(i5)));
            case 2:
                View layoutInflateAttach = MiscUtils.inflateLayoutAttach(viewGroup, R.layout.mm_menu_item_update, viewGroup, false);
                return new RecyclerViewHolder(layoutInflateAttach);
            case 3:
                LayoutInflater layoutInflaterFrom2 = LayoutInflater.from((Activity) this.context);
                // Type 1 inflates the two-image info layout, and any other type inflates the
                // one-image layout.
                if (i2 == 1) {
                    fontHolder = new InfoHolderOne(this, layoutInflaterFrom2.inflate(R.layout.ob_bg_remover_info_item_one, viewGroup, false));
                } else {
                    fontHolder = new AppListViewHolder(this, layoutInflaterFrom2.inflate(R.layout.ob_bg_remover_info_item_two, viewGroup, false));
                }
                return fontHolder;
            default:
                // Uses the parent's context rather than the context field, so it works when that
                // field is unset.
                View viewInflate3 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ob_font_sub_list, viewGroup, false);
                FontHolder fontHolder2 = new FontHolder(viewInflate3);
                fontHolder2.container = (RelativeLayout) viewInflate3.findViewById(R.id.container);
                fontHolder2.text = (TextView) viewInflate3.findViewById(R.id.text1);
                return fontHolder2;
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder pVar) {
        switch (this.viewType) {
            case 1:
                PreviewHolder previewHolder = (PreviewHolder) pVar;
                super.onViewRecycled(previewHolder);
                if (previewHolder instanceof PreviewHolder) {
                    ImageLoader imageLoader = (ImageLoader) this.options;
                    if (imageLoader != null && previewHolder != null) {
                        ImageFilterView imageFilterView = (ImageFilterView) previewHolder.binding.frontCard;
                        if (imageFilterView != null) {
                            ((AppStateManager) imageLoader).clearImage(imageFilterView);
                            break;
                        }
                    }
                }
                break;
            default:
                super.onViewRecycled(pVar);
                break;
        }
    }

    /**
     * Builds a mode-0 catalog adapter. options stays null, so header click listeners are not
     * attached until it is set.
     */
    public MultiTypeAdapter(Activity activity, ArrayList arrayList) {
        this.viewType = 0;
        this.items = arrayList;
        this.context = activity;
    }
}
