/*
 * Only logs, under tag DN, each adapter's status map once Mobile Ads start-up completes.
 */
package unnamed;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Logs the end of the Mobile Ads start-up.
 */
public final class AdsInitializationListener implements OnInitializationCompleteListener {
    @Override
    public void onInitializationComplete(InitializationStatus status) {
        AppLog.debug("DN", "onInitializationComplete: " + status.getAdapterStatusMap());
    }
}
