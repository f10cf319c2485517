package unnamed;

import com.google.android.gms.maps.GoogleMap;

/**
 * Keeps the location picker's centre marker in step while the map moves.
 */
public final class CameraMoveListener implements GoogleMap.OnCameraMoveListener {
    public final LocationPickerFragment fragment;

    public CameraMoveListener(LocationPickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCameraMove() {
        fragment.updateMarkerView();
    }
}
