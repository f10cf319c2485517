/*
 * Lists the page thumbnails of a multi-page design in a RecyclerView and lets them be reordered.
 * Items are DesignItem entries: one whose jsonId is 1 becomes the add-new cell, and every other
 * one is a page thumbnail drawn from its sample image or background. moveItem reorders the list
 * and, through the AddPageDialogFragment held by pagerHolder, repeats the same move on the
 * EditorFragment's page list and pager fragments. Binding reads the static
 * ApiConstants.selectedIndex to draw the selection border; moveItem writes it, and refreshPages
 * copies it into lastPosition.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.infographicmaker.R;
import com.ui.view.MyCardView;

import java.util.ArrayList;
import java.util.Collections;

public final class PageThumbnailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ReorderableList {
    public final ArrayList items;
    public final Activity activity;
    /**
     * Size of the most recently bound page. The add-new cell takes its aspect ratio from these,
     * and they stay 0 until a page has been bound.
     */
    public float itemWidth, itemHeight;
    public final ImageLoader imageLoader;
    public final int screenWidth;
    public MultiTypeHandler pagerHolder;
    public ItemClickListener2 itemTouchCallback;

    public PageThumbnailAdapter(FragmentActivity hooActivity, AppStateManager hooImageLoader, ArrayList hooItems) {
        new ArrayList<>();
        this.itemHeight = 0.0f;
        this.itemWidth = 0.0f;
        this.activity = hooActivity;
        this.imageLoader = hooImageLoader;
        this.items = hooItems;
        // Screen width is read once here and reused for every cell's applyMaxHeight.
        this.screenWidth = AssetUtils.getScreenWidth(hooActivity);
    }

    @Override
    public final void refreshPages() {
        MultiTypeHandler holder = this.pagerHolder;
        // Rebinds every cell, then records the current selection as lastPosition.
        notifyDataSetChanged();
        ApiConstants.lastPosition = ApiConstants.selectedIndex;
    }

    @Override
    public final void removeItem(int i) {
        this.items.remove(i);
        notifyItemRemoved(i);
    }

    /**
     * Reorders a page and mirrors the move everywhere the pages are held. Out-of-range moves are
     * ignored entirely, including the selection update.
     */
    @Override
    public final void moveItem(int i, int i2) {
        ArrayList arrayList = this.items;
        // the last item is the "add new page" cell and cannot be a target
        if (i < arrayList.size() && i2 < arrayList.size() - 1) {
            // Moves by adjacent swaps, so the items in between shift one step. Example:
            // [A,B,C,D,+] with i=1 and i2=3 swaps 1-2, then 2-3, giving [A,C,D,B,+].
            if (i < i2) {
                for (int k = i; k < i2; k++) {
                    Collections.swap(arrayList, k, k + 1);
                }
            } else {
                for (int k = i; k > i2; k--) {
                    Collections.swap(arrayList, k, k - 1);
                }
            }
            // notifyItemMoved reports the move as one event instead of a full refresh.
            notifyItemMoved(i, i2);
            MultiTypeHandler holder = this.pagerHolder;
            if (holder != null) {
                AddPageDialogFragment addPageDialogFragment = (AddPageDialogFragment) holder.target;
                CardActions selectionListener = addPageDialogFragment.pageSelectionListener;
                if (selectionListener != null) {
                    EditorFragment editor = (EditorFragment) selectionListener;
                    ArrayList pageList = editor.pageList;
                    // The editor's list is checked on its own, since its size need not match this
                    // adapter's list. When either index falls outside it, the editor is left
                    // unchanged, but the dialog and global selection below still follow i2.
                    if (pageList != null && pageList.size() > 0 && i < pageList.size() && i2 < pageList.size()) {
                        if (i < i2) {
                            for (int k = i; k < i2; k++) {
                                Collections.swap(pageList, k, k + 1);
                            }
                        } else {
                            for (int k = i; k > i2; k--) {
                                Collections.swap(pageList, k, k - 1);
                            }
                        }
                        CardItem cardItem = editor.dataHolder;
                        if (cardItem != null) {
                            // The reordered list is written back into the design's data holder.
                            cardItem.setJsonListObjArrayList(pageList);
                        }
                        PageAdapter pageAdapter = editor.pageAdapter;
                        if (pageAdapter != null) {
                            ArrayList pages = pageAdapter.fragments;
                            // Pager fragments get the same swaps, guarded by their own size.
                            if (pages != null && i < pages.size() && i2 < pages.size()) {
                                if (i < i2) {
                                    for (int k = i; k < i2; k++) {
                                        Collections.swap(pages, k, k + 1);
                                    }
                                } else {
                                    for (int k = i; k > i2; k--) {
                                        Collections.swap(pages, k, k - 1);
                                    }
                                }
                                pageAdapter.notifyItemMoved(i, i2);
                            }
                            // notifyItemMoved is the pager's refresh: a full refresh rebinds the shown
                            // pages, which FragmentStateAdapter refuses ("Design assumption violated").
                            // Keeps every page alive offscreen, so the pager's page count follows
                            // the list size.
                            editor.designPager.setOffscreenPageLimit(editor.pageAdapter.fragments.size());
                            // Posted with the new index so it runs on a later turn of the UI
                            // thread's queue, after the move notification.
                            editor.designPager.post(new PagerPositionRunnable(editor, i2, 0));
                        }
                    }
                    // The dialog's selection follows the moved page.
                    addPageDialogFragment.selectedIndex = i2;
                }
            }
            // Global selection follows the moved page, so the next bind draws the border on i2.
            ApiConstants.selectedIndex = i2;
        }
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int i) {
        ArrayList arrayList = this.items;
        // Type 1 only when the item exists and its jsonId is exactly 1; null items and missing ids
        // fall to type 0.
        if (arrayList.get(i) == null || ((DesignItem) arrayList.get(i)).getJsonId() == null || ((DesignItem) arrayList.get(i)).getJsonId().intValue() != 1) {
            return 0;
        }
        return 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        boolean z = holder instanceof PageViewHolder;
        ArrayList arrayList = this.items;
        if (z) {
            PageViewHolder pageViewHolder = (PageViewHolder) holder;
            DesignItem infographicTemplate = (DesignItem) arrayList.get(i);
            // Remembered so the add-new cell can match this page's proportions.
            this.itemWidth = infographicTemplate.getWidth();
            this.itemHeight = infographicTemplate.getHeight();
            float width = infographicTemplate.getWidth();
            float height = infographicTemplate.getHeight();
            PageThumbnailAdapter pageThumbnailAdapter = pageViewHolder.adapter;
            int i3 = pageThumbnailAdapter.screenWidth;
            pageViewHolder.layoutSizer.applyMaxHeight(pageThumbnailAdapter.activity, i3);
            // Aspect ratio is width over height; a 1080 by 1920 page gives 0.5625.
            float ratio = width / height;
            MyCardView fixedRatioSizer = pageViewHolder.ratioSizer;
            fixedRatioSizer.setAspectRatio(ratio, width, height);
            // Drawing order: a non-empty sample image wins. Otherwise the code tries the
            // background image, then the background color, then the texture, then the gradient,
            // using each one only when those before it are null or empty.
            if (infographicTemplate.getSampleImg() != null && infographicTemplate.getSampleImg().length() > 0) {
                pageViewHolder.loadImage(infographicTemplate.getSampleImg());
            } else {
                // The placeholder is hidden only when no sample image is used.
                pageViewHolder.placeholder.setVisibility(8);
                BackgroundJson backgroundJson = infographicTemplate.getBackgroundJson();
                if (backgroundJson != null) {
                    GradientColor obGradientColor = backgroundJson.getObGradientColor();
                    if (backgroundJson.getBackgroundImage() == null || backgroundJson.getBackgroundImage().isEmpty()) {
                        ImageView imageView = pageViewHolder.imageView;
                        if (backgroundJson.getBackgroundColor() == null || backgroundJson.getBackgroundColor().isEmpty()) {
                            if (backgroundJson.getBackgroundTexture() == null || backgroundJson.getBackgroundTexture().isEmpty()) {
                                if (backgroundJson.getObGradientColor() != null) {
                                    imageView.setImageBitmap(null);
                                    // A gradient needs at least two colors; with fewer, the view
                                    // keeps only the cleared bitmap.
                                    if (obGradientColor != null && obGradientColor.getColorList() != null && obGradientColor.getColorList().length >= 2) {
                                        // Gradient type 0 uses the linear builder, 1 the radial
                                        // one and 2 the sweep one; any other type draws nothing.
                                        if (obGradientColor.getGradientType().intValue() == 0) {
                                            GradientBuilder linear = GradientBuilder.linear();
                                            linear.angle(obGradientColor.getAngle());
                                            linear.setColors(AppUtils.parseColorArray(obGradientColor.getColorList()));
                                            linear.applyTo(imageView);
                                        } else if (obGradientColor.getGradientType().intValue() == 1) {
                                            // A radius of zero or below is replaced by 100 and
                                            // written back into the item's gradient.
                                            if (obGradientColor.getGradientRadius().floatValue() <= 0.0f) {
                                                obGradientColor.setGradientRadius(Float.valueOf(100.0f));
                                            }
                                            if (obGradientColor.getGradientRadius().floatValue() != 0.0f) {
                                                // Radius is a percentage of the page's shorter side:
                                                // a 1080 by 1920 page with radius 50 gives 1080 * 50
                                                // / 100 = 540.
                                                GradientBuilder radial = GradientBuilder.radial(((Math.min(infographicTemplate.getWidth(), infographicTemplate.getHeight()) * obGradientColor.getGradientRadius().floatValue()) / 100.0f) * 1.0f);
                                                radial.setColors(AppUtils.parseColorArray(obGradientColor.getColorList()));
                                                radial.applyTo(imageView);
                                            }
                                        } else if (obGradientColor.getGradientType().intValue() == 2) {
                                            GradientBuilder sweep = GradientBuilder.sweep();
                                            sweep.angle(obGradientColor.getAngle());
                                            sweep.setColors(AppUtils.parseColorArray(obGradientColor.getColorList()));
                                            sweep.applyTo(imageView);
                                        }
                                    }
                                }
                            } else {
                                pageViewHolder.loadImage(backgroundJson.getBackgroundTexture());
                            }
                        } else {
                            imageView.setImageBitmap(null);
                            // Color.parseColor throws IllegalArgumentException on a string it
                            // cannot parse.
                            imageView.setBackgroundColor(Color.parseColor(backgroundJson.getBackgroundColor()));
                        }
                    } else {
                        pageViewHolder.loadImage(backgroundJson.getBackgroundImage());
                    }
                }
            }
            View view = pageViewHolder.lockIcon;
            // The lock shows from index lockFromIndex onward unless the user is ad-free. With
            // lockFromIndex 3, pages 0 to 2 show none and page 3 onward show it.
            if (AppStateManager.getPendingList().isAdFree() || i < ApiConstants.lockFromIndex) {
                if (view != null) {
                    view.setVisibility(8);
                }
            } else if (view != null) {
                view.setVisibility(0);
            }
            // Only the cell at the global selected index gets the preview border; the others get a
            // transparent background.
            if (ApiConstants.selectedIndex == i) {
                pageViewHolder.border.setBackgroundResource(R.drawable.bg_preview_img);
            } else {
                pageViewHolder.border.setBackgroundColor(0);
            }
            // Labels are one-based: position 0 shows 1.
            pageViewHolder.pageNumber.setText(String.valueOf(i + 1));
            // Both listeners capture the position and item as of this bind.
            pageViewHolder.itemView.setOnLongClickListener(new ItemLongClickHandler(this, pageViewHolder, infographicTemplate, 2));
            pageViewHolder.itemView.setOnClickListener(new ClickWrapper(new ItemHolder(this, pageViewHolder, infographicTemplate, i)));
            return;
        }
        if (holder instanceof AddNewViewHolder) {
            AddNewViewHolder addNewViewHolder = (AddNewViewHolder) holder;
            // Width and height come from the last page bound, not from the data list.
            float f2 = this.itemWidth;
            float f3 = this.itemHeight;
            PageThumbnailAdapter pageThumbnailAdapter2 = addNewViewHolder.adapter;
            int i4 = pageThumbnailAdapter2.screenWidth;
            addNewViewHolder.clickViewAddNew.applyMaxHeight(pageThumbnailAdapter2.activity, i4);
            float ratio2 = f2 / f3;
            MyCardView fixedRatioSizer2 = addNewViewHolder.layoutAddNew;
            fixedRatioSizer2.setAspectRatio(ratio2, f2, f3);
            addNewViewHolder.addNewImg.setImageResource(R.drawable.ic_add_new_page);
            View view2 = addNewViewHolder.proLabelAdd;
            // The pro label counts the add-new cell in the size: with lockFromIndex 3, it shows
            // once the list holds 4 or more entries.
            if (AppStateManager.getPendingList().isAdFree() || arrayList.size() <= ApiConstants.lockFromIndex) {
                if (view2 != null) {
                    view2.setVisibility(8);
                }
            } else if (view2 != null) {
                view2.setVisibility(0);
            }
            addNewViewHolder.itemView.setOnClickListener(new MultiClickListener(9, this, addNewViewHolder));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflateLayoutAttach;
        // View type 0 inflates a page thumbnail, 1 the add-new cell, and any other type returns
        // null.
        if (i == 0) {
            inflateLayoutAttach = MiscUtils.inflateLayoutAttach(viewGroup, R.layout.view_aspect_ratio_cat_img_mltipage, viewGroup, false);
        } else {
            if (i != 1) {
                return null;
            }
            inflateLayoutAttach = MiscUtils.inflateLayoutAttach(viewGroup, R.layout.view_type_add_new_page, viewGroup, false);
            return new AddNewViewHolder(this, inflateLayoutAttach);
        }
        return new PageViewHolder(this, inflateLayoutAttach);
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        // Recycled page cells hand their ImageView to clearImage on the loader given to the
        // constructor, which is cast to AppStateManager.
        if (holder instanceof PageViewHolder) {
            ImageView imageView = ((PageViewHolder) holder).imageView;
            ((AppStateManager) this.imageLoader).clearImage(imageView);
        }
    }
}
