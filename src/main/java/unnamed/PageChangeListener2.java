package unnamed;

/**
 * Target of a PageChangeListener whose kind is none of its own: it gets the scroll as (offset, page).
 */
public interface PageChangeListener2 {

    void onPageScrolled(float offset, int pos);
}
