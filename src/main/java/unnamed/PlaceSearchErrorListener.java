/*
 * Volley error callback of a place search: it logs the error and, if the fragment can still show
 * it, clears the list, refreshes the adapter and shows the no-result text.
 */
package unnamed;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * A failed place search: the list empties and shows "no place found".
 */
public final class PlaceSearchErrorListener implements Response.ErrorListener {
    public final LocationPickerFragment fragment;
    public final String query;

    public PlaceSearchErrorListener(LocationPickerFragment fragment, String query) {
        this.fragment = fragment;
        this.query = query;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
        // Stops when the activity is gone, the fragment is detached or the list was never made, so
        // no view is touched after teardown.
        if (!AppUtils.isContextValid(fragment.baseActivity) || !fragment.isAdded() || fragment.placeList == null) {
            return;
        }
        fragment.placeList.clear();
        if (fragment.locationPlaceAdapter != null) {
            fragment.locationPlaceAdapter.notifyDataSetChanged();
        }
        if (fragment.txtNoPlaceFound != null) {
            fragment.txtNoPlaceFound.setVisibility(View.VISIBLE);
        }
    }
}
