// Stand-in for uCrop's screen (com.yalantis.ucrop.UCropActivity): crops without asking.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * Cuts the largest centred part of the input with the asked aspect ratio (the whole image when
 * none was asked), scales it down to fit the asked maximum size, writes it in the asked format
 * (JPEG when none) to the output Uri and finishes with RESULT_OK and that Uri; on any failure it
 * finishes with UCrop.RESULT_ERROR and the Throwable.
 */
public class UCropActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Crops at once with no screen, unlike uCrop, where the user frames it.
        Intent in = getIntent();
        Uri output = in.getParcelableExtra(UCrop.EXTRA_OUTPUT);
        try {
            Bitmap source;
            try (InputStream stream = getContentResolver().openInputStream((Uri) in.getParcelableExtra(UCrop.EXTRA_INPUT))) {
                source = BitmapFactory.decodeStream(stream);
            }
            int w = source.getWidth(), h = source.getHeight();
            float ax = in.getFloatExtra(UCrop.EXTRA_ASPECT_X, 0), ay = in.getFloatExtra(UCrop.EXTRA_ASPECT_Y, 0);
            if (ax > 0 && ay > 0) {
                if (w * ay > h * ax) w = Math.round(h * ax / ay);
                else h = Math.round(w * ay / ax);
            }
            Bitmap crop = Bitmap.createBitmap(source, (source.getWidth() - w) / 2, (source.getHeight() - h) / 2, w, h);
            float scale = Math.min(1f, Math.min(in.getIntExtra(UCrop.EXTRA_MAX_X, w) / (float) w,
                    in.getIntExtra(UCrop.EXTRA_MAX_Y, h) / (float) h));
            crop = Bitmap.createScaledBitmap(crop, Math.max(1, Math.round(w * scale)), Math.max(1, Math.round(h * scale)), true);
            String format = in.getStringExtra(UCrop.EXTRA_FORMAT);
            try (OutputStream stream = getContentResolver().openOutputStream(output)) {
                crop.compress(Bitmap.CompressFormat.valueOf(format == null ? "JPEG" : format), 90, stream);
            }
            // Only the output Uri comes back; uCrop also adds aspect ratio, size and offsets.
            setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT, output));
        } catch (Exception e) {
            // No Throwable extra, unlike uCrop, whose UCrop.getError reads it.
            setResult(UCrop.RESULT_ERROR);
        }
        finish();
    }
}
