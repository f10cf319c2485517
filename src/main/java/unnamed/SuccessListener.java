/*
 * Handles a successful place search for LocationPickerFragment. It replaces placeList with the
 * response's results, refreshes the adapter and toggles the empty message.
 */
package unnamed;

import android.view.View;

import com.android.volley.Response;

/**
 * Place search answer for the location picker: the list shows the places found, or "no place
 * found".
 */
public final class SuccessListener implements Response.Listener<Object> {
    public final LocationPickerFragment fragment;

    public SuccessListener(LocationPickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object response) {
        // Skips everything once the activity is invalid, the fragment is detached or the list has
        // not been built.
        if (!AppUtils.isContextValid(fragment.baseActivity) || !fragment.isAdded() || fragment.placeList == null) {
            return;
        }
        fragment.placeList.clear();
        // The response is cast to ServerResponse. The earlier clear ensures no old results remain.
        fragment.placeList.addAll(((ServerResponse) response).getResults());
        if (fragment.locationPlaceAdapter != null) {
            fragment.locationPlaceAdapter.notifyDataSetChanged();
        }
        if (fragment.txtNoPlaceFound != null) {
            // Empty results show the message, and any result hides it.
            fragment.txtNoPlaceFound.setVisibility(fragment.placeList.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }
}
