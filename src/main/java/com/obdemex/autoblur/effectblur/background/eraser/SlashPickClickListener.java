/*
 * Sends any click to Activity_Slash.pickImage; the clicked view is not used, so one instance can
 * serve several buttons.
 */
package com.obdemex.autoblur.effectblur.background.eraser;

import android.view.View;

class SlashPickClickListener implements View.OnClickListener {
    final Activity_Slash activity;

    SlashPickClickListener(Activity_Slash activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.pickImage();
    }
}
