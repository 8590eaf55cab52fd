/*
 * Dialog click handler that finishes the held activity whenever a button it is attached to is
 * pressed.
 */
package com.solrodor.libs.manualdraw;

import android.content.DialogInterface;

class FinishActivityOnClickListener implements DialogInterface.OnClickListener {
    final Activity_Cut activity;

    FinishActivityOnClickListener(Activity_Cut activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
