/*
 * Timer task that advances the cut view's animation on the timer thread, then posts an
 * InvalidateRunnable to the UI thread through the view's activity; unlike InvalidateTimerTask, it
 * does not check whether the animation is active.
 */
package com.solrodor.libs.manualdraw;

import android.app.Activity;

import java.util.TimerTask;

class UpdateTimerTask extends TimerTask {
    final CutView cutView;

    UpdateTimerTask(CutView cutView) {
        this.cutView = cutView;
    }

    public void run() {
        if (cutView.animation != null) {
            cutView.animation.advance();
            Activity activity = (Activity) cutView.getContext();

            if (activity != null)
                activity.runOnUiThread(new InvalidateRunnable(this));
        }
    }
}
