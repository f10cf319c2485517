// Stand-in for Google Mobile Ads com.google.android.gms.ads.VideoOptions (play-services-ads not served).
package com.google.android.gms.ads;

public class VideoOptions {
    private boolean startMuted = true;

    public boolean getStartMuted() {
        return startMuted;
    }

    public static class Builder {
        private final VideoOptions options = new VideoOptions();

        public Builder setStartMuted(boolean startMuted) {
            options.startMuted = startMuted;
            return this;
        }

        /**
         * Unlike the library, build returns the builder's one shared instance, which later setters
         * keep changing.
         */
        public VideoOptions build() {
            return options;
        }
    }
}
