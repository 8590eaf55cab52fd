/*
 * Finishes cropping. It stores the cropped bitmap in two shared statics, writes it as a PNG to the
 * app cache, records its file URI and opens Activity_Middel.
 */
package com.obdemex.autoblur.effectblur.background.eraser;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

class CropDoneClickListener implements View.OnClickListener {
    final Activity_Crop activity;

    CropDoneClickListener(Activity_Crop activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Bitmap cropped = activity.cropImageView.getCroppedImage();
        AppUtils.sourceImage = cropped;
        AppState.sourceBitmap = cropped;
        // The same cache file name is used every time, so each crop overwrites the previous one.
        File file = new File(activity.getCacheDir(), "crop_source.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            cropped.compress(Bitmap.CompressFormat.PNG, 100, out);
            AppState.sourceUri = Uri.fromFile(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
        activity.startActivity(new Intent(activity, Activity_Middel.class));
    }
}
