package unnamed;

import android.app.Activity;

import androidx.viewpager.widget.ViewPager;

/**
 * In-house ads: a pager of the maker's other apps. A tapped ad opens its store link in this
 * activity (MultiCallback mode 10).
 */
public class InHouseAdHost {
    public Activity activity;
    public ViewPager pager;
    public AutoScrollScheduler scheduler;
    public int currentIndex;
}
