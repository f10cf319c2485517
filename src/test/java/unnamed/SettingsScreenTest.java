/*
 * Each test clears the app prefs, points AppStateManager at them, empties the owned-purchase list
 * and fills the BillingManager singleton from string resources, then opens BaseFragmentActivity
 * with EXTRA_FRAGMENT_SIGNUP set to 1, which shows the settings screen. The tests click rows and
 * buttons and check the prefs, the ad-free flag, the pro label and the intents that get started.
 * The billing-unavailable case calls the settings fragment's query-failure callback directly, once
 * for a stored month-long purchase that is still valid and once for one that has expired.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.infographicmaker.R;
import com.ui.activity.BaseFragmentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The settings screen: an editor switch kept in the prefs (with its info dialog), and "restore
 * purchase" when the store owns nothing for this user, the local expiry check when billing is
 * unavailable, and the about-us screen it opens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SettingsScreenTest {
    private BaseFragmentActivity activity;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        Context app = RuntimeEnvironment.getApplication();
        prefs = app.getSharedPreferences(app.getPackageName(), 0);
        // Clearing gives defaults in every test, so the snapping switch starts checked and the
        // user starts free.
        prefs.edit().clear().commit();
        AppStateManager.getPendingList().host = prefs;
        AppStateManager.getPendingList().primary = prefs.edit();
        // With nothing owned, the restore has no purchase to find.
        BillingClient.STAND_IN_OWNED.clear();
        // The singleton carries over between tests, so its context and every purchase-type and
        // product-id field are set again each time.
        BillingManager billing = BillingManager.getInstance();
        billing.context = app;
        billing.inAppType = app.getString(R.string.INAPP);
        billing.subsType = app.getString(R.string.SUBS);
        billing.bothType = app.getString(R.string.BOTH);
        billing.queryInventoryType = app.getString(R.string.QUERY_INVENTORY_APPLICATION_PURCHASE_TYPE);
        billing.activeAdFreeId = app.getString(R.string.ACTIVE_PURCHASE_ID_AD_FREE);
        Intent intent = new Intent(app, BaseFragmentActivity.class).putExtra("EXTRA_FRAGMENT_SIGNUP", 1);
        activity = Robolectric.buildActivity(BaseFragmentActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void snappingSwitchIsKeptAndExplained() {
        SwitchCompat snapping = activity.findViewById(R.id.switchSnapping);
        assertTrue(snapping.isChecked());
        activity.findViewById(R.id.laySnapping).performClick();
        assertFalse(snapping.isChecked());
        // The default argument is true, so reading false proves that a false value was written.
        assertFalse(prefs.getBoolean("is_canvas_snapping_enable", true));
        activity.findViewById(R.id.laySnapping).performClick();
        // The default argument here is false, so reading true proves the second click wrote true.
        assertTrue(prefs.getBoolean("is_canvas_snapping_enable", false));

        activity.findViewById(R.id.infoSnapping).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void restoreWithNothingOwnedStaysFree() {
        // Set to true first, so the false result afterwards shows the restore cleared it.
        AppStateManager.getPendingList().setAdFree(true);
        activity.findViewById(R.id.btnRestorePurchase).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(AppStateManager.getPendingList().isAdFree());
        assertEquals(activity.getString(R.string.settings_get_pro), ((TextView) activity.findViewById(R.id.txtProUser)).getText().toString());
    }

    @Test
    public void aboutUsOpensWithAppNameAndVersion() {
        activity.findViewById(R.id.btnAboutUs).performClick();
        Intent about = shadowOf(activity).getNextStartedActivity();
        // An extra of 4 selects the about-us screen.
        assertEquals(4, about.getIntExtra("EXTRA_FRAGMENT_SIGNUP", 0));
        BaseFragmentActivity screen = Robolectric.buildActivity(BaseFragmentActivity.class, about).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(screen.getString(R.string.app_name), ((TextView) screen.findViewById(R.id.txtAboutAppName)).getText().toString());
        assertTrue(((TextView) screen.findViewById(R.id.txtAboutVersion)).getText().length() > 0);
        assertEquals(screen.getString(R.string.about_us), screen.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void withBillingUnavailableOnlyAnUnexpiredMonthKeepsPro() throws Exception {
        SettingFragment settings = (SettingFragment) activity.getSupportFragmentManager().findFragmentById(R.id.layoutFHostFragment);
        long day = 24L * 60 * 60 * 1000;
        // Ages of 10 and 40 days sit on either side of the 30-day limit the assertion uses.
        for (long age : new long[]{10 * day, 40 * day}) {
            // A purchase JSON with the monthly product id, a purchaseTime of now minus the age and
            // a purchaseState of 0, with an empty signature.
            Purchase stored = new Purchase("{\"productIds\":[\"" + activity.getString(R.string.ACTIVE_MONTHLY_PURCHASE_ID)
                    + "\"],\"purchaseTime\":" + (System.currentTimeMillis() - age) + ",\"purchaseState\":0}", "");
            AppStateManager.getPendingList().setAdFree(true);
            AppStateManager.getPendingList().setPurchasedDetail(FontLoadCallback.getGson().toJson(stored, Purchase.class));
            // The callback is called directly, as if the store had reported BILLING_UNAVAILABLE
            // during an automatic sync.
            settings.onQueryPurchasesFailed(BillingClient.BillingResponseCode.BILLING_UNAVAILABLE, "unavailable", 1, BillingSource.AUTO_SYNC);
            shadowOf(Looper.getMainLooper()).idle();
            // The 10-day purchase keeps the user ad-free and the 40-day one does not.
            assertEquals(age < 30 * day, AppStateManager.getPendingList().isAdFree());
        }
    }
}
