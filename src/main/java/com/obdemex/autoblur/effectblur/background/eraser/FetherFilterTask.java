/*
 * Runs Activity_Fether.applyFilter on the source bitmap with the given radius and writes the
 * result into slot 0 of the array it shares with a dismiss listener.
 */
package com.obdemex.autoblur.effectblur.background.eraser;

import android.app.ProgressDialog;
import android.graphics.Bitmap;

class FetherFilterTask implements Runnable {
    final Activity_Fether owner;
    private final Bitmap[] results;
    private final Bitmap source;
    private final ProgressDialog dialog;
    private final int radius;

    FetherFilterTask(Activity_Fether fetherActivity, Bitmap[] bitmapArr, Bitmap bitmap, int blurRadius, ProgressDialog progressDialog) {
        this.owner = fetherActivity;
        this.results = bitmapArr;
        this.source = bitmap;
        this.radius = blurRadius;
        this.dialog = progressDialog;
    }

    @Override
    public void run() {
        this.results[0] = this.owner.applyFilter(this.source, this.radius);
        // The dismiss comes after the write, so a listener that reads slot 0 when the dialog
        // closes gets the new bitmap.
        this.dialog.dismiss();
    }
}
