/*
 * Robolectric tests that drive Activity_Erase_Auto through each of its tools on a small synthetic
 * photo. Results are checked by reading pixel alpha from the editor's final bitmap. The photo is
 * handed over through AppUtils.sourceImage before the activity is built. Helpers click buttons,
 * run the main looper for a fixed span so animations and posted work finish, and dispatch
 * synthetic finger paths. Every test builds a fresh activity and photo, so erased pixels never
 * carry from one test to the next.
 */
package com.obdemex.autoblur.effectblur.background.eraser;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.*;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** Photo 300x200: white, a grey strip x<50, a red square 100..200 x 50..150; shown 320x213. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ActivityEraseAutoTest {
    Activity_Erase_Auto a;

    @Before
    public void start() {
        // Each region gives a tool a distinct target: white is the flood area, the grey strip
        // tests the threshold, and the red square must survive both.
        Bitmap photo = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.WHITE);
        Canvas c = new Canvas(photo);
        Paint p = new Paint();
        p.setColor(Color.rgb(200, 200, 200));
        c.drawRect(0, 0, 50, 200, p);
        p.setColor(Color.RED);
        c.drawRect(100, 50, 200, 150, p);
        // Set before buildActivity, so the photo is already in place while the activity sets up.
        AppUtils.sourceImage = photo;
        a = Robolectric.buildActivity(Activity_Erase_Auto.class, new Intent()).setup().get();
        // Runs the tasks already due after setup, without advancing the clock.
        idle(0);
    }

    void idle(int ms) {
        // Advances the paused main looper's clock by ms and runs every task due by then; with 0,
        // only tasks that are already due run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    void click(int id) {
        a.findViewById(id).performClick();
        // A full second lets panel animations and delayed posts complete before the next
        // assertion.
        idle(1000);
    }

    void clickAndWait(int id) throws InterruptedException {
        a.findViewById(id).performClick();
        // Undo and redo run behind a progress dialog. The loop sleeps real time and idles up to
        // 100 times, about 5 s, and stops as soon as the dialog is gone.
        Dialog progress = ShadowDialog.getLatestDialog();
        for (int i = 0; i < 100 && progress.isShowing(); i++) {
            Thread.sleep(50);
            idle(0);
        }
    }

    /** Finger path on a view, in its own coordinates; the tools act 200 px (offset bar 500) above. */
    static void drag(View v, float... xy) {
        for (int i = 0; i < xy.length; i += 2) {
            // The first pair is DOWN, the last pair UP and anything between is MOVE. A two-pair
            // path is therefore a tap at one point, and a single pair sends no UP.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == xy.length - 2 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, xy[i], xy[i + 1], 0));
        }
    }

    int alpha(int x, int y) {
        return Color.alpha(a.editorView.getFinalBitmap().getPixel(x, y));
    }

    void eraseRight() {
        click(R.id.maula_imgutton);
        // The last pair repeats the MOVE point, so the stroke ends where it moved to.
        drag(a.editorView, 240, 230, 280, 230, 280, 230);
    }

    @Test
    public void eraseBrushClearsRadiusAboveFingerAndPanelSlides() {
        assertEquals(320, a.editorView.getWidth());
        assertFalse(a.btnUndo.isEnabled());
        assertFalse(a.btnRedo.isEnabled());
        // With an empty history, this click must leave the photo unchanged.
        click(R.id.undoo_butnimgview); // nothing to undo yet
        assertEquals(255, alpha(260, 30));
        eraseRight();
        // Drawing hides the top button row; the arrow button brings it back.
        assertEquals(View.GONE, a.upButtonsLayout.getVisibility());
        assertEquals(0, alpha(260, 30));
        assertEquals(0, alpha(260, 55)); // radius 18 + 10
        assertEquals(255, alpha(260, 65));
        assertTrue(a.btnUndo.isEnabled());
        click(R.id.button_hide_arrow);
        assertEquals(View.VISIBLE, a.upButtonsLayout.getVisibility());
    }

    @Test
    public void autoClearsConnectedColourWithinThreshold() {
        click(R.id.auto_img_button);
        // A tap at y 300 acts at y 100, on white and away from the other regions.
        drag(a.editorView, 280, 300, 280, 300);
        assertEquals(0, alpha(280, 100));
        assertEquals(255, alpha(20, 100)); // grey is 55 away from white
        // Undo puts the white back, so the second tap starts from the original photo.
        a.editorView.undo();
        SeekBar bar = a.findViewById(R.id.skbar_threshold);
        bar.setProgress(50);
        // A programmatic setProgress reports only onProgressChanged, so the stop callback is
        // invoked by hand.
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        drag(a.editorView, 280, 300, 280, 300);
        assertEquals(0, alpha(280, 100));
        assertEquals(0, alpha(20, 100));
        // Pixel (160, 100) lies inside the red square, which stays even at threshold 50.
        assertEquals(255, alpha(160, 100));
    }

    @Test
    public void lassoCutsInsideOrOutside() {
        click(R.id.lassoo_button);
        // Acts on x 230..300, y 20..80; the closing corner is repeated so the final UP lands on
        // it.
        float[] square = {230, 220, 300, 220, 300, 280, 230, 280, 230, 280};
        drag(a.editorView, square);
        // An animation on the choice panel shows that the loop closed and the inside/outside
        // choice is offered.
        assertNotNull(a.cutInsideLayout.getAnimation());
        click(R.id.cut_insidetxtview);
        // Cut inside keeps what the loop encloses, so (260, 50) stays and the red square outside
        // the loop is cleared.
        assertEquals(255, alpha(260, 50));
        assertEquals(0, alpha(160, 100));
        drag(a.editorView, square);
        click(R.id.cut_outsidelinyer);
        // After a second loop, cut outside clears the enclosed point instead.
        assertEquals(0, alpha(260, 50));
    }

    @Test
    public void restoreBringsBackOriginal() {
        eraseRight();
        click(R.id.button_hide_arrow);
        click(R.id.btn_resote);
        // In restore mode, the original is shown as the first child of the image layout.
        View preview = ((ViewGroup) a.findViewById(R.id.imgrelatiview)).getChildAt(0); // tinted original
        assertEquals(View.VISIBLE, preview.getVisibility());
        // Painting over the erased strip in restore mode brings back the photo's white.
        drag(a.editorView, 240, 230, 280, 230, 280, 230);
        assertEquals(Color.WHITE, a.editorView.getFinalBitmap().getPixel(260, 30));
    }

    @Test
    public void zoomPinchesAndBrushKeepsScreenSize() {
        click(R.id.zoom_imgbuttond);
        View layout = a.findViewById(R.id.imgrelatiview);
        MotionEvent.PointerProperties[] pp = { new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties() };
        // Distinct pointer ids let the two events be tracked as two fingers.
        pp[1].id = 1;
        pp[0].id = 0;
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 140, 100, 0));
        // Pointer index 1 is packed into the action bits, as ACTION_POINTER_DOWN requires.
        int second = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        // The second finger goes down at x 180, 40 px from the first. Moving the fingers to 120
        // and 200 widens the gap to 80, so the scale doubles.
        layout.dispatchTouchEvent(pinch(pp, MotionEvent.ACTION_POINTER_DOWN | second, 140, 180));
        layout.dispatchTouchEvent(pinch(pp, MotionEvent.ACTION_MOVE, 120, 200));
        assertEquals(2f, layout.getScaleX(), 0.01f);
        click(R.id.maula_imgutton);
        drag(a.editorView, 260, 150, 260, 150); // acts at y 50, radius 14
        assertEquals(0, alpha(260, 60));
        assertEquals(255, alpha(260, 70));
    }

    static MotionEvent pinch(MotionEvent.PointerProperties[] pp, int action, float x0, float x1) {
        MotionEvent.PointerCoords[] pc = { new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords() };
        pc[0].x = x0;
        pc[1].x = x1;
        pc[0].y = pc[1].y = 100;
        // Two pointers at y 100, with meta, button, device, edge, source and flag values 0 and
        // both precisions 1.
        return MotionEvent.obtain(0, 0, action, 2, pp, pc, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void undoAndRedoStepThroughChanges() throws Exception {
        eraseRight();
        // The undo click opens a progress dialog, so the wait loop must finish before pixels are
        // read.
        clickAndWait(R.id.undoo_butnimgview);
        assertEquals(255, alpha(260, 30));
        assertTrue(a.btnRedo.isEnabled());
        // The single stroke is the only step, so after one undo nothing is left to undo.
        assertFalse(a.btnUndo.isEnabled());
        clickAndWait(R.id.redo_butn_imgview);
        assertEquals(0, alpha(260, 30));
        assertTrue(a.btnUndo.isEnabled());
    }

    @Test
    public void colourShowsBehindImage() {
        click(R.id.color_txtviews);
        // Accepting the picker unchanged applies its initial colour, red.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        assertEquals(Color.RED, ((ColorDrawable) a.mainLayout.getBackground()).getColor());
    }

    @Test
    public void doneSendsErasedBitmapToFether() {
        eraseRight();
        click(R.id.ibDone123);
        assertEquals(Activity_Fether.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // The result is read from AppUtils.resultBitmap after the handoff, not from the view.
        assertEquals(0, Color.alpha(AppUtils.resultBitmap.getPixel(260, 30)));
        assertTrue(a.isFinishing());
    }

    @Test
    public void backAsksBeforeGoingHome() {
        a.onBackPressed();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure want to go home ?", shadowOf(d).getMessage().toString());
        // Cancelling keeps the activity open; the second back press then confirms.
        d.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(0);
        assertFalse(a.isFinishing());
        a.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        assertEquals(Activity_Slash.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }
}
