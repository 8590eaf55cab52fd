/*
 * Dialog button handler for Activity_Slash that only cancels the dialog and leaves the activity
 * running.
 */
package com.obdemex.autoblur.effectblur.background.eraser;

import android.content.DialogInterface;

class SlashDialogCancelListener implements DialogInterface.OnClickListener {
    final Activity_Slash activity;

    SlashDialogCancelListener(Activity_Slash activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
