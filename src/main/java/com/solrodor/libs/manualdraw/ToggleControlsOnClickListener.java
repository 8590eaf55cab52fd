package com.solrodor.libs.manualdraw;

import android.view.View;

class ToggleControlsOnClickListener implements View.OnClickListener {
    final Activity_Cut activity;

    ToggleControlsOnClickListener(Activity_Cut activity) {
        this.activity = activity;
    }

    /**
     * Flips initialized and shows or hides both control groups together. GONE also removes
     * them from layout.
     */
    public void onClick(View v) {
        if (activity.initialized == false) {
            activity.initialized = true;
            activity.zoomInButton.setVisibility(View.VISIBLE);
            activity.zoomOutButton.setVisibility(View.VISIBLE);
        } else {
            activity.initialized = false;
            activity.zoomInButton.setVisibility(View.GONE);
            activity.zoomOutButton.setVisibility(View.GONE);
        }
    }
}
