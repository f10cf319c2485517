package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textview.MaterialTextView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.infographicmaker.R;
import com.ui.activity.BaseFragmentActivity;
import com.ui.view.StrikeTextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PremiumFragment extends BaseToolbarFragment implements View.OnClickListener, BillingListener {

    /* Default plan selection read from resources */
    public static int defaultPurchaseSelection;

    /**
     * Null until onCreateView has found every required view. Almost every UI helper below
     * dereferences it without a check, so they must only run after the view exists; showSnackbar
     * and showRetrySnackbar catch Throwable, so a null binding there is swallowed.
     */
    PremiumBinding binding;
    /**
     * Only a true value makes onViewCreated add the swipe and scroll listeners to the carousel. It
     * starts false, and onDestroyView sets it back to false.
     */
    boolean showItemCountSizeIntoFiveList = false;

    /**
     * Adapter for the horizontal feature carousel, built in onViewCreated from premiumCardList and
     * dropped in onDestroyView.
     */
    PremiumAdapter premiumAdapter;
    /**
     * Asset paths of the carousel images. onViewCreated appends them, and onDestroyView clears the
     * list so a recreated view does not show each image twice.
     */
    private ArrayList<String> premiumCardList = new ArrayList<>();

    /**
     * Holds only the indefinite retry snackbar made by showRetrySnackbar; showSnackbar uses a
     * local one instead. Callbacks that bring fresh data dismiss this one so a stale Retry prompt
     * disappears.
     */
    Snackbar snackbar;
    /**
     * Posts the ActionRunnable with code 0 once, 1000 ms after the view is created.
     */
    Handler handler;
    Runnable runnable;
    private Gson gson;
    /**
     * Created in onCreateView, and posted on every plan or buy tap in onClick. releaseResources
     * removes its pending callbacks and nulls both fields, after which the null checks in onClick
     * skip posting.
     */
    private Handler handlerLaunchPurchaseFlow;
    private Runnable runnableLaunchPurchaseFlow;
    /**
     * Replaced in onCreate by the app name resource and nulled in releaseResources; used in error
     * reports and in the subscription heading texts.
     */
    private String appNAME = "LogoMaker";
    private Purchase purchaseToConsume = null;
    /**
     * Fallback currency prefix from resources, used when no store price is loaded or no symbol can
     * be taken from the store's formatted price.
     */
    private String PRICE_CURRENCY = "";

    /**
     * Product ids of the plans on sale, read from resources. An empty id means that plan is not
     * offered: updateSubsPlanVisibility hides its card and the fallback price logic skips it as a
     * per-unit base.
     */
    private String ACTIVE_PURCHASE_ID_AD_FREE = "";
    private String ACTIVE_WEEKLY_PURCHASE_ID = "";
    private String ACTIVE_MONTHLY_PURCHASE_ID = "";
    private String ACTIVE_SIX_MONTHLY_PURCHASE_ID = "";
    private String ACTIVE_TWELVE_MONTHLY_PURCHASE_ID = "";
    /**
     * Older product ids that still count as the weekly, monthly, six-month or twelve-month plan
     * when they appear in an owned purchase. They are filled from string arrays in onCreate and
     * stay empty when an array resource is missing.
     */
    private ArrayList<String> SUBS_WEEKLY_INACTIVE_IDS_LIST = new ArrayList<>();
    private ArrayList<String> SUBS_MONTHLY_INACTIVE_IDS_LIST = new ArrayList<>();
    private ArrayList<String> SUBS_SIX_MONTHS_INACTIVE_IDS_LIST = new ArrayList<>();
    private ArrayList<String> SUBS_TWELVE_MONTHS_INACTIVE_IDS_LIST = new ArrayList<>();
    /**
     * Default savings texts from resources, shown in the "save" labels when no store price is
     * available.
     */
    private String ACTIVE_DEFAULT_ONE_MONTH_OFFER = "";
    private String ACTIVE_DEFAULT_SIX_MONTH_OFFER = "";
    private String ACTIVE_DEFAULT_TWELVE_MONTH_OFFER = "";
    private String ACTIVE_DEFAULT_LIFE_TIME_OFFER = "";
    /**
     * Lifetime texts from resources: the live price, and the crossed-out original price shown when
     * the store returns no one-time offer.
     */
    private String ACTIVE_LIFE_TIME_PURCHASE_AMOUNT_WITH_CURRENCY = "";
    private String ACTIVE_LIFE_TIME_PURCHASE_ORIGINAL_AMOUNT = "";
    /**
     * Per-week, per-month and per-six-month fallback amounts from resources. PRICE_CURRENCY is
     * prefixed to them when store prices are missing.
     */
    private String ACTIVE_PER_WEEK_OF_MONTH = "";
    private String ACTIVE_PER_WEEK_OF_SIX_MONTHLY = "";
    private String ACTIVE_PER_MONTHLY_OF_SIX_MONTHLY = "";
    private String ACTIVE_PER_SIX_MONTH_OF_TWELVE_MONTHLY = "";
    private String ACTIVE_PER_MONTH_OF_TWELVE_MONTHLY = "";
    private String ACTIVE_PER_WEEK_OF_TWELVE_MONTHLY = "";
    /**
     * Fallback total amounts per plan. They are shown as they are when the store price is missing,
     * or passed with the store's formatted price to AssetUtils.formatAmount when it exists.
     */
    private String ACTIVE_WEEKLY_PURCHASE_AMOUNT = "";
    private String ACTIVE_MONTHLY_PURCHASE_AMOUNT = "";
    private String ACTIVE_SIX_MONTHLY_PURCHASE_AMOUNT = "";
    private String ACTIVE_TWELVE_MONTHLY_PURCHASE_AMOUNT = "";
    /**
     * The product id each plan card stands for right now. Each starts equal to its ACTIVE_* id and
     * switches to an inactive id when an owned purchase uses that older id, so prices and the
     * active-plan highlight match the product actually owned. setNotPurchased resets all of them.
     */
    private String LIVE_PURCHASE_ID_AD_FREE = "";
    private String LIVE_WEEKLY_PURCHASE_ID = "";
    private String LIVE_MONTHLY_PURCHASE_ID = "";
    private String LIVE_SIX_MONTHLY_PURCHASE_ID = "";
    private String LIVE_TWELVE_MONTHLY_PURCHASE_ID = "";
    /**
     * Either PURCHASE_TYPE_INAPP or PURCHASE_TYPE_SUB once set. It decides which buy button shows
     * in the combined layout, whether launchInAppPurchase or launchSubsPurchase go ahead, and how
     * ITEM_ALREADY_OWNED is treated.
     */
    private String CURRANT_PURCHASE_TYPE = "";
    /**
     * The layout mode from resources. It is compared with the three PURCHASE_TYPE_* strings; if it
     * matches none of them, displayPurchaseSelectionUi changes nothing.
     */
    private String APPLICATION_PURCHASE_TYPE = "";
    private String PURCHASE_TYPE_INAPP = "";
    private String PURCHASE_TYPE_SUB = "";
    private String PURCHASE_TYPE_BOTH = "";

    /**
     * Which card is selected: 1 monthly, 2 six-month, 3 twelve-month, 4 one-time, 5 weekly.
     * getLivePlanId and getSelectedPlanId map these codes to product ids, and code 4 maps to an
     * empty id.
     */
    private int PURCHASE_SELECTION_TYPE = 0;

    /**
     * Set true just before a purchase flow is launched. Failures, opening the subscription page
     * and showCelebrationDialog clear it. handlePurchaseSuccess shows the dialog only while it is
     * true, so purchases found by background syncs do not celebrate.
     */
    private boolean isCelebrationDialogShow = false;
    private boolean isFromFirstTime = false;

    /**
     * Button captions and screen texts from resources. The description and heading strings are
     * format patterns filled with a price or the app name.
     */
    private String btnSubs = "";
    private String btnConsume_ = "";
    private String btnManageSubscriptions = "";
    private String btnResubscribe = "";
    private String btnUpgradeNow = "";
    private String app_subs_description = "";
    private String app_name_pro = "";
    /**
     * Format patterns with one placeholder for the plan's displayed price, used in the small print
     * under each card.
     */
    private String app_subs_description_weekly_price = "";
    private String app_subs_description_monthly_price = "";
    private String app_subs_description_six_monthly_price = "";
    private String app_subs_description_yearly_price = "";
    private String terms_of_use_link = "";
    private String privacy_policy_link = "";
    private String purchase_text_nothing_to_restore = "";
    private String purchase_text_restored_successfully = "";
    private String purchase_restore_try_again = "";
    /**
     * Format pattern for the "save" badges; each caller passes either a computed percent followed
     * by "%" or a default offer string from resources.
     */
    private String SAVE_LABEL = "";

    private String COME_FROM = "";


    /**
     * Unit suffixes appended after the per-week, per-month and per-six-month figures.
     */
    private String price_tag_per_week = "";
    private String price_tag_per_month = "";
    private String price_tag_per_six_month = "";
    private String price_tag_per_twelve_month = "";

    /**
     * Gate against double taps. A card or buy button tap starts a flow only while this is true,
     * and the tap sets it to false at once. The delayed runnableLaunchPurchaseFlow is posted after
     * every tap, gated or not.
     */
    boolean isPurchaseFlowLaunch = true;
    /**
     * Delay for runnableLaunchPurchaseFlow after a subscription card tap: 1000 ms when
     * launchSubscriptionManagement was started, 0 otherwise. A gated tap reuses whatever value the
     * last tap left.
     */
    private int delayInMillis = 0;
    /**
     * Fixed delay used instead of delayInMillis for the one-time card and the two buy buttons.
     */
    private final int delayInMillisForPurchaseBtn = 800;

    private boolean isPurchaseTMDialogShow = false;
    /**
     * Restored from the saved state in onCreate. While it is true and product details are gone,
     * BillingManager gets QUERY_INVENTORY as its pending error.
     */
    private boolean isNeedToCallQueryInvatoryAgain = false;
    /**
     * Lets the multiple-payment dialog show at most once for each fragment instance;
     * updatePurchaseStatus sets it false when it shows the dialog.
     */
    private boolean isShowMultiplePaymentDialog = true;
    /**
     * Text of the retry snackbar shown when product details or the billing connection fail.
     */
    private String msgQueryInventoryFailed = "";


    public void onBackPressed() {
    }

    public static String getLogTag() {
        return "bM";
    }

    /* Applies the purchases returned by the billing client to the screen state */
    public static void updatePurchaseStatus(PremiumFragment fragment, List purchases, BillingSource source, String BILLING_LOG) {
        // A null or empty list skips to the final setNotPurchased with isInitialState false, so
        // the current card selection is kept while the stored purchase is cleared.
        if (purchases != null && purchases.size() > 0) {
            // The first pass runs only with two or more purchases. It counts purchases, and its
            // results are used only to decide whether the multiple-payment dialog appears.
            boolean hasMultiplePurchases = purchases.size() > 1;
            boolean hasPendingPurchase = false;
            int subsPurchaseCount = 0;
            int acknowledgedCount = 0;
            int adFreePurchaseCount = 0;
            if (hasMultiplePurchases) {
                boolean isPurchased = false;
                for (int index = 0; index < purchases.size(); index++) {
                    Purchase purchase = (Purchase) purchases.get(index);
                    // In Play Billing, purchase state 1 is PURCHASED and 2 is PENDING; any other
                    // state falls to the else branch.
                    if (purchase != null && purchase.getPurchaseState() == 1) {
                        purchase.getProducts();
                        if (purchase.getProducts().size() > 0) {
                            // Each purchase is counted at most once: the loop breaks on the first
                            // id that matches the ad-free product or any active or inactive
                            // subscription id. Ids matching neither are skipped and the loop goes
                            // on.
                            for (String value : purchase.getProducts()) {
                                if (value != null && !value.isEmpty()) {
                                    if (fragment.ACTIVE_PURCHASE_ID_AD_FREE.equals(value)) {
                                        adFreePurchaseCount++;
                                        break;
                                    }
                                    if (fragment.ACTIVE_WEEKLY_PURCHASE_ID.equals(value)
                                            || fragment.ACTIVE_MONTHLY_PURCHASE_ID.equals(value)
                                            || fragment.ACTIVE_SIX_MONTHLY_PURCHASE_ID.equals(value)
                                            || fragment.ACTIVE_TWELVE_MONTHLY_PURCHASE_ID.equals(value)
                                            || fragment.isWeeklyInactiveId(value)
                                            || fragment.isMonthlyInactiveId(value)
                                            || fragment.isSixMonthInactiveId(value)
                                            || fragment.isTwelveMonthInactiveId(value)) {
                                        subsPurchaseCount++;
                                        break;
                                    }
                                }
                            }
                        }
                        // isPurchased lives outside the loop and is not reset for a pending
                        // purchase, so after a purchased entry a pending one keeps true. The
                        // auto-renewing check below then runs on the pending purchase as well.
                        isPurchased = true;
                    } else if (purchase != null && purchase.getPurchaseState() == 2) {
                        hasPendingPurchase = true;
                    } else {
                        isPurchased = false;
                    }
                    // Despite its name, acknowledgedCount counts purchases that are auto-renewing
                    // while isPurchased is true.
                    if (isPurchased && purchase != null && purchase.isAutoRenewing()) {
                        acknowledgedCount++;
                    }
                }
                // Any pending purchase turns off the multiple-payment check for this call,
                // whatever the counts are.
                if (hasPendingPurchase) {
                    hasMultiplePurchases = false;
                }
            }
            // The second pass applies the first purchase in state PURCHASED and then stops,
            // whether or not its product id matched a known plan. Pending purchases met before it
            // are remembered for handlePendingPurchase.
            Purchase pendingPurchase = null;
            boolean isPurchased = false;
            for (int index = 0; index < purchases.size(); index++) {
                Purchase purchase = (Purchase) purchases.get(index);
                if (purchase != null) {
                    if (purchase.getPurchaseState() == 1) {
                        purchase.getProducts();
                        if (purchase.getProducts().size() > 0) {
                            purchase.getProducts().toString();
                            String productId = null;
                            // Only the first non-empty product id of the purchase is matched
                            // against the plan ids.
                            for (String value : purchase.getProducts()) {
                                if (value != null && !value.isEmpty()) {
                                    productId = value;
                                    break;
                                }
                            }
                            if (productId != null) {
                                // The ad-free product goes through the one-time branch of
                                // handlePurchaseSuccess (isAuthorizePurchase true), which shows
                                // the lifetime success panel.
                                if (fragment.ACTIVE_PURCHASE_ID_AD_FREE.equals(productId)) {
                                    fragment.handlePurchaseSuccess(purchase, true, source);
                                } else if (fragment.ACTIVE_WEEKLY_PURCHASE_ID.equals(productId)) {
                                    // syncLivePlanIds(5) resets the other three live ids and
                                    // leaves the weekly one alone, so setting it before or after
                                    // gives the same result. The other branches set their id first
                                    // and then sync.
                                    fragment.syncLivePlanIds(5);
                                    fragment.LIVE_WEEKLY_PURCHASE_ID = fragment.ACTIVE_WEEKLY_PURCHASE_ID;
                                    fragment.handlePurchaseSuccess(purchase, false, source);
                                } else if (fragment.ACTIVE_MONTHLY_PURCHASE_ID.equals(productId)) {
                                    fragment.LIVE_MONTHLY_PURCHASE_ID = fragment.ACTIVE_MONTHLY_PURCHASE_ID;
                                    fragment.syncLivePlanIds(1);
                                    fragment.handlePurchaseSuccess(purchase, false, source);
                                } else if (fragment.ACTIVE_SIX_MONTHLY_PURCHASE_ID.equals(productId)) {
                                    fragment.LIVE_SIX_MONTHLY_PURCHASE_ID = fragment.ACTIVE_SIX_MONTHLY_PURCHASE_ID;
                                    fragment.syncLivePlanIds(2);
                                    fragment.handlePurchaseSuccess(purchase, false, source);
                                } else if (fragment.ACTIVE_TWELVE_MONTHLY_PURCHASE_ID.equals(productId)) {
                                    fragment.LIVE_TWELVE_MONTHLY_PURCHASE_ID = fragment.ACTIVE_TWELVE_MONTHLY_PURCHASE_ID;
                                    fragment.syncLivePlanIds(3);
                                    fragment.handlePurchaseSuccess(purchase, false, source);
                                } else if (fragment.isWeeklyInactiveId(productId)) {
                                    fragment.LIVE_WEEKLY_PURCHASE_ID = productId;
                                    fragment.syncLivePlanIds(5);
                                    fragment.handlePurchaseSuccess(purchase, false, source);
                                } else if (fragment.isMonthlyInactiveId(productId)) {
                                    fragment.LIVE_MONTHLY_PURCHASE_ID = productId;
                                    fragment.syncLivePlanIds(1);
                                    fragment.handlePurchaseSuccess(purchase, false, source);
                                } else if (fragment.isSixMonthInactiveId(productId)) {
                                    fragment.LIVE_SIX_MONTHLY_PURCHASE_ID = productId;
                                    fragment.syncLivePlanIds(2);
                                    fragment.handlePurchaseSuccess(purchase, false, source);
                                } else if (fragment.isTwelveMonthInactiveId(productId)) {
                                    fragment.LIVE_TWELVE_MONTHLY_PURCHASE_ID = productId;
                                    fragment.syncLivePlanIds(3);
                                    fragment.handlePurchaseSuccess(purchase, false, source);
                                }
                            }
                        }
                        isPurchased = true;
                    } else if (purchase.getPurchaseState() == 2) {
                        // If several pending purchases come before the first purchased one, the
                        // last of them wins. Pending purchases after the first purchased entry are
                        // never reached, because the loop has already stopped.
                        pendingPurchase = purchase;
                        hasPendingPurchase = true;
                    } else {
                        purchase.getPurchaseState();
                    }
                }
                if (isPurchased) {
                    break;
                }
            }
            // Both conditions are needed: hasPendingPurchase may have been set by the first pass
            // for a purchase this pass never reached, and then pendingPurchase stays null.
            if (hasPendingPurchase && pendingPurchase != null) {
                BillingManager.getInstance().handlePendingPurchase(pendingPurchase);
            }
            // The dialog shows when two or more subscriptions and two or more auto-renewing
            // purchases exist (for example monthly and yearly, both renewing), or when a
            // subscription and the ad-free product are both owned. It shows at most once per
            // fragment.
            if (hasMultiplePurchases) {
                if (subsPurchaseCount > 1 && acknowledgedCount > 1) {
                    if (fragment.isShowMultiplePaymentDialog) {
                        fragment.isShowMultiplePaymentDialog = false;
                        BillingManager.getInstance().showMultiplePaymentDialog();
                    }
                } else if (subsPurchaseCount > 0 && adFreePurchaseCount > 0 && fragment.isShowMultiplePaymentDialog) {
                    fragment.isShowMultiplePaymentDialog = false;
                    BillingManager.getInstance().showMultiplePaymentDialog();
                }
            }
            // No purchase was in state PURCHASED, for example when all are pending. isInitialState
            // true makes updatePurchaseType restore the default card selection.
            if (!isPurchased) {
                fragment.setNotPurchased(true, source, BILLING_LOG + "> IF 1 > updatePurchaseStatus() \n");
            }
            if (!isPurchased) {
                fragment.setNotPurchased(true, source, BILLING_LOG + "> IF 2 > updatePurchaseStatus() \n");
            }
            return;
        }
        fragment.setNotPurchased(false, source, BILLING_LOG + "> ELSE 2 updatePurchaseStatus() \n");
    }

    int dx = 6;
    int durationInMS = 50;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Saved state exists only after the fragment was recreated. The value read here decides
        // whether BillingManager is told that product details must be queried again.
        if (savedInstanceState != null) {
            isNeedToCallQueryInvatoryAgain = savedInstanceState.getBoolean("need_to_call_query_inventory");
            // The flag alone is not enough: the error is set only when BillingManager's cached
            // product details are also missing or empty. What BillingManager does with
            // pendingError is decided there.
            if (isNeedToCallQueryInvatoryAgain && (BillingManager.getInstance().productDetails == null || BillingManager.getInstance().productDetails.size() == 0)) {
                BillingManager.getInstance().pendingError = BillingError.QUERY_INVENTORY;
            }
            savedInstanceState.getBoolean("NEED_TO_CALL_QUERY_INVENTORY");
        }
        // The restore check above runs before super.onCreate.
        super.onCreate(savedInstanceState);
        // Optional "come_from" argument; COME_FROM stays "" when there are no arguments, and
        // becomes null if the key is absent from the arguments.
        if (getArguments() != null) {
            COME_FROM = getArguments().getString("come_from");
        }
        getGson();
        appNAME = getString(com.karumi.dexter.R.string.app_name);
        ACTIVE_PURCHASE_ID_AD_FREE = getString(R.string.ACTIVE_PURCHASE_ID_AD_FREE);
        ACTIVE_WEEKLY_PURCHASE_ID = getString(R.string.ACTIVE_WEEKLY_PURCHASE_ID);
        ACTIVE_MONTHLY_PURCHASE_ID = getString(R.string.ACTIVE_MONTHLY_PURCHASE_ID);
        ACTIVE_SIX_MONTHLY_PURCHASE_ID = getString(R.string.ACTIVE_SIX_MONTHLY_PURCHASE_ID);
        ACTIVE_TWELVE_MONTHLY_PURCHASE_ID = getString(R.string.ACTIVE_TWELVE_MONTHLY_PURCHASE_ID);
        // Every live id starts as its active id. Only a found purchase, or resuming a stored one
        // in onViewCreated, points a live id at an inactive product.
        LIVE_PURCHASE_ID_AD_FREE = ACTIVE_PURCHASE_ID_AD_FREE;
        LIVE_WEEKLY_PURCHASE_ID = ACTIVE_WEEKLY_PURCHASE_ID;
        LIVE_MONTHLY_PURCHASE_ID = ACTIVE_MONTHLY_PURCHASE_ID;
        LIVE_SIX_MONTHLY_PURCHASE_ID = ACTIVE_SIX_MONTHLY_PURCHASE_ID;
        LIVE_TWELVE_MONTHLY_PURCHASE_ID = ACTIVE_TWELVE_MONTHLY_PURCHASE_ID;
        PURCHASE_TYPE_INAPP = getString(R.string.INAPP);
        PURCHASE_TYPE_SUB = getString(R.string.SUBS);
        PURCHASE_TYPE_BOTH = getString(R.string.BOTH);

        SAVE_LABEL = getString(R.string.SAVE_LABEL);

        APPLICATION_PURCHASE_TYPE = getString(R.string.APPLICATION_PURCHASE_TYPE);

        // Parsed once per onCreate and copied into the selection, so the first drawn card is the
        // one set in resources.
        defaultPurchaseSelection = Integer.parseInt(getString(R.string.DEFAULT_PURCHASE_SELECTION));
        PURCHASE_SELECTION_TYPE = defaultPurchaseSelection;

        price_tag_per_twelve_month = getString(R.string.price_tag_per_twelve_month);
        price_tag_per_six_month = getString(R.string.price_tag_per_six_month);
        price_tag_per_month = getString(R.string.price_tag_per_month);
        price_tag_per_week = getString(R.string.price_tag_per_week);

        btnSubs = getString(R.string.btnSubs);
        btnConsume_ = getString(R.string.btnConsume);
        btnManageSubscriptions = getString(R.string.btnManageSubscriptions);
        btnResubscribe = getString(R.string.btnResubscribe);
        btnUpgradeNow = getString(R.string.btnUpgradeNow);
        PRICE_CURRENCY = getString(R.string.PRICE_CURRENCY);

        ACTIVE_PURCHASE_ID_AD_FREE = getString(R.string.ACTIVE_PURCHASE_ID_AD_FREE);

        ACTIVE_WEEKLY_PURCHASE_ID = getString(R.string.ACTIVE_WEEKLY_PURCHASE_ID);
        ACTIVE_MONTHLY_PURCHASE_ID = getString(R.string.ACTIVE_MONTHLY_PURCHASE_ID);
        ACTIVE_SIX_MONTHLY_PURCHASE_ID = getString(R.string.ACTIVE_SIX_MONTHLY_PURCHASE_ID);
        ACTIVE_TWELVE_MONTHLY_PURCHASE_ID = getString(R.string.ACTIVE_TWELVE_MONTHLY_PURCHASE_ID);

        // Each list is cleared before it is filled, so running onCreate again does not duplicate
        // ids. A missing or bad array resource throws, the exception is caught, and the list stays
        // empty, which makes the matching isXInactiveId checks return false.
        SUBS_WEEKLY_INACTIVE_IDS_LIST.clear();
        try {
            String[] SUBS_INACTIVE_WEEKLY_PURCHASE_IDS = getResources().getStringArray(R.array.SUBS_INACTIVE_WEEKLY_PURCHASE_IDS);
            SUBS_WEEKLY_INACTIVE_IDS_LIST.addAll(Arrays.asList(SUBS_INACTIVE_WEEKLY_PURCHASE_IDS));
        } catch (Throwable e) {
            e.printStackTrace();
        }

        SUBS_MONTHLY_INACTIVE_IDS_LIST.clear();
        try {
            String[] SUBS_INACTIVE_MONTHLY_PURCHASE_IDS = getResources().getStringArray(R.array.SUBS_INACTIVE_MONTHLY_PURCHASE_IDS);
            SUBS_MONTHLY_INACTIVE_IDS_LIST.addAll(Arrays.asList(SUBS_INACTIVE_MONTHLY_PURCHASE_IDS));
        } catch (Throwable e) {
            e.printStackTrace();
        }

        SUBS_SIX_MONTHS_INACTIVE_IDS_LIST.clear();
        try {
            String[] SUBS_INACTIVE_SIX_MONTHLY_PURCHASE_IDS = getResources().getStringArray(R.array.SUBS_SIX_MONTHS_INACTIVE_IDS_LIST);
            SUBS_SIX_MONTHS_INACTIVE_IDS_LIST.addAll(Arrays.asList(SUBS_INACTIVE_SIX_MONTHLY_PURCHASE_IDS));
        } catch (Throwable e) {
            e.printStackTrace();
        }

        SUBS_TWELVE_MONTHS_INACTIVE_IDS_LIST.clear();
        try {
            String[] SUBS_INACTIVE_TWELVE_MONTHS_PURCHASE_IDS = getResources().getStringArray(R.array.SUBS_TWELVE_MONTHS_INACTIVE_IDS_LIST);
            SUBS_TWELVE_MONTHS_INACTIVE_IDS_LIST.addAll(Arrays.asList(SUBS_INACTIVE_TWELVE_MONTHS_PURCHASE_IDS));
        } catch (Throwable e) {
            e.printStackTrace();
        }

        ACTIVE_DEFAULT_ONE_MONTH_OFFER = getString(R.string.ACTIVE_DEFAULT_MONTH_OFFER);
        ACTIVE_DEFAULT_SIX_MONTH_OFFER = getString(R.string.ACTIVE_DEFAULT_SIX_MONTH_OFFER);
        ACTIVE_DEFAULT_TWELVE_MONTH_OFFER = getString(R.string.ACTIVE_DEFAULT_TWELVE_MONTH_OFFER);
        ACTIVE_DEFAULT_LIFE_TIME_OFFER = getString(R.string.ACTIVE_DEFAULT_LIFE_TIME_OFFER);

        ACTIVE_WEEKLY_PURCHASE_AMOUNT = getString(R.string.ACTIVE_WEEKLY_PURCHASE_AMOUNT);
        ACTIVE_MONTHLY_PURCHASE_AMOUNT = getString(R.string.ACTIVE_MONTHLY_PURCHASE_AMOUNT);
        ACTIVE_SIX_MONTHLY_PURCHASE_AMOUNT = getString(R.string.ACTIVE_SIX_MONTHLY_PURCHASE_AMOUNT);
        ACTIVE_TWELVE_MONTHLY_PURCHASE_AMOUNT = getString(R.string.ACTIVE_TWELVE_MONTHLY_PURCHASE_AMOUNT);

        ACTIVE_PER_MONTHLY_OF_SIX_MONTHLY = getString(R.string.ACTIVE_PER_MONTHLY_OF_SIX_MONTHLY);
        ACTIVE_PER_SIX_MONTH_OF_TWELVE_MONTHLY = getString(R.string.ACTIVE_PER_SIX_MONTH_OF_TWELVE_MONTHLY);
        ACTIVE_PER_MONTH_OF_TWELVE_MONTHLY = getString(R.string.ACTIVE_PER_MONTH_OF_TWELVE_MONTHLY);

        ACTIVE_LIFE_TIME_PURCHASE_AMOUNT_WITH_CURRENCY = getString(R.string.ACTIVE_LIFE_TIME_PURCHASE_AMOUNT_WITH_CURRENCY);
        ACTIVE_LIFE_TIME_PURCHASE_ORIGINAL_AMOUNT = getString(R.string.ACTIVE_LIFE_TIME_ORIGINAL_PURCHASE_AMOUNT_WITH_CURRENCY);

        ACTIVE_PER_WEEK_OF_MONTH = getString(R.string.ACTIVE_PER_WEEK_OF_MONTH);
        ACTIVE_PER_WEEK_OF_SIX_MONTHLY = getString(R.string.ACTIVE_PER_WEEK_OF_SIX_MONTHLY);
        ACTIVE_PER_WEEK_OF_TWELVE_MONTHLY = getString(R.string.ACTIVE_PER_WEEK_OF_TWELVE_MONTHLY);

        app_subs_description = getString(R.string.app_subs_description);
        app_name_pro = getString(R.string.app_name_pro);

        app_subs_description_weekly_price = getString(R.string.app_subs_description_weekly_price);
        app_subs_description_monthly_price = getString(R.string.app_subs_description_monthly_price);
        app_subs_description_six_monthly_price = getString(R.string.app_subs_description_six_monthly_price);
        app_subs_description_yearly_price = getString(R.string.app_subs_description_yearly_price);

        terms_of_use_link = getString(R.string.terms_of_use_link);
        privacy_policy_link = getString(R.string.privacy_policy_link);
        purchase_text_restored_successfully = getString(R.string.purchase_text_restored_successfully);
        purchase_text_nothing_to_restore = getString(R.string.purchase_text_nothing_to_restore);
        purchase_restore_try_again = getString(R.string.purchase_restore_try_again);
        msgQueryInventoryFailed = getString(R.string.msg_query_inventory_failed);


        // This order matters. updatePurchaseType(true) sets the default selection and the matching
        // purchase type. updateSmallestPlan then picks the shortest plan; if product details are
        // not loaded yet, no price is found and the stored micros keep their earlier value (0 on
        // first creation).
        updatePurchaseType(true);
        updateSmallestPlan("onCreate() \n");

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching, because the fragment framework attaches the returned root
        // itself.
        View view = inflater.inflate(R.layout.fragment_premium_redesign_new1, container, false);
        int id;
        // Looks up every required child view; the first missing one aborts with its resource name
        bindViews:
        {
            id = R.id.bottomView;
            View bottomView = ViewBindings.findChildViewById(view, id);
            if (bottomView == null) break bindViews;
            id = R.id.btnClose;
            ShapeableImageView btnClose = (ShapeableImageView) ViewBindings.findChildViewById(view, id);
            if (btnClose == null) break bindViews;
            id = R.id.cardOneMonth;
            MaterialCardView cardOneMonth = (MaterialCardView) ViewBindings.findChildViewById(view, id);
            if (cardOneMonth == null) break bindViews;
            id = R.id.cardOneTime;
            MaterialCardView cardOneTime = (MaterialCardView) ViewBindings.findChildViewById(view, id);
            if (cardOneTime == null) break bindViews;
            id = R.id.cardSixMonth;
            MaterialCardView cardSixMonth = (MaterialCardView) ViewBindings.findChildViewById(view, id);
            if (cardSixMonth == null) break bindViews;
            id = R.id.cardTwelveMonths;
            MaterialCardView cardTwelveMonths = (MaterialCardView) ViewBindings.findChildViewById(view, id);
            if (cardTwelveMonths == null) break bindViews;
            id = R.id.cardWeek;
            MaterialCardView cardWeek = (MaterialCardView) ViewBindings.findChildViewById(view, id);
            if (cardWeek == null) break bindViews;
            id = R.id.containerLinkClick;
            if ((LinearLayout) ViewBindings.findChildViewById(view, id) == null) break bindViews;
            id = R.id.containerOneTimePurchase;
            RelativeLayout containerOneTimePurchase = (RelativeLayout) ViewBindings.findChildViewById(view, id);
            if (containerOneTimePurchase == null) break bindViews;
            id = R.id.containerSubPurchase;
            LinearLayout containerSubPurchase = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (containerSubPurchase == null) break bindViews;
            id = R.id.containerSubsDetails;
            LinearLayout containerSubsDetails = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (containerSubsDetails == null) break bindViews;
            id = R.id.imgVideoPlaceHolder;
            if ((ShapeableImageView) ViewBindings.findChildViewById(view, id) == null) break bindViews;
            id = R.id.layBtnConsume;
            MaterialButton layBtnConsume = (MaterialButton) ViewBindings.findChildViewById(view, id);
            if (layBtnConsume == null) break bindViews;
            id = R.id.layBtnInAppPurchase;
            MaterialButton layBtnInAppPurchase = (MaterialButton) ViewBindings.findChildViewById(view, id);
            if (layBtnInAppPurchase == null) break bindViews;
            id = R.id.layBtnSubsPurchase;
            MaterialButton layBtnSubsPurchase = (MaterialButton) ViewBindings.findChildViewById(view, id);
            if (layBtnSubsPurchase == null) break bindViews;
            id = R.id.layOneMonth;
            LinearLayout layOneMonth = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (layOneMonth == null) break bindViews;
            id = R.id.layOneMonthPrice;
            RelativeLayout layOneMonthPrice = (RelativeLayout) ViewBindings.findChildViewById(view, id);
            if (layOneMonthPrice == null) break bindViews;
            id = R.id.layOneTime;
            LinearLayout layOneTime = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (layOneTime == null) break bindViews;
            id = R.id.layOneTimeprice;
            RelativeLayout layOneTimeprice = (RelativeLayout) ViewBindings.findChildViewById(view, id);
            if (layOneTimeprice == null) break bindViews;
            id = R.id.layOneYear;
            LinearLayout layOneYear = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (layOneYear == null) break bindViews;
            id = R.id.layOneYearActivePlan;
            LinearLayout layOneYearActivePlan = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (layOneYearActivePlan == null) break bindViews;
            id = R.id.layOneYearOfferLabel;
            LinearLayout layOneYearOfferLabel = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (layOneYearOfferLabel == null) break bindViews;
            id = R.id.layParentOneMonth;
            RelativeLayout layParentOneMonth = (RelativeLayout) ViewBindings.findChildViewById(view, id);
            if (layParentOneMonth == null) break bindViews;
            id = R.id.layParentOneTime;
            RelativeLayout layParentOneTime = (RelativeLayout) ViewBindings.findChildViewById(view, id);
            if (layParentOneTime == null) break bindViews;
            id = R.id.layParentSixMonths;
            RelativeLayout layParentSixMonths = (RelativeLayout) ViewBindings.findChildViewById(view, id);
            if (layParentSixMonths == null) break bindViews;
            id = R.id.layParentTwelveMonths;
            RelativeLayout layParentTwelveMonths = (RelativeLayout) ViewBindings.findChildViewById(view, id);
            if (layParentTwelveMonths == null) break bindViews;
            id = R.id.layParentWeek;
            RelativeLayout layParentWeek = (RelativeLayout) ViewBindings.findChildViewById(view, id);
            if (layParentWeek == null) break bindViews;
            id = R.id.laySixMonth;
            LinearLayout laySixMonth = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (laySixMonth == null) break bindViews;
            id = R.id.laySixMonthActivePlan;
            LinearLayout laySixMonthActivePlan = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (laySixMonthActivePlan == null) break bindViews;
            id = R.id.laySixMonthOfferLabel;
            LinearLayout laySixMonthOfferLabel = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (laySixMonthOfferLabel == null) break bindViews;
            id = R.id.laySixMonthPrice;
            RelativeLayout laySixMonthPrice = (RelativeLayout) ViewBindings.findChildViewById(view, id);
            if (laySixMonthPrice == null) break bindViews;
            id = R.id.laySuccessOneTimePurchased;
            LinearLayout laySuccessOneTimePurchased = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (laySuccessOneTimePurchased == null) break bindViews;
            id = R.id.layTitle;
            RelativeLayout layTitle = (RelativeLayout) ViewBindings.findChildViewById(view, id);
            if (layTitle == null) break bindViews;
            id = R.id.layTwelveMonthPrice;
            RelativeLayout layTwelveMonthPrice = (RelativeLayout) ViewBindings.findChildViewById(view, id);
            if (layTwelveMonthPrice == null) break bindViews;
            id = R.id.layWeek;
            LinearLayout layWeek = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (layWeek == null) break bindViews;
            id = R.id.layWeekPrice;
            RelativeLayout layWeekPrice = (RelativeLayout) ViewBindings.findChildViewById(view, id);
            if (layWeekPrice == null) break bindViews;
            id = R.id.listAllPremium;
            RecyclerView listAllPremium = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (listAllPremium == null) break bindViews;
            id = R.id.lnrOneMonth;
            LinearLayout lnrOneMonth = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (lnrOneMonth == null) break bindViews;
            id = R.id.lnrOneMonthActivePlan;
            LinearLayout lnrOneMonthActivePlan = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (lnrOneMonthActivePlan == null) break bindViews;
            id = R.id.lnrWeekActivePlan;
            LinearLayout lnrWeekActivePlan = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (lnrWeekActivePlan == null) break bindViews;
            id = R.id.mainOneMonth;
            RelativeLayout mainOneMonth = (RelativeLayout) ViewBindings.findChildViewById(view, id);
            if (mainOneMonth == null) break bindViews;
            id = R.id.mainSixMonth;
            RelativeLayout mainSixMonth = (RelativeLayout) ViewBindings.findChildViewById(view, id);
            if (mainSixMonth == null) break bindViews;
            id = R.id.mainTwelveMonths;
            RelativeLayout mainTwelveMonths = (RelativeLayout) ViewBindings.findChildViewById(view, id);
            if (mainTwelveMonths == null) break bindViews;
            id = R.id.mainWeek;
            RelativeLayout mainWeek = (RelativeLayout) ViewBindings.findChildViewById(view, id);
            if (mainWeek == null) break bindViews;
            id = R.id.rdOneMonth;
            ShapeableImageView rdOneMonth = (ShapeableImageView) ViewBindings.findChildViewById(view, id);
            if (rdOneMonth == null) break bindViews;
            id = R.id.rdOneTime;
            ShapeableImageView rdOneTime = (ShapeableImageView) ViewBindings.findChildViewById(view, id);
            if (rdOneTime == null) break bindViews;
            id = R.id.rdOneYear;
            ShapeableImageView rdOneYear = (ShapeableImageView) ViewBindings.findChildViewById(view, id);
            if (rdOneYear == null) break bindViews;
            id = R.id.rdSixMonth;
            ShapeableImageView rdSixMonth = (ShapeableImageView) ViewBindings.findChildViewById(view, id);
            if (rdSixMonth == null) break bindViews;
            id = R.id.rdWeek;
            ShapeableImageView rdWeek = (ShapeableImageView) ViewBindings.findChildViewById(view, id);
            if (rdWeek == null) break bindViews;
            id = R.id.relativeWhiteSimmerBg;
            RelativeLayout relativeWhiteSimmerBg = (RelativeLayout) ViewBindings.findChildViewById(view, id);
            if (relativeWhiteSimmerBg == null) break bindViews;
            id = com.karumi.dexter.R.id.scrollView;
            ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(view, id);
            if (scrollView == null) break bindViews;
            id = R.id.shimmer_view_container;
            ShimmerFrameLayout shimmerViewContainer = (ShimmerFrameLayout) ViewBindings.findChildViewById(view, id);
            if (shimmerViewContainer == null) break bindViews;
            id = R.id.txtAttentionDescription;
            if ((MaterialTextView) ViewBindings.findChildViewById(view, id) == null) break bindViews;
            id = R.id.txtLiteTimeOfferLabel;
            LinearLayout txtLiteTimeOfferLabel = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (txtLiteTimeOfferLabel == null) break bindViews;
            id = R.id.txtMonthlyPriceDetails;
            MaterialTextView txtMonthlyPriceDetails = (MaterialTextView) ViewBindings.findChildViewById(view, id);
            if (txtMonthlyPriceDetails == null) break bindViews;
            id = R.id.txtOneTimePrice_Live;
            MaterialTextView txtOneTimePriceLive = (MaterialTextView) ViewBindings.findChildViewById(view, id);
            if (txtOneTimePriceLive == null) break bindViews;
            id = R.id.txtOneTimePrice_Original;
            StrikeTextView txtOneTimePriceOriginal = (StrikeTextView) ViewBindings.findChildViewById(view, id);
            if (txtOneTimePriceOriginal == null) break bindViews;
            id = R.id.txtPerWeekPriceForOneMonth;
            MaterialTextView txtPerWeekPriceForOneMonth = (MaterialTextView) ViewBindings.findChildViewById(view, id);
            if (txtPerWeekPriceForOneMonth == null) break bindViews;
            id = R.id.txtPerWeekPriceForSixMonth;
            MaterialTextView txtPerWeekPriceForSixMonth = (MaterialTextView) ViewBindings.findChildViewById(view, id);
            if (txtPerWeekPriceForSixMonth == null) break bindViews;
            id = R.id.txtSixMonthDiscountLabel;
            MaterialTextView txtSixMonthDiscountLabel = (MaterialTextView) ViewBindings.findChildViewById(view, id);
            if (txtSixMonthDiscountLabel == null) break bindViews;
            id = R.id.txtSixMonthFullPrice;
            MaterialTextView txtSixMonthFullPrice = (MaterialTextView) ViewBindings.findChildViewById(view, id);
            if (txtSixMonthFullPrice == null) break bindViews;
            id = R.id.txtSixMonthlyPriceDetails;
            MaterialTextView txtSixMonthlyPriceDetails = (MaterialTextView) ViewBindings.findChildViewById(view, id);
            if (txtSixMonthlyPriceDetails == null) break bindViews;
            id = R.id.txtSubsDetailsHeadingPro;
            MaterialTextView txtSubsDetailsHeadingPro = (MaterialTextView) ViewBindings.findChildViewById(view, id);
            if (txtSubsDetailsHeadingPro == null) break bindViews;
            id = R.id.txtSubsDetailsProcess;
            MaterialTextView txtSubsDetailsProcess = (MaterialTextView) ViewBindings.findChildViewById(view, id);
            if (txtSubsDetailsProcess == null) break bindViews;
            id = R.id.txtTwelveMonthPriceDetails;
            MaterialTextView txtTwelveMonthPriceDetails = (MaterialTextView) ViewBindings.findChildViewById(view, id);
            if (txtTwelveMonthPriceDetails == null) break bindViews;
            id = R.id.txtUnlock;
            if ((MaterialTextView) ViewBindings.findChildViewById(view, id) == null) break bindViews;
            id = R.id.txtViewNoCommitTagLine;
            MaterialTextView txtViewNoCommitTagLine = (MaterialTextView) ViewBindings.findChildViewById(view, id);
            if (txtViewNoCommitTagLine == null) break bindViews;
            id = R.id.txtViewOfferText_OneMonth;
            MaterialTextView txtViewOfferTextOneMonth = (MaterialTextView) ViewBindings.findChildViewById(view, id);
            if (txtViewOfferTextOneMonth == null) break bindViews;
            id = R.id.txtViewOfferText_TwelveMonth;
            MaterialTextView txtViewOfferTextTwelveMonth = (MaterialTextView) ViewBindings.findChildViewById(view, id);
            if (txtViewOfferTextTwelveMonth == null) break bindViews;
            id = R.id.txtViewOneMonthPrice_Live;
            MaterialTextView txtViewOneMonthPriceLive = (MaterialTextView) ViewBindings.findChildViewById(view, id);
            if (txtViewOneMonthPriceLive == null) break bindViews;
            id = R.id.txtViewOneTimeSuccessfulMsg;
            if ((MaterialTextView) ViewBindings.findChildViewById(view, id) == null) break bindViews;
            id = R.id.txtViewPrivacyPolicyLink;
            MaterialTextView txtViewPrivacyPolicyLink = (MaterialTextView) ViewBindings.findChildViewById(view, id);
            if (txtViewPrivacyPolicyLink == null) break bindViews;
            id = R.id.txtViewRestorePurchase;
            MaterialTextView txtViewRestorePurchase = (MaterialTextView) ViewBindings.findChildViewById(view, id);
            if (txtViewRestorePurchase == null) break bindViews;
            id = R.id.txtViewTermsOfUseLink;
            MaterialTextView txtViewTermsOfUseLink = (MaterialTextView) ViewBindings.findChildViewById(view, id);
            if (txtViewTermsOfUseLink == null) break bindViews;
            id = R.id.txtViewTwelveMonthPrice;
            MaterialTextView txtViewTwelveMonthPrice = (MaterialTextView) ViewBindings.findChildViewById(view, id);
            if (txtViewTwelveMonthPrice == null) break bindViews;
            id = R.id.txtViewTwelveMonthPrice_Live;
            MaterialTextView txtViewTwelveMonthPriceLive = (MaterialTextView) ViewBindings.findChildViewById(view, id);
            if (txtViewTwelveMonthPriceLive == null) break bindViews;
            id = R.id.txtViewWeekPrice_Live;
            MaterialTextView txtViewWeekPriceLive = (MaterialTextView) ViewBindings.findChildViewById(view, id);
            if (txtViewWeekPriceLive == null) break bindViews;
            id = R.id.txtWeeklyPriceDetails;
            MaterialTextView txtWeeklyPriceDetails = (MaterialTextView) ViewBindings.findChildViewById(view, id);
            if (txtWeeklyPriceDetails == null) break bindViews;
            id = R.id.viewAllPurchase;
            RelativeLayout viewAllPurchase = (RelativeLayout) ViewBindings.findChildViewById(view, id);
            if (viewAllPurchase == null) break bindViews;

            // Reached only when every lookup above found its view, so every binding field is
            // non-null. Views that are only checked for presence are not kept in the binding.
            binding = new PremiumBinding((RelativeLayout) view, bottomView, btnClose, cardOneMonth, cardOneTime,
                    cardSixMonth, cardTwelveMonths, cardWeek, containerOneTimePurchase, containerSubPurchase,
                    containerSubsDetails, layBtnConsume, layBtnInAppPurchase, layBtnSubsPurchase, layOneMonth,
                    layOneMonthPrice, layOneTime, layOneTimeprice, layOneYear, layOneYearActivePlan,
                    layOneYearOfferLabel, layParentOneMonth, layParentOneTime, layParentSixMonths,
                    layParentTwelveMonths, layParentWeek, laySixMonth, laySixMonthActivePlan, laySixMonthOfferLabel,
                    laySixMonthPrice, laySuccessOneTimePurchased, layTitle, layTwelveMonthPrice, layWeek, layWeekPrice,
                    listAllPremium, lnrOneMonth, lnrOneMonthActivePlan, lnrWeekActivePlan, mainOneMonth, mainSixMonth,
                    mainTwelveMonths, mainWeek, rdOneMonth, rdOneTime, rdOneYear, rdSixMonth, rdWeek,
                    relativeWhiteSimmerBg, scrollView, shimmerViewContainer, txtLiteTimeOfferLabel,
                    txtMonthlyPriceDetails, txtOneTimePriceLive, txtOneTimePriceOriginal, txtPerWeekPriceForOneMonth,
                    txtPerWeekPriceForSixMonth, txtSixMonthDiscountLabel, txtSixMonthFullPrice,
                    txtSixMonthlyPriceDetails, txtSubsDetailsHeadingPro, txtSubsDetailsProcess,
                    txtTwelveMonthPriceDetails, txtViewNoCommitTagLine, txtViewOfferTextOneMonth,
                    txtViewOfferTextTwelveMonth, txtViewOneMonthPriceLive, txtViewPrivacyPolicyLink,
                    txtViewRestorePurchase, txtViewTermsOfUseLink, txtViewTwelveMonthPrice, txtViewTwelveMonthPriceLive,
                    txtViewWeekPriceLive, txtWeeklyPriceDetails, viewAllPurchase);
            // The screen draws its own close button, so the host toolbar is hidden here and hidden
            // again in onResume.
            hideToolbar();
            setToolbarTitle(R.string.drawer_premium);
            // Posts the ActionRunnable with code 0 once, one second after the view is created.
            handler = new Handler();
            runnable = new ActionRunnable(this, 0);
            if (handler != null && runnable != null)
                handler.postDelayed(runnable, 1000);

            // Created here but not posted; onClick posts runnableLaunchPurchaseFlow after each
            // plan or buy tap, and releaseResources cancels it.
            handlerLaunchPurchaseFlow = new Handler();
            runnableLaunchPurchaseFlow = new ActionRunnable(this, 1);

            return binding.rootView;
        }
        // Only reached through a break: id still holds the resource id of the first missing view,
        // and its resource name goes into the exception message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Asks the ScrollView to bring the top shimmer background into view, so the screen opens
        // scrolled to the top rather than to a focused child further down.
        binding.scrollView.requestChildFocus(binding.relativeWhiteSimmerBg, binding.relativeWhiteSimmerBg);
        // The carousel is built only while the host activity is valid and the fragment is
        // attached; otherwise the list stays empty and no adapter is set.
        if (AppUtils.isContextValid(baseActivity) && isAdded()) {
            premiumCardList.add("premium_card/img_pro_templates.webp");
            premiumCardList.add("premium_card/img_remove_watermark.webp");
            premiumCardList.add("premium_card/img_remove_ads.webp");
            premiumCardList.add("premium_card/img_priority_customer_support.webp");
            premiumCardList.add("premium_card/img_save_jpg_png_pdf.webp");
            premiumCardList.add("premium_card/img_full_hd_export.webp");
            premiumCardList.add("premium_card/img_custom_size.webp");
            premiumCardList.add("premium_card/img_bg_remover.webp");
            premiumCardList.add("premium_card/img_color_picker.webp");
            premiumCardList.add("premium_card/img_my_arts.webp");
            premiumCardList.add("premium_card/img_unlimited_graphics.webp");
            premiumCardList.add("premium_card/img_unlimited_backgrounds.webp");
            premiumCardList.add("premium_card/img_unlimited_shapes.webp");
            premiumCardList.add("premium_card/img_unlimited_icon.webp");
            premiumCardList.add("premium_card/img_unlimited_fonts.webp");
            premiumCardList.add("premium_card/img_shadow_themes.webp");
            premiumCardList.add("premium_card/img_text_theme.webp");
            premiumCardList.add("premium_card/img_curve_text.webp");
            premiumCardList.add("premium_card/img_filter_image.webp");
            premiumCardList.add("premium_card/img_blend_mode.webp");
            premiumCardList.add("premium_card/img_blur.webp");
            premiumCardList.add("premium_card/img_mask.webp");
            premiumCardList.add("premium_card/img_pro_canvas_draw.webp");
            premiumCardList.add("premium_card/img_quick_view.webp");
            // The adapter gets this fragment, a fresh AppStateManager for the activity, and the
            // list. The list is passed by reference, so clearing it in onDestroyView also empties
            // what the adapter holds.
            premiumAdapter = new PremiumAdapter(PremiumFragment.this, new AppStateManager(baseActivity), premiumCardList);
            LinearLayoutManager layoutManager = new LinearLayoutManager(baseActivity);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            binding.listAllPremium.setLayoutManager(layoutManager);
            binding.listAllPremium.setAdapter(premiumAdapter);
            // Posts the ActionRunnable with code 3, five seconds after the carousel is set up.
            // This Handler is not kept, so releaseResources cannot cancel it.
            new Handler().postDelayed(new ActionRunnable(PremiumFragment.this, 3), 5000);

            if (showItemCountSizeIntoFiveList) {
                binding.listAllPremium.addOnItemTouchListener(new SwipeTouchListener(PremiumFragment.this, 1));
                binding.listAllPremium.addOnScrollListener(new ListScrollListener(PremiumFragment.this, 1));
            }
        }

        // Every clickable view sends its clicks to onClick, which tells them apart by view id.
        binding.btnClose.setOnClickListener(PremiumFragment.this);
        binding.layParentOneMonth.setOnClickListener(PremiumFragment.this);
        binding.layParentWeek.setOnClickListener(PremiumFragment.this);
        binding.layParentSixMonths.setOnClickListener(PremiumFragment.this);
        binding.layParentTwelveMonths.setOnClickListener(PremiumFragment.this);
        binding.layParentOneTime.setOnClickListener(PremiumFragment.this);
        binding.layBtnInAppPurchase.setOnClickListener(PremiumFragment.this);
        binding.layBtnConsume.setOnClickListener(PremiumFragment.this);
        binding.layBtnSubsPurchase.setOnClickListener(PremiumFragment.this);
        binding.txtViewTermsOfUseLink.setOnClickListener(PremiumFragment.this);
        binding.txtViewPrivacyPolicyLink.setOnClickListener(PremiumFragment.this);
        binding.txtViewRestorePurchase.setOnClickListener(PremiumFragment.this);

        // The base UI for the layout mode is drawn first; the stored-purchase block below then
        // changes it for what the user already owns.
        displayPurchaseSelectionUi("onViewCreated() \n> ");
        /* Purchase Resume to Last State*/
        String LAST_PURCHASE_ID = getActivePurchaseId();
        if (!LAST_PURCHASE_ID.isEmpty()) {
            // A stored lifetime purchase shows the success panel and hides the subscription
            // containers, restore link and tagline; the selection code is left as it was.
            if (ACTIVE_PURCHASE_ID_AD_FREE.equals(LAST_PURCHASE_ID)) {
                CURRANT_PURCHASE_TYPE = PURCHASE_TYPE_INAPP;
                binding.laySuccessOneTimePurchased.setVisibility(View.VISIBLE);
                binding.txtViewNoCommitTagLine.setVisibility(View.GONE);
                binding.txtViewRestorePurchase.setVisibility(View.GONE);
                binding.viewAllPurchase.setVisibility(View.GONE);
                binding.relativeWhiteSimmerBg.setVisibility(View.GONE);
                hideSubsViews();
                try {
                    Purchase purchase = FontLoadCallback.getGson().fromJson(AppStateManager.getPendingList().getPurchasedDetail(), Purchase.class);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                String consumeKey = PurchaseConfig.consumeKey;
                binding.layBtnConsume.setVisibility(View.GONE);
            } else if (ACTIVE_WEEKLY_PURCHASE_ID.equals(LAST_PURCHASE_ID)) {
                CURRANT_PURCHASE_TYPE = PURCHASE_TYPE_SUB;
                LIVE_WEEKLY_PURCHASE_ID = ACTIVE_WEEKLY_PURCHASE_ID;
                PURCHASE_SELECTION_TYPE = 5;
                updateSelectedPlanUi();
            } else if (ACTIVE_MONTHLY_PURCHASE_ID.equals(LAST_PURCHASE_ID)) {
                CURRANT_PURCHASE_TYPE = PURCHASE_TYPE_SUB;
                LIVE_MONTHLY_PURCHASE_ID = ACTIVE_MONTHLY_PURCHASE_ID;
                PURCHASE_SELECTION_TYPE = 1;
                updateSelectedPlanUi();
            } else if (ACTIVE_SIX_MONTHLY_PURCHASE_ID.equals(LAST_PURCHASE_ID)) {
                CURRANT_PURCHASE_TYPE = PURCHASE_TYPE_SUB;
                LIVE_SIX_MONTHLY_PURCHASE_ID = ACTIVE_SIX_MONTHLY_PURCHASE_ID;
                PURCHASE_SELECTION_TYPE = 2;
                updateSelectedPlanUi();
            } else if (ACTIVE_TWELVE_MONTHLY_PURCHASE_ID.equals(LAST_PURCHASE_ID)) {
                CURRANT_PURCHASE_TYPE = PURCHASE_TYPE_SUB;
                LIVE_TWELVE_MONTHLY_PURCHASE_ID = ACTIVE_TWELVE_MONTHLY_PURCHASE_ID;
                PURCHASE_SELECTION_TYPE = 3;
                updateSelectedPlanUi();
            } else if (isWeeklyInactiveId(LAST_PURCHASE_ID)) {
                CURRANT_PURCHASE_TYPE = PURCHASE_TYPE_SUB;
                LIVE_WEEKLY_PURCHASE_ID = LAST_PURCHASE_ID;
                PURCHASE_SELECTION_TYPE = 5;
                updateSelectedPlanUi();
            } else if (isMonthlyInactiveId(LAST_PURCHASE_ID)) {
                CURRANT_PURCHASE_TYPE = PURCHASE_TYPE_SUB;
                LIVE_MONTHLY_PURCHASE_ID = LAST_PURCHASE_ID;
                PURCHASE_SELECTION_TYPE = 1;
                updateSelectedPlanUi();
            } else if (isSixMonthInactiveId(LAST_PURCHASE_ID)) {
                CURRANT_PURCHASE_TYPE = PURCHASE_TYPE_SUB;
                LIVE_SIX_MONTHLY_PURCHASE_ID = LAST_PURCHASE_ID;
                PURCHASE_SELECTION_TYPE = 2;
                updateSelectedPlanUi();
            } else if (isTwelveMonthInactiveId(LAST_PURCHASE_ID)) {
                CURRANT_PURCHASE_TYPE = PURCHASE_TYPE_SUB;
                LIVE_TWELVE_MONTHLY_PURCHASE_ID = LAST_PURCHASE_ID;
                PURCHASE_SELECTION_TYPE = 3;
                updateSelectedPlanUi();
            }
        }


        // The listener and activity are registered before the query below, so its callbacks reach
        // this fragment.
        BillingManager.getInstance().setBillingListener(this, baseActivity);
        // The first argument of queryProductDetails is true only when BillingManager has no cached
        // product details.
        if (AppUtils.isContextValid(baseActivity) && isAdded()) {
            if (BillingManager.getInstance().productDetails == null || BillingManager.getInstance().productDetails.isEmpty()) {
                BillingManager.getInstance().queryProductDetails(true, BillingSource.AUTO_SYNC);
            } else {
                BillingManager.getInstance().queryProductDetails(false, BillingSource.AUTO_SYNC);
            }
        }
    }

    /**
     * Runs the ProgressDialogRunnable with code 1 on the calling thread rather than posting it.
     */
    public final void hideProgressBar() {
        new ProgressDialogRunnable(BillingManager.getInstance(), 1).run();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        hideProgressBar();
        // Resets the shared BillingManager: the connection is ended, the client dropped, the
        // syncing and launching flags cleared and the retry delay set back to 1000 ms, so the next
        // screen that uses the singleton starts with a new client and no stale state.
        BillingManager billingManager = BillingManager.getInstance();
        billingManager.endConnection();
        billingManager.client = null;
        billingManager.isSyncing = false;
        billingManager.isLaunching = false;
        billingManager.retryDelay = 1000L;
        // Also called from onDetach; every step in releaseResources checks for null first, so the
        // second call does nothing.
        releaseResources();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The carousel adapter and list entries belong to the view, so they go with it; the list
        // object itself is kept for a recreated view.
        showItemCountSizeIntoFiveList = false;
        if (premiumAdapter != null) {
            premiumAdapter = null;
        }
        if (premiumCardList != null) {
            premiumCardList.clear();
        }
    }

    /**
     * Releases what the fragment holds when it goes away. Removing the callbacks stops a delayed
     * purchase-flow runnable from running after the fragment is gone. getGson recreates the Gson
     * instance if something asks for it later.
     */
    public final void releaseResources() {
        if (gson != null) {
            gson = null;
        }
        if (purchaseToConsume != null) {
            purchaseToConsume = null;
        }
        if (appNAME != null) {
            appNAME = null;
        }

        if (this.handlerLaunchPurchaseFlow != null && this.runnableLaunchPurchaseFlow != null) {
            this.handlerLaunchPurchaseFlow.removeCallbacks(this.runnableLaunchPurchaseFlow);
            this.handlerLaunchPurchaseFlow = null;
            this.runnableLaunchPurchaseFlow = null;
        }
        if (premiumCardList != null) {
            premiumCardList.clear();
            premiumCardList = null;
        }
    }

    /**
     * Called when BillingManager gives up retrying. The celebration flag is cleared so a later
     * background sync does not show the success dialog, and the retry snackbar carries the error
     * and source so Retry can repeat the failed step.
     */
    @Override
    public void onBillingClientRetryFailed(String message, BillingError bilingError, BillingSource source) {
        if (message != null && !message.isEmpty()) {
            AppUtils.logBillingState(baseActivity, "PURCHASE_SCREEN_V1", message.concat("> onBillingClientRetryFailed() \n"));
        }
        isCelebrationDialogShow = false;
        if (AppUtils.isContextValid(baseActivity) && isAdded()) {
            showRetrySnackbar(msgQueryInventoryFailed, bilingError, source);
        }
        // Only a failed purchase query started by Restore also gets the "try again" snackbar;
        // every other error shows only the retry snackbar.
        switch (bilingError) {
            case QUERY_PURCHASE:
                if (source == BillingSource.RESTORE) {
                    showSnackbar(purchase_restore_try_again);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Shows the success text at once, then runs DispatchRunnable with code 23 on the UI thread,
     * but only while the fragment is still attached.
     */
    public void onConsumeFinished(String token, int result, BillingSource source) {
        showSnackbar(getString(R.string.purchase_success));
        if (AppUtils.isContextValid(baseActivity) && isAdded()) {
            baseActivity.runOnUiThread(new DispatchRunnable(23, this, source));

        }
    }


    /**
     * The error text comes from BillingManager; showSnackbar ignores a null or empty message.
     */
    public void onConsumeFailed(String error, BillingSource source) {
        showSnackbar(error);
    }

    /**
     * Opens the store's subscription page for the selected plan and this package in a Custom Tab,
     * with a title-less toolbar in the app colour.
     */
    public void onPriceChangeConfirmationResult(BillingSource source) {
        if (AppUtils.isContextValid(baseActivity) && isAdded()) {
            Context context = baseActivity;
            Uri uri = Uri.parse("https://play.google.com/store/account/subscriptions?sku=" + getSelectedPlanId() + "&package=" + baseActivity.getPackageName());
            // Opens the link in a custom tab, preferring the Play Store app, then Chrome
            if (AppUtils.isContextValid(context)) {
                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                builder.setShowTitle(false);
                // OR-ing with 0xff000000 forces full alpha, so a colour resource such as
                // 0x803366CC becomes the opaque 0xFF3366CC for the tab toolbar.
                int toolbarColor = ContextCompat.getColor(context, R.color.colorStart) | 0xff000000;
                builder.setToolbarColor(toolbarColor);
                CustomTabsIntent tabIntent = builder.build();
                boolean isHttpPlayStoreLink = uri.toString().startsWith("http://play.google.com/");
                Intent launchIntent = (Intent) tabIntent.intent;
                // The URL built above uses the https store host, so this branch is taken. When the
                // Play Store app is installed and enabled, the tab intent is pinned to it and the
                // method returns.
                if (isHttpPlayStoreLink || uri.toString().startsWith("https://play.google.com/")) {
                    PackageManager packageManager = context.getPackageManager();
                    boolean isPlayStoreEnabled = false;
                    try {
                        // NameNotFoundException means the package is not installed; the flag then
                        // stays false and the next fallback is tried.
                        isPlayStoreEnabled = packageManager.getApplicationInfo("com.android.vending", 0).enabled;
                    } catch (PackageManager.NameNotFoundException e) {
                    }
                    if (isPlayStoreEnabled) {
                        launchIntent.setPackage("com.android.vending");
                        tabIntent.launchUrl(context, uri);
                        return;
                    }
                }
                PackageManager packageManager = context.getPackageManager();
                boolean isChromeEnabled = false;
                try {
                    isChromeEnabled = packageManager.getApplicationInfo("com.android.chrome", 0).enabled;
                } catch (PackageManager.NameNotFoundException e) {
                }
                // When the store app is not available the intent is pinned to Chrome if it is
                // enabled; otherwise no package is set and the system picks a handler for the URL.
                if (isChromeEnabled) {
                    launchIntent.setPackage("com.android.chrome");
                }
                tabIntent.launchUrl(context, uri);
            }
        }
    }

    public void onPriceChangeConfirmationFailed(String error, BillingSource source) {
    }


    @Override
    public void onQueryPurchasesResponse(List<Purchase> purchases, BillingSource source) {
        // New purchase data makes the retry prompt stale, so it is dismissed even when the
        // fragment is no longer attached.
        if (snackbar != null && snackbar.isShown()) {
            snackbar.dismiss();
        }
        if (AppUtils.isContextValid(baseActivity) && isAdded()) {
            // The list is handed to QueryPurchasesRunnable on the UI thread with code 3 and false,
            // only while the fragment is attached; callbacks after detaching drop the result.
            baseActivity.runOnUiThread(new QueryPurchasesRunnable(this, purchases, source, 3, false));

        }
    }

    @Override
    public void onQueryPurchasesFailed(int billingResponseCode, String message, int failType, BillingSource source) {
        // A failed query must not leave the celebration flag set, or the next purchase found by a
        // background sync would show the dialog.
        isCelebrationDialogShow = false;
        // A failed Restore only tells the user to try again: no error report is sent and the
        // stored purchase state is left as it is.
        if (source == BillingSource.RESTORE) {
            showSnackbar(purchase_restore_try_again);
            return;
        }

        String methodName = "";
        String methodExtra = "";
        String errorMessage = "";
        // failType 0 describes a connection or purchase-flow failure and 1 a purchase query
        // failure; any other value leaves all three texts empty in the report.
        switch (failType) {
            case 0:
                methodName = "establishConnection ";
                methodExtra = "onPurchasesUpdated()";
                errorMessage = "Error occurred while BillingClient establish OR Purchase flow lunch failed.";
                break;
            case 1:
                methodName = "queryPurchasesAsync ";
                methodExtra = "onQueryPurchasesResponse()";
                errorMessage = "Error occurred while QueryPurchase failed.";
                break;
        }
        String errorText = AppUtils.formatCallbackError("InAppBilling",
                methodName,
                methodExtra,
                errorMessage,
                billingResponseCode,
                appNAME,
                message);

        // Connection, network and item errors show the store's message; a user cancel is silent;
        // BILLING_UNAVAILABLE and unlisted codes are reported to Crashlytics.
        switch (billingResponseCode) {
            case BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED:
            case BillingClient.BillingResponseCode.SERVICE_DISCONNECTED:
            case BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE:
            case BillingClient.BillingResponseCode.ITEM_UNAVAILABLE:
            case BillingClient.BillingResponseCode.ITEM_NOT_OWNED:
            case BillingClient.BillingResponseCode.NETWORK_ERROR:
                showSnackbar(message);
                break;
            case BillingClient.BillingResponseCode.USER_CANCELED:
                break;
            case BillingClient.BillingResponseCode.BILLING_UNAVAILABLE:
                if (FirebaseCrashlytics.getInstance() != null) {
                    FirebaseCrashlytics.getInstance().recordException(new Exception(errorText));
                }
                // With billing unavailable, the stored purchase is checked against a local expiry
                // instead of the store. This only happens when the ad-free flag is set; otherwise
                // nothing is reset.
                if (AppStateManager.getPendingList().isAdFree()) {
                    if (AppStateManager.getPendingList().getPurchasedDetail() != null && !AppStateManager.getPendingList().getPurchasedDetail().isEmpty()) {
                        Purchase purchase = null;
                        try {
                            purchase = FontLoadCallback.getGson().fromJson(AppStateManager.getPendingList().getPurchasedDetail(), Purchase.class);
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                        String purchaseId = "";
                        if (purchase != null) {
                            purchase.getProducts();

                            if (purchase.getProducts().size() > 0) {
                                for (String value : purchase.getProducts()) {
                                    if (value != null && value.length() > 0) {
                                        purchaseId = value;
                                        break;
                                    }
                                }
                            }
                        }
                        // 0 stands for "no usable purchase time", both for a missing purchase and
                        // for a stored time of 0.
                        long purchaseTime = purchase != null && purchase.getPurchaseTime() != 0L ? purchase.getPurchaseTime() : 0L;
                        // A known subscription product is checked with isPurchaseStillValid; the
                        // stored state is cleared only when that check fails. For example, a
                        // stored weekly purchase made more than a week ago is cleared, and one
                        // made yesterday is kept.
                        if (!purchaseId.isEmpty() && 0L != purchaseTime) {
                            if (ACTIVE_WEEKLY_PURCHASE_ID.equals(purchaseId)) {
                                boolean isPurchaseValid = isPurchaseStillValid(ACTIVE_WEEKLY_PURCHASE_ID, purchase.getPurchaseTime());
                                if (!isPurchaseValid) {
                                    setNotPurchased(false, source, "onQueryPurchasesFailed() \n > BillingResponseCode.BILLING_UNAVAILABLE \n > setPurchaseStateAfterBillingError() \n > Purchase ID : " + purchaseId + "\n");
                                }
                                return;
                            } else if (ACTIVE_MONTHLY_PURCHASE_ID.equals(purchaseId)) {
                                boolean isPurchaseValid = isPurchaseStillValid(ACTIVE_MONTHLY_PURCHASE_ID, purchase.getPurchaseTime());
                                if (!isPurchaseValid) {
                                    setNotPurchased(false, source, "onQueryPurchasesFailed() \n > BillingResponseCode.BILLING_UNAVAILABLE \n > setPurchaseStateAfterBillingError() \n > Purchase ID : " + purchaseId + "\n");
                                }
                                return;
                            } else if (ACTIVE_SIX_MONTHLY_PURCHASE_ID.equals(purchaseId)) {
                                boolean isPurchaseValid = isPurchaseStillValid(ACTIVE_SIX_MONTHLY_PURCHASE_ID, purchase.getPurchaseTime());
                                if (!isPurchaseValid) {
                                    setNotPurchased(false, source, "onQueryPurchasesFailed() \n > BillingResponseCode.BILLING_UNAVAILABLE \n > setPurchaseStateAfterBillingError() \n > Purchase ID : " + purchaseId + "\n");
                                }
                                return;
                            } else if (ACTIVE_TWELVE_MONTHLY_PURCHASE_ID.equals(purchaseId)) {
                                boolean isPurchaseValid = isPurchaseStillValid(ACTIVE_TWELVE_MONTHLY_PURCHASE_ID, purchase.getPurchaseTime());
                                if (!isPurchaseValid) {
                                    setNotPurchased(false, source, "onQueryPurchasesFailed() \n > BillingResponseCode.BILLING_UNAVAILABLE \n > setPurchaseStateAfterBillingError() \n > Purchase ID : " + purchaseId + "\n");
                                }
                                return;
                            } else if (isWeeklyInactiveId(purchaseId)) {
                                boolean isPurchaseValid = isPurchaseStillValid(purchaseId, purchase.getPurchaseTime());
                                if (!isPurchaseValid) {
                                    setNotPurchased(false, source, "onQueryPurchasesFailed() \n > BillingResponseCode.BILLING_UNAVAILABLE \n > setPurchaseStateAfterBillingError() \n > Purchase ID : " + purchaseId + "\n");
                                }
                                return;
                            } else if (isMonthlyInactiveId(purchaseId)) {
                                boolean isPurchaseValid = isPurchaseStillValid(purchaseId, purchase.getPurchaseTime());
                                if (!isPurchaseValid) {
                                    setNotPurchased(false, source, "onQueryPurchasesFailed() \n > BillingResponseCode.BILLING_UNAVAILABLE \n > setPurchaseStateAfterBillingError() \n > Purchase ID : " + purchaseId + "\n");
                                }
                                return;
                            } else if (isSixMonthInactiveId(purchaseId)) {
                                boolean isPurchaseValid = isPurchaseStillValid(purchaseId, purchase.getPurchaseTime());
                                if (!isPurchaseValid) {
                                    setNotPurchased(false, source, "onQueryPurchasesFailed() \n > BillingResponseCode.BILLING_UNAVAILABLE \n > setPurchaseStateAfterBillingError() \n > Purchase ID : " + purchaseId + "\n");
                                }
                                return;
                            } else if (isTwelveMonthInactiveId(purchaseId)) {
                                boolean isPurchaseValid = isPurchaseStillValid(purchaseId, purchase.getPurchaseTime());
                                if (!isPurchaseValid) {
                                    setNotPurchased(false, source, "onQueryPurchasesFailed() \n > BillingResponseCode.BILLING_UNAVAILABLE \n > setPurchaseStateAfterBillingError() \n > Purchase ID : " + purchaseId + "\n");
                                }
                                return;
                            }
                            // A product id that matches no subscription, such as the ad-free
                            // product, keeps the stored state untouched.
                            return;
                        }
                        // The stored JSON decoded to nothing usable (no product id or no purchase
                        // time), so the purchase state is cleared.
                        setNotPurchased(false, source, "onQueryPurchasesFailed() \n > BillingResponseCode.BILLING_UNAVAILABLE \n > ELSE 1 : setPurchaseStateAfterBillingError() \n");
                        return;
                    }
                    // The ad-free flag is set but there is no stored purchase JSON, so the flag is
                    // cleared.
                    setNotPurchased(false, source, "onQueryPurchasesFailed() \n > BillingResponseCode.BILLING_UNAVAILABLE \n > ELSE 2 : setPurchaseStateAfterBillingError() \n");
                }
                break;
            // The store reports the product as already owned, so it is treated as a purchase
            // success for whichever type was being bought. The purchase is null here, which skips
            // the celebration dialog.
            case BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED:
                if (CURRANT_PURCHASE_TYPE.equals(PURCHASE_TYPE_INAPP)) {
                    handlePurchaseSuccess(null, true, source);
                } else {
                    handlePurchaseSuccess(null, false, source);
                }
                break;
            default:
                if (FirebaseCrashlytics.getInstance() != null) {
                    FirebaseCrashlytics.getInstance().recordException(new Exception(errorText));
                }
                break;
        }

    }

    @Override
    public void onProductDetailsFailed(BillingResult error, String message, BillingSource source) {
        if (message != null && !message.isEmpty()) {
            AppUtils.logBillingState(baseActivity, "PURCHASE_SCREEN_V1", message.concat("> onProductDetailsFailed() \n"));
        }
        if (AppUtils.isContextValid(baseActivity) && isAdded()) {
            // Product-detail failures always offer Retry with QUERY_INVENTORY, so the retry
            // repeats the detail query rather than the purchase query.
            showRetrySnackbar(msgQueryInventoryFailed, BillingError.QUERY_INVENTORY, source);
        }
    }

    @Override
    public void onProductDetailsResponse(List<ProductDetailsItem> productDetailsList, BillingSource source, boolean syncPurchase) {
        productDetailsList.size();
        productDetailsList.toString();
        if (this.snackbar != null && this.snackbar.isShown()) {
            this.snackbar.dismiss();
        }
        // The smallest plan is picked again now that prices exist; on the first creation it may
        // have been picked before any price was loaded.
        updateSmallestPlan(" onProductDetailsResponse() \n");

        // Purchases are queried even when the fragment is detached, so BillingManager stays in
        // sync. Only the UI refresh below depends on the fragment being attached.
        BillingManager.getInstance().queryPurchases(syncPurchase, source);
        if (!AppUtils.isContextValid(baseActivity) || !isAdded()) {
            return;
        }
        // ActionRunnable with code 2 is queued on the UI thread after the purchase query has been
        // requested.
        baseActivity.runOnUiThread(new ActionRunnable(this, 2));
    }

    @Override
    public void onPurchaseFlowLaunchingFailed(String errorMessage, BillingSource source) {
        // The flow never opened, so the flag is cleared before the store's error is shown.
        isCelebrationDialogShow = false;
        showSnackbar(errorMessage);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnClose:
                if (!AppUtils.isContextValid(baseActivity)) {
                    return;
                } else {
                    baseActivity.finish();
                }
                break;
            // A subscription card tap changes the selection and redraws the cards. When
            // isPlanChangeNeeded says the selection differs from the owned plan (or nothing is
            // owned), launchSubscriptionManagement starts right away and the follow-up runnable
            // waits 1000 ms; tapping the plan already owned only highlights it.
            case R.id.layParentOneMonth:
                if (this.isPurchaseFlowLaunch) {
                    this.isPurchaseFlowLaunch = false;
                    CURRANT_PURCHASE_TYPE = PURCHASE_TYPE_SUB;
                    // Tapping the card that is already selected does nothing here, but the delayed
                    // runnable is still posted below.
                    if (PURCHASE_SELECTION_TYPE != 1) {
                        PURCHASE_SELECTION_TYPE = 1;
                        deselectOneTimePlan();
                        updateSelectedPlanUi();

                        if (isPlanChangeNeeded()) {
                            this.delayInMillis = 1000;
                            launchSubscriptionManagement();
                        } else {
                            this.delayInMillis = 0;
                        }
                    }
                }
                if (this.handlerLaunchPurchaseFlow != null && this.runnableLaunchPurchaseFlow != null) {
                    this.handlerLaunchPurchaseFlow.postDelayed(this.runnableLaunchPurchaseFlow, (long) this.delayInMillis);
                }
                break;
            // Same steps as the monthly card, with selection code 2.
            case R.id.layParentSixMonths:
                if (this.isPurchaseFlowLaunch) {
                    this.isPurchaseFlowLaunch = false;
                    CURRANT_PURCHASE_TYPE = PURCHASE_TYPE_SUB;
                    if (PURCHASE_SELECTION_TYPE != 2) {
                        PURCHASE_SELECTION_TYPE = 2;
                        deselectOneTimePlan();
                        updateSelectedPlanUi();
                        if (isPlanChangeNeeded()) {
                            delayInMillis = 1000;
                            launchSubscriptionManagement();
                        } else {
                            delayInMillis = 0;
                        }
                    }
                }
                if (this.handlerLaunchPurchaseFlow != null && this.runnableLaunchPurchaseFlow != null) {
                    this.handlerLaunchPurchaseFlow.postDelayed(this.runnableLaunchPurchaseFlow, (long) this.delayInMillis);
                }
                break;
            // Same steps as the monthly card, with selection code 3.
            case R.id.layParentTwelveMonths:
                if (this.isPurchaseFlowLaunch) {
                    this.isPurchaseFlowLaunch = false;
                    CURRANT_PURCHASE_TYPE = PURCHASE_TYPE_SUB;
                    if (PURCHASE_SELECTION_TYPE != 3) {
                        PURCHASE_SELECTION_TYPE = 3;
                        deselectOneTimePlan();
                        updateSelectedPlanUi();
                        if (isPlanChangeNeeded()) {
                            delayInMillis = 1000;
                            launchSubscriptionManagement();
                        } else {
                            delayInMillis = 0;
                        }
                    }
                }

                if (this.handlerLaunchPurchaseFlow != null && this.runnableLaunchPurchaseFlow != null) {
                    this.handlerLaunchPurchaseFlow.postDelayed(this.runnableLaunchPurchaseFlow, (long) this.delayInMillis);
                }
                break;
            // The one-time card clears every subscription card and hides the subscribe button,
            // selects the lifetime card and starts the in-app purchase flow at once. The follow-up
            // runnable uses the fixed 800 ms delay.
            case R.id.layParentOneTime:
                if (this.isPurchaseFlowLaunch) {
                    this.isPurchaseFlowLaunch = false;
                    CURRANT_PURCHASE_TYPE = PURCHASE_TYPE_INAPP;
                    if (PURCHASE_SELECTION_TYPE != 4) {
                        PURCHASE_SELECTION_TYPE = 4;
                        resetAllPlanCards();
                        deselectOneTimePlan();
                        selectOneTimePlan();
                        launchInAppPurchase();
                    }
                }
                if (this.handlerLaunchPurchaseFlow != null && this.runnableLaunchPurchaseFlow != null) {
                    this.handlerLaunchPurchaseFlow.postDelayed(this.runnableLaunchPurchaseFlow, (long) this.delayInMillisForPurchaseBtn);
                }
                break;
            // Same steps as the monthly card, with selection code 5.
            case R.id.layParentWeek:
                if (this.isPurchaseFlowLaunch) {
                    this.isPurchaseFlowLaunch = false;
                    CURRANT_PURCHASE_TYPE = PURCHASE_TYPE_SUB;
                    if (PURCHASE_SELECTION_TYPE != 5) {
                        PURCHASE_SELECTION_TYPE = 5;
                        deselectOneTimePlan();
                        updateSelectedPlanUi();
                        if (isPlanChangeNeeded()) {
                            delayInMillis = 1000;
                            launchSubscriptionManagement();
                        } else {
                            delayInMillis = 0;
                        }
                    }
                }

                if (this.handlerLaunchPurchaseFlow != null && this.runnableLaunchPurchaseFlow != null) {
                    this.handlerLaunchPurchaseFlow.postDelayed(this.runnableLaunchPurchaseFlow, (long) this.delayInMillis);
                }
                break;
            // The subscribe button acts on the card already selected: launchSubscriptionManagement
            // either opens the store's subscription page for an owned plan or starts a purchase.
            case R.id.layBtnSubsPurchase:
                if (this.isPurchaseFlowLaunch) {
                    this.isPurchaseFlowLaunch = false;
                    CURRANT_PURCHASE_TYPE = PURCHASE_TYPE_SUB;
                    launchSubscriptionManagement();
                }

                if (this.handlerLaunchPurchaseFlow != null && this.runnableLaunchPurchaseFlow != null) {
                    this.handlerLaunchPurchaseFlow.postDelayed(this.runnableLaunchPurchaseFlow, (long) this.delayInMillisForPurchaseBtn);
                }
                break;
            // The in-app button buys the ad-free product; CURRANT_PURCHASE_TYPE is set first
            // because launchInAppPurchase does nothing for any other type.
            case R.id.layBtnInAppPurchase:
                if (this.isPurchaseFlowLaunch) {
                    this.isPurchaseFlowLaunch = false;
                    CURRANT_PURCHASE_TYPE = PURCHASE_TYPE_INAPP;
                    launchInAppPurchase();
                }

                if (this.handlerLaunchPurchaseFlow != null && this.runnableLaunchPurchaseFlow != null) {
                    this.handlerLaunchPurchaseFlow.postDelayed(this.runnableLaunchPurchaseFlow, (long) this.delayInMillisForPurchaseBtn);
                }
                break;
            // The consume button has no action here.
            case R.id.layBtnConsume: {
                String consumeKey = PurchaseConfig.consumeKey;
                break;
            }
            case R.id.txtViewRestorePurchase:
                // Restore queries purchases with source RESTORE. The result message comes later
                // from setNotPurchased ("nothing to restore"), handlePurchaseSuccess ("restored")
                // or the failure callbacks ("try again").
                BillingManager.getInstance().queryPurchases(true, BillingSource.RESTORE);
                break;
            case R.id.txtViewPrivacyPolicyLink:
                // Any Throwable from opening the link, for example when no app can handle it,
                // becomes a "no app found" toast.
                if (AppUtils.isContextValid(baseActivity) && isAdded()) {
                    try {
                        AppUtils.openCustomTab(baseActivity, privacy_policy_link);
                        return;
                    } catch (Throwable e) {
                        Toast.makeText(baseActivity, R.string.err_no_app_found, Toast.LENGTH_LONG).show();
                        return;
                    }
                }
                return;
            case R.id.txtViewTermsOfUseLink:
                if (AppUtils.isContextValid(baseActivity) && isAdded()) {
                    try {
                        AppUtils.openCustomTab(baseActivity, terms_of_use_link);
                        return;
                    } catch (Throwable e) {
                        Toast.makeText(baseActivity, R.string.err_no_app_found, Toast.LENGTH_LONG).show();
                        return;
                    }
                }
                return;
            default:
                break;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Always true, so every recreated instance checks in onCreate whether product details must
        // be queried again.
        outState.putBoolean("need_to_call_query_inventory", true);
    }

    @Override
    public void onResume() {
        super.onResume();
        hideToolbar();
        if (AppUtils.isContextValid(baseActivity) && isAdded()) {
            BillingManager billingManager = BillingManager.getInstance();
            // BillingManager is a shared singleton, so each resume points it back at this activity
            // and fragment in case another screen replaced them.
            billingManager.activity = baseActivity;
            billingManager.fragment = this;
        }

        // Skipped while BillingManager is already syncing. With cached details only purchases are
        // re-queried; without them the details query runs, and onProductDetailsResponse then
        // queries purchases.
        if (!BillingManager.getInstance().isSyncing) {
            if (BillingManager.getInstance().productDetails != null && !BillingManager.getInstance().productDetails.isEmpty()) {
                BillingManager.getInstance().queryPurchases(false, BillingSource.AUTO_SYNC);
            } else {
                if (this.snackbar != null && this.snackbar.isShown()) {
                    this.snackbar.dismiss();
                }
                BillingManager billingManager = BillingManager.getInstance();
                // The retry delay is reset only while connected, so a fresh request after
                // reconnecting does not start from a backed-off delay.
                if (billingManager.isConnected()) {
                    billingManager.retryDelay = 1000L;
                }
                BillingManager.getInstance().queryProductDetails(true, BillingSource.AUTO_SYNC);
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        releaseResources();
    }

    /**
     * Lazily created, because releaseResources nulls the instance and later callbacks may still
     * need to decode the stored purchase.
     */
    public final Gson getGson() {
        if (this.gson == null) {
            this.gson = new Gson();
        }
        return this.gson;
    }

    /**
     * Moves the app to the not-purchased state: the stored purchase JSON, ad-free flag and
     * tracking flag are cleared, and all live ids go back to the active ids. isInitialState true
     * also restores the default card selection; false keeps the user's current card. The UI is
     * then rebuilt in the order smallest plan, card visibility, full layout, so prices use the
     * reset ids.
     */
    public final void setNotPurchased(boolean isInitialState, BillingSource source, String BILLING_LOG) {
        AppStateManager.getPendingList().setPurchasedDetail("");
        AppStateManager.getPendingList().setAdFree(false);
        AppStateManager.setTrackingEnabled(false);
        updatePurchaseType(isInitialState);
        LIVE_PURCHASE_ID_AD_FREE = ACTIVE_PURCHASE_ID_AD_FREE;
        LIVE_WEEKLY_PURCHASE_ID = ACTIVE_WEEKLY_PURCHASE_ID;
        LIVE_MONTHLY_PURCHASE_ID = ACTIVE_MONTHLY_PURCHASE_ID;
        LIVE_SIX_MONTHLY_PURCHASE_ID = ACTIVE_SIX_MONTHLY_PURCHASE_ID;
        LIVE_TWELVE_MONTHLY_PURCHASE_ID = ACTIVE_TWELVE_MONTHLY_PURCHASE_ID;


        if (source == BillingSource.RESTORE) {
            showSnackbar(purchase_text_nothing_to_restore);
        }
        updateSmallestPlan(BILLING_LOG + "> userHasNotPurchase() \n");
        updateSubsPlanVisibility();
        displayPurchaseSelectionUi(BILLING_LOG + "> userHasNotPurchase() \n> ");
    }

    /**
     * Shows a long snackbar anchored above the bottom view. A null or empty message, or an invalid
     * activity, shows nothing, and any Throwable (such as a null binding) is caught and printed.
     */
    public final void showSnackbar(String msg) {
        try {
            if (AppUtils.isContextValid(baseActivity) && msg != null && msg.length() > 0) {
                final Snackbar snackbar = Snackbar.make(binding.layTitle, (CharSequence) msg, Snackbar.LENGTH_LONG);
                snackbar.setAnchorView(binding.bottomView);
                snackbar.show();
            }
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The retry snackbar stays until dismissed and is kept in the snackbar field, so later
     * successful callbacks can dismiss it. Retry sends the error and source to ClickDispatcher
     * with code 6.
     */
    public final void showRetrySnackbar(String errorMessage, BillingError billingError, BillingSource source) {
        try {
            if (binding.rootView.getRootView() == null || !AppUtils.isActivityAlive(baseActivity) || !isAdded()) {
                return;
            }
            snackbar = Snackbar.make(binding.rootView.getRootView(), (CharSequence) errorMessage, Snackbar.LENGTH_INDEFINITE);
            snackbar.setAnchorView(binding.bottomView);
            // Snackbar.make does not return null; the check only guards the action setup.
            if (snackbar != null) {
                snackbar.setAction("Retry", new ClickDispatcher(this, 6, billingError, source));
                snackbar.show();
            }
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The flag is cleared first, so a second success callback for the same purchase does not open
     * another dialog.
     */
    public final void showCelebrationDialog() {
        isCelebrationDialogShow = false;
        if (AppUtils.isContextValid(baseActivity) && isAdded()) {
            FragmentManager supportFragmentManager = this.baseActivity.getSupportFragmentManager();
            if (supportFragmentManager != null) {
                BaseActivity activity = this.baseActivity;
                PurchaseSuccessDialogFragment purchaseSuccessDialogFragment = new PurchaseSuccessDialogFragment();
                purchaseSuccessDialogFragment.isDismissed = false;
                purchaseSuccessDialogFragment.isRated = false;
                purchaseSuccessDialogFragment.confettiColors = new ArrayList<>();
                purchaseSuccessDialogFragment.activity = activity;
                // Style 0 is DialogFragment.STYLE_NORMAL, combined with a full-screen light
                // Material theme so the dialog covers the whole screen.
                purchaseSuccessDialogFragment.setStyle(0, android.R.style.Theme_Material_Light_NoActionBar_Fullscreen);
                purchaseSuccessDialogFragment.show(supportFragmentManager, PurchaseSuccessDialogFragment.class.getName());
            }
        }
    }

    /**
     * Stores the purchase as JSON and sets the ad-free and tracking flags, then redraws. The
     * celebration dialog needs three things: the flag set by a user-launched flow, a non-null
     * purchase, and either auto-renewal or the one-time product.
     */
    public final void handlePurchaseSuccess(Purchase purchase, boolean isAuthorizePurchase, BillingSource source) {
        AppStateManager.getPendingList().setPurchasedDetail(getGson().toJson(purchase, Purchase.class));
        AppStateManager.getPendingList().setAdFree(true);
        AppStateManager.setTrackingEnabled(true);
        if (isCelebrationDialogShow) {
            isFromFirstTime = true;
            if (purchase != null) {
                if (purchase.isAutoRenewing()) {
                    showCelebrationDialog();
                } else if (isAuthorizePurchase) {
                    showCelebrationDialog();
                }
            }
        }
        if (source == BillingSource.RESTORE) {
            showSnackbar(purchase_text_restored_successfully);
        }
        // One-time owner: subscription views, both buy buttons, the shimmer background and the
        // restore link are hidden and only the lifetime success panel stays.
        if (isAuthorizePurchase) {
            /* Account with in-app purchase = 'TRUE' & Active Subscription = FALSE */
            AppStateManager.getPendingList().setAdFree(true);
            AppStateManager.setTrackingEnabled(true);
            hideMonthlyViews();
            hideYearlyViews();
            binding.layBtnSubsPurchase.setVisibility(View.GONE);

            hideSubsViews();
            binding.containerSubsDetails.setVisibility(View.GONE);

            binding.viewAllPurchase.setVisibility(View.GONE);
            binding.relativeWhiteSimmerBg.setVisibility(View.GONE);

            binding.laySuccessOneTimePurchased.setVisibility(View.VISIBLE);
            binding.txtViewNoCommitTagLine.setVisibility(View.GONE);
            binding.txtViewRestorePurchase.setVisibility(View.GONE);

            String consumeKey = PurchaseConfig.consumeKey;
            binding.layBtnConsume.setVisibility(View.GONE);
        } else {
            /* Account with Active Subscription = 'TRUE' & In-app purchase = FALSE */
            AppStateManager.getPendingList().setAdFree(true);
            AppStateManager.setTrackingEnabled(true);
            updateSmallestPlan("userHasPurchasedPremiumSubs() \n");

            binding.containerSubsDetails.setVisibility(View.VISIBLE);
            binding.containerSubsDetails.setVisibility(View.VISIBLE);
            binding.containerSubPurchase.setVisibility(View.VISIBLE);

            updateSubsPrices("userHasPurchasedPremiumSubs() \n> ");
            updateSelectedPlanUi();
        }
    }

    /**
     * Puts every plan except the given one back on its active id, so only one card at a time can
     * point at an inactive product. For example, syncLivePlanIds(1) keeps LIVE_MONTHLY_PURCHASE_ID
     * as it is and resets the weekly, six-month and twelve-month ids. Codes 4 and unknown values
     * change nothing.
     */
    public final void syncLivePlanIds(int PURCHASE_SELECTION_TYPE2) {
        switch (PURCHASE_SELECTION_TYPE2) {
            case 1:
                LIVE_WEEKLY_PURCHASE_ID = ACTIVE_WEEKLY_PURCHASE_ID;
                LIVE_SIX_MONTHLY_PURCHASE_ID = ACTIVE_SIX_MONTHLY_PURCHASE_ID;
                LIVE_TWELVE_MONTHLY_PURCHASE_ID = ACTIVE_TWELVE_MONTHLY_PURCHASE_ID;
                return;
            case 2:
                LIVE_WEEKLY_PURCHASE_ID = ACTIVE_WEEKLY_PURCHASE_ID;
                LIVE_MONTHLY_PURCHASE_ID = ACTIVE_MONTHLY_PURCHASE_ID;
                LIVE_TWELVE_MONTHLY_PURCHASE_ID = ACTIVE_TWELVE_MONTHLY_PURCHASE_ID;
                return;
            case 3:
                LIVE_WEEKLY_PURCHASE_ID = ACTIVE_WEEKLY_PURCHASE_ID;
                LIVE_MONTHLY_PURCHASE_ID = ACTIVE_MONTHLY_PURCHASE_ID;
                LIVE_SIX_MONTHLY_PURCHASE_ID = ACTIVE_SIX_MONTHLY_PURCHASE_ID;
                return;
            case 4:
            default:
                return;
            case 5:
                LIVE_MONTHLY_PURCHASE_ID = ACTIVE_MONTHLY_PURCHASE_ID;
                LIVE_SIX_MONTHLY_PURCHASE_ID = ACTIVE_SIX_MONTHLY_PURCHASE_ID;
                LIVE_TWELVE_MONTHLY_PURCHASE_ID = ACTIVE_TWELVE_MONTHLY_PURCHASE_ID;
                return;
        }
    }

    /**
     * Starts a subscription purchase for the given product id. When a stored purchase id exists it
     * is passed to launchPurchaseFlow as the second id, together with the stored token; otherwise
     * an empty id is passed, while the token is still whatever getPurchaseToken found. The
     * celebration flag is set so the success callback can show the dialog.
     */
    public final void launchSubsPurchase(String activePurchaseId) {
        if (this.snackbar != null && this.snackbar.isShown()) {
            this.snackbar.dismiss();
        }
        // With no product details cached, the retry delay is reset while connected so
        // BillingManager can fetch them quickly for this flow.
        if (BillingManager.getInstance().productDetails == null || BillingManager.getInstance().productDetails.isEmpty()) {
            BillingManager billingManager = BillingManager.getInstance();
            if (billingManager.isConnected()) {
                billingManager.retryDelay = 1000L;
            }
        }
        String currentActivePurchaseId = getActivePurchaseId();
        String purchaseToken = getPurchaseToken();
        if (!currentActivePurchaseId.isEmpty()) {
            String productId = activePurchaseId;
            this.isCelebrationDialogShow = true;
            BillingManager.getInstance().launchPurchaseFlow(
                    this.baseActivity,
                    "subs",
                    productId,
                    currentActivePurchaseId,
                    purchaseToken,
                    BillingSource.PURCHASE_SUBS,
                    OfferType.BASE_PLAN
            );
        } else {
            String productId = activePurchaseId;
            this.isCelebrationDialogShow = true;
            BillingManager.getInstance().launchPurchaseFlow(
                    this.baseActivity,
                    "subs",
                    productId,
                    "",
                    purchaseToken,
                    BillingSource.PURCHASE_SUBS,
                    OfferType.BASE_PLAN
            );
        }
    }

    /**
     * Runs only when CURRANT_PURCHASE_TYPE is in-app; otherwise the call does nothing. The ad-free
     * product is bought with an empty old product id and the ONE_TIME offer type.
     */
    public final void launchInAppPurchase() {
        if (CURRANT_PURCHASE_TYPE.equals(PURCHASE_TYPE_INAPP)) {

            if (this.snackbar != null && this.snackbar.isShown()) {
                this.snackbar.dismiss();
            }
            if (BillingManager.getInstance().productDetails == null || BillingManager.getInstance().productDetails.isEmpty()) {
                BillingManager billingManager = BillingManager.getInstance();
                if (billingManager.isConnected()) {
                    billingManager.retryDelay = 1000L;
                }
            }

            String purchaseToken = getPurchaseToken();
            String productId = ACTIVE_PURCHASE_ID_AD_FREE;
            String oldProductId = "";
            this.isCelebrationDialogShow = true;
            BillingManager.getInstance().launchPurchaseFlow(
                    this.baseActivity,
                    "inapp",
                    productId,
                    oldProductId,
                    purchaseToken,
                    BillingSource.PURCHASE_IN_APP,
                    OfferType.ONE_TIME
            );
        }
    }

    /**
     * The in-app and consume buttons are never shown together; this shows buy and hides consume.
     */
    public final void showInAppPurchaseOption() {
        binding.layBtnInAppPurchase.setVisibility(View.VISIBLE);
        binding.layBtnConsume.setVisibility(View.GONE);

    }


    /**
     * Fills the monthly card from resource strings when the store has no usable monthly price. The
     * per-week line and savings badge appear only when a weekly plan exists (an active weekly id
     * or at least one inactive weekly id); otherwise they are hidden with the row around them.
     */
    public final void showFallbackPrices() {
        try {
            binding.txtViewOneMonthPriceLive.setText(ACTIVE_MONTHLY_PURCHASE_AMOUNT);
            binding.txtMonthlyPriceDetails.setText(String.format(app_subs_description_monthly_price, ACTIVE_MONTHLY_PURCHASE_AMOUNT));

            if ((ACTIVE_WEEKLY_PURCHASE_ID == null || ACTIVE_WEEKLY_PURCHASE_ID.isEmpty())
                    && !(SUBS_WEEKLY_INACTIVE_IDS_LIST != null && SUBS_WEEKLY_INACTIVE_IDS_LIST.size() > 0)) {
                binding.lnrOneMonth.setVisibility(View.GONE);
                binding.txtPerWeekPriceForOneMonth.setVisibility(View.GONE);
                binding.txtViewOfferTextOneMonth.setVisibility(View.GONE);
            } else {
                binding.txtPerWeekPriceForOneMonth.setVisibility(View.VISIBLE);
                binding.txtViewOfferTextOneMonth.setVisibility(View.VISIBLE);
                binding.lnrOneMonth.setVisibility(View.VISIBLE);
                binding.txtPerWeekPriceForOneMonth.setText(PRICE_CURRENCY + ACTIVE_PER_WEEK_OF_MONTH + " " + price_tag_per_week);
                binding.txtViewOfferTextOneMonth.setText(String.format(SAVE_LABEL, ACTIVE_DEFAULT_ONE_MONTH_OFFER));

            }
        } catch (Throwable e) {
            e.printStackTrace();
        }


    }

    /**
     * Each plan with a non-empty live id gets its price from the store when available, or from
     * resources otherwise. The per-unit line and "save" badge are measured against
     * current_available_smallest_plan_id, so updateSmallestPlan must run before this to keep the
     * badge base right.
     */
    public final void updateSubsPrices(String BILLING_LOG) {

        /* ___________________  Weekly Subscription Plan ____________________ */
        String BILLING_LOG00 = BILLING_LOG + "> updateSubsPriceByCurrency() \n";
        if (getLivePlanId(5) != null && !getLivePlanId(5).isEmpty()) {
            PriceDetails priceDetails = AssetUtils.getPriceDetails(getLivePlanId(5), BILLING_LOG00 + " setWeeklyPriceDetails() ", baseActivity);
            if (priceDetails != null) {
                binding.txtViewWeekPriceLive.setText(AssetUtils.formatAmount(ACTIVE_WEEKLY_PURCHASE_AMOUNT, priceDetails.formattedPrice));
                binding.txtWeeklyPriceDetails.setText(String.format(app_subs_description_weekly_price, AssetUtils.formatAmount(ACTIVE_WEEKLY_PURCHASE_AMOUNT, priceDetails.formattedPrice)));

            } else {
                try {
                    binding.txtViewWeekPriceLive.setText(ACTIVE_WEEKLY_PURCHASE_AMOUNT);
                    binding.txtWeeklyPriceDetails.setText(String.format(app_subs_description_weekly_price, ACTIVE_WEEKLY_PURCHASE_AMOUNT));

                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }

        /* ___________________  Monthly Subscription Plan ____________________ */
        String BILLING_LOG0 = BILLING_LOG + "> updateSubsPriceByCurrency() \n";
        if (getLivePlanId(1) != null && !getLivePlanId(1).isEmpty()) {
            PriceDetails priceDetails = AssetUtils.getPriceDetails(getLivePlanId(1), BILLING_LOG0 + " setMonthlyPriceDetails()", baseActivity);
            if (priceDetails != null) {

                long monthlyPriceInMicrosecond = priceDetails.priceAmountMicros;
                // Store prices are in micros: 9990000 micros is 9.99.
                float monthlyPrice = (float) (monthlyPriceInMicrosecond / 1000000f);

                if (priceDetails.formattedPrice == null || priceDetails.formattedPrice.isEmpty()) {

                    // A price object without a formatted price falls back to the resource strings
                    // for the whole monthly card.
                    showFallbackPrices();

                } else {

                    String currencySymbol = AssetUtils.extractCurrency(priceDetails, PRICE_CURRENCY);

                    binding.txtViewOneMonthPriceLive.setText(AssetUtils.formatAmount(ACTIVE_MONTHLY_PURCHASE_AMOUNT, priceDetails.formattedPrice));
                    binding.txtMonthlyPriceDetails.setText(String.format(app_subs_description_monthly_price, AssetUtils.formatAmount(ACTIVE_MONTHLY_PURCHASE_AMOUNT, priceDetails.formattedPrice)));

                    // A per-week figure and badge are shown only when the weekly plan is the
                    // smallest one. For example 9.99 / 4.34524 is about 2.299, which Math.ceil
                    // turns into 3 per week. If monthly is itself the smallest plan the row is
                    // hidden.
                    if (current_available_smallest_plan_id.equals(getLivePlanId(5))) {
                        binding.txtPerWeekPriceForOneMonth.setVisibility(View.VISIBLE);
                        binding.txtViewOfferTextOneMonth.setVisibility(View.VISIBLE);
                        binding.lnrOneMonth.setVisibility(View.VISIBLE);
                        binding.txtPerWeekPriceForOneMonth.setText(currencySymbol + (int) Math.ceil((float) (monthlyPrice / 4.34524)) + " " + price_tag_per_week);
                        // Plan codes 5 and 1 tell computeSavePercent which periods the
                        // smallest-plan micros and this plan's micros belong to.
                        binding.txtViewOfferTextOneMonth.setText(String.format(SAVE_LABEL, AssetUtils.computeSavePercent(5, 1, smallest_plan_price_amount_in_micros, monthlyPriceInMicrosecond) + "%"));

                    } else {
                        binding.txtPerWeekPriceForOneMonth.setVisibility(View.GONE);
                        binding.txtViewOfferTextOneMonth.setVisibility(View.GONE);
                        binding.lnrOneMonth.setVisibility(View.GONE);
                    }
                }
            } else {
                showFallbackPrices();
            }
        }

        /* ___________________  SIX Monthly Subscription Plan ____________________ */
        String BILLING_LOG1 = BILLING_LOG + "> updateSubsPriceByCurrency() \n";
        if (getLivePlanId(2) != null && !getLivePlanId(2).isEmpty()) {
            PriceDetails priceDetails = AssetUtils.getPriceDetails(getLivePlanId(2), BILLING_LOG1 + " setSixMonthPriceByCurrency() ", baseActivity);
            if (priceDetails != null) {
                long totalPriceInMicrosecond = priceDetails.priceAmountMicros;
                float totalPrice = (float) (totalPriceInMicrosecond / 1000000f);
                float totalPrice_PerMonth = (totalPrice / 6f);
                String currencySymbol = AssetUtils.extractCurrency(priceDetails, PRICE_CURRENCY);

                binding.txtSixMonthFullPrice.setText(AssetUtils.formatAmount(ACTIVE_SIX_MONTHLY_PURCHASE_AMOUNT, priceDetails.formattedPrice));
                binding.txtSixMonthlyPriceDetails.setText(String.format(app_subs_description_six_monthly_price, AssetUtils.formatAmount(ACTIVE_SIX_MONTHLY_PURCHASE_AMOUNT, priceDetails.formattedPrice)));


                if (current_available_smallest_plan_id.equals(getLivePlanId(5))) {
                    binding.txtPerWeekPriceForSixMonth.setVisibility(View.VISIBLE);
                    binding.txtSixMonthDiscountLabel.setVisibility(View.VISIBLE);
                    // Weekly base: a six-month price of 29.99 / 26.0715 is about 1.150 and rounds
                    // up to 2 per week.
                    binding.txtPerWeekPriceForSixMonth.setText(currencySymbol + (int) Math.ceil(totalPrice / 26.0715f) + " " + price_tag_per_week); // per week price
                    binding.txtSixMonthDiscountLabel.setText(String.format(SAVE_LABEL, AssetUtils.computeSavePercent(5, 2, smallest_plan_price_amount_in_micros, totalPriceInMicrosecond) + "%"));
                } else if (current_available_smallest_plan_id.equals(getLivePlanId(1))) {
                    binding.txtPerWeekPriceForSixMonth.setVisibility(View.VISIBLE);
                    binding.txtSixMonthDiscountLabel.setVisibility(View.VISIBLE);
                    // Monthly base: 29.99 / 6 is about 4.998 and rounds up to 5 per month.
                    binding.txtPerWeekPriceForSixMonth.setText(currencySymbol + (int) Math.ceil(totalPrice_PerMonth) + " " + price_tag_per_month); // per month price
                    binding.txtSixMonthDiscountLabel.setText(String.format(SAVE_LABEL, AssetUtils.computeSavePercent(1, 2, smallest_plan_price_amount_in_micros, totalPriceInMicrosecond) + "%"));


                } else {
                    binding.txtPerWeekPriceForSixMonth.setVisibility(View.GONE);
                    binding.txtViewOfferTextOneMonth.setVisibility(View.GONE);
                }

            } else {
                // Without a store price the six-month card uses resource texts. The per-unit line
                // uses the per-week fallback when any weekly plan exists, the per-month fallback
                // when only a monthly plan exists, and is hidden when neither exists.
                try {
                    binding.txtSixMonthFullPrice.setText(ACTIVE_SIX_MONTHLY_PURCHASE_AMOUNT);
                    binding.txtSixMonthlyPriceDetails.setText(String.format(app_subs_description_six_monthly_price, ACTIVE_SIX_MONTHLY_PURCHASE_AMOUNT));
                    if ((ACTIVE_WEEKLY_PURCHASE_ID == null || ACTIVE_WEEKLY_PURCHASE_ID.isEmpty())
                            && !(SUBS_WEEKLY_INACTIVE_IDS_LIST != null && SUBS_WEEKLY_INACTIVE_IDS_LIST.size() > 0)) {

                        if ((ACTIVE_MONTHLY_PURCHASE_ID == null || ACTIVE_MONTHLY_PURCHASE_ID.isEmpty())
                                && !(SUBS_MONTHLY_INACTIVE_IDS_LIST != null && SUBS_MONTHLY_INACTIVE_IDS_LIST.size() > 0)) {


                            binding.txtPerWeekPriceForSixMonth.setVisibility(View.GONE);
                            binding.txtViewOfferTextOneMonth.setVisibility(View.GONE);
                        } else {
                            binding.txtPerWeekPriceForSixMonth.setVisibility(View.VISIBLE);
                            binding.txtSixMonthDiscountLabel.setVisibility(View.VISIBLE);
                            binding.txtPerWeekPriceForSixMonth.setText(PRICE_CURRENCY + ACTIVE_PER_MONTHLY_OF_SIX_MONTHLY + " " + price_tag_per_month);
                            binding.txtSixMonthDiscountLabel.setText(String.format(SAVE_LABEL, ACTIVE_DEFAULT_SIX_MONTH_OFFER));

                        }

                    } else {

                        binding.txtPerWeekPriceForSixMonth.setVisibility(View.VISIBLE);
                        binding.txtSixMonthDiscountLabel.setVisibility(View.VISIBLE);
                        binding.txtPerWeekPriceForSixMonth.setText(PRICE_CURRENCY + ACTIVE_PER_WEEK_OF_SIX_MONTHLY + " " + price_tag_per_week);
                        binding.txtSixMonthDiscountLabel.setText(String.format(SAVE_LABEL, ACTIVE_DEFAULT_SIX_MONTH_OFFER));

                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
        /* ___________________  Twelve Monthly Subscription Plan ____________________ */
        String BILLING_LOG2 = BILLING_LOG + "> updateSubsPriceByCurrency() \n";
        if (getLivePlanId(3) != null && !getLivePlanId(3).isEmpty()) {
            PriceDetails priceDetails = AssetUtils.getPriceDetails(getLivePlanId(3), BILLING_LOG2 + " setTwelveMonthPriceByCurrency() ", baseActivity);
            if (priceDetails != null) {
                long totalPriceInMicrosecond = priceDetails.priceAmountMicros;
                // 59990000 micros gives 59.99, half-year 29.995 and per month about 4.999.
                float totalPrice = (float) (totalPriceInMicrosecond / 1000000f);
                float totalPrice_PerMonth = (totalPrice / 12f);
                float totalPrice_PerHalfYear = ((float) (totalPrice / 2f));
                String currencySymbol = AssetUtils.extractCurrency(priceDetails, PRICE_CURRENCY);
                binding.txtViewTwelveMonthPriceLive.setText(AssetUtils.formatAmount(ACTIVE_TWELVE_MONTHLY_PURCHASE_AMOUNT, priceDetails.formattedPrice));
                binding.txtTwelveMonthPriceDetails.setText(String.format(app_subs_description_yearly_price, AssetUtils.formatAmount(ACTIVE_TWELVE_MONTHLY_PURCHASE_AMOUNT, priceDetails.formattedPrice)));


                if (current_available_smallest_plan_id.equals(getLivePlanId(5))) {
                    binding.txtViewTwelveMonthPrice.setVisibility(View.VISIBLE);
                    binding.txtViewOfferTextTwelveMonth.setVisibility(View.VISIBLE);
                    // Weekly base: 59.99 / 52.1429 is about 1.150 and rounds up to 2 per week.
                    binding.txtViewTwelveMonthPrice.setText(currencySymbol + (int) Math.ceil(totalPrice / 52.1429f) + " " + price_tag_per_week); // per week price
                    binding.txtViewOfferTextTwelveMonth.setText(String.format(SAVE_LABEL, AssetUtils.computeSavePercent(5, 3, smallest_plan_price_amount_in_micros, totalPriceInMicrosecond) + "%"));

                } else if (current_available_smallest_plan_id.equals(getLivePlanId(1))) {
                    binding.txtViewTwelveMonthPrice.setVisibility(View.VISIBLE);
                    binding.txtViewOfferTextTwelveMonth.setVisibility(View.VISIBLE);
                    // Monthly base: 59.99 / 12 is about 4.999 and rounds up to 5 per month.
                    binding.txtViewTwelveMonthPrice.setText(currencySymbol + (int) Math.ceil(totalPrice_PerMonth) + " " + price_tag_per_month); // per month price
                    binding.txtViewOfferTextTwelveMonth.setText(String.format(SAVE_LABEL, AssetUtils.computeSavePercent(1, 3, smallest_plan_price_amount_in_micros, totalPriceInMicrosecond) + "%"));

                } else if (current_available_smallest_plan_id.equals(getLivePlanId(2))) {
                    binding.txtViewTwelveMonthPrice.setVisibility(View.VISIBLE);
                    binding.txtViewOfferTextTwelveMonth.setVisibility(View.VISIBLE);
                    // Six-month base: 59.99 / 2 = 29.995 and rounds up to 30 per six months.
                    binding.txtViewTwelveMonthPrice.setText(currencySymbol + (int) Math.ceil(totalPrice_PerHalfYear) + " " + price_tag_per_six_month); // per six month price
                    binding.txtViewOfferTextTwelveMonth.setText(String.format(SAVE_LABEL, AssetUtils.computeSavePercent(2, 3, smallest_plan_price_amount_in_micros, totalPriceInMicrosecond) + "%"));

                } else {
                    binding.txtViewTwelveMonthPrice.setVisibility(View.GONE);
                    binding.txtViewOfferTextTwelveMonth.setVisibility(View.GONE);
                }

            } else {

                // Without a store price the yearly card picks the fallback per-unit text from the
                // shortest plan that exists (weekly, then monthly, then six-month), and hides the
                // line when none of them exists.
                try {
                    binding.txtViewTwelveMonthPriceLive.setText(ACTIVE_TWELVE_MONTHLY_PURCHASE_AMOUNT);
                    binding.txtTwelveMonthPriceDetails.setText(String.format(app_subs_description_yearly_price, ACTIVE_TWELVE_MONTHLY_PURCHASE_AMOUNT));

                    if ((ACTIVE_WEEKLY_PURCHASE_ID == null || ACTIVE_WEEKLY_PURCHASE_ID.isEmpty())
                            && !(SUBS_WEEKLY_INACTIVE_IDS_LIST != null && SUBS_WEEKLY_INACTIVE_IDS_LIST.size() > 0)) {

                        if ((ACTIVE_MONTHLY_PURCHASE_ID == null || ACTIVE_MONTHLY_PURCHASE_ID.isEmpty())
                                && !(SUBS_MONTHLY_INACTIVE_IDS_LIST != null && SUBS_MONTHLY_INACTIVE_IDS_LIST.size() > 0)) {

                            if ((ACTIVE_SIX_MONTHLY_PURCHASE_ID == null || ACTIVE_SIX_MONTHLY_PURCHASE_ID.isEmpty())
                                    && !(SUBS_SIX_MONTHS_INACTIVE_IDS_LIST != null && SUBS_SIX_MONTHS_INACTIVE_IDS_LIST.size() > 0)) {

                                binding.txtViewTwelveMonthPrice.setVisibility(View.GONE);
                                binding.txtViewOfferTextTwelveMonth.setVisibility(View.GONE);
                            } else {
                                binding.txtViewTwelveMonthPrice.setVisibility(View.VISIBLE);
                                binding.txtViewOfferTextTwelveMonth.setVisibility(View.VISIBLE);
                                binding.txtViewTwelveMonthPrice.setText(PRICE_CURRENCY + ACTIVE_PER_SIX_MONTH_OF_TWELVE_MONTHLY + " " + price_tag_per_six_month);
                                binding.txtViewOfferTextTwelveMonth.setText(String.format(SAVE_LABEL, ACTIVE_DEFAULT_TWELVE_MONTH_OFFER));

                            }
                        } else {
                            binding.txtViewTwelveMonthPrice.setVisibility(View.VISIBLE);
                            binding.txtViewOfferTextTwelveMonth.setVisibility(View.VISIBLE);
                            binding.txtViewTwelveMonthPrice.setText(PRICE_CURRENCY + ACTIVE_PER_MONTH_OF_TWELVE_MONTHLY + " " + price_tag_per_month);
                            binding.txtViewOfferTextTwelveMonth.setText(String.format(SAVE_LABEL, ACTIVE_DEFAULT_TWELVE_MONTH_OFFER));
                        }
                    } else {
                        binding.txtViewTwelveMonthPrice.setVisibility(View.VISIBLE);
                        binding.txtViewOfferTextTwelveMonth.setVisibility(View.VISIBLE);
                        binding.txtViewTwelveMonthPrice.setText(PRICE_CURRENCY + ACTIVE_PER_WEEK_OF_TWELVE_MONTHLY + " " + price_tag_per_week);
                        binding.txtViewOfferTextTwelveMonth.setText(String.format(SAVE_LABEL, ACTIVE_DEFAULT_TWELVE_MONTH_OFFER));
                    }

                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }

        // Heading and description are filled with the app name on every call, whether or not any
        // plan price was found.
        binding.txtSubsDetailsHeadingPro.setText(String.format(app_name_pro, appNAME));
        binding.txtSubsDetailsProcess.setText(String.format(app_subs_description, appNAME));

    }

    /**
     * Fills the lifetime card. With a store one-time offer, the live price is formatted from the
     * store and a crossed-out price is derived from the smallest subscription; without one, both
     * texts come from resources. Missing or failing lookups are logged and treated as "no offer".
     */
    public final void updateOneTimePrice(String BILLING_LOG) {
        String productId = ACTIVE_PURCHASE_ID_AD_FREE;
        String BILLING_LOG0 = BILLING_LOG + "> updateInAppPriceByCurrency() \n";
        BaseActivity activity = this.baseActivity;
        HashMap productDetails = BillingManager.getInstance().productDetails;
        PriceDetails priceDetails;
        // The product details map is keyed by product id; a missing key or a null map goes
        // straight to the fallback.
        if (productDetails != null && !BillingManager.getInstance().productDetails.isEmpty() && BillingManager.getInstance().productDetails.get(productId) != null) {
            ProductDetailsItem productDetailsItem = null;
            try {
                productDetailsItem = (ProductDetailsItem) BillingManager.getInstance().productDetails.get(productId);
                if (productDetailsItem != null && productDetailsItem.getOneTimeOffer() != null) {
                    priceDetails = productDetailsItem.getOneTimeOffer();
                } else {
                    AppUtils.logPurchaseScreen(activity, BILLING_LOG0 + "> getOneTimeOfferProductDetails() \n > Product Id:" + productId
                            + "\n > Product Details:" + (productDetailsItem != null ? productDetailsItem.toString() : "") + "\n ");
                    priceDetails = null;
                }
            } catch (Throwable e) {
                e.printStackTrace();
                AppUtils.logPurchaseEvent(activity, BILLING_LOG0 + "> getOneTimeOfferProductDetails() \n > Product Id:" + productId
                        + "\n > Product Details:" + (productDetailsItem != null ? productDetailsItem.toString() : "")
                        + "\n > Exception: " + e.getMessage());
                priceDetails = null;
            }
        } else {
            if (BillingManager.getInstance().isConnected() && AppUtils.isActivityAlive(activity)) {
                AppUtils.logPurchaseScreenIfNeeded(activity, BILLING_LOG0 + " getOneTimeOfferProductDetails()\n Product ID:" + productId + "\n");
            }
            priceDetails = null;
        }
        if (priceDetails != null) {
            // Crossed-out lifetime price: smallest plan price scaled to roughly two years
            float lifetimePrice;
            // Factors per smallest plan: weekly times 104.28576, monthly times 24, six-month times
            // 4, yearly times 2. For example a weekly 2.99 gives about 311.81 and a monthly 9.99
            // gives 239.76; Math.ceil turns these into 312 and 240 before AssetUtils.roundPrice.
            // With no smallest plan the base is 0.
            if (current_available_smallest_plan_id.equals(getLivePlanId(5))) {
                lifetimePrice = (float) ((double) (smallest_plan_price_amount_in_micros / 1000000f) * 104.28576000000001);
            } else if (current_available_smallest_plan_id.equals(getLivePlanId(1))) {
                lifetimePrice = (float) ((double) (smallest_plan_price_amount_in_micros / 1000000f) * 24.0);
            } else if (current_available_smallest_plan_id.equals(getLivePlanId(2))) {
                lifetimePrice = (float) ((double) (smallest_plan_price_amount_in_micros / 1000000f) * 4.0);
            } else if (current_available_smallest_plan_id.equals(getLivePlanId(3))) {
                lifetimePrice = (float) ((double) (smallest_plan_price_amount_in_micros / 1000000f) * 2.0);
            } else {
                lifetimePrice = 0.0f;
            }
            long CURRENT_LIFETIME_PRICE_AMOUNT_WITH_CURRENCY_IN_DOUBLE = AssetUtils.roundPrice((int) Math.ceil(lifetimePrice));

            String CURRENCY_SYMBOL = PRICE_CURRENCY;
            // The pattern matches the first run of characters that are not digits, dots,
            // underscores or commas, so "$4.99" yields "$" and "4,99 €" yields " €" with its
            // space. A price that is only digits and separators falls back to the currency field,
            // then to PRICE_CURRENCY.
            Pattern pattern = Pattern.compile("[^\\d._,]+");
            String formatted_price_value_with_currency = priceDetails.formattedPrice;

            Matcher matcher = pattern.matcher(formatted_price_value_with_currency);
            String matchedCurrency = null;
            if (matcher.find()) {
                matcher.group();
                matchedCurrency = matcher.group();
            }
            if (matchedCurrency != null && !matchedCurrency.isEmpty()) {
                CURRENCY_SYMBOL = matchedCurrency;
            } else {
                String online_lifetime_price_with_currency = priceDetails.currency;
                if (online_lifetime_price_with_currency != null && !online_lifetime_price_with_currency.isEmpty()) {
                    CURRENCY_SYMBOL = online_lifetime_price_with_currency;
                }
            }

            // The crossed-out text is the symbol followed by the rounded whole number, so it shows
            // no decimals.
            binding.txtOneTimePriceOriginal.setText(CURRENCY_SYMBOL.concat("" + CURRENT_LIFETIME_PRICE_AMOUNT_WITH_CURRENCY_IN_DOUBLE));
            binding.txtOneTimePriceLive.setText(AssetUtils.formatAmount(ACTIVE_LIFE_TIME_PURCHASE_AMOUNT_WITH_CURRENCY, formatted_price_value_with_currency));

        } else {
            binding.txtOneTimePriceLive.setText(ACTIVE_LIFE_TIME_PURCHASE_AMOUNT_WITH_CURRENCY);
            binding.txtOneTimePriceOriginal.setText(ACTIVE_LIFE_TIME_PURCHASE_ORIGINAL_AMOUNT);
        }
    }

    /* Shows only the plan cards that have an active product id */
    public final void updateSubsPlanVisibility() {

        // Visibility depends only on the active ids. A card whose active id is empty stays hidden
        // even when the user owns one of its inactive ids.
        if (ACTIVE_WEEKLY_PURCHASE_ID != null && !ACTIVE_WEEKLY_PURCHASE_ID.isEmpty()) {
            binding.mainWeek.setVisibility(View.VISIBLE);
            binding.txtWeeklyPriceDetails.setVisibility(View.VISIBLE);
        } else {
            binding.mainWeek.setVisibility(View.GONE);
            binding.txtWeeklyPriceDetails.setVisibility(View.GONE);
        }

        if (ACTIVE_MONTHLY_PURCHASE_ID != null && !ACTIVE_MONTHLY_PURCHASE_ID.isEmpty()) {
            binding.mainOneMonth.setVisibility(View.VISIBLE);
            binding.txtMonthlyPriceDetails.setVisibility(View.VISIBLE);
        } else {
            binding.mainOneMonth.setVisibility(View.GONE);
            binding.txtMonthlyPriceDetails.setVisibility(View.GONE);
        }

        if (ACTIVE_SIX_MONTHLY_PURCHASE_ID != null && !ACTIVE_SIX_MONTHLY_PURCHASE_ID.isEmpty()) {
            binding.mainSixMonth.setVisibility(View.VISIBLE);
            binding.txtSixMonthlyPriceDetails.setVisibility(View.VISIBLE);
        } else {
            binding.mainSixMonth.setVisibility(View.GONE);
            binding.txtSixMonthlyPriceDetails.setVisibility(View.GONE);
        }

        if (ACTIVE_TWELVE_MONTHLY_PURCHASE_ID != null && !ACTIVE_TWELVE_MONTHLY_PURCHASE_ID.isEmpty()) {
            binding.mainTwelveMonths.setVisibility(View.VISIBLE);
            binding.txtTwelveMonthPriceDetails.setVisibility(View.VISIBLE);
        } else {
            binding.mainTwelveMonths.setVisibility(View.GONE);
            binding.txtTwelveMonthPriceDetails.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the subscription details and the subscription card container together.
     */
    public final void hideSubsViews() {
        binding.containerSubsDetails.setVisibility(View.GONE);
        binding.containerSubPurchase.setVisibility(View.GONE);
    }

    /**
     * Hides the lifetime success panel and the one-time purchase container.
     */
    public final void hideYearlyViews() {
        binding.laySuccessOneTimePurchased.setVisibility(View.GONE);
        binding.containerOneTimePurchase.setVisibility(View.GONE);
    }

    /**
     * Hides both in-app buttons, buy and consume.
     */
    public final void hideMonthlyViews() {
        binding.layBtnInAppPurchase.setVisibility(View.GONE);
        binding.layBtnConsume.setVisibility(View.GONE);
    }

    public final void showSubsPurchaseOption() {
        binding.layBtnSubsPurchase.setVisibility(View.VISIBLE);
    }

    /* Display UI as per user perform any activity */
    public final void displayPurchaseSelectionUi(String BILLING_LOG) {
        // In-app mode: only the one-time container shows, with the buy button, a refreshed price
        // and the lifetime card selected. deselectOneTimePlan runs before selectOneTimePlan and
        // hides the buy button again, and selectOneTimePlan shows it.
        if (APPLICATION_PURCHASE_TYPE.equals(PURCHASE_TYPE_INAPP)) {
            String BILLING_LOG_in_app = BILLING_LOG + "displayPurchaseSelectionUI() \n> ";
            binding.viewAllPurchase.setVisibility(View.VISIBLE);
            binding.relativeWhiteSimmerBg.setVisibility(View.VISIBLE);
            hideSubsViews();
            binding.layBtnSubsPurchase.setVisibility(View.GONE);
            binding.containerSubsDetails.setVisibility(View.GONE);
            binding.containerOneTimePurchase.setVisibility(View.VISIBLE);
            showInAppPurchaseOption();
            showOneTimePanel();
            updateOneTimePrice(BILLING_LOG_in_app + "lunchInAppPurchaseUI() \n> ");
            deselectOneTimePlan();
            selectOneTimePlan();
        } else if (APPLICATION_PURCHASE_TYPE.equals(PURCHASE_TYPE_SUB)) {
            String BILLING_LOG_weekly_subs = BILLING_LOG + "displayPurchaseSelectionUI() \n> ";
            binding.viewAllPurchase.setVisibility(View.VISIBLE);
            binding.relativeWhiteSimmerBg.setVisibility(View.VISIBLE);
            hideYearlyViews();
            hideMonthlyViews();
            showOneTimePanel();
            binding.containerSubsDetails.setVisibility(View.VISIBLE);
            binding.containerSubsDetails.setVisibility(View.VISIBLE);
            binding.containerSubPurchase.setVisibility(View.VISIBLE);
            showSubsPurchaseOption();
            updateSubsPlanVisibility();
            updateSubsPrices(BILLING_LOG_weekly_subs + "lunchSubsPurchaseUI() \n> ");
            updateSelectedPlanUi();
        } else if (APPLICATION_PURCHASE_TYPE.equals(PURCHASE_TYPE_BOTH)) {
            String BILLING_LOG_weekly_subs = BILLING_LOG + "displayPurchaseSelectionUI() \n> ";
            binding.viewAllPurchase.setVisibility(View.VISIBLE);
            binding.relativeWhiteSimmerBg.setVisibility(View.VISIBLE);
            binding.containerOneTimePurchase.setVisibility(View.VISIBLE);
            showOneTimePanel();
            updateOneTimePrice(BILLING_LOG_weekly_subs + "lunchBothPurchaseUI() \n> ");
            deselectOneTimePlan();
            if (PURCHASE_SELECTION_TYPE == 4 && CURRANT_PURCHASE_TYPE.equals(PURCHASE_TYPE_INAPP)) {
                selectOneTimePlan();
            }
            binding.containerSubsDetails.setVisibility(View.VISIBLE);
            binding.containerSubsDetails.setVisibility(View.VISIBLE);
            binding.containerSubPurchase.setVisibility(View.VISIBLE);
            updateSubsPlanVisibility();
            updateSubsPrices(BILLING_LOG_weekly_subs + "lunchBothPurchaseUI() \n> ");
            updateSelectedPlanUi();
            if (CURRANT_PURCHASE_TYPE.equals(PURCHASE_TYPE_INAPP)) {
                showInAppPurchaseOption();
                binding.layBtnSubsPurchase.setVisibility(View.GONE);
            } else if (CURRANT_PURCHASE_TYPE.equals(PURCHASE_TYPE_SUB)) {
                showSubsPurchaseOption();
                hideMonthlyViews();
            }
        }
    }

    /* True when the selected plan differs from the stored subscription, or when nothing is purchased */
    public final boolean isPlanChangeNeeded() {
        // Returns true when nothing is owned, or when the stored subscription's first product id
        // is empty or differs from the selected plan. Returns false when the ad-free flag is set
        // but the stored JSON is missing or does not decode. For example stored monthly with
        // yearly selected gives true, and stored monthly with monthly selected gives false.
        String selectedPlan = getSelectedPlanId();
        if (AppStateManager.getPendingList().isAdFree()) {
            if (AppStateManager.getPendingList().getPurchasedDetail() != null && !AppStateManager.getPendingList().getPurchasedDetail().isEmpty()) {
                Purchase purchase = null;
                try {
                    purchase = getGson().fromJson(AppStateManager.getPendingList().getPurchasedDetail(), Purchase.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                if (purchase != null) {
                    purchase.getProducts();
                    String oldPurchasedId = "";
                    if (purchase.getProducts().size() > 0) {
                        for (String value : purchase.getProducts()) {
                            if (value != null && value.length() > 0) {
                                oldPurchasedId = value;
                                break;
                            }
                        }
                    }
                    return oldPurchasedId.isEmpty() || !selectedPlan.equals(oldPurchasedId);
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Does nothing unless the argument is true. When true, the selection goes back to the resource
     * default and the purchase type follows the layout mode. In combined mode the default code
     * decides: 1, 2, 3 or 5 give the subscription type, 4 gives in-app, and other codes leave the
     * type as it was.
     */
    public final void updatePurchaseType(boolean isNeedToApplyLastPurchaseType) {
        if (isNeedToApplyLastPurchaseType) {
            PURCHASE_SELECTION_TYPE = defaultPurchaseSelection;
            if (APPLICATION_PURCHASE_TYPE.equals(PURCHASE_TYPE_INAPP)) {
                CURRANT_PURCHASE_TYPE = PURCHASE_TYPE_INAPP;
            } else if (APPLICATION_PURCHASE_TYPE.equals(PURCHASE_TYPE_SUB)) {
                CURRANT_PURCHASE_TYPE = PURCHASE_TYPE_SUB;
            } else if (APPLICATION_PURCHASE_TYPE.equals(PURCHASE_TYPE_BOTH)) {
                switch (PURCHASE_SELECTION_TYPE) {
                    case 1:
                    case 2:
                    case 3:
                    case 5:
                        CURRANT_PURCHASE_TYPE = PURCHASE_TYPE_SUB;
                        return;
                    case 4:
                        CURRANT_PURCHASE_TYPE = PURCHASE_TYPE_INAPP;
                        return;
                    default:
                        return;
                }
            }
        }
    }

    /**
     * Price of the plan in current_available_smallest_plan_id, in micros. It stays 0 until a price
     * is found, and a later failed lookup keeps the previous value.
     */
    private long smallest_plan_price_amount_in_micros = 0L;
    /**
     * Product id of the shortest plan with a non-empty live id; it stays "" until one exists and
     * keeps its last value when all live ids are empty.
     */
    private String current_available_smallest_plan_id = "";

    /* Picks the shortest available plan and stores its price in micros */
    public final void updateSmallestPlan(String BILLING_LOG) {
        // Checked from shortest to longest (weekly, monthly, six-month, yearly), so the first
        // non-empty live id wins.
        if (getLivePlanId(5) != null && !getLivePlanId(5).isEmpty()) {
            current_available_smallest_plan_id = getLivePlanId(5);
        } else if (getLivePlanId(1) != null && !getLivePlanId(1).isEmpty()) {
            current_available_smallest_plan_id = getLivePlanId(1);
        } else if (getLivePlanId(2) != null && !getLivePlanId(2).isEmpty()) {
            current_available_smallest_plan_id = getLivePlanId(2);
        } else if (getLivePlanId(3) != null && !getLivePlanId(3).isEmpty()) {
            current_available_smallest_plan_id = getLivePlanId(3);
        }
        String produID = current_available_smallest_plan_id;

        BILLING_LOG = BILLING_LOG + "> setAvailableSmallestPlanPriceAmountInMicros() \n";
        if (produID != null && !produID.isEmpty()) {
            PriceDetails priceDetails = AssetUtils.getPriceDetails(produID, BILLING_LOG + "> getPriceAmountInMicros() \n", baseActivity);
            if (priceDetails != null) {
                smallest_plan_price_amount_in_micros = priceDetails.priceAmountMicros;
            }
        }
        smallest_plan_price_amount_in_micros = smallest_plan_price_amount_in_micros;
    }

    /**
     * Maps a selection code to that plan's live id. Code 4 (one-time) and unknown codes give "",
     * which callers treat as "no plan".
     */
    public final String getLivePlanId(int PURCHASE_SELECTION_TYPE) {
        String PLAN_LIVE_ID = "";
        switch (PURCHASE_SELECTION_TYPE) {
            case 1:
                PLAN_LIVE_ID = LIVE_MONTHLY_PURCHASE_ID;
                break;
            case 2:
                PLAN_LIVE_ID = LIVE_SIX_MONTHLY_PURCHASE_ID;
                break;
            case 3:
                PLAN_LIVE_ID = LIVE_TWELVE_MONTHLY_PURCHASE_ID;
                break;
            case 5:
                PLAN_LIVE_ID = LIVE_WEEKLY_PURCHASE_ID;
                break;
        }
        return PLAN_LIVE_ID;
    }

    /**
     * The one-time selection maps to "", so comparisons against stored subscription ids fail for
     * it.
     */
    public final String getSelectedPlanId() {
        switch (PURCHASE_SELECTION_TYPE) {
            case 1:
                return getLivePlanId(1);
            case 2:
                return getLivePlanId(2);
            case 3:
                return getLivePlanId(3);
            case 5:
                return getLivePlanId(5);
            default:
                return "";

        }
    }

    /**
     * The buy button is shown before the context check, so it becomes visible even when the card
     * styling is skipped because the fragment is detached.
     */
    public final void selectOneTimePlan() {
        showInAppPurchaseOption();
        if (!AppUtils.isContextValid(baseActivity) || !isAdded()) {
            return;
        }
        binding.rdOneTime.setImageResource(R.drawable.ic_purchase_select);
        binding.layOneTimeprice.setBackground(ContextCompat.getDrawable(baseActivity, R.drawable.bg_purchase_discount_select));
        binding.cardOneTime.setElevation(0);
        binding.txtLiteTimeOfferLabel.setElevation(0);
        binding.txtLiteTimeOfferLabel.setBackgroundResource(R.drawable.bg_rounded_light_yellow_select);
        binding.layOneTime.setBackground(ContextCompat.getDrawable(baseActivity, R.drawable.bg_purchase_select));
    }

    /**
     * Puts the one-time panel back to its not-owned look: success message hidden, tagline and
     * restore link shown.
     */
    public final void showOneTimePanel() {
        binding.laySuccessOneTimePurchased.setVisibility(View.GONE);
        binding.txtViewNoCommitTagLine.setVisibility(View.VISIBLE);
        binding.txtViewRestorePurchase.setVisibility(View.VISIBLE);
    }

    /**
     * Hides both in-app buttons first; the caller must show the right one again afterwards, as
     * selectOneTimePlan does.
     */
    public final void deselectOneTimePlan() {
        hideMonthlyViews();
        if (!AppUtils.isContextValid(baseActivity) || !isAdded()) {
            return;
        }
        binding.rdOneTime.setImageResource(R.drawable.ic_purchase_unselect);
        binding.layOneTimeprice.setBackground(ContextCompat.getDrawable(baseActivity, R.drawable.bg_purchase_discount_unselect));
        binding.cardOneTime.setElevation(0);
        binding.txtLiteTimeOfferLabel.setElevation(0);
        binding.txtLiteTimeOfferLabel.setBackgroundResource(R.drawable.bg_rounded_yellow);
        binding.layOneTime.setBackground(ContextCompat.getDrawable(baseActivity, R.drawable.bg_purchase_unselect));
    }

    /**
     * Returns the first non-empty product id of the stored purchase, or "" when the ad-free flag
     * is off, the JSON is missing or fails to parse, or the purchase has no products.
     */
    public final String getActivePurchaseId() {
        String oldPurchasedId = "";
        if (AppStateManager.getPendingList().isAdFree() && AppStateManager.getPendingList().getPurchasedDetail() != null && !AppStateManager.getPendingList().getPurchasedDetail().isEmpty()) {
            Purchase purchase = null;
            try {
                purchase = getGson().fromJson(AppStateManager.getPendingList().getPurchasedDetail(), Purchase.class);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            } catch (Throwable e) {
                e.printStackTrace();
            }
            if (purchase != null) {
                purchase.getProducts();
                if (purchase.getProducts().size() > 0) {
                    purchase.getProducts().toString();
                    for (String value : purchase.getProducts()) {
                        if (value != null && value.length() > 0) {
                            oldPurchasedId = value;
                            break;
                        }
                    }
                }
            }
        }
        return oldPurchasedId;
    }


    /**
     * Returns the stored purchase token, or "" under the same conditions as getActivePurchaseId,
     * or when the token itself is empty.
     */
    public final String getPurchaseToken() {
        String token = "";
        if (AppStateManager.getPendingList().isAdFree() && AppStateManager.getPendingList().getPurchasedDetail() != null && !AppStateManager.getPendingList().getPurchasedDetail().isEmpty()) {
            Purchase purchase = null;
            try {
                purchase = getGson().fromJson(AppStateManager.getPendingList().getPurchasedDetail(), Purchase.class);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            } catch (Throwable e) {
                e.printStackTrace();
            }
            if (purchase != null && purchase.getPurchaseToken() != null && !purchase.getPurchaseToken().isEmpty()) {
                token = purchase.getPurchaseToken();
            }
        }
        return token;
    }

    /**
     * The subscribe button is hidden before the context check, so it is hidden even when detached.
     * The rest sets all four subscription cards to the unselected look, hides their active-plan
     * badges and shows their offer labels again.
     */
    public final void resetAllPlanCards() {

        binding.layBtnSubsPurchase.setVisibility(View.GONE);
        if (!AppUtils.isContextValid(baseActivity) || !isAdded()) {
            return;
        }
        binding.lnrWeekActivePlan.setVisibility(View.GONE);
        binding.layWeek.setBackground(ContextCompat.getDrawable(baseActivity, R.drawable.bg_purchase_unselect));
        binding.layWeekPrice.setBackground(ContextCompat.getDrawable(baseActivity, R.drawable.bg_purchase_discount_unselect));
        binding.rdWeek.setImageResource(R.drawable.ic_purchase_unselect);
        binding.cardWeek.setElevation(0);
        binding.lnrOneMonthActivePlan.setVisibility(View.GONE);
        binding.lnrOneMonth.setVisibility(View.VISIBLE);
        binding.layOneMonth.setBackground(ContextCompat.getDrawable(baseActivity, R.drawable.bg_purchase_unselect));
        binding.layOneMonthPrice.setBackground(ContextCompat.getDrawable(baseActivity, R.drawable.bg_purchase_discount_unselect));
        binding.rdOneMonth.setImageResource(R.drawable.ic_purchase_unselect);
        binding.cardOneMonth.setElevation(0);
        binding.laySixMonthActivePlan.setVisibility(View.GONE);
        binding.laySixMonthOfferLabel.setVisibility(View.VISIBLE);
        binding.laySixMonth.setBackground(ContextCompat.getDrawable(baseActivity, R.drawable.bg_purchase_unselect));
        binding.laySixMonthPrice.setBackground(ContextCompat.getDrawable(baseActivity, R.drawable.bg_purchase_discount_unselect));
        binding.rdSixMonth.setImageResource(R.drawable.ic_purchase_unselect);
        binding.laySixMonthOfferLabel.setBackgroundResource(R.drawable.bg_rounded_yellow);
        binding.laySixMonthOfferLabel.setElevation(0);
        binding.cardSixMonth.setElevation(0);
        binding.layOneYearActivePlan.setVisibility(View.GONE);
        binding.layOneYearOfferLabel.setVisibility(View.VISIBLE);
        binding.layOneYear.setBackground(ContextCompat.getDrawable(baseActivity, R.drawable.bg_purchase_unselect));
        binding.layTwelveMonthPrice.setBackground(ContextCompat.getDrawable(baseActivity, R.drawable.bg_purchase_discount_unselect));
        binding.rdOneYear.setImageResource(R.drawable.ic_purchase_unselect);
        binding.cardTwelveMonths.setElevation(0);
        binding.layOneYearOfferLabel.setBackgroundResource(R.drawable.bg_rounded_yellow);
        binding.layOneYearOfferLabel.setElevation(0);
    }

    /**
     * Hides the one-time panel and the in-app buttons, then gives the selected subscription card
     * the success look. Code 4 and unknown codes change no card.
     */
    public final void showActivePlanState() {
        hideYearlyViews();
        hideMonthlyViews();
        switch (PURCHASE_SELECTION_TYPE) {
            case 1:
                if (!AppUtils.isContextValid(baseActivity) || !isAdded()) {
                    return;
                }
                binding.rdOneMonth.setImageResource(R.drawable.ic_purchase_success);
                binding.lnrOneMonthActivePlan.setVisibility(View.VISIBLE);
                binding.lnrOneMonth.setVisibility(View.GONE);
                binding.layOneMonth.setBackground(ContextCompat.getDrawable(baseActivity, R.drawable.bg_purchase_success));
                binding.layOneMonthPrice.setBackground(ContextCompat.getDrawable(baseActivity, R.drawable.bg_purchase_discount_active));
                binding.cardOneMonth.setElevation(0);
                return;
            case 2:
                if (!AppUtils.isContextValid(baseActivity) || !isAdded()) {
                    return;
                }
                binding.laySixMonthActivePlan.setVisibility(View.VISIBLE);
                binding.laySixMonthOfferLabel.setVisibility(View.GONE);
                binding.rdSixMonth.setImageResource(R.drawable.ic_purchase_success);
                binding.laySixMonth.setBackground(ContextCompat.getDrawable(baseActivity, R.drawable.bg_purchase_success));
                binding.laySixMonthPrice.setBackground(ContextCompat.getDrawable(baseActivity, R.drawable.bg_purchase_discount_active));
                binding.laySixMonthOfferLabel.setElevation(0);
                binding.cardSixMonth.setElevation(0);
                return;
            case 3:
                if (!AppUtils.isContextValid(baseActivity) || !isAdded()) {
                    return;
                }
                binding.rdOneYear.setImageResource(R.drawable.ic_purchase_success);
                binding.layOneYearActivePlan.setVisibility(View.VISIBLE);
                binding.layOneYearOfferLabel.setVisibility(View.GONE);
                binding.layOneYear.setBackground(ContextCompat.getDrawable(baseActivity, R.drawable.bg_purchase_success));
                binding.layTwelveMonthPrice.setBackground(ContextCompat.getDrawable(baseActivity, R.drawable.bg_purchase_discount_active));
                binding.layOneYearOfferLabel.setElevation(0);
                binding.cardTwelveMonths.setElevation(0);
                return;
            case 4:
                return;
            case 5:
                if (!AppUtils.isContextValid(baseActivity) || !isAdded()) {
                    return;
                }
                binding.rdWeek.setImageResource(R.drawable.ic_purchase_success);
                binding.lnrWeekActivePlan.setVisibility(View.VISIBLE);
                binding.layWeek.setBackground(ContextCompat.getDrawable(baseActivity, R.drawable.bg_purchase_success));
                binding.layWeekPrice.setBackground(ContextCompat.getDrawable(baseActivity, R.drawable.bg_purchase_discount_active));
                binding.cardWeek.setElevation(0);
                return;
            default:
                return;
        }

    }

    /**
     * Draws the subscription cards in three steps whose order matters. First every card is reset
     * and the selected one highlighted. Then the card of the stored subscription (only when the
     * stored JSON has a token) is drawn green as active, overriding the highlight if it is the
     * same card. Last, the subscribe button caption and colour are chosen from whether the
     * selected plan is the owned one.
     */
    public final void updateSelectedPlanUi() {
        resetAllPlanCards();
        switch (PURCHASE_SELECTION_TYPE) {
            case 1:
                if (AppUtils.isContextValid(baseActivity) && isAdded()) {
                    showSubsPurchaseOption();
                    binding.rdOneMonth.setImageResource(R.drawable.ic_purchase_select);
                    binding.cardOneMonth.setElevation(0);
                    binding.layOneMonth.setBackground(ContextCompat.getDrawable(baseActivity, R.drawable.bg_purchase_select));
                    binding.layOneMonthPrice.setBackground(ContextCompat.getDrawable(baseActivity, R.drawable.bg_purchase_discount_select));
                }
                break;
            case 2:
                if (AppUtils.isContextValid(baseActivity) && isAdded()) {
                    showSubsPurchaseOption();
                    binding.rdSixMonth.setImageResource(R.drawable.ic_purchase_select);
                    binding.cardSixMonth.setElevation(0);
                    binding.laySixMonthOfferLabel.setElevation(0);
                    binding.laySixMonthOfferLabel.setBackgroundResource(R.drawable.bg_rounded_light_yellow_select);
                    binding.laySixMonth.setBackground(ContextCompat.getDrawable(baseActivity, R.drawable.bg_purchase_select));
                    binding.laySixMonthPrice.setBackground(ContextCompat.getDrawable(baseActivity, R.drawable.bg_purchase_discount_select));
                }
                break;
            case 3:
                if (AppUtils.isContextValid(baseActivity) && isAdded()) {
                    showSubsPurchaseOption();
                    binding.rdOneYear.setImageResource(R.drawable.ic_purchase_select);
                    binding.cardTwelveMonths.setElevation(0);
                    binding.layOneYearOfferLabel.setElevation(0);
                    binding.layOneYearOfferLabel.setBackgroundResource(R.drawable.bg_rounded_light_yellow_select);
                    binding.layOneYear.setBackground(ContextCompat.getDrawable(baseActivity, R.drawable.bg_purchase_select));
                    binding.layTwelveMonthPrice.setBackground(ContextCompat.getDrawable(baseActivity, R.drawable.bg_purchase_discount_select));
                }
                break;
            case 5:
                if (AppUtils.isContextValid(baseActivity) && isAdded()) {
                    showSubsPurchaseOption();
                    binding.rdWeek.setImageResource(R.drawable.ic_purchase_select);
                    binding.cardWeek.setElevation(0);
                    binding.layWeek.setBackground(ContextCompat.getDrawable(baseActivity, R.drawable.bg_purchase_select));
                    binding.layWeekPrice.setBackground(ContextCompat.getDrawable(baseActivity, R.drawable.bg_purchase_discount_select));
                }
                break;
        }
        String ACTIVE_SUBS_ID_SELECTED = "";
        if (AppStateManager.getPendingList().isAdFree() && (AppStateManager.getPendingList().getPurchasedDetail() != null && !AppStateManager.getPendingList().getPurchasedDetail().isEmpty())) {
            Purchase purchase = null;
            try {
                purchase = getGson().fromJson(AppStateManager.getPendingList().getPurchasedDetail(), Purchase.class);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            } catch (Throwable e) {
                e.printStackTrace();
            }
            if (purchase != null && purchase.getPurchaseToken() != null && !purchase.getPurchaseToken().isEmpty()) {
                purchase.getProducts();
                if (purchase.getProducts().size() > 0) {
                    for (String value : purchase.getProducts()) {
                        if (value != null && value.length() > 0) {
                            ACTIVE_SUBS_ID_SELECTED = value;
                            break;
                        }
                    }
                }
            }
        }
        // Matched against live ids, so a stored inactive id marks its card only after
        // updatePurchaseStatus or onViewCreated has pointed that card's live id at it.
        if (AppUtils.isContextValid(baseActivity) && isAdded() && !ACTIVE_SUBS_ID_SELECTED.isEmpty()) {
            if (ACTIVE_SUBS_ID_SELECTED.equals(getLivePlanId(5))) {
                binding.lnrWeekActivePlan.setVisibility(View.VISIBLE);
                binding.layWeek.setBackground(ContextCompat.getDrawable(baseActivity, R.drawable.bg_purchase_success_green));
                binding.layWeekPrice.setBackground(ContextCompat.getDrawable(baseActivity, R.drawable.bg_purchase_discount_unselect));
                binding.rdWeek.setImageResource(R.drawable.ic_purchase_unselect);
                binding.cardWeek.setElevation(0);
            } else if (ACTIVE_SUBS_ID_SELECTED.equals(getLivePlanId(1))) {
                binding.lnrOneMonthActivePlan.setVisibility(View.VISIBLE);
                binding.lnrOneMonth.setVisibility(View.GONE);
                binding.layOneMonth.setBackground(ContextCompat.getDrawable(baseActivity, R.drawable.bg_purchase_success_green));
                binding.layOneMonthPrice.setBackground(ContextCompat.getDrawable(baseActivity, R.drawable.bg_purchase_discount_unselect));
                binding.rdOneMonth.setImageResource(R.drawable.ic_purchase_unselect);
                binding.cardOneMonth.setElevation(0);
            } else if (ACTIVE_SUBS_ID_SELECTED.equals(getLivePlanId(2))) {
                binding.laySixMonth.setBackground(ContextCompat.getDrawable(baseActivity, R.drawable.bg_purchase_success_green));
                binding.laySixMonthPrice.setBackground(ContextCompat.getDrawable(baseActivity, R.drawable.bg_purchase_discount_unselect));

                binding.laySixMonthOfferLabel.setVisibility(View.GONE);
                binding.laySixMonthActivePlan.setVisibility(View.VISIBLE);
                binding.rdSixMonth.setImageResource(R.drawable.ic_purchase_unselect);
                binding.laySixMonthOfferLabel.setElevation(0);
                binding.cardSixMonth.setElevation(0);
            } else if (ACTIVE_SUBS_ID_SELECTED.equals(getLivePlanId(3))) {
                binding.layOneYearActivePlan.setVisibility(View.VISIBLE);
                binding.layOneYearOfferLabel.setVisibility(View.GONE);

                binding.layOneYear.setBackground(ContextCompat.getDrawable(baseActivity, R.drawable.bg_purchase_success_green));
                binding.layTwelveMonthPrice.setBackground(ContextCompat.getDrawable(baseActivity, R.drawable.bg_purchase_discount_unselect));
                binding.rdOneYear.setImageResource(R.drawable.ic_purchase_unselect);
                binding.layOneYearOfferLabel.setElevation(0);
                binding.cardTwelveMonths.setElevation(0);
            }
        }

        String subsProductId = getSelectedPlanId();
        if (AppStateManager.getPendingList().isAdFree() && (AppStateManager.getPendingList().getPurchasedDetail() != null && !AppStateManager.getPendingList().getPurchasedDetail().isEmpty())) {
            Purchase purchase = null;
            try {
                purchase = getGson().fromJson(AppStateManager.getPendingList().getPurchasedDetail(), Purchase.class);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            } catch (Throwable e) {
                e.printStackTrace();
            }
            if (purchase != null) {
                String activeProductId = "";
                purchase.getProducts();
                if (purchase.getProducts().size() > 0) {
                    for (String value : purchase.getProducts()) {
                        if (value != null && value.length() > 0) {
                            activeProductId = value;
                            break;
                        }
                    }
                }

                // The selected plan is the owned one. Auto-renewing gives "manage subscriptions"
                // and stops the shimmer; not renewing gives "resubscribe" with the shimmer
                // running. Both redraw the card as active through showActivePlanState.
                if (!activeProductId.isEmpty() && subsProductId.equals(activeProductId)) {
                    if (purchase.isAutoRenewing()) {
                        // Manage Subscriptions

                        if (AppUtils.isContextValid(baseActivity) && isAdded()) {
                            binding.layBtnSubsPurchase.setBackgroundColor(ContextCompat.getColor(baseActivity, R.color.purchase_resubscribe));
                        }
                        binding.layBtnSubsPurchase.setText(btnManageSubscriptions);
                        ShimmerFrameLayout shimmerLayout = binding.shimmerViewContainer;
                        if (shimmerLayout.isShimmerVisible()) {
                            boolean started = shimmerLayout.isShimmerStarted();
                            if (started) {
                                shimmerLayout.stopShimmer();
                            }
                            shimmerLayout.hideShimmer();
                            shimmerLayout.invalidate();
                        }
                        showActivePlanState();
                    } else {
                        // Resubscribe
                        if (AppUtils.isContextValid(baseActivity) && isAdded()) {
                            binding.layBtnSubsPurchase.setBackgroundColor(ContextCompat.getColor(baseActivity, R.color.purchase_green));
                        }
                        binding.layBtnSubsPurchase.setText(btnResubscribe);
                        binding.shimmerViewContainer.startShimmer();
                        showActivePlanState();
                    }
                } else {
                    // The selected plan differs from the owned one, or the stored purchase has no
                    // product id.
                    updateSubscribeButton();
                }
            }
        } else {
            updateSubscribeButton();
        }
    }

    /**
     * "Subscribe" appears when nothing is owned or the owned product is the yearly live id; any
     * other owned plan shows "upgrade now". For example, an owned monthly plan shows upgrade and
     * an owned yearly plan shows subscribe. The shimmer is started in every case.
     */
    public final void updateSubscribeButton() {
        if (AppUtils.isContextValid(baseActivity) && isAdded()) {
            binding.layBtnSubsPurchase.setBackgroundColor(ContextCompat.getColor(baseActivity, R.color.color_blue));
        }
        if (getActivePurchaseId().isEmpty() || getLivePlanId(3).equals(getActivePurchaseId())) {
            binding.layBtnSubsPurchase.setText(btnSubs);
        } else {
            binding.layBtnSubsPurchase.setText(btnUpgradeNow);
        }
        binding.shimmerViewContainer.startShimmer();
    }

    /**
     * Local expiry check used while billing is unavailable. A zero time or an empty id counts as
     * expired, and so does an id that is no known subscription, including the ad-free product. The
     * active weekly id adds one week to the purchase time and stays valid until that moment has
     * passed; the other plans pass the calendar field and amount to FontUtils.isExpired.
     */
    public final Boolean isPurchaseStillValid(String productId, Long purchaseTime) {
        if (purchaseTime == 0L || productId == null || productId.equals("")) {
            return false;
        }
        Date purchasedDate = new Date(purchaseTime), currentDate = new Date();
        SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault());
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(purchasedDate);
        if (productId.equals(ACTIVE_WEEKLY_PURCHASE_ID)) {
            calendar.add(Calendar.WEEK_OF_MONTH, 1);
            return !calendar.getTime().before(currentDate);
        } else if (productId.equals(ACTIVE_MONTHLY_PURCHASE_ID)) {
            return !FontUtils.isExpired(calendar, Calendar.MONTH, 1, simpleDateFormat1, currentDate);
        } else if (productId.equals(ACTIVE_SIX_MONTHLY_PURCHASE_ID)) {
            return !FontUtils.isExpired(calendar, Calendar.MONTH, 6, simpleDateFormat1, currentDate);
        } else if (productId.equals(ACTIVE_TWELVE_MONTHLY_PURCHASE_ID)) {
            return !FontUtils.isExpired(calendar, Calendar.YEAR, 1, simpleDateFormat1, currentDate);
        } else if (isWeeklyInactiveId(productId)) {
            return !FontUtils.isExpired(calendar, Calendar.WEEK_OF_MONTH, 1, simpleDateFormat1, currentDate);
        } else if (isMonthlyInactiveId(productId)) {
            return !FontUtils.isExpired(calendar, Calendar.MONTH, 1, simpleDateFormat1, currentDate);
        } else if (isSixMonthInactiveId(productId)) {
            return !FontUtils.isExpired(calendar, Calendar.MONTH, 6, simpleDateFormat1, currentDate);
        } else if (isTwelveMonthInactiveId(productId)) {
            return !FontUtils.isExpired(calendar, Calendar.YEAR, 1, simpleDateFormat1, currentDate);
        } else {
            return false;
        }
    }

    /**
     * Linear search of the weekly inactive ids; an empty list or a null argument gives false.
     */
    public final boolean isWeeklyInactiveId(String productId) {
        boolean isInactiveId = false;
        if (SUBS_WEEKLY_INACTIVE_IDS_LIST != null && SUBS_WEEKLY_INACTIVE_IDS_LIST.size() != 0) {
            Iterator<String> it = SUBS_WEEKLY_INACTIVE_IDS_LIST.iterator();
            while (it.hasNext()) {
                if (it.next().equals(productId)) {
                    isInactiveId = true;
                    break;
                }
            }
        }
        return isInactiveId;
    }

    /**
     * Linear search of the monthly inactive ids; an empty list or a null argument gives false.
     */
    public final boolean isMonthlyInactiveId(String purchaseId) {
        boolean isInactiveId = false;
        if (SUBS_MONTHLY_INACTIVE_IDS_LIST != null && SUBS_MONTHLY_INACTIVE_IDS_LIST.size() != 0) {
            Iterator<String> it = SUBS_MONTHLY_INACTIVE_IDS_LIST.iterator();
            while (it.hasNext()) {
                if (it.next().equals(purchaseId)) {
                    isInactiveId = true;
                    break;
                }
            }
        }
        return isInactiveId;
    }

    /**
     * Linear search of the six-month inactive ids; an empty list or a null argument gives false.
     */
    public final boolean isSixMonthInactiveId(String purchaseId) {
        boolean isInactiveId = false;
        if (SUBS_SIX_MONTHS_INACTIVE_IDS_LIST != null && SUBS_SIX_MONTHS_INACTIVE_IDS_LIST.size() != 0) {
            Iterator<String> it = SUBS_SIX_MONTHS_INACTIVE_IDS_LIST.iterator();
            while (it.hasNext()) {
                if (it.next().equals(purchaseId)) {
                    isInactiveId = true;
                    break;
                }
            }
        }
        return isInactiveId;
    }

    /**
     * Linear search of the twelve-month inactive ids; an empty list or a null argument gives
     * false.
     */
    public final boolean isTwelveMonthInactiveId(String purchaseId) {
        boolean isInactiveId = false;
        if (SUBS_TWELVE_MONTHS_INACTIVE_IDS_LIST != null && SUBS_TWELVE_MONTHS_INACTIVE_IDS_LIST.size() != 0) {
            Iterator<String> it = SUBS_TWELVE_MONTHS_INACTIVE_IDS_LIST.iterator();
            while (it.hasNext()) {
                if (it.next().equals(purchaseId)) {
                    isInactiveId = true;
                    break;
                }
            }
        }
        return isInactiveId;
    }

    /*
     * Opens the Play Store subscription screen when the selected plan is already the stored
     * purchase; otherwise starts the subscription purchase flow for the selected plan.
     */
    public final void launchSubscriptionManagement() {
        // Needs a valid, attached activity because both outcomes start an activity or a purchase
        // flow.
        if (!AppUtils.isContextValid(baseActivity) || !isAdded()) {
            return;
        }

        String subsProductId = "";
        Purchase purchase = null;
        try {
            // The stored JSON is decoded without checking the ad-free flag; an empty stored string
            // makes Gson return null, which takes the purchase branch at the end.
            purchase = getGson().fromJson(AppStateManager.getPendingList().getPurchasedDetail(), Purchase.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        if (purchase != null) {
            purchase.getProducts();
            if (purchase.getProducts().size() > 0) {
                for (String value : purchase.getProducts()) {
                    if (value != null && value.length() > 0) {
                        subsProductId = value;
                        break;
                    }
                }
            }

            // The selected plan is the owned subscription, so the store's subscription page opens
            // instead of a new purchase. For an auto-renewing purchase the celebration flag is
            // also cleared first; a non-renewing one opens the same page with the flag left as it
            // was.
            if (!subsProductId.isEmpty() && getSelectedPlanId().equals(subsProductId)) {
                if (purchase.isAutoRenewing() && AppUtils.isContextValid(baseActivity) && isAdded()) {
                    this.isCelebrationDialogShow =
                            false;
                    AppUtils.openCustomTab(baseActivity, "https://play.google.com/store/account/subscriptions?sku=" + getSelectedPlanId() + "&package=" + baseActivity.getPackageName());
                } else {
                    AppUtils.openCustomTab(baseActivity, "https://play.google.com/store/account/subscriptions?sku=" + getSelectedPlanId() + "&package=" + baseActivity.getPackageName());
                }

            } else {
                // A different plan is selected, so a purchase starts, but only while the purchase
                // type is subscription.
                if (CURRANT_PURCHASE_TYPE.equals(PURCHASE_TYPE_SUB)) {

                    launchSubsPurchase(getSelectedPlanId());
                }
            }
        } else {
            if (CURRANT_PURCHASE_TYPE.equals(PURCHASE_TYPE_SUB)) {
                launchSubsPurchase(getSelectedPlanId());
            }
        }
    }


}
