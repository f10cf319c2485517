package unnamed;

/**
 * A pager as a page indicator sees it: its pages, the current one, and a page-change listener.
 */
public interface PageChangeRegistrar {
    void addListener(PageScrollTarget pageChangeListener);

    void removeListener();

    int getCurrentItem();

    void setCurrentItem(int item);

    int getCount();

    boolean hasPages();
}
