/*
 * Supplies drag and swipe callbacks for reorderable RecyclerView lists. Static helpers convert
 * direction flags between relative and absolute form, pack movement flags, lift and translate a
 * dragged view, and compute auto-scroll steps. Instance methods switch on type to reorder, remove
 * or finalize the target. During a drag onMove shifts the backing list one swap at a time and
 * notifies the adapter. onItemReleased then resets the view and, for types 0 and 1, reports the
 * new order when it changed.
 */
package unnamed;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;

/**
 * One touch callback for three targets chosen by type: 0 the infographic items adapter (a
 * MultiTypeAdapter), 1 a FontListAdapter, any other value a ReorderableList. Casts fail if
 * target does not match.
 */
public final class TouchCallbackWrapper
{
    public final int type;
    public final Object target;

    /**
     * -1 means not yet read; getScrollDistance loads the dimension resource once and caches it
     * here.
     */
    public int maxDragScrollPerFrame;
    /**
     * Shared by all instances: getScrollDistance uses one to scale the step by drag time and the
     * other by how far the view is out of bounds.
     */
    public static final ScrollInterpolator scrollTimeInterpolator = new ScrollInterpolator(0);
    public static final ScrollInterpolator distanceInterpolator = new ScrollInterpolator(1);

    public TouchCallbackWrapper(Object target, int type) {
        this.type = type;
        this.maxDragScrollPerFrame = -1;
        this.target = target;
    }

    /**
     * Rewrites the bits selected by 0x303030 into bits two positions lower and keeps every other
     * bit; n is the layout direction. With n 0 the bits move straight down, so 16 becomes 4 and 32
     * becomes 8. With any other n they swap sides, so 16 becomes 8 and 32 becomes 4.
     */
    public static int convertToAbsoluteDirection(final int val, final int n) {
        final int n2 = val & 0x303030;
        if (n2 == 0) {
            return val;
        }
        final int n3 = val & ~n2;
        if (n == 0) {
            return n3 | n2 >> 2;
        }
        final int n4 = n2 >> 1;
        return (n3 | (n4 & ~0x303030)) | (n4 & 0x303030) >> 2;
    }

    /**
     * Inverse of the above, lifting the bits selected by 0xC0C0C. With n2 0, 4 becomes 16 and 8
     * becomes 32; otherwise 4 becomes 32 and 8 becomes 16.
     */
    public static int convertToRelativeDirection(final int n, final int n2) {
        final int n3 = n & 0xC0C0C;
        if (n3 == 0) {
            return n;
        }
        final int n4 = n & ~n3;
        if (n2 == 0) {
            return n4 | n3 << 2;
        }
        final int n5 = n3 << 1;
        return (n4 | (n5 & ~0xC0C0C)) | (n5 & 0xC0C0C) << 2;
    }

    /**
     * Type 1 allows only the two lowest flag bits; the other types allow all four.
     */
    public final int getMovementFlags() {
        switch (this.type) {
            case 0:
                return makeFlags(15);
            case 1:
                return makeFlags(3);
            default:
                return makeFlags(15);
        }
    }
    /**
     * Repeats the flag bits in the upper half of the int: 3 gives 0x30003 and 15 gives 0xF000F.
     */
    public static int makeFlags(final int n) {
        return n | n << 16;
    }

    /**
     * When b is set and no previous elevation is stored yet, the view's elevation is saved in a
     * tag and the view is lifted to 1 above the highest other child, so it draws on top. The tag
     * check stops later frames from saving the lifted value. Translation is applied on every call.
     */
    public static void drawChildView(final RecyclerView recyclerView, final RecyclerView.ViewHolder viewHolder, final float translationX, final float translationY, final boolean b) {
        final View itemView = viewHolder.itemView;
        if (b && itemView.getTag(androidx.recyclerview.R.id.item_touch_helper_previous_elevation) == null) {
            final Float previousElevation = ViewCompat.getElevation(itemView);
            final int childCount = recyclerView.getChildCount();
            float maxElevation = 0.0f;
            for (int i = 0; i < childCount; ++i) {
                final View child = recyclerView.getChildAt(i);
                if (child != itemView) {
                    final float elevation = ViewCompat.getElevation(child);
                    if (elevation > maxElevation) {
                        maxElevation = elevation;
                    }
                }
            }
            ViewCompat.setElevation(itemView, maxElevation + 1.0f);
            itemView.setTag(androidx.recyclerview.R.id.item_touch_helper_previous_elevation, (Object)previousElevation);
        }
        itemView.setTranslationX(translationX);
        itemView.setTranslationY(translationY);
    }

