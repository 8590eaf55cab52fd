package com.obdemex.autoblur.effectblur.background.eraser;

import android.view.View;

/**
 * Same behaviour as the first listener: starts the auto eraser.
 */
class MiddelThirdClickListener implements View.OnClickListener {
    final Activity_Middel activity;

    MiddelThirdClickListener(Activity_Middel activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startAutoEraser();
    }
}
