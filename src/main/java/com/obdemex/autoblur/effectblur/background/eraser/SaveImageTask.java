/*
 * Saves a cut-out bitmap behind a progress dialog the user cannot cancel. The constructor shows
 * the dialog and stores the bitmap in AppState.cutoutBitmap. doInBackground writes it through
 * saveBitmap and records the path. onPostExecute runs on the UI thread, dismisses the dialog, and,
 * when no action is pending, scans the file and opens Activity_Editor.
 */
package com.obdemex.autoblur.effectblur.background.eraser;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import java.io.File;

public class SaveImageTask extends AsyncTask<Void, Void, Void> {
    final Activity_Erase_Manual owner;

    /**
     * Everything here runs on the calling thread, so the task must be created on a thread that can
     * show a dialog, such as the UI thread.
     */
    public SaveImageTask(Activity_Erase_Manual manualActivity, Bitmap bitmap, boolean saving) {
        this.owner = manualActivity;
        manualActivity.progressDialog = new ProgressDialog(manualActivity);
        manualActivity.progressDialog.setMessage("Please wait...");
        manualActivity.progressDialog.setCancelable(false);
        manualActivity.progressDialog.setCanceledOnTouchOutside(false);
        manualActivity.progressDialog.show();
        AppState.cutoutBitmap = bitmap;
    }

    @Override
    protected Void doInBackground(Void... arg0) {
        // This reads the bitmap back from AppState, so a second task started meanwhile would
        // change which bitmap is saved.
        this.owner.outputPath = Activity_Erase_Manual.saveBitmap(this.owner, AppState.cutoutBitmap);
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);
        this.owner.progressDialog.dismiss();
        // pendingAction must be non-null. Any non-empty value leaves the user on this screen with
        // the dialog closed.
        if (this.owner.pendingAction.equals("")) {
            new MediaScanConnector(this.owner, this.owner.getApplicationContext(), new File(this.owner.outputPath), "0");
            this.owner.startActivity(new Intent(this.owner, Activity_Editor.class));
            this.owner.finish();
        }
    }
}
