/*
 * Holds the bitmaps the two erasers share, plus the native ad helpers every screen uses.
 * loadNativeAd builds a loader with the screen's loaded and ad listeners and sends one request.
 * bindNativeAd fills and registers the ad view passed to the screen's populate method.
 */
package com.obdemex.autoblur.effectblur.background.eraser;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

public class AppUtils {
    /**
     * The cropped photo that the erasers start from.
     */
    public static Bitmap sourceImage;
    /**
     * The auto eraser's result, feathered next by Activity_Fether.
     */
    public static Bitmap resultBitmap;

    /**
     * Ads always go through the ads library, which decides whether one is served.
     */
    public static boolean canLoadAds(Context context) {
        // Always true, so loadNativeAd sends a request on every call.
        return true;
    }

    /**
     * Asks for a native ad of this unit, when ads may be loaded.
     */
    static void loadNativeAd(Context context, int unitId, UnifiedNativeAd.OnUnifiedNativeAdLoadedListener onLoaded,
            AdListener adListener) {
        if (canLoadAds(context)) {
            // The unit id is a string resource. Each call builds a new loader and sends exactly
            // one request.
            new AdLoader.Builder(context, context.getString(unitId)).forUnifiedNativeAd(onLoaded)
                    .withAdListener(adListener).build().loadAd(new AdRequest.Builder().build());
        }
    }

    /**
     * Shows a native ad in one of the ad_unified layouts.
     */
    static void bindNativeAd(UnifiedNativeAd ad, UnifiedNativeAdView adView) {
        // The layout must hold a MediaView, a TextView headline and a Button call to action under
        // these ids, or the casts below fail.
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        ((TextView) adView.getHeadlineView()).setText(ad.getHeadline());
        ((Button) adView.getCallToActionView()).setText(ad.getCallToAction());
        // Set last, after the asset views have been registered and filled.
        adView.setNativeAd(ad);
    }
}
