/*
 * Opens the settings feedback screen directly, picks the Poor chip, types a message and submits.
 * It then checks the mail intent that is started: ACTION_SEND, a subject built from the app name,
 * and a body that begins with the message and the rating and includes device info. The shared
 * state holder and the context holder are wired to the test application first. A mail app is
 * registered so the send can resolve to an activity.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;

import com.infographicmaker.R;
import com.ui.activity.BaseFragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The feedback screen (settings, code 3): a rating chip and a text become a mail with the device
 * info.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FeedbackEmailTest {

    @Test
    public void chipAndTextGoToTheMail() {
        Context app = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = app.getSharedPreferences(app.getPackageName(), 0);
        // The state holder gets real preferences and their editor, and the context holder gets the
        // application, before the screen is built.
        AppStateManager.getPendingList().host = prefs;
        AppStateManager.getPendingList().primary = prefs.edit();
        AppContextHolder.getInstance().context = app;
        // A mail app is installed.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(new ComponentName("com.google.android.gm", "com.google.android.gm.ComposeActivity"));
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        try {
            filter.addDataType("message/rfc822");
        } catch (IntentFilter.MalformedMimeTypeException e) {
            throw new AssertionError(e);
        }
        // The compose activity accepts ACTION_SEND with message/rfc822, the type a mail send uses,
        // so the package manager can resolve it.
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(new ComponentName("com.google.android.gm", "com.google.android.gm.ComposeActivity"), filter);

        Intent intent = new Intent(app, BaseFragmentActivity.class).putExtra("EXTRA_FRAGMENT_SIGNUP", 3);
        BaseFragmentActivity activity = Robolectric.buildActivity(BaseFragmentActivity.class, intent).setup().get();

        activity.findViewById(R.id.btnPoorRatingSheet).performClick();
        ((android.widget.TextView) activity.findViewById(R.id.editTextFeedBackSheet)).setText("Export is slow");
        activity.findViewById(R.id.btnSubmit).performClick();

        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertNotNull(mail);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("FeedBack (" + activity.getString(R.string.app_name) + ")", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        String body = mail.getStringExtra(Intent.EXTRA_TEXT);
        // The typed text comes first, then two newlines and the rating line; passing body as the
        // message shows the whole text if the check fails.
        assertTrue(body, body.startsWith("Export is slow\n\nRating of experience : Poor"));
        assertTrue(body, body.contains("Device OS: "));
    }
}
