/*
 * Click handler for Activity_Middel that calls startCut whatever view was clicked, matching the
 * fifth listener.
 */
package com.obdemex.autoblur.effectblur.background.eraser;

import android.annotation.SuppressLint;
import android.view.View;

class MiddelSixthClickListener implements View.OnClickListener {
    final Activity_Middel activity;

    MiddelSixthClickListener(Activity_Middel activity) {
        this.activity = activity;
    }

    @SuppressLint("InlinedApi")
    @Override
    public void onClick(View v) {
        activity.startCut();
    }
}
