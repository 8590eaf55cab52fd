/*
 * Receives a loaded native ad for the creation screen and stores it on Activity_Creation in place
 * of any earlier ad. It then inflates the ad layout, has the activity fill it with the ad's
 * content, and shows it as the only child of the placeholder frame.
 */
package com.obdemex.autoblur.effectblur.background.eraser;

import android.annotation.SuppressLint;
import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

class AdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    final Activity_Creation owner;

    AdLoadedListener(Activity_Creation creationActivity) {
        this.owner = creationActivity;
    }

    @Override
    @SuppressLint("InflateParams")
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
        // The previous ad is destroyed before its reference is overwritten, so it is not left
        // alive with nothing pointing at it.
        if (this.owner.nativeAd != null) {
            this.owner.nativeAd.destroy();
        }
        this.owner.nativeAd = unifiedNativeAd;
        FrameLayout frameLayout = (FrameLayout) this.owner.findViewById(R.id.fl_adplaceholder);
        UnifiedNativeAdView adView = (UnifiedNativeAdView) this.owner.getLayoutInflater().inflate(R.layout.ad_unified_188, null);
        this.owner.populateAdView(unifiedNativeAd, adView);
        // The old ad view is removed first, so repeated loads never stack views in the frame.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }
}
