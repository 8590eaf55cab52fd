package com.obdemex.autoblur.effectblur.background.eraser;

import android.view.View;

/**
 * The fifth and sixth listeners both trigger startCut.
 */
class MiddelFifthClickListener implements View.OnClickListener {
    final Activity_Middel activity;

    MiddelFifthClickListener(Activity_Middel activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startCut();
    }
}