    /**
     * Undoes drawChildView: restores the saved elevation if one is stored, clears the tag so the
     * next drag saves afresh, and zeroes the translation.
     */
    public final void clearViewState(final RecyclerView recyclerView, final RecyclerView.ViewHolder p) {
        final View itemView = p.itemView;
        final Object tag = itemView.getTag(androidx.recyclerview.R.id.item_touch_helper_previous_elevation);
        if (tag instanceof Float) {
            final float floatValue = (Float) tag;
            ViewCompat.setElevation(itemView, floatValue);
        }
        itemView.setTag(androidx.recyclerview.R.id.item_touch_helper_previous_elevation, (Object)null);
        itemView.setTranslationX(0.0f);
        itemView.setTranslationY(0.0f);
    }

    /**
     * Scales sign times maxScroll by the distance interpolator at the out-of-bounds ratio (capped
     * at 1), then by the time interpolator at n over 2000 (also capped at 1), and truncates to
     * int. n of 1000 gives a time ratio of 0.5; from 2000 on the ratio stays 1.
     */
    public final int getScrollDistance(final RecyclerView recyclerView, final int viewSize, final int outOfBounds, final long n) {
        if (this.maxDragScrollPerFrame == -1) {
            this.maxDragScrollPerFrame = recyclerView.getResources().getDimensionPixelSize(androidx.recyclerview.R.dimen.item_touch_helper_max_drag_scroll_per_frame);
        }
        final int maxScroll = this.maxDragScrollPerFrame;
        final int absOutOfBounds = Math.abs(outOfBounds);
        final int direction = (int)Math.signum(outOfBounds);
        final float outOfBoundsRatio = Math.min(1.0f, absOutOfBounds * 1.0f / viewSize);
        final int cappedScroll = (int)(TouchCallbackWrapper.distanceInterpolator.getInterpolation(outOfBoundsRatio) * (direction * maxScroll));
        float n2;
        if (n <= 2000L) {
            n2 = n / 2000.0f;
        }
        else {
            n2 = 1.0f;
        }
        final float cappedScrollValue = cappedScroll;
        final int value = (int)(TouchCallbackWrapper.scrollTimeInterpolator.getInterpolation(n2) * cappedScrollValue);
        // A step that truncates to 0 becomes 1 or -1, so the result is never 0; an outOfBounds of
        // 0 yields -1.
        if (value == 0) {
            int n3 = -1;
            if (outOfBounds > 0) {
                n3 = 1;
            }
            return n3;
        }
        return value;
    }
    /**
     * Every branch first resets elevation and translation through clearViewState before acting on
     * the target.
     */
    public final void onItemReleased(final RecyclerView recyclerView, final RecyclerView.ViewHolder p) {
        final Object target = this.target;
        switch (this.type) {

            case 0:
                this.clearViewState(recyclerView, p);
                final MultiTypeAdapter reorderAdapter = (MultiTypeAdapter)target;
                final CallbackDispatcher4 callback = (CallbackDispatcher4) reorderAdapter.items;
                if (callback != null) {
                    final ArrayList options = (ArrayList) reorderAdapter.options;
                    final FieldEditor controller = (FieldEditor)callback.target;
                    final int fromPosition = controller.dragStartPosition;
                    // The new order is reported only when options is non-empty and the end
                    // position stored by onMove differs from the editor's start position.
                    if (options != null && !options.isEmpty()) {
                        final int toPosition = controller.dragEndPosition;
                        if (fromPosition != toPosition) {
                            final EditorListener2 listener = controller.editorListener;
                            if (listener != null) {
                                listener.onListUpdated(options);
                            }
                        }
                    }
                    break;
                }
                break;
            case 1:
                this.clearViewState(recyclerView, p);
                final CallbackDispatcher4 cb = (CallbackDispatcher4) ((FontListAdapter)target).payload;
                if (cb != null) {
                    DebugLog.log();
                    final FontCatalog catalog = (FontCatalog) cb.target;
                    if (catalog.originalFontList != null) {
                        final ArrayList fontList = catalog.fontList;
                        if (fontList != null && fontList.size() > 0) {
                            if (catalog.fontStyle != null) {
                                if (catalog.fontModel != null) {
                                    // ArrayList equality compares elements in order, so a drag
                                    // that ends in the original order writes nothing.
                                    if (!catalog.fontList.equals(catalog.originalFontList)) {
                                        DebugLog.log();
                                        // The reordered list is written into the style and the
                                        // style into the model, and the model's Gson JSON is
                                        // handed to AnalyticsTracker.
                                        catalog.fontStyle.setFontFamily(catalog.fontList);
                                        catalog.fontModel.setData(catalog.fontStyle);
                                        final String json = AppConfig.getInstance().getGson().toJson((Object)catalog.fontModel);
                                        AnalyticsTracker.getInstance().setJson(json);
                                    }
                                }
                            }
                        }
                    }
                    break;
                }
                break;
            default:
                this.clearViewState(recyclerView, p);
                // Other types only reset the view and call refreshPages.
                final ReorderableList pageTouchListener2 = (ReorderableList) target;
                pageTouchListener2.refreshPages();
            break;
        }
    }

