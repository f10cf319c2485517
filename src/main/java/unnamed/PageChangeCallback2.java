/*
 * Page change callback bound to one ViewPager2, whose reaction to each event depends on the mode
 * fixed at construction.
 */
package unnamed;

import androidx.viewpager2.widget.ViewPager2;

public final class PageChangeCallback2 extends PageChangeListener3 {
    public final int mode;
    public final ViewPager2 pager;

    public PageChangeCallback2(ViewPager2 viewPager2, int i) {
        this.mode = i;
        this.pager = viewPager2;
    }

    @Override
    public void onPageScrollStateChanged(int i) {
        // Only mode 0 reacts: when the scroll state becomes 0 (ViewPager2.SCROLL_STATE_IDLE) it
        // calls the pager's e(); other states and modes do nothing.
        switch (mode) {
            case 0:
                if (i == 0) {
                    this.pager.e();
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onPageSelected(int i) {
        // Mode 0 stores the position in the pager's e and calls F.t0() only when it changed, so
        // reselecting a page is ignored. Other modes clear focus and, if focus stays inside, call
        // requestFocus(2) on p.
        switch (mode) {
            case 0:
                ViewPager2 viewPager2 = this.pager;
                if (viewPager2.e != i) {
                    viewPager2.e = i;
                    viewPager2.F.t0();
                    return;
                }
                return;
            default:
                ViewPager2 viewPager22 = this.pager;
                viewPager22.clearFocus();
                if (viewPager22.hasFocus()) {
                    viewPager22.p.requestFocus(2);
                    return;
                }
                return;
        }
    }
}
