/*
 * Chooser screen between the auto eraser, the manual eraser and the Activity_Cut screen from the
 * manual-draw library. Each choice has an image control and a text control, each with its own
 * listener that receives this activity. The three start methods open their screen without
 * finishing this one, so back returns here. A native ad is requested in onCreate and filled by
 * populateNativeAdView.
 */
package com.obdemex.autoblur.effectblur.background.eraser;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.solrodor.libs.manualdraw.Activity_Cut;

public class Activity_Middel extends Activity {

    UnifiedNativeAd nativeAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_middel);
        findViewById(R.id.imgAuto).setOnClickListener(new MiddelFirstClickListener(this));
        findViewById(R.id.txtAuto).setOnClickListener(new MiddelThirdClickListener(this));
        findViewById(R.id.imgManual).setOnClickListener(new MiddelSecondClickListener(this));
        findViewById(R.id.txtManual).setOnClickListener(new MiddelFourthClickListener(this));
        findViewById(R.id.imgCut).setOnClickListener(new MiddelFifthClickListener(this));
        findViewById(R.id.txtCut).setOnClickListener(new MiddelSixthClickListener(this));
        // The same home native ad unit as the other start screens.
        AppUtils.loadNativeAd(this, R.string.home_ads_native, new MiddelNativeAdLoadedListener(this), new MiddelAdListener(this));
    }

    void startAutoEraser() {
        startActivity(new Intent(this, Activity_Erase_Auto.class));
    }

    void startManualEraser() {
        startActivity(new Intent(this, Activity_Erase_Manual.class));
    }

    void startCut() {
        startActivity(new Intent(this, Activity_Cut.class));
    }

    void populateNativeAdView(UnifiedNativeAd ad, UnifiedNativeAdView adView) {
        AppUtils.bindNativeAd(ad, adView);
        VideoController vc = ad.getVideoController();
        // Video callbacks are set only for ads that carry video.
        if (vc.hasVideoContent())
            vc.setVideoLifecycleCallbacks(new MiddelVideoCallback(this));
    }
}
