/*
 * Tests Activity_Fether, which gives a cut-out's edge partial transparency. The input comes from
 * AppUtils.resultBitmap, or, in saveFromACutFileOpensTheEditor where that is null, from the
 * intent's data URI. cutout builds the red block, and assertFeathered checks one row across its
 * left edge. The seek bar value drives a live preview when tracking stops, and it drives the apply
 * and save paths, which run off the main thread behind a dialog. Results are read from static
 * fields: AppState.selectedBitmap, Activity_Fether.currentBitmap and AppState.cutoutBitmap.
 */
package com.obdemex.autoblur.effectblur.background.eraser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.SeekBar;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.InlineExecutorService;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FetherTest {
    /** A red 120 x 90 block in a clear 200 x 150 cut-out; row 75 crosses its left edge at x 40. */
    private static Bitmap cutout() {
        Bitmap b = Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColor(Color.RED);
        new Canvas(b).drawRect(40, 30, 160, 120, paint);
        return b;
    }

    private static Activity_Fether start(Intent intent) {
        Activity_Fether activity = Robolectric.buildActivity(Activity_Fether.class, intent).setup().get();
        // Runs the work that setup posted, so the images are loaded before any check.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static Bitmap shown(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    /** Edge pixels partial, inner opaque red, outside clear. */
    private static void assertFeathered(Bitmap b) {
        // x 40 is the first red column, so after feathering it must be partly transparent; x 100
        // is 60 pixels inside and stays opaque red; x 30 lies outside and stays clear.
        int edge = Color.alpha(b.getPixel(40, 75));
        assertTrue(edge > 0 && edge < 255);
        assertEquals(Color.RED, b.getPixel(100, 75));
        assertEquals(0, Color.alpha(b.getPixel(30, 75)));
    }

    @Test
    public void featherBarFromTheAutoEraserResult() {
        AppUtils.resultBitmap = cutout();
        Activity_Fether activity = start(new Intent());
        // Before any feathering, the selected bitmap holds the unchanged cut-out, so the edge
        // pixel is still fully red.
        assertEquals(Color.RED, AppState.selectedBitmap.getPixel(40, 75));
        SeekBar bar = activity.findViewById(R.id.fether_seek);
        bar.setProgress(10);
        // setProgress does not simulate a touch, so the test calls the listener's
        // onStopTrackingTouch itself to start the preview.
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        shadowOf(Looper.getMainLooper()).idle();
        assertFeathered(shown(activity.previewImage));
        bar.setProgress(0);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        shadowOf(Looper.getMainLooper()).idle();
        // At 0 the preview shows the very same bitmap object, not a processed copy.
        assertSame(AppState.selectedBitmap, shown(activity.previewImage));
    }

    @Test
    public void applyRunsOnAWorkerBehindADialog() throws Exception {
        AppUtils.resultBitmap = cutout();
        Activity_Fether activity = start(new Intent());
        ((SeekBar) activity.findViewById(R.id.fether_seek)).setProgress(10);
        // All three views start the same apply. currentBitmap is reset before each click, so
        // assertSame proves that this click set it.
        for (int id : new int[] {R.id.fether_apply, R.id.fether_result, R.id.fether_apply_text}) {
            Activity_Fether.currentBitmap = null;
            activity.findViewById(id).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            // The work runs on a real worker thread. The loop polls up to 500 times at 10 ms
            // (about 5 s) while the dialog shows, and idles the looper so the posted result can
            // dismiss the dialog.
            for (int i = 0; i < 500 && dialog.isShowing(); i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertFeathered(shown(activity.resultImage));
            assertSame(Activity_Fether.currentBitmap, shown(activity.resultImage));
        }
    }

    @Test
    public void saveFromACutFileOpensTheEditor() throws Exception {
        // With the inline executor, AsyncTask work runs on the calling thread, so one idle
        // afterwards is enough.
        ShadowPausedAsyncTask.overrideExecutor(new InlineExecutorService());
        File file = File.createTempFile("cut", ".png");
        FileOutputStream out = new FileOutputStream(file);
        cutout().compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        // null makes the screen take its input from the file named in the intent.
        AppUtils.resultBitmap = null;
        Activity_Fether activity = start(new Intent().setData(Uri.fromFile(file)));
        ((SeekBar) activity.findViewById(R.id.fether_seek)).setProgress(10);
        activity.findViewById(R.id.fether_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Activity_Editor.class.getName(), next.getComponent().getClassName());
        assertFeathered(AppState.cutoutBitmap);
        // savedImagePath must name a non-empty file written by the save.
        assertTrue(new File(activity.savedImagePath).length() > 0);
    }
}
