/*
 * Drives the saved-creations grid, the share screen and the exit screen under Robolectric with
 * native graphics, using PNGs that HomeTestImages writes into the folder the grid reads. saved
 * writes a 60 x 40 picture under external storage's DCIM folder plus the save_path string. share
 * opens Activity_Share on one file through its "path" extra and runs what setup posted. The tests
 * follow the user's path: the grid hands the tapped file's path on, Share sends a content URI
 * through a chooser, Delete asks first, and Back leads to Activity_Exit with its restart and
 * finish buttons.
 */
package com.obdemex.autoblur.effectblur.background.eraser;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static com.obdemex.autoblur.effectblur.background.eraser.HomeTestImages.idle;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CreationShareTest {

    /**
     * The folder must be the one Activity_Creation lists, since gridListsCreationsAndTapOpensShare
     * expects exactly two cells after two calls; 60 is the width checked again in
     * shareSendsTheImage.
     */
    private File saved(String name) throws Exception {
        return HomeTestImages.png(new File(Environment.getExternalStorageDirectory() + "/DCIM/"
                + RuntimeEnvironment.getApplication().getString(R.string.save_path), name), 60, 40);
    }

    /**
     * setup takes the screen through create, start and resume; idle then runs anything it posted
     * to the main looper, so the views are filled before the caller checks them.
     */
    private Activity_Share share(File file) {
        Activity_Share share = Robolectric.buildActivity(Activity_Share.class,
                new Intent().putExtra("path", file.getAbsolutePath())).setup().get();
        idle();
        return share;
    }

    @Test
    public void gridListsCreationsAndTapOpensShare() throws Exception {
        // Built before any file is saved, so the grid must come up with no items.
        Activity_Creation empty = Robolectric.buildActivity(Activity_Creation.class).setup().get();
        idle();
        // The ad slot reports its failed load through a toast, and the exact text is part of the
        // check.
        assertEquals("Failed to load native ad: 3", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((GridView) empty.findViewById(R.id.gvCreation)).getAdapter().getCount());

        saved("a.png");
        File b = saved("b.png");
        // The controller is kept so the same screen can later be paused and resumed.
        ActivityController<Activity_Creation> controller = Robolectric.buildActivity(Activity_Creation.class).setup();
        Activity_Creation creation = controller.get();
        idle();
        GridView grid = creation.findViewById(R.id.gvCreation);
        // Both saved files have laid-out cells, because setup already ran layout.
        assertEquals(2, grid.getChildCount());
        ImageGridAdapter adapter = (ImageGridAdapter) grid.getAdapter();
        // The adapter's order is not assumed; indexOf finds b's position so the click lands on b's
        // cell.
        int at = adapter.paths.indexOf(b.getAbsolutePath());
        grid.getChildAt(at).findViewById(R.id.imgSaveView).performClick();
        // getNextStartedActivity pops the intent the click recorded, so it returns this tap's
        // intent and not an older one.
        Intent next = shadowOf(creation).getNextStartedActivity();
        assertEquals(Activity_Share.class.getName(), next.getComponent().getClassName());
        assertEquals(b.getAbsolutePath(), next.getStringExtra("path"));
        // Back from a delete on the share screen: the grid lists what is left.
        b.delete();
        // The screen must reload its list on resume; without a reload the count would still be 2.
        controller.pause().resume();
        assertEquals(1, grid.getAdapter().getCount());
    }

    @Test
    public void shareSendsTheImage() throws Exception {
        Activity_Share share = share(saved("c.png"));
        // The shown drawable must match the 60-pixel width that saved wrote.
        assertEquals(60, ((ImageView) share.findViewById(R.id.imgShare)).getDrawable().getIntrinsicWidth());
        share.findViewById(R.id.btnShare).performClick();
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The real send intent travels inside the chooser as its EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream must be a content URI that the app's own resolver can open, not a bare file
        // path.
        assertEquals("content", stream.getScheme());
        assertNotNull(share.getContentResolver().openInputStream(stream));
    }

    @Test
    public void deleteAsksFirst() throws Exception {
        File file = saved("d.png");
        Activity_Share share = share(file);
        share.findViewById(R.id.btnDelete).performClick();
        ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("Are you sure want to Delete ?", dialog.getMessage().toString());
        // Cancelling leaves the file on disk and the screen open.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(file.exists());
        assertFalse(share.isFinishing());

        // A second press opens a new dialog, so getLatestAlertDialog returns that one.
        share.findViewById(R.id.btnDelete).performClick();
        // Confirming deletes the file, shows the toast and finishes the screen.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(file.exists());
        assertEquals("Creation deleted.", ShadowToast.getTextOfLatestToast());
        assertTrue(share.isFinishing());
    }

    @Test
    public void backGoesToExitWhichRestartsOrFinishes() throws Exception {
        Activity_Share share = share(saved("e.png"));
        share.onBackPressed();
        // Back does not simply close the share screen; it starts Activity_Exit.
        Intent exit = shadowOf(share).getNextStartedActivity();
        assertEquals(Activity_Exit.class.getName(), exit.getComponent().getClassName());

        // The same exit intent builds two separate screens, one for each button.
        Activity_Exit restart = Robolectric.buildActivity(Activity_Exit.class, exit).setup().get();
        restart.findViewById(R.id.btnRestart).performClick();
        Intent home = shadowOf(restart).getNextStartedActivity();
        assertEquals(Activity_Slash.class.getName(), home.getComponent().getClassName());
        // assertEquals compares the whole flag set, so any added or missing flag fails the check.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP,
                home.getFlags());
        assertTrue(restart.isFinishing());

        Activity_Exit finish = Robolectric.buildActivity(Activity_Exit.class, exit).setup().get();
        finish.findViewById(R.id.btnFinish).performClick();
        // Finish starts nothing and only closes the exit screen.
        assertNull(shadowOf(finish).getNextStartedActivity());
        assertTrue(finish.isFinishing());
    }
}
