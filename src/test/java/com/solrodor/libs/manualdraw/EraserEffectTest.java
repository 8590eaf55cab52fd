/*
 * Tests EraserEffect's undo history on an 80x20 red layer. Five vertical strokes 14 px apart are
 * made; each one is a reset, two erase points and actionUp. The test then undoes as far as it can
 * and checks which strokes come back.
 */
package com.solrodor.libs.manualdraw;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EraserEffectTest {
    private static void stroke(GetLayer layer, int x) {
        EraserEffect eraser = layer.getEraserEffect();
        eraser.reset();
        eraser.erase(layer, x, 2, 12);
        eraser.erase(layer, x, 18, 12);
        eraser.actionUp(layer);
    }

    @Test
    public void undoKeepsThreeStepsAndANewStrokeDropsRedo() {
        Bitmap bitmap = Bitmap.createBitmap(80, 20, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        GetLayer layer = new GetLayer(bitmap);
        EraserEffect eraser = layer.getEraserEffect();
        // Saves the untouched layer before the first stroke.
        eraser.pushUndoState(layer);
        for (int i = 0; i < 5; i++) {
            stroke(layer, 8 + 14 * i);
        }
        int undos = 0;
        while (eraser.canUndo()) {
            eraser.undo(bitmap);
            undos++;
        }
        // Five strokes were made, but only three undo steps are kept.
        assertEquals(3, undos);
        // Strokes at x 8 and 22 stay erased; the stroke at 36 has been undone.
        assertEquals(0, Color.alpha(bitmap.getPixel(22, 10)));
        assertEquals(255, Color.alpha(bitmap.getPixel(36, 10)));
        eraser.redo(bitmap);
        assertEquals(0, Color.alpha(bitmap.getPixel(36, 10)));
        // Redo erases x 36 again and leaves more redo steps.
        assertTrue(eraser.canRedo());
        stroke(layer, 78);
        // A new stroke at 78 drops redo, so stroke four at x 50 stays undone.
        assertFalse(eraser.canRedo());
        assertEquals(255, Color.alpha(bitmap.getPixel(50, 10)));
    }
}
