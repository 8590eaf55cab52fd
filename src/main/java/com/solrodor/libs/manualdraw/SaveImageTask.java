/*
 * Saves the activity's edited image to a file off the main thread, then dismisses a progress
 * dialog and either returns the file to a calling activity or opens Activity_Fether with it.
 * Activity and dialog are both held weakly. A failure in saveToFile is kept and shown as an error
 * dialog instead of a result.
 */
package com.solrodor.libs.manualdraw;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;

import com.obdemex.autoblur.effectblur.background.eraser.Activity_Fether;

import java.io.File;
import java.lang.ref.WeakReference;

class SaveImageTask extends AsyncTask<Void, Void, File> {
    private WeakReference<Activity_Cut> activityRef;
    private WeakReference<ProgressDialog> dialogRef;
    /**
     * Written on the background thread and read in onPostExecute; AsyncTask makes the write
     * visible there.
     */
    private Throwable error;

    SaveImageTask(Activity_Cut activity, ProgressDialog dialog) {
        activityRef = new WeakReference<Activity_Cut>(activity);
        dialogRef = new WeakReference<ProgressDialog>(dialog);
    }

    protected File saveImage(Void... v) {
        File tmpFile = null;

        try {
            Activity_Cut activity = activityRef.get();

            if (activity == null || activity.isFinishing())
                return null;

            tmpFile = activity.saveToFile();
        } catch (Throwable t) {
            error = t;
            t.printStackTrace();
        }

        return tmpFile;
    }

    protected void onImageSaved(final File file) {
        Activity_Cut activity = activityRef.get();

        if (activity == null || activity.isFinishing())
            return;

        ProgressDialog dialog = dialogRef.get();

        // dismiss can throw IllegalArgumentException once the dialog's window is detached, so that
        // is caught and logged.
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }

        if (error != null) {
            activity.showErrorDialog(error, false);
        } else {
            // A null file with no recorded error, from the early return in saveImage or a null
            // from saveToFile, ends the task quietly.
            if (file == null)
                return;

            // When started for a result, the file URI goes back as RESULT_OK data; otherwise
            // Activity_Fether is opened with it. Both paths finish this activity.
            if (activity.getCallingActivity() != null) {
                Intent data = new Intent();
                data.setData(Uri.fromFile(file));
                activity.setResult(Activity.RESULT_OK, data);
                activity.finish();
            } else {
                Intent i = new Intent(activity, Activity_Fether.class);
                i.setData(Uri.fromFile(file));
                activity.startActivity(i);
                activity.finish();
            }
        }

        super.onPostExecute(file);
    }

    @Override
    protected File doInBackground(Void... arg0) {
        return saveImage();
    }

    @Override
    protected void onPostExecute(File result) {
        onImageSaved(result);
    }
}
