package unnamed;

import android.view.MenuItem;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ui.activity.NEWBusinessCardMainActivity;

/**
 * A tap on the tab already shown keeps the home screen as it is (the fragment is not reloaded).
 */
public final class NavItemReselectedListener implements BottomNavigationView.OnNavigationItemReselectedListener {
    public final NEWBusinessCardMainActivity activity;

    public NavItemReselectedListener(NEWBusinessCardMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onNavigationItemReselected(MenuItem item) {
    }
}
