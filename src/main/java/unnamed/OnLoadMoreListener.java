/*
 * Callback taking a page number and a boxed Boolean that may be null.
 */
package unnamed;

public interface OnLoadMoreListener {
   void onLoadMore(int page, Boolean isMoreAvailable);
}
