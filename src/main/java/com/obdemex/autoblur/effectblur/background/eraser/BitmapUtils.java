/*
 * Softens the transparent edge of a cut-out image with two draws into a fresh ARGB_8888 canvas:
 * first the blurred alpha, then the source clipped to it.
 */
package com.obdemex.autoblur.effectblur.background.eraser;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

public class BitmapUtils {
    /**
     * The source with its alpha edge softened by radius px: the mask's alpha is blurred and the
     * source's pixels are kept where it stays, so inner pixels stay opaque and outside stays clear.
     */
    public static Bitmap feather(Context context, int radius, Bitmap mask, Bitmap source) {
        // A zero radius returns the same source object rather than a new bitmap, so recycling one
        // also recycles the other.
        if (radius == 0) {
            return source;
        }
        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setMaskFilter(new BlurMaskFilter(radius, BlurMaskFilter.Blur.NORMAL));
        // First pass: only the mask's alpha, spread by the blur filter, lands in result, drawn in
        // the paint's colour.
        canvas.drawBitmap(mask.extractAlpha(), 0, 0, paint);
        paint = new Paint();
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // SRC_IN keeps each source pixel scaled by the blurred alpha already there, so this draw
        // must come second; mask and source are both drawn at 0,0 and need to match in size.
        canvas.drawBitmap(source, 0, 0, paint);
        return result;
    }
}
