/*
 * Opening screen that starts loading an interstitial ad in onCreate, so one can be ready by the
 * time the user taps start. afterStart shows the ad only if loading has already finished, and it
 * never waits for it.
 */
package com.obdemex.autoblur.effectblur.background.eraser;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class Activity_Splash extends Activity {

    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ads_interstial));
        interstitialAd.loadAd(new AdRequest.Builder().build());
        findViewById(R.id.btnStart).setOnClickListener(new SplashStartClickListener(this));
    }

    /**
     * Shows the interstitial if one has loaded by the time the user starts.
     */
    void afterStart() {
        // If a load is still running or has failed, no ad is shown and none is retried here.
        if (interstitialAd.isLoaded())
            interstitialAd.show();
    }
}
