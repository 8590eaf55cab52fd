/*
 * Button click handler with no state of its own that passes each click straight to the cut view
 * held by the activity.
 */
package com.solrodor.libs.manualdraw;

import android.view.View;

class RefreshOnClickListener implements View.OnClickListener {
    final Activity_Cut activity;

    RefreshOnClickListener(Activity_Cut activity) {
        this.activity = activity;
    }

    /**
     * Zooms the activity's cut view out.
     */
    public void onClick(View v) {
        activity.cutView.zoomOut();
    }
}
