/*
 * Keeps a drag anchor and a pinch baseline between touch events, and writes translation and scale
 * directly onto the touched view.
 */
package com.obdemex.autoblur.effectblur.background.eraser;

import android.view.MotionEvent;
import android.view.View;

/**
 * Zoom tool on the image layout: one finger drags it, two fingers pinch-scale it.
 * Touch points are mapped through the view's own matrix into its parent's coordinates, so
 * moving or scaling the view during the gesture does not disturb the measurement.
 */
class MultiTouchListener implements View.OnTouchListener {
    /**
     * lastX is NaN when no single-finger drag is under way, so the first move after a finger lands
     * only records the point.
     */
    private float lastX = Float.NaN, lastY;
    private float startSpan, startScale;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // With one pointer, slots 2 and 3 stay 0; only the pinch branches read them, and those run
        // with two pointers.
        float[] p = new float[4];
        for (int i = 0; i < Math.min(2, event.getPointerCount()); i++) {
            p[2 * i] = event.getX(i);
            p[2 * i + 1] = event.getY(i);
        }
        view.getMatrix().mapPoints(p);
        switch (event.getActionMasked()) {
        case MotionEvent.ACTION_POINTER_DOWN:
            // The pinch baseline is the finger distance and the view's scale at the moment the
            // second finger lands.
            this.startSpan = (float) Math.hypot(p[2] - p[0], p[3] - p[1]);
            this.startScale = view.getScaleX();
            break;
        case MotionEvent.ACTION_MOVE:
            if (event.getPointerCount() > 1) {
                if (this.startSpan > 0) {
                    // Example: a start span of 100 at scale 1.5 with fingers now 200 apart gives
                    // 1.5 * 200 / 100 = 3. A zero start span is skipped to avoid dividing by zero.
                    float scale = this.startScale * (float) Math.hypot(p[2] - p[0], p[3] - p[1]) / this.startSpan;
                    view.setScaleX(scale);
                    view.setScaleY(scale);
                }
            } else if (!Float.isNaN(this.lastX)) {
                view.setTranslationX(view.getTranslationX() + p[0] - this.lastX);
                view.setTranslationY(view.getTranslationY() + p[1] - this.lastY);
            }
            break;
        }
        // The drag restarts from wherever a single finger is next seen.
        boolean single = event.getPointerCount() == 1 && event.getActionMasked() != MotionEvent.ACTION_UP;
        this.lastX = single ? p[0] : Float.NaN;
        this.lastY = p[1];
        return true;
    }
}
