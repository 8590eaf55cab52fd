/*
 * Robolectric tests that drive Activity_Cut end to end: start() builds a 400x300 photo, puts it in
 * AppState and launches the activity, which opens on a crop dialog. ok() closes that dialog and
 * records where the photo sits in the cut view; from then on drag() turns fractions of the photo
 * into view pixels and sends DOWN/MOVE/UP sequences. advance() moves on to the erase screen and
 * waits for the zoom view to appear. The tests then check shape cuts, handles, zoom, eraser undo
 * and redo, saving and leaving. Because left, top, w and h are set only by ok(), it must run
 * before any drag on the cut view.
 */
package com.solrodor.libs.manualdraw;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.obdemex.autoblur.effectblur.background.eraser.Activity_Fether;
import com.obdemex.autoblur.effectblur.background.eraser.AppState;
import com.obdemex.autoblur.effectblur.background.eraser.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Activity_CutTest {
    private ActivityController<Activity_Cut> controller;
    private Activity_Cut a;
    /**
     * Set by ok() and used by drag(): the bitmap is taken as drawn at its own size and centred.
     * For example, left 340 and w 400 map the fraction .25 to view x 340 + 100 = 440.
     */
    private float left, top, w, h;

    @Before
    public void start() {
        // The top half is red and the bottom half blue: clipRect limits the second drawColor to
        // rows 0–149. The colour asserts below depend on this split.
        Bitmap photo = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(photo);
        c.drawColor(Color.BLUE);
        c.clipRect(0, 0, 400, 150);
        c.drawColor(Color.RED);
        // The Intent passed below is empty, so these statics are the only way the photo reaches
        // the activity; set them before buildActivity.
        AppState.sourceBitmap = photo;
        AppState.sourceUri = Uri.parse("file:///photo.jpg");
        controller = Robolectric.buildActivity(Activity_Cut.class, new Intent()).setup();
        a = controller.get();
        // Runs work queued during setup, so every test starts from a settled activity.
        idle();
    }

    @After
    public void stop() {
        // Only the activity is torn down; AppState keeps its statics until the next start()
        // overwrites them.
        controller.destroy();
    }

    private static void idle() {
        // Runs the tasks that are due on the main looper; work posted by the activity runs only
        // when a test calls this.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private AlertDialog dialog() {
        // The most recent dialog, so a later assertSame can show that no new dialog opened.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Confirms the crop, then records the bitmap size and centred position. Example: a 1080x800
     * view with a 400x300 bitmap gives left 340 and top 250.
     */
    private void ok() {
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        w = a.currentBitmap.getWidth();
        h = a.currentBitmap.getHeight();
        left = (a.cutView.getWidth() - w) / 2;
        top = (a.cutView.getHeight() - h) / 2;
    }

    private static void touch(View v, int action, float x, float y) {
        // A single-pointer event; it is recycled right after dispatch, so the view must not keep
        // it.
        MotionEvent e = MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    /** Drags in photo fractions across the cut view (or in view pixels across another view). */
    private void drag(View v, float... xy) {
        // On the cut view, coordinates are photo fractions; on any other view, they are view
        // pixels.
        boolean photo = v == a.cutView;
        for (int i = 0; i < xy.length; i += 2) {
            float x = photo ? left + xy[i] * w : xy[i], y = photo ? top + xy[i + 1] * h : xy[i + 1];
            // The first pair sends DOWN and every later pair sends MOVE. The last pair also sends
            // UP at the same point, so two pairs give DOWN, MOVE, UP.
            touch(v, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y);
            if (i == xy.length - 2) touch(v, MotionEvent.ACTION_UP, x, y);
        }
        idle();
    }

    private void drawRect() {
        // A diagonal in small steps over the middle half of the photo. With 400x300 this runs from
        // (100,75) to (300,225), giving a shape of about 200x150 that crosses the red/blue line at
        // row 150.
        drag(a.cutView, .25f, .25f, .3f, .3f, .4f, .4f, .5f, .5f, .6f, .6f, .7f, .7f, .75f, .75f);
    }

    private void back() {
        // Sends a whole press, down then up, as a device would.
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
    }

    private Bitmap advance() throws Exception {
        shadowOf(a).clickMenuItem(R.id.advance);
        // Polls up to 100 times, 10 ms apart (about one second), for the zoom view to show.
        // Sleeping lets other threads make progress, and idle() runs whatever they post back.
        for (int i = 0; i < 100 && a.zoomView.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(10);
            idle();
        }
        idle();
        // The layer's own bitmap; fingerErasesAndUndoRedoRestoreWork sees later erases in it
        // without calling advance() again.
        return a.zoomView.getSelectedLayer().getBitmap();
    }

    private static int alpha(Bitmap b, float fx, float fy) {
        // Fractions are scaled by size-1, so 1 hits the last pixel. For example, width 200 and fx
        // .5 give column (int)(99.5) = 99.
        return Color.alpha(b.getPixel((int) (fx * (b.getWidth() - 1)), (int) (fy * (b.getHeight() - 1))));
    }

    @Test
    public void cropDialogFlipsRotatesAndOkStartsRectangleMode() {
        ImageView image = dialog().findViewById(R.id.imgMainImages);
        dialog().findViewById(R.id.imgFlipV).performClick();
        assertEquals(Color.BLUE, ((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(0, 0));
        dialog().findViewById(R.id.imgRotate).performClick();
        Bitmap rotated = ((BitmapDrawable) image.getDrawable()).getBitmap();
        assertTrue(rotated.getHeight() > rotated.getWidth());
        assertEquals(Color.RED, rotated.getPixel(0, 0));
        dialog().findViewById(R.id.imgFlipH).performClick();
        assertEquals(Color.BLUE, ((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(0, 0));
        ok();
        // OK starts in rectangle mode with no shape drawn yet.
        assertEquals(ShapeMode.RETANGULAR, a.cutView.getDrawMode());
        assertFalse(a.cutView.hasCutPath());
    }

    @Test
    public void cropDialogButtonsShowBelowAPortraitPhoto() {
        // The landscape activity from start() is dropped and a 200x300 portrait photo is set
        // before rebuilding; sourceUri is still the one start() set.
        controller.destroy();
        AppState.sourceBitmap = Bitmap.createBitmap(200, 300, Bitmap.Config.ARGB_8888);
        controller = Robolectric.buildActivity(Activity_Cut.class, new Intent()).setup();
        idle();
        for (int id : new int[]{R.id.imgFlipV, R.id.imgFlipH, R.id.imgRotate}) {
            View button = dialog().findViewById(id);
            Rect shown = new Rect();
            // The button must be on screen and not clipped: its visible height must equal its full
            // height.
            assertTrue(button.getGlobalVisibleRect(shown));
            assertEquals(button.getHeight(), shown.height());
        }
    }

    @Test
    public void eachShapeCutKeepsOnlyThePixelsInside() throws Exception {
        ok();
        drawRect();
        Bitmap cut = advance();
        // The cut is about w/2 wide (within 2 px). Its top-left is red and its bottom-right is
        // blue because the rectangle crosses row 150.
        assertEquals(w / 2, cut.getWidth(), 2);
        assertEquals(Color.RED, cut.getPixel(1, 1));
        assertEquals(Color.BLUE, cut.getPixel(cut.getWidth() - 2, cut.getHeight() - 2));
        assertNotNull(a.findViewById(R.id.linearUndo));
        // The erase screen has undo controls and hides the option button.
        assertEquals(View.GONE, a.findViewById(R.id.btnOPtion).getVisibility());

        // Back returns to the shape screen without a dialog, so another shape can be chosen.
        back();
        a.findViewById(R.id.circle).performClick();
        assertEquals(ShapeMode.CIRCLE, a.cutView.getDrawMode());
        drawRect();
        cut = advance();
        // The corner lies outside the ellipse and is clear; (.5,.3) lies inside and is opaque.
        assertEquals(0, alpha(cut, 0, 0));
        assertEquals(255, alpha(cut, .5f, .3f));
        assertEquals(Color.BLUE, cut.getPixel(cut.getWidth() / 2, cut.getHeight() * 3 / 4));

        back();
        a.findViewById(R.id.manual).performClick();
        AlertDialog help = dialog();
        ((CheckBox) help.findViewById(R.id.checkBox)).setChecked(true);
        help.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        a.findViewById(R.id.rectangular).performClick();
        a.findViewById(R.id.manual).performClick();
        // After the box is ticked, choosing manual again opens no new dialog, so the help stays
        // hidden.
        assertSame(help, dialog());
        // A freehand triangle (.1,.1), (.9,.1), (.1,.9), closed at its start, with repeated points
        // at the start. Its box spans .1–.9 of the photo.
        drag(a.cutView, .1f, .1f, .1f, .1f, .1f, .1f, .1f, .1f, .9f, .1f, .1f, .9f, .1f, .1f);
        cut = advance();
        // In cut fractions, (.2,.2) is photo (.26,.26), which is inside the triangle; (.9,.9) is
        // photo (.82,.82), past the hypotenuse, so it is clear.
        assertEquals(255, alpha(cut, .2f, .2f));
        assertEquals(0, alpha(cut, .9f, .9f));
    }

    @Test
    public void handlesResizeMoveAndRotateTheShapeWhileItsFrameMoves() throws Exception {
        ok();
        drawRect();
        // The frame animation advances by itself: after 250 ms its phase has to differ.
        int phase = a.cutView.animation.phase;
        Thread.sleep(250);
        idle();
        assertNotEquals(phase, a.cutView.animation.phase);
        // Grabbing the bottom-right corner and ending 0.1 to the left resizes the shape to x
        // .25–.65 and y .25–.75, so it is .4w by .5h.
        drag(a.cutView, .75f, .75f, .7f, .7f, .65f, .75f);
        Bitmap cut = a.getEditedBitmap();
        assertEquals(w * .4f, cut.getWidth(), 2);
        assertEquals(h / 2, cut.getHeight(), 2);
        // Dragging from the centre moves the shape by (-.1,+.5), so it spans y .75–1.25. The cut
        // keeps only the part on the photo: .25h tall and all blue.
        drag(a.cutView, .45f, .5f, .4f, .7f, .35f, 1f);
        cut = a.getEditedBitmap();
        assertEquals(h * .25f, cut.getHeight(), 2);
        assertEquals(Color.BLUE, cut.getPixel(1, 1));
        // Repeated events with no motion at the top-right corner (.55,.75). Afterwards the cut is
        // wider than .4w and its corner is clear, as the bounding box of a turned shape would be.
        drag(a.cutView, .55f, .75f, .55f, .75f, .55f, .75f, .55f, .75f, .55f, .75f, .55f, .75f, .55f, .75f);
        cut = a.getEditedBitmap();
        assertTrue(cut.getWidth() > w * .4f + 2);
        assertEquals(0, alpha(cut, 0, 0));
    }

    @Test
    public void optionShowsZoomButtonsThatZoomTheCutView() {
        ok();
        View plus = a.findViewById(R.id.btnZoomPlus);
        assertEquals(View.GONE, plus.getVisibility());
        a.findViewById(R.id.btnOPtion).performClick();
        assertEquals(View.VISIBLE, plus.getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.btnZoomMinus).getVisibility());
        // Before zooming, 4 px left of the photo shows the view background.
        assertEquals(0xFF424242, pixelLeftOfPhoto());
        plus.performClick();
        // Zooming in makes the photo cover that point; zooming out restores it.
        assertEquals(Color.RED, pixelLeftOfPhoto());
        a.findViewById(R.id.btnZoomMinus).performClick();
        assertEquals(0xFF424242, pixelLeftOfPhoto());
        a.findViewById(R.id.btnOPtion).performClick();
        assertEquals(View.GONE, plus.getVisibility());
    }

    private int pixelLeftOfPhoto() {
        // Renders the cut view offscreen and samples 4 px left of the photo, a quarter of the way
        // down, in the red half. For example, left 340, top 250 and h 300 give (336, 325).
        Bitmap shot = Bitmap.createBitmap(a.cutView.getWidth(), a.cutView.getHeight(), Bitmap.Config.ARGB_8888);
        a.cutView.draw(new Canvas(shot));
        return shot.getPixel((int) left - 4, (int) (top + h / 4));
    }

    @Test
    public void advanceWithoutShapeShowsHelpThatOpensTheTutorial() {
        ok();
        shadowOf(a).clickMenuItem(R.id.advance);
        AlertDialog help = dialog();
        // Advancing with no shape shows the cuts help instead of cutting.
        assertEquals(a.getString(R.string.cuts_message), shadowOf(help).getMessage().toString());
        help.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertNotSame(help, dialog());
        // The help's positive button opens a second dialog, the tutorial with srcVideo, and the
        // cut screen stays up.
        assertNotNull(dialog().findViewById(R.id.srcVideo));
        assertEquals(View.VISIBLE, a.findViewById(R.id.cutEditView).getVisibility());
        assertEquals(View.GONE, a.zoomView.getVisibility());
    }

    @Test
    public void fingerErasesAndUndoRedoRestoreWork() throws Exception {
        ok();
        drawRect();
        Bitmap cut = advance();
        View undo = a.findViewById(R.id.linearUndo), redo = a.findViewById(R.id.linearRedo);
        // Undo is disabled until something is erased.
        assertFalse(undo.isEnabled());
        ((android.widget.SeekBar) a.findViewById(R.id.seelBarErase)).setProgress(15);
        // A progress of 15 sets the eraser radius to .15.
        assertEquals(.15f, a.zoomView.getSelectedLayer().getState().getRadiusEraser(), 1e-6);
        android.graphics.Rect r = a.zoomView.getSelectedLayer().getBounds();
        // A horizontal stroke through the middle of the layer, in zoom-view pixels, from 5 px
        // inside the left edge to 5 px inside the right.
        drag(a.zoomView, r.left + 5, r.centerY(), r.centerX(), r.centerY(), r.right - 5, r.centerY());
        assertEquals(0, alpha(cut, .5f, .5f));
        // The brush does not reach the top tenth, so (.5,.1) stays opaque.
        assertEquals(255, alpha(cut, .5f, .1f));
        assertTrue(undo.isEnabled());
        undo.performClick();
        assertEquals(255, alpha(cut, .5f, .5f));
        assertTrue(redo.isEnabled());
        // An enabled control is shown at alpha 1, and a disabled one at .2 (see below).
        assertEquals(1f, redo.getAlpha(), 0);
        redo.performClick();
        assertEquals(0, alpha(cut, .5f, .5f));
        assertFalse(redo.isEnabled());
        // Restore brings back the whole cut and empties the undo history.
        a.findViewById(R.id.linearRestore).performClick();
        assertEquals(255, alpha(cut, .5f, .5f));
        assertFalse(undo.isEnabled());
        assertEquals(.2f, undo.getAlpha(), 0);
    }

    @Test
    public void saveAsksPermissionThenWritesPngAndOpensFether() throws Exception {
        ok();
        drawRect();
        Bitmap cut = advance();
        shadowOf(a).clickMenuItem(R.id.save);
        // Saving first asks for storage permission with request code 10.
        assertEquals(10, shadowOf(a).getLastRequestedPermission().requestCode);
        // Removes one intent already on the queue, so the loop below sees only the activity
        // started after the grant.
        shadowOf(a).getNextStartedActivity();
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The grant is delivered by calling the callback directly, after the shadow has granted
        // the permission.
        a.onRequestPermissionsResult(10, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent next = null;
        // Polls up to about one second for the save to finish and start the next activity.
        for (int i = 0; i < 100 && (next = shadowOf(a).getNextStartedActivity()) == null; i++) {
            Thread.sleep(10);
            idle();
        }
        assertEquals(Activity_Fether.class.getName(), next.getComponent().getClassName());
        File file = new File(next.getData().getPath());
        // The file goes to Pictures/erase and is named erases_ followed by digits, dashes or
        // underscores, ending in .png.
        assertTrue(file.getPath(), file.getPath().matches(".*/Pictures/erase/erases_[-_0-9]+\\.png"));
        Bitmap saved = BitmapFactory.decodeFile(file.getPath());
        assertEquals(cut.getWidth(), saved.getWidth());
        // The PNG keeps the cut's width and the red at its top-left.
        assertEquals(Color.RED, saved.getPixel(1, 1));
        assertTrue(a.isFinishing());
    }

    @Test
    public void backAsksBeforeLeavingTheShapes() {
        ok();
        back();
        // The negative button keeps the shape screen open; the positive one finishes it.
        dialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(a.isFinishing());
        back();
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(a.isFinishing());
    }
}
