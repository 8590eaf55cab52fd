/*
 * Dialog button handler that only dismisses the dialog, so the erase screen stays open and
 * unchanged.
 */
package com.obdemex.autoblur.effectblur.background.eraser;

import android.content.DialogInterface;

class ExitCancelListener implements DialogInterface.OnClickListener {
    final Activity_Erase_Auto owner;

    ExitCancelListener(Activity_Erase_Auto autoActivity) {
        this.owner = autoActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
