/*
 * Shows one GetLayer bitmap scaled to fit the view and erases it along a finger's path.
 * setImageBitmap wraps the bitmap, fits it to the view and records the unerased pixels as the
 * first undo snapshot. onSizeChanged fits the layer again once the view has a real size. Each
 * touch gesture feeds points to the layer's EraserEffect, which is reset at the start and end of
 * every stroke. When the finger lifts, the listener learns whether undo and redo are now possible.
 */
package com.solrodor.libs.manualdraw;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Shows the cut-out as a GetLayer fitted into the view; a finger erases it along its path.
 */
public class CutZoomView extends View {
    private GetLayer layer;
    private ChangeListener eraserFragment;

    public CutZoomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GetLayer getSelectedLayer() {
        return layer;
    }

    /**
     * A new layer, fitted to the view, whose first undo snapshot is the unerased cut-out.
     */
    public void setImageBitmap(Bitmap bitmap) {
        layer = new GetLayer(bitmap);
        fitLayer();
        // The snapshot is taken before any stroke, so undo can step back to the unerased cut-out.
        layer.getEraserEffect().pushUndoState(layer);
        invalidate();
    }

    /**
     * Told canUndo/canRedo after each stroke.
     */
    public void setEraserFragment(ChangeListener fragment) {
        eraserFragment = fragment;
    }

    private void fitLayer() {
        // Before the first layout the size is 0, which would give a scale of 0; onSizeChanged
        // calls this again once a size is known.
        if (layer == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        Bitmap bitmap = layer.getBitmap();
        // The smaller ratio keeps the whole bitmap visible: a 300x200 bitmap in a 320x213 view
        // gives min(1.0667, 1.065) = 1.065.
        float scale = Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
        GetLayerState state = layer.getState();
        state.setScaleX(scale);
        state.setScaleY(scale);
        // Centres the scaled bitmap along the axis with spare room: (320 - 300 * 1.065) / 2 = 0.25
        // rounds to x 0, and (213 - 213) / 2 gives y 0.
        state.setX(Math.round((getWidth() - bitmap.getWidth() * scale) / 2));
        state.setY(Math.round((getHeight() - bitmap.getHeight() * scale) / 2));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitLayer();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (layer != null) {
            // A null source rectangle draws the whole bitmap, stretched into the bounds computed
            // from the layer's state.
            canvas.drawBitmap(layer.getBitmap(), null, layer.getBounds(), null);
        }
    }

    /**
     * The brush radius is the eraser radius (a fraction) of the view's shorter side, in bitmap
     * pixels.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (layer == null) {
            return false;
        }
        EraserEffect eraser = layer.getEraserEffect();
        GetLayerState state = layer.getState();
        // Dividing by the scale turns a screen-sized radius into bitmap pixels. With a radius of
        // 0.05, a 320x213 view and scale 1.065, the size is 0.05 * 213 / 1.065 = 10, and the max
        // keeps it at least 1.
        int brushSize = Math.max(1, (int) (state.getRadiusEraser() * Math.min(getWidth(), getHeight()) / state.getScaleX()));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The reset comes before the first point, so a new stroke carries over nothing
                // from the previous one.
                eraser.reset();
                eraser.erase(layer, event.getX(), event.getY(), brushSize);
                break;
            case MotionEvent.ACTION_MOVE:
                eraser.erase(layer, event.getX(), event.getY(), brushSize);
                break;
            case MotionEvent.ACTION_UP:
                eraser.erase(layer, event.getX(), event.getY(), brushSize);
                // actionUp runs before the reset and before canUndo/canRedo are read, so the
                // listener sees the finished stroke counted.
                eraser.actionUp(layer);
                eraser.reset();
                if (eraserFragment != null) {
                    eraserFragment.onStateChanged(eraser.canUndo(), eraser.canRedo());
                }
                break;
        }
        // Returning true, also for actions the switch ignores, is what makes Android keep sending
        // MOVE and UP after DOWN.
        invalidate();
        return true;
    }
}
