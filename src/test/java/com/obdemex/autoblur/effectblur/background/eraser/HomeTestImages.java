/*
 * png gives tests a picture whose colours show where crops and flips moved it, and idle runs
 * posted main-thread work before the checks.
 */
package com.obdemex.autoblur.effectblur.background.eraser;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/** Test helpers of the home screen: a PNG with a red top-left quarter on blue, and idling. */
class HomeTestImages {
    static File png(File file, int w, int h) throws Exception {
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.BLUE);
        // Integer division sizes the red quarter: 60 x 40 gives 30 x 20 red pixels, and odd sizes
        // round down.
        for (int x = 0; x < w / 2; x++)
            for (int y = 0; y < h / 2; y++)
                b.setPixel(x, y, Color.RED);
        // Creates nested folders such as the DCIM save folder; the result of mkdirs is ignored, so
        // a failure only shows up when the stream opens.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value has no effect and the colours decode exactly.
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
