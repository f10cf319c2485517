/*
 * Creates one holder of the UMP ConsentInformation on first use. It also builds the request
 * parameters for a consent update from AdManager's settings.
 */
package unnamed;

import android.content.Context;

import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

/**
 * Holds the UMP consent information that decides whether ads may be requested.
 */
public final class ConsentManager {
    private static ConsentManager instance;
    public final ConsentInformation consentInformation;

    private ConsentManager(Context context) {
        this.consentInformation = UserMessagingPlatform.getConsentInformation(context);
    }

    public static ConsentManager getInstance(Context context) {
        if (instance == null) {
            // Only the first caller's context is used; later contexts are ignored.
            instance = new ConsentManager(context);
        }
        return instance;
    }

    /** The request for AdManager's settings: under-age tag, and a forced EEA form for its consent test device. */
    public static ConsentRequestParameters getConsentRequestParameters(Context context) {
        AdManager adManager = AdManager.getInstance();
        // The under-age tag comes straight from AdManager's ageLessThanSixteen flag.
        ConsentRequestParameters.Builder builder = new ConsentRequestParameters.Builder().setTagForUnderAgeOfConsent(adManager.ageLessThanSixteen);
        // Without the force flag no debug settings are attached, so the user's real geography
        // applies.
        if (adManager.forceEnableConsentForm) {
            ConsentDebugSettings.Builder debugSettings = new ConsentDebugSettings.Builder(context)
                    .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA);
            // A null or empty id adds no test device, but the EEA debug geography is still set.
            if (adManager.consentTestId != null && !adManager.consentTestId.isEmpty()) {
                debugSettings.addTestDeviceHashedId(adManager.consentTestId);
            }
            builder.setConsentDebugSettings(debugSettings.build());
        }
        return builder.build();
    }
}
