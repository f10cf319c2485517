package unnamed;

/**
 * A screen with a pager that is told when its pages move (PageChangeDispatcher mode 2).
 */
public interface PagerHost {
    void onPagerChanged(boolean isLastPage);
}
