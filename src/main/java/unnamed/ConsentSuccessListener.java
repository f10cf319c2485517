package unnamed;

import com.google.android.ump.ConsentInformation;

/**
 * Tells the listener that the consent information is up to date (no form is shown on this path).
 */
public final class ConsentSuccessListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final ConsentListener listener;

    public ConsentSuccessListener(ConsentListener listener) {
        this.listener = listener;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        listener.onConsentComplete(null);
    }
}
