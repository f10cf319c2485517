/*
 * Handles a tab pick on the background picker's bottom bar with one transaction on the host's
 * fragment manager: the resources tab is passed to the host's showPhotoFragment, and the pattern
 * tab is switched here. The host's currentFragment records which child is visible, so a switch
 * hides it first and then records the newly shown one.
 */
package unnamed;

import android.view.MenuItem;
import android.view.View;
import androidx.fragment.app.FragmentTransaction;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.infographicmaker.R;

/**
 * Tabs of the background image picker: stock images (BackgroundFragment) and patterns
 * (PatternCatalogFragment), each added once to the main container under its class name and then
 * only shown.
 */
public final class BottomNavSelectionListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    public final BgImagePickerFragment fragment;

    public BottomNavSelectionListener(BgImagePickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        BgImagePickerFragment host = this.fragment;
        // Returning false leaves the tab unselected when the activity is invalid, the host is not
        // added or it has no manager, and no transaction is begun then.
        if (!AppUtils.isContextValid(host.activity) || !host.isAdded() || host.fragmentManager == null) {
            return false;
        }
        FragmentTransaction transaction = host.fragmentManager.beginTransaction();
        int id = item.getItemId();
        if (id == R.id.stock_resources) {
            BgImagePickerFragment.showPhotoFragment(host, transaction);
            return true;
        }
        if (id == R.id.stock_pattern) {
            // Runs before host.args is handed to a newly created catalog fragment below.
            host.saveArgsToBundle();
            if (host.searchButton != null) {
                host.searchButton.setVisibility(View.VISIBLE);
            }
            if (host.currentFragment != null) {
                transaction.hide(host.currentFragment);
            }
            // The catalog is created and added only on the first visit; later visits show the same
            // instance, so its state is kept between tabs.
            if (host.stockFragment == null) {
                host.stockFragment = new PatternCatalogFragment();
                host.stockFragment.setArguments(host.args);
                transaction.add(R.id.fragmentMainContainer, host.stockFragment, PatternCatalogFragment.class.getName());
            } else {
                transaction.show(host.stockFragment);
            }
            host.currentFragment = host.stockFragment;
            // Allowing state loss lets the switch commit even after the host's state has been
            // saved.
            transaction.commitAllowingStateLoss();
            return true;
        }
        // Any other item id is refused, and the transaction begun above is never committed.
        return false;
    }
}
