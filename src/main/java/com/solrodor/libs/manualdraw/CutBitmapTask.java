/*
 * Runs the activity's getEditedBitmap off the main thread while a loading bar shows, then puts the
 * result into the zoom view and shows the eraser options fragment. The activity is held weakly,
 * and each phase first returns early if it is gone or finishing. onPreExecute shows the bar,
 * doInBackground calls loadBitmap, and onPostExecute passes the bitmap to showBitmap.
 */
package com.solrodor.libs.manualdraw;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.view.View;

import com.obdemex.autoblur.effectblur.background.eraser.R;

import java.lang.ref.WeakReference;

class CutBitmapTask extends AsyncTask<Void, Void, Bitmap> {
    /**
     * A weak reference, so a running task does not keep a closed activity in memory.
     */
    private WeakReference<Activity_Cut> activityRef;

    CutBitmapTask(Activity_Cut activity) {
        activityRef = new WeakReference<Activity_Cut>(activity);
    }

    protected Bitmap loadBitmap(Void... v) {
        Activity_Cut activity = activityRef.get();

        if (activity == null || activity.isFinishing())
            return null;

        return activity.getEditedBitmap();
    }

    protected void showBitmap(Bitmap bmp) {
        Activity_Cut activity = activityRef.get();

        if (activity == null || activity.isFinishing())
            return;

        // A null bitmap, from getEditedBitmap or from the early return in loadBitmap, shows a
        // failure message, and the steps below still run.
        if (bmp == null) {
            activity.showMessageDialog(activity.getString(R.string.image_not_save), activity.getString(R.string.try_again));
        } else {
            if (activity.zoomView != null) {
                activity.zoomView.setImageBitmap(bmp);
            }
        }

        activity.findViewById(R.id.cutLoadingBar).setVisibility(View.GONE);
        activity.hideZoomButtons();
        activity.zoomView.setVisibility(View.VISIBLE);
        activity.zoomView.invalidate();
        activity.showFragment(new EraserOptionsFragment(), true);
        activity.invalidateOptionsMenu();
        super.onPostExecute(bmp);
    }

    @Override
    protected Bitmap doInBackground(Void... arg0) {
        return loadBitmap();
    }

    @Override
    protected void onPostExecute(Bitmap result) {
        showBitmap(result);
    }

    @Override
    protected void onPreExecute() {
        Activity_Cut activity = activityRef.get();

        if (activity == null || activity.isFinishing())
            return;

        activity.findViewById(R.id.cutLoadingBar).setVisibility(View.VISIBLE);
        super.onPreExecute();
    }
}
