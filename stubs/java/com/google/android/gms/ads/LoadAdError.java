// Stand-in for Google Mobile Ads com.google.android.gms.ads.LoadAdError (play-services-ads not served).
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    /** What every load answers here: no ad network, so no fill. */
    static LoadAdError noFill() {
        return new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No ad to show (no ad network here)", "com.google.android.gms.ads");
    }
}
