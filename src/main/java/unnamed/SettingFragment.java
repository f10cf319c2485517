/*
 * Runs the settings screen. It shows editor toggles whose state is stored through
 * AppStateManager.getPendingList(), opens the about, feedback, share, rating, privacy and user
 * guide screens, and keeps a pro-status header in step with billing. onCreate loads the product
 * ids and header texts from resources, so it must run before any billing callback compares ids,
 * and binding exists only once onCreateView has returned. onResume registers this fragment once as
 * the BillingListener and asks for product details. onProductDetailsResponse then asks for
 * purchases, and the results come back through onQueryPurchasesResponse or onQueryPurchasesFailed.
 * The purchase handling matches owned product ids against the loaded ids, then savePurchase or
 * clearPurchase writes or wipes the stored purchase JSON and the ad-free flag, and
 * refreshProStatus redraws the header from that stored state.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.viewbinding.ViewBindings;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.infographicmaker.R;
import com.ui.activity.BaseFragmentActivity;
import com.ui.fragment.user_guide.EditorUserGuideActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * The fragment is both the click listener for the rows wired in onViewCreated and the
 * BillingListener handed to BillingManager, so billing callbacks read and write this instance's id
 * fields and binding.
 */
public class SettingFragment extends BaseToolbarFragment implements View.OnClickListener, BillingListener {
    /**
     * TAG is static and is set to null in onDestroy and onDetach, so after either runs every later
     * read of SettingFragment.TAG from anywhere sees null.
     */
    public static String TAG = "SettingFragment";
    /**
     * Static and shared by all instances. onCreate overwrites it on each creation with the integer
     * parsed from the DEFAULT_PURCHASE_SELECTION string.
     */
    public static int defaultPurchaseSelection;
    private SettingBinding binding;
    /**
     * Holds the alarm-permission dialog between calls, so showAlarmPermissionDialog can check
     * isShowing and avoid stacking a second copy over a visible one.
     */
    android.app.AlertDialog dialog;
    private Display display;
    private Gson gson;
    boolean isSwitchOpenNotification;
    private View windowView;
    private DisplayMetrics displayMetrics = new DisplayMetrics();
    private android.view.WindowManager.LayoutParams layoutParams = new android.view.WindowManager.LayoutParams();
    /**
     * Set from the "come_from" argument in onViewCreated. Bundle.getString returns null for a
     * missing key, so this holds null rather than "" when the key is absent.
     */
    private String IS_COME_FROM = "";
    private String appNAME = "LogoMaker";
    private String errNoUnableToConnect = "";
    private String purchase_restore_try_again = "";
    private String purchase_success = "";
    private String PaymentKey = "";
    /**
     * The product ids stay empty until onCreate reads them from string resources. handlePurchases
     * skips empty product ids, so a purchase list handled before onCreate matches none of them.
     */
    private String ACTIVE_PURCHASE_ID_AD_FREE = "";
    private String ACTIVE_WEEKLY_PURCHASE_ID = "";
    private String ACTIVE_MONTHLY_PURCHASE_ID = "";
    private String ACTIVE_SIX_MONTHLY_PURCHASE_ID = "";
    private String ACTIVE_TWELVE_MONTHLY_PURCHASE_ID = "";
    private String purchase_text_nothing_to_restore = "";
    private String purchase_text_restored_successfully = "";
    /**
     * Chosen in onCreate from APPLICATION_PURCHASE_TYPE and, for the BOTH type, from
     * PURCHASE_SELECTION_TYPE. It stays "" when no branch matches.
     */
    private String CURRANT_PURCHASE_TYPE = "";
    private String APPLICATION_PURCHASE_TYPE = "";
    private String PURCHASE_TYPE_INAPP = "";
    private String PURCHASE_TYPE_SUB = "";
    private String PURCHASE_TYPE_BOTH = "";
    private String QUERY_INVENTORY_APPLICATION_PURCHASE_TYPE = "";
    private int PURCHASE_SELECTION_TYPE = 0;
    /**
     * Older product ids for each period, loaded from string arrays in onCreate. A purchase of any
     * id in a list is handled the same way as the active id of that period.
     */
    private ArrayList<String> SUBS_WEEKLY_INACTIVE_IDS_LIST = new ArrayList<>();
    private ArrayList<String> SUBS_MONTHLY_INACTIVE_IDS_LIST = new ArrayList<>();
    private ArrayList<String> SUBS_SIX_MONTHS_INACTIVE_IDS_LIST = new ArrayList<>();
    private ArrayList<String> SUBS_TWELVE_MONTHS_INACTIVE_IDS_LIST = new ArrayList<>();
    /**
     * Each LIVE id starts equal to its ACTIVE id in onCreate. handlePurchases replaces one
     * period's LIVE id with the id actually owned, and updateLivePurchaseIds resets the other
     * three.
     */
    private String LIVE_WEEKLY_PURCHASE_ID = "";
    private String LIVE_MONTHLY_PURCHASE_ID = "";
    private String LIVE_SIX_MONTHLY_PURCHASE_ID = "";
    private String LIVE_TWELVE_MONTHLY_PURCHASE_ID = "";
    /**
     * Makes the billing setup in onResume run once per fragment instance, however often the
     * fragment resumes.
     */
    private boolean isInitPayment = false;
    private String settings_get_pro = "";
    private String settings_get_pro_desc = "";
    private String settings_pro_user = "";
    private String settings_pro_user_desc = "";
    /**
     * Filled in onCreateView and used only to size the card and bottom view there. Both stay 0
     * when the activity is not valid, and then the sizing is skipped.
     */
    private float device_width = 0.0f;
    private float device_density = 0.0f;
    private boolean isComeFromEditor = false;

    /**
     * Writes the state of switch binding.y to both the canvas and the component snapping flags. No
     * method of this class calls this handler or the three that follow. They are public and static
     * and take the fragment as an argument, so they are reached from outside the class. Of the
     * nested checks only two outcomes matter: checked and unchecked.
     */
    public static void onSnappingChanged(SettingFragment fragment) {
        if (fragment.binding.y.isChecked()) {
            if (fragment.binding.y.isChecked()) {
                // Turning snapping on also checks binding.t. CompoundButton.setChecked notifies
                // its listener only when the state actually changes, so if grid lines are already
                // on nothing further fires.
                AppStateManager.getPendingList().setCanvasSnapping(true);
                AppStateManager.getPendingList().setComponentSnapping(true);
                // Snapping needs the grid lines, so turn them on too
                fragment.binding.t.setChecked(true);
            }
        } else if (!fragment.binding.y.isChecked()) {
            AppStateManager.getPendingList().setCanvasSnapping(false);
            AppStateManager.getPendingList().setComponentSnapping(false);
        }
    }

    /**
     * Mirrors onSnappingChanged for grid lines. Together the two handlers keep the rule that the
     * snapping switch is never left on while the grid-line switch is off: snapping on forces grid
     * lines on, and grid lines off forces snapping off.
     */
    public static void onGridLinesChanged(SettingFragment fragment) {
        if (fragment.binding.t.isChecked()) {
            if (fragment.binding.t.isChecked()) {
                AppStateManager.getPendingList().setCanvasGridlines(true);
                AppStateManager.getPendingList().setComponentGridlines(true);
            }
        } else if (!fragment.binding.t.isChecked()) {
            // Both the canvas and the component grid-line flags follow the one switch, in the same
            // way as the snapping pair.
            AppStateManager.getPendingList().setCanvasGridlines(false);
            AppStateManager.getPendingList().setComponentGridlines(false);
            // Without grid lines snapping is switched off as well
            fragment.binding.y.setChecked(false);
        }
    }

    /**
     * Copies the checked state of binding.u into the haptic flag. It touches no other switch.
     */
    public static void onHapticChanged(SettingFragment fragment) {
        if (fragment.binding.u.isChecked()) {
            if (fragment.binding.u.isChecked()) {
                AppStateManager.getPendingList().setHapticEnabled(true);
            }
        } else if (!fragment.binding.u.isChecked()) {
            AppStateManager.getPendingList().setHapticEnabled(false);
        }
    }

    /**
     * Copies the checked state of binding.x into the safe-area flag. Like the haptic handler, it
     * has no link to the other switches.
     */
    public static void onSafeAreaChanged(SettingFragment fragment) {
        if (fragment.binding.x.isChecked()) {
            if (fragment.binding.x.isChecked()) {
                AppStateManager.getPendingList().setSafeAreaEnabled(true);
            }
        } else if (!fragment.binding.x.isChecked()) {
            AppStateManager.getPendingList().setSafeAreaEnabled(false);
        }
    }

