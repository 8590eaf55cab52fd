package com.solrodor.libs.manualdraw;

import android.content.DialogInterface;

class OptionOffOnClickListener implements DialogInterface.OnClickListener {
    final Activity_Cut activity;

    OptionOffOnClickListener(Activity_Cut activity) {
        this.activity = activity;
    }

    /**
     * Opens the tutorial, without its "don't show again" box, whichever button was pressed.
     */
    public void onClick(DialogInterface dialog, int which) {
        activity.showTutorial(false);
    }
}
