/*
 * Serves pages from three lists that callers fill together, index by index, and records which page
 * the pager currently treats as primary.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

/**
 * Pager of a catalog screen whose pages also keep their catalog ids. host is the screen that owns
 * the pager; currentFragment is the page shown.
 */
public class TextPagerAdapter extends FragmentStatePagerAdapter {
    public final Fragment host;
    /**
     * Kept parallel to pageTitles and pageIds. getPageTitle reads pageTitles at the same position,
     * so a fragment added without a title makes that call throw.
     */
    public final ArrayList<Fragment> pageFragments = new ArrayList<>();
    public final ArrayList<String> pageTitles = new ArrayList<>();
    public final ArrayList<Integer> pageIds = new ArrayList<>();
    public Fragment currentFragment;

    public TextPagerAdapter(Fragment host, FragmentManager fragmentManager) {
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the primary page reaches resumed, and
        // the other pages stay started.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.host = host;
    }

    @Override
    public Fragment getItem(int position) {
        return pageFragments.get(position);
    }

    @Override
    public int getCount() {
        return pageFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return pageTitles.get(position);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // The pager may call this repeatedly with the same page, so the field changes only when
        // the primary page does.
        if (currentFragment != object) {
            currentFragment = (Fragment) object;
        }
        super.setPrimaryItem(container, position, object);
    }
}
