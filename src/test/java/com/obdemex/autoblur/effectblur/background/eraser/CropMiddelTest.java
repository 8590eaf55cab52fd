/*
 * Tests the crop screen and the Activity_Middel tool chooser. startCrop writes a 400 x 300 PNG,
 * blue with a red top-left quarter, into the cache folder and opens Activity_Crop with its path in
 * the "uri" extra. done presses Done, checks that Activity_Middel comes next and returns the
 * bitmap the crop leaves in AppUtils.sourceImage. The crop result is also read from
 * AppState.sourceBitmap and AppState.sourceUri, static fields that carry it between screens.
 */
package com.obdemex.autoblur.effectblur.background.eraser;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static com.obdemex.autoblur.effectblur.background.eraser.HomeTestImages.idle;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropMiddelTest {

    private Activity_Crop startCrop() throws Exception {
        File photo = HomeTestImages.png(new File(RuntimeEnvironment.getApplication().getCacheDir(), "p.png"), 400, 300);
        Activity_Crop crop = Robolectric.buildActivity(Activity_Crop.class,
                new Intent().putExtra("uri", photo.getAbsolutePath())).setup().get();
        idle();
        return crop;
    }

    /**
     * done can be called more than once on the same screen, and each click publishes the current
     * state again; flipsTurnTheShownImage relies on this.
     */
    private Bitmap done(Activity_Crop crop) {
        crop.findViewById(R.id.btnDone).performClick();
        assertEquals(Activity_Middel.class.getName(),
                shadowOf(crop).getNextStartedActivity().getComponent().getClassName());
        return AppUtils.sourceImage;
    }

    @Test
    public void doneKeepsTheDraggedRectangle() throws Exception {
        Activity_Crop crop = startCrop();
        Bitmap shown = crop.sourceBitmap;
        View view = crop.findViewById(R.id.cropimage);
        // The bitmap is assumed to be fitted and centred in the view: scale is the smaller of the
        // two ratios and left/top are the leftover margins. For example, a 400 x 300 bitmap in a
        // 400 x 400 view gives scale = min(1, 1.33) = 1, left 0 and top 50.
        float scale = Math.min((float) view.getWidth() / shown.getWidth(), (float) view.getHeight() / shown.getHeight());
        float left = (view.getWidth() - shown.getWidth() * scale) / 2, top = (view.getHeight() - shown.getHeight() * scale) / 2;
        // Drag the bottom-right corner to the middle: the red top-left quarter is kept.
        long t = SystemClock.uptimeMillis();
        // (x0, y0) is the drawn image's bottom-right corner and (x1, y1) its centre.
        float x0 = left + shown.getWidth() * scale, y0 = top + shown.getHeight() * scale;
        float x1 = left + shown.getWidth() * scale / 2, y1 = top + shown.getHeight() * scale / 2;
        // All three events share one timestamp; only the coordinates steer the drag.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x1, y1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x1, y1, 0));

        Bitmap cropped = done(crop);
        // The same object must be published through both static fields.
        assertSame(cropped, AppState.sourceBitmap);
        // A tolerance of 2 pixels allows for rounding when view points are mapped back to bitmap
        // pixels.
        assertEquals(shown.getWidth() / 2f, cropped.getWidth(), 2);
        assertEquals(shown.getHeight() / 2f, cropped.getHeight(), 2);
        // Red in both opposite corners shows that the whole crop lies inside the red quarter; the
        // 1- and 2-pixel insets keep clear of rounded edges.
        assertEquals(Color.RED, cropped.getPixel(1, 1));
        assertEquals(Color.RED, cropped.getPixel(cropped.getWidth() - 2, cropped.getHeight() - 2));
        // The crop is also written to the file behind AppState.sourceUri; decoding it checks the
        // saved copy's size and colour.
        Bitmap written = BitmapFactory.decodeFile(AppState.sourceUri.getPath());
        assertEquals(cropped.getWidth(), written.getWidth());
        assertEquals(Color.RED, written.getPixel(cropped.getWidth() - 2, cropped.getHeight() - 2));
    }

    @Test
    public void aFileThatDoesNotDecodeClosesTheCropScreen() throws Exception {
        File notes = new File(RuntimeEnvironment.getApplication().getCacheDir(), "notes.txt");
        java.nio.file.Files.write(notes.toPath(), "not a picture".getBytes());
        // Text bytes do not decode, so the screen must finish during setup itself and show
        // home_not_image, with no idling needed.
        Activity_Crop crop = Robolectric.buildActivity(Activity_Crop.class,
                new Intent().putExtra("uri", notes.getAbsolutePath())).setup().get();
        assertTrue(crop.isFinishing());
        assertEquals(crop.getString(R.string.home_not_image), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void flipsTurnTheShownImage() throws Exception {
        Activity_Crop crop = startCrop();
        // A horizontal flip moves the red quarter to the top-right, leaving blue at the top-left.
        crop.findViewById(R.id.horizontalflip).performClick();
        Bitmap b = done(crop);
        assertEquals(Color.BLUE, b.getPixel(1, 1));
        assertEquals(Color.RED, b.getPixel(b.getWidth() - 2, 1));
        // Flips build on each other: the vertical flip applies to the already mirrored image, so
        // red goes from the top-right to the bottom-right.
        crop.findViewById(R.id.verticalflip).performClick();
        b = done(crop);
        assertEquals(Color.BLUE, b.getPixel(b.getWidth() - 2, 1));
        assertEquals(Color.RED, b.getPixel(b.getWidth() - 2, b.getHeight() - 2));
    }

    @Test
    public void eachChoiceOpensItsTool() {
        Activity_Middel middel = Robolectric.buildActivity(Activity_Middel.class).setup().get();
        idle();
        assertEquals("Failed to load native ad: 3", ShadowToast.getTextOfLatestToast());
        // Each tool has an image and a label, so the views come in pairs and i / 2 picks the
        // screen: 0 and 1 open auto, 2 and 3 manual, 4 and 5 cut.
        int[] views = {R.id.imgAuto, R.id.txtAuto, R.id.imgManual, R.id.txtManual, R.id.imgCut, R.id.txtCut};
        String[] screens = {Activity_Erase_Auto.class.getName(), Activity_Erase_Manual.class.getName(),
                com.solrodor.libs.manualdraw.Activity_Cut.class.getName()};
        for (int i = 0; i < views.length; i++) {
            middel.findViewById(views[i]).performClick();
            // Each getNextStartedActivity pops one intent, so every click is checked on its own.
            assertEquals(screens[i / 2], shadowOf(middel).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
