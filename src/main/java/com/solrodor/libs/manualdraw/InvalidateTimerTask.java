/*
 * Timer task that, while the cut view's animation exists and is active, posts a redraw of that
 * view to the UI thread through the view's context cast to an Activity.
 */
package com.solrodor.libs.manualdraw;

import android.app.Activity;

import java.util.TimerTask;

class InvalidateTimerTask extends TimerTask {
    final CutView cutView;

    InvalidateTimerTask(CutView cutView) {
        this.cutView = cutView;
    }

    public void run() {
        Activity activity = (Activity) cutView.getContext();

        if (activity != null && cutView.animation != null && cutView.animation.isActive())
            activity.runOnUiThread(new InvalidateRunnable2(this));
    }
}
