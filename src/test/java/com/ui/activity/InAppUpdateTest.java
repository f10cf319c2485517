package com.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import unnamed.AppUpdateHelper;
import unnamed.UpdateSuccessListener;

/**
 * In-app update on the home screen: the version codes come from Remote Config (defaults: no update
 * asked), an app older than the forced code gets the immediate flow, and cancelling it closes the app.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class InAppUpdateTest {

    @Test
    public void forcedUpdateCancelledClosesTheApp() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NEWBusinessCardMainActivity.class);
        NEWBusinessCardMainActivity home = Robolectric.buildActivity(NEWBusinessCardMainActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        AppUpdateHelper helper = AppUpdateHelper.getInstance();
        assertEquals(0, helper.forceVersionCode);
        assertEquals(0, helper.recommendedVersionCode);
        assertEquals(home, helper.activity);

        // Play answers through its test double: an update is out, and Remote Config forces it.
        FakeAppUpdateManager play = new FakeAppUpdateManager(home);
        play.setUpdateAvailable(1000, AppUpdateType.IMMEDIATE);
        helper.appUpdateManager = play;
        helper.forceVersionCode = (int) helper.getVersionCode() + 1;
        play.getAppUpdateInfo().addOnSuccessListener(new UpdateSuccessListener(helper, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(play.isImmediateFlowVisible());

        play.userRejectsUpdate();
        assertFalse(home.isFinishing());
        home.onActivityResult(AppUpdateHelper.REQUEST_CODE, Activity.RESULT_CANCELED, null);
        assertTrue(home.isFinishing());
    }
}
