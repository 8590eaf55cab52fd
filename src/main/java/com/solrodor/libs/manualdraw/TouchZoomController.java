/*
 * Tracks pinch gestures and button zoom steps, keeping a scale plus a pivot, focus point and pan
 * from which computeOffset derives the translation to draw with. onTouchEvent passes each
 * MotionEvent to handleTouch and stores the resulting state in zoomState, which computeOffset
 * branches on. zoomIn and zoomOut change the scale by a fixed step, and any scale at or below
 * minScale resets scale and offsets. updateControls maps edge positions of given bounds onto the
 * flags of an optional ToggleListener.
 */
package com.solrodor.libs.manualdraw;

import android.graphics.PointF;
import android.graphics.RectF;
import android.view.MotionEvent;

public class TouchZoomController {
    /**
     * Pointer distance at the previous two-pointer move; the next move's ratio is taken against
     * it.
     */
    private double distance;
    private ToggleListener controls;

    private float epsilon = 0.001f;
    /**
     * Scale change per zoomIn or zoomOut call: from 1.0, one zoomIn gives 1.2.
     */
    private float zoomStep = 0.2f;

    /**
     * Set by ACTION_DOWN and cleared when a multi-pointer move starts zooming, so the focus is
     * captured once per press.
     */
    private boolean pressed = false;
    private float zoomScale = 1.0f;
    private boolean firstMove = true;
    /**
     * Null until the first pinch or zoom button press; zoom buttons fall back to origin.
     */
    private PointF pivot = null;
    /**
     * Translation caused by scaling around the pivot or focus point, kept apart from the user's
     * pan.
     */
    private PointF pivotOffset;
    /**
     * Scale at the previous computeOffset or zoom step, so offsets come from the change since
     * then.
     */
    private float lastScale = 1.0f;
    private ZoomState zoomState = ZoomState.NONE;
    private double scaleRatio = 1.0;
    private PointF origin = new PointF(0.0f, 0.0f);
    /**
     * Scales at or below this reset the zoom to 1.0.
     */
    private float minScale = 0.2f;
    private PointF pan = new PointF(0.0f, 0.0f);
    private boolean isZooming = false;
    private PointF focusPoint = null;

    /**
     * Stores the midpoint between the first two pointers as the point
     * the user zooms around.
     */
    private void updateFocus(MotionEvent e) {
        isZooming = true;
        float x = (e.getX(1) + e.getX(0)) / 2;
        float y = (e.getY(1) + e.getY(0)) / 2;
        if (pivot == null)
            pivot = new PointF(x, y);
        else {
            // On later pinches the previous focus becomes the pivot, and the new midpoint is
            // mapped back to unscaled coordinates by adding the current offset and dividing by the
            // scale.
            if (focusPoint != null)
                pivot = focusPoint;

            // computeOffset is not read-only: it also updates pivotOffset and lastScale. For
            // example, midpoint (300, 200), offset (-100, -50) and scale 2 give focus (200, 125).
            PointF off = computeOffset();
            focusPoint = new PointF((x + Math.abs(off.x)) / zoomScale, (y + Math.abs(off.y)) / zoomScale);
        }
    }

