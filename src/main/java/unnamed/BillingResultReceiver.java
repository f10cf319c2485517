/*
 * Turns each billing result bundle into a BillingResult with zzb.zzf, then clears awaitingResult
 * on the BillingManager held in wrapper.value.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import com.google.android.gms.internal.play_billing.zzb;

public final class BillingResultReceiver extends ResultReceiver {

    public final CodedOutput wrapper;

    public BillingResultReceiver(Handler handler, CodedOutput wrapper) {
        super(handler);
        this.wrapper = wrapper;
    }

    @Override
    public final void onReceiveResult(int resultCode, Bundle resultData) {
        BillingResult result = zzb.zzf(resultData, "BillingClient");
        ((BillingManager) wrapper.value).awaitingResult = false;
        switch (result.responseCode) {
            default:
                return;
        }
    }
}
