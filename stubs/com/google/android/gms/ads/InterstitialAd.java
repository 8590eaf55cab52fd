// Stand-in for Google Mobile Ads: serves no ad.
package com.google.android.gms.ads;

import android.content.Context;

/**
 * A full-screen ad that never loads: isLoaded() is always false and show() does nothing.
 */
public final class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public boolean isLoaded() {
        return false;
    }

    /**
     * The SDK throws IllegalStateException here when no ad unit id is set.
     */
    public void loadAd(AdRequest request) {
    }

    public void show() {
    }
}
