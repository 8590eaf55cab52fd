/*
 * Stores the inverse of the checkbox state as the help preference, so checking the box turns the
 * manual-drawing help off.
 */
package com.solrodor.libs.manualdraw;

import android.widget.CompoundButton;

class HelpCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final Activity_Cut activity;

    HelpCheckedChangeListener(Activity_Cut activity) {
        this.activity = activity;
    }

    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        ManualHelpPrefs.setManualHelpShown(activity, !buttonView.isChecked());
    }
}
