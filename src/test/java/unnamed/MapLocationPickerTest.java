/*
 * Opens the location picker screen, with the local API server running for the whole class. Before
 * each test, location permissions are granted and a GPS fix is simulated at 12.97, 77.59, so the
 * picker's map starts there. Each test drives the screen's buttons, search field or speech result
 * and reads the map link from the activity's result intent. Network answers arrive on background
 * threads, so the idle helper alternates looper idling with real sleeps.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.speech.RecognizerIntent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;
import com.infographicmaker.R;
import com.ui.activity.BaseFragmentActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;


/**
 * The map location picker (BaseFragmentActivity code 27): a place picked by moving the map in
 * marker mode, the device's current location, and a place found by the place search of the
 * stand-in server (typed or spoken), come back as google_map_share_location.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MapLocationPickerTest {
    /**
     * Rebuilt before each test, so no test sees another's map position or search results.
     */
    private BaseFragmentActivity activity;
    private LocationPickerFragment picker;

    @BeforeClass
    public static void startServer() throws Exception {
        ApiServerProcess.start();
    }

    @AfterClass
    public static void stopServer() throws Exception {
        ApiServerProcess.stop();
    }

    /**
     * Thirty rounds of idling, each with a 20 ms sleep, about 0.6 s of real time in total, so
     * answers from other threads can post to the main looper and be handled.
     */
    private static void idle() {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Restores the interrupt flag instead of swallowing it.
                Thread.currentThread().interrupt();
            }
        }
    }

    @Before
    public void open() throws Exception {
        if (FontLoadCallback.serviceUrl == null || FontLoadCallback.serviceUrl.isEmpty()) {
            FontLoadCallback.serviceUrl = "http://127.0.0.1:" + ApiServerProcess.port() + "/api/public/";
        }
        Application app = RuntimeEnvironment.getApplication();
        // Points the shared pending-list holder at the app's preferences before the screen reads
        // it.
        AppStateManager.getPendingList().host = app.getSharedPreferences(app.getPackageName(), 0);
        // Without these grants the picker could not read the location, and the map would not start
        // at the fix below.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locationManager = app.getSystemService(LocationManager.class);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        android.location.Location here = new android.location.Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(12.97);
        here.setLongitude(77.59);
        here.setTime(System.currentTimeMillis());
        // The fix is simulated before the activity is built, so it is already the last known
        // location when the picker starts.
        shadowOf(locationManager).simulateLocation(here);
        // Code 27 makes BaseFragmentActivity host the location picker.
        Intent intent = new Intent(app, BaseFragmentActivity.class).putExtra("EXTRA_FRAGMENT_SIGNUP", 27);
        activity = Robolectric.buildActivity(BaseFragmentActivity.class, intent).setup().get();
        idle();
        // The picker is looked up by its class name, which is the tag it is added under.
        picker = (LocationPickerFragment) activity.getSupportFragmentManager().findFragmentByTag(LocationPickerFragment.class.getName());
        assertNotNull(picker);
        assertNotNull("the map is ready", picker.map);
    }

    @Test
    public void markerModeReturnsTheMapCentre() {
        activity.findViewById(R.id.btn_marker).performClick();
        // In marker mode the camera's centre is the picked place, so 12.5, 77.25 becomes the
        // "place/12.5,77.25" link.
        picker.map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(12.5, 77.25), 15f));
        activity.findViewById(R.id.btn_select_location).performClick();
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("http://www.google.com/maps/place/12.5,77.25", shadow.getResultIntent().getStringExtra("google_map_share_location"));
    }

    @Test
    public void placeSearchReturnsTheTappedPlace() {
        // The current location (the device's last fix) centres the map and the search.
        assertEquals(12.97, picker.map.getCameraPosition().target.latitude, 1e-9);
        EditText search = activity.findViewById(R.id.edt_search_location);
        search.setText("coffee");
        // The search action on the keyboard is what starts the place search.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView list = activity.findViewById(R.id.recycle_places);
        // Waits up to 50 idle rounds, roughly 30 s, because the adapter may not exist yet.
        for (int i = 0; i < 50 && (list.getAdapter() == null || list.getAdapter().getItemCount() == 0); i++) {
            idle();
        }
        assertEquals(2, list.getAdapter().getItemCount());
        // A RecyclerView that was never laid out has no view holders, so the lookup for position 0
        // would return null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        String link = shadow.getResultIntent().getStringExtra("google_map_share_location");
        // The first result's name is URL-encoded (a space becomes %20) and followed by its place
        // id.
        assertTrue(link, link.endsWith("query=Central%20Coffee%20House&query_place_id=p-001"));
    }

    @Test
    public void currentLocationButtonTakesTheNewFix() {
        android.location.Location moved = new android.location.Location(LocationManager.GPS_PROVIDER);
        moved.setLatitude(13.25);
        moved.setLongitude(77.5);
        // A time one second later makes this fix newer than the one set up before the test.
        moved.setTime(System.currentTimeMillis() + 1000);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class)).simulateLocation(moved);
        activity.findViewById(R.id.btn_current_location).performClick();
        idle();
        assertEquals(13.25, picker.map.getCameraPosition().target.latitude, 1e-9);
        activity.findViewById(R.id.btn_select_location).performClick();
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("http://www.google.com/maps/place/13.25,77.5", shadow.getResultIntent().getStringExtra("google_map_share_location"));
    }

    @Test
    public void spokenSearchListsThePlaces() {
        activity.findViewById(R.id.btn_voice).performClick();
        ShadowActivity shadow = shadowOf(activity);
        // The voice button starts the speech recognizer; the test answers it directly with
        // "coffee".
        Intent recognizer = shadow.getNextStartedActivity();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, recognizer.getAction());
        ArrayList<String> heard = new ArrayList<>();
        heard.add("coffee");
        shadow.receiveResult(recognizer, Activity.RESULT_OK, new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, heard));
        assertEquals("coffee", ((EditText) activity.findViewById(R.id.edt_search_location)).getText().toString());
        RecyclerView list = activity.findViewById(R.id.recycle_places);
        // Unlike the typed search, this loop expects the adapter to exist already and only waits
        // for it to fill.
        for (int i = 0; i < 50 && list.getAdapter().getItemCount() == 0; i++) {
            idle();
        }
        assertEquals(2, list.getAdapter().getItemCount());
    }
}
