// Stand-in for Google Mobile Ads com.google.android.gms.ads.RequestConfiguration (play-services-ads not served).
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

public class RequestConfiguration {
    private final List<String> testDeviceIds = new ArrayList<>();

    public List<String> getTestDeviceIds() {
        return testDeviceIds;
    }

    public static class Builder {
        private final RequestConfiguration configuration = new RequestConfiguration();

        public Builder setTestDeviceIds(List<String> ids) {
            configuration.testDeviceIds.clear();
            if (ids != null) {
                configuration.testDeviceIds.addAll(ids);
            }
            return this;
        }

        public RequestConfiguration build() {
            // One shared object: later setters change it, unlike the real builder.
            return configuration;
        }
    }
}
