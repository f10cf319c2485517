/*
 * Opens BaseFragmentActivity with fragment extra 4 and builds RatingDialog from a
 * RateDialogBuilder. The counters live in the .obrateusdialog shared preferences, which setUp
 * clears and sets as AppStateManager's current-session store. Tests seed the launch count, call
 * showDialog, then check whether a dialog was made, what the preferences record, which listener
 * calls arrive and whether the store is opened.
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
import android.widget.EditText;
import android.widget.RatingBar;

import com.infographicmaker.R;
import com.ui.activity.BaseFragmentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The rate-us prompt: its launch threshold and "don't ask again" kept in the .obrateusdialog prefs,
 * and a low rating that leads to the feedback text instead of the store.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RatingPromptTest {
    private BaseFragmentActivity activity;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        Context app = RuntimeEnvironment.getApplication();
        // The rate-dialog store as BusinessCardApplication sets it up.
        prefs = app.getSharedPreferences(app.getPackageName() + ".obrateusdialog", 0);
        // Cleared synchronously, so the launch, show and rating counters all start at zero.
        prefs.edit().clear().commit();
        AppStateManager store = AppStateManager.getCurrentSession();
        store.host = prefs;
        store.primary = prefs.edit();
        Intent intent = new Intent(app, BaseFragmentActivity.class).putExtra("EXTRA_FRAGMENT_SIGNUP", 4);
        activity = Robolectric.buildActivity(BaseFragmentActivity.class, intent).setup().get();
    }

    /**
     * Counting launches is on with the given threshold; playStoreUrl is the exact address the
     * store test expects in the started intent.
     */
    private RateDialogBuilder builder(int launchesUntilPrompt) {
        RateDialogBuilder builder = new RateDialogBuilder(activity);
        builder.title = "Rate";
        builder.countLaunches = true;
        builder.launchesUntilPrompt = launchesUntilPrompt;
        builder.playStoreUrl = "http://play.google.com/store/apps/details?id=" + activity.getPackageName();
        return builder;
    }

    @Test
    public void showsOnlyAfterLaunchThresholdAndNeverAfterDontAskAgain() {
        // Two recorded launches against a threshold of 3 is too few, so showDialog creates no
        // dialog at all.
        prefs.edit().putInt("obrateusdialog_number_of_app_launches", 2).commit();
        RatingDialog early = new RatingDialog(activity, builder(3));
        early.showDialog(RateDialogStyle.BOTTOM_RATEING);
        assertNull(early.dialog);

        // Three launches meets the threshold of 3: the dialog shows and the show count goes from 0
        // to 1.
        prefs.edit().putInt("obrateusdialog_number_of_app_launches", 3).commit();
        RatingDialog due = new RatingDialog(activity, builder(3));
        due.showDialog(RateDialogStyle.BOTTOM_RATEING);
        assertNotNull(due.dialog);
        assertTrue(due.dialog.isShowing());
        assertEquals(1, prefs.getInt("obrateusdialog_show_dialog_count", 0));

        // "Don't ask again" is kept, and the next prompt stays away.
        due.dontAskAgainCheckBox.setChecked(true);
        // Ticking the box writes the preference at once, without the dialog being dismissed.
        assertTrue(prefs.getBoolean("obrateusdialog_checked_dont_ask_again", false));
        RatingDialog after = new RatingDialog(activity, builder(3));
        after.showDialog(RateDialogStyle.BOTTOM_RATEING);
        assertNull(after.dialog);
    }

    @Test
    public void lowRatingAsksForFeedbackAndHandsItToTheListener() {
        List<String> sent = new ArrayList<>();
        // A threshold of 0 lets the dialog show with no launches recorded.
        RateDialogBuilder builder = builder(0);
        builder.listener = sent::add;
        RatingDialog ratingDialog = new RatingDialog(activity, builder);
        ratingDialog.showDialog(RateDialogStyle.BOTTOM_RATEING);

        ((RatingBar) ratingDialog.dialog.findViewById(R.id.ratingBar)).setRating(2);
        // A rating of 2 keeps the dialog open and reveals the feedback layout instead of leaving
        // for the store; the rating count goes from 0 to 1.
        ratingDialog.dialog.findViewById(R.id.btnRate).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ratingDialog.dialog.isShowing());
        assertEquals(android.view.View.VISIBLE, ratingDialog.dialog.findViewById(R.id.layFeedback).getVisibility());
        assertEquals(1, prefs.getInt("obrateusdialog_number_of_rating", 0));

        ((EditText) ratingDialog.dialog.findViewById(R.id.editFeedback)).setText("Fonts are too small");
        ratingDialog.dialog.findViewById(R.id.btnSubmitFeedback).performClick();
        // Submitting hands the typed text to the builder's listener exactly once, closes the
        // dialog and starts no activity.
        assertEquals(1, sent.size());
        assertEquals("Fonts are too small", sent.get(0));
        assertFalse(ratingDialog.dialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void listenerHearsThePromptShownAndThenCancelled() {
        // The home screen's "press back again to exit" is armed by onShown and cleared by the close.
        List<String> events = new ArrayList<>();
        RateDialogBuilder builder = builder(3);
        // No launches are recorded here, so the threshold of 3 is not met; forceShow is what lets
        // the dialog appear.
        builder.forceShow = true;
        builder.updateListener = new UpdateListener() {
            @Override
            public void onShown() {
                events.add("shown");
            }

            @Override
            public void onCancelled() {
                events.add("cancelled");
            }
        };
        RatingDialog ratingDialog = new RatingDialog(activity, builder);
        ratingDialog.showDialog(RateDialogStyle.BOTTOM_RATEING);
        // onShown is heard during showDialog itself, before any looper idle.
        assertEquals(List.of("shown"), events);
        ratingDialog.dialog.cancel();
        // The cancel callback is posted, so it reaches the listener only after the looper is
        // idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("shown", "cancelled"), events);
    }

    @Test
    public void highRatingGoesToTheStoreWhenInAppReviewCannotRun() {
        RatingDialog ratingDialog = new RatingDialog(activity, builder(0));
        ratingDialog.showDialog(RateDialogStyle.BOTTOM_RATEING);
        ((RatingBar) ratingDialog.dialog.findViewById(R.id.ratingBar)).setRating(5);
        ratingDialog.dialog.findViewById(R.id.btnRate).performClick();
        // Polls up to 50 steps of 100 ms of looper time, five seconds in all, until the store
        // intent is started after the in-app review cannot run.
        for (int i = 0; i < 50 && shadowOf(activity).peekNextStartedActivity() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        }
        assertFalse(ratingDialog.dialog.isShowing());
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertNotNull(store);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store is opened with ACTION_VIEW on the builder's playStoreUrl, and the dialog is
        // closed first.
        assertEquals("http://play.google.com/store/apps/details?id=" + activity.getPackageName(), store.getDataString());
    }
}
