/*
 * Dialog click handler that dismisses the dialog it was called from, whichever button was pressed.
 */
package com.solrodor.libs.manualdraw;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
    final Activity_Cut activity;

    DismissDialogListener(Activity_Cut activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
