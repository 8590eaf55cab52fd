/*
 * Video lifecycle callback for an Activity_Middel ad; its only override, onVideoEnd, defers to the
 * base class.
 */
package com.obdemex.autoblur.effectblur.background.eraser;

import com.google.android.gms.ads.VideoController;

class MiddelVideoCallback extends VideoController.VideoLifecycleCallbacks {
    final Activity_Middel activity;

    MiddelVideoCallback(Activity_Middel activity) {
        this.activity = activity;
    }

    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
