// Stand-in for Google Mobile Ads com.google.android.gms.ads.AdRequest (play-services-ads not served).
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Bundle;
import android.provider.Settings;

import java.util.HashMap;
import java.util.Map;

public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;
    private final Map<Class<?>, Bundle> networkExtras = new HashMap<>();

    public Bundle getNetworkExtrasBundle(Class<?> adapterClass) {
        return networkExtras.get(adapterClass);
    }

    /** True when this device's id is among MobileAds' test device ids. */
    public boolean isTestDevice(Context context) {
        // This matches the raw ANDROID_ID in upper case, whereas the Mobile Ads SDK matches an MD5
        // hash of it.
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id != null && MobileAds.getRequestConfiguration().getTestDeviceIds().contains(id.toUpperCase());
    }

    public static class Builder {
        private final AdRequest request = new AdRequest();

        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) {
            request.networkExtras.put(adapterClass, extras);
            return this;
        }

        public AdRequest build() {
            return request;
        }
    }
}
