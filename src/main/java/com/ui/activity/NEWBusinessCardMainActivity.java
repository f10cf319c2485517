/*
 * Runs the home screen of a card design app. A bottom navigation bar drives a set of fragments
 * that are swapped inside one container by hiding the current fragment and adding or showing the
 * next. onCreate does several things: it checks that the layout's required views exist, loads
 * subscription product ids from resources, requests ad consent, starts banner and interstitial
 * ads, configures in-app updates from remote config, and may ask for notification permission.
 * onResume starts billing sync once, offers to continue the most recently updated saved design,
 * and otherwise may ask for exact alarm permission. Opening a template goes through
 * checkProAndProceed, which either opens it at once or shows an interstitial whose close or reward
 * callback then calls openSelectedItem.
 */
package com.ui.activity;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;
import android.Manifest;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.print.PrintAttributes;
import android.print.PrintManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.core.database.providers.BusinessCardContentProvider;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textview.MaterialTextView;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.ump.ConsentRequestParameters;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.infographicmaker.R;
import com.karumi.dexter.Dexter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import unnamed.ActivityClickListener;
import unnamed.BackKeyListener;
import unnamed.AdPosition;
import unnamed.NavItemSelectedListener;
import unnamed.DelayedAction;
import unnamed.NavItemReselectedListener;
import unnamed.AdManager;
import unnamed.PermissionResultListener;
import unnamed.MultiCallback;
import unnamed.AdEventListener;
import unnamed.AppStateManager;
import unnamed.BaseActivity;
import unnamed.AdTrigger;
import unnamed.SelectSizeBottomSheet;
import unnamed.UpdateSuccessListener;
import unnamed.FontUtils;
import unnamed.DispatchRunnable2;
import unnamed.UpdateCallback;
import unnamed.AppUpdateHelper;
import unnamed.AppLog;
import unnamed.FeaturedFragment;
import unnamed.ActivityEditBinding;
import unnamed.BackgroundJson;
import unnamed.CardItem;
import unnamed.QueryPurchasesRunnable;
import unnamed.PdfPrintAdapter;
import unnamed.MyDesignFragment;
import unnamed.FrameJson;
import unnamed.GsonProvider;
import unnamed.FileUtils;
import unnamed.DispatchHelper;
import unnamed.RateDialogBuilder;
import unnamed.RateDialogStyle;
import unnamed.RetryBinding;
import unnamed.SampleImageListFragment;
import unnamed.RatingDialog;
import unnamed.BaseFragment;
import unnamed.SearchTagFragment;
import unnamed.BillingSource;
import unnamed.PremiumManager;
import unnamed.BillingListener;
import unnamed.BillingError;
import unnamed.BillingManager;
import unnamed.AlertDialogFragment;
import unnamed.MediaStoreQuery;
import unnamed.ConsentInfoSuccessListener;
import unnamed.AppUtils;
import unnamed.ConsentFailureListener;
import unnamed.ConsentManager;
import unnamed.DesignItem;
import unnamed.NullCheckUtil;
import unnamed.ApiConstants;
import unnamed.ConsentCallback;
import unnamed.CheckedChangeListener;
import unnamed.CategoryListFragment;

/**
 * The activity is its own billing, ad and update listener, so it is passed as `this` to
 * BillingManager, AdManager and AppUpdateHelper. Button clicks are routed through
 * ActivityClickListener instances, each built with this activity and an index that selects the
 * action.
 */
