/*
 * Runs the launch screen: it pins the font scale, inflates the splash layout and checks that each
 * required child view exists, then either blocks a rooted device with an exit dialog or starts the
 * ripple, stores today's date under "app_use_date", shows the app name and starts a countdown
 * timer whose variant depends on the stored "is_login" flag. Leaving the screen is posted from
 * navigateWhenReady only while both isWindowReady and isVisible are true. onPause clears
 * isVisible, and onResume sets it again and retries unless the device is rooted. onDestroy cancels
 * the timer and clears both flags, so navigateWhenReady posts nothing afterwards.
 */
package com.ui.activity;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.google.firebase.crashlytics.internal.common.CommonUtils;
import com.infographicmaker.R;
import com.skyfishjy.library.RippleBackground;
import com.ui.view.multicolorprogress.FillProgressLayout;

import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.AppContextHolder;
import unnamed.AppStateManager;
import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.AlertDialogFragment;
import unnamed.CreateSizeBinding;
import unnamed.UseDateFormats;
import unnamed.AppLog;
import unnamed.MultiTypeCallback;
import unnamed.NotificationAlarmScheduler;
import unnamed.SplashCountdownTimer;
import unnamed.TaskRunnable;

public class SplashActivity extends BaseActivity implements View.OnClickListener {
    public static String TAG = "SplashActivity";
    /**
     * Created in onCreate only after the root check passes, so it stays null on a rooted device;
     * onDestroy drops it.
     */
    public AppStateManager appPrefs;
    /**
     * Holds the started timer so onDestroy can cancel it; it stays null on the rooted path, where
     * no timer is started.
     */
    public CountDownTimer splashTimer;
    public CreateSizeBinding binding;
    /**
     * Starts false, and navigateWhenReady posts nothing until this and isVisible are both true.
     */
    public boolean isWindowReady = false;
    public boolean isVisible = true;
    /**
     * Set in onCreate from the root check; when true, onResume never marks the screen visible or
     * tries to navigate, so only the exit dialog remains.
     */
    public boolean isRooted = false;

