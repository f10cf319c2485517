/*
 * Backs a ViewPager with a fixed list of page fragments and their tab titles, both kept in lists
 * that addFragment fills together. The pager reads the count, pages and titles by position. Each
 * time it settles on a page, setPrimaryItem records that page in currentFragment.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

/**
 * Pager of a catalog screen: one page and one tab title per category. hostFragment is the screen
 * that owns the pager; currentFragment is the page shown.
 */
public class CategoryPagerAdapter extends FragmentStatePagerAdapter {
    public final Fragment hostFragment;
    public final ArrayList<Fragment> fragments = new ArrayList<>();
    public final ArrayList<String> titles = new ArrayList<>();
    public Fragment currentFragment;

    public CategoryPagerAdapter(Fragment hostFragment, FragmentManager fragmentManager) {
        // With this behaviour only the shown page is resumed; the other built pages go no further
        // than started.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.hostFragment = hostFragment;
    }

    public void addFragment(Fragment fragment, String title) {
        // Both lists grow together, so index i of each describes the same page.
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
        if (currentFragment != object) {
            currentFragment = (Fragment) object;
        }
        super.setPrimaryItem(container, position, object);
    }
}
