package com.solrodor.libs.manualdraw;

import android.view.View;

class ResetViewOnClickListener implements View.OnClickListener {
    final Activity_Cut activity;

    ResetViewOnClickListener(Activity_Cut activity) {
        this.activity = activity;
    }

    /**
     * Hands the reset to the cut view's resetView method.
     */
    public void onClick(View v) {
        activity.cutView.resetView();
    }
}
