/*
 * Lists the user's saved creations in a grid and shows a native ad. onCreate asks for the ad once.
 * onResume rebuilds the grid's adapter from the save folder every time the screen comes back. When
 * the ad arrives, the listeners get this activity so populateAdView can fill the ad's view.
 */
package com.obdemex.autoblur.effectblur.background.eraser;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.widget.GridView;

import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.io.File;

public class Activity_Creation extends Activity {

    UnifiedNativeAd nativeAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_creation);
        AppUtils.loadNativeAd(this, R.string.home_ads_native, new AdLoadedListener(this), new CreationAdListener(this));
    }

    /**
     * Lists the folder again each time, so a creation deleted on the share screen is gone.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // A new adapter each time, so paths from an earlier listing never pile up. The order is
        // whatever listFiles returns, which is not sorted.
        ImageGridAdapter adapter = new ImageGridAdapter(this, this);
        // listFiles gives null for a missing folder: the grid then stays empty.
        File[] files = new File(Environment.getExternalStorageDirectory().toString() + "/DCIM/"
                + getString(R.string.save_path)).listFiles();
        if (files != null)
            for (File f : files)
                adapter.addPath(f.getAbsolutePath());
        ((GridView) findViewById(R.id.gvCreation)).setAdapter(adapter);
    }

    void populateAdView(UnifiedNativeAd ad, UnifiedNativeAdView adView) {
        AppUtils.bindNativeAd(ad, adView);
        VideoController vc = ad.getVideoController();
        // Video lifecycle callbacks are attached only when the ad actually carries video.
        if (vc.hasVideoContent())
            vc.setVideoLifecycleCallbacks(new CreationVideoCallback(this));
    }
}
