/*
 * Handles taps on a point of interest in a Google Map by updating the owning
 * LocationPickerFragment. It moves the camera to the place at zoom level 20, records the place's
 * coordinates and the point of interest as the current selection, and shows the trimmed place name
 * together with the marker tooltip.
 */
package unnamed;

import android.view.View;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.PointOfInterest;

public final class PoiClickListener implements GoogleMap.OnPoiClickListener {
    public final LocationPickerFragment fragment;

    public PoiClickListener(LocationPickerFragment locationPickerFragment) {
        this.fragment = locationPickerFragment;
    }

    @Override
    public final void onPoiClick(PointOfInterest pointOfInterest) {
        LocationPickerFragment locationPickerFragment = fragment;
        locationPickerFragment.map.moveCamera(CameraUpdateFactory.newLatLngZoom(pointOfInterest.latLng, 20.0f));
        locationPickerFragment.currentLatLong = pointOfInterest.latLng;
        locationPickerFragment.currentPointOfInterest = pointOfInterest;
        locationPickerFragment.txtLocationName.setText(pointOfInterest.name.trim());
        locationPickerFragment.txtLocationName.setVisibility(View.VISIBLE);
        locationPickerFragment.layMarkerTooltip.setVisibility(View.VISIBLE);
        // The marker image is set invisible only when isShowMarker is false. Otherwise its
        // visibility is left as it was.
        if (!locationPickerFragment.isShowMarker) {
            locationPickerFragment.imgMapMarker.setVisibility(View.INVISIBLE);
        }
    }
}
