/*
 * Opens a cancelable Yes/No confirmation before the current creation is deleted. The builder is
 * kept on Activity_Share. Yes goes to ShareDeleteConfirmListener and No to
 * ShareDeleteCancelListener, and both receive this listener so they can reach the activity.
 */
package com.obdemex.autoblur.effectblur.background.eraser;

import android.app.AlertDialog;
import android.view.View;

class ShareDeleteClickListener implements View.OnClickListener {
    final Activity_Share activity;

    ShareDeleteClickListener(Activity_Share activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
            activity.dialogBuilder = new AlertDialog.Builder(activity);
            activity.dialogBuilder.setMessage("Are you sure want to Delete ?");
            activity.dialogBuilder.setCancelable(true);
            activity.dialogBuilder.setPositiveButton("Yes", new ShareDeleteConfirmListener(this));
            activity.dialogBuilder.setNegativeButton("No", new ShareDeleteCancelListener(this));
            activity.dialogBuilder.create().show();
    }
}
