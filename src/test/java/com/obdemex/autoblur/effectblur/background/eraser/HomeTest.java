/*
 * Tests the home screen Activity_Slash and the splash screen in front of it. startHome builds a
 * fresh home before every test. pick taps Start, checks the image picker intent, feeds a file URI
 * back as the picker's result and returns whatever the home starts next, or null. The tests cover
 * the hand-off to cropping, the notice for a file that doesn't decode, the storage permission gate
 * for creations, the rate button with and without an activity to handle it, and the exit
 * confirmation.
 */
package com.obdemex.autoblur.effectblur.background.eraser;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static com.obdemex.autoblur.effectblur.background.eraser.HomeTestImages.idle;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeTest {
    Activity_Slash home;

    @Before
    public void startHome() {
        home = Robolectric.buildActivity(Activity_Slash.class).setup().get();
        idle();
    }

    @Test
    public void splashStartOpensHomeAndHomeAdSlotGetsNoFill() {
        // This toast comes from the home built in startHome, whose ad slot fails to load.
        assertEquals("Failed to load native ad: 3", ShadowToast.getTextOfLatestToast());
        Activity_Splash splash = Robolectric.buildActivity(Activity_Splash.class).setup().get();
        // Start on the splash opens the home and finishes the splash.
        splash.findViewById(R.id.btnStart).performClick();
        assertEquals(Activity_Slash.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    private Intent pick(File file) {
        home.findViewById(R.id.btnStart).performClick();
        Intent picker = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        assertEquals("image/*", picker.getType());
        // receiveResult plays the picker answering with this file, as if the user had chosen it.
        shadowOf(home).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        idle();
        // Returns null when the result started nothing.
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void pickedImageOpensCropWithItsPath() throws Exception {
        File photo = HomeTestImages.png(new File(home.getCacheDir(), "photo.png"), 40, 30);
        Intent crop = pick(photo);
        assertEquals(Activity_Crop.class.getName(), crop.getComponent().getClassName());
        // The "uri" extra carries the plain absolute path, which is what Activity_Crop reads in
        // CropMiddelTest.
        assertEquals(photo.getAbsolutePath(), crop.getStringExtra("uri"));
    }

    @Test
    public void pickedNonImageShowsNoticeAndNoCrop() throws Exception {
        // The name ends in .png but the bytes are text, so the check rests on decoding, not on the
        // file extension.
        File text = new File(home.getCacheDir(), "notes.png");
        try (FileOutputStream out = new FileOutputStream(text)) {
            out.write("not an image".getBytes());
        }
        // null means no crop screen was started.
        assertNull(pick(text));
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        assertEquals(home.getString(R.string.home_not_image),
                ((TextView) notice.findViewById(R.id.txtNotice)).getText().toString());
        notice.findViewById(R.id.btnNoticeOk).performClick();
        idle();
        assertFalse(notice.isShowing());
    }

    @Test
    public void creationsNeedStoragePermission() {
        // Without the permission, the click only asks for WRITE_EXTERNAL_STORAGE.
        home.findViewById(R.id.btnCreation).performClick();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                shadowOf(home).getLastRequestedPermission().requestedPermissions[0]);
        // The permission request is all that starts.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(home).getNextStartedActivity().getAction());
        // Robolectric records the permission request as a started intent; once that is popped the
        // queue must be empty, so nothing else started.
        assertNull(shadowOf(home).getNextStartedActivity());

        // Once granted, the same click opens Activity_Creation.
        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        home.findViewById(R.id.btnCreation).performClick();
        assertEquals(Activity_Creation.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rateOpensStoreOrSaysThereIsNone() {
        home.findViewById(R.id.btnRate).performClick();
        assertEquals(Uri.parse("market://details?id=" + home.getPackageName()),
                shadowOf(home).getNextStartedActivity().getData());
        // By default Robolectric treats every intent as resolvable, so the store URI simply
        // starts. With checkActivities(true), starting an unresolvable intent throws
        // ActivityNotFoundException, which the screen must catch and turn into the toast.
        shadowOf(home.getApplication()).checkActivities(true);
        home.findViewById(R.id.btnRate).performClick();
        assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backAsksBeforeLeaving() {
        home.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure want to exit?", shadowOf(dialog).getMessage().toString());
        // Cancelling closes the dialog and keeps the home open.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        // A second back press opens a new dialog; confirming finishes the home.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(home.isFinishing());
    }
}
