/*
 * Robolectric tests for Activity_Text, which styles a preview text with panel controls and turns
 * it into movable BubbleTextView items. The static current-view fields are cleared before each
 * build, and the preview starts as "Hi". Items are located on screen by colour through
 * ScreenHelper. A red handle deletes an item, a blue one opens its text for editing, and black
 * pixels in a capture of the content layout mark the glyphs to tap.
 */
package com.obdemex.autoblur.effectblur.background.eraser;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.SeekBar;

import com.sticker.widget.BubbleTextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

import static com.obdemex.autoblur.effectblur.background.eraser.ScreenHelper.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Activity_TextTest {
    private Activity_Text text;
    private View root;

    @Before
    public void start() {
        Activity_Text.currentStickerView = null;
        Activity_Text.currentBubbleView = null;
        text = Robolectric.buildActivity(Activity_Text.class).setup().get();
        root = text.getWindow().getDecorView();
        text.previewTextView.setText("Hi");
        idle();
    }

    /**
     * Collects every view of the given type under v, in the order ScreenHelper.collect visits
     * them, so an index into the list picks a fixed control.
     */
    private <T extends View> List<T> all(View v, Class<T> type) {
        List<T> found = new ArrayList<>();
        collect(v, type, found);
        return found;
    }

    /** Clicks the button with this label, moves channel bar `bar` of the colour picker to 255, OK. */
    private void pick(String label, int bar) {
        for (Button b : all(root, Button.class))
            if (label.equals(b.getText().toString())) b.performClick();
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        // Only the chosen bar moves; the asserts below show that bar 0 yields red and bar 1 yields
        // green from the picker's starting colour.
        all(picker.getWindow().getDecorView(), SeekBar.class).get(bar).setProgress(255);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void panelStylesThePreview() {
        Typeface before = text.previewTextView.getTypeface();
        ((GridView) text.findViewById(R.id.gvFonts)).performItemClick(null, 2, 2);
        // Item 2 of the font grid must replace the typeface object.
        assertNotSame(before, text.previewTextView.getTypeface());

        ((SeekBar) text.findViewById(R.id.skSize)).setProgress(60);
        ((SeekBar) text.findViewById(R.id.skShadowRadius)).setProgress(5);
        ((SeekBar) text.findViewById(R.id.skShadowX)).setProgress(20);
        ((SeekBar) text.findViewById(R.id.skShadowY)).setProgress(10);
        // Size progress is in sp, so 60 becomes 60 times scaledDensity pixels.
        assertEquals(60 * text.getResources().getDisplayMetrics().scaledDensity, text.previewTextView.getTextSize(), 0.01);
        assertEquals(5, text.previewTextView.getShadowRadius(), 0);
        // Shadow offsets are not the raw progress: X at 20 gives dx 5 and Y at 10 gives dy -5.
        assertEquals(5, text.previewTextView.getShadowDx(), 0);
        assertEquals(-5, text.previewTextView.getShadowDy(), 0);

        text.findViewById(R.id.btnGravity).performClick();
        // The neutral button of the gravity dialog sets left alignment.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        idle();
        assertEquals(Gravity.LEFT, text.previewTextView.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);

        pick("Colour", 0);
        assertEquals(Color.RED, text.previewTextView.getCurrentTextColor());
        pick("Shadow", 1);
        assertEquals(Color.GREEN, text.previewTextView.getShadowColor());
    }

    @Test
    public void applyAddsItemsToEditMoveAndDelete() {
        text.findViewById(R.id.btnApply).performClick();
        idle();
        assertEquals(1, text.contentLayout.getChildCount());
        // An applied item starts selected and shows its red delete handle.
        assertNotNull(find(root, Color.RED));

        text.contentLayout.performClick();
        idle();
        assertNull(find(root, Color.RED));
        // The glyph is found in a capture of the layout, in the layout's own coordinates, then
        // shifted into window coordinates for the tap.
        Point glyph = find(capture(text.contentLayout), Color.BLACK);
        int[] at = new int[2];
        text.contentLayout.getLocationInWindow(at);
        tap(root, new Point(at[0] + glyph.x, at[1] + glyph.y));
        assertNotNull(find(root, Color.RED));

        // The blue handle opens a dialog whose first EditText replaces the item's words.
        tap(root, find(root, Color.BLUE));
        AlertDialog words = ShadowAlertDialog.getLatestAlertDialog();
        all(words.getWindow().getDecorView(), EditText.class).get(0).setText("Bye");
        words.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("Bye", ((BubbleTextView) text.stickerViews.get(0)).getText());

        text.findViewById(R.id.btnApply).performClick();
        idle();
        assertEquals(2, text.stickerViews.size());
        // Tapping the red handle deletes one item, leaving one in both the list and the layout.
        tap(root, find(root, Color.RED));
        assertEquals(1, text.stickerViews.size());
        assertEquals(1, text.contentLayout.getChildCount());
    }

    @Test
    public void touchingAnOlderItemMovesItLast() {
        text.findViewById(R.id.btnApply).performClick();
        text.findViewById(R.id.btnApply).performClick();
        idle();
        Object first = text.stickerViews.get(0), second = text.stickerViews.get(1);
        Point glyph = find(capture(text.contentLayout), Color.BLACK);
        // A DOWN on the older item moves it to the end of stickerViews, after the newer one.
        long t = SystemClock.uptimeMillis();
        ((View) first).dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, glyph.x, glyph.y, 0));
        assertEquals(2, text.stickerViews.size());
        assertSame(second, text.stickerViews.get(0));
        assertSame(first, text.stickerViews.get(1));
    }

    @Test
    public void shareSendsTheDesignFile() {
        text.findViewById(R.id.btnApply).performClick();
        text.findViewById(R.id.btnShare).performClick();
        Intent chooser = null;
        // Sharing completes later, so the looper is idled up to 50 times until an activity start
        // appears.
        for (int i = 0; i < 50 && chooser == null; i++) {
            idle();
            chooser = shadowOf(text).getNextStartedActivity();
        }
        // The started intent is a chooser that wraps the ACTION_SEND intent.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri file = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream Uri points at the file the activity recorded in savedImagePath.
        assertEquals(Activity_Text.savedImagePath, file.getPath());
        assertNotNull(BitmapFactory.decodeFile(file.getPath()));
        // Sharing leaves the text screen open.
        assertFalse(text.isFinishing());
    }
}
