/*
 * Click handler for Activity_Middel that ignores which view was clicked and calls
 * startManualEraser, the same action as the second listener.
 */
package com.obdemex.autoblur.effectblur.background.eraser;

import android.annotation.SuppressLint;
import android.view.View;

class MiddelFourthClickListener implements View.OnClickListener {
    final Activity_Middel activity;

    MiddelFourthClickListener(Activity_Middel activity) {
        this.activity = activity;
    }

    @SuppressLint("InlinedApi")
    @Override
    public void onClick(View v) {
        activity.startManualEraser();
    }
}
