/*
 * Lets screen-level tests find controls by colour in a rendered image instead of by id, tap them
 * with real touch events and let the main looper settle. capture draws a view at its current size,
 * both find methods average the positions of exactly matching pixels, and collect walks a view
 * tree. tap and pressBack end with idle, so callers can check the result right away.
 */
package com.obdemex.autoblur.effectblur.background.eraser;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** Shared by the editor and text tests: idling, taps at window points, finding drawn colours. */
final class ScreenHelper {
    static void idle() {
        // One idle can miss work that is posted with a delay or from another thread. Four rounds
        // with a 20 ms sleep between them give such messages time to become due.
        for (int i = 0; i < 4; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            SystemClock.sleep(20);
        }
    }

    static Bitmap capture(View v) {
        // The view must already be laid out; a zero width or height makes createBitmap throw.
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        return b;
    }

    /** Centre of the pixels of exactly this colour, or null. */
    static Point find(View root, int color) {
        return find(capture(root), color);
    }

    static Point find(Bitmap b, int color) {
        // Sums are longs because a large screen overflows an int: 1080 x 1920 pixels with an
        // average y near 960 add up to about 2 billion.
        long sx = 0, sy = 0, n = 0;
        for (int y = 0; y < b.getHeight(); y++)
            for (int x = 0; x < b.getWidth(); x++)
                if (b.getPixel(x, y) == color) {
                    sx += x;
                    sy += y;
                    n++;
                }
        // Integer centroid: matches at (10, 5) and (14, 7) give (12, 6). For a ring or a split
        // shape, the centre may fall on a pixel of another colour.
        return n == 0 ? null : new Point((int) (sx / n), (int) (sy / n));
    }

    static void tap(View root, Point p) {
        long t = SystemClock.uptimeMillis();
        // Down and up at one point and time make a tap; dispatching to the root lets hit testing
        // route it to the child under the point.
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, p.x, p.y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, p.x, p.y, 0));
        idle();
    }

    static void pressBack(android.app.Activity a) {
        // Sends both down and up, since a screen may act on either half of the key press.
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
    }

    static <T extends View> void collect(View v, Class<T> type, List<T> out) {
        // The root itself is included, and matches come out depth-first in child order.
        if (type.isInstance(v)) out.add(type.cast(v));
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                collect(((ViewGroup) v).getChildAt(i), type, out);
    }
}
