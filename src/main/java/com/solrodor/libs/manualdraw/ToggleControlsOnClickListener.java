/*
 * Each click flips the activity's controlsVisible flag, showing both zoom buttons when it becomes
 * true and setting them to GONE, taking no layout space, when it becomes false.
 */
package com.solrodor.libs.manualdraw;

import android.view.View;

class ToggleControlsOnClickListener implements View.OnClickListener {
    final Activity_Cut activity;

    ToggleControlsOnClickListener(Activity_Cut activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        if (activity.controlsVisible == false) {
            activity.controlsVisible = true;
            activity.zoomOutButton.setVisibility(View.VISIBLE);
            activity.zoomInButton.setVisibility(View.VISIBLE);
        } else {
            activity.controlsVisible = false;
            activity.zoomOutButton.setVisibility(View.GONE);
            activity.zoomInButton.setVisibility(View.GONE);
        }
    }
}
