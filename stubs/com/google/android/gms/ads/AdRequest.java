// Stand-in for Google Mobile Ads: serves no ad.
package com.google.android.gms.ads;

/**
 * An ad request. Nothing is ever sent.
 */
public final class AdRequest {
    public static final class Builder {

        /**
         * Ignored here; the SDK records these settings.
         */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public Builder tagForChildDirectedTreatment(boolean childDirected) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
