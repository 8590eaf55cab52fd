// Stand-in for Google Mobile Ads: serves no ad; loads report "no fill".
package com.google.android.gms.ads;

/**
 * An ad request. It only keeps what the builder was told; nothing is ever sent.
 */
public final class AdRequest {
    private final boolean childDirected;

    private AdRequest(Builder builder) {
        this.childDirected = builder.childDirected;
    }

    public static final class Builder {
        private boolean childDirected;

        public Builder() {
        }

        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public Builder tagForChildDirectedTreatment(boolean childDirected) {
            this.childDirected = childDirected;
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
