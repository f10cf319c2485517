/*
 * Routes UMP's update-failure callback into ConsentListener, so failure and success both reach
 * onConsentComplete, told apart by a non-null FormError.
 */
package unnamed;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

/**
 * Hands a failed consent update to the listener.
 */
public final class ConsentFailureListener implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final ConsentListener listener;

    public ConsentFailureListener(ConsentListener listener) {
        this.listener = listener;
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError formError) {
        listener.onConsentComplete(formError);
    }
}
