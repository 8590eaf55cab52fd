/*
 * Video lifecycle callback for the creation screen's ad. Its end-of-video hook only runs the
 * superclass behaviour, and it keeps a reference to its activity.
 */
package com.obdemex.autoblur.effectblur.background.eraser;

import com.google.android.gms.ads.VideoController;

class CreationVideoCallback extends VideoController.VideoLifecycleCallbacks {
    final Activity_Creation owner;

    CreationVideoCallback(Activity_Creation creationActivity) {
        this.owner = creationActivity;
    }

    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
