/*
 * Confirming button of an Activity_Slash dialog that finishes the activity; any exception thrown
 * by finish is caught and ignored.
 */
package com.obdemex.autoblur.effectblur.background.eraser;

import android.annotation.SuppressLint;
import android.content.DialogInterface;

class SlashExitConfirmListener implements DialogInterface.OnClickListener {
    final Activity_Slash activity;

    SlashExitConfirmListener(Activity_Slash activity) {
        this.activity = activity;
    }

    @Override
    @SuppressLint("InlinedApi")
    public void onClick(DialogInterface dialog, int which) {
        try {
            activity.finish();
        } catch (Exception e) {
        }
    }
}
