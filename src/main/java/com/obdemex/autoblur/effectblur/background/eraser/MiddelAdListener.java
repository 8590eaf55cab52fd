/*
 * Ad listener for Activity_Middel that reacts only to load failures, showing a short toast with
 * the error code; other events keep the AdListener defaults.
 */
package com.obdemex.autoblur.effectblur.background.eraser;

import android.widget.Toast;

import com.google.android.gms.ads.AdListener;

class MiddelAdListener extends AdListener {
    final Activity_Middel activity;

    MiddelAdListener(Activity_Middel activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        Toast.makeText(activity, "Failed to load native ad: " + errorCode, Toast.LENGTH_SHORT).show();
    }
}
