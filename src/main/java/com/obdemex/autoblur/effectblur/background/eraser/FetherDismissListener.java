/*
 * When the progress dialog closes, this takes the bitmap a filter task left in slot 0 of the
 * shared array. It stores that bitmap as Activity_Fether.currentBitmap and shows it in the result
 * image.
 */
package com.obdemex.autoblur.effectblur.background.eraser;

import android.content.DialogInterface;
import android.graphics.Bitmap;

class FetherDismissListener implements DialogInterface.OnDismissListener {
    final Activity_Fether owner;
    private final Bitmap[] results;

    FetherDismissListener(Activity_Fether fetherActivity, Bitmap[] bitmapArr) {
        this.owner = fetherActivity;
        this.results = bitmapArr;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        this.owner.resultImage.setImageBitmap(Activity_Fether.currentBitmap = this.results[0]);
    }
}
