/*
 * Mirrors the crop screen's source image left to right and shows the result in the crop view.
 */
package com.obdemex.autoblur.effectblur.background.eraser;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.View;

class HorizontalFlipClickListener implements View.OnClickListener {
    final Activity_Crop activity;

    HorizontalFlipClickListener(Activity_Crop activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Bitmap src = activity.sourceBitmap;
        Matrix matrix = new Matrix();
        // preScale(-1, 1) negates x; createBitmap shifts the flipped pixels back into place, so
        // width and height stay the same and only the columns reverse.
        matrix.preScale(-1, 1);
        activity.sourceBitmap = Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
        activity.cropImageView.setImageBitmap(activity.sourceBitmap);
    }
}
