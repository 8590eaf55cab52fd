// Stand-in for Google Mobile Ads: serves no ad.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The root view of a native ad layout. It only remembers which child shows the headline and the
 * call to action; it draws nothing of its own.
 */
public class UnifiedNativeAdView extends FrameLayout {
    private View headlineView;
    private View callToActionView;

    public UnifiedNativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHeadlineView(View view) {
        this.headlineView = view;
    }

    public View getHeadlineView() {
        return headlineView;
    }

    public void setCallToActionView(View view) {
        this.callToActionView = view;
    }

    public View getCallToActionView() {
        return callToActionView;
    }

    public void setMediaView(MediaView view) {
    }

    /**
     * Ignored; the SDK binds the ad to this view for impression and click tracking.
     */
    public void setNativeAd(UnifiedNativeAd ad) {
    }
}
