/*
 * Static helper for resizing a bitmap while keeping its aspect ratio.
 */
package com.obdemex.autoblur.effectblur.background.eraser;

import android.graphics.Bitmap;

public class BitmapHelper {
    /**
     * Scales the bitmap to the largest size that fits inside width x height, keeping its aspect ratio.
     */
    public static Bitmap resizeBitmap(Bitmap bitmap, int width, int height) {
        // Example: 400x200 into 100x100 gives min(0.25, 0.5) = 0.25, so the output is 100x50;
        // Math.max keeps each side at least 1 pixel.
        float scale = Math.min((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
    }
}