    /**
     * Classifies one event: ZOOM_EQUAL while a pinch is being set up or has the wrong pointer
     * count, ZOOM_MORE or ZOOM_LESS for a measured step, NONE otherwise, including after a reset.
     */
    private ZoomState handleTouch(MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            pressed = true;
        } else if (e.getAction() == MotionEvent.ACTION_MOVE) {
            // Zooming starts only on the first multi-pointer move after an ACTION_DOWN; without
            // that press the move reports ZOOM_EQUAL and nothing is started.
            if (!isZooming && e.getPointerCount() > 1) {
                if (pressed) {
                    updateFocus(e);
                    pressed = false;
                }
                return ZoomState.ZOOM_EQUAL;
            } else if (isZooming && e.getPointerCount() != 2) {
                return ZoomState.ZOOM_EQUAL;
            } else if (isZooming && e.getPointerCount() == 2) {
                // The first two-pointer move arms the gesture and measures its starting distance,
                // which the next move compares against.
                if (firstMove) {
                    firstMove = false;
                    distance = pointerDistance(e);
                    return ZoomState.ZOOM_EQUAL;
                }

                // For example, fingers moving from 200 to 210 pixels apart give a ratio of 1.05
                // and scale 1.0 becomes 1.05; a jump to 250 gives 1.25, which getSafeScaleRatio
                // replaces with 1.0.
                double oldDistance = distance;
                distance = pointerDistance(e);
                scaleRatio = distance / oldDistance;
                zoomScale *= getSafeScaleRatio();

                // Pinching down to minScale resets scale, pan and pivot offset, but isZooming
                // stays true until ACTION_UP.
                if (zoomScale <= minScale) {
                    reset();
                    return ZoomState.NONE;
                }

                // Direction comes from the raw distances, so a step whose ratio was replaced by
                // 1.0 still reports ZOOM_MORE or ZOOM_LESS; equal distances count as ZOOM_LESS.
                if (oldDistance < distance) {
                    return ZoomState.ZOOM_MORE;
                }

                else {
                    return ZoomState.ZOOM_LESS;
                }
            }
        } else if (e.getAction() == MotionEvent.ACTION_UP) {
            // Pivot and focusPoint are kept for the next pinch.
            if (isZooming) {
                isZooming = false;
                firstMove = true;
                return ZoomState.NONE;
            }
        }

