/*
 * Tests Activity_Erase_Manual on a 600 x 400 blue photo that start places in AppUtils.sourceImage
 * before each test. Touches go straight to eraserView. Effects are read from the alpha of
 * maskBitmap, where 255 keeps a pixel and values under 20 count as erased, and from the history
 * list of snapshots. The tests cover the brush offset above the finger, undo and redo with a cap
 * of five snapshots, saving into the editor, and the panel toggle and back confirmation.
 */
package com.obdemex.autoblur.effectblur.background.eraser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.InlineExecutorService;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ManualEraserTest {
    /**
     * Rebuilt by start before every test.
     */
    private Activity_Erase_Manual activity;

    @Before
    public void start() {
        Bitmap photo = Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        AppUtils.sourceImage = photo;
        activity = Robolectric.buildActivity(Activity_Erase_Manual.class, new Intent()).setup().get();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap of the finger at (x, y): down and up. */
    private void stroke(float x, float y) {
        // Down time and event time are both 0; only the action and position matter to the eraser.
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            activity.eraserView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
        }
        idle();
    }

    private int alpha(int x, int y) {
        // Reads the mask's alpha, not the colour shown on screen.
        return Color.alpha(activity.maskBitmap.getPixel(x, y));
    }

    @Test
    public void dragErasesAtTheBrushAboveTheFinger() {
        // A fresh mask is fully opaque, and history starts with one snapshot of that untouched
        // state.
        assertEquals(255, alpha(100, 50));
        assertEquals(1, activity.history.size());
        ((SeekBar) activity.findViewById(R.id.manual_offset_seek)).setProgress(80);
        ((SeekBar) activity.findViewById(R.id.manual_hardness_seek)).setProgress(90);
        // The label shows the progress as a percentage followed by "Hardness".
        assertEquals("90% Hardness", ((TextView) activity.findViewById(R.id.manual_hardness_label)).getText().toString());
        View eraser = activity.eraserView;
        // With the offset at 80 the brush sits 80 pixels above the finger. A drag along y 150 from
        // x 60 to x 140 erases row 70 at both ends, while the finger's own row stays opaque.
        eraser.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 60, 150, 0));
        eraser.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 140, 150, 0));
        eraser.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 140, 150, 0));
        idle();
        assertTrue(alpha(60, 70) < 20 && alpha(140, 70) < 20);
        assertEquals(255, alpha(60, 150));
        // One finished stroke adds exactly one snapshot.
        assertEquals(2, activity.history.size());
    }

    @Test
    public void undoAndRedoWalkAtMostFiveSnapshots() {
        // With the default offset, a tap at y 150 erases around y 50, which is where the checks
        // below look.
        stroke(60, 150);
        stroke(200, 150);
        View undo = activity.findViewById(R.id.manual_undo);
        // The first undo removes only the second tap: x 200 is opaque again, x 60 stays erased.
        undo.performClick();
        assertTrue(alpha(60, 50) < 20);
        assertEquals(255, alpha(200, 50));
        undo.performClick();
        // Two more undos reach the untouched state; the extra one must leave the oldest snapshot
        // in place rather than fail.
        undo.performClick();
        assertEquals(255, alpha(60, 50));
        // Redo puts back only the first tap.
        activity.findViewById(R.id.manual_redo).performClick();
        assertTrue(alpha(60, 50) < 20);
        assertEquals(255, alpha(200, 50));
        // Four new taps after the redo keep adding snapshots, but the list never grows past five.
        for (int i = 0; i < 4; i++) {
            stroke(250, 150);
        }
        assertEquals(5, activity.history.size());
    }

    @Test
    public void saveOpensTheEditorWithTheCutout() {
        // With the inline executor the save task runs on the calling thread, so one idle finishes
        // it.
        ShadowPausedAsyncTask.overrideExecutor(new InlineExecutorService());
        stroke(100, 150);
        activity.findViewById(R.id.manual_save).performClick();
        idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Activity_Editor.class.getName(), next.getComponent().getClassName());
        assertTrue(new File(activity.outputPath).length() > 0);
        // Where the tap erased (100, 50) the cut-out is transparent, while the untouched (100,
        // 150) keeps the photo's blue.
        assertTrue(Color.alpha(AppState.cutoutBitmap.getPixel(100, 50)) < 20);
        assertEquals(Color.BLUE, AppState.cutoutBitmap.getPixel(100, 150));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void panelButtonAndBackConfirm() {
        View panel = activity.findViewById(R.id.manual_panel);
        // The brush button toggles the panel: the first press hides it, the second shows it again.
        activity.findViewById(R.id.manual_brush).performClick();
        assertEquals(View.GONE, panel.getVisibility());
        activity.findViewById(R.id.manual_brush).performClick();
        assertEquals(View.VISIBLE, panel.getVisibility());
        // Back goes through onKeyDown and opens a confirmation. Finishing is checked before each
        // press, so Cancel must keep the screen open; only the positive button finishes it.
        for (int button : new int[] {AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_POSITIVE}) {
            assertFalse(activity.isFinishing());
            activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
            idle();
        }
        assertTrue(activity.isFinishing());
    }
}
