/*
 * Drives the ad path that runs before an item opens, using a real AppCompatActivity and the shared
 * AdManager and ConsentManager singletons. Consent is updated through the app's success listener,
 * and the looper is idled so the result is applied before canRequestAds is checked. A recording
 * AdEventListener then asks for the card-click interstitial. After three simulated seconds, the
 * test expects the screen to have been told to continue and no card-click ad to be held.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Ads before opening an item: the consent check allows ads, the card-click interstitial is asked
 * for, and since no ad can load here the screen is told to go on and opens the item.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class InterstitialBeforeItemTest {

    @Test
    public void consentThenNoAdLetsTheItemOpen() {
        Activity activity = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
        AdManager ads = AdManager.getInstance();
        ads.init(RuntimeEnvironment.getApplication());
        // Both flags are set before the banner and interstitial setup calls that follow.
        ads.testAdEnabled = false;
        ads.purchaseAdFree = false;
        ads.initBannerAd();
        ads.initInterstitialAds(AdConsentLevel.THREE);
        ConsentManager consent = ConsentManager.getInstance(RuntimeEnvironment.getApplication());
        consent.consentInformation.requestConsentInfoUpdate(activity, ConsentManager.getConsentRequestParameters(activity),
                new ConsentInfoSuccessListener(consent, activity, error -> { }), error -> { });
        // The consent callbacks are delivered on the main looper, so they have not run until it is
        // idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ads.canRequestAds());

        List<String> events = new ArrayList<>();
        // Closing the ad and finishing a reward both log "open item", because either one means the
        // screen goes on to the item.
        AdEventListener screen = new AdEventListener() {
            public void onAdShown() { events.add("shown"); }
            public void showLoadingAdDialog() { events.add("loading"); }
            public void dismissLoadingDialog() { events.add("dismiss"); }
            public void onAdClosed() { events.add("open item"); }
            public void onAdRewardCompleted() { events.add("open item"); }
        };
        ads.showInterstitialAd(activity, screen, AdTrigger.CARD_CLICK, true);
        // Advances the clock by three seconds, so delayed or failure callbacks from the ad request
        // get to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(events.toString(), events.contains("open item"));
        assertEquals(null, ads.getInterstitialHandler().cardClickAd);
    }
}
