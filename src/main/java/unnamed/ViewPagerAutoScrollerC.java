package unnamed;

import android.app.Activity;

import androidx.viewpager.widget.ViewPager;

/**
 * In-house ads: an auto-scrolling pager of the maker's other apps. A tapped ad opens its store
 * link in this activity (MultiCallback, every mode but 10).
 */
public class ViewPagerAutoScrollerC {
    public Activity activity;
    public ViewPager pager;
    public AutoScrollScheduler scheduler;
    public int currentIndex;
}
