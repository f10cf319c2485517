/*
 * Passes every AppBarLayout offset change to LocationPickerFragment.updateExpandState, together
 * with the fragment this listener was built for.
 */
package unnamed;

import com.google.android.material.appbar.AppBarLayout;

public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {

    public final LocationPickerFragment host;

    public AppBarOffsetListener(LocationPickerFragment locationPickerFragment) {
        this.host = locationPickerFragment;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        LocationPickerFragment.updateExpandState(this.host, i);
    }

}
