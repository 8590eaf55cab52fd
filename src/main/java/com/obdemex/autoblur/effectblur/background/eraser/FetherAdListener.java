/*
 * Reports native ad load failures for Activity_Fether as a short toast that includes the error
 * code; the other AdListener callbacks keep their default behaviour.
 */
package com.obdemex.autoblur.effectblur.background.eraser;

import android.widget.Toast;

import com.google.android.gms.ads.AdListener;

class FetherAdListener extends AdListener {
    final Activity_Fether activity;

    FetherAdListener(Activity_Fether activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        Toast.makeText(activity, "Failed to load native ad: " + errorCode, Toast.LENGTH_SHORT).show();
    }
}
