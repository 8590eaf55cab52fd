/*
 * Tests PathInfo's rectangle: the anchor is set first, and addPoint gives the opposite corner.
 * Bounds come out ordered whichever way the drag goes, and hit tests and the minimum size use
 * them.
 */
package com.solrodor.libs.manualdraw;

import android.graphics.Paint;
import android.graphics.Path;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PathInfoTest {

    private static PathInfo rectangle(float anchorX, float anchorY, float x, float y) {
        PathInfo info = new PathInfo(new Path(), new Paint(), new Paint(), 0, ShapeMode.RETANGULAR);
        info.setAnchorX(anchorX);
        info.setAnchorY(anchorY);
        info.addPoint(x, y);
        return info;
    }

    @Test
    public void dragUpLeftOrdersBoundsAndHitTestsInside() {
        // Anchor (100,80) with a point up and to the left at (20,30) still gives left 20, top 30,
        // right 100 and bottom 80. (10,50) lies left of 20.
        PathInfo info = rectangle(100, 80, 20, 30);
        assertEquals(20, info.left);
        assertEquals(30, info.top);
        assertEquals(100, info.right);
        assertEquals(80, info.bottom);
        assertTrue(info.contains(50, 50));
        assertFalse(info.contains(10, 50));
    }

    @Test
    public void bothSidesMustExceedTenPixels() {
        // With height 50 in both cases, a width of 11 passes and 10 fails, so a side must be
        // strictly greater than 10.
        assertTrue(rectangle(0, 0, 11, 50).isLargeEnough());
        assertFalse(rectangle(0, 0, 10, 50).isLargeEnough());
    }
}
