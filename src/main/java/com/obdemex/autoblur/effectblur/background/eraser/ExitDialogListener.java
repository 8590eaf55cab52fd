/*
 * Dialog button handler for the manual eraser screen. Whichever button is pressed, it calls the
 * activity's onBackPressed and ignores the which argument.
 */
package com.obdemex.autoblur.effectblur.background.eraser;

import android.annotation.SuppressLint;
import android.content.DialogInterface;

class ExitDialogListener implements android.content.DialogInterface.OnClickListener {
    final Activity_Erase_Manual owner;

    ExitDialogListener(Activity_Erase_Manual manualActivity) {
        this.owner = manualActivity;
    }

    @Override
    @SuppressLint("InlinedApi")
    public void onClick(DialogInterface dialog, int which) {
        this.owner.onBackPressed();
    }
}
