/*
 * Dialog click handler that ignores every click; any closing of the dialog is left to the dialog
 * itself.
 */
package com.solrodor.libs.manualdraw;

import android.content.DialogInterface;

class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    final Activity_Cut activity;

    NoOpDialogClickListener(Activity_Cut activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
