/*
 * Seeds the in-house ads table with one app through the provider, then calls
 * AppStoreLauncher.openAppStore from a plain host activity and checks that it starts
 * ObAdsMainActivity. That screen is built from the captured intent. It must show the "App Store"
 * title, one row in its ad list with the seeded name, and a hidden empty-state text. Clicking the
 * row must start an ACTION_VIEW intent whose data is the seeded url.
 */
package com.talrono.obinhouseads.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.infographicmaker.R;
import com.talrono.obinhouseads.core.database.providers.ObAdsContentProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.AppStoreLauncher;

import static org.robolectric.Shadows.shadowOf;

/**
 * "More apps": AppStoreLauncher opens the in-house ads screen, which lists the apps of the ads
 * table; a tap opens the app's store link.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MoreAppsScreenTest {

    @Test
    public void launcherOpensListOfInHouseApps() {
        // The provider is registered before the insert and before the screen is built, because the
        // screen's list is read from this table.
        Robolectric.setupContentProvider(ObAdsContentProvider.class, "com.infographicmaker.obinhouseads");
        ContentValues values = new ContentValues();
        values.put("ads_id", 3);
        values.put("name", "Flyer Maker");
        values.put("app_description", "Flyers in minutes");
        values.put("url", "https://play.google.com/store/apps/details?id=stand.in.flyer");
        RuntimeEnvironment.getApplication().getContentResolver().insert(ObAdsContentProvider.contentUri, values);

        // A bare Activity is enough as the host; only the intent the launcher starts from it is
        // checked.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AppStoreLauncher.openAppStore(host);
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(ObAdsMainActivity.class.getName(), opened.getComponent().getClassName());

        // Building the screen from the recorded intent gives it exactly the extras the launcher
        // set.
        ObAdsMainActivity screen = Robolectric.buildActivity(ObAdsMainActivity.class, opened).setup().get();
        assertEquals("App Store", screen.getSupportActionBar().getTitle());
        LinearLayout list = screen.findViewById(R.id.layoutObAdsList);
        // One seeded row gives one child, and because the list is not empty the empty-state text
        // must be GONE.
        assertEquals(1, list.getChildCount());
        View row = list.getChildAt(0);
        assertEquals("Flyer Maker", ((TextView) row.findViewById(R.id.txtObAdsName)).getText().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.txtObAdsEmpty).getVisibility());

        row.performClick();
        // The screen's shadow yields the intent started by the row's click.
        Intent store = shadowOf(screen).getNextStartedActivity();
        assertNotNull(store);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=stand.in.flyer"), store.getData());
    }
}
