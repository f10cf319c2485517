/*
 * Relays ViewPager page events to one of two targets, fixed by which constructor ran and recorded
 * in kind. With kind 0 it keeps a RecyclerTabLayout in step with the pager. With kind 1 it
 * remembers the selected page and, on scroll callbacks, writes that page's category catalog id
 * into a TextStyleDefaults field. The shared position field holds the last scroll state for kind 0
 * and the last selected page index for kind 1.
 */
package unnamed;

import androidx.viewpager.widget.ViewPager;

import com.nshmura.recyclertablayout.RecyclerTabLayout;

import java.util.ArrayList;

public final class PageChangeListener4 implements ViewPager.OnPageChangeListener {

    public int position;

    public final Object target;
    public final int kind;

    public PageChangeListener4(RecyclerTabLayout target)
    {
        kind = 0;
        this.target = target;
    }
    public PageChangeListener4(StickerMainFragment target)
    {
        kind = 1;
        this.target = target;
        position = 0;
    }
    @Override
    public final void onPageScrollStateChanged(int state) {
        switch (kind) {
            case 0:
                // Stores the scroll state, not a page index, so onPageSelected can test for the
                // idle state 0.
                position = state;
                break;
            default:
                break;
        }
    }

    private final void updatePosition(int state) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        switch (kind) {
            case 0:
                ((RecyclerTabLayout)target).scrollToTab(position, positionOffset, false);
                return;
            default:
                // The page index saved by onPageSelected is 0 until the first selection, and it
                // must be a valid index into categories.
                final int state = this.position;
                StickerMainFragment target = (StickerMainFragment) this.target;
                // Skips the update when the fragment's activity is no longer valid or the fragment
                // is not added.
                if (AppUtils.isContextValid(target.hostActivity) && target.isAdded()) {
                    final ArrayList<CatalogItem> categories = target.categories;
                    if (categories != null) {
                        final CatalogItem item = categories.get(state);
                        if (item != null && item.getCatalogId() != null) {
                            // logoStickerType 2 sets blendIndex, 3 sets maskIndex, and any other
                            // value sets layerIndex.
                            switch (target.logoStickerType) {
                                case 2:
                                    TextStyleDefaults.blendIndex = item.getCatalogId();
                                    break;
                                case 3:
                                    TextStyleDefaults.maskIndex = item.getCatalogId();
                                    break;
                                default:
                                    TextStyleDefaults.layerIndex = item.getCatalogId();
                                    break;
                            }
                        }
                    }

                }

                return;
        }
    }

    @Override
    public final void onPageSelected(int position) {
        switch (kind) {
            case 0:
                // only follow the selection while the pager is idle
                if (this.position == 0) {
                    RecyclerTabLayout tabLayout = (RecyclerTabLayout) target;
                    if (tabLayout.mIndicatorPosition != position) {
                        tabLayout.scrollToTab(position);
                    }
                }
                return;
            default:
                this.position = position;
                break;
        }
    }
}
