/*
 * Drives TransformTool directly with MotionEvents and draws it into a 400x400 bitmap, so the tests
 * can check pending changes, bounds, handle turns and where strokes land.
 */
package com.solrodor.libs.manualdraw;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TransformToolTest {
    private final TransformTool tool = new TransformTool();
    private final Bitmap drawn = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
    private final Canvas canvas = new Canvas(drawn);

    private void touch(int action, float x, float y) {
        MotionEvent e = MotionEvent.obtain(0, 0, action, x, y, 0);
        tool.onTouch(e, 1f);
        e.recycle();
    }

    /** Down at the first point, a move to each later one (the first four moves are skipped), up at the last. */
    private void drag(float... xy) {
        for (int i = 0; i < xy.length; i += 2)
            touch(i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, xy[i], xy[i + 1]);
        // UP repeats the last point, so the shape is finished with no movement at the end.
        touch(MotionEvent.ACTION_UP, xy[xy.length - 2], xy[xy.length - 1]);
    }

    @Test
    public void freehandFromTheStartDrawsAndATraceTooSmallIsTracedAgain() {
        tool.startNewShape();
        // Drawing before any touch must not throw.
        tool.draw(canvas, RuntimeEnvironment.getApplication());
        drag(100, 100, 102, 102);
        // A 2 px drag leaves nothing pending, so the shape can be traced again.
        assertFalse(tool.hasPendingChanges());
        drag(100, 100, 100, 100, 100, 100, 100, 100, 300, 100, 100, 300, 100, 100);
        assertTrue(tool.hasPendingChanges());
        // The triangle spans x 100–300, so the bounds are 200 wide.
        assertEquals(200, tool.getBounds().width());
        tool.draw(canvas, RuntimeEnvironment.getApplication());
    }

    @Test
    public void turnedRectangleResizesAlongItsSideAndALaterTraceIsNotTurned() {
        tool.setMode(ShapeMode.RETANGULAR);
        tool.startNewShape();
        // A rectangle from (100,100) to (300,200), with its centre at (200,150).
        drag(100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 300, 200);
        tool.resumeEditing();
        // The finger rests on the (300,100) corner while onHandleClick is called 90 times; each
        // call must report true.
        touch(MotionEvent.ACTION_DOWN, 300, 100);
        for (int i = 0; i < 90; i++)
            assertTrue(tool.onHandleClick());
        touch(MotionEvent.ACTION_UP, 300, 100);
        // a quarter turn clockwise about (200, 150) puts the right side's handle at (200, 250)
        drag(200, 250, 200, 300);
        // The 50 px drag lengthens the turned side from 200 to 250; the other side stays 100.
        assertEquals(250, tool.getShape().right - tool.getShape().left);
        assertEquals(100, tool.getShape().bottom - tool.getShape().top);

        // a freehand trace afterwards is drawn where the finger goes, not turned with the rectangle
        tool.setMode(ShapeMode.MANUAL);
        tool.startNewShape();
        touch(MotionEvent.ACTION_DOWN, 20, 380);
        touch(MotionEvent.ACTION_MOVE, 380, 380);
        tool.draw(canvas, RuntimeEnvironment.getApplication());
        // The middle of the stroke, at (200,380), must be painted.
        assertNotEquals(0, drawn.getPixel(200, 380));
    }
}
