package com.obdemex.autoblur.effectblur.background.eraser;

import android.view.View;

/**
 * The first and third listeners both start the auto eraser.
 */
class MiddelFirstClickListener implements View.OnClickListener {
    final Activity_Middel activity;

    MiddelFirstClickListener(Activity_Middel activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
            activity.startAutoEraser();
    }
}
