/*
 * Builds a feathered preview from the activity's mask and source bitmaps with the stored radius
 * and shows it. It also shows Activity_Fether.currentBitmap in the result view and sizes the
 * preview container to that bitmap.
 */
package com.obdemex.autoblur.effectblur.background.eraser;

import android.annotation.SuppressLint;

class PreviewUpdateRunnable implements Runnable {
    final Activity_Fether owner;
    private final int blurRadius;

    PreviewUpdateRunnable(Activity_Fether fetherActivity, int radius) {
        this.owner = fetherActivity;
        this.blurRadius = radius;
    }

    @Override
    @SuppressLint("NewApi")
    public void run() {
        this.owner.previewImage.setImageBitmap(BitmapUtils.feather(this.owner, this.blurRadius, this.owner.maskBitmap, this.owner.sourceBitmap));
        this.owner.resultImage.setImageBitmap(Activity_Fether.currentBitmap);
        // Activity_Fether.currentBitmap must be set before this runs, or these size lookups fail
        // on null.
        this.owner.previewContainer.getLayoutParams().width = Activity_Fether.currentBitmap.getWidth();
        this.owner.previewContainer.getLayoutParams().height = Activity_Fether.currentBitmap.getHeight();
        // After sizing, the container is shrunk to 90% about its default centre pivot.
        this.owner.previewContainer.setScaleX(0.9f);
        this.owner.previewContainer.setScaleY(0.9f);
    }
}
