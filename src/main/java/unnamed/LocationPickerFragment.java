/*
 * Shows a Google map where the user picks a place, then returns it to the calling activity as a
 * Google Maps link through setResult and finish. Startup runs in a fixed order: onViewCreated
 * checks both location permissions, then that a location provider is on, then loads the map.
 * onMapReady enables the my-location layer and asks for the last known location, which
 * handleResult turns into currentLatLong and a camera move. currentLatLong and
 * currentPointOfInterest are the shared selection, read or overwritten by the centre pin, search
 * and selectCurrentLocation. A missing permission or provider is routed through request codes that
 * onRequestPermissionsResult and onActivityResult use to resume the same chain.
 */
package unnamed;

import androidx.core.content.res.ResourcesCompat;

import androidx.core.content.ContextCompat;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.daasuu.bl.BubbleLayout;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PointOfInterest;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.snackbar.Snackbar;
import com.infographicmaker.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Static helpers such as updateExpandState and handleResult take the fragment as an argument and
 * read or write its fields directly, private ones included.
 */
public class LocationPickerFragment extends BaseToolbarFragment implements View.OnClickListener, OnMapReadyCallback {

    private AppBarLayout appBarLayout;
    ImageView btnBack;
    CardView btnCurrentLocation;
    private CardView btnExpand;
    CardView btnMarker;
    private TextView btnSelectLocation;
    private ImageView btnUserGuide;
    private ImageView btnVoice;
    /**
     * Both dialog fragments get their windows from calling onCreateDialog directly, so
     * releaseResources dismisses the fragment and also the window kept in gpsDialogWindow or
     * locationDialogWindow.
     */
    AlertDialogFragment confirmDialogGps;
    AlertDialogFragment confirmDialogLocation;
    private Dialog gpsDialogWindow;
    private Dialog locationDialogWindow;
    private EditText edtSearchLocation;
    private FusedLocationProviderClient fusedLocationProviderClient;
    private ImageView imgCurrentLocation;
    private ImageView imgExpand;
    ImageView imgMapMarker;
    private ImageView imgMarker;
    private RelativeLayout layMapContainer;
    BubbleLayout layMarkerTooltip;
    private LinearLayout layNearestLocation;
    LocationAdapter locationPlaceAdapter;
    GoogleMap map;
    private RecyclerView recyclePlaces;
    /**
     * Must stay equal to the literal 3000 passed to startActivityForResult in onClick, since
     * onActivityResult matches the returned code against this field.
     */
    private final int REQUEST_SPEECH_RECOGNIZER = 3000;
    private LinearLayout rootView;
    Snackbar snackbar;
    LinearLayout txtInfo;
    private TextView txtLocation;
    TextView txtLocationName;
    TextView txtNoPlaceFound;
    public static final String TAG = "kH";
    boolean isFirstTime = true;
    /**
     * Mirrors the app bar and is true while it is fully expanded. onViewCreated starts it at true,
     * and onClick and updateExpandState flip it together with the expand button's colour and icon.
     */
    private boolean isMapExpand = false;
    /**
     * When true the centre pin is shown and updateMarkerView copies the camera target into
     * currentLatLong.
     */
    boolean isShowMarker = false;
    /**
     * Static, so one value is shared by every instance of the fragment; while true,
     * updateMarkerView hides the tooltip and leaves currentLatLong as it was.
     */
    public static boolean mMapIsTouched = false;
    /**
     * The location to be returned. It stays null until a last location arrives or the centre pin
     * sets it, and searchPlaces and selectCurrentLocation do nothing while it is null.
     */
    LatLng currentLatLong = null;
    /**
     * When non-null, selectCurrentLocation returns a place-id search link instead of raw
     * coordinates; handleResult clears it whenever a new fix arrives.
     */
    PointOfInterest currentPointOfInterest = null;
    /**
     * The same list instance is passed to the adapter in onViewCreated; releaseResources sets this
     * field to null.
     */
    ArrayList<PlaceItem> placeList = new ArrayList<>();

    // Hides the "set your location" snackbar and triggers the current-location button.
    public static void dismissSnackbarAndLocate(LocationPickerFragment fragment) {
        // The snackbar must already exist, because it is dismissed without a null check; the click
        // then runs the btn_current_location branch of onClick, which fetches the last location
        // again.
        fragment.snackbar.dismiss();
        View currentLocationButton = fragment.btnCurrentLocation;
        // The button is null once onDestroyView has run, and then only the snackbar is dismissed.
        if (currentLocationButton != null) {
            currentLocationButton.performClick();
        }
    }

