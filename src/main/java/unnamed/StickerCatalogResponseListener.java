/*
 * Handles a sticker catalog response for StickerMainFragment. It first hides the progress
 * indicator. It then proceeds only if the host activity is valid and the fragment is added. It
 * keeps the non-featured items and appends to the fragment's categories those whose catalog id is
 * not already among its online categories. When anything new was appended, it tears down and
 * rebuilds the whole tab pager: one MakerFragment per category with its arguments, custom tab
 * views and a tab color listener. It may also reselect a category by sticker type. Exceptions
 * during the rebuild are printed and swallowed.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.android.volley.Response;
import com.infographicmaker.R;

import java.util.ArrayList;
import java.util.Iterator;

public final class StickerCatalogResponseListener implements Response.Listener<CatalogResponse> {

    /**
     * Its views, categories list, pending ids and pager adapter are read and changed here.
     */
    public final StickerMainFragment fragment;

    public StickerCatalogResponseListener(StickerMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(CatalogResponse patternResponse) {
        StickerMainFragment fragment = this.fragment;
        View progressIndicator = fragment.progressIndicator;
        if (progressIndicator != null) {
            // Hidden before the validity check, so the indicator disappears even if the fragment
            // is gone.
            progressIndicator.setVisibility(View.GONE);
        }
        if (AppUtils.isContextValid(fragment.hostActivity) && fragment.isAdded()) {
            ArrayList<CatalogItem> catalogArray = new ArrayList<>();
            // A null response, a null list or an empty list all leave catalogArray empty.
            if (patternResponse.getResponse() != null && patternResponse.getResponse().getCatalogList() != null && patternResponse.getResponse().getCatalogList().size() != 0) {
                patternResponse.getResponse().getCatalogList().size();

                catalogArray.clear();
                for (CatalogItem item : (ArrayList<CatalogItem>) patternResponse.getResponse().getCatalogList()) {
                    if (item.getIsFeatured() == 0) {
                        catalogArray.add(item);
                    }
                }
            }
            ArrayList<CatalogItem> categories = fragment.categories;
            if (catalogArray.size() > 0) {
                // Items are compared against a snapshot of the categories from before this
                // response, so appends made in this loop do not change the comparison set.
                ArrayList<CatalogItem> bufferCategories = new ArrayList<>();
                ArrayList<CatalogItem> newCategories = new ArrayList<>();
                bufferCategories.addAll(categories);
                categories.size();

                Iterator<CatalogItem> iterator = catalogArray.iterator();

                boolean contains;
                while (iterator.hasNext()) {
                    CatalogItem category = iterator.next();
                    int catalogId = category.getCatalogId();
                    contains = false;

                    for (CatalogItem c : bufferCategories) {
                        if (c == null) {
                            continue;
                        }
                        // Null entries and offline categories never count as matches. For example,
                        // with an offline category of id 5, a response item with id 5 is still
                        // added.
                        if (!c.isOffline()) {
                            if (c.getCatalogId() == catalogId) {
                                contains = true;
                            }
                        }
                    }

                    if (!contains) {
                        categories.add(category);
                        newCategories.add(category);
                    }
                }

                if (newCategories.size() > 0) {
                    try {
                        CategoryPagerAdapter adapter = fragment.pagerAdapter;
                        // If any of the three is null, categories has already grown but the pager
                        // stays as it was.
                        if (adapter != null && fragment.viewPager != null && fragment.tabLayout != null) {
                            // Removing the tabs and views, clearing both adapter lists and setting
                            // the adapter to null and then back makes the ViewPager drop its old
                            // pages before the rebuild.
                            StickerMainFragment parent = (StickerMainFragment) adapter.hostFragment;
                            parent.tabLayout.removeAllTabs();
                            parent.viewPager.removeAllViews();
                            adapter.fragments.clear();
                            adapter.titles.clear();
                            parent.viewPager.setAdapter(null);
                            parent.viewPager.setAdapter(parent.pagerAdapter);

                            ArrayList pendingItems = fragment.pendingItems;
                            pendingItems.clear();

                            ArrayList items;
                            // pendingItems is refilled with a copy of the purchased catalog ids
                            // when permissionHelper exists; otherwise it is left empty.
                            if (fragment.permissionHelper != null) {
                                fragment.permissionHelper.getClass();
                                items = MultiTypeCallback.getPurchasedCatalogIds();
                                items = new ArrayList<>(items);
                            } else {
                                items = new ArrayList<>();
                            }

                            pendingItems.addAll(items);

                            new Bundle();
                            for (int index = 0; index < categories.size(); index++) {
                                MakerFragment makerFragment = new MakerFragment();
                                makerFragment.anchorView = fragment.anchorView;
                                makerFragment.selectionCallback = fragment.selectionCallback;
                                Integer categoryId = categories.get(index).getCatalogId();
                                int catalogId = categoryId;
                                // is_free is true when the category's flag is 1, when the app is
                                // ad-free, or when its id is among the purchased ids. For example,
                                // a category with flag 0 and id 12 is free if 12 is in
                                // pendingItems.
                                boolean isFree = categories.get(index).getIsFree() == 1;
                                Bundle bundle = new Bundle();
                                bundle.putInt("catalog_id", catalogId);
                                bundle.putInt("orientation", fragment.orientation);
                                bundle.putInt("logo_sticker_type", fragment.logoStickerType);
                                bundle.putBoolean("is_free", isFree || AppStateManager.getPendingList().isAdFree()
                                        || pendingItems.size() > 0 && pendingItems.contains(categoryId));
                                makerFragment.setArguments(bundle);
                                fragment.pagerAdapter.fragments.add(makerFragment);
                                String name = categories.get(index).getName();
                                // Pager titles get four spaces on each side; the custom tab views
                                // below use the unpadded name.
                                String paddedName = "    " + name + "    ";
                                fragment.pagerAdapter.titles.add(paddedName);
                            }

                            // The adapter is set before setupWithViewPager so one tab exists per
                            // page; the next loop relies on getTabAt(index) returning a tab for
                            // each category.
                            fragment.viewPager.setAdapter(fragment.pagerAdapter);
                            fragment.tabLayout.setupWithViewPager(fragment.viewPager);

                            for (int index = 0; index < categories.size(); index++) {
                                LayoutInflater inflater = LayoutInflater.from(fragment.hostActivity);
                                LinearLayout view = (LinearLayout) inflater.inflate(R.layout.custom_tab_bg, null);
                                TextView tabTitle = view.findViewById(R.id.tvTabName);
                                CardView cardView = view.findViewById(R.id.layCardView);
                                tabTitle.setText(categories.get(index).getName());
                                // Only the first tab starts with the selected colors;
                                // StickerTabColorListener handles later selection changes.
                                if (index == 0) {
                                    tabTitle.setTextColor(fragment.getResources().getColor(R.color.color_selected_tab_text));
                                    cardView.setCardBackgroundColor(fragment.getResources().getColor(R.color.color_selected_tab_bg));
                                }
                                fragment.tabLayout.getTabAt(index).setCustomView(view);
                            }

                            fragment.tabLayout.addOnTabSelectedListener(new StickerTabColorListener(fragment));
                            if (fragment.stickerReplace && AppUtils.isContextValid(fragment.hostActivity) && fragment.isAdded()) {

                                // Type 2 selects blendIndex, type 3 selects maskIndex, and any
                                // other type selects layerIndex.
                                if (fragment.logoStickerType == 2) {
                                    fragment.selectCategoryById(TextStyleDefaults.blendIndex);
                                } else if (fragment.logoStickerType == 3) {
                                    fragment.selectCategoryById(TextStyleDefaults.maskIndex);
                                } else {
                                    fragment.selectCategoryById(TextStyleDefaults.layerIndex);
                                }
                            }
                        }
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                    }
                }
                // These run whenever the response had non-featured items, even if none were new.
                StickerMainFragment.updateErrorVisibility(fragment);
                StickerMainFragment.updateEmptyVisibility(fragment);
            } else if (categories.size() == 0) {
                StickerMainFragment.updateEmptyVisibility(fragment);
            }
        }

    }
}
