package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.SystemClock;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.infographicmaker.R;

/**
 * The rate-us prompt: a bottom sheet with five stars. A rating at or above the builder's threshold
 * starts the Play in-app review (or opens the store page when that fails); a lower one asks for
 * feedback text, which goes to the builder's listener. Its counters live in the
 * "&lt;package&gt;.obrateusdialog" prefs of AppStateManager.getCurrentSession().
 */
public class RatingDialog {
    public static final int RC_REVIEW = 1001;
    public static int dialogCount;
    public final Activity activity;
    public final RateDialogBuilder builder;
    public RateDialogStyle style;
    public BottomSheetDialog dialog;
    public CheckBox dontAskAgainCheckBox;
    public com.airbnb.lottie.LottieAnimationView primaryAnimation;
    public com.airbnb.lottie.LottieAnimationView secondaryAnimation;
    public ReviewManager reviewManager;
    public ReviewInfo reviewInfo;
    public float rating;
    public long startTime;
    // 2 once a rating was submitted from the sheet (SplashCountdownTimer mode 2); lastState keeps it.
    public int state;
    public static int lastState;
    // Set while a review request runs; cleared when it completes.
    public boolean isRequesting;
    // A task posted on handler while the dialog shows; a tap cancels it (ActionClickListener kind 0).
    public android.os.Handler handler;
    public Runnable pendingTask;

    public RatingDialog(Context context, RateDialogBuilder builder) {
        this.activity = (Activity) context;
        this.builder = builder;
    }

    private static SharedPreferences prefs() {
        return (SharedPreferences) AppStateManager.getCurrentSession().host;
    }

    /** Counts this call as a session and tells whether the prompt may show now. */
    public boolean shouldShow() {
        SharedPreferences prefs = prefs();
        int sessions = prefs.getInt("obrateusdialog_current_active_session", 0) + 1;
        ((SharedPreferences.Editor) AppStateManager.getCurrentSession().primary).putInt("obrateusdialog_current_active_session", sessions).commit();
        if (builder.forceShow) {
            return true;
        }
        if (prefs.getBoolean("obrateusdialog_checked_dont_ask_again", false)) {
            return false;
        }
        if (builder.countLaunches && prefs.getInt("obrateusdialog_number_of_app_launches", 0) < builder.launchesUntilPrompt) {
            return false;
        }
        if (builder.daysUntilPrompt > 0) {
            try {
                long installed = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).firstInstallTime;
                if (System.currentTimeMillis() - installed < builder.daysUntilPrompt * 24L * 60 * 60 * 1000) {
                    return false;
                }
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
        }
        return !builder.useSessionCount || builder.session <= 1 || sessions % builder.session == 0;
    }

