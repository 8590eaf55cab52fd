// Stand-in for Google Mobile Ads: serves no ad; loads report "no fill".
package com.google.android.gms.ads;

/**
 * Callbacks for ad loading. The stand-in only ever calls onAdFailedToLoad (code 3, no fill).
 */
public abstract class AdListener {
    /**
     * The only callback here; the SDK's AdListener also has onAdLoaded.
     */
    public void onAdFailedToLoad(int errorCode) {
    }
}