    // Syncs the expand button with the app bar state; an offset of 0 means fully expanded.
    public static void updateExpandState(LocationPickerFragment fragment, int verticalOffset) {
        // Every layout pass reports the offset; restyling on each would ask for the next layout.
        if ((verticalOffset == 0) == fragment.isMapExpand) return;
        // Example: an offset of 0 while isMapExpand is false switches to the coloured collapse
        // style and sets the flag true. An offset of -120 while it is true switches back to the
        // white expand style and sets it false.
        if (verticalOffset == 0) {
            CardView expandButton = fragment.btnExpand;
            // The views are null after onDestroyView, but the flag is still updated so it keeps
            // tracking the app bar.
            if (expandButton != null && fragment.imgExpand != null) {
                expandButton.setCardBackgroundColor(fragment.getResources().getColor(R.color.colorStart));
                fragment.imgExpand.setImageResource(R.drawable.ic_link_location_collapse);
                View v = fragment.btnExpand;
                v.setForeground(ResourcesCompat.getDrawable(fragment.getResources(), R.drawable.ripple_effect_borderless_white_round, null));
            }
            fragment.isMapExpand = true;
        } else {
            CardView expandButton = fragment.btnExpand;
            if (expandButton != null && fragment.imgExpand != null) {
                expandButton.setCardBackgroundColor(fragment.getResources().getColor(R.color.white));
                fragment.imgExpand.setImageResource(R.drawable.ic_link_location_expand);
                View v = fragment.btnExpand;
                v.setForeground(ResourcesCompat.getDrawable(fragment.getResources(), R.drawable.ripple_effect_borderless_black_round, null));
            }
            fragment.isMapExpand = false;
        }
    }