    public void showDialog(RateDialogStyle style) {
        this.style = style;
        if (!shouldShow()) {
            return;
        }
        dialog = new BottomSheetDialog(activity);
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_rating, null);
        dialog.setContentView(view);
        dialog.setCancelable(builder.cancelable == null || builder.cancelable);
        TextView title = view.findViewById(R.id.txtRateTitle);
        title.setText(builder.title);
        title.setVisibility(Boolean.FALSE.equals(builder.showTitle) ? View.GONE : View.VISIBLE);
        ImageView icon = view.findViewById(R.id.imgRateIcon);
        icon.setVisibility(builder.showIcon ? View.VISIBLE : View.GONE);
        RatingBar ratingBar = view.findViewById(R.id.ratingBar);
        View btnRate = view.findViewById(R.id.btnRate);
        View btnNotNow = view.findViewById(R.id.btnNotNow);
        dontAskAgainCheckBox = view.findViewById(R.id.checkboxNever);
        btnRate.setVisibility(builder.showPositiveButton ? View.VISIBLE : View.GONE);
        btnNotNow.setVisibility(builder.showNegativeButton ? View.VISIBLE : View.GONE);
        dontAskAgainCheckBox.setVisibility(builder.showNeverButton ? View.VISIBLE : View.GONE);
        dontAskAgainCheckBox.setOnCheckedChangeListener(new DontAskAgainListener(this, 0));
        ratingBar.setOnRatingBarChangeListener((bar, value, fromUser) -> rating = value);
        btnRate.setOnClickListener(v -> {
            if (rating > 0) {
                submitRating(rating);
            }
        });
        btnNotNow.setOnClickListener(v -> dialog.dismiss());
        view.findViewById(R.id.btnSubmitFeedback).setOnClickListener(v -> {
            String text = ((EditText) view.findViewById(R.id.editFeedback)).getText().toString().trim();
            if (text.isEmpty()) {
                return;
            }
            AppStateManager.getCurrentSession().saveFeedbackDate();
            if (builder.listener != null) {
                builder.listener.sendFeedback(text);
            }
            dialog.dismiss();
        });
        AppStateManager.getCurrentSession().incrementShowCount();
        dialogCount++;
        UpdateListener updateListener = builder.updateListener;
        if (updateListener != null) {
            dialog.setOnCancelListener(d -> updateListener.onCancelled());
            dialog.setOnDismissListener(d -> updateListener.onDismissed());
        }
        dialog.show();
        if (updateListener != null) {
            updateListener.onShown();
        }
    }

    /** A rating at or above the threshold goes to the store review, a lower one to the feedback form. */
    public void submitRating(float rating) {
        AppStateManager.getCurrentSession().incrementRatingCount();
        View view = dialog.findViewById(R.id.layFeedback);
        if (rating >= builder.threshold) {
            dialog.dismiss();
            startReview();
        } else if (view != null) {
            dialog.findViewById(R.id.layRate).setVisibility(View.GONE);
            view.setVisibility(View.VISIBLE);
        }
    }

    /** The sheet turns to its feedback form (the rating part hides). */
    public void showFeedbackPrompt() {
        View view = dialog != null ? dialog.findViewById(R.id.layFeedback) : null;
        if (view != null) {
            dialog.findViewById(R.id.layRate).setVisibility(View.GONE);
            view.setVisibility(View.VISIBLE);
        }
    }

    /** The sheet shows its rating part again (the feedback form hides). */
    public static void showRatingPrompt(RatingDialog ratingDialog, BottomSheetDialog sheet) {
        View rate = sheet != null ? sheet.findViewById(R.id.layRate) : null;
        if (rate != null) {
            rate.setVisibility(View.VISIBLE);
            View feedback = sheet.findViewById(R.id.layFeedback);
            if (feedback != null) {
                feedback.setVisibility(View.GONE);
            }
        }
    }

    /** Play in-app review; when it cannot run, the store page. */
    public void startReview() {
        startTime = SystemClock.elapsedRealtime();
        reviewManager = ReviewManagerFactory.create(activity);
        reviewManager.requestReviewFlow().addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                reviewInfo = task.getResult();
                reviewManager.launchReviewFlow(activity, reviewInfo);
            } else {
                reviewInfo = null;
                openStore();
            }
        });
    }

    /** The review request came back in time: the sheet closes and Play's review flow shows. */
    public void handleHopeRating(BottomSheetDialog sheet) {
        dismissDialog(this, sheet);
        if (reviewManager != null && reviewInfo != null) {
            reviewManager.launchReviewFlow(activity, reviewInfo);
        }
    }

    public void openStore() {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(builder.playStoreUrl)));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, R.string.err_no_app_found, Toast.LENGTH_LONG).show();
        }
    }

    public void setOnKeyListener(DialogInterface.OnKeyListener listener) {
        if (dialog != null) {
            dialog.setOnKeyListener(listener);
        }
    }

    /** Keeps the state of the dialog whose rating was just submitted. */
    public static void notifySubmitted(RatingDialog ratingDialog) {
        lastState = ratingDialog.state;
    }

    /** Closes the sheet if it is still showing. */
    public static void dismissDialog(RatingDialog ratingDialog, BottomSheetDialog sheet) {
        if (sheet != null && sheet.isShowing()) {
            sheet.dismiss();
        }
    }
}
