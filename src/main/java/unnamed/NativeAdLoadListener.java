package unnamed;

import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * Load events of a native ad request: when none can be loaded and no ad was shown yet, the native
 * ad's frame is hidden.
 */
public final class NativeAdLoadListener extends AdListener {
    public final NativeAdPopulator populator;
    public final FrameLayout frameLayout;

    public NativeAdLoadListener(NativeAdPopulator populator, FrameLayout frameLayout) {
        this.populator = populator;
        this.frameLayout = frameLayout;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        AppLog.log("ON", " onAdFailedToLoad : " + error);
        if (populator.ads == null || populator.ads.isEmpty()) {
            NativeAdPopulator.hideNativeParentView(null, frameLayout);
        }
    }
}
