/*
 * Dialog click handler whose onClick does nothing, for a button that needs no action beyond the
 * dialog's own handling.
 */
package com.solrodor.libs.manualdraw;

import android.content.DialogInterface;

class CancelOnClickListener implements DialogInterface.OnClickListener {
    final Activity_Cut activity;

    CancelOnClickListener(Activity_Cut activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
    }
}
