// Stand-in for Google Mobile Ads com.google.android.gms.ads.nativead.NativeAdOptions (play-services-ads not served).
package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.VideoOptions;

public class NativeAdOptions {
    private VideoOptions videoOptions;
    private boolean requestMultipleImages;
    private boolean requestCustomMuteThisAd;

    public boolean shouldRequestMultipleImages() {
        return requestMultipleImages;
    }

    public boolean isCustomMuteThisAdRequested() {
        return requestCustomMuteThisAd;
    }

    public VideoOptions getVideoOptions() {
        return videoOptions;
    }

    public static class Builder {
        private final NativeAdOptions options = new NativeAdOptions();

        public Builder setVideoOptions(VideoOptions videoOptions) {
            options.videoOptions = videoOptions;
            return this;
        }

        public Builder setRequestMultipleImages(boolean requestMultipleImages) {
            options.requestMultipleImages = requestMultipleImages;
            return this;
        }

        public Builder setRequestCustomMuteThisAd(boolean requestCustomMuteThisAd) {
            options.requestCustomMuteThisAd = requestCustomMuteThisAd;
            return this;
        }

        public NativeAdOptions build() {
            // Returns the builder's one object, so setters called after build still change it; the
            // real builder makes a new one.
            return options;
        }
    }
}
