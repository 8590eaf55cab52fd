package com.solrodor.libs.manualdraw;

import android.content.DialogInterface;

class OptionOffOnClickListener implements DialogInterface.OnClickListener {
    final Activity_Cut activity;

    OptionOffOnClickListener(Activity_Cut activity) {
        this.activity = activity;
    }

    /**
     * Turns the manual help off whichever dialog button was pressed.
     */
    public void onClick(DialogInterface dialog, int which) {
        activity.showManualHelp(false);
    }
}
