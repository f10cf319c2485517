/*
 * Serves a FragmentStatePagerAdapter from two parallel lists. addFragment keeps fragments and
 * titles the same length by appending to both, so position i gives a page and its matching title.
 * Pages added after the pager reads the count appear only once the adapter is notified, as with
 * any PagerAdapter.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

/**
 * Pager adapter over a list of fragments added with their titles; currentFragment is the page
 * shown.
 */
public class GuidePagerAdapter extends FragmentStatePagerAdapter {
    public final ArrayList<Fragment> fragments = new ArrayList<>();
    public final ArrayList<String> titles = new ArrayList<>();
    public Fragment currentFragment;

    public GuidePagerAdapter(FragmentManager fragmentManager, int behavior) {
        // behavior is passed to FragmentStatePagerAdapter, which uses it to decide which fragments
        // are resumed.
        super(fragmentManager, behavior);
    }

    public void addFragment(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // The pager calls setPrimaryItem whenever it settles on a page, so currentFragment follows
        // the page in view. The check only skips assigning the same object again.
        if (currentFragment != object) {
            currentFragment = (Fragment) object;
        }
        super.setPrimaryItem(container, position, object);
    }
}
