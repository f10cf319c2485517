package unnamed;

/**
 * Asked by a paged list for its next page.
 */
public interface OnPageLoadListener {
    void onPageLoad(int page, Boolean refresh);
}
