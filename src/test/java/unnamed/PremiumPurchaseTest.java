/*
 * Opens BaseFragmentActivity on its premium screen (EXTRA_FRAGMENT_SIGNUP 2) against a
 * BillingClient whose product catalog setUp fills, then checks the shown prices and what a
 * purchase does. setUp also points the AppStateManager store at cleared shared preferences and
 * resets BillingManager's fields, so nothing carries over from earlier tests. tearDown turns
 * payment back off and destroys the activity.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ProductDetails;
import com.infographicmaker.R;
import com.ui.activity.BaseFragmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;

/**
 * The premium screen (code 2): the plans show the store's prices; buying stays unpaid with the
 * billing stand-in, and only when the test lets the stand-in take payment does the success dialog
 * come up.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PremiumPurchaseTest {
    private ActivityController<BaseFragmentActivity> controller;
    private BaseFragmentActivity activity;

    @Before
    public void setUp() {
        Context app = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = app.getSharedPreferences(app.getPackageName(), 0);
        // commit writes synchronously, so the cleared preferences are in place before the activity
        // reads them.
        prefs.edit().clear().commit();
        AppStateManager.getPendingList().host = prefs;
        AppStateManager.getPendingList().primary = prefs.edit();
        // These lists are static on BillingClient, so they are emptied before the five products
        // are added.
        BillingClient.STAND_IN_OWNED.clear();
        BillingClient.STAND_IN_CATALOG.clear();
        BillingClient.STAND_IN_CATALOG.add(new ProductDetails(app.getString(R.string.ACTIVE_WEEKLY_PURCHASE_ID), "Weekly", "weekly", "P1W", 1_490_000L, "USD", "$1.49"));
        BillingClient.STAND_IN_CATALOG.add(new ProductDetails(app.getString(R.string.ACTIVE_MONTHLY_PURCHASE_ID), "Monthly", "monthly", "P1M", 4_990_000L, "USD", "$4.99"));
        BillingClient.STAND_IN_CATALOG.add(new ProductDetails(app.getString(R.string.ACTIVE_SIX_MONTHLY_PURCHASE_ID), "6 months", "six-months", "P6M", 19_990_000L, "USD", "$19.99"));
        BillingClient.STAND_IN_CATALOG.add(new ProductDetails(app.getString(R.string.ACTIVE_TWELVE_MONTHLY_PURCHASE_ID), "Yearly", "yearly", "P1Y", 29_990_000L, "USD", "$29.99"));
        // The ad-free product uses the shorter constructor, with no billing period.
        BillingClient.STAND_IN_CATALOG.add(new ProductDetails(app.getString(R.string.ACTIVE_PURCHASE_ID_AD_FREE), "No ads", 49_990_000L, "USD", "$49.99"));
        BillingManager billing = BillingManager.getInstance();
        // Emptied so only the query made by the newly opened screen fills the manager's product
        // details.
        billing.productDetails.clear();
        // The manager's context, product type names and product ids are all read from string
        // resources, the same ids used in the catalog above, so its query matches those entries.
        billing.context = app;
        billing.inAppType = app.getString(R.string.INAPP);
        billing.subsType = app.getString(R.string.SUBS);
        billing.bothType = app.getString(R.string.BOTH);
        billing.queryInventoryType = app.getString(R.string.QUERY_INVENTORY_APPLICATION_PURCHASE_TYPE);
        billing.activeAdFreeId = app.getString(R.string.ACTIVE_PURCHASE_ID_AD_FREE);
        billing.activeWeeklyId = app.getString(R.string.ACTIVE_WEEKLY_PURCHASE_ID);
        billing.activeMonthlyId = app.getString(R.string.ACTIVE_MONTHLY_PURCHASE_ID);
        billing.activeSixMonthlyId = app.getString(R.string.ACTIVE_SIX_MONTHLY_PURCHASE_ID);
        billing.activeTwelveMonthlyId = app.getString(R.string.ACTIVE_TWELVE_MONTHLY_PURCHASE_ID);
        Intent intent = new Intent(app, BaseFragmentActivity.class).putExtra("EXTRA_FRAGMENT_SIGNUP", 2);
        controller = Robolectric.buildActivity(BaseFragmentActivity.class, intent).setup();
        activity = controller.get();
        // Two seconds of looper time let the product query and price binding finish before any
        // test reads the price labels.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @After
    public void tearDown() {
        // The flag is static; resetting it keeps the next test unpaid unless that test turns it on
        // again.
        BillingClient.standInAcceptsPayment = false;
        controller.pause().stop().destroy();
    }

    private void buy() {
        // Clicks the subscribe button, then runs three seconds of looper time so the purchase
        // callbacks and any dialog commit finish.
        activity.findViewById(R.id.layBtnSubsPurchase).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    @Test
    public void plansShowStorePricesAndBuyingStaysUnpaid() {
        assertEquals("$1.49", ((TextView) activity.findViewById(R.id.txtViewWeekPrice_Live)).getText().toString());
        assertEquals("$29.99", ((TextView) activity.findViewById(R.id.txtViewTwelveMonthPrice_Live)).getText().toString());
        buy();
        // Without payment the store keeps isAdFree false and no success dialog is added.
        assertFalse(AppStateManager.getPendingList().isAdFree());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(PurchaseSuccessDialogFragment.class.getName()));
    }

    @Test
    public void paidInTestShowsSuccessDialog() {
        // Must be set before buy, since the purchase flow reads it while the click's callbacks
        // run.
        BillingClient.standInAcceptsPayment = true;
        buy();
        assertTrue(AppStateManager.getPendingList().isAdFree());
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag(PurchaseSuccessDialogFragment.class.getName()));
    }
}
