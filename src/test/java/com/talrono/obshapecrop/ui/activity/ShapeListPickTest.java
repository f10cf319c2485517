/*
 * Runs the shape list screen against a local API server process started once for the class. The
 * test points the service URL and the resource base URL at that server. It clears the app's
 * preferences and hands them to AppStateManager, then builds ObCShapeListActivity and waits until
 * its shapeList fills. It expects two shapes with "Circle" first and a session_token saved in the
 * preferences. Finally it clicks the first row and waits for the activity to finish with
 * RESULT_SHAPE and a CSHAPE_PATH to a non-empty file.
 */
package com.talrono.obshapecrop.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.infographicmaker.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

import unnamed.ApiConstants;
import unnamed.ApiServerProcess;
import unnamed.AppStateManager;
import unnamed.FontLoadCallback;

/**
 * The shape crop's shape list against the stand-in server: with no guest token yet it is answered
 * 401, keeps the new token and asks again; it lists the shapes of the app's shape sub-category
 * (cshape_shape_sub_cat_id, set by the Application), and a
 * tapped shape comes back to the caller as a file path (CSHAPE_PATH, result 31122018).
 */
@RunWith(RobolectricTestRunner.class)
public class ShapeListPickTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // The server serves every test in the class and is stopped in stopServer after the last
        // one.
        ApiServerProcess.start();
    }

    @AfterClass
    public static void stopServer() throws Exception {
        ApiServerProcess.stop();
    }

    /**
     * Idles the main looper and sleeps 25 ms per round until the condition holds or 400 rounds
     * pass, about 10 s. It returns without failing, so the assertions after it report a timeout.
     */
    private static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
    }

    @Test
    public void listsShapesAndReturnsThePickedOne() throws Exception {
        String host = "http://127.0.0.1:" + ApiServerProcess.port();
        // The service URL is set only when it is null or empty, so a value already set in this
        // process is kept; the resource base URL is always replaced.
        if (FontLoadCallback.serviceUrl == null || FontLoadCallback.serviceUrl.isEmpty()) {
            FontLoadCallback.serviceUrl = host + "/api/public/";
        }
        ApiConstants.resourceBaseUrl = host + "/bucket/resource/";
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = app.getSharedPreferences(app.getPackageName(), 0);
        // Clearing the preferences removes any old session_token, so the token checked below must
        // have been saved during this run. The same SharedPreferences and its editor go to
        // AppStateManager, so the app writes where the test reads.
        prefs.edit().clear().commit();
        AppStateManager.getPendingList().host = prefs;
        AppStateManager.getPendingList().primary = prefs.edit();

        ActivityController<ObCShapeListActivity> controller = Robolectric.buildActivity(ObCShapeListActivity.class).setup();
        ObCShapeListActivity activity = controller.get();
        idleUntil(() -> !activity.shapeList.isEmpty());

        assertEquals(2, activity.shapeList.size());
        assertEquals("Circle", activity.shapeList.get(0).getName());
        assertNotNull(prefs.getString("session_token", null));

        RecyclerView list = activity.findViewById(R.id.rvShapes);
        // Measuring and laying out the list creates its rows, so child 0 can be clicked.
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).performClick();
        idleUntil(activity::isFinishing);

        ShadowActivity shadow = shadowOf(activity);
        assertTrue(activity.isFinishing());
        assertEquals(ObCShapeListActivity.RESULT_SHAPE, shadow.getResultCode());
        Intent data = shadow.getResultIntent();
        String path = data.getStringExtra("CSHAPE_PATH");
        assertTrue(new File(path).length() > 0);
    }
}
