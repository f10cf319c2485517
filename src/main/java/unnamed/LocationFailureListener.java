package unnamed;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * For the location picker: a failed last-location request asks the user to set the location; a
 * tap on the list's current-location row fetches it again.
 */
public final class LocationFailureListener implements OnFailureListener, LocationItemListener {
    public final LocationPickerFragment picker;

    public LocationFailureListener(LocationPickerFragment picker) {
        this.picker = picker;
    }

    @Override
    public void onFailure(Exception e) {
        e.printStackTrace();
        LocationPickerFragment.showSetLocationSnackbar(picker);
    }

    @Override
    public void onCurrentLocationClick() {
        if (picker.btnCurrentLocation != null) {
            picker.btnCurrentLocation.performClick();
        }
    }
}
