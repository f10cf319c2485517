/*
 * Switches the home screen's bottom tabs by keeping one fragment per tab on the activity, created
 * on first selection and reused after. Search is handed to the activity and skips the fragment
 * swap. Featured, category and my-design go through one hide-then-show transaction, and
 * activity.currentFragment tracks which one is visible.
 */
package unnamed;

import android.view.MenuItem;

import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.infographicmaker.R;
import com.ui.activity.NEWBusinessCardMainActivity;

/**
 * Tab switching of the home screen: the fragment of the chosen tab is added the first time and
 * shown after that, the current one hidden.
 */
public final class NavItemSelectedListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    public final NEWBusinessCardMainActivity activity;

    public NavItemSelectedListener(NEWBusinessCardMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        NEWBusinessCardMainActivity activity = this.activity;
        int itemId = item.getItemId();
        // Search returns early, so selectTab is not called and currentFragment is left untouched.
        if (itemId == R.id.home_search) {
            activity.showSearchFragment();
            return true;
        }
        BaseFragment fragment;
        String tag;
        if (itemId == R.id.home_featured) {
            if (activity.featuredFragment == null) {
                activity.featuredFragment = new FeaturedFragment();
            }
            fragment = activity.featuredFragment;
            tag = FeaturedFragment.class.getName();
        } else if (itemId == R.id.home_category) {
            if (activity.categoryFragment == null) {
                activity.categoryFragment = new CategoryListFragment();
            }
            fragment = activity.categoryFragment;
            tag = CategoryListFragment.class.getName();
        } else if (itemId == R.id.home_my_design) {
            if (activity.myDesignFragment == null) {
                activity.myDesignFragment = new MyDesignFragment();
            }
            fragment = activity.myDesignFragment;
            tag = MyDesignFragment.class.getName();
        } else {
            // Unknown ids return false, so the navigation view does not mark the item as selected.
            return false;
        }
        activity.selectTab(itemId);
        // Reselecting the visible fragment runs no transaction; only the tab highlight is
        // refreshed.
        if (fragment != activity.currentFragment) {
            FragmentTransaction transaction = activity.fragmentManager.beginTransaction();
            if (activity.currentFragment != null) {
                transaction.hide(activity.currentFragment);
            }
            // A fragment is added once, tagged with its class name, and only shown on later
            // selections, so its view and state survive tab switches.
            if (fragment.isAdded()) {
                transaction.show(fragment);
            } else {
                transaction.add(R.id.fragmentMainContainer, fragment, tag);
            }
            activity.currentFragment = fragment;
            // commitAllowingStateLoss lets the switch run even after the activity's state was
            // saved, at the cost that this change may not be restored.
            transaction.commitAllowingStateLoss();
        }
        return true;
    }
}
