// Stand-in for Google Mobile Ads com.google.android.gms.ads.initialization.InitializationStatus (play-services-ads not served).
package com.google.android.gms.ads.initialization;

import java.util.HashMap;
import java.util.Map;

public class InitializationStatus {
    public Map<String, Object> getAdapterStatusMap() {
        return new HashMap<>();
    }
}
