/*
 * View click handler bound to the one Dialog passed in at construction; tapping the view closes
 * that dialog with dismiss.
 */
package com.obdemex.autoblur.effectblur.background.eraser;

import android.app.Dialog;
import android.view.View;

class SlashDialogDismissListener implements View.OnClickListener {
    final Activity_Slash activity;
    private final Dialog dialog;

    SlashDialogDismissListener(Activity_Slash activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
