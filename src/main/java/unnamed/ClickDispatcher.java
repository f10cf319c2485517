/*
 * Routes a click on a list row to the handler for the integer kind fixed at construction, so one
 * listener class serves many adapters and screens. Each branch casts the three stored objects to
 * the types it expects, checks that the target callback exists and, in most branches, that the row
 * still has an adapter position, then forwards the position and row data. Some kinds do more: one
 * dismisses a snackbar and starts a billing flow, one expands or collapses a font group with an
 * animation, and one builds an icon drawable, rebuilds the icon list and closes the picker.
 */
package unnamed;

import androidx.core.content.ContextCompat;

import android.animation.ObjectAnimator;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.app.obiconpicker.ui.activity.ObIconsPickerIconsActivity;
import com.google.gson.Gson;
import com.infographicmaker.R;

import java.util.ArrayList;
import java.util.Arrays;

// Shared click listener for list items. `kind` selects which adapter's handler runs;
// `owner`, `viewHolder` and `item` hold the objects that handler needs.
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Selects the branch in onClick; a value without its own case is handled like 18, so the owner
     * must then be a GridPagingConfig.
     */
    public final int kind;
    /**
     * The adapter, fragment or state object whose callback receives the click; each kind casts it
     * to a different type, so pairing a kind with the wrong owner throws ClassCastException on the
     * first click.
     */
    public final Object owner;
    /**
     * For kinds 7, 8, 10, 13, 15 and 16 this slot holds the row's data object and item holds the
     * view holder; for kind 6 it holds the BillingError that picks the action.
     */
    public final Object viewHolder;
    /**
     * Row data for most kinds; for kind 6 it is the billing source passed to the purchase calls.
     */
    public final Object item;

    /**
     * The owner comes first and the kind second, unlike the field order.
     */
    public ClickDispatcher(Object owner, int kind, Object viewHolder, Object item) {
        this.kind = kind;
        this.owner = owner;
        this.viewHolder = viewHolder;
        this.item = item;
    }

    /**
     * Branches that forward a position read it from the holder at click time, not from bind time,
     * so the value reflects any moves since binding; NO_POSITION means the holder is not bound to
     * a row.
     */
    @Override
    public final void onClick(android.view.View view) {
        switch (kind) {
            case 0: {
                CategoryViewHolder holder = (CategoryViewHolder) viewHolder;
                if (holder.getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
                   CatalogItem item2 = (CatalogItem) item;
                    // Catalog rows without an id are ignored in both catalog kinds.
                    if (item2.getCatalogId() != null) {
                        item2.getName();
                        item2.getCatalogId();
                        // In this adapter the listener sits in the field named items and the row
                        // list in dataList; the object sent is re-read from the list at the
                        // current position rather than taken from the bound item.
                        MultiTypeAdapter2 adapter =
                                (MultiTypeAdapter2) owner;
                        ItemClickListener2 listener = (ItemClickListener2) adapter.items;
                        if (listener != null) {
                            listener.onItemClick(holder.getBindingAdapterPosition(),
                                    ((ArrayList<CatalogItem>) adapter.dataList).get(holder.getBindingAdapterPosition()));
                        }
                    }
                }
                break;
            }
            case 1: {
                CategoryViewHolder holder = (CategoryViewHolder) viewHolder;
                if (holder.getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
                   CatalogItem catalogItem = (CatalogItem) item;
                    if (catalogItem.getCatalogId() != null) {
                        catalogItem.getName();
                        catalogItem.getCatalogId();
                        MultiTypeAdapter3 adapter = (MultiTypeAdapter3) owner;
                        // The source listener, a non-empty list and a non-null entry at the
                        // current position are all required before anything is sent; an empty list
                        // stops here before the get call.
                        if (adapter.source != null && adapter.items != null && !adapter.items.isEmpty()
                                && adapter.items.get(holder.getBindingAdapterPosition()) != null) {
                            ((ItemClickListener2) adapter.source).onItemClick(holder.getBindingAdapterPosition(), adapter.items.get(holder.getBindingAdapterPosition()));
                            // A second onItemClick on the same listener follows, carrying the
                            // catalog id and name, so a click on a row with a non-empty name
                            // produces two calls; the id was checked non-null above, so intValue
                            // cannot unbox a null here.
                            if (catalogItem != null && catalogItem.getName() != null && !catalogItem.getName().isEmpty()) {
                                ((ItemClickListener2) adapter.source).onItemClick(catalogItem.getCatalogId().intValue(), catalogItem.getName());
                            }
                        }
                    }
                }
                break;
            }
            case 2:
                // Kinds 2 and 3 differ only in the view holder type cast, and both pass the
                // position to adapterCallback without a NO_POSITION check.
                if (((SmartViewAdapter) owner).adapterCallback != null) {
                    ((SmartViewAdapter) owner).adapterCallback.onItemClick(((SampleViewHolder) viewHolder).getBindingAdapterPosition(), (DesignItem) item);
                }
                break;
            case 3:
                if (((SmartViewAdapter) owner).adapterCallback != null) {
                    ((SmartViewAdapter) owner).adapterCallback.onItemClick(((ItemViewHolder2) viewHolder).getBindingAdapterPosition(), (DesignItem) item);
                }
                break;
            case 4: {
                ColorPickerAdapter adapter = (ColorPickerAdapter) owner;
                // This adapter keeps its click listener in the field named recyclerView, cast to
                // ItemClickListener2.
                if (adapter.recyclerView != null) {
                    DesignCardViewHolder viewHolder = (DesignCardViewHolder) this.viewHolder;
                    if (viewHolder.getBindingAdapterPosition() != RecyclerView.NO_POSITION ) {
                        ((ItemClickListener2) adapter.recyclerView).onItemClick(viewHolder.getBindingAdapterPosition(), (CardItem) item);
                    }
                }
                break;
            }
            case 5: {
                IconsPickerState adapter = (IconsPickerState) owner;
                // Kinds 5 and 12 share the IconsPickerState owner but use different listener
                // fields, listener here and pickListener in kind 12.
                if (adapter.listener != null) {
                    TextViewHolder holder = (TextViewHolder) viewHolder;
                    if (holder.getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
                        ((ItemClickListener2) adapter.listener).onItemClick(holder.getBindingAdapterPosition(), (String) item);
                    }
                }
                break;
            }
            case 6: {
                // When the billing client reports a connection, its retryDelay is reset to 1000
                // before any new flow starts.
                BillingManager logic = BillingManager.getInstance();
                if (logic.isConnected()) logic.retryDelay = 1000L;

                PremiumFragment fragment = (PremiumFragment) owner;
                // A snackbar still on screen is dismissed before the action runs.
                if (fragment.snackbar != null) {
                    fragment.snackbar.dismiss();
                }

                // Branches on the enum ordinal, so reordering the BillingError constants changes
                // which action runs: 0 relaunches a subscription and 1 a purchase with the given
                // source, 3 and 4 hand off to the fragment, and 2 or any higher ordinal does
                // nothing.
                switch (((BillingError) viewHolder).ordinal()) {
                    case 0:
                        BillingManager.getInstance().launchSubscription(true, (BillingSource )item);
                        break;
                    case 1:
                        BillingManager.getInstance().launchPurchase(true, (BillingSource )item);
                        break;
                    case 2:
                        break;
                    case 3:
                        fragment.launchInAppPurchase();
                        break;
                    case 4:
                        fragment.launchSubscriptionManagement();
                        break;
                    default:
                        break;
                }
                break;
            }
            case 7: {
                FontItem dr = (FontItem) viewHolder;
                LabelViewHolder er = (LabelViewHolder) item;

                // Catching Throwable keeps a failing font load or list lookup from ending the
                // click with an exception; the error is only printed.
                try {
                    Typeface typefaces = dr.getTypeface();

                    FontListAdapter fr = (FontListAdapter) owner;
                    // A typeface cached on the item is reused; otherwise it is loaded from the
                    // item's font URL with the adapter's activity as context, and a null result
                    // skips all the steps below.
                    if (typefaces == null) {
                        typefaces = FontListAdapter.loadTypeface(fr.activity, dr.getFontUrl());
                    } else
                        typefaces = dr.getTypeface();
                    // A typeface, a listener in payload and a bound row are all required; the URL
                    // sent is re-read from fonts at the current position.
                    if (typefaces != null && fr.payload != null && er.getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
                        Typeface finalTypeface = typefaces;
                        dr.getFontFile();
                        dr.getFontFile();

                        ((EditorListener2) fr.payload).onFontChanged(er.getBindingAdapterPosition(), ((FontItem) fr.fonts.get(er.getBindingAdapterPosition())).getFontUrl(), finalTypeface);
                        // Marks the clicked label with the accent color before the list is
                        // rebound.
                        er.label.setTextColor(ContextCompat.getColor(fr.activity, R.color.colorAccent));
                        // Stores the holder's position and this row's position in static
                        // TextStyleDefaults fields and the chosen URL in FontListFragment, state
                        // that lives beyond this adapter.
                        TextStyleDefaults.textGravity = ((RecyclerViewHolder2) fr.holder).getBindingAdapterPosition();
                        TextStyleDefaults.fontSize = er.getBindingAdapterPosition();
                        FontListFragment.selectedFontPath = ((FontItem) fr.fonts.get(er.getBindingAdapterPosition())).getFontUrl();

                        // Both the RecyclerView and its adapter must exist before the whole list
                        // is rebound.
                        if (fr.recyclerView != null && fr.recyclerView.getAdapter() != null)
                            fr.recyclerView.getAdapter().notifyDataSetChanged();
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                break;
            }
            case 8: {
                FontAdapter kr = (FontAdapter) owner;
                FontFamily categoryItem = (FontFamily) viewHolder;

                // Ad-free users and free families go straight to the selection callback; a locked
                // family instead opens the signup screen, but only when a config exists and the
                // activity context is still valid.
                if (AppConfig.getInstance().adFree || categoryItem.getIsFree() == 1) {
                    if (kr.selectionCallback != null) {
                        AspectViewHolder fHolder = (AspectViewHolder) item;
                        if (fHolder.getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
                            kr.selectionCallback.onItemClick(fHolder.getBindingAdapterPosition(), categoryItem);
                        }
                    }
                } else if (kr.config != null && AppUtils.isContextValid(kr.activity)) {
                    categoryItem.getCatalogId().intValue();
                    categoryItem.getName();
                    kr.config.openSignupActivity((BaseActivity) kr.activity);
                }
                break;
            }
            case 9: {
                FontDownloadViewHolder yr = (FontDownloadViewHolder) viewHolder;
                // The position is read once and reused through the whole branch.
                int position = yr.getBindingAdapterPosition();
                FontListAdapter fr = (FontListAdapter) owner;

                // A family with exactly one font selects that font at once and the break leaves
                // the switch, so it never expands; the font comes from the fonts entry at the
                // current position.
                if (fr.holder != null && position != RecyclerView.NO_POSITION) {
                    FontFamily fontFamily = (FontFamily) item;
                    if (fontFamily.getFontList() != null && fontFamily.getFontList().size() == 1) {
                        FontSelectListener listener = (FontSelectListener) fr.holder;
                        yr.getBindingAdapterPosition();
                        listener.onFontSelected(((FontFamily) fr.fonts.get(position)).getFontList().get(0));
                        break;
                    }
                }

                // Otherwise the expanded flag on the list entry is flipped, and the container
                // visibility and badge rotation follow the new state, 0 to 90 degrees on open and
                // back on close, each over 200 ms.
                if (position != RecyclerView.NO_POSITION && fr.fonts != null) {
                    FontFamily category = (FontFamily) fr.fonts.get(position);
                    category.setExpand(!category.isExpand());
                    if (category.isExpand()) {
                        yr.container.setVisibility(View.VISIBLE);
                        ObjectAnimator.ofFloat(yr.badgeView, View.ROTATION, 0, 90).setDuration(200).start();

                        // On expand the list scrolls so the row above stays visible; for the last
                        // row, e.g. position 9 of 10, both calls run and the scroll to the row
                        // itself is issued last.
                        if (position > 0 && fr.recyclerView != null)
                            fr.recyclerView.smoothScrollToPosition(position - 1);
                        if (position == fr.fonts.size() - 1 && fr.recyclerView != null)
                            fr.recyclerView.smoothScrollToPosition(position);
                    } else {
                        yr.container.setVisibility(View.GONE);
                        ObjectAnimator.ofFloat(yr.badgeView, View.ROTATION, 90, 0).setDuration(200).start();
                    }
                    // Rebinds only this row after the flag and views have changed.
                    fr.notifyItemChanged(position);
                }
                break;
            }
            case 10: {
                GridPagingState ms = (GridPagingState) owner;
                FontFamily categoryItem = (FontFamily) viewHolder;

                // Same gate as kind 8, with a GridPagingState owner and a FontViewHolder.
                if (AppConfig.getInstance().adFree || categoryItem.getIsFree() == 1) {
                    if (ms.selectionCallback != null) {
                        FontViewHolder fHolder = (FontViewHolder) item;
                        if (fHolder.getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
                            ms.selectionCallback.onItemClick(fHolder.getBindingAdapterPosition(), categoryItem);
                        }
                    }
                } else if (ms.config != null && AppUtils.isContextValid(ms.activity)) {
                    categoryItem.getCatalogId().intValue();
                    categoryItem.getName();
                    ms.config.openSignupActivity((BaseActivity) ms.activity);
                }
                break;
            }
            case 11: {
                PagingCounter t = (PagingCounter) owner;

                if (t.listener!= null) {
                    TagViewHolder holder = (TagViewHolder) viewHolder;
                    if (holder.getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
                        String tag = (String) item;
                        // Empty tag strings are dropped without calling the listener.
                        if (!tag.isEmpty()) {
                            t.listener.onTagItemClick(holder.getBindingAdapterPosition(), tag);
                        }
                    }
                }
                break;
            }
            case 12: {
                IconsPickerState adapter = (IconsPickerState) owner;
                if (adapter.pickListener != null) {
                    IconViewHolder viewHolder = (IconViewHolder) this.viewHolder;
                    if (viewHolder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                        IconItem obIconPickerIconItem = (IconItem) item;
                        // When the pictogram config is enabled the click yields an icon; when it
                        // is not, the picker reports a cancel instead.
                        if (PictogramConfig.getInstance().enabled) {
                            IconPickListener listener = (IconPickListener) adapter.pickListener;
                            viewHolder.getAdapterPosition();
                            // The pick listener must be the picker activity itself, since it is
                            // cast to it for building the drawable, delivering results and
                            // finishing.
                            ObIconsPickerIconsActivity obIconsPickerIconsActivity = (ObIconsPickerIconsActivity) listener;
                            if (obIconPickerIconItem != null) {

                                AppLog.log("ObIconsPickerIconsActivity", "onItemClick: 0====px-------||------1===dp");
                                Drawable iconDrawable;

                                // The PX unit builds a fixed 100 by 100 drawable; any other unit
                                // passes the configured size to setBorder and leaves the bounds to
                                // the builder.
                                switch (PictogramConfig.getInstance().unit) {
                                    case PX: {
                                        IconBuilder builder = new IconBuilder(obIconsPickerIconsActivity);
                                        builder.icon = obIconPickerIconItem.getIconValue();
                                        builder.setColor(PictogramConfig.getInstance().iconColor);
                                        builder.sizePx = 100;
                                        builder.bounds.set(0, 0, 100, 100);
                                        iconDrawable = builder.create();
                                        break;
                                    }
                                    default: {
                                        IconBuilder builder = new IconBuilder(obIconsPickerIconsActivity);
                                        builder.icon = obIconPickerIconItem.getIconValue();
                                        builder.setColor(PictogramConfig.getInstance().iconColor);
                                        builder.setBorder(PictogramConfig.getInstance().size);
                                        iconDrawable = builder.create();
                                        break;
                                    }
                                }

                                if (obIconsPickerIconsActivity.iconsPickerListener != null) {
                                    // The bundle carries the click source, the lower-cased icon
                                    // name, the id and a pro flag of 1; click_from is added only
                                    // when the config holds a non-empty value.
                                    Bundle params = new Bundle();
                                    if (PictogramConfig.getInstance().clickFrom != null && !PictogramConfig.getInstance().clickFrom.isEmpty()) {
                                        params.putString("click_from", PictogramConfig.getInstance().clickFrom);
                                    }
                                    String str2 = obIconPickerIconItem.getOriginalIconName().toLowerCase();
                                    params.putString("name", "" + str2);
                                    params.putString("id", "" + obIconPickerIconItem.getIconId());
                                    params.putString("is_pro", "1");

                                    // The drawable is delivered before the list is rebuilt, so the
                                    // listener gets it even when the lookup below finds nothing.
                                    obIconsPickerIconsActivity.iconsPickerListener.onDrawableLoaded(iconDrawable);

                                    AppLog.log("ObIconsPickerIconsActivity", "setUpIconArrayList: ");
                                    ArrayList<IconPickResult> obIconsArrayList;
                                    // When the activity is no longer active the list stays empty
                                    // and no picked result is sent.
                                    if (AppUtils.isContextActive(obIconsPickerIconsActivity)) {
                                        String readAssetText = AppUtils.readAssetText(obIconsPickerIconsActivity, "obiconspicker_svg_icons.json");

                                        // Gson is created lazily and kept on the activity for
                                        // later clicks.
                                        if (obIconsPickerIconsActivity.gson == null)
                                            obIconsPickerIconsActivity.gson = new Gson();
                                        obIconsArrayList = obIconsPickerIconsActivity.gson.fromJson(readAssetText, IconListResponse.class).getObIconsArrayList();
                                    } else {
                                        obIconsArrayList = new ArrayList<>();
                                    }

                                    // Names in this list are left out of the rebuilt results.
                                    ArrayList<String> iconsToRemove = new ArrayList<>(Arrays.asList(
                                            "food-fork-drink","smoking-off", "smoking", "smoke-detector", "beer", "bottle-wine", "glass-wine",
                                            "glass-flute", "glass-mug", "glass-tulip", "glass-cocktail"
                                    ));

                                    // The cached results are cleared and refilled from the asset
                                    // on every click.
                                    if (obIconsPickerIconsActivity.iconPickResults == null) obIconsPickerIconsActivity.iconPickResults = new ArrayList<>();
                                    obIconsPickerIconsActivity.iconPickResults.clear();
                                    // Ids are reassigned in sequence over the kept entries, so
                                    // each id equals its index: with five entries and the second
                                    // excluded, the remaining four get ids 0 to 3.
                                    int id = 0;
                                    for (IconPickResult obIconPickerIcon : obIconsArrayList) {
                                        if (obIconPickerIcon != null && !iconsToRemove.contains(obIconPickerIcon.getName())) {
                                            IconPickResult model = new IconPickResult();
                                            model.setId(id++);                                        // final position
                                            model.setName(obIconPickerIcon.getName());
                                            model.setSvg(obIconPickerIcon.getSvg());
                                            model.setSize(obIconPickerIcon.getSize());
                                            obIconsPickerIconsActivity.iconPickResults.add(model);
                                        }
                                    }

                                    ArrayList<IconPickResult> icons = obIconsPickerIconsActivity.iconPickResults;
                                    // The clicked item's icon id is used directly as an index into
                                    // the rebuilt list, so it must match a position after
                                    // filtering.
                                    if (icons != null && !icons.isEmpty() && icons.get(obIconPickerIconItem.getIconId()) != null) {
                                        obIconsPickerIconsActivity.iconsPickerListener.onIconPicked(icons.get(obIconPickerIconItem.getIconId()));
                                    }
                                }
                                // The activity finishes whenever an item was supplied, whether or
                                // not a listener was set.
                                obIconsPickerIconsActivity.finish();
                            }
                        } else {
                            IconPickListener listener2 = (IconPickListener) adapter.pickListener;
                            obIconPickerIconItem.getIconId();
                            obIconPickerIconItem.getOriginalIconName();
                            ObIconsPickerIconsActivity obIconsPickerIconsActivity = (ObIconsPickerIconsActivity) listener2;
                            // In the disabled case onPickCancel is called only while the activity
                            // is still active, and the activity is left open.
                            if (AppUtils.isContextActive(obIconsPickerIconsActivity)) {
                                IconsPickerListener listener3 = obIconsPickerIconsActivity.iconsPickerListener;
                                if (listener3 != null) {
                                    listener3.onPickCancel();
                                }
                            }
                        }
                    }
                }
                break;
            }
            case 13: {
                TagListAdapter adapter = (TagListAdapter) owner;
                if (adapter.tagClickListener != null) {
                    Tag tag = (Tag) viewHolder;
                    // The position comes from the holder stored in item; a null tag or tag name
                    // drops the click.
                    if (tag != null && tag.getTagName() != null) {
                        adapter.tagClickListener.onItemClick(((TagViewHolder) item).getBindingAdapterPosition(), tag.getTagName());
                    }
                }
                break;
            }
            case 14:
                if (((ImageListAdapter) owner).imageSizer != null) {
                    ((ImageListAdapter) owner).imageSizer.onItemClick(((HeaderViewHolder2) viewHolder).getBindingAdapterPosition(), (DesignItem) item);
                }
                break;
            case 15: {
                // Kinds 15 and 16 differ in the URL they forward: the compressed image here, the
                // original image in kind 16.
                ImageListResponse.ImageItem backgroundItem = (ImageListResponse.ImageItem) viewHolder;
                backgroundItem.getImgId();
                StaggeredPagingState listener = (StaggeredPagingState) owner;
                if (listener.listener != null) {
                    StickerViewHolder viewHolder = (StickerViewHolder) item;
                    if (viewHolder.getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
                        listener.listener.onItemClick(viewHolder.getBindingAdapterPosition(), backgroundItem.getCompressedImg());
                    }
                }
                break;
            }
            case 16: {
                ImageListResponse.ImageItem backgroundItem = (ImageListResponse.ImageItem) viewHolder;
                backgroundItem.getImgId();
                StickerListAdapter adapter = (StickerListAdapter) owner;
                if (adapter.dataSource != null) {
                    StickerGridViewHolder holder = (StickerGridViewHolder) item;
                    if (holder.getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
                        adapter.dataSource.onItemClick(holder.getBindingAdapterPosition(), backgroundItem.getOriginalImg());
                    }
                }
                break;
            }
            case 17: {
                FlexPagingState q = (FlexPagingState) owner;

                // Kind 17 matches kind 11 except that the listener is cast to OnTagClickListener.
                if (q.listener != null) {
                    TagViewHolder holder = (TagViewHolder) viewHolder;
                    if (holder.getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
                        String tag = (String) item;
                        if (!tag.isEmpty()) {
                            ((OnTagClickListener) q.listener).onTagItemClick(holder.getBindingAdapterPosition(), tag);
                        }
                    }
                }
                break;
            }
            // Kind 18 and every kind without its own case land here, casting the owner to
            // GridPagingConfig.
            case 18:
            default:
                ItemClickListener2 callback = ((GridPagingConfig) owner).listener;
                if (callback != null) {
                    callback.onItemClick(((StickerItemViewHolder) viewHolder).getBindingAdapterPosition(), (DesignItem) item);
                }
                break;
        }
    }
}
