package unnamed;

import android.app.Activity;

import androidx.viewpager.widget.ViewPager;

/**
 * In-house ads: a pager of the maker's other apps that steps on by itself (DispatchRunnable2 kind
 * 10). A tapped ad opens its store link in this activity (CallbackDispatcher4 kind 13).
 */
public class AdHost {
    public Activity activity;
    public ViewPager pager;
    public AutoScrollScheduler scheduler;
    public int currentIndex;
}
