/*
 * Posts an undo of the auto editor view to the UI thread, sleeps 500 ms on the calling thread,
 * then dismisses the given progress dialog.
 */
package com.obdemex.autoblur.effectblur.background.eraser;

import android.app.ProgressDialog;

class AutoDismissTask implements Runnable {
    final Activity_Erase_Auto owner;
    final ProgressDialog dialog;

    AutoDismissTask(Activity_Erase_Auto autoActivity, ProgressDialog progressDialog) {
        this.owner = autoActivity;
        this.dialog = progressDialog;
    }

    @Override
    public void run() {
        try {
            this.owner.runOnUiThread(new AutoRefreshTask(this));
            Thread.sleep(500);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This is reached even if posting or sleeping throws, because the catch only logs.
        this.dialog.dismiss();
    }
}