    /**
     * Posts the task to a Handler on the calling thread's looper instead of running it inline, so
     * it runs after the current lifecycle callback returns; with either flag false the call does
     * nothing.
     */
    public final void navigateWhenReady() {
        if (this.isWindowReady && this.isVisible) {
            Handler handler = new Handler();
            Runnable task = new TaskRunnable(this, 0);
            handler.post(task);
        }

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The font-scale override is applied only when AppUtils accepts this context; otherwise
        // the layout uses the system scale.
        if (AppUtils.isContextValid(this)) {
            // keep the system font scale from resizing the splash layout
            Configuration configuration = this.getResources().getConfiguration();
            DisplayMetrics displayMetrics = this.getResources().getDisplayMetrics();
            if (configuration != null && displayMetrics != null) {
                configuration.fontScale = 1.0F;
                Display display = ((WindowManager) this.getSystemService("window")).getDefaultDisplay();
                display.getMetrics(displayMetrics);
                // With density 2.75 and a user font scale of 1.3, sp text would have used 3.575 px
                // per sp; after this line scaledDensity is 2.75, so 14sp text draws the same size
                // as 14dp.
                displayMetrics.scaledDensity = displayMetrics.density * configuration.fontScale;
                this.getResources().updateConfiguration(configuration, displayMetrics);
            }
        }

        // Inflated with no parent, so the root's own layout params are not applied until
        // setContentView attaches it.
        View rootView = getLayoutInflater().inflate(R.layout.activity_splash, null, false);
        // id of the view currently looked up, reported when it is missing
        int missingId = R.id.appVersion;
        // Each step sets missingId before its lookup, and the first lookup that returns null drops
        // out of the nesting to the throw at the end, so the message names exactly that view.
        MaterialTextView appVersion = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.appVersion);
        if (appVersion != null) {
            missingId = R.id.bottom_main;
            if ((LinearLayout) ViewBindings.findChildViewById(rootView, R.id.bottom_main) != null) {
                missingId = com.karumi.dexter.R.id.content;
                RippleBackground rippleBackground = (RippleBackground) ViewBindings.findChildViewById(rootView, com.karumi.dexter.R.id.content);
                if (rippleBackground != null) {
                    missingId = R.id.horizontal_progress;
                    FillProgressLayout progressLayout = (FillProgressLayout) ViewBindings.findChildViewById(rootView, R.id.horizontal_progress);
                    if (progressLayout != null) {
                        missingId = R.id.layCenter;
                        if ((LinearLayout) ViewBindings.findChildViewById(rootView, R.id.layCenter) != null) {
                            missingId = R.id.loadingCounter;
                            MaterialTextView loadingCounter = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.loadingCounter);
                            if (loadingCounter != null) {
                                missingId = R.id.logo;
                                if ((ShapeableImageView) ViewBindings.findChildViewById(rootView, R.id.logo) != null) {
                                    missingId = R.id.logo_wiz;
                                    if ((ShapeableImageView) ViewBindings.findChildViewById(rootView, R.id.logo_wiz) != null) {
                                        missingId = R.id.progress;
                                        if ((MaterialCardView) ViewBindings.findChildViewById(rootView, R.id.progress) != null) {
                                            // The cast requires activity_splash to have a
                                            // RelativeLayout root; any other root type throws
                                            // ClassCastException here.
                                            RelativeLayout rootLayout = (RelativeLayout) rootView;
                                            missingId = R.id.splash_round_five_sky;
                                            if ((ShapeableImageView) ViewBindings.findChildViewById(rootView, R.id.splash_round_five_sky) != null) {
                                                missingId = R.id.splash_round_four_yellow;
                                                if ((ShapeableImageView) ViewBindings.findChildViewById(rootView, R.id.splash_round_four_yellow)
                                                        != null) {
                                                    missingId = R.id.splash_round_one_purple;
                                                    if ((ShapeableImageView) ViewBindings.findChildViewById(rootView, R.id.splash_round_one_purple)
                                                            != null) {
                                                        missingId = R.id.splash_round_three_blue;
                                                        if ((ShapeableImageView) ViewBindings.findChildViewById(rootView, R.id.splash_round_three_blue) != null) {
                                                            missingId = R.id.splash_round_two_pink;
                                                            if ((ShapeableImageView) ViewBindings.findChildViewById(rootView, R.id.splash_round_two_pink) != null) {
                                                                missingId = R.id.splashView;
                                                                RelativeLayout splashView = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.splashView);
                                                                if (splashView != null) {
                                                                    // Only six of the checked views are kept in the
                                                                    // binding; the others are looked up just to prove
                                                                    // they exist.
                                                                    binding = new CreateSizeBinding(rootLayout, appVersion, rippleBackground, progressLayout,
                                                                            loadingCounter, splashView);
                                                                    // The layout is set before the root check, so a
                                                                    // rooted device sees the exit dialog over the splash
                                                                    // screen.
                                                                    setContentView(rootLayout);
                                                                    if (AppUtils.isContextValid(this)) {
                                                                        this.isRooted = CommonUtils.isRooted();
                                                                        if (this.isRooted) {
                                                                            try {
                                                                                // On a rooted device a dialog with only an exit
                                                                                // button is shown, and the method returns before
                                                                                // prefs, animation and timer are set up; any failure
                                                                                // while building or showing it is printed and
                                                                                // swallowed, and the method still returns.
                                                                                AlertDialogFragment confirmDialogFragment = AlertDialogFragment.newDialogWithButtons(this.getString(R.string.closing_title), this.getString(R.string.closing_msg), this.getString(R.string.exit_app), "");
                                                                                confirmDialogFragment.listener = new MultiTypeCallback(24);
                                                                                Dialog alertDialog = confirmDialogFragment.onCreateDialog(this);
                                                                                if (alertDialog != null) {
                                                                                    alertDialog.show();
                                                                                }
                                                                            } catch (Throwable e) {
                                                                                e.printStackTrace();
                                                                            }

                                                                            return;
                                                                        }
                                                                    }

                                                                    this.appPrefs = new AppStateManager(getApplicationContext());

                                                                    RippleBackground rippleView = (RippleBackground) binding.rippleBackground;
                                                                    // Skipped while the ripple already runs, so the
                                                                    // circles are shown and the animation started at
                                                                    // most once per view.
                                                                    if (!rippleView.isRippleAnimationRunning()) {
                                                                        rippleView.startRippleAnimation();
                                                                    }

                                                                    (new NotificationAlarmScheduler(this, 2)).scheduleBootNotification();
                                                                    // The date string is committed synchronously, before
                                                                    // the timer starts, using the shared UseDateFormats
                                                                    // format.
                                                                    AppStateManager prefs = AppStateManager.getPendingList();
                                                                    SimpleDateFormat dateFormat = UseDateFormats.dateFormat;
                                                                    Date now = new Date();
                                                                    String date = UseDateFormats.dateFormat.format(now);
                                                                    ((SharedPreferences.Editor) prefs.primary).putString("app_use_date", date);
                                                                    ((SharedPreferences.Editor) prefs.primary).commit();
                                                                    ((MaterialTextView) binding.appVersion).setText(AppContextHolder.getInstance().getAppName());
                                                                    binding.splashView.setVisibility(View.VISIBLE);
                                                                    // A missing "is_login" key reads as false and
                                                                    // selects timer variant 1; only a stored true
                                                                    // selects variant 0.
                                                                    if (((SharedPreferences) AppStateManager.getPendingList().host).getBoolean("is_login", false)) {
                                                                        this.splashTimer = new SplashCountdownTimer(this, 0).start();
                                                                    } else {
                                                                        this.splashTimer = new SplashCountdownTimer(this, 1).start();
                                                                    }
                                                                    // Returning here skips the throw below, which is
                                                                    // reached only when one of the view lookups failed.
                                                                    return;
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
        // getResourceName turns the id into its package:type/name form, so a missing logo gives a
        // message ending in ":id/logo".
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        AppLog.log(TAG, "onDestroy()");
        // Cancelling stops the timer's callbacks, so it cannot act on this activity after it is
        // destroyed.
        if (this.splashTimer != null) {
            this.splashTimer.cancel();
            this.splashTimer = null;
        }

        if (this.appPrefs != null) {
            this.appPrefs = null;
        }

        if (TAG != null) {
            TAG = null;
        }

        // With both flags false, navigateWhenReady posts nothing even if called later.
        this.isWindowReady = false;
        this.isVisible = false;
        this.isRooted = false;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // While paused, navigateWhenReady posts nothing; onResume sets the flag again and retries.
        this.isVisible = false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // On a rooted device the screen never becomes visible for navigation, so it stays on the
        // exit dialog.
        if (!this.isRooted) {
            this.isVisible = true;
            this.navigateWhenReady();
        }

    }
}
