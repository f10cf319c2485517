package unnamed;

import com.google.android.ump.FormError;

/**
 * Told when the consent check (and the form, when one was needed) is done; formError is null on success.
 */
public interface ConsentListener {
    void onConsentComplete(FormError formError);
}
