/*
 * Dialog button handler for the manual eraser screen whose click does nothing, leaving any closing
 * to the dialog itself.
 */
package com.obdemex.autoblur.effectblur.background.eraser;

import android.content.DialogInterface;

class NoOpDialogListener implements android.content.DialogInterface.OnClickListener {
    final Activity_Erase_Manual owner;

    NoOpDialogListener(Activity_Erase_Manual manualActivity) {
        this.owner = manualActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
