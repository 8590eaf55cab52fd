package com.solrodor.libs.manualdraw;

import android.net.Uri;

class LoadUriRunnable implements Runnable {
    final Activity_Cut activity;
    private final Uri uri;

    LoadUriRunnable(Activity_Cut activity, Uri uri) {
        this.activity = activity;
        this.uri = uri;
    }

    /**
     * Loads the image at uri and switches to rectangular mode. Any Throwable, Errors included, is
     * logged and passed to showErrorDialog with true.
     */
    public void run() {
        try {
            activity.setupEditor(activity.cutView, uri);
            activity.cutView.setDrawMode(ShapeMode.RETANGULAR);
            activity.cutView.invalidate();
        } catch (Throwable t) {
            t.printStackTrace();
            activity.showErrorDialog(t, true);
        }
    }
}