    /**
     * Opens this app's system settings page so the user can grant the location permissions there.
     * It is started from the activity, not the fragment, with code 1456. The fragment's
     * onActivityResult treats 1456 like 1010 and re-runs the permission, provider and map checks.
     * A failure to start is only printed.
     */
    public static void openAppSettings(LocationPickerFragment fragment) {
        try {
            if (AppUtils.isContextValid(fragment.baseActivity)) {
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                // A package: URI naming this app selects its own details page.
                intent.setData(Uri.fromParts("package", fragment.baseActivity.getPackageName(), null));
                fragment.baseActivity.startActivityForResult(intent, 1456);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    // Shows an indefinite snackbar with a custom layout asking the user to pick a location.
    public static void showSetLocationSnackbar(LocationPickerFragment fragment) {
        // Shown only when permission is granted, a provider is on and neither confirm dialog is
        // visible, so it never sits over a prompt that explains a missing permission.
        if (fragment.hasLocationPermission() && fragment.isGpsEnabled()) {
            Fragment gpsDialog = fragment.confirmDialogGps;
            if (gpsDialog == null || !gpsDialog.isVisible()) {
                Fragment locationDialog = fragment.confirmDialogLocation;
                if ((locationDialog == null || !locationDialog.isVisible()) && AppUtils.isActivityAlive(fragment.baseActivity)) {
                    LinearLayout root = fragment.rootView;
                    if (root != null) {
                        // LENGTH_INDEFINITE keeps the bar up until it is dismissed, which the
                        // btn_current_location branch of onClick and dismissSnackbarAndLocate both
                        // do.
                        fragment.snackbar = Snackbar.make(root, "Please set your location", Snackbar.LENGTH_INDEFINITE);
                        Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout) fragment.snackbar.getView();
                        ((TextView) snackbarLayout.findViewById(com.karumi.dexter.R.id.snackbar_text)).setVisibility(View.INVISIBLE);
                        // The built-in message is made invisible, the padding is zeroed and the
                        // custom layout is added as the first child, so the custom view fills the
                        // bar in place of the default text.
                        View customView = fragment.getLayoutInflater().inflate(R.layout.my_snackbar, null);
                        snackbarLayout.setPadding(0, 0, 0, 0);
                        TextView btnSetYourLocation = (TextView) customView.findViewById(R.id.btnSetYourLocation);
                        if (btnSetYourLocation != null) {
                            btnSetYourLocation.setOnClickListener(new ViewClickDispatcher(fragment, 5));
                        }
                        snackbarLayout.addView(customView, 0);
                        fragment.snackbar.show();
                    }
                }
            }
        }
    }

    /**
     * Fine and coarse location must both be granted; either one alone counts as missing.
     */
    public final boolean hasLocationPermission() {
        return ContextCompat.checkSelfPermission(baseActivity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(baseActivity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Closes both dialog windows and dialog fragments, then drops the map, location client,
     * selection, adapter and list references. It is called from both onDestroy and onDetach, and
     * every step checks for null first, so the second call changes nothing.
     */
    public final void releaseResources() {

        if (gpsDialogWindow != null) {
            gpsDialogWindow.dismiss();
            gpsDialogWindow = null;
        }
        if (locationDialogWindow != null) {
            locationDialogWindow.dismiss();
            locationDialogWindow = null;
        }
        // A dialog fragment is dismissed only if it is visible, but the field is cleared either
        // way.
        Fragment cd2 = confirmDialogLocation;
        if (cd2 != null) {
            if (cd2.isVisible()) {
                confirmDialogLocation.dismiss();
            }
            confirmDialogLocation = null;
        }
        Fragment cd22 = confirmDialogGps;
        if (cd22 != null) {
            if (cd22.isVisible()) {
                confirmDialogGps.dismiss();
            }

            confirmDialogGps = null;
        }
        if (locationPlaceAdapter != null) {
            locationPlaceAdapter = null;
        }
        if (map != null) {
            map = null;
        }
        if (fusedLocationProviderClient != null) {
            fusedLocationProviderClient = null;
        }
        if (currentLatLong != null) {
            currentLatLong = null;
        }
        if (currentPointOfInterest != null) {
            currentPointOfInterest = null;
        }
        if (placeList != null) {
            placeList = null;
        }


    }

    /**
     * Does nothing without both permissions. fusedLocationProviderClient is created in onCreate
     * and cleared by releaseResources, so this relies on running between the two. Completion goes
     * to a ResultWrapper that holds this fragment, and failures go to LocationFailureListener.
     */
    public final void requestLastLocation() {

        try {
            if (hasLocationPermission()) {
                fusedLocationProviderClient.getLastLocation()
                        .addOnCompleteListener(new ResultWrapper(this))
                        .addOnFailureListener(new LocationFailureListener(this));
            }
        } catch (SecurityException exception) {

        }


    }

    /**
     * Runs a text search near currentLatLong. With no location yet the call is dropped and no
     * request is built.
     */
    public final void searchPlaces(String searchedString) {
        if (currentLatLong != null) {
            Map<String, String> headers = new HashMap<>();
            headers.put("Authorization", "YOUR_FOURSQUARE_API_KEY");
            // The text is URL-encoded. For example, "coffee shop" at 12.5, 77.25 becomes
            // query=coffee%20shop&ll=12.5,77.25&limit=30.
            String replace = Uri.encode(searchedString);
            String url = ApiConstants.placeSearchUrl + "?query=" + replace + "&ll=" + currentLatLong.latitude + "," + currentLatLong.longitude + "&limit=30";


            GsonRequest request7 = new GsonRequest(url, headers, new SuccessListener(this), new PlaceSearchErrorListener(this, searchedString));
            // The request is built first but queued only while the context is valid and the
            // fragment is attached.
            if (AppUtils.isContextValid(baseActivity) && isAdded()) {
                // Caching is off, so repeating the same search goes to the network again.
                request7.setShouldCache(false);
                // Volley retry policy: one retry, and a backoff multiplier of 1.0 doubles the
                // timeout for that retry, so a 10000 ms timeout would be followed by a 20000 ms
                // retry.
                request7.setRetryPolicy(new DefaultRetryPolicy(ApiConstants.REQUEST_TIMEOUT_MS.intValue(), 1, 1.0f));
                CodedOutput.getInstance(baseActivity).addRequest(request7);
            }
        }
    }

    /**
     * The last known location: the map centres on it and it becomes the place to select. Without
     * one, the user is asked to set the location.
     */
    public static void handleResult(ResultWrapper wrapper) {
        LocationPickerFragment fragment = wrapper.fragment;
        if (wrapper.result == null) {
            showSetLocationSnackbar(fragment);
            return;
        }
        fragment.currentLatLong = new LatLng(wrapper.result.getLatitude(), wrapper.result.getLongitude());
        // Clearing the point of interest makes selectCurrentLocation return a coordinate link for
        // this fix, not an older tapped place.
        fragment.currentPointOfInterest = null;
        // If the map is not ready yet, the location is still stored but the camera stays where it
        // is.
        if (fragment.map != null) {
            fragment.map.moveCamera(CameraUpdateFactory.newLatLngZoom(fragment.currentLatLong, 16.0f));
        }
    }

    public final void hideKeyboard() {
        // Uses the search field's window token, so nothing happens once onDestroyView has cleared
        // the field.
        if (AppUtils.isContextValid(baseActivity) && edtSearchLocation != null) {
            ((InputMethodManager) baseActivity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(edtSearchLocation.getWindowToken(), 0);
        }
    }

    /**
     * Either the GPS or the network provider counts as enabled, so network-only location passes.
     * Returns false when the activity is not alive.
     */
    public final boolean isGpsEnabled() {
        if (AppUtils.isActivityAlive(getActivity())) {
            LocationManager locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
            return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        }
        return false;
    }

    /**
     * Each call asks the lay_map map fragment for its map, and onMapReady runs once for every such
     * request. It can therefore run more than once, for example after a return from the settings
     * page.
     */
    public final void showMapFragment() {

        ((SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.lay_map)).getMapAsync(this);

    }

    /**
     * The code i is handed to the dialog's listener. onActivityResult treats 1010 as "load the
     * map" and 1020 as "enable the my-location layer on the loaded map and fetch the last
     * location".
     */
    public final void showGpsDialog(int i) {

        if (AppUtils.isContextValid(baseActivity)) {
            AlertDialogFragment newDialogWithButtons = AlertDialogFragment.newDialogWithButtons(getString(R.string.need_gps_permission_title), getString(R.string.need_permission_message_for_gps), getString(R.string.goto_settings), getString(R.string.exit));
            confirmDialogGps = newDialogWithButtons;
            newDialogWithButtons.listener = new FontProviderResult(this, i, 3);
            // The dialog fragment is not shown through a fragment manager. Its window is created
            // directly and kept in gpsDialogWindow so releaseResources can dismiss it.
            Dialog onCreateDialog = confirmDialogGps.onCreateDialog(baseActivity);
            if (onCreateDialog != null) {
                gpsDialogWindow = onCreateDialog;
                onCreateDialog.show();
            }
        }
    }

    public final void requestLocationPermission() {

        // Code 1030 is the only one onRequestPermissionsResult continues from. Coarse and fine are
        // asked for together because hasLocationPermission needs both.
        requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, 1030);
    }

    public final void selectCurrentLocation() {
        String googleMapLink = null;
        String.valueOf(currentLatLong);
        String.valueOf(currentPointOfInterest);
        // Does nothing without a location or a live activity, so the screen stays open.
        if (currentLatLong != null && AppUtils.isActivityAlive(baseActivity)) {
            if (currentPointOfInterest != null) {
                PointOfInterest poi = currentPointOfInterest;
                // Newlines are removed and the name is URL-encoded, so spaces become %20.
                googleMapLink = "https://www.google.com/maps/search/?api=1&query=" + Uri.encode(poi.name.trim().replace("\n", "")) + "&query_place_id=" + currentPointOfInterest.placeId;
            } else {
                // Without a point of interest the link ends in the latitude and longitude joined
                // by a comma, for example 12.5,77.25.
                googleMapLink = "http://www.google.com/maps/place/" + currentLatLong.latitude + "," + currentLatLong.longitude;
            }
            Intent data = new Intent();
            data.putExtra("google_map_share_location", googleMapLink);
            // -1 is Activity.RESULT_OK. The link travels in the google_map_share_location extra,
            // and finish closes the picker.
            baseActivity.setResult(-1, data);
            baseActivity.finish();
        }
    }

    public final void updateMarkerView() {
        // With the pin off, the tooltip is removed from layout and the pin is made invisible.
        if (!isShowMarker) {
            BubbleLayout bl = layMarkerTooltip;
            bl.setVisibility(View.GONE);
            ImageView iv = imgMapMarker;
            iv.setVisibility(View.INVISIBLE);
            return;
        }
        // While the map is not being touched, the camera target becomes currentLatLong, so
        // selecting returns the map centre. During a touch only the tooltip is hidden and the
        // previous value stays.
        if (map != null) {
            LatLng target = map.getCameraPosition().target;
            if (mMapIsTouched) {
                BubbleLayout bl2 = layMarkerTooltip;
                bl2.setVisibility(View.GONE);
            } else {
                currentLatLong = target;
                BubbleLayout bl2 = layMarkerTooltip;
                bl2.setVisibility(View.VISIBLE);
                txtLocationName.setVisibility(View.GONE);
            }
        }
        // Reached whenever the pin is on, even before the map is ready.
        imgMapMarker.setVisibility(View.VISIBLE);
    }

    /**
     * Routes returns by request code. 1456 and 1010 re-run the permission, provider and
     * map-loading chain. 1020 enables the my-location layer and fetches the last location. 3000
     * fills the search field with the first speech result and searches for it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != 1456) {
            if (requestCode != 1020) {
                if (requestCode != 1010) {
                    // The speech result is used only when resultCode is RESULT_OK, data is present
                    // and the first match is non-empty.
                    if (requestCode == REQUEST_SPEECH_RECOGNIZER && AppUtils.isActivityAlive(baseActivity) && resultCode == -1 && data != null) {
                        ArrayList<String> speeachToTextResult = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                        if (speeachToTextResult != null && speeachToTextResult.size() > 0) {
                            String str = speeachToTextResult.get(0);
                            if (!str.isEmpty() && edtSearchLocation != null) {
                                edtSearchLocation.setText(str);
                                // Placing the cursor after the text lets further typing append to
                                // it.
                                edtSearchLocation.setSelection(str.length());
                                searchPlaces(str);
                            }

                        }

                    }
                } else if (hasLocationPermission()) {
                    if (isGpsEnabled()) {
                        showMapFragment();
                    } else {
                        showGpsDialog(1010);
                    }
                } else {
                    requestLocationPermission();
                }
            } else if (hasLocationPermission()) {
                if (isGpsEnabled()) {
                    if (map != null) {
                        map.setMyLocationEnabled(true);
                        // The map's own my-location button is hidden; btn_current_location
                        // recentres through requestLastLocation instead.
                        map.getUiSettings().setMyLocationButtonEnabled(false);
                    }
                    requestLastLocation();
                } else {
                    showGpsDialog(1020);
                }
            } else {
                requestLocationPermission();
            }
        } else if (hasLocationPermission()) {
            if (isGpsEnabled()) {
                showMapFragment();
            } else {
                showGpsDialog(1010);
            }
        } else {
            requestLocationPermission();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                if (AppUtils.isActivityAlive(baseActivity)) {
                    baseActivity.finish();
                    return;
                }
                return;

            case R.id.btn_current_location:
                // Restyles the button, dismisses the prompt snackbar if it is showing, then
                // fetches the last location. The guard needs btnMarker and imgMarker, which are
                // null after onDestroyView.
                if (AppUtils.isActivityAlive(baseActivity) && btnMarker != null && imgMarker != null) {
                    CardView cv = btnCurrentLocation;
                    cv.setCardBackgroundColor(getResources().getColor(R.color.white));
                    imgCurrentLocation.setColorFilter(ContextCompat.getColor(baseActivity, R.color.colorStart), PorterDuff.Mode.SRC_ATOP);
                    Snackbar snackbar7 = snackbar;
                    if (snackbar7 != null && snackbar7.isShown()) {
                        snackbar.dismiss();
                    }
                    requestLastLocation();
                    return;
                }
                return;

            case R.id.btn_expand:
                // isMapExpand is flipped before setExpanded, so an updateExpandState call for the
                // resulting offset finds the state already matching and leaves the styling alone.
                if (isMapExpand) {
                    if (btnExpand != null && imgExpand != null) {
                        CardView cv2 = btnExpand;
                        cv2.setCardBackgroundColor(getResources().getColor(R.color.white));
                        ImageView iv = imgExpand;
                        iv.setImageResource(R.drawable.ic_link_location_expand);
                        View v;
                        v = btnExpand;
                        v.setForeground(ResourcesCompat.getDrawable(getResources(), R.drawable.ripple_effect_borderless_black_round, null));
                    }
                    isMapExpand = false;
                    AppBarLayout ab = appBarLayout;
                    if (ab != null) {
                        ab.setExpanded(false);
                        return;
                    }
                    return;
                } else {
                    if (btnExpand != null && imgExpand != null) {
                        CardView cv3 = btnExpand;
                        cv3.setCardBackgroundColor(getResources().getColor(R.color.colorStart));
                        ImageView iv = imgExpand;
                        iv.setImageResource(R.drawable.ic_link_location_collapse);
                        View v;
                        v = btnExpand;
                        v.setForeground(ResourcesCompat.getDrawable(getResources(), R.drawable.ripple_effect_borderless_white_round, null));
                    }
                    isMapExpand = true;
                    AppBarLayout ab = appBarLayout;
                    if (ab != null) {
                        ab.setExpanded(true);
                        return;
                    }
                    return;
                }

            // Toggles the centre pin. The card turns coloured while the pin is on and white while
            // it is off, then updateMarkerView applies the new state.
            case R.id.btn_marker:
                if (isShowMarker) {
                    if (AppUtils.isActivityAlive(baseActivity) && btnMarker != null && imgMarker != null) {
                        CardView cv4 = btnMarker;
                        cv4.setCardBackgroundColor(getResources().getColor(R.color.white));
                        View v;
                        v = btnMarker;
                        v.setForeground(ResourcesCompat.getDrawable(getResources(), R.drawable.ripple_effect_borderless_black_round, null));
                        imgMarker.setColorFilter(ContextCompat.getColor(baseActivity, R.color.colorStart), PorterDuff.Mode.SRC_ATOP);
                    }
                    isShowMarker = false;
                } else {
                    if (AppUtils.isActivityAlive(baseActivity) && btnMarker != null && imgExpand != null) {
                        CardView cv5 = btnMarker;
                        cv5.setCardBackgroundColor(getResources().getColor(R.color.colorStart));
                        View v;
                        v = btnMarker;
                        v.setForeground(ResourcesCompat.getDrawable(getResources(), R.drawable.ripple_effect_borderless_white_round, null));
                        imgMarker.setColorFilter(ContextCompat.getColor(baseActivity, R.color.white), PorterDuff.Mode.SRC_ATOP);
                    }
                    isShowMarker = true;
                }
                updateMarkerView();
                return;
            // The select button and the tooltip bubble both return the current selection.
            case R.id.btn_select_location:
            case R.id.lay_marker_tooltip:
                selectCurrentLocation();
                return;

            case R.id.btn_user_guide:
                // A new dialog is built on each tap. setLayout(-1, -1) is MATCH_PARENT in both
                // directions, so it fills the window, and the transparent background lets the
                // layout draw its own frame.
                final Dialog dialog = new Dialog(getContext());
                dialog.setContentView(R.layout.dialog_user_guide);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialog.getWindow().setLayout(-1, -1);
                ImageView btnClose = (ImageView) dialog.findViewById(R.id.btn_close);
                if (btnClose != null) {
                    btnClose.setOnClickListener(new ViewClickDispatcher(dialog,6));
                }
                dialog.show();
                return;


            // If no app handles speech input, the start call throws and the catch shows a
            // not-supported snackbar anchored on btnMarker.
            case R.id.btn_voice:

                try {
                    Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                    intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
                    startActivityForResult(intent, 3000);
                    return;
                } catch (Throwable t) {
                    // isAdded guards getString, which needs an attached fragment.
                    if (isAdded()) {
                        String notSupported = getString(R.string.speech_not_supported);
                        try {
                            if (AppUtils.isContextValid(baseActivity) && btnMarker != null) {
                                AppUtils.showSnackbar(baseActivity, btnMarker, notSupported);
                            }
                        } catch (Throwable inner) {
                            inner.printStackTrace();
                        }
                    }
                    t.printStackTrace();
                    return;
                }
        }
    }

    /**
     * The location client is created before any view exists, because requestLastLocation uses it
     * from onMapReady and from later callbacks.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(baseActivity);
        hideToolbar();
    }

    /**
     * Only looks views up; click listeners, the adapter and the app bar behaviour are attached in
     * onViewCreated.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.location_opt_fragment, container, false);
        rootView = (LinearLayout) inflate.findViewById(R.id.rootView);
        btnBack = (ImageView) inflate.findViewById(R.id.btn_back);
        btnVoice = (ImageView) inflate.findViewById(R.id.btn_voice);
        btnSelectLocation = (TextView) inflate.findViewById(R.id.btn_select_location);
        edtSearchLocation = (EditText) inflate.findViewById(R.id.edt_search_location);
        layMapContainer = (RelativeLayout) inflate.findViewById(R.id.lay_map_container);
        btnExpand = (CardView) inflate.findViewById(R.id.btn_expand);
        btnMarker = (CardView) inflate.findViewById(R.id.btn_marker);
        btnCurrentLocation = (CardView) inflate.findViewById(R.id.btn_current_location);
        btnUserGuide = (ImageView) inflate.findViewById(R.id.btn_user_guide);
        imgMarker = (ImageView) inflate.findViewById(R.id.img_marker);
        imgExpand = (ImageView) inflate.findViewById(R.id.img_expand);
        imgCurrentLocation = (ImageView) inflate.findViewById(R.id.img_current_location);
        layNearestLocation = (LinearLayout) inflate.findViewById(R.id.lay_nearest_location);
        layMarkerTooltip = (BubbleLayout) inflate.findViewById(R.id.lay_marker_tooltip);
        txtNoPlaceFound = (TextView) inflate.findViewById(R.id.txt_no_place_found);
        txtLocation = (TextView) inflate.findViewById(R.id.txt_location);
        txtLocationName = (TextView) inflate.findViewById(R.id.txt_location_name);
        imgMapMarker = (ImageView) inflate.findViewById(R.id.img_map_marker);
        recyclePlaces = (RecyclerView) inflate.findViewById(R.id.recycle_places);
        appBarLayout = (AppBarLayout) inflate.findViewById(R.id.app_bar_layout);
        txtInfo = (LinearLayout) inflate.findViewById(R.id.txtInfo);
        return inflate;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releaseResources();
    }

    /**
     * Drops the view references when the view goes away. Code that can run later, such as
     * updateExpandState, hideKeyboard and the onClick branches, checks these fields for null.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (appBarLayout != null) {
            appBarLayout = null;
        }
        if (btnBack != null) {
            btnBack = null;
        }
        if (btnVoice != null) {
            btnVoice = null;
        }
        if (btnUserGuide != null) {
            btnUserGuide = null;
        }
        if (imgMarker != null) {
            imgMarker = null;
        }
        if (imgExpand != null) {
            imgExpand = null;
        }
        if (imgCurrentLocation != null) {
            imgCurrentLocation = null;
        }
        if (btnSelectLocation != null) {
            btnSelectLocation = null;
        }
        if (txtNoPlaceFound != null) {
            txtNoPlaceFound = null;
        }
        if (edtSearchLocation != null) {
            edtSearchLocation = null;
        }
        if (btnExpand != null) {
            btnExpand = null;
        }
        if (btnMarker != null) {
            btnMarker = null;
        }
        if (btnCurrentLocation != null) {
            btnCurrentLocation = null;
        }
        if (layMapContainer != null) {
            layMapContainer = null;
        }
        if (layNearestLocation != null) {
            layNearestLocation = null;
        }
        if (layMarkerTooltip != null) {
            layMarkerTooltip = null;
        }
        if (txtLocation != null) {
            txtLocation = null;
        }
        if (txtLocationName != null) {
            txtLocationName = null;
        }
        if (imgMapMarker != null) {
            imgMapMarker = null;
        }
        if (recyclePlaces != null) {
            recyclePlaces = null;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        releaseResources();
    }

    /**
     * Stores the map, then repeats the permission and provider checks from onViewCreated. The POI
     * and camera-move listeners are registered whatever the outcome.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        if (hasLocationPermission()) {
            GoogleMap googleMap3 = map;
            if (googleMap3 != null) {
                if (isGpsEnabled()) {
                    // setMyLocationEnabled needs the location permissions, which is why it sits
                    // behind hasLocationPermission.
                    map.setMyLocationEnabled(true);
                    map.getUiSettings().setMyLocationButtonEnabled(false);
                    requestLastLocation();
                } else {
                    // Code 1020, not 1010, so onActivityResult later enables the my-location layer
                    // on this already loaded map instead of loading it again.
                    showGpsDialog(1020);
                }
            }
        } else {
            requestLocationPermission();
        }
        map.setOnPoiClickListener(new PoiClickListener(this));
        map.setOnCameraMoveListener(new CameraMoveListener(this));
    }

    /**
     * Any other request code, or 1030 without both permissions, shows the location-permission
     * dialog. Code 1030 with both granted continues to the provider check and map loading.
     */
    @Override
    public void onRequestPermissionsResult(int permsRequestCode, String[] permissions, int[] grantResults) {

        super.onRequestPermissionsResult(permsRequestCode, permissions, grantResults);
        if (permsRequestCode != 1030 || !hasLocationPermission()) {
            if (AppUtils.isContextValid(baseActivity)) {
                AlertDialogFragment newDialogWithButtons = AlertDialogFragment.newDialogWithButtons(getString(R.string.need_location_permission_title), getString(R.string.need_permission_message), getString(R.string.goto_settings), getString(R.string.exit));
                confirmDialogLocation = newDialogWithButtons;
                newDialogWithButtons.listener = new ResultWrapper(this);
                // As with the GPS dialog, the window is created directly and kept in
                // locationDialogWindow for releaseResources.
                Dialog onCreateDialog = confirmDialogLocation.onCreateDialog(baseActivity);
                if (onCreateDialog != null) {
                    locationDialogWindow = onCreateDialog;
                    onCreateDialog.show();
                    return;
                }
                return;
            }
            return;
        } else if (isGpsEnabled()) {
            showMapFragment();
        } else {
            showGpsDialog(1010);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        hideToolbar();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (AppUtils.isContextValid(baseActivity)) {
            baseActivity.getWindow().setSoftInputMode(3);
        }
        // Confirm dialogs still visible from an earlier view are dismissed before the checks below
        // may create new ones.
        Fragment cd2 = confirmDialogGps;
        if (cd2 != null && cd2.isVisible()) {
            confirmDialogGps.dismiss();
        }
        Fragment cd22 = confirmDialogLocation;
        if (cd22 != null && cd22.isVisible()) {
            confirmDialogLocation.dismiss();
        }
        btnBack.setOnClickListener(this);
        btnVoice.setOnClickListener(this);
        btnSelectLocation.setOnClickListener(this);
        btnExpand.setOnClickListener(this);
        btnCurrentLocation.setOnClickListener(this);
        btnMarker.setOnClickListener(this);
        btnUserGuide.setOnClickListener(this);
        layMarkerTooltip.setOnClickListener(this);
        // Startup chain: both permissions, then a provider, then the map. A missing step asks for
        // it with code 1030 or 1010, and the matching result handler resumes the chain.
        if (hasLocationPermission()) {
            if (isGpsEnabled()) {
                showMapFragment();
            } else {
                showGpsDialog(1010);
            }
        } else {
            requestLocationPermission();
        }

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(baseActivity, 1, false);
        recyclePlaces.setLayoutManager(layoutManager);

        locationPlaceAdapter = new LocationAdapter(placeList, new CallbackDispatcher4(this,7), new LocationFailureListener(this));
        recyclePlaces.setAdapter(locationPlaceAdapter);
        edtSearchLocation.setOnEditorActionListener(new EditorActionListener(this, 2));
        if (appBarLayout != null) {
            // A fresh AppBarLayout.Behavior carrying a drag callback lets that callback decide
            // whether the app bar may be dragged by touch.
            appBarLayout.addOnOffsetChangedListener(new AppBarOffsetListener(this));
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
            AppBarLayout.Behavior behavior = new AppBarLayout.Behavior();
            behavior.setDragCallback(new AppBarDragCallback());
            params.setBehavior(behavior);
        }
        // Starts in the expanded style with isMapExpand true, so a first reported offset of 0
        // changes nothing.
        if (btnExpand != null && imgExpand != null) {
            ImageView iv = imgExpand;
            iv.setImageResource(R.drawable.ic_link_location_collapse);
            CardView cv = btnExpand;
            cv.setCardBackgroundColor(getResources().getColor(R.color.colorStart));
            View v;
            v = btnExpand;
            v.setForeground(ResourcesCompat.getDrawable(getResources(), R.drawable.ripple_effect_borderless_white_round, null));
        }
        isMapExpand = true;
        hideKeyboard();
    }
}