        return ZoomState.NONE;
    }

    /**
     * Distance between pointers 0 and 1; it is reached only from moves with exactly two pointers.
     */
    private double pointerDistance(MotionEvent e) {
        double dx = e.getX(1) - e.getX(0);
        double dy = e.getY(1) - e.getY(0);
        return Math.sqrt(dx * dx + dy * dy);
    }


    public ZoomState onTouchEvent(MotionEvent e) {
        zoomState = handleTouch(e);
        return zoomState;
    }

    public void zoomIn() {
        lastScale = zoomScale;
        zoomScale += zoomStep;

        // pivot then shares the origin PointF, so later setOrigin calls move it too.
        if (pivot == null)
            pivot = origin;
    }

    public void setMinScale(float minScale) {
        this.minScale = minScale;
    }

    public void panHorizontal(int dx) {
        pan.x += dx;
    }

    public void panVertical(int dy) {
        pan.y += dy;
    }

    public void setOrigin(int x, int y) {
        this.origin.x = x;
        this.origin.y = y;
    }

    /**
     * At scale exactly 1.0 the flags take a fixed idle set. Otherwise locked is set when the right
     * edge reaches w, dirty when the bottom reaches h, selected when the left edge is at or left
     * of 0, and visible when the top is at or above 0.
     */
    public void updateControls(RectF bounds, int w, int h) {
        if (controls != null) {

            if (zoomScale == 1.0f) {
                controls.setVisible(false);
                controls.setLocked(false);
                controls.setSelected(false);
                controls.setDirty(false);
                controls.setEnabled(false);
                controls.setPressed(true);
                controls.setFocused(false);
            } else {
                if (bounds.right < w) {
                    controls.setLocked(false);
                } else {
                    controls.setLocked(true);
                }

                if (bounds.bottom >= h) {
                    controls.setDirty(true);
                } else {
                    controls.setDirty(false);
                }

                if (bounds.left > 0) {
                    controls.setSelected(false);
                } else {
                    controls.setSelected(true);
                }

                if (bounds.top > 0) {
                    controls.setVisible(false);
                } else {
                    controls.setVisible(true);
                }

                controls.setEnabled(true);
                controls.setPressed(true);
                controls.setFocused(true);
            }
        }
    }

    public void setControls(ToggleListener controls) {
        this.controls = controls;
    }

    /**
     * Steps the scale down and lets computeOffset settle the offsets before checking minScale;
     * with minScale 0.2, a scale of 0.3 steps to about 0.1 and resets to 1.0.
     */
    public void zoomOut() {
        lastScale = zoomScale;
        zoomScale -= zoomStep;

        computeOffset();

        if (zoomScale <= minScale) {
            reset();
        }

        if (pivot == null)
            pivot = origin;
    }


    /**
     * Pivot, focusPoint and the gesture flags are left as they are.
     */
    public void reset() {
        zoomScale = 1.0f;
        lastScale = 1.0f;
        pivotOffset = new PointF(0.0f, 0.0f);
        pan = new PointF(0.0f, 0.0f);
    }

    /**
     * Returns scaling offset plus pan and also stores pivotOffset and lastScale, so each call
     * consumes the scale change since the previous one.
     */
    public PointF computeOffset() {
        if (pivot == null) {
            return new PointF(0.0f, 0.0f);
        } else {
            if (zoomState == ZoomState.ZOOM_LESS) {
                // While shrinking, offsets and pan move toward zero by the share of the way down
                // to minScale that this step covers: lastScale 1.0, zoomScale 0.9 and minScale 0.2
                // give 0.1 / 0.8 = 0.125, so an offset of -80 becomes -70.
                float iterPos = (lastScale - minScale) / (lastScale - zoomScale);
                iterPos = 1.0f / iterPos;

                pivotOffset.x -= pivotOffset.x * iterPos;
                pivotOffset.y -= pivotOffset.y * iterPos;
                pan.x -= pan.x * iterPos;
                pan.y -= pan.y * iterPos;

                // When lastScale and zoomScale both equal minScale, 0/0 makes the values NaN, so
                // they are zeroed; an unchanged scale above minScale gives an infinite ratio whose
                // inverse is 0, leaving offsets unchanged.
                if (Float.isNaN(pivotOffset.x) || Float.isNaN(pivotOffset.y)) {
                    pivotOffset.x = 0;
                    pivotOffset.y = 0;
                }

                if (Float.isNaN(pan.x) || Float.isNaN(pan.y)) {
                    pan.x = 0;
                    pan.y = 0;
                }

                lastScale = zoomScale;
                return new PointF(pivotOffset.x + pan.x, pivotOffset.y + pan.y);
            }

            PointF offset = new PointF(0.0f, 0.0f);

            if (focusPoint != null) {
                offset.x = pivotOffset.x;
                offset.y = pivotOffset.y;

                // The offset grows by focus times (1 minus the step factor), the factor being 1
                // plus the scale change: focus (100, 50) and a change from 1.0 to 1.2 add (-20,
                // -10).
                float offsetScale = zoomScale - lastScale + 1.0f;
                float fx = focusPoint.x - offsetScale * focusPoint.x;
                float fy = focusPoint.y - offsetScale * focusPoint.y;

                offset.x += fx;
                offset.y += fy;
            } else {
                // Without a focus point the offset is recomputed outright for scaling about the
                // pivot: pivot (100, 50) at scale 2 gives (-100, -50).
                offset.x = pivot.x - zoomScale * pivot.x;
                offset.y = pivot.y - zoomScale * pivot.y;
            }

            pivotOffset = new PointF(offset.x, offset.y);

            lastScale = zoomScale;
            return new PointF(pivotOffset.x + pan.x, pivotOffset.y + pan.y);
        }
    }

    public double getSafeScaleRatio() {
        // Ratios at or below 0.9 or above 1.1 become 1.0, so a jump of more than about 10% between
        // moves leaves the scale unchanged.
        if (scaleRatio <= 0.90f || scaleRatio > 1.1f)
            return 1.0;
        else
            return scaleRatio;
    }

    public float getScale() {
        return zoomScale;
    }
}
