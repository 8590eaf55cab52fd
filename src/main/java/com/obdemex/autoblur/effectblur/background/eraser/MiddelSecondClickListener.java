package com.obdemex.autoblur.effectblur.background.eraser;

import android.annotation.SuppressLint;
import android.view.View;

/**
 * Shares startManualEraser with the fourth listener; the clicked view is ignored.
 */
class MiddelSecondClickListener implements View.OnClickListener {
    final Activity_Middel activity;

    MiddelSecondClickListener(Activity_Middel activity) {
        this.activity = activity;
    }

    @SuppressLint("InlinedApi")
    @Override
    public void onClick(View v) {
        activity.startManualEraser();
    }
}
