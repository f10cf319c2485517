package unnamed;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * For the location picker: a failed last-location request asks the user to set the location; a
 * tap on the list's current-location row fetches it again.
 */
public final class LocationFailureListener implements OnFailureListener, LocationItemListener {
    public final LocationPickerFragment fragment;

    public LocationFailureListener(LocationPickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Exception e) {
        e.printStackTrace();
        LocationPickerFragment.showSetLocationSnackbar(fragment);
    }

    @Override
    public void onCurrentLocationClick() {
        if (fragment.btnCurrentLocation != null) {
            fragment.btnCurrentLocation.performClick();
        }
    }
}
