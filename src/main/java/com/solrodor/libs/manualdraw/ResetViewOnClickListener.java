/*
 * Button click handler with no state of its own that passes each click straight to the cut view
 * held by the activity.
 */
package com.solrodor.libs.manualdraw;

import android.view.View;

class ResetViewOnClickListener implements View.OnClickListener {
    final Activity_Cut activity;

    ResetViewOnClickListener(Activity_Cut activity) {
        this.activity = activity;
    }

    /**
     * Zooms the activity's cut view in.
     */
    public void onClick(View v) {
        activity.cutView.zoomIn();
    }
}