    /**
     * Shows a one-off dialog about the exact-alarm permission. It appears only on API 31 or later,
     * with a valid activity and an alarm service that reports exact alarms as not allowed. It also
     * requires the "is_alarm_permission_dialog_show" preference to be false, and it does nothing
     * when a dialog is already showing or the fragment is detached.
     */
    public static void showAlarmPermissionDialog(SettingFragment fragment) {
        if (Build.VERSION.SDK_INT >= 31) {
            if (AppUtils.isContextValid(fragment.baseActivity)) {
                // "alarm" is the platform's alarm service name. canScheduleExactAlarms exists only
                // from API 31, which is why the version check wraps this block.
                AlarmManager alarmManager = (AlarmManager) fragment.baseActivity.getSystemService("alarm");
                if (alarmManager != null && !alarmManager.canScheduleExactAlarms()
                        && !((SharedPreferences) AppStateManager.getPendingList().host).getBoolean("is_alarm_permission_dialog_show", false)) {
                    Dialog currentDialog = fragment.dialog;
                    if ((currentDialog == null || !currentDialog.isShowing()) && AppUtils.isContextValid(fragment.baseActivity) && fragment.isAdded()) {
                        View viewInflate = fragment.getLayoutInflater().inflate(R.layout.dialog_alarm_permission, null, false);
                        // i2 always holds the id of the view about to be looked up, so the
                        // exception at the end names exactly the lookup that returned null.
                        int i2 = R.id.checkboxRE;
                        CompoundButton checkBox = (AppCompatCheckBox) ViewBindings.findChildViewById(viewInflate, R.id.checkboxRE);
                        if (checkBox != null) {
                            i2 = R.id.imageViewRE_close;
                            View imageViewClose = (ShapeableImageView) ViewBindings.findChildViewById(viewInflate, R.id.imageViewRE_close);
                            if (imageViewClose != null) {
                                i2 = R.id.txtViewRE_No;
                                View txtViewNo = (MaterialTextView) ViewBindings.findChildViewById(viewInflate, R.id.txtViewRE_No);
                                if (txtViewNo != null) {
                                    i2 = R.id.txtViewRE_Yes;
                                    View txtViewYes = (MaterialTextView) ViewBindings.findChildViewById(viewInflate, R.id.txtViewRE_Yes);
                                    if (txtViewYes != null) {
                                        // The inflated root is cast straight to MaterialCardView,
                                        // so the layout's root element must be one, or the cast
                                        // throws before any dialog is built.
                                        MaterialCardView materialCardView = (MaterialCardView) viewInflate;
                                        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.baseActivity,
                                                android.R.style.Theme_Material_Dialog_NoActionBar_MinWidth);
                                        builder.setView(materialCardView);
                                        fragment.dialog = builder.create();
                                        if (fragment.dialog.getWindow() != null) {
                                            // ColorDrawable(0) is fully transparent, so only the
                                            // card's own rounded shape shows rather than the
                                            // dialog theme's window background.
                                            fragment.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                                        }
                                        Dialog createdDialog = fragment.dialog;
                                        if (createdDialog != null) {
                                            // With outside touches ignored, the dialog closes only
                                            // through its own controls: No, the close image or
                                            // Yes.
                                            createdDialog.setCanceledOnTouchOutside(false);
                                        }
                                        // Each control gets its own listener instance. No, the
                                        // close image and Yes each pass a different index to the
                                        // same listener class, together with the fragment.
                                        checkBox.setOnCheckedChangeListener(new AlarmDialogCheckListener(1));
                                        txtViewNo.setOnClickListener(new AlarmDialogClickListener(fragment, 0));
                                        imageViewClose.setOnClickListener(new AlarmDialogClickListener(fragment, 1));
                                        txtViewYes.setOnClickListener(new AlarmDialogClickListener(fragment, 2));
                                        Dialog shownDialog = fragment.dialog;
                                        if (shownDialog != null) {
                                            shownDialog.show();
                                        }
                                        return;
                                    }
                                }
                            }
                        }
                        // Reached only when one of the four lookups returned null. For example, if
                        // the checkbox is found but the close image is not, i2 holds
                        // imageViewRE_close and that resource name ends the message.
                        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i2)));
                    }
                }
            }
        }
    }

    /**
     * Opens the system page for granting this app the exact-alarm permission. The package in the
     * "package:" URI comes from the app_package_name string, not from getPackageName, so that
     * string must match the installed package. Any failure, including a missing settings activity,
     * is only printed and the user sees nothing.
     */
    public static void openExactAlarmSettings(SettingFragment fragment) {
        if (AppUtils.isContextValid(fragment.baseActivity) && fragment.isAdded() && Build.VERSION.SDK_INT >= 31) {
            try {
                Intent intent = new Intent();
                intent.setAction("android.settings.REQUEST_SCHEDULE_EXACT_ALARM");
                intent.setData(Uri.parse("package:" + fragment.getString(R.string.app_package_name)));
                fragment.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
    }

    /**
     * Turns a purchase list into stored state. For every purchase in the purchased state, each
     * non-empty product id is matched first against the ad-free id, then the four active period
     * ids, then the four inactive lists, and a match calls savePurchase. The last pending purchase
     * is handed to BillingManager once, after the loop. clearPurchase runs when the list is null
     * or empty, or when no purchase was in the purchased state.
     */
    public static void handlePurchases(SettingFragment fragment, List list, BillingSource billingSource) {
        // A null or empty list means nothing is owned. clearPurchase therefore wipes the stored
        // purchase and, for a restore, shows the nothing-to-restore message.
        if (list == null || list.size() <= 0) {
            fragment.clearPurchase(billingSource);
            return;
        }
        list.size();
        // Only the last pending purchase in the list is kept. With two pending purchases, only the
        // second reaches handlePendingPurchase.
        Purchase pendingPurchase = null;
        boolean hasPending = false;
        boolean hasPurchased = false;
        for (int i2 = 0; i2 < list.size(); i2++) {
            Purchase purchase = (Purchase) list.get(i2);
            if (purchase == null) {
                continue;
            }
            // 1 = purchased, 2 = pending
            if (purchase.getPurchaseState() == 1) {
                purchase.getProducts();
                if (purchase.getProducts().size() > 0) {
                    List<String> products = purchase.getProducts();
                    products.toString();
                    for (String str : products) {
                        if (str == null || str.isEmpty()) {
                            continue;
                        }
                        // The ad-free id is the only product saved with isAdFreePurchase true, and
                        // it leaves every LIVE id unchanged.
                        if (fragment.ACTIVE_PURCHASE_ID_AD_FREE.equals(str)) {
                            fragment.savePurchase(purchase, true, billingSource);
                            continue;
                        }
                        // A period match records which id is live for that period, then resets the
                        // other three periods through updateLivePurchaseIds. The codes used here
                        // are 5 weekly, 1 monthly, 2 six-month and 3 twelve-month.
                        if (fragment.ACTIVE_WEEKLY_PURCHASE_ID.equals(str)) {
                            fragment.LIVE_WEEKLY_PURCHASE_ID = fragment.ACTIVE_WEEKLY_PURCHASE_ID;
                            fragment.updateLivePurchaseIds(5);
                            fragment.savePurchase(purchase, false, billingSource);
                            continue;
                        }
                        if (fragment.ACTIVE_MONTHLY_PURCHASE_ID.equals(str)) {
                            fragment.LIVE_MONTHLY_PURCHASE_ID = fragment.ACTIVE_MONTHLY_PURCHASE_ID;
                            fragment.updateLivePurchaseIds(1);
                            fragment.savePurchase(purchase, false, billingSource);
                            continue;
                        }
                        if (fragment.ACTIVE_SIX_MONTHLY_PURCHASE_ID.equals(str)) {
                            fragment.LIVE_SIX_MONTHLY_PURCHASE_ID = fragment.ACTIVE_SIX_MONTHLY_PURCHASE_ID;
                            fragment.updateLivePurchaseIds(2);
                            fragment.savePurchase(purchase, false, billingSource);
                            continue;
                        }
                        if (fragment.ACTIVE_TWELVE_MONTHLY_PURCHASE_ID.equals(str)) {
                            fragment.LIVE_TWELVE_MONTHLY_PURCHASE_ID = fragment.ACTIVE_TWELVE_MONTHLY_PURCHASE_ID;
                            fragment.updateLivePurchaseIds(3);
                            fragment.savePurchase(purchase, false, billingSource);
                            continue;
                        }
                        // The inner loop finds the same entry that isWeeklyInactiveId just
                        // confirmed, so it always reaches savePurchase. The LIVE weekly id becomes
                        // that older id rather than the active one.
                        if (fragment.isWeeklyInactiveId(str)) {
                            for (String id : fragment.SUBS_WEEKLY_INACTIVE_IDS_LIST) {
                                if (id.equals(str)) {
                                    fragment.LIVE_WEEKLY_PURCHASE_ID = id;
                                    fragment.updateLivePurchaseIds(5);
                                    fragment.savePurchase(purchase, false, billingSource);
                                    break;
                                }
                            }
                            continue;
                        }
                        // Same pattern for the monthly inactive list: the owned older id becomes
                        // LIVE_MONTHLY_PURCHASE_ID and code 1 resets the other three periods.
                        if (fragment.isMonthlyInactiveId(str)) {
                            for (String id : fragment.SUBS_MONTHLY_INACTIVE_IDS_LIST) {
                                if (id.equals(str)) {
                                    fragment.LIVE_MONTHLY_PURCHASE_ID = id;
                                    fragment.updateLivePurchaseIds(1);
                                    fragment.savePurchase(purchase, false, billingSource);
                                    break;
                                }
                            }
                            continue;
                        }
                        // Same pattern for the six-month inactive list, using code 2.
                        if (fragment.isSixMonthsInactiveId(str)) {
                            for (String id : fragment.SUBS_SIX_MONTHS_INACTIVE_IDS_LIST) {
                                if (id.equals(str)) {
                                    fragment.LIVE_SIX_MONTHLY_PURCHASE_ID = id;
                                    fragment.updateLivePurchaseIds(2);
                                    fragment.savePurchase(purchase, false, billingSource);
                                    break;
                                }
                            }
                            continue;
                        }
                        // Same pattern for the twelve-month inactive list, using code 3. A product
                        // id found in none of the nine sets is passed over without being saved.
                        if (fragment.isTwelveMonthsInactiveId(str)) {
                            for (String id : fragment.SUBS_TWELVE_MONTHS_INACTIVE_IDS_LIST) {
                                if (id.equals(str)) {
                                    fragment.LIVE_TWELVE_MONTHLY_PURCHASE_ID = id;
                                    fragment.updateLivePurchaseIds(3);
                                    fragment.savePurchase(purchase, false, billingSource);
                                    break;
                                }
                            }
                        }
                    }
                }
                // hasPurchased is set for every purchase in the purchased state, even one whose
                // products matched nothing, so such a purchase still stops the clearPurchase call
                // at the end.
                hasPurchased = true;
            } else if (purchase.getPurchaseState() == 2) {
                pendingPurchase = purchase;
                hasPending = true;
            } else {
                purchase.getPurchaseState();
            }
        }
        // For example, with the list [pending A, purchased monthly B], B is saved, A goes to
        // handlePendingPurchase, and nothing is cleared.
        if (hasPending && pendingPurchase != null) {
            BillingManager.getInstance().handlePendingPurchase(pendingPurchase);
        }
        // With only pending purchases, the pending one is handed on first and then the stored
        // purchase is still cleared, because hasPurchased stayed false.
        if (!hasPurchased) {
            fragment.clearPurchase(billingSource);
        }
    }

    /**
     * Launches BaseFragmentActivity with the given code in EXTRA_FRAGMENT_SIGNUP. The codes passed
     * from onClick are 4 for about, 3 for feedback and 2 for premium.
     */
    public final void openSignupFragment(int i2) {
        Intent intent = new Intent(this.baseActivity, (Class<?>) BaseFragmentActivity.class);
        intent.putExtra("EXTRA_FRAGMENT_SIGNUP", i2);
        this.baseActivity.startActivity(intent);
    }

    /**
     * Linear membership test. It returns false for an empty list and true on the first entry equal
     * to str, using the list entry's equals. The three sibling methods below do the same for their
     * own lists.
     */
    public final boolean isMonthlyInactiveId(String str) {
        ArrayList<String> arrayList = this.SUBS_MONTHLY_INACTIVE_IDS_LIST;
        if (arrayList == null || arrayList.size() == 0) {
            return false;
        }
        Iterator<String> it = this.SUBS_MONTHLY_INACTIVE_IDS_LIST.iterator();
        while (it.hasNext()) {
            if (it.next().equals(str)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same membership test as isMonthlyInactiveId, against the six-month inactive list.
     */
    public final boolean isSixMonthsInactiveId(String str) {
        ArrayList<String> arrayList = this.SUBS_SIX_MONTHS_INACTIVE_IDS_LIST;
        if (arrayList == null || arrayList.size() == 0) {
            return false;
        }
        Iterator<String> it = this.SUBS_SIX_MONTHS_INACTIVE_IDS_LIST.iterator();
        while (it.hasNext()) {
            if (it.next().equals(str)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same membership test as isMonthlyInactiveId, against the twelve-month inactive list.
     */
    public final boolean isTwelveMonthsInactiveId(String str) {
        ArrayList<String> arrayList = this.SUBS_TWELVE_MONTHS_INACTIVE_IDS_LIST;
        if (arrayList == null || arrayList.size() == 0) {
            return false;
        }
        Iterator<String> it = this.SUBS_TWELVE_MONTHS_INACTIVE_IDS_LIST.iterator();
        while (it.hasNext()) {
            if (it.next().equals(str)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same membership test as isMonthlyInactiveId, against the weekly inactive list.
     */
    public final boolean isWeeklyInactiveId(String str) {
        ArrayList<String> arrayList = this.SUBS_WEEKLY_INACTIVE_IDS_LIST;
        if (arrayList == null || arrayList.size() == 0) {
            return false;
        }
        Iterator<String> it = this.SUBS_WEEKLY_INACTIVE_IDS_LIST.iterator();
        while (it.hasNext()) {
            if (it.next().equals(str)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Decides from the product id and its purchase time whether a stored subscription still
     * counts. It picks a calendar field and amount for the id's period and returns the negation of
     * FontUtils.isExpired, given the purchase time's calendar, that field and amount, the
     * formatter and now. The active ids are checked before the inactive lists, and an id found in
     * none of them gives FALSE.
     */
    public final Boolean isSubscriptionActive(String str, Long l2) {
        // A zero purchase time, a null id or an empty id gives FALSE at once. l2 is unboxed first,
        // so the caller must pass a non-null Long.
        if (l2.longValue() == 0 || str == null || str.equals("")) {
            return Boolean.FALSE;
        }
        Date date = new Date(l2.longValue());
        Date date2 = new Date();
        // The formatter is built here only to be passed on to FontUtils.isExpired, together with
        // the purchase calendar and the current date.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault());
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // The periods used are WEEK_OF_MONTH by 1 for weekly, MONTH by 1 for monthly, MONTH by 6
        // for six-month and YEAR by 1 for twelve-month. The inactive branches below reuse the same
        // pairs.
        if (str.equals(this.ACTIVE_WEEKLY_PURCHASE_ID)) {
            return Boolean.valueOf(!FontUtils.isExpired(calendar, Calendar.WEEK_OF_MONTH, 1, simpleDateFormat, date2));
        }
        if (str.equals(this.ACTIVE_MONTHLY_PURCHASE_ID)) {
            return Boolean.valueOf(!FontUtils.isExpired(calendar, Calendar.MONTH, 1, simpleDateFormat, date2));
        }
        if (str.equals(this.ACTIVE_SIX_MONTHLY_PURCHASE_ID)) {
            return Boolean.valueOf(!FontUtils.isExpired(calendar, Calendar.MONTH, 6, simpleDateFormat, date2));
        }
        if (str.equals(this.ACTIVE_TWELVE_MONTHLY_PURCHASE_ID)) {
            return Boolean.valueOf(!FontUtils.isExpired(calendar, Calendar.YEAR, 1, simpleDateFormat, date2));
        }
        // Membership is already known here, so the iteration always finds str and the trailing
        // FALSE after each loop is not reached.
        if (isWeeklyInactiveId(str)) {
            Iterator<String> it = this.SUBS_WEEKLY_INACTIVE_IDS_LIST.iterator();
            while (it.hasNext()) {
                if (str.equals(it.next())) {
                    return Boolean.valueOf(!FontUtils.isExpired(calendar, Calendar.WEEK_OF_MONTH, 1, simpleDateFormat, date2));
                }
            }
            return Boolean.FALSE;
        }
        if (isMonthlyInactiveId(str)) {
            Iterator<String> it2 = this.SUBS_MONTHLY_INACTIVE_IDS_LIST.iterator();
            while (it2.hasNext()) {
                if (str.equals(it2.next())) {
                    return Boolean.valueOf(!FontUtils.isExpired(calendar, Calendar.MONTH, 1, simpleDateFormat, date2));
                }
            }
            return Boolean.FALSE;
        }
        if (isSixMonthsInactiveId(str)) {
            Iterator<String> it3 = this.SUBS_SIX_MONTHS_INACTIVE_IDS_LIST.iterator();
            while (it3.hasNext()) {
                if (str.equals(it3.next())) {
                    return Boolean.valueOf(!FontUtils.isExpired(calendar, Calendar.MONTH, 6, simpleDateFormat, date2));
                }
            }
            return Boolean.FALSE;
        }
        // The last period is tested negatively. An id outside all four inactive lists, such as the
        // ad-free id, ends here as FALSE.
        if (!isTwelveMonthsInactiveId(str)) {
            return Boolean.FALSE;
        }
        Iterator<String> it4 = this.SUBS_TWELVE_MONTHS_INACTIVE_IDS_LIST.iterator();
        while (it4.hasNext()) {
            if (str.equals(it4.next())) {
                return Boolean.valueOf(!FontUtils.isExpired(calendar, Calendar.YEAR, 1, simpleDateFormat, date2));
            }
        }
        return Boolean.FALSE;
    }

    /**
     * Builds the OK-only dialog through AlertDialogFragment, then calls its onCreateDialog
     * directly with the activity and shows the returned Dialog itself, with no FragmentManager
     * involved. Any failure is printed and no dialog appears.
     */
    public final void showInfoDialog(String title, String message) {
        try {
            AlertDialogFragment messageDialog = AlertDialogFragment.newDialogWithOk(title, message, getString(R.string.general_ok));
            messageDialog.listener = new RetryBinding(22);
            if (AppUtils.isContextValid(this.baseActivity)) {
                Dialog infoDialog = messageDialog.onCreateDialog(this.baseActivity);
                if (infoDialog != null) {
                    infoDialog.show();
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Resets the LIVE ids of the three periods other than the one named by the code: 1 monthly, 2
     * six-month, 3 twelve-month, 5 weekly. Any other code does nothing. For example, code 1
     * restores the weekly, six-month and twelve-month LIVE ids to their ACTIVE ids and leaves
     * LIVE_MONTHLY_PURCHASE_ID as it was set.
     */
    public final void updateLivePurchaseIds(int i2) {
        if (i2 != 1) {
            if (i2 != 2) {
                if (i2 != 3) {
                    if (i2 != 5) {
                        return;
                    }
                    this.LIVE_MONTHLY_PURCHASE_ID = this.ACTIVE_MONTHLY_PURCHASE_ID;
                    this.LIVE_SIX_MONTHLY_PURCHASE_ID = this.ACTIVE_SIX_MONTHLY_PURCHASE_ID;
                    this.LIVE_TWELVE_MONTHLY_PURCHASE_ID = this.ACTIVE_TWELVE_MONTHLY_PURCHASE_ID;
                    return;
                }
                this.LIVE_WEEKLY_PURCHASE_ID = this.ACTIVE_WEEKLY_PURCHASE_ID;
                this.LIVE_MONTHLY_PURCHASE_ID = this.ACTIVE_MONTHLY_PURCHASE_ID;
                this.LIVE_SIX_MONTHLY_PURCHASE_ID = this.ACTIVE_SIX_MONTHLY_PURCHASE_ID;
                return;
            }
            this.LIVE_WEEKLY_PURCHASE_ID = this.ACTIVE_WEEKLY_PURCHASE_ID;
            this.LIVE_MONTHLY_PURCHASE_ID = this.ACTIVE_MONTHLY_PURCHASE_ID;
            this.LIVE_TWELVE_MONTHLY_PURCHASE_ID = this.ACTIVE_TWELVE_MONTHLY_PURCHASE_ID;
            return;
        }
        this.LIVE_WEEKLY_PURCHASE_ID = this.ACTIVE_WEEKLY_PURCHASE_ID;
        this.LIVE_SIX_MONTHLY_PURCHASE_ID = this.ACTIVE_SIX_MONTHLY_PURCHASE_ID;
        this.LIVE_TWELVE_MONTHLY_PURCHASE_ID = this.ACTIVE_TWELVE_MONTHLY_PURCHASE_ID;
    }

    /**
     * Puts the get-pro title and description into binding.z and binding.A. This reads binding, so
     * it may run only after onCreateView.
     */
    public final void showGetProText() {
        this.binding.z.setText(this.settings_get_pro);
        this.binding.A.setText(this.settings_get_pro_desc);
    }

    /**
     * Puts the pro-user title and description into the same two views as showGetProText.
     */
    public final void showProUserText() {
        this.binding.z.setText(this.settings_pro_user);
        this.binding.A.setText(this.settings_pro_user_desc);
    }

    /**
     * Shows str as a snackbar anchored on binding.h. It shows nothing for a null or empty string
     * or an invalid activity, and any error is only printed.
     */
    public final void showMessage(String str) {
        try {
            if (AppUtils.isContextValid(this.baseActivity) && str != null && str.length() > 0) {
                AppUtils.showSnackbar(this.baseActivity, this.binding.h, str);
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Stores the purchase as Gson JSON, marks the user ad-free, turns tracking on and redraws the
     * header. For a restore it first shows the restored message, once for each call.
     * handlePurchases can call it once for each matching product, so the last purchase saved is
     * the one stored.
     */
    public final void savePurchase(Purchase purchase, boolean isAdFreePurchase, BillingSource billingSource) {
        AppStateManager pendingList = AppStateManager.getPendingList();
        // gson is nulled in onDestroy and onDetach, so it is rebuilt here on demand rather than
        // assumed to exist.
        if (this.gson == null) {
            this.gson = new Gson();
        }
        pendingList.setPurchasedDetail(this.gson.toJson(purchase, Purchase.class));
        if (billingSource == BillingSource.RESTORE) {
            showMessage(this.purchase_text_restored_successfully);
        }
        // Both branches end in the same state: ad-free true, tracking on, header refreshed. The
        // flag does not change the result.
        if (isAdFreePurchase) {
            AppStateManager.getPendingList().setAdFree(true);
            AppStateManager.getPendingList().setAdFree(true);
            AppStateManager.getPendingList().getClass();
            AppStateManager.setTrackingEnabled(true);
            refreshProStatus();
        } else {
            AppStateManager.getPendingList().setAdFree(true);
            AppStateManager.getPendingList().getClass();
            AppStateManager.setTrackingEnabled(true);
            refreshProStatus();
        }
    }

    /**
     * Redraws the header from stored state. If the user is not ad-free, or the stored purchase
     * JSON fails to decode or has no non-empty product id, it shows the get-pro text. Otherwise it
     * shows the pro-user text.
     */
    public final void refreshProStatus() {
        if (!AppStateManager.getPendingList().isAdFree()) {
            showGetProText();
            return;
        }
        Purchase purchaseK;
        try {
            if (this.gson == null) {
                this.gson = new Gson();
            }
            // getPurchasedDetail holds whatever savePurchase or clearPurchase last wrote. After
            // clearPurchase it is "", and that path never reaches here because the ad-free flag is
            // false by then.
            purchaseK = this.gson.fromJson(AppStateManager.getPendingList().getPurchasedDetail(), Purchase.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            purchaseK = null;
        } catch (Throwable th) {
            th.printStackTrace();
            purchaseK = null;
        }
        // A decode error in either catch leaves purchaseK null, and the header then falls back to
        // get-pro instead of throwing.
        if (purchaseK == null) {
            showGetProText();
            return;
        }
        purchaseK.getProducts();
        // First non-empty product id of the stored purchase
        String str = "";
        if (purchaseK.getProducts().size() > 0) {
            Iterator it = purchaseK.getProducts().iterator();
            while (it.hasNext()) {
                String str2 = (String) it.next();
                if (str2 != null && str2.length() > 0) {
                    str = str2;
                    break;
                }
            }
        }
        // All three branches show the pro-user text, whether the id is the ad-free product, an
        // auto-renewing purchase or neither. Only an empty id leads to get-pro.
        if (!str.isEmpty()) {
            if (str.equals(getString(R.string.ACTIVE_PURCHASE_ID_AD_FREE))) {
                showProUserText();
            } else if (purchaseK.isAutoRenewing()) {
                showProUserText();
            } else {
                showProUserText();
            }
        } else {
            showGetProText();
        }
    }

    /**
     * Wipes the stored purchase: an empty detail string, ad-free false and tracking off. The
     * header is redrawn, which lands on the get-pro text, and a restore also shows the
     * nothing-to-restore message.
     */
    public final void clearPurchase(BillingSource billingSource) {
        Objects.toString(billingSource);
        // The JSON is cleared as well as the flag, so onQueryPurchasesFailed and refreshProStatus
        // later find nothing to decode.
        AppStateManager.getPendingList().setPurchasedDetail("");
        AppStateManager.getPendingList().setAdFree(false);
        AppStateManager.getPendingList().getClass();
        AppStateManager.setTrackingEnabled(false);
        refreshProStatus();
        // The message appears only for restores the user asked for. Automatic syncs clear without
        // telling the user.
        if (billingSource == BillingSource.RESTORE) {
            showMessage(this.purchase_text_nothing_to_restore);
        }
    }

    /**
     * Only logs the failure through AppUtils.logBillingState under SETTING_SCREEN. A null or empty
     * message logs nothing, and stored purchase state is left unchanged.
     */
    @Override
    public void onBillingClientRetryFailed(String str, BillingError billingError, BillingSource billingSource) {
        if (str == null || str.isEmpty()) {
            return;
        }
        AppUtils.logBillingState(this.baseActivity, "SETTING_SCREEN", str + "> onBillingClientRetryFailed() \n");
    }

    /**
     * Dispatches by view id. The ids handled here are the ones wired in onViewCreated, and ids not
     * listed do nothing.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnAboutUs:
                openSignupFragment(4);
                break;
            case R.id.btnFeedBack:
                openSignupFragment(3);
                break;
            case R.id.btnMoreApp:
                // The more-apps row catches any Throwable from opening the custom tab and shows
                // the no-app toast. The privacy row below catches only ActivityNotFoundException.
                if (AppUtils.isContextValid(this.baseActivity) && isAdded()) {
                    try {
                        AppUtils.openCustomTab(this.baseActivity, getString(R.string.OB_LAB_PLAYSTORE_LINK));
                        break;
                    } catch (Throwable unused) {
                        Toast.makeText(this.baseActivity, R.string.err_no_app_found, 1).show();
                        break;
                    }
                }
                break;
            case R.id.btnPremium:
                // Both branches open BaseFragmentActivity with signup code 2. The not-ad-free path
                // starts it from the fragment and also adds an empty "bundle" extra.
                if (AppStateManager.getPendingList().isAdFree()) {
                    openSignupFragment(2);
                    break;
                } else {
                    Bundle bundle = new Bundle();
                    Intent intent = new Intent(this.baseActivity, (Class<?>) BaseFragmentActivity.class);
                    intent.putExtra("bundle", bundle);
                    intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 2);
                    startActivity(intent);
                    break;
                }
            case R.id.btnPrivacyPolicy:
                if (AppUtils.isContextValid(this.baseActivity)) {
                    try {
                        AppUtils.openCustomTab(this.baseActivity, getString(R.string.privacy_policy_link));
                        break;
                    } catch (ActivityNotFoundException unused2) {
                        Toast.makeText(this.baseActivity, R.string.err_no_app_found, 1).show();
                        break;
                    }
                }
                break;
            case R.id.btnRateUs:
                // Configures the rating dialog with icon, cancelable, positive and negative
                // buttons, no never button and source "setting". The context is checked again
                // before showing because building the dialog could outlast the fragment. Any error
                // is printed.
                try {
                    if (AppUtils.isContextValid(this.baseActivity) && isAdded()) {
                        RateDialogBuilder rateDialogBuilder = new RateDialogBuilder(this.baseActivity);
                        rateDialogBuilder.title = getString(com.karumi.dexter.R.string.app_name);
                        rateDialogBuilder.showIcon = true;
                        rateDialogBuilder.cancelable = Boolean.TRUE;
                        rateDialogBuilder.showPositiveButton = true;
                        rateDialogBuilder.showNegativeButton = true;
                        rateDialogBuilder.showNeverButton = false;
                        rateDialogBuilder.source = "setting";
                        // The store URL is built from the running package name, while the share
                        // text below builds the same URL form.
                        rateDialogBuilder.playStoreUrl = "http://play.google.com/store/apps/details?id=" + this.baseActivity.getPackageName();
                        rateDialogBuilder.listener = new CodedOutput(this, 1);
                        RatingDialog ratingDialog = new RatingDialog(rateDialogBuilder.context, rateDialogBuilder);
                        if (AppUtils.isContextValid(this.baseActivity) && isAdded()) {
                            ratingDialog.showDialog(RateDialogStyle.BOTTOM_RATEING);
                        }
                    }
                } catch (Throwable th) {
                    th.printStackTrace();
                }
                break;
            // Registers this fragment again before querying, so the RESTORE results reach
            // onQueryPurchasesResponse or onQueryPurchasesFailed here, even if another screen set
            // a different listener meanwhile.
            case R.id.btnRestorePurchase:
                BillingManager.getInstance().setBillingListener(this, this.baseActivity);
                BillingManager.getInstance().queryPurchases(true, BillingSource.RESTORE);
                break;
            case R.id.btnShare:
                Object[] objArr = new Object[1];
                BaseActivity baseActivity = this.baseActivity;
                Intent intent2 = new Intent("android.intent.action.SEND");
                intent2.setType("text/plain");
                intent2.addFlags(268435456);
                intent2.putExtra("android.intent.extra.SUBJECT", "Share Application");
                StringBuilder sb = new StringBuilder();
                String string = baseActivity.getString(R.string.share_email_body);
                objArr[0] = baseActivity.getString(com.karumi.dexter.R.string.app_name);
                intent2.putExtra("android.intent.extra.TEXT", sb.append(String.format(string, objArr)).append(" http://play.google.com/store/apps/details?id=").append(baseActivity.getPackageName()).toString());
                try {
                    baseActivity.startActivity(Intent.createChooser(intent2, "Share with.."));
                    break;
                } catch (ActivityNotFoundException unused3) {
                    Toast.makeText(baseActivity, R.string.err_no_app_found, 1).show();
                    break;
                }
            case R.id.btnUserGuide:
                startActivity(new Intent(this.baseActivity, (Class<?>) EditorUserGuideActivity.class));
                break;
            // Each info icon shows its own title and message pair through showInfoDialog.
            case R.id.infoGridLine:
                showInfoDialog(getString(R.string.how_to_use_gridlines_title), getString(R.string.how_to_use_gridlines_msg));
                break;
            case R.id.infoHaptic:
                showInfoDialog(getString(R.string.how_to_use_haptic_title), getString(R.string.how_to_use_haptic_msg));
                break;
            case R.id.infoSafeArea:
                showInfoDialog(getString(R.string.how_to_use_safe_area_title), getString(R.string.how_to_use_safe_area_msg));
                break;
            case R.id.infoSnapping:
                showInfoDialog(getString(R.string.how_to_use_snapping_title), getString(R.string.how_to_use_snapping_msg));
                break;
            // Tapping a row flips its switch. The change then reaches the listener attached to
            // that switch in onViewCreated, just as a direct tap on the switch would.
            case R.id.layGridLine:
                SwitchCompat switchCompat = this.binding.t;
                switchCompat.setChecked(!switchCompat.isChecked());
                break;
            case R.id.layHaptic:
                SwitchCompat switchCompat2 = this.binding.u;
                switchCompat2.setChecked(!switchCompat2.isChecked());
                break;
            case R.id.laySafeArea:
                SwitchCompat switchCompat3 = this.binding.x;
                switchCompat3.setChecked(!switchCompat3.isChecked());
                break;
            case R.id.laySnapping:
                SwitchCompat switchCompat4 = this.binding.y;
                switchCompat4.setChecked(!switchCompat4.isChecked());
                break;
            // Opens the system notification settings for this app. The package goes in both the
            // app_package/app_uid extras and the android.provider.extra.APP_PACKAGE extra. The
            // switch itself is synced again in onResume when the user comes back.
            case R.id.switchNotification:
                if (AppUtils.isContextValid(this.baseActivity) && isAdded()) {
                    Intent intent3 = new Intent();
                    intent3.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                    intent3.putExtra("app_package", getString(R.string.app_package_name));
                    intent3.putExtra("app_uid", this.baseActivity.getApplicationInfo().uid);
                    intent3.putExtra("android.provider.extra.APP_PACKAGE", getString(R.string.app_package_name));
                    startActivity(intent3);
                    break;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Left empty, so a failed consume leaves stored purchase state as it was.
     */
    public void onConsumeFailed(String str, BillingSource billingSource) {
    }

    /**
     * A finished consume always clears the stored purchase, whatever the token or code.
     */
    public void onConsumeFinished(String str, int i2, BillingSource billingSource) {
        clearPurchase(billingSource);
    }

    /**
     * Loads every resource-backed value that the billing handlers compare against, and sets each
     * LIVE id to its ACTIVE id. It also fills the four inactive-id lists and works out
     * CURRANT_PURCHASE_TYPE.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (AppUtils.isContextValid(this.baseActivity) && isAdded() && this.baseActivity.getWindow() != null && this.baseActivity.getWindow().getDecorView() != null) {
            this.windowView = this.baseActivity.getWindow().getDecorView();
        }
        if (this.gson == null) {
            this.gson = new Gson();
        }
        this.PaymentKey = getString(R.string.PaymentKey);
        this.ACTIVE_PURCHASE_ID_AD_FREE = getString(R.string.ACTIVE_PURCHASE_ID_AD_FREE);
        this.ACTIVE_WEEKLY_PURCHASE_ID = getString(R.string.ACTIVE_WEEKLY_PURCHASE_ID);
        this.ACTIVE_MONTHLY_PURCHASE_ID = getString(R.string.ACTIVE_MONTHLY_PURCHASE_ID);
        this.ACTIVE_SIX_MONTHLY_PURCHASE_ID = getString(R.string.ACTIVE_SIX_MONTHLY_PURCHASE_ID);
        this.ACTIVE_TWELVE_MONTHLY_PURCHASE_ID = getString(R.string.ACTIVE_TWELVE_MONTHLY_PURCHASE_ID);
        this.QUERY_INVENTORY_APPLICATION_PURCHASE_TYPE = getString(R.string.QUERY_INVENTORY_APPLICATION_PURCHASE_TYPE);
        // The LIVE ids start at the current ids; handlePurchases later replaces one of them when
        // an older id is owned.
        this.LIVE_WEEKLY_PURCHASE_ID = this.ACTIVE_WEEKLY_PURCHASE_ID;
        this.LIVE_MONTHLY_PURCHASE_ID = this.ACTIVE_MONTHLY_PURCHASE_ID;
        this.LIVE_SIX_MONTHLY_PURCHASE_ID = this.ACTIVE_SIX_MONTHLY_PURCHASE_ID;
        this.LIVE_TWELVE_MONTHLY_PURCHASE_ID = this.ACTIVE_TWELVE_MONTHLY_PURCHASE_ID;
        this.settings_get_pro = getString(R.string.settings_get_pro);
        this.settings_get_pro_desc = getString(R.string.settings_get_pro_desc);
        this.settings_pro_user = getString(R.string.settings_pro_user);
        this.settings_pro_user_desc = getString(R.string.settings_pro_user_desc);
        // Each list is cleared before filling, so creating the fragment again does not duplicate
        // ids. A missing array leaves its list empty, which the isXxxInactiveId methods treat as
        // no match.
        this.SUBS_WEEKLY_INACTIVE_IDS_LIST.clear();
        try {
            this.SUBS_WEEKLY_INACTIVE_IDS_LIST.addAll(Arrays.asList(getResources().getStringArray(R.array.SUBS_INACTIVE_WEEKLY_PURCHASE_IDS)));
        } catch (Throwable th) {
            th.printStackTrace();
        }
        this.SUBS_MONTHLY_INACTIVE_IDS_LIST.clear();
        try {
            // Unlike the other three loads, this one catches only Resources.NotFoundException, so
            // other failures here propagate out of onCreate.
            this.SUBS_MONTHLY_INACTIVE_IDS_LIST.addAll(Arrays.asList(getResources().getStringArray(R.array.SUBS_INACTIVE_MONTHLY_PURCHASE_IDS)));
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
        this.SUBS_SIX_MONTHS_INACTIVE_IDS_LIST.clear();
        try {
            this.SUBS_SIX_MONTHS_INACTIVE_IDS_LIST.addAll(Arrays.asList(getResources().getStringArray(R.array.SUBS_SIX_MONTHS_INACTIVE_IDS_LIST)));
        } catch (Throwable th2) {
            th2.printStackTrace();
        }
        this.SUBS_TWELVE_MONTHS_INACTIVE_IDS_LIST.clear();
        try {
            this.SUBS_TWELVE_MONTHS_INACTIVE_IDS_LIST.addAll(Arrays.asList(getResources().getStringArray(R.array.SUBS_TWELVE_MONTHS_INACTIVE_IDS_LIST)));
        } catch (Throwable th3) {
            th3.printStackTrace();
        }
        this.PURCHASE_TYPE_INAPP = getString(R.string.INAPP);
        this.PURCHASE_TYPE_SUB = getString(R.string.SUBS);
        this.PURCHASE_TYPE_BOTH = getString(R.string.BOTH);
        this.APPLICATION_PURCHASE_TYPE = getString(R.string.APPLICATION_PURCHASE_TYPE);
        // The DEFAULT_PURCHASE_SELECTION string must parse as an int, or onCreate throws
        // NumberFormatException. The value is stored in both the static and the instance field.
        this.PURCHASE_SELECTION_TYPE = defaultPurchaseSelection = Integer.parseInt(getString(R.string.DEFAULT_PURCHASE_SELECTION));
        this.purchase_text_restored_successfully = getString(R.string.purchase_text_restored_successfully);
        this.purchase_text_nothing_to_restore = getString(R.string.purchase_text_nothing_to_restore);
        this.appNAME = getString(com.karumi.dexter.R.string.app_name);
        this.errNoUnableToConnect = getString(R.string.err_no_unable_to_connect);
        this.purchase_restore_try_again = getString(R.string.purchase_restore_try_again);
        this.purchase_success = getString(R.string.purchase_success);
        this.PURCHASE_SELECTION_TYPE = defaultPurchaseSelection;
        if (this.APPLICATION_PURCHASE_TYPE.equals(this.PURCHASE_TYPE_INAPP)) {
            this.CURRANT_PURCHASE_TYPE = this.PURCHASE_TYPE_INAPP;
        } else if (this.APPLICATION_PURCHASE_TYPE.equals(this.PURCHASE_TYPE_SUB)) {
            this.CURRANT_PURCHASE_TYPE = this.PURCHASE_TYPE_SUB;
        } else if (this.APPLICATION_PURCHASE_TYPE.equals(this.PURCHASE_TYPE_BOTH)) {
            int i2 = this.PURCHASE_SELECTION_TYPE;
            if (i2 != 1 && i2 != 2 && i2 != 3) {
                if (i2 == 4) {
                    this.CURRANT_PURCHASE_TYPE = this.PURCHASE_TYPE_INAPP;
                } else if (i2 == 5) {
                    this.CURRANT_PURCHASE_TYPE = this.PURCHASE_TYPE_SUB;
                }
            } else {
                this.CURRANT_PURCHASE_TYPE = this.PURCHASE_TYPE_SUB;
            }
        }
        getArguments();
    }

    /**
     * Inflates the layout, looks up each required child, and throws if any is missing. It then
     * builds the binding and sizes the card and bottom view to the screen width.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View viewInflate = layoutInflater.inflate(R.layout.fragment_setting, viewGroup, false);
        // i2 is updated before every lookup, so the exception at the end names the first view that
        // was not found.
        int i2 = R.id.bottomView;
        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(viewInflate, R.id.bottomView);
        if (relativeLayout != null) {
            i2 = R.id.btnAboutUs;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(viewInflate, R.id.btnAboutUs);
            if (linearLayout != null) {
                i2 = R.id.btnFeedBack;
                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(viewInflate, R.id.btnFeedBack);
                if (linearLayout2 != null) {
                    i2 = R.id.btnMoreApp;
                    LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(viewInflate, R.id.btnMoreApp);
                    if (linearLayout3 != null) {
                        i2 = R.id.btnPremium;
                        RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(viewInflate, R.id.btnPremium);
                        if (relativeLayout2 != null) {
                            i2 = R.id.btnPrivacyPolicy;
                            LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(viewInflate, R.id.btnPrivacyPolicy);
                            if (linearLayout4 != null) {
                                i2 = R.id.btnRateUs;
                                LinearLayout linearLayout5 = (LinearLayout) ViewBindings.findChildViewById(viewInflate, R.id.btnRateUs);
                                if (linearLayout5 != null) {
                                    i2 = R.id.btnRestorePurchase;
                                    LinearLayout linearLayout6 = (LinearLayout) ViewBindings.findChildViewById(viewInflate, R.id.btnRestorePurchase);
                                    if (linearLayout6 != null) {
                                        i2 = R.id.btnShare;
                                        LinearLayout linearLayout7 = (LinearLayout) ViewBindings.findChildViewById(viewInflate, R.id.btnShare);
                                        if (linearLayout7 != null) {
                                            i2 = R.id.btnUserGuide;
                                            LinearLayout linearLayout8 = (LinearLayout) ViewBindings.findChildViewById(viewInflate, R.id.btnUserGuide);
                                            if (linearLayout8 != null) {
                                                i2 = R.id.cardMain;
                                                MaterialCardView materialCardView = (MaterialCardView) ViewBindings.findChildViewById(viewInflate, R.id.cardMain);
                                                if (materialCardView != null) {
                                                    i2 = R.id.infoGridLine;
                                                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(viewInflate, R.id.infoGridLine);
                                                    if (imageView != null) {
                                                        i2 = R.id.infoHaptic;
                                                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(viewInflate, R.id.infoHaptic);
                                                        if (imageView2 != null) {
                                                            i2 = R.id.infoSafeArea;
                                                            ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(viewInflate, R.id.infoSafeArea);
                                                            if (imageView3 != null) {
                                                                i2 = R.id.infoSnapping;
                                                                ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(viewInflate, R.id.infoSnapping);
                                                                if (imageView4 != null) {
                                                                    i2 = R.id.layGridLine;
                                                                    LinearLayout linearLayout9 = (LinearLayout) ViewBindings.findChildViewById(viewInflate, R.id.layGridLine);
                                                                    if (linearLayout9 != null) {
                                                                        i2 = R.id.layHaptic;
                                                                        LinearLayout linearLayout10 = (LinearLayout) ViewBindings.findChildViewById(viewInflate, R.id.layHaptic);
                                                                        if (linearLayout10 != null) {
                                                                            i2 = R.id.laySafeArea;
                                                                            LinearLayout linearLayout11 = (LinearLayout) ViewBindings.findChildViewById(viewInflate, R.id.laySafeArea);
                                                                            if (linearLayout11 != null) {
                                                                                i2 = R.id.laySnapping;
                                                                                LinearLayout linearLayout12 = (LinearLayout) ViewBindings.findChildViewById(viewInflate, R.id.laySnapping);
                                                                                if (linearLayout12 != null) {
                                                                                    i2 = R.id.switchGridLine;
                                                                                    SwitchCompat switchCompat = (SwitchCompat) ViewBindings.findChildViewById(viewInflate, R.id.switchGridLine);
                                                                                    if (switchCompat != null) {
                                                                                        i2 = R.id.switchHaptic;
                                                                                        SwitchCompat switchCompat2 = (SwitchCompat) ViewBindings.findChildViewById(viewInflate, R.id.switchHaptic);
                                                                                        if (switchCompat2 != null) {
                                                                                            i2 = R.id.switchNotification;
                                                                                            LinearLayout linearLayout13 = (LinearLayout) ViewBindings.findChildViewById(viewInflate, R.id.switchNotification);
                                                                                            if (linearLayout13 != null) {
                                                                                                i2 = R.id.switchNotification1;
                                                                                                SwitchCompat switchCompat3 = (SwitchCompat) ViewBindings.findChildViewById(viewInflate, R.id.switchNotification1);
                                                                                                if (switchCompat3 != null) {
                                                                                                    i2 = R.id.switchSafeArea;
                                                                                                    SwitchCompat switchCompat4 = (SwitchCompat) ViewBindings.findChildViewById(viewInflate, R.id.switchSafeArea);
                                                                                                    if (switchCompat4 != null) {
                                                                                                        i2 = R.id.switchSnapping;
                                                                                                        SwitchCompat switchCompat5 = (SwitchCompat) ViewBindings.findChildViewById(viewInflate, R.id.switchSnapping);
                                                                                                        if (switchCompat5 != null) {
                                                                                                            i2 = R.id.txtEditorSetting;
                                                                                                            // These text views are only checked for presence and
                                                                                                            // are not kept in the binding.
                                                                                                            if (((MaterialTextView) ViewBindings.findChildViewById(viewInflate, R.id.txtEditorSetting)) != null) {
                                                                                                                i2 = R.id.txtGridLine;
                                                                                                                if (((MaterialTextView) ViewBindings.findChildViewById(viewInflate, R.id.txtGridLine)) != null) {
                                                                                                                    i2 = R.id.txtHaptic;
                                                                                                                    if (((MaterialTextView) ViewBindings.findChildViewById(viewInflate, R.id.txtHaptic)) != null) {
                                                                                                                        i2 = R.id.txtLetsKnow;
                                                                                                                        if (((MaterialTextView) ViewBindings.findChildViewById(viewInflate, R.id.txtLetsKnow)) != null) {
                                                                                                                            i2 = R.id.txtProUser;
                                                                                                                            MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(viewInflate, R.id.txtProUser);
                                                                                                                            if (materialTextView != null) {
                                                                                                                                i2 = R.id.txtProUserDesc;
                                                                                                                                MaterialTextView materialTextView2 = (MaterialTextView) ViewBindings.findChildViewById(viewInflate, R.id.txtProUserDesc);
                                                                                                                                if (materialTextView2 != null) {
                                                                                                                                    i2 = R.id.txtSafeArea;
                                                                                                                                    if (((MaterialTextView) ViewBindings.findChildViewById(viewInflate, R.id.txtSafeArea)) != null) {
                                                                                                                                        i2 = R.id.txtSnapping;
                                                                                                                                        if (((MaterialTextView) ViewBindings.findChildViewById(viewInflate, R.id.txtSnapping)) != null) {
                                                                                                                                            // binding exists only from here on. Every method
                                                                                                                                            // that reads binding depends on onCreateView having
                                                                                                                                            // reached this line.
                                                                                                                                            this.binding = new SettingBinding((LinearLayout) viewInflate, relativeLayout, linearLayout, linearLayout2, linearLayout3, relativeLayout2, linearLayout4, linearLayout5, linearLayout6, linearLayout7, linearLayout8, materialCardView, imageView, imageView2, imageView3, imageView4, linearLayout9, linearLayout10, linearLayout11, linearLayout12, switchCompat, switchCompat2, linearLayout13, switchCompat3, switchCompat4, switchCompat5, materialTextView, materialTextView2);
                                                                                                                                            if (AppUtils.isContextValid(this.baseActivity)) {
                                                                                                                                                // The card width is the screen width minus 32 dp,
                                                                                                                                                // and its height keeps a 321:686 ratio. The bottom
                                                                                                                                                // view is 56/166 of the card height. For example, at
                                                                                                                                                // 1080 px and density 3: width 984, height (int)
                                                                                                                                                // 460.44 = 460, bottom view 460*56/166 = 155 by
                                                                                                                                                // integer division.
                                                                                                                                                this.device_width = ActivityUtils2.getScreenWidth(this.baseActivity);
                                                                                                                                                this.device_density = ActivityUtils2.getScreenDensity(this.baseActivity);
                                                                                                                                                float f2 = this.device_width;
                                                                                                                                                float f3 = f2 - (this.device_density * 32.0f);
                                                                                                                                                // A zero width, as when the activity was invalid and
                                                                                                                                                // device_width stayed 0, skips the resize and keeps
                                                                                                                                                // the layout's own sizes.
                                                                                                                                                if (f2 > 0.0f && f2 > 0.0f) {
                                                                                                                                                    this.binding.k.getLayoutParams().width = (int) f3;
                                                                                                                                                    this.binding.k.getLayoutParams().height = (int) ((321.0f * f3) / 686.0f);
                                                                                                                                                    this.binding.k.requestLayout();
                                                                                                                                                    this.binding.a.getLayoutParams().height = (this.binding.k.getLayoutParams().height * 56) / 166;
                                                                                                                                                    this.binding.a.requestLayout();
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                            return viewInflate;
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above returned null. No binding is stored in that case.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i2)));
    }

    /**
     * Clears the static TAG for every user of the class, and the gson cache, which savePurchase
     * and refreshProStatus rebuild on demand.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (TAG != null) {
            TAG = null;
        }
        if (this.gson != null) {
            this.gson = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Repeats the onDestroy cleanup, so TAG and gson are null after detach even if onDestroy has
     * not run.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        if (TAG != null) {
            TAG = null;
        }
        if (this.gson != null) {
            this.gson = null;
        }
    }

    /**
     * Left empty, so a failed price-change confirmation changes nothing here.
     */
    public void onPriceChangeConfirmationFailed(String str, BillingSource billingSource) {
    }

    public void onPriceChangeConfirmationResult(BillingSource billingSource) {
    }

    /**
     * Like onBillingClientRetryFailed, this only logs, and only for a non-empty message.
     */
    @Override
    public void onProductDetailsFailed(BillingResult productDetailsError, String str, BillingSource billingSource) {
        if (str == null || str.isEmpty()) {
            return;
        }
        AppUtils.logBillingState(this.baseActivity, "SETTING_SCREEN", str + "> onProductDetailsFailed() \n");
    }

    /**
     * Chains straight into a purchase query with the same flag and source. After the first
     * onResume, product details are followed by purchases. The list is only sized and its contents
     * are not kept.
     */
    @Override
    public void onProductDetailsResponse(List<ProductDetailsItem> list, BillingSource billingSource, boolean z) {
        list.size();
        BillingManager.getInstance().queryPurchases(z, billingSource);
    }

    @Override
    public void onPurchaseFlowLaunchingFailed(String str, BillingSource billingSource) {
    }

    /**
     * Records every purchase-query failure to Crashlytics, then acts on code i2. Codes -2, -1, 2,
     * 4, 8 and 12 show str as a message. Code 7 marks the user ad-free. Code 3 checks the stored
     * purchase against its period and clears it when expired. Any other code only records the
     * failure.
     */
    @Override
    public void onQueryPurchasesFailed(int i2, String str, int i3, BillingSource billingSource) {
        String str3;
        String str4;
        String str5;
        // i3 selects the context strings for the report: 0 for connection or purchase-flow
        // failures, 1 for the purchase query. Any other value leaves all three strings empty.
        if (i3 != 0) {
            if (i3 != 1) {
                str5 = "";
                str3 = "";
                str4 = "";
            } else {
                str5 = "queryPurchasesAsync ";
                str3 = "onQueryPurchasesResponse()";
                str4 = "Error occurred while QueryPurchase failed.";
            }
        } else {
            str5 = "establishConnection ";
            str3 = "onPurchasesUpdated()";
            str4 = "Error occurred while BillingClient establish OR Purchase flow lunch failed.";
        }
        String strFormatCallbackError = AppUtils.formatCallbackError("InAppBilling", str5, str3, str4, i2, this.appNAME, str);
        if (FirebaseCrashlytics.getInstance() != null) {
            FirebaseCrashlytics.getInstance().recordException(new Exception(strFormatCallbackError));
        }
        // The nested conditions route -2, -1 and 2 to the final showMessage. Code 3 goes to the
        // stored-purchase check, 4, 8 and 12 go to the inner showMessage, and 7 goes to the
        // ad-free branch.
        if (i2 != -2 && i2 != -1 && i2 != 2) {
            if (i2 != 3) {
                if (i2 != 4) {
                    if (i2 != 7) {
                        if (i2 != 8 && i2 != 12) {
                            return;
                        }
                    } else {
                        // Code 7 sets ad-free and tracking without storing any purchase JSON.
                        // refreshProStatus then finds no decodable product and shows the get-pro
                        // text, even though the flag is true.
                        AppStateManager.getPendingList().setAdFree(true);
                        AppStateManager.getPendingList().getClass();
                        AppStateManager.setTrackingEnabled(true);
                        refreshProStatus();
                        return;
                    }
                }
                showMessage(str);
                return;
            }
            // The stored purchase is checked only when the user is currently ad-free. Otherwise
            // code 3 changes nothing.
            if (AppStateManager.getPendingList().isAdFree()) {
                if (AppStateManager.getPendingList().getPurchasedDetail() == null || AppStateManager.getPendingList().getPurchasedDetail().isEmpty()) {
                    clearPurchase(billingSource);
                } else {
                    Purchase purchaseK;
                    try {
                        // Decodes through FontLoadCallback.getGson() instead of the fragment's
                        // gson field. A decode error leaves purchaseK null, and the purchase is
                        // then cleared below.
                        purchaseK = FontLoadCallback.getGson().fromJson(AppStateManager.getPendingList().getPurchasedDetail(), Purchase.class);
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                        purchaseK = null;
                    } catch (Throwable th) {
                        th.printStackTrace();
                        purchaseK = null;
                    }
                    String str6 = "";
                    if (purchaseK != null) {
                        purchaseK.getProducts();
                        if (purchaseK.getProducts().size() > 0) {
                            Iterator it = purchaseK.getProducts().iterator();
                            while (it.hasNext()) {
                                String str7 = (String) it.next();
                                if (str7 != null && str7.length() > 0) {
                                    str6 = str7;
                                    break;
                                }
                            }
                        }
                    }
                    // A missing product id or a zero purchase time means the stored detail cannot
                    // be checked, so it is cleared.
                    long jB = (purchaseK == null || purchaseK.getPurchaseTime() == 0) ? 0L : purchaseK.getPurchaseTime();
                    if (str6.isEmpty() || jB == 0) {
                        clearPurchase(billingSource);
                        return;
                    }
                    // Each branch clears the purchase only when isSubscriptionActive returns false
                    // for that id and its purchase time. For example, a monthly purchase whose
                    // period has passed is wiped, while one still inside its month is kept as it
                    // is.
                    if (this.ACTIVE_WEEKLY_PURCHASE_ID.equals(str6)) {
                        if (!isSubscriptionActive(this.ACTIVE_WEEKLY_PURCHASE_ID, purchaseK.getPurchaseTime()).booleanValue()) {
                            clearPurchase(billingSource);
                            return;
                        }
                        return;
                    }
                    if (this.ACTIVE_MONTHLY_PURCHASE_ID.equals(str6)) {
                        if (!isSubscriptionActive(this.ACTIVE_MONTHLY_PURCHASE_ID, purchaseK.getPurchaseTime()).booleanValue()) {
                            clearPurchase(billingSource);
                            return;
                        }
                        return;
                    }
                    if (this.ACTIVE_SIX_MONTHLY_PURCHASE_ID.equals(str6)) {
                        if (!isSubscriptionActive(this.ACTIVE_SIX_MONTHLY_PURCHASE_ID, purchaseK.getPurchaseTime()).booleanValue()) {
                            clearPurchase(billingSource);
                            return;
                        }
                        return;
                    }
                    if (this.ACTIVE_TWELVE_MONTHLY_PURCHASE_ID.equals(str6)) {
                        if (!isSubscriptionActive(this.ACTIVE_TWELVE_MONTHLY_PURCHASE_ID, purchaseK.getPurchaseTime()).booleanValue()) {
                            clearPurchase(billingSource);
                            return;
                        }
                        return;
                    }
                    if (isWeeklyInactiveId(str6)) {
                        if (!isSubscriptionActive(str6, purchaseK.getPurchaseTime()).booleanValue()) {
                            clearPurchase(billingSource);
                            return;
                        }
                        return;
                    }
                    if (isMonthlyInactiveId(str6)) {
                        if (!isSubscriptionActive(str6, purchaseK.getPurchaseTime()).booleanValue()) {
                            clearPurchase(billingSource);
                            return;
                        }
                        return;
                    } else if (isSixMonthsInactiveId(str6)) {
                        if (!isSubscriptionActive(str6, purchaseK.getPurchaseTime()).booleanValue()) {
                            clearPurchase(billingSource);
                            return;
                        }
                        return;
                    } else {
                        // The last branch keeps the purchase unless the id is in the twelve-month
                        // inactive list and that subscription is no longer active. The ad-free id
                        // and unknown ids therefore always survive this check.
                        if (!isTwelveMonthsInactiveId(str6) || isSubscriptionActive(str6, purchaseK.getPurchaseTime()).booleanValue()) {
                            return;
                        }
                        clearPurchase(billingSource);
                        return;
                    }
                }
                return;
            }
            return;
        }
        // Only codes -2, -1 and 2 reach this line.
        showMessage(str);
    }

    /**
     * Purchase results are handed to a runnable on the UI thread, because handling them touches
     * views. When the activity is no longer valid the results are dropped.
     */
    @Override
    public void onQueryPurchasesResponse(List<Purchase> list, BillingSource billingSource) {
        if (AppUtils.isContextValid(this.baseActivity)) {
            this.baseActivity.runOnUiThread(new QueryPurchasesRunnable(this, list, billingSource, 7, false));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The billing listener is registered and product details are requested only on the first
        // resume of this instance. Later resumes just resync the notification switch and the
        // header.
        if (!this.isInitPayment) {
            this.isInitPayment = true;
            BillingManager.getInstance().setBillingListener(this, this.baseActivity);
            BillingManager.getInstance().queryProductDetails(false, BillingSource.AUTO_SYNC);
        }
        if (AppUtils.isContextValid(this.baseActivity) && isAdded()) {
            BaseActivity baseFragmentActivity = this.baseActivity;
            NotificationManagerCompat.from(baseFragmentActivity);
            // The system's notification-enabled state is saved to "open_notification" with a
            // synchronous commit, then mirrored on binding.w.
            this.isSwitchOpenNotification = NotificationManagerCompat.from(this.baseActivity).areNotificationsEnabled();
            AppStateManager pendingList = AppStateManager.getPendingList();
            boolean zIsSwitchOpenNotification = this.isSwitchOpenNotification;
            ((SharedPreferences.Editor) pendingList.primary).putBoolean("open_notification", zIsSwitchOpenNotification);
            ((SharedPreferences.Editor) pendingList.primary).commit();
            // setChecked notifies the listener attached to binding.w in onViewCreated only when
            // this state differs from what the switch showed.
            if (this.isSwitchOpenNotification) {
                this.binding.w.setChecked(true);
            } else {
                this.binding.w.setChecked(false);
            }
        }
        // Redraws the header on every resume, so a change to the stored purchase made elsewhere
        // shows when the user returns.
        refreshProStatus();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        setToolbarTitle(getString(R.string.setting));
        // Stored values are applied before any change listener is attached, so loading them fires
        // no handler. The defaults are snapping, grid lines and haptic on, and safe area off.
        this.binding.y.setChecked(((SharedPreferences) AppStateManager.getPendingList().host).getBoolean("is_canvas_snapping_enable", true));
        this.binding.t.setChecked(((SharedPreferences) AppStateManager.getPendingList().host).getBoolean("is_canvas_gridlines_enable", true));
        this.binding.u.setChecked(((SharedPreferences) AppStateManager.getPendingList().host).getBoolean("is_haptic_enable", true));
        this.binding.x.setChecked(((SharedPreferences) AppStateManager.getPendingList().host).getBoolean("is_safe_area_enable", false));
        if (AppUtils.isContextValid(this.baseActivity) && this.baseActivity.getWindowManager() != null && this.baseActivity.getWindowManager().getDefaultDisplay() != null) {
            this.display = this.baseActivity.getWindowManager().getDefaultDisplay();
        }
        // Every row and info icon routes through onClick. binding.w is made non-clickable, so the
        // notification state changes only through binding.v and the system settings screen.
        this.binding.h.setOnClickListener(this);
        this.binding.f.setOnClickListener(this);
        this.binding.d.setOnClickListener(this);
        this.binding.c.setOnClickListener(this);
        this.binding.g.setOnClickListener(this);
        this.binding.i.setOnClickListener(this);
        this.binding.b.setOnClickListener(this);
        this.binding.e.setOnClickListener(this);
        this.binding.j.setOnClickListener(this);
        this.binding.v.setOnClickListener(this);
        this.binding.w.setClickable(false);
        this.binding.s.setOnClickListener(this);
        this.binding.p.setOnClickListener(this);
        this.binding.q.setOnClickListener(this);
        this.binding.r.setOnClickListener(this);
        this.binding.o.setOnClickListener(this);
        this.binding.l.setOnClickListener(this);
        this.binding.m.setOnClickListener(this);
        this.binding.n.setOnClickListener(this);
        // Each switch gets its own listener instance, told apart by index 0 to 3. binding.w gets
        // index 4 below.
        this.binding.y.setOnCheckedChangeListener(new SettingCheckedListener(this, 0));
        this.binding.t.setOnCheckedChangeListener(new SettingCheckedListener(this, 1));
        this.binding.u.setOnCheckedChangeListener(new SettingCheckedListener(this, 2));
        this.binding.x.setOnCheckedChangeListener(new SettingCheckedListener(this, 3));
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.IS_COME_FROM = arguments.getString("come_from");
        }
        // Attached last, after the arguments are read. The setChecked in onResume can reach this
        // listener, while the initial states set above do not.
        this.binding.w.setOnCheckedChangeListener(new SettingCheckedListener(this, 4));
    }
}
