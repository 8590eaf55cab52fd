package com.solrodor.libs.manualdraw;

import android.view.View;

class ToggleControlsOnClickListener implements View.OnClickListener {
    final Activity_Cut activity;

    ToggleControlsOnClickListener(Activity_Cut activity) {
        this.activity = activity;
    }

    /**
     * Flips controlsVisible and shows or hides both control groups together. GONE also removes
     * them from layout.
     */
    public void onClick(View v) {
        if (activity.controlsVisible == false) {
            activity.controlsVisible = true;
            activity.primaryControls.setVisibility(View.VISIBLE);
            activity.secondaryControls.setVisibility(View.VISIBLE);
        } else {
            activity.controlsVisible = false;
            activity.primaryControls.setVisibility(View.GONE);
            activity.secondaryControls.setVisibility(View.GONE);
        }
    }
}
