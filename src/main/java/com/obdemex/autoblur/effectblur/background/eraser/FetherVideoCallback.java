/*
 * Video lifecycle callback for the Activity_Fether ad. Its end-of-video hook only runs the
 * superclass behaviour.
 */
package com.obdemex.autoblur.effectblur.background.eraser;

import com.google.android.gms.ads.VideoController;

class FetherVideoCallback extends VideoController.VideoLifecycleCallbacks {
    final Activity_Fether owner;

    FetherVideoCallback(Activity_Fether fetherActivity) {
        this.owner = fetherActivity;
    }

    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
