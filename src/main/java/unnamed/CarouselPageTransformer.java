/*
 * Fades, shrinks and shifts the visible pages of a RecyclerView carousel as it scrolls. For each
 * child it derives an alpha from how many pages the child is from the scrolled position. It
 * derives a scale and shift from the child's left position, using pageOffset from the listener,
 * which must be a PageTransformer. With no listener set, scrolling changes nothing.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.Locale;

public final class CarouselPageTransformer extends PageChangeListener3 {

    /**
     * A listener for transformers.
     */
    public TransformListener listener;

    /**
     * The layout manager of the recycler view adapter.
     */
    public final LinearLayoutManager layoutManager;

    /**
     * Initialize this transformer with the layout manager of the adapter.
     *
     * @param layoutManager The layout manager of the adapter.
     */
    public CarouselPageTransformer(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onPageScrolled(int newPosition, float newPositionOffset, int newPositionOffsetPixels) {
        float positionOffset = -newPositionOffset;
        if (listener == null) {
            return;
        }

        for (int i = 0; i < layoutManager.getChildCount(); i++) {
            final View child = layoutManager.getChildAt(i);
            if (child == null) {
                throw new IllegalStateException(String.format(Locale.US, "LayoutManager returned a null child at pos %d/%d while transforming pages", i, layoutManager.getChildCount()));
            }

            int adapterPosition = layoutManager.getPosition(child);
            // For example, at position 2 with offset 0.25, the child for item 3 is 0.75 pages
            // ahead, giving alpha 1 - 0.5 * 0.75 = 0.625; the sign choice makes alpha fall by half
            // per page on either side.
            float itemPositionOffset = positionOffset + (adapterPosition - newPosition);
            PageTransformer listener = (PageTransformer) this.listener;
            float ratio;
            if (itemPositionOffset < 0) {
                ratio = 0.5f;
            } else {
                ratio = -0.5f;
            }
            float alpha = ratio * itemPositionOffset + 1;

            // The two half widths cancel, leaving left minus scrollX: a child 400 wide at left 200
            // gives 200 * 0.38 / 400 = 0.19, so its scale is 0.81 and its shift is -0.19 times
            // pageOffset.
            int itemCenter = (child.getLeft() - child.getScrollX()) + child.getMeasuredWidth() / 2;
            int goalCenter = child.getMeasuredWidth() / 2;
            int offCenterDistance = itemCenter - goalCenter;
            float appearanceFloat = ((float) offCenterDistance * 0.38f) / child.getMeasuredWidth();

            float scale = 1.0f - Math.abs(appearanceFloat);
            // Children at least 1 / 0.38, about 2.6 widths, away get no positive scale and keep
            // their previous properties.
            if (scale > 0) {
                child.setScaleX(scale);
                child.setScaleY(scale);
                child.setAlpha(Math.abs(alpha));
                child.setTranslationX(-listener.pageOffset * appearanceFloat);
            }
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Not used.
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Not used.
    }
}
