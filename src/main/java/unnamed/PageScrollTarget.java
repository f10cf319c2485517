package unnamed;

/**
 * Target of a PageChangeListener whose kind is none of its own: it gets the scroll as (offset, page).
 */
public interface PageScrollTarget {

    void onPageScrolled(float offset, int pos);
}