    /**
     * Moves the dragged item to the target position by adjacent swaps, so the items in between
     * shift one step toward its old spot. Example: a move from 1 to 4 swaps 1-2, 2-3 and 3-4, so
     * the item ends at 4 and the former items 2 to 4 sit at 1 to 3.
     */
    public final void onMove(final RecyclerView.ViewHolder viewHolder, final RecyclerView.ViewHolder viewHolder2)
    {
        final Object target = this.target;
        switch (this.type) {
            case 0:
                final int bindingAdapterPosition = viewHolder.getBindingAdapterPosition();
                final int j = viewHolder2.getAdapterPosition();
                final MultiTypeAdapter reorderAdapter = (MultiTypeAdapter)target;
                reorderAdapter.getClass();
                // A negative position, such as RecyclerView.NO_POSITION, skips the move.
                if (j >= 0) {
                    if (bindingAdapterPosition >= 0) {
                        if (bindingAdapterPosition < j) {
                            for (int i = bindingAdapterPosition; i < j; ++i) {
                                Collections.swap((ArrayList)reorderAdapter.options, i, i + 1);
                            }
                        }
                        else {
                            for (int l = bindingAdapterPosition; l > j; --l) {
                                Collections.swap((ArrayList)reorderAdapter.options, l, l - 1);
                            }
                        }
                        reorderAdapter.notifyItemMoved(bindingAdapterPosition, j);
                        // The end position is saved for onItemReleased, which compares it with the
                        // start position.
                        final CallbackDispatcher4 callback = (CallbackDispatcher4) reorderAdapter.items;
                        if (callback != null) {
                            ((FieldEditor)callback.target).dragEndPosition = j;
                            break;
                        }
                    }
                }
                break;
            case 1:
                final int bindingAdapterPosition2 = viewHolder.getBindingAdapterPosition();
                final int bindingAdapterPosition3 = viewHolder2.getBindingAdapterPosition();
                final FontListAdapter fontListAdapter = (FontListAdapter)target;

                if (bindingAdapterPosition2 >= 0) {
                    if (bindingAdapterPosition3 >= 0) {
                        ArrayList fonts = fontListAdapter.fonts;
                        if (bindingAdapterPosition2 < bindingAdapterPosition3) {
                            for (int k = bindingAdapterPosition2; k < bindingAdapterPosition3; k++) {
                                Collections.swap(fonts, k, k + 1);
                            }
                        } else {
                            for (int i = bindingAdapterPosition2; i > bindingAdapterPosition3; i--) {
                                Collections.swap(fonts, i, i - 1);
                            }
                        }
                        fontListAdapter.notifyItemMoved(bindingAdapterPosition2, bindingAdapterPosition3);
                        if ((CallbackDispatcher4) fontListAdapter.payload != null) {
                            DebugLog.log();
                        }

                    }
                }
                break;
            default:
                // Other types pass both positions to moveItem without the negative check.
                final int bindingAdapterPosition4 = viewHolder.getBindingAdapterPosition();
                final int bindingAdapterPosition5 = viewHolder2.getBindingAdapterPosition();
                ((ReorderableList)target).moveItem(bindingAdapterPosition4, bindingAdapterPosition5);
                break;
        }
    }
    /**
     * Type 1 removes the swiped font from the adapter's list and notifies the removal; types other
     * than 0 and 1 hand the position to removeItem.
     */
    public final void onSwiped(final RecyclerView.ViewHolder viewHolder) {
        switch (this.type) {
            case 0:
                final int adapterPosition = viewHolder.getAdapterPosition();
                final MultiTypeAdapter reorderAdapter = (MultiTypeAdapter)this.target;
                reorderAdapter.getClass();
                break;
            case 1:
                final int bindingAdapterPosition = viewHolder.getBindingAdapterPosition();
                final FontListAdapter fontListAdapter = (FontListAdapter) this.target;
                fontListAdapter.fonts.remove(bindingAdapterPosition);
                fontListAdapter.notifyItemRemoved(bindingAdapterPosition);
                break;
            default:
                final int bindingAdapterPosition2 = viewHolder.getBindingAdapterPosition();
                ((ReorderableList)this.target).removeItem(bindingAdapterPosition2);
                break;
        }
    }

}
