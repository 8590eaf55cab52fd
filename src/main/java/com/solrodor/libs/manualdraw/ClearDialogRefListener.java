/*
 * When a dialog is dismissed, sets the activity's dialog field to null so it no longer refers to
 * the closed dialog.
 */
package com.solrodor.libs.manualdraw;

import android.content.DialogInterface;

class ClearDialogRefListener implements DialogInterface.OnDismissListener {
    final Activity_Cut activity;

    ClearDialogRefListener(Activity_Cut activity) {
        this.activity = activity;
    }

    public void onDismiss(DialogInterface dialog) {
        activity.dialog = null;
    }
}
