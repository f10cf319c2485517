// Stand-in for Google's User Messaging Platform com.google.android.ump.ConsentRequestParameters (library not served).
package com.google.android.ump;

public class ConsentRequestParameters {
    boolean tagForUnderAgeOfConsent;
    ConsentDebugSettings consentDebugSettings;

    public boolean isTagForUnderAgeOfConsent() {
        return tagForUnderAgeOfConsent;
    }

    public static class Builder {
        private final ConsentRequestParameters parameters = new ConsentRequestParameters();

        public Builder setTagForUnderAgeOfConsent(boolean tag) {
            parameters.tagForUnderAgeOfConsent = tag;
            return this;
        }

        public Builder setConsentDebugSettings(ConsentDebugSettings settings) {
            parameters.consentDebugSettings = settings;
            return this;
        }

        /**
         * Unlike the library, this returns the builder's one instance, so later setter calls
         * change parameters already built.
         */
        public ConsentRequestParameters build() {
            return parameters;
        }
    }
}
