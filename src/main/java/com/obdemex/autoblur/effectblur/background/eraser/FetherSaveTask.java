/*
 * Saves AppState.selectedBitmap off the UI thread behind a modal progress dialog and stores the
 * returned path on Activity_Fether. The constructor creates and shows the dialog, so the task must
 * be built on the UI thread. doInBackground delegates to saveImage, and onPostExecute delegates to
 * onSaveFinished, which dismisses the dialog. When the activity's mode is the empty string,
 * onSaveFinished also registers the file with the media scanner, opens Activity_Editor and
 * finishes the current screen.
 */
package com.obdemex.autoblur.effectblur.background.eraser;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import java.io.File;

public class FetherSaveTask extends AsyncTask<Void, Void, Void> {
    final Activity_Fether activity;

    public FetherSaveTask(Activity_Fether fetherEditorActivity, Bitmap bitmap, boolean flag) {
        this.activity = fetherEditorActivity;
        activity.progressDialog = new ProgressDialog(activity);
        activity.progressDialog.setMessage("Please wait...");
        activity.progressDialog.setCancelable(false);
        activity.progressDialog.setCanceledOnTouchOutside(false);
        activity.progressDialog.show();
    }

    protected Void saveImage(Void... params) {
        try {
            activity.savedImagePath = activity.saveBitmap(AppState.selectedBitmap);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return null;
    }

    protected void onSaveFinished(Void result) {
        super.onPostExecute(result);
        activity.progressDialog.dismiss();
        if (activity.mode.equals("")) {
            new MediaScanClient(activity, activity.getApplicationContext(), new File(activity.savedImagePath), "0");
            activity.startActivity(new Intent(activity, Activity_Editor.class));
            activity.finish();
        }
    }

    @Override
    protected Void doInBackground(Void... voids) {
        return saveImage(voids);
    }


    @Override
    protected void onPostExecute(Void result) {
        onSaveFinished(result);
    }
}
