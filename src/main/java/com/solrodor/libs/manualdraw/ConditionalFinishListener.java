/*
 * Dialog click handler that finishes the activity when built with finishOnClose true and otherwise
 * does nothing, so the activity stays open after the dialog.
 */
package com.solrodor.libs.manualdraw;

import android.content.DialogInterface;

class ConditionalFinishListener implements DialogInterface.OnClickListener {
    final Activity_Cut activity;
    private final boolean finishOnClose;

    ConditionalFinishListener(Activity_Cut activity, boolean finishOnClose) {
        this.activity = activity;
        this.finishOnClose = finishOnClose;
    }

    public void onClick(DialogInterface dialog, int which) {
        if (finishOnClose)
            activity.finish();
    }
}
