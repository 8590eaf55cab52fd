/*
 * Starts the MediaPlayer as soon as it reports it is prepared, so start is never called before
 * preparation completes.
 */
package com.solrodor.libs.manualdraw;

import android.media.MediaPlayer;

class StartOnPreparedListener implements MediaPlayer.OnPreparedListener {
    final Activity_Cut activity;

    StartOnPreparedListener(Activity_Cut activity) {
        this.activity = activity;
    }

    public void onPrepared(MediaPlayer mp) {
        mp.start();
    }
}
