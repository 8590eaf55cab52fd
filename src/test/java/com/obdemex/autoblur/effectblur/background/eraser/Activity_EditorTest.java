/*
 * Robolectric tests for Activity_Editor, which opens with a 60x80 blue cut-out, passed through
 * AppState.cutoutBitmap, as its first sticker. The static fields for the active sticker and a
 * pending text design are cleared before each build, because creating a new activity does not
 * reset statics. Tests check the shown background bitmap at pixel (3, 3) and find sticker handles
 * by their red colour through ScreenHelper. They follow intents to the text, crop, share and album
 * screens and feed results back through the shadow activity.
 */
package com.obdemex.autoblur.effectblur.background.eraser;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.yalantis.ucrop.UCropActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import static com.obdemex.autoblur.effectblur.background.eraser.ScreenHelper.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Activity_EditorTest {
    /**
     * A selected sticker draws a red handle, so finding that colour tells whether a sticker is
     * selected, and tapping it deletes the sticker.
     */
    private static final int RED_HANDLE = Color.RED;
    private ActivityController<Activity_Editor> controller;
    private Activity_Editor editor;

    @Before
    public void start() {
        Bitmap cutout = Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888);
        cutout.eraseColor(Color.BLUE);
        AppState.cutoutBitmap = cutout;
        Activity_Editor.activeSticker = null;
        Activity_Editor.textDesignPending = false;
        controller = Robolectric.buildActivity(Activity_Editor.class).setup();
        editor = controller.get();
        // Lets work posted during setup run, so the sticker and the background are in place.
        idle();
    }

    private Bitmap shown() {
        return ((BitmapDrawable) editor.backgroundImage.getDrawable()).getBitmap();
    }

    /**
     * Each strip item is a ViewGroup whose first child takes the click.
     */
    private void clickThumb(int strip, int index) {
        ((ViewGroup) ((ViewGroup) editor.findViewById(strip)).getChildAt(index)).getChildAt(0).performClick();
        idle();
    }

    @Test
    public void opensWithCutoutThenPicksAndBlursBackground() {
        assertEquals(1, editor.stickerViews.size());
        assertSame(editor.stickerViews.get(0), Activity_Editor.activeSticker);
        // The frame, the image view and its bitmap all share one width.
        assertEquals(editor.backgroundImage.getWidth(), editor.frameEditor.getWidth());
        assertEquals(editor.backgroundImage.getWidth(), shown().getWidth());

        clickThumb(R.id.layoutBoder, 5);
        // Pixel (0, 0) of the full-size resource is the expected colour at the shown corner; the
        // check relies on it matching at (3, 3).
        int chosen = BitmapFactory.decodeResource(editor.getResources(), R.drawable.background_big_5).getPixel(0, 0);
        assertEquals(chosen, shown().getPixel(3, 3));

        editor.findViewById(R.id.buttonBlur).performClick();
        // Blur mode swaps the background strip for the blur bar.
        assertEquals(View.VISIBLE, editor.blurSeekBar.getVisibility());
        assertEquals(View.GONE, editor.backgroundScroll.getVisibility());
        Bitmap before = shown();
        editor.blurSeekBar.setProgress(10);
        // Moving the bar replaces the bitmap object rather than drawing into the old one, and the
        // corner colour survives.
        assertNotSame(before, shown());
        assertEquals(chosen, shown().getPixel(3, 3));
    }

    @Test
    public void pickedColourBecomesBackground() {
        editor.findViewById(R.id.btnColor).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(0xFFAC3342, shown().getPixel(3, 3));
    }

    @Test
    public void albumPhotoIsCroppedThroughUCrop() throws Exception {
        int old = shown().getPixel(3, 3);
        editor.findViewById(R.id.buttonAlbum).performClick();
        ShadowActivity screen = shadowOf(editor);
        Intent pick = screen.getNextStartedActivityForResult().intent;
        // A cancelled pick must not start a crop or change the background.
        screen.receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertNull(screen.getNextStartedActivityForResult());
        assertEquals(old, shown().getPixel(3, 3));

        File photo = new File(editor.getCacheDir(), "photo.png");
        Bitmap green = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        green.eraseColor(Color.GREEN);
        // The picked file is a real PNG, so the crop screen has an image it can decode.
        try (FileOutputStream out = new FileOutputStream(photo)) {
            green.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        editor.findViewById(R.id.buttonAlbum).performClick();
        screen.receiveResult(screen.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(photo)));
        // The crop intent is run in a real UCropActivity, and its recorded result is fed back as
        // if that screen had returned.
        Intent crop = screen.getNextStartedActivityForResult().intent;
        ShadowActivity cropper = shadowOf(Robolectric.buildActivity(UCropActivity.class, crop).create().get());
        screen.receiveResult(crop, cropper.getResultCode(), cropper.getResultIntent());
        idle();

        Bitmap cropped = BitmapFactory.decodeFile(new File(editor.getCacheDir(), AppState.cropFileName).getPath());
        // The crop keeps the full 300 px height and cuts the width to 225, a 3:4 ratio taken from
        // the 400x300 photo.
        assertEquals(225, cropped.getWidth());
        assertEquals(300, cropped.getHeight());
        int p = shown().getPixel(3, 3);
        // A loose check, because scaling and compression can shift the green slightly.
        assertTrue(Color.green(p) > 240 && Color.red(p) < 16 && Color.blue(p) < 16);
    }

    @Test
    public void stickerAddsEditsAndDeletes() {
        // Removing the cut-out and its sticker leaves the sticker added below as the only one.
        AppState.cutoutBitmap = null;
        editor.photoSorterLayout.removeAllViews();
        editor.stickerViews.clear();
        editor.findViewById(R.id.btnSticker).performClick();
        assertEquals(View.VISIBLE, editor.stickerScroll.getVisibility());
        clickThumb(R.id.layoutSticker, 3);
        assertEquals(1, editor.stickerViews.size());
        View root = editor.getWindow().getDecorView();
        // A newly added sticker starts selected.
        assertNotNull(find(root, RED_HANDLE));

        editor.backgroundImage.performClick();
        idle();
        // A click on the background deselects every sticker.
        assertNull(find(root, RED_HANDLE));
        int[] at = new int[2];
        editor.photoSorterLayout.getLocationInWindow(at);
        // A tap at the centre of the sticker layout selects the sticker there again, so its handle
        // can be tapped next.
        tap(root, new Point(at[0] + editor.photoSorterLayout.getWidth() / 2, at[1] + editor.photoSorterLayout.getHeight() / 2));

        // Tapping the handle removes the sticker from both the list and the layout.
        tap(root, find(root, RED_HANDLE));
        assertEquals(0, editor.stickerViews.size());
        assertEquals(0, editor.photoSorterLayout.getChildCount());
    }

    @Test
    public void textDesignComesBackAsSticker() {
        editor.findViewById(R.id.btnText).performClick();
        Intent open = shadowOf(editor).getNextStartedActivity();
        assertEquals(Activity_Text.class.getName(), open.getComponent().getClassName());
        Activity_Text text = Robolectric.buildActivity(Activity_Text.class, open).setup().get();
        text.previewTextView.setText("Hi");
        text.findViewById(R.id.btnApply).performClick();
        text.findViewById(R.id.btnDone).performClick();
        // Done finishes only after work the looper runs, so the looper is idled up to 50 times.
        for (int i = 0; i < 50 && !text.isFinishing(); i++) idle();
        assertTrue(text.isFinishing());
        // The design bitmap holds no red handle, so the selection chrome is not saved.
        assertNull(find(AppState.editedBitmap, RED_HANDLE));

        // Pausing and resuming is when the editor collects the design, adding a second sticker
        // after the cut-out.
        controller.pause().resume();
        idle();
        assertEquals(2, editor.stickerViews.size());
        // The pending flag is cleared once the design has been taken.
        assertFalse(Activity_Editor.textDesignPending);
    }

    @Test
    public void saveWritesPictureOpensShareAndListsItInAlbum() {
        editor.findViewById(R.id.btnSave).performClick();
        Intent share = shadowOf(editor).getNextStartedActivity();
        assertEquals(Activity_Share.class.getName(), share.getComponent().getClassName());
        File saved = new File(share.getStringExtra("path"));
        // Pictures go to DCIM/EraseBackground on external storage, and the saved path reaches the
        // share screen in the "path" extra.
        assertEquals(new File(Environment.getExternalStorageDirectory(), "DCIM/EraseBackground"), saved.getParentFile());
        BitmapFactory.Options o = new BitmapFactory.Options();
        assertNotNull(BitmapFactory.decodeFile(saved.getPath(), o));
        // outMimeType confirms the file is JPEG, whatever its name.
        assertEquals("image/jpeg", o.outMimeType);

        editor.findViewById(R.id.btnAlbum).performClick();
        idle();
        Dialog album = ShadowDialog.getLatestDialog();
        assertEquals("Erase Images", ((TextView) album.findViewById(R.id.txtHeader)).getText().toString());
        GridView grid = (GridView) album.findViewById(R.id.gvCreation);
        // The album lists exactly the one picture saved above.
        assertEquals(1, grid.getAdapter().getCount());
        grid.getChildAt(0).findViewById(R.id.imgSaveView).performClick();
        // Opening an album item sends its path to the share screen again.
        assertEquals(saved.getPath(), shadowOf(editor).getNextStartedActivity().getStringExtra("path"));
    }

    @Test
    public void backClosesOpenStripThenAsks() {
        shadowOf(editor).setIsTaskRoot(false); // started from the feather screen
        assertEquals(View.VISIBLE, editor.backgroundScroll.getVisibility());
        pressBack(editor);
        // The first back press only closes the open background strip and asks nothing.
        assertEquals(View.GONE, editor.backgroundScroll.getVisibility());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        pressBack(editor);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure want to back?", shadowOf(ask).getMessage().toString());
        // Negative keeps the editor open, and the next back press asks again.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(editor.isFinishing());

        pressBack(editor);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(editor.isFinishing());
    }
}