public class NEWBusinessCardMainActivity extends BaseActivity
        implements View.OnClickListener, BillingListener, AdEventListener, UpdateCallback {

    /**
     * This is static, so onDestroy's reset to null lasts for the rest of the process, including
     * for any later instance of this activity.
     */
    public static String activityTag = NEWBusinessCardMainActivity.class.getSimpleName();
    /**
     * Static index of the active home tab: 1 featured, 2 category, 4 search, 5 my design. -1 means
     * no tab is recorded, and openSelectedItem then takes the blank-card path through the size
     * sheet. onDestroy resets it to -1.
     */
    public static int selectedTabIndex = -1;

    /**
     * Kept as a field so that showAlarmPermissionDialog can see a dialog that is already showing
     * and not stack a second one.
     */
    public AlertDialog alarmPermissionDialog;
    /**
     * Created in onCreate around the activity's content resolver and released in onDestroy.
     */
    public MediaStoreQuery contentResolverHolder;
    /**
     * Built lazily by getGson and dropped in onDestroy. A later getGson call builds a fresh
     * instance.
     */
    public Gson gson;
    /**
     * Set by handleExitPress once an exit has been confirmed. The next handleExitPress call then
     * finishes the activity and ends the process instead of showing the rating dialog.
     */
    public boolean exitConfirmed = false;


    /**
     * Both fields start out pointing at the same FeaturedFragment instance. currentFragment tracks
     * whichever fragment is visible, so the show methods can hide it before revealing the next
     * one.
     */
    public BaseFragment currentFragment = featuredFragment = new FeaturedFragment();
    /**
     * Taken while the activity is constructed. It is used for every tag lookup and transaction in
     * this class.
     */
    public final FragmentManager fragmentManager = getSupportFragmentManager();

    public CategoryListFragment categoryFragment;
    /**
     * Size picker sheet. Its lastWidth and lastHeight supply the dimensions of the blank card that
     * openSelectedItem creates.
     */
    public SelectSizeBottomSheet previewFragment;
    public SearchTagFragment searchFragment;
    public FeaturedFragment featuredFragment;

    public MyDesignFragment myDesignFragment;
    /**
     * Fallback value. onCreate replaces it with the app_name string resource, and it is later
     * embedded in billing error messages.
     */
    public String appName = "CardMaker";

    /**
     * Saved in attachBaseContext. printDocument uses it for both the print service and the print
     * adapter.
     */
    public Context baseContext;
    public ActivityEditBinding binding;
    /**
     * Built from this activity. onResume reads its extra field as a ContentResolver, and
     * openSelectedItem stores new cards through insertCardJson, which returns the new row id as a
     * string.
     */
    public DispatchHelper designStore;
    /**
     * Created once by showLoadingAdDialog and reused by later ad loads. dismissLoadingDialog only
     * hides it, while onDestroy dismisses it and drops the reference.
     */
    public ProgressDialog adProgressDialog;
    /**
     * handleExitPress enters its exit-confirmation branch only while this is true, and that branch
     * clears it again.
     */
    public boolean backPressedOnce = false;
    /**
     * Makes onStart remove restored fragments on the first start of this instance only.
     */
    public boolean firstStart = true;

    /**
     * The five active product ids stay empty strings until onCreate loads them from string
     * resources. Until then, no stored purchase matches them in onQueryPurchasesFailed.
     */
    public String adFreePurchaseId = "";
    public String weeklyPurchaseId = "";
    public String monthlyPurchaseId = "";
    public String sixMonthPurchaseId = "";
    public String twelveMonthPurchaseId = "";
    /**
     * Retired product ids, filled from string arrays in onCreate. Each list is given the same
     * subscription period as its matching active id in isSubscriptionActive.
     */
    public final ArrayList<String> weeklyInactiveIds = new ArrayList<>();
    public final ArrayList<String> monthlyInactiveIds = new ArrayList<>();
    public final ArrayList<String> sixMonthInactiveIds = new ArrayList<>();
    public final ArrayList<String> twelveMonthInactiveIds = new ArrayList<>();
    /**
     * Set on the first onResume so that billing is initialized and synced once per activity
     * instance.
     */
    public boolean syncStarted = false;
    public boolean billingInitialized = false;
    /**
     * Starts true so that only the first onResume reads the last saved design from the database.
     */
    public boolean lastEditPending = true;
    /**
     * Holds the newest saved design read in onResume, or null if there is none or it could not be
     * parsed.
     */
    public CardItem lastEditedDesign = null;
    public long lastActionTime = 0L;

    // Stores the purchase and marks the user as ad free
    public static void savePurchase(Purchase purchase) {
        // The whole Purchase is serialized with the shared Gson into the pending-list store.
        // onQueryPurchasesFailed later parses it back to get the product id and purchase time when
        // billing is unavailable.
        AppStateManager.getPendingList().setAdFree(true);
        AppStateManager.getPendingList().setPurchasedDetail(GsonProvider.getGson().toJson(purchase,
                Purchase.class));
        AppStateManager.setTrackingEnabled(true);
    }

    /**
     * Reverses savePurchase: it empties the stored purchase JSON and turns off both the ad-free
     * and tracking flags. onQueryPurchasesFailed calls it when a stored subscription is missing,
     * unreadable or past its period.
     */
    public static void clearPurchase() {
        AppStateManager.getPendingList().setPurchasedDetail("");
        AppStateManager.getPendingList().setAdFree(false);
        AppStateManager.setTrackingEnabled(false);
    }

    /**
     * No extra work is done when the ad appears. The loading dialog is closed through
     * dismissLoadingDialog.
     */
    @Override
    public final void onAdShown() {
    }

    // Shows the loading dialog while an ad is loaded
    @Override
    public final void showLoadingAdDialog() {
        // Showing a dialog on a finishing or destroyed activity would fail, so nothing is shown
        // unless the context is still valid.
        if (AppUtils.isContextValid(this)) {
            try {
                if (AppUtils.isContextValid(this)) {
                    // There are three cases. The first call creates and shows the dialog. If it is
                    // already visible, only the message is refreshed. If it was dismissed but
                    // kept, it is shown again. Because it is not cancelable, only
                    // dismissLoadingDialog or onDestroy can close it.
                    if (adProgressDialog == null) {
                        adProgressDialog = new ProgressDialog(NEWBusinessCardMainActivity.this,
                                R.style.RoundedProgressDialog);
                        adProgressDialog.setMessage(this.getString(R.string.loading_ad));
                        adProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        adProgressDialog.setIndeterminate(true);
                        adProgressDialog.setCancelable(false);
                        adProgressDialog.show();
                    } else if (adProgressDialog.isShowing()) {
                        adProgressDialog.setMessage(getString(R.string.loading_ad));
                    } else if (!adProgressDialog.isShowing()) {
                        adProgressDialog.setMessage(getString(R.string.loading_ad));
                        adProgressDialog.show();
                    }
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        // The context is stored before it is handed to super, so it is available as soon as the
        // activity is attached.
        baseContext = newBase;
        super.attachBaseContext(baseContext);
    }

    // Shows the exact alarm permission dialog
    public final void showAlarmPermissionDialog() {
        // AlarmManager.canScheduleExactAlarms exists only from Android 12 (API S). On older
        // versions, and when the activity is no longer valid, nothing is shown.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || !AppUtils.isContextValid(this)) {
            return;
        }

        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        // The prompt appears only when exact alarms are currently not allowed and the
        // "is_alarm_permission_dialog_show" preference, which defaults to false, is still false.
        if (alarmManager != null && !alarmManager.canScheduleExactAlarms()) {
            if (!((SharedPreferences) AppStateManager.getPendingList().host).getBoolean("is_alarm_permission_dialog_show",
                    false)) {
                // A second call while the dialog is visible returns early instead of creating
                // another one.
                if (alarmPermissionDialog != null && alarmPermissionDialog.isShowing()) {
                    return;
                }

                if (!AppUtils.isContextValid(this) || this.isFinishing()) {
                    return;
                }

                LayoutInflater inflater = LayoutInflater.from(this);
                // The layout is inflated without a parent because the AlertDialog supplies its own
                // window.
                View layout = inflater.inflate(R.layout.dialog_alarm_permission, null);

                TextView txtViewRE_Yes;
                TextView txtViewRE_No;
                ShapeableImageView imageViewRE_close;
                AppCompatCheckBox checkboxRE;

                txtViewRE_Yes = layout.findViewById(R.id.txtViewRE_Yes);
                txtViewRE_No = layout.findViewById(R.id.txtViewRE_No);
                imageViewRE_close = layout.findViewById(R.id.imageViewRE_close);
                checkboxRE = layout.findViewById(R.id.checkboxRE);

                // The platform Material dialog theme without an action bar is used, so the custom
                // layout has a minimum width but no title area.
                AlertDialog.Builder builder = new AlertDialog.Builder(NEWBusinessCardMainActivity.this, android.R.style.Theme_Material_Dialog_NoActionBar_MinWidth);
                builder.setView(layout);

                alarmPermissionDialog = builder.create();
                // A transparent window background lets the shape of the inflated layout show
                // instead of the default dialog frame.
                if (alarmPermissionDialog.getWindow() != null) {
                    alarmPermissionDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }
                if (alarmPermissionDialog != null) {
                    // Touching outside does not dismiss the dialog, so it closes only through its
                    // own No, close or Yes views.
                    alarmPermissionDialog.setCanceledOnTouchOutside(false);
                }
                // The checkbox gets a CheckedChangeListener built with index 0. The No, close and
                // Yes views get ActivityClickListener indices 0, 1 and 2 respectively.
                checkboxRE.setOnCheckedChangeListener(new CheckedChangeListener(0));

                txtViewRE_No.setOnClickListener(new ActivityClickListener(this, 0));
                imageViewRE_close.setOnClickListener(new ActivityClickListener(this, 1));
                txtViewRE_Yes.setOnClickListener(new ActivityClickListener(this, 2));

                if (alarmPermissionDialog != null) {
                    alarmPermissionDialog.show();
                }
            }
        }
    }

    // Remembers the selected tab while the size sheet is shown
    public final void updateSelectedTab() {
        // A tab is recorded only when none is stored and the size sheet is attached. It uses the
        // same id-to-index mapping as selectTab; for example, the search item gives 4. An unknown
        // item id leaves the value at -1.
        if (selectedTabIndex == -1) {
            if (previewFragment != null && previewFragment.isAdded()) {
                int selectedItemID = ((BottomNavigationView) binding.bottomNavigationView).getSelectedItemId();

                if (selectedItemID == R.id.home_featured) {
                    selectedTabIndex = 1;
                } else if (selectedItemID == R.id.home_category) {
                    selectedTabIndex = 2;
                } else if (selectedItemID == R.id.home_search) {
                    selectedTabIndex = 4;
                } else if (selectedItemID == R.id.home_my_design) {
                    selectedTabIndex = 5;
                }
            }
        }
    }

    /**
     * filePath must not be null, and an empty path does nothing. The print job is submitted only
     * if the target exists and baseContext is still valid.
     */
    public final void printDocument(final String filePath) {
        if (AppUtils.isContextValid(baseContext)) {
            if (!filePath.isEmpty()) {
                boolean fileExists = filePath.startsWith("content://")
                        ? FileUtils.isUriExists(this, Uri.parse(filePath))
                        : FileUtils.isFileExists(filePath);
                if (fileExists) {
                    try {
                        // Get a PrintManager instance
                        PrintManager printManager = (PrintManager) baseContext.getSystemService(Context.PRINT_SERVICE);
                        // This name is shown for the job in the system print queue.
                        String jobName = "Document";
                        // Set some print attributes
                        PrintAttributes printAttributes = new PrintAttributes.Builder().build();

                        // Create a print job with the PrintDocumentAdapter
                        printManager.print(jobName, new PdfPrintAdapter(baseContext, filePath), printAttributes);

                    } catch (Exception e) {
                        e.toString();
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super is called first so that results meant for fragments are still dispatched.
        super.onActivityResult(requestCode, resultCode, data);
        AppUpdateHelper updateHelper = AppUpdateHelper.getInstance();
        // Only a cancelled update flow started with AppUpdateHelper.REQUEST_CODE is handled, and
        // only for the immediate type. The cast holds because onCreate sets the helper's callback
        // to this activity, so finish closes this screen.
        if (requestCode == AppUpdateHelper.REQUEST_CODE && resultCode == RESULT_CANCELED) {
            if (updateHelper.updateType == AppUpdateType.IMMEDIATE) {
                // If an immediate update is canceled, close the app
                if (updateHelper.callback != null) {
                    ((NEWBusinessCardMainActivity) updateHelper.callback).finish();
                }
            }
        }
    }

    @Override
    public final void onAdClosed() {
        // Closing the interstitial continues to the item the user picked before the ad was shown.
        openSelectedItem();
    }

    @Override
    public final void onBackPressed() {
        // Back first undoes a local state in the current tab. In the category tab it clears typed
        // search text; in the search tab it returns from results to the tag list. Otherwise the
        // press goes to handleExitPress.
        if (fragmentManager != null) {
            switch (((BottomNavigationView) binding.bottomNavigationView).getSelectedItemId()) {

                case R.id.home_category: {
                    CategoryListFragment categoryFragment =
                            (CategoryListFragment) fragmentManager.findFragmentByTag(CategoryListFragment.class.getName());
                    if (categoryFragment != null) {
                        // For example, with "logo" typed in the category search box, back clears
                        // the text and puts the cursor at 0. A second back then reaches
                        // handleExitPress.
                        if (((MaterialAutoCompleteTextView) categoryFragment.binding.searchInput).getText().length() > 0) {
                            ((MaterialAutoCompleteTextView) categoryFragment.binding.searchInput).setText("");
                            ((MaterialAutoCompleteTextView) categoryFragment.binding.searchInput).setSelection(0);
                        } else {
                            handleExitPress();
                        }
                    } else {
                        handleExitPress();
                    }
                    break;
                }
                case R.id.home_search:
                    SearchTagFragment searchTagFragment =
                            (SearchTagFragment) fragmentManager.findFragmentByTag(SearchTagFragment.class.getName());
                    if (searchTagFragment != null) {
                        // When results are visible and the tag list is hidden, back shows the tags
                        // again and clears the searched text instead of leaving the screen.
                        if (searchTagFragment.binding.searchTagLayout.getVisibility() != View.VISIBLE) {
                            searchTagFragment.binding.searchTagLayout.setVisibility(View.VISIBLE);
                            searchTagFragment.binding.searchResultLayout.setVisibility(View.GONE);
                            searchTagFragment.binding.searchedTag.setText("");
                            searchTagFragment.binding.searchedTag.setSelection(0);
                        } else {
                            handleExitPress();
                        }
                    } else {
                        handleExitPress();
                    }
                    break;
                default:
                    handleExitPress();
                    break;
            }
        }
    }

    @Override
    public final void onBillingClientRetryFailed(String callBackName,
                                                 BillingError billingErr,
                                                 BillingSource billingSrc) {
        // Failed retries are logged under a fixed screen label, but only when a callback name is
        // given.
        if (callBackName != null && !callBackName.isEmpty()) {
            AppUtils.logBillingState(this, "HOME_SCREEN",
                    callBackName.concat("> onBillingClientRetryFailed() \n"));
        }
    }

    @Override
    public void onClick(View v) {
        // do nothing
        v.getId();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs first so that the fragment manager and theme are ready before the
        // layout is bound.
        super.onCreate(savedInstanceState);

        // Bind the required views of the layout
        View rootLayout = getLayoutInflater().inflate(R.layout.activity_main_new, null, false);
        ActivityEditBinding inflatedBinding = null;
        // missingId always holds the id currently being checked. If any lookup returns null, the
        // exception below names that first missing view; for example, an absent bottom_app_bar
        // yields its resource name.
        int missingId = R.id.bannerAdView;
        View bannerAdView = ViewBindings.findChildViewById(rootLayout, R.id.bannerAdView);
        if (bannerAdView != null) {
            missingId = R.id.bottom_app_bar;
            // bottom_app_bar, layBtns, toolbar and txtAppTitle are only checked for presence and
            // are not stored in the binding.
            if ((BottomAppBar) ViewBindings.findChildViewById(rootLayout, R.id.bottom_app_bar) != null) {
                missingId = R.id.bottomNavigationView;
                BottomNavigationView bottomNavigationView =
                        (BottomNavigationView) ViewBindings.findChildViewById(rootLayout, R.id.bottomNavigationView);
                if (bottomNavigationView != null) {
                    missingId = R.id.btnPurchase;
                    MaterialButton btnPurchase = (MaterialButton) ViewBindings.findChildViewById(rootLayout, R.id.btnPurchase);
                    if (btnPurchase != null) {
                        missingId = R.id.btnSetting;
                        MaterialButton btnSetting = (MaterialButton) ViewBindings.findChildViewById(rootLayout, R.id.btnSetting);
                        if (btnSetting != null) {
                            missingId = R.id.btnShare;
                            MaterialTextView btnShare = (MaterialTextView) ViewBindings.findChildViewById(rootLayout, R.id.btnShare);
                            if (btnShare != null) {
                                RelativeLayout root = (RelativeLayout) rootLayout;
                                missingId = R.id.fab;
                                FloatingActionButton fab = (FloatingActionButton) ViewBindings.findChildViewById(rootLayout, R.id.fab);
                                if (fab != null) {
                                    missingId = R.id.fragmentMainContainer;
                                    FrameLayout fragmentMainContainer =
                                            (FrameLayout) ViewBindings.findChildViewById(rootLayout, R.id.fragmentMainContainer);
                                    if (fragmentMainContainer != null) {
                                        missingId = R.id.layBtns;
                                        if ((RelativeLayout) ViewBindings.findChildViewById(rootLayout, R.id.layBtns) != null) {
                                            missingId = R.id.rootView;
                                            CoordinatorLayout rootView =
                                                    (CoordinatorLayout) ViewBindings.findChildViewById(rootLayout, R.id.rootView);
                                            if (rootView != null) {
                                                missingId = R.id.toolbar;
                                                if ((Toolbar) ViewBindings.findChildViewById(rootLayout, R.id.toolbar) != null) {
                                                    missingId = R.id.toolbar_shadow;
                                                    View toolbarShadow = ViewBindings.findChildViewById(rootLayout, R.id.toolbar_shadow);
                                                    if (toolbarShadow != null) {
                                                        missingId = R.id.txtAppTitle;
                                                        if ((MaterialTextView) ViewBindings.findChildViewById(rootLayout, R.id.txtAppTitle) != null) {
                                                            // The binding is built only after all of the lookups
                                                            // above have succeeded. Any failure leaves it null.
                                                            inflatedBinding = new ActivityEditBinding(root, bannerAdView,
                                                                    bottomNavigationView, btnPurchase, btnSetting, btnShare,
                                                                    fab, fragmentMainContainer, rootView, toolbarShadow);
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
        // A missing view stops startup with a NullPointerException whose message includes the
        // resource name of the first missing id.
        if (inflatedBinding == null) {
            String resourceName = rootLayout.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // The binding must be set before selectTab or any listener setup, because they all read
        // binding.bottomNavigationView.
        binding = inflatedBinding;
        setContentView(rootLayout);

        // The design store is created before onResume, which reads the last edit through it, can
        // run.
        designStore = new DispatchHelper((Context) this);

        contentResolverHolder = new MediaStoreQuery();
        contentResolverHolder.resolver = getContentResolver();
        // The call creates the shared Gson now, so later getGson calls reuse the same instance.
        getGson();

        // These ids are read before any billing callback can arrive, because
        // onQueryPurchasesFailed compares stored product ids against them.
        this.adFreePurchaseId = this.getString(R.string.ACTIVE_PURCHASE_ID_AD_FREE);
        this.weeklyPurchaseId = this.getString(R.string.ACTIVE_WEEKLY_PURCHASE_ID);
        this.monthlyPurchaseId = this.getString(R.string.ACTIVE_MONTHLY_PURCHASE_ID);
        this.sixMonthPurchaseId = this.getString(R.string.ACTIVE_SIX_MONTHLY_PURCHASE_ID);
        this.twelveMonthPurchaseId = this.getString(R.string.ACTIVE_TWELVE_MONTHLY_PURCHASE_ID);


        // Each list is cleared before it is filled, so a repeated onCreate does not duplicate
        // entries. Each array is loaded in its own try, so a missing array leaves only that one
        // list empty. The monthly load catches only Resources.NotFoundException, while the others
        // catch any Throwable.
        this.weeklyInactiveIds.clear();
        try {
            this.weeklyInactiveIds.addAll(Arrays.asList(this.getResources().getStringArray(R.array.SUBS_INACTIVE_WEEKLY_PURCHASE_IDS)));
        } catch (Throwable e) {
            e.printStackTrace();
        }

        this.monthlyInactiveIds.clear();
        try {
            this.monthlyInactiveIds.addAll(Arrays.asList(this.getResources().getStringArray(R.array.SUBS_INACTIVE_MONTHLY_PURCHASE_IDS)));
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }

        this.sixMonthInactiveIds.clear();
        try {
            this.sixMonthInactiveIds.addAll(Arrays.asList(this.getResources().getStringArray(R.array.SUBS_SIX_MONTHS_INACTIVE_IDS_LIST)));
        } catch (Throwable e) {
            e.printStackTrace();
        }

        this.twelveMonthInactiveIds.clear();
        try {
            this.twelveMonthInactiveIds.addAll(Arrays.asList(this.getResources().getStringArray(R.array.SUBS_TWELVE_MONTHS_INACTIVE_IDS_LIST)));
        } catch (Throwable e) {
            e.printStackTrace();
        }

        // -------- UMP consent form --------
        final AdManager adMgr = AdManager.getInstance();
        AppLog.debug("DN", " launchUMPConsentForm : ");
        AppLog.info("DN", "Has purchased pro? " + AdManager.getInstance().isPurchaseAdFree());
        // A consent update is requested only when AdManager has a context. Otherwise the step is
        // only logged and the rest of onCreate continues.
        if (!NullCheckUtil.isNotNull(adMgr.context)) {
            AppLog.debug("DN", "launchUMPConsentForm: context getting null --> ");
        } else if (!NullCheckUtil.isNotNull(this)) {
            AppLog.debug("DN", "launchUMPConsentForm: Activity getting null --> ");
        } else {
            AppLog.debug("DN", "launchUMPConsentForm: above 21 --> ");
            if (!NullCheckUtil.isNotNull(adMgr.context)) {
                AppLog.debug("DN", "showUMPConsentForm: context getting null --> ");
            } else if (!NullCheckUtil.isNotNull(this)) {
                AppLog.debug("DN", "showUMPConsentForm: Activity getting null --> ");
            } else {
                // One ConsentCallback, built with the ad manager and index 7, is shared by the
                // success and failure listeners. The success listener also receives the
                // ConsentManager and this activity.
                ConsentManager consentManager = ConsentManager.getInstance(adMgr.context);
                Context adContext = adMgr.context;
                ConsentCallback consentCallback = new ConsentCallback(adMgr, 7);
                AppLog.debug("GoogleMobileAdsConsentM", " ** showConsentForm:  --> ");
                if (!NullCheckUtil.isNotNull(this)) {
                    AppLog.debug("GoogleMobileAdsConsentM", "showConsentForm: activity getting null --> ");
                } else if (!NullCheckUtil.isNotNull(adContext)) {
                    AppLog.debug("GoogleMobileAdsConsentM", "showConsentForm: context getting null --> ");
                } else {
                    ConsentRequestParameters parameters = ConsentManager.getConsentRequestParameters(adContext);
                    ConsentInfoSuccessListener successListener =
                            new ConsentInfoSuccessListener(consentManager, this, consentCallback);
                    ConsentFailureListener failureListener = new ConsentFailureListener(consentCallback);
                    // requestConsentInfoUpdate returns at once, and its result arrives later
                    // through the success or failure listener.
                    consentManager.consentInformation.requestConsentInfoUpdate(this, parameters,
                            successListener, failureListener);
                }
            }
        }


        try {
            // Selecting the featured tab sets selectedTabIndex to 1 and posts the visual selection
            // to the navigation view.
            selectTab(R.id.home_featured);
            // An interstitial is preloaded for card clicks only when the user is not ad free. That
            // way checkProAndProceed usually finds an ad ready.
            if (!AppStateManager.getPendingList().isAdFree() && AdManager.getInstance() != null) {
                AdManager.getInstance().requestNewInterstitialAd(AdTrigger.CARD_CLICK);
            }

            if (fragmentManager != null) {
                if (featuredFragment != null) {
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    // The fragment is added under its class name as a tag. onBackPressed, onStart
                    // and openSelectedItem find it again by that tag. commitAllowingStateLoss
                    // avoids an exception if state has already been saved.
                    fragmentTransaction.add(R.id.fragmentMainContainer, featuredFragment, FeaturedFragment.class.getName());
                    fragmentTransaction.commitAllowingStateLoss();
                }
            }

            ((BottomNavigationView) binding.bottomNavigationView)
                    .setBackground(ContextCompat.getDrawable(this, R.color.trans));
            // Float Action Button
            ((FloatingActionButton) binding.fab).setOnClickListener(new ActivityClickListener(this, 3));

            ((BottomNavigationView) binding.bottomNavigationView)
                    .setOnNavigationItemSelectedListener(new NavItemSelectedListener(this));
            ((BottomNavigationView) binding.bottomNavigationView)
                    .setOnNavigationItemReselectedListener(new NavItemReselectedListener(this));

            // The banner is requested only for users who are not ad free. onResume also hides the
            // banner view for ad-free users.
            if (!AppStateManager.getPendingList().isAdFree()) {
                if (AppUtils.isContextValid(this)) {
                    final AdManager adMgr1 = AdManager.getInstance();
                    adMgr1.loadAdaptiveBannerAd((FrameLayout) (View) binding.bannerAdView, this, AdPosition.BOTH);
                }
            }

            ((MaterialButton) binding.btnSetting).setOnClickListener(new ActivityClickListener(this, 4));
            ((MaterialButton) binding.btnPurchase).setOnClickListener(new ActivityClickListener(this, 5));

            // -------- In-App Update --------
            AppUpdateHelper updateHelper = AppUpdateHelper.getInstance();

            // Configure from remote config
            PremiumManager.getInstance();
            updateHelper.updatePriority = 13;

            FirebaseRemoteConfig forceConfig = PremiumManager.getInstance().remoteConfig;
            // Remote config values are doubles and are narrowed to int; for example, 42.0 becomes
            // 42. If remote config is not available, both version thresholds fall back to 0.
            updateHelper.forceVersionCode = forceConfig != null
                    ? (int) forceConfig.getDouble("update_force_version_code")
                    : 0;

            FirebaseRemoteConfig recommendedConfig = PremiumManager.getInstance().remoteConfig;
            updateHelper.recommendedVersionCode = recommendedConfig != null
                    ? (int) recommendedConfig.getDouble("update_recommended_version_code")
                    : 0;

            // msg to show when update downloaded
            updateHelper.downloadedMessage = "Update downloaded successfully.";
            // The helper calls back into this activity, and onActivityResult relies on this
            // assignment when it casts the callback back to this class.
            updateHelper.callback = this;

            updateHelper.checkUpdate(this, AppUpdateHelper.REQUEST_CODE);
            // -------- In-App Update end --------

            appName = getString(R.string.app_name);

            ((MaterialTextView) binding.btnShare).setOnClickListener(new ActivityClickListener(this, 6));
        } catch (Throwable e) {
            e.printStackTrace();
        }

        // Notification permission is requested at most once. The flag is written and committed
        // before the request, so a dismissed prompt is not shown again on a later launch.
        // POST_NOTIFICATIONS is a runtime permission only from Android 13 (API TIRAMISU).
        if (!((SharedPreferences) AppStateManager.getPendingList().host).getBoolean("is_notification_permission_asked",
                false)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                AppStateManager appStateManager = AppStateManager.getPendingList();
                ((SharedPreferences.Editor) appStateManager.primary).putBoolean("is_notification_permission_asked", true);
                ((SharedPreferences.Editor) appStateManager.primary).commit();

                if (AppUtils.isContextValid(this)) {
                    ArrayList<String> permissionList = new ArrayList<>();
                    permissionList.add(Manifest.permission.POST_NOTIFICATIONS);

                    // now ask all the permissions to the user using dexter library
                    Dexter.withContext(this).
                            withPermissions(permissionList).
                            withListener(new PermissionResultListener(this, this, 0)).
                            withErrorListener(new RetryBinding(16)).
                            onSameThread().
                            check();
                }
            }
        }
    }

    @Override
    public final void onDestroy() {
        // Cleanup happens in this order: the install listener is unregistered so the update helper
        // does not report back to a destroyed activity, the ad timer is cancelled, and the loading
        // dialog is dismissed so its window is not leaked.
        super.onDestroy();

        // unregister the update listener
        AppUpdateHelper updateHelper = AppUpdateHelper.getInstance();
        if (updateHelper.appUpdateManager != null && updateHelper.installStateListener != null) {
            updateHelper.appUpdateManager.unregisterListener(updateHelper.installStateListener);
        }

        if (AdManager.getInstance() != null) {
            AdManager.getInstance().cancelTimer();
        }

        if (adProgressDialog != null) {
            adProgressDialog.dismiss();
            adProgressDialog = null;
        }

        if (gson != null) {
            gson = null;
        }

        if (contentResolverHolder != null) {
            contentResolverHolder = null;
        }

        if (activityTag != null) {
            activityTag = null;
        }

        // The static tab index is reset so that a new instance of this screen starts with no tab
        // recorded.
        selectedTabIndex = -1;
    }

    @Override
    public final void onPause() {
        // pause The ads
        super.onPause();

        // The ad timer is paused here and resumed in onResume, so it does not run while the screen
        // is hidden.
        if (AdManager.getInstance() != null) {
            AdManager.getInstance().pauseTimer();
        }
    }

    @Override
    public final void onProductDetailsFailed(BillingResult prodDetailsErr,
                                             String callBackName,
                                             BillingSource billingSrc) {
        // Product detail failures are logged only when a callback name is given. No state changes.
        if (callBackName != null && !callBackName.isEmpty()) {
            AppUtils.logBillingState(this, "HOME_SCREEN",
                    callBackName.concat("> onProductDetailsFailed() \n"));
        }
    }

    @Override
    public final void onProductDetailsResponse(List prodDetailsList,
                                               BillingSource billingSrc,
                                               boolean isQuerySkuAgain) {
        prodDetailsList.size();
        // Receiving product details leads straight to a purchase query, with the query flag and
        // billing source passed through unchanged.
        BillingManager.getInstance().queryPurchases(isQuerySkuAgain, billingSrc);
    }

    /**
     * A failed launch of the purchase flow needs no handling on this screen.
     */
    @Override
    public final void onPurchaseFlowLaunchingFailed(String callBackName,
                                                    BillingSource billingSrc) {
    }

    // Reports billing errors and checks the stored subscription
    @Override
    public final void onQueryPurchasesFailed(int errCode,
                                             String debugMsg,
                                             int errQueryTypeVal,
                                             BillingSource billingSrc) {
        // For an unrecognized query type, these remain empty and the formatted message carries
        // only the code, app name and debug text.
        String apiCallMethodName = "";
        String coreLogicInfo = "";
        String finalDebugMsg = "";

        // Type 0 covers a failed connection or purchase flow, and type 1 a failed purchase query.
        switch (errQueryTypeVal) {
            case 0:
                apiCallMethodName = "establishConnection ";
                coreLogicInfo = "onPurchasesUpdated()";
                finalDebugMsg = "Error occurred while BillingClient establish OR Purchase flow lunch failed.";
                break;

            case 1:
                apiCallMethodName = "queryPurchasesAsync ";
                coreLogicInfo = "onQueryPurchasesResponse()";
                finalDebugMsg = "Error occurred while QueryPurchase failed.";
                break;

            default:
                break;
        }

        String myDebugMsg = AppUtils.formatCallbackError("InAppBilling",
                apiCallMethodName,
                coreLogicInfo,
                finalDebugMsg,
                errCode,
                appName,
                debugMsg);


        // Wrapping the message in a new Exception records it in Crashlytics as a non-fatal report,
        // without a crash.
        if (FirebaseCrashlytics.getInstance() != null) {
            Exception ex = new Exception(myDebugMsg);	// this is for Custom Exception in Firebase Crashlytics
            FirebaseCrashlytics.getInstance().recordException(ex);
        }

        if (errCode == 7) {
            // BillingResponseCode.ITEM_ALREADY_OWNED
            final AppStateManager appStateMgr = AppStateManager.getPendingList();
            // This relies on the response code alone; no purchase JSON is stored in this branch.
            appStateMgr.setAdFree(true);
            AppStateManager.setTrackingEnabled(true);

        } else if (errCode == 3) {
            // BillingResponseCode.BILLING_UNAVAILABLE
            // check the stored purchase whether its subscription is still active
            // If not then clear the Shared-Pref purchase data

            if (AppStateManager.getPendingList().isAdFree()) {

                // If the user is flagged ad free but no purchase JSON is stored, there is nothing
                // to verify, so the flag is cleared.
                if (AppStateManager.getPendingList().getPurchasedDetail() == null ||
                        AppStateManager.getPendingList().getPurchasedDetail().isEmpty()) {

                    clearPurchase();

                } else {

                    Purchase myCurrPurchase = null;
                    long purchaseTimeStamp = 0;
                    String purchaseId = "";

                    // Unreadable JSON leaves the purchase null. With no product id and no time,
                    // the branch below then clears the purchase.
                    try {
                        myCurrPurchase = GsonProvider.getGson().fromJson(
                                AppStateManager.getPendingList().getPurchasedDetail(),
                                Purchase.class);

                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();

                    } catch (Throwable e) {
                        e.printStackTrace();
                    }

                    if (myCurrPurchase != null) {

                        List<String> purchaseProdIdList = myCurrPurchase.getProducts();
                        // The first non-empty product id is used; for example, products ["",
                        // "id_a"] give "id_a".
                        if (myCurrPurchase.getProducts().size() > 0) {
                            for (String prodId : purchaseProdIdList) {
                                if (prodId != null && prodId.length() > 0) {
                                    purchaseId = prodId;
                                    break;
                                }
                            }
                        }

                        if (myCurrPurchase.getPurchaseTime() != 0) {
                            purchaseTimeStamp = myCurrPurchase.getPurchaseTime();
                        }
                    }

                    // A purchase needs both a product id and a non-zero time to be checked. The
                    // active ids are tried first, then the four retired lists. A product id found
                    // in none of them leaves the ad-free flag untouched.
                    if (!purchaseId.isEmpty() && purchaseTimeStamp != 0) {

                        // match the purchase with the subscription purchase ids
                        if (this.weeklyPurchaseId.equals(purchaseId)) {
                            // The id is passed on as matched. Only a period that has passed clears
                            // the purchase; an active subscription keeps the flag set.
                            if (!isSubscriptionActive(this.weeklyPurchaseId, myCurrPurchase.getPurchaseTime())) {
                                clearPurchase();
                            }

                        } else if (this.monthlyPurchaseId.equals(purchaseId)) {
                            if (!isSubscriptionActive(this.monthlyPurchaseId, myCurrPurchase.getPurchaseTime())) {
                                clearPurchase();
                            }

                        } else if (this.sixMonthPurchaseId.equals(purchaseId)) {

                            if (!isSubscriptionActive(this.sixMonthPurchaseId, myCurrPurchase.getPurchaseTime())) {
                                clearPurchase();
                            }

                        } else if (this.twelveMonthPurchaseId.equals(purchaseId)) {

                            if (!isSubscriptionActive(this.twelveMonthPurchaseId, myCurrPurchase.getPurchaseTime())) {
                                clearPurchase();
                            }

                        } else if (isWeeklyInactiveId(purchaseId)) {

                            // Retired ids are passed as they are, because isSubscriptionActive
                            // looks them up in the same lists to pick the period.
                            if (!isSubscriptionActive(purchaseId, myCurrPurchase.getPurchaseTime())) {
                                clearPurchase();
                            }

                        } else if (isMonthlyInactiveId(purchaseId)) {
                            if (!isSubscriptionActive(purchaseId, myCurrPurchase.getPurchaseTime())) {
                                clearPurchase();
                            }

                        } else if (isSixMonthInactiveId(purchaseId)) {

                            if (!isSubscriptionActive(purchaseId, myCurrPurchase.getPurchaseTime())) {
                                clearPurchase();
                            }
                        } else if (isTwelveMonthInactiveId(purchaseId)) {
                            if (!isSubscriptionActive(purchaseId, myCurrPurchase.getPurchaseTime())) {
                                clearPurchase();
                            }
                        }

                    } else {
                        // A missing product id or a zero purchase time means the stored purchase
                        // cannot be verified, so it is cleared.
                        clearPurchase();
                    }
                }
            }
        }
    }

    @Override
    public final void onQueryPurchasesResponse(List purchaseList,
                                               BillingSource billingSrc) {
        // The results are handled on the UI thread by a QueryPurchasesRunnable, which receives the
        // list and source. Nothing happens once the activity is no longer valid.
        if (AppUtils.isContextValid(this)) {
            this.runOnUiThread(new QueryPurchasesRunnable(this, purchaseList, billingSrc, 2, false));
        }
    }

    @Override
    public final void onResume() {
        // Update and billing checks run on every resume, not only the first, so an update started
        // in the background is picked up when the user returns.
        super.onResume();

        // -------- In-App Update --------
        final AppUpdateHelper updateHelper = AppUpdateHelper.getInstance();
        // Type 1 equals AppUpdateType.IMMEDIATE and type 0 equals FLEXIBLE. Each re-queries update
        // info and passes it to UpdateSuccessListener with mode 2 or 3. The immediate branch also
        // requires the helper's activity to still be valid.
        if (updateHelper.updateType == 1) {
            if (updateHelper.appUpdateManager != null) {
                if (AppUpdateHelper.isActivityValid(updateHelper.activity)) {
                    updateHelper.appUpdateManager.getAppUpdateInfo().
                            addOnSuccessListener(new UpdateSuccessListener(updateHelper, 2));
                }
            }
        }
        if (updateHelper.updateType == 0) {
            if (updateHelper.appUpdateManager != null) {
                updateHelper.appUpdateManager.getAppUpdateInfo().
                        addOnSuccessListener(new UpdateSuccessListener(updateHelper, 3));
            }
        }


        /* ---------- Billing Module ----------*/
        if (!syncStarted) {
            // The flag is set before the calls, so a resume during initialization cannot start a
            // second billing client. The sync query is tagged AUTO_SYNC.
            syncStarted = true;
            BillingManager.getInstance().initialize(this, this);
            BillingManager.getInstance().queryPurchases(false, BillingSource.AUTO_SYNC);
        }

        // resume The ads
        if (AdManager.getInstance() != null) {
            // This resumes the ad timer that onPause paused.
            AdManager.getInstance().resumeTimer();
        }

        // This part handles "Last edit" + "Pending notifications" gates on resume.
        if (lastEditPending) {
            // The flag is cleared before reading, so even a failed read is not retried on later
            // resumes.
            lastEditPending = false;

            // Read most recent edit from DB
            if (designStore != null) {
                // "LIMIT 1" is appended to the sort order, so the query returns at most the single
                // most recently updated design, provided the provider passes the sort order into
                // SQL.
                Uri contentUri = BusinessCardContentProvider.CONTENT_URI;
                CardItem lastEdit = null;
                Cursor cr = null;
                try {
                    // The resolver is taken from the design store's extra field. If it is null,
                    // the read is skipped and lastEdit stays null.
                    ContentResolver resolver = (ContentResolver) designStore.extra;

                    if (resolver != null && contentUri != null) {
                        cr = resolver.query(
                                contentUri,
                                null,
                                null,
                                null,
                                "updated_time DESC LIMIT 1"
                        );

                        if (cr != null) {
                            if (cr.moveToFirst()) {
                                // json_data is parsed as a multi-page CardItem, and the row id
                                // becomes its re-edit id. Rows saved as a single page have no page
                                // list, so the same JSON is parsed again as one DesignItem and
                                // wrapped into a one-page list.
                                lastEdit = designStore.getGson()
                                        .fromJson(cr.getString(cr.getColumnIndexOrThrow("json_data")), CardItem.class);
                                lastEdit.setReEdit_Id(cr.getInt(cr.getColumnIndexOrThrow("id")));
                                if (lastEdit.getJsonListObjArrayList() == null) {
                                    ArrayList<DesignItem> mJsonObjList = new ArrayList<>();
                                    DesignItem jsonObj = designStore.getGson()
                                            .fromJson(cr.getString(cr.getColumnIndexOrThrow("json_data")), DesignItem.class);

                                    if (jsonObj != null) {
                                        mJsonObjList.add(jsonObj);
                                        lastEdit.setJsonListObjArrayList(mJsonObjList);
                                    }
                                }
                            }
                        }
                    }

                } catch (Throwable e) {
                    e.printStackTrace();

                } finally {
                    if (cr != null && !cr.isClosed()) {
                        cr.close();
                    }
                }

                Objects.toString(lastEdit);
                // The field is replaced even with null, so a failed read clears any earlier value.
                lastEditedDesign = lastEdit;
            }

            // The continue-editing prompt appears only when the stored design has its show flag
            // set. Blank cards created in openSelectedItem set this flag to true.
            if (lastEditedDesign != null && lastEditedDesign.getShowLastEditDialog()) {
                lastEditedDesign.toString();

                // Show the "continue editing" dialog
                final AlertDialogFragment dialogFragment =
                        AlertDialogFragment.newDialogWithButtons("Confirm",
                                "You haven't finished the last editing. Do you want to continue to edit?",
                                "YES",
                                "NOT NOW");

                // The YES and NOT NOW buttons are handled by a ConsentCallback built with this
                // activity and index 6.
                dialogFragment.listener = new ConsentCallback(this, 6);

                if (AppUtils.isContextValid(this)) {
                    // The dialog is built directly from the fragment's onCreateDialog and shown as
                    // a plain Dialog. The fragment itself is never added to the fragment manager.
                    Dialog mDialog = dialogFragment.onCreateDialog(this);
                    if (mDialog != null) {
                        mDialog.show();
                    }
                }
            } else {
                // "open_notification" defaults to true. The alarm prompt is tried only when the
                // last-edit prompt is not shown, so the two dialogs never appear together.
                if (((SharedPreferences) AppStateManager.getPendingList().host).getBoolean("open_notification",
                        true)) {
                    // Once the last edit not to be shown show other resume related works
                    showAlarmPermissionDialog();
                }
            }
        }

        // The banner is hidden whenever the user is ad free, including after a purchase made
        // during this session.
        if (AppStateManager.getPendingList().isAdFree()) {
            ((View) binding.bannerAdView).setVisibility(View.GONE);
        }
    }

    @Override
    public final void onStart() {
        // On the first start only, fragments found under the five class-name tags are removed in
        // one transaction before super.onStart runs.
        if (fragmentManager != null) {
            if (firstStart) {
                // remove fragments restored by the system
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                Fragment myDesignF = fragmentManager.findFragmentByTag(MyDesignFragment.class.getName());
                Fragment searchF = fragmentManager.findFragmentByTag(SearchTagFragment.class.getName());
                Fragment editSizeF = fragmentManager.findFragmentByTag(SelectSizeBottomSheet.class.getName());
                Fragment categoryF = fragmentManager.findFragmentByTag(CategoryListFragment.class.getName());
                Fragment featuredF = fragmentManager.findFragmentByTag(FeaturedFragment.class.getName());

                fragmentTransaction.toString();
                Objects.toString(myDesignF);
                Objects.toString(searchF);
                Objects.toString(editSizeF);
                Objects.toString(categoryF);
                Objects.toString(featuredF);

                if (myDesignF != null) {
                    fragmentTransaction.remove(myDesignF);
                }

                if (searchF != null) {
                    fragmentTransaction.remove(searchF);
                }

                if (editSizeF != null) {
                    fragmentTransaction.remove(editSizeF);
                }

                if (categoryF != null) {
                    fragmentTransaction.remove(categoryF);
                }

                if (featuredF != null) {
                    fragmentTransaction.remove(featuredF);
                }

                fragmentTransaction.commitAllowingStateLoss();
                // Cleared after the commit, so later starts, such as returning from the editor,
                // keep the current fragments.
                firstStart = false;
            }
        }

        super.onStart();
    }

    /**
     * Exact, case-sensitive match of the product id against the retired weekly ids. An empty list
     * or a null id returns false.
     */
    public final boolean isWeeklyInactiveId(String prodId) {
        boolean isWeeklyInactiveId = false;
        if (this.weeklyInactiveIds != null && !this.weeklyInactiveIds.isEmpty()) {
            for (String weeklyInactivePurchaseId : this.weeklyInactiveIds) {
                if (weeklyInactivePurchaseId.equals(prodId)) {
                    isWeeklyInactiveId = true;
                    break;
                }
            }
        }

        return isWeeklyInactiveId;
    }

    /**
     * Same lookup as the weekly check, against the retired monthly ids.
     */
    public final boolean isMonthlyInactiveId(String prodId) {
        boolean isMonthlyInactiveId = false;
        if (this.monthlyInactiveIds != null && !this.monthlyInactiveIds.isEmpty()) {
            for (String monthlyInactivePurchaseId : this.monthlyInactiveIds) {
                if (monthlyInactivePurchaseId.equals(prodId)) {
                    isMonthlyInactiveId = true;
                    break;
                }
            }
        }

        return isMonthlyInactiveId;
    }

    /**
     * Same lookup, against the retired six-month ids.
     */
    public final boolean isSixMonthInactiveId(String prodId) {
        boolean isSixMonthInactiveId = false;
        if (this.sixMonthInactiveIds != null && !this.sixMonthInactiveIds.isEmpty()) {
            for (String sixMonthsnactivePurchaseId : this.sixMonthInactiveIds) {
                if (sixMonthsnactivePurchaseId.equals(prodId)) {
                    isSixMonthInactiveId = true;
                    break;
                }
            }
        }

        return isSixMonthInactiveId;
    }

    /**
     * Same lookup, against the retired twelve-month ids.
     */
    public final boolean isTwelveMonthInactiveId(String prodId) {
        boolean isTwelveMonthInactiveId = false;
        if (this.twelveMonthInactiveIds != null && !this.twelveMonthInactiveIds.isEmpty()) {
            for (String twelveMonthsnactivePurchaseId : this.twelveMonthInactiveIds) {
                if (twelveMonthsnactivePurchaseId.equals(prodId)) {
                    isTwelveMonthInactiveId = true;
                    break;
                }
            }
        }

        return isTwelveMonthInactiveId;
    }

    // Checks whether the subscription period since the purchase time has not yet passed
    public final Boolean isSubscriptionActive(String purchaseId, Long purchaseTimeStamp) {
        boolean isSubActive = false;

        // A zero time or an empty id counts as inactive. The time is a boxed Long and is unboxed
        // here, so it must not be null.
        if (purchaseTimeStamp != 0 && purchaseId != null && !purchaseId.equals("")) {
            Date purchaseDate = new Date(purchaseTimeStamp);
            Date currentDate = new Date();
            // The formatter and current time are handed to FontUtils.isExpired, which compares the
            // purchase date advanced by the period with now.
            SimpleDateFormat sdfDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault());
            Calendar c = Calendar.getInstance();
            c.setTime(purchaseDate);

            if (purchaseId.equals(this.weeklyPurchaseId)) {
                // The weekly period adds one week. For example, a purchase on the 1st at 00:00
                // ends on the 8th at 00:00; the subscription is active on the 7th and inactive on
                // the 9th.
                c.add(Calendar.WEEK_OF_MONTH, 1);
                isSubActive = !c.getTime().before(currentDate);
            } else if (purchaseId.equals(this.monthlyPurchaseId)) {
                // Monthly, six-month and yearly periods add 1 month, 6 months or 1 year. The
                // result is active while FontUtils.isExpired reports false.
                isSubActive = ! FontUtils.isExpired(c, Calendar.MONTH, 1, sdfDate, currentDate);
            } else if (purchaseId.equals(this.sixMonthPurchaseId)) {
                isSubActive = ! FontUtils.isExpired(c, Calendar.MONTH, 6, sdfDate, currentDate);
            } else if (purchaseId.equals(this.twelveMonthPurchaseId)) {
                isSubActive = ! FontUtils.isExpired(c, Calendar.YEAR, 1, sdfDate, currentDate);
            } else if (this.isWeeklyInactiveId(purchaseId)) {
                isSubActive = ! FontUtils.isExpired(c, Calendar.WEEK_OF_MONTH, 1, sdfDate, currentDate);
            } else if (this.isMonthlyInactiveId(purchaseId)) {
                isSubActive = ! FontUtils.isExpired(c, Calendar.MONTH, 1, sdfDate, currentDate);
            } else if (this.isSixMonthInactiveId(purchaseId)) {
                isSubActive = ! FontUtils.isExpired(c, Calendar.MONTH, 6, sdfDate, currentDate);
            } else if (this.isTwelveMonthInactiveId(purchaseId)) {
                isSubActive = ! FontUtils.isExpired(c, Calendar.YEAR, 1, sdfDate, currentDate);
            }
        }
        return isSubActive;
    }

    /**
     * The nav selection and tab index are set first. The featured fragment is created and added on
     * first use and shown on later calls, and the chosen page is selected before the commit. If
     * there is no current fragment, no transaction is committed.
     */
    public final void showFeaturedFragment(int selectedIndex) {
        if (fragmentManager != null) {

            selectTab(R.id.home_featured);
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

            if (featuredFragment == null) {
                featuredFragment = new FeaturedFragment();

                if (currentFragment != null) {
                    fragmentTransaction.hide(currentFragment);
                    fragmentTransaction.add(R.id.fragmentMainContainer, featuredFragment, FeaturedFragment.class.getName());
                    currentFragment = featuredFragment;
                    featuredFragment.selectPage(selectedIndex);
                    fragmentTransaction.commitAllowingStateLoss();
                }
            } else if (currentFragment != null) {
                fragmentTransaction.hide(currentFragment);
                fragmentTransaction.show(featuredFragment);
                currentFragment = featuredFragment;
                featuredFragment.selectPage(selectedIndex);
                fragmentTransaction.commitAllowingStateLoss();
            }
        }
    }

    /**
     * This follows the same hide, add or show pattern as showFeaturedFragment. The search menu
     * item is also checked directly, so the bar shows the right item even before the posted
     * selection runs.
     */
    public final void showSearchFragment() {
        if (fragmentManager != null) {

            selectTab(R.id.home_search);
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

            if (searchFragment == null) {
                searchFragment = new SearchTagFragment();
                if (((BottomNavigationView) binding.bottomNavigationView).getMenu() != null) {
                    if (currentFragment != null) {
                        fragmentTransaction.hide(currentFragment);
                        ((BottomNavigationView) binding.bottomNavigationView).getMenu().findItem(R.id.home_search).setChecked(true);
                        fragmentTransaction.add(R.id.fragmentMainContainer, searchFragment, SearchTagFragment.class.getName());


                        currentFragment = searchFragment;
                        fragmentTransaction.commitAllowingStateLoss();
                    }
                }
            } else {
                if (((BottomNavigationView) binding.bottomNavigationView).getMenu() != null) {
                    if (currentFragment != null) {
                        fragmentTransaction.hide(currentFragment);
                        fragmentTransaction.show(searchFragment);
                        ((BottomNavigationView) binding.bottomNavigationView).getMenu().findItem(R.id.home_search).setChecked(true);
                        currentFragment = searchFragment;

                        fragmentTransaction.commitAllowingStateLoss();
                    }
                }
            }
        }
    }

    // Shows the rating dialog on back press or exits the app
    public final void handleExitPress() {
        // After an exit has been confirmed, the system back handling runs and then System.exit(0)
        // ends the whole process.
        if (exitConfirmed) {
            super.onBackPressed();
            System.exit(0);
            return;
        }

        try {
            // The rating dialog is configured on every exit attempt: forceShow is set, with prompt
            // thresholds of 3 days and 3 launches, and "home_back" is given as the source.
            RateDialogBuilder rateBuilder = new RateDialogBuilder(this);
            rateBuilder.title = getString(R.string.app_name);
            rateBuilder.showTitle = Boolean.TRUE;
            rateBuilder.forceShow = true;
            rateBuilder.daysUntilPrompt = 3;
            rateBuilder.countLaunches = true;
            rateBuilder.launchesUntilPrompt = 3;
            rateBuilder.showNegativeButton = true;
            rateBuilder.source = "home_back";
            // The store page address is built from this app's package name.
            rateBuilder.playStoreUrl = "http://play.google.com/store/apps/details?id=" + getPackageName();
            // A MultiCallback built with this activity and index 8 serves as both the update
            // listener and the rating listener.
            rateBuilder.updateListener = new MultiCallback(this, 8);
            // The same callback mails the feedback of a low rating.
            rateBuilder.listener = (MultiCallback) rateBuilder.updateListener;

            final RatingDialog ratingDialog = new RatingDialog(rateBuilder.context, rateBuilder);
            // The dialog is shown only while the activity is valid, but the back-key listener is
            // attached either way.
            if (AppUtils.isContextValid(this)) {
                ratingDialog.showDialog(RateDialogStyle.BOTTOM_RATEING);
            }

            ratingDialog.setOnKeyListener(new BackKeyListener(ratingDialog, 0));

        } catch (Throwable e) {
            e.printStackTrace();
        }

        // When backPressedOnce is set, the exit hint is shown and exitConfirmed is armed for the
        // next call. After 2000 ms a DispatchRunnable2 built with index 9 runs.
        if (backPressedOnce) {
            backPressedOnce = false;
            exitConfirmed = true;
            Toast.makeText(this, getString(R.string.exit_app_msg), Toast.LENGTH_SHORT).show();
            new Handler().postDelayed(new DispatchRunnable2(this, 9), 2000L);
        }
    }

    /**
     * Item ids map to tab indexes 1, 2, 4 and 5; any other id leaves the index unchanged.
     */
    public final void selectTab(int tabItemId) {
        switch (tabItemId) {
            case R.id.home_featured:
                selectedTabIndex = 1;
                break;

            case R.id.home_category:
                selectedTabIndex = 2;
                break;

            case R.id.home_search:
                selectedTabIndex = 4;
                break;

            case R.id.home_my_design:
                selectedTabIndex = 5;
                break;

            default:
                break;
        }

        // select the tab on the navigation view
        ((BottomNavigationView) binding.bottomNavigationView).post(new DelayedAction(this, tabItemId, 9));
    }

    // Opens the editor for the item of the current tab
    public final void openSelectedItem() {
        if (fragmentManager != null) {

            // With no tab recorded and the size sheet visible, a new blank card is created at the
            // chosen size. Otherwise the item selected in the current tab is opened.
            if (selectedTabIndex == -1 && previewFragment != null && previewFragment.isAdded() && previewFragment.isVisible()) {
                // Both dimensions must be positive; otherwise no card is created, but the tab is
                // still recorded below.
                if (previewFragment != null && previewFragment.lastWidth > 0 && previewFragment.lastHeight > 0) {
                    // start Editor activity to show the blank card for edit
                    DesignItem myJson = new DesignItem();
                    myJson.setPreviewOriginall(false);
                    myJson.setShowLastEditDialog(true);
                    myJson.setWidth(previewFragment.lastWidth);
                    myJson.setHeight(previewFragment.lastHeight);
                    myJson.setIsOffline(1);
                    myJson.setIsFree(1);

                    // set Background
                    String initialColor = "#afa8b8";

                    String hexColor1 = String.format("#%06X", (0xffffff & Color.WHITE));
                    BackgroundJson myBgJson = new BackgroundJson();

                    myBgJson.setBackgroundColor(initialColor);
                    myJson.setBackgroundJson(myBgJson);

                    FrameJson myFrameJson = new FrameJson();
                    myJson.setFrameJson(myFrameJson);

                    // Empty lists rather than null give the editor a card with no text, image
                    // stickers or stickers to start from.
                    myJson.setTextJson(new ArrayList<>());
                    myJson.setImageStickerJson(new ArrayList<>());
                    myJson.setStickerJson(new ArrayList<>());
                    myJson.setOldUserSVGTemplatesMigratedToNewSvgJson(true);

                    ArrayList<DesignItem> mJsonList = new ArrayList<>();
                    mJsonList.add(myJson);
                    if (mJsonList.size() > 0) {
                        CardItem currOb = new CardItem();
                        currOb.setJsonListObjArrayList(mJsonList);
                        currOb.setShowLastEditDialog(true);
                        if (previewFragment.context != null && designStore != null) {
                            if (previewFragment.gson == null) {
                                previewFragment.gson = new Gson();
                            }
                            String fileId;
                            String gsonJson = previewFragment.gson.toJson(currOb);
                            // The serialized card is stored first, and its returned row id becomes
                            // the re-edit id. An id of -1 means the insert failed, and the editor
                            // is not started.
                            fileId = designStore.insertCardJson(gsonJson);

                            int reEditingId = Integer.parseInt(fileId);

                            if (reEditingId != -1) {

                                if (currOb.getJsonListObjArrayList() != null &&
                                        currOb.getJsonListObjArrayList().size() > 0) {

                                    int orientationVal = ApiConstants.orientation;

                                    if (AppUtils.isContextValid(previewFragment.activity)) {
                                        // The editor receives orientation, the re-edit id, a
                                        // custom-design flag of 1, and the card itself inside a
                                        // "bundle" extra.
                                        Intent i = new Intent(previewFragment.activity, EditorActivity.class);
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("orientation", orientationVal);
                                        bundle.putInt("re_edit_id", reEditingId);
                                        bundle.putInt("is_custom_design", 1);
                                        bundle.putSerializable("multiple_page_json_obj", currOb);
                                        i.putExtra("bundle", bundle);
                                        previewFragment.startActivity(i);
                                        // The sheet is dismissed after the editor starts. An
                                        // IllegalStateException from a sheet already being removed
                                        // is only logged.
                                        try {
                                            if (previewFragment.isAdded()) {
                                                previewFragment.dismissAllowingStateLoss();
                                            }
                                        } catch (IllegalStateException ie) {
                                            ie.printStackTrace();
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // The current navigation tab is recorded while the sheet is still attached, so
                // later calls take the tab-based branch.
                updateSelectedTab();
            } else {
                // The category tab has no case here, so nothing opens from it.
                switch (((BottomNavigationView) binding.bottomNavigationView).getSelectedItemId()) {

                    case R.id.home_featured: {

                        FeaturedFragment featuredFragment =
                                (FeaturedFragment) fragmentManager.findFragmentByTag(FeaturedFragment.class.getName());
                        if (featuredFragment != null) {
                            // The featured pager's current page holds the selected sample.
                            SampleImageListFragment sampleFragment =
                                    (SampleImageListFragment) featuredFragment.pagerAdapter.currentFragment;
                            if (sampleFragment != null) {
                                if (sampleFragment.selectedItem != null) {
                                    ArrayList<String> pageListToBeDraw = new ArrayList<>();
                                    // The page sequence is comma separated; for example, "1,3,2"
                                    // becomes ["1","3","2"]. A null or empty sequence leaves the
                                    // list empty.
                                    if (sampleFragment.selectedItem.getPagesSequence() != null && !sampleFragment.selectedItem.getPagesSequence().isEmpty()) {
                                        pageListToBeDraw = new ArrayList<>(Arrays.asList(sampleFragment.selectedItem.getPagesSequence().split(",")));
                                    }
                                    String multipleImages = sampleFragment.selectedItem.getMultipleImages();
                                    // Offline samples pass mode 1 with id 0 and their full JSON.
                                    // Online samples pass mode 0 with their json id and an empty
                                    // JSON string.
                                    if (sampleFragment.selectedItem.getIsOffline() == 1) {

                                        if (sampleFragment.gson == null) {
                                            sampleFragment.gson = new Gson();
                                        }
                                        String myJson = sampleFragment.gson.toJson(sampleFragment.selectedItem, DesignItem.class);

                                        sampleFragment.openEditor(1,
                                                0,
                                                myJson,
                                                sampleFragment.selectedItem.getSampleImg(),
                                                sampleFragment.selectedItem.getWidth(),
                                                sampleFragment.selectedItem.getHeight(),
                                                multipleImages,
                                                pageListToBeDraw,
                                                sampleFragment.selectedItem.getIsFree());

                                    } else {
                                        sampleFragment.openEditor(0, sampleFragment.selectedItem.getJsonId(),
                                                "",
                                                sampleFragment.selectedItem.getSampleImg(),
                                                sampleFragment.selectedItem.getWidth(),
                                                sampleFragment.selectedItem.getHeight(),
                                                multipleImages,
                                                pageListToBeDraw,
                                                sampleFragment.selectedItem.getIsFree());
                                    }
                                }
                            }
                        }
                        break;
                    }

                    case R.id.home_search: {

                        SearchTagFragment searchTagFragment =
                                (SearchTagFragment) fragmentManager.findFragmentByTag(SearchTagFragment.class.getName());
                        if (searchTagFragment != null) {
                            searchTagFragment.openTemplate();
                        }
                        break;
                    }

                    case R.id.home_my_design: {

                        MyDesignFragment myDesignFragment =
                                (MyDesignFragment) fragmentManager.findFragmentByTag(MyDesignFragment.class.getName());
                        if (myDesignFragment != null) {
                            if (myDesignFragment.designList != null) {
                                // An offline design opens in mode 1 with its re-edit id, or -1
                                // when none is set. An online design opens in mode 0 with -1 when
                                // there is no id or the id is -1, and otherwise with its id.
                                if (myDesignFragment.designList.getIsOffline() == 1) {
                                    if (myDesignFragment.getGson() != null) {
                                        String myJson = myDesignFragment.getGson().toJson(myDesignFragment.designList, CardItem.class);
                                        if (myDesignFragment.designList.getReEdit_Id() != null) {
                                            myDesignFragment.openEditor(1, myDesignFragment.designList.getReEdit_Id());
                                        } else {
                                            myDesignFragment.openEditor(1, -1);
                                        }
                                    }

                                } else {
                                    if (myDesignFragment.designList.getReEdit_Id() == null || myDesignFragment.designList.getReEdit_Id() == -1) {
                                        myDesignFragment.openEditor(0, -1);
                                    } else {
                                        if (myDesignFragment.getGson() != null) {
                                            String myJson = myDesignFragment.getGson().toJson(myDesignFragment.designList, CardItem.class);
                                            myDesignFragment.openEditor(0, myDesignFragment.designList.getReEdit_Id());
                                        }
                                    }
                                }
                            }
                        }
                        break;
                    }
                }
            }
        }
    }

    /**
     * The editor is started with orientation, offline flag and re-edit id extras, plus a flag
     * marking it as opened from saved designs.
     */
    public final void openEditActivity(int isOffline, int reEditId, int orientation) {
        if (AppUtils.isContextValid(this)) {
            Intent intent = new Intent(this, EditActivity.class);
            intent.putExtra("orientation", orientation);
            intent.putExtra("is_offline", isOffline);
            intent.putExtra("re_edit_id", reEditId);
            intent.putExtra("is_come_from_my_design", true);
            startActivity(intent);
        }
    }

    // Opens the item directly for pro users, otherwise shows an ad first
    public final void checkProAndProceed() {
        if (AppStateManager.getPendingList().isAdFree()) {
            openSelectedItem();
        } else {
            if (AppUtils.isContextValid(this)) {
                // This activity is passed as the ad listener, so onAdClosed or onAdRewardCompleted
                // later calls openSelectedItem.
                AdManager.getInstance().showInterstitialAd(this, this, AdTrigger.CARD_CLICK, true);
            }
        }
    }

    public final void showSnackbar(String msg) {
        // A null or empty message is ignored. The snackbar is anchored to the settings button
        // inside the coordinator root.
        if (AppUtils.isContextValid(this) && msg != null && !msg.isEmpty()) {
            ActivityEditBinding currentBinding = binding;
            AppUtils.showSnackbarAnchored(NEWBusinessCardMainActivity.this,
                    (MaterialButton) currentBinding.btnSetting, (CoordinatorLayout) currentBinding.coordinatorRoot, msg);
        }
    }

    @Override
    public final void dismissLoadingDialog() {
        // The dialog is hidden but kept, so showLoadingAdDialog can show it again without
        // rebuilding it.
        if (adProgressDialog != null) {
            adProgressDialog.dismiss();
        }
    }

    @Override
    public final void onAdRewardCompleted() {
        // Finishing a rewarded ad opens the chosen item, the same way closing an interstitial
        // does.
        openSelectedItem();
    }

    public final Gson getGson() {
        if (gson == null) {
            // serializeSpecialFloatingPointValues makes Gson write NaN and Infinity instead of
            // throwing on them. After onDestroy nulls the field, the next call builds a new
            // instance.
            gson = (new GsonBuilder()).serializeSpecialFloatingPointValues().create();
        }
        return gson;
    }


}
