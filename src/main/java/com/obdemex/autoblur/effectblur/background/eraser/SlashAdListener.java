/*
 * Ad listener for Activity_Slash that only handles load failures, showing a short toast with the
 * numeric error code; other events keep the AdListener defaults.
 */
package com.obdemex.autoblur.effectblur.background.eraser;

import android.widget.Toast;

import com.google.android.gms.ads.AdListener;

class SlashAdListener extends AdListener {
    final Activity_Slash activity;

    SlashAdListener(Activity_Slash activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        Toast.makeText(activity, "Failed to load native ad: " + errorCode, Toast.LENGTH_SHORT).show();
    }
}
