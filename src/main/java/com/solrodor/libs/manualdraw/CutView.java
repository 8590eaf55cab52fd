/*
 * Lets the user draw a shape over a photo and export the photo's pixels inside it. Drawing applies
 * translate(offset) then scale(scale) from TouchZoomController; touches go the other way, through
 * the inverse, before TransformTool sees them. The constructor schedules two repeating tasks on a
 * daemon Timer thread, and release must be called to cancel them. getBitmap returns pixels only
 * once hasCutPath holds, and its result is cropped to the shape.
 */
package com.solrodor.libs.manualdraw;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.Timer;

/**
 * Shows the photo centred at its own size and the TransformTool's shape over it, both in content
 * coordinates; TouchZoomController scales and moves the content on screen (pinch, the zoom buttons,
 * a one-finger drag the tool leaves).
 */
public class CutView extends View {
    /**
     * Moves the dashes of the shape's frame; active while the shape is being edited.
     */
    static class DashAnimation {
        final TransformTool tool;
        /**
         * volatile so that a change made on another thread is seen by onDraw.
         */
        volatile int phase;

        DashAnimation(TransformTool tool) {
            this.tool = tool;
        }

        void advance() {
            // Wraps at 64, so 63 becomes 0 and the phase stays small.
            phase = (phase + 1) % 64;
        }

        boolean isActive() {
            // Needs both a shape and editing mode, so the dashes stop moving when the shape is
            // only shown.
            return tool.getShape() != null && tool.isEditing();
        }
    }

    private final TransformTool tool = new TransformTool();
    private final TouchZoomController zoom = new TouchZoomController();
    /**
     * Handle size in pixels; it also sets the dash length in onDraw, at twice this value.
     */
    private final int handleSize;
    final DashAnimation animation = new DashAnimation(tool);
    private final Timer timer = new Timer(true);
    private Bitmap bitmap;
    /**
     * Screen position of the content origin from the last onDraw. onTouchEvent reuses it to map
     * touches, so touch mapping depends on a draw having happened.
     */
    private PointF offset = new PointF();
    /**
     * Previous event position in view pixels, used for pan deltas.
     */
    private float lastX, lastY;

    public CutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 2dp rounded, and never below 2 pixels; for example, density 3 gives 6.
        handleSize = Math.max(2, Math.round(2 * getResources().getDisplayMetrics().density));
        tool.setHandleSize(handleSize);
        // Both tasks repeat on one Timer thread, every 100 ms and every 300 ms, until release
        // cancels the timer.
        timer.schedule(new UpdateTimerTask(this), 100, 100);
        timer.schedule(new InvalidateTimerTask(this), 300, 300);
    }

    public void setZoomControl(ToggleListener controls) {
        zoom.setControls(controls);
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        invalidate();
    }

    /**
     * Starts a new shape of that kind; the old one is dropped.
     */
    public void setDrawMode(ShapeMode mode) {
        // The mode is set first, so startNewShape sees the new kind.
        tool.setMode(mode);
        tool.startNewShape();
        invalidate();
    }

    public ShapeMode getDrawMode() {
        return tool.getMode();
    }

    /**
     * True when a shape big enough to cut has been drawn.
     */
    public boolean hasCutPath() {
        // All three must hold; a shape too small, or one without pending changes, counts as no
        // cut.
        return tool.getShape() != null && tool.getShape().isLargeEnough() && tool.hasPendingChanges();
    }

    /**
     * The photo's pixels inside the shape (as drawn, turned by its rotation), transparent outside,
     * cropped to the shape's bounds within the photo; null when nothing of the photo is inside.
     */
    public Bitmap getBitmap() {
        if (bitmap == null || !hasCutPath()) {
            return null;
        }
        PathInfo shape = tool.getShape();
        // A copy, so the transform below leaves the tool's own path untouched.
        Path path = new Path(shape.getPath());
        Matrix matrix = new Matrix();
        // The rotation turns about the centre of the shape's bounding box; then the path shifts
        // from view-centred content coordinates into bitmap pixels. Example: with a view 1000 wide
        // and a bitmap 600 wide, imageLeft is 200, so content x 250 becomes bitmap x 50.
        matrix.setRotate(shape.getRotation(), (shape.right + shape.left) / 2, (shape.bottom + shape.top) / 2);
        matrix.postTranslate(-imageLeft(), -imageTop());
        path.transform(matrix);
        RectF bounds = new RectF();
        path.computeBounds(bounds, true);
        // intersect both tests for overlap and clips bounds to the bitmap, so the output never
        // extends past the photo.
        if (!bounds.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight())) {
            return null;
        }
        int left = (int) Math.floor(bounds.left);
        int top = (int) Math.floor(bounds.top);
        // floor and ceil widen fractional bounds to whole pixels; for example, 10.4..20.2 gives
        // left 10 and width 21 - 10 = 11.
        Bitmap out = Bitmap.createBitmap((int) Math.ceil(bounds.right) - left, (int) Math.ceil(bounds.bottom) - top, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        canvas.translate(-left, -top);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The path is drawn opaque first; SRC_IN then keeps photo pixels only where the path
        // covers them, with the photo lined up by the earlier translate.
        canvas.drawPath(path, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, 0, 0, paint);
        return out;
    }

    /**
     * The zoom-out button (btnZoomMinus).
     */
    public void zoomOut() {
        zoom.zoomOut();
        invalidate();
    }

    /**
     * The zoom-in button (btnZoomPlus).
     */
    public void zoomIn() {
        zoom.zoomIn();
        invalidate();
    }

    public void release() {
        timer.cancel();
    }

    private float imageLeft() {
        // Integer division drops half a pixel for odd differences; for example, (1001 - 600) / 2 =
        // 200.
        return (getWidth() - bitmap.getWidth()) / 2;
    }

    private float imageTop() {
        return (getHeight() - bitmap.getHeight()) / 2;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The zoom origin is the view's centre, updated on every size change.
        zoom.setOrigin(w / 2, h / 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Recomputed every frame and stored for onTouchEvent.
        offset = zoom.computeOffset();
        float scale = zoom.getScale();
        canvas.save();
        canvas.translate(offset.x, offset.y);
        canvas.scale(scale, scale);
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, imageLeft(), imageTop(), null);
            // Passes the photo's on-screen rectangle plus the view size; for example, offset
            // (0,0), scale 2 and imageLeft 200 give a left edge of 400.
            zoom.updateControls(new RectF(offset.x + imageLeft() * scale, offset.y + imageTop() * scale,
                    offset.x + (imageLeft() + bitmap.getWidth()) * scale, offset.y + (imageTop() + bitmap.getHeight()) * scale), getWidth(), getHeight());
        }
        PathInfo shape = tool.getShape();
        if (shape != null) {
            // The stroke's dashes are shifted by one dash length against the fill's, so the two
            // alternate along the edge, and both move with the phase.
            float dash = handleSize * 2;
            shape.getFillPaint().setPathEffect(new DashPathEffect(new float[]{dash, dash}, animation.phase));
            shape.getStrokePaint().setPathEffect(new DashPathEffect(new float[]{dash, dash}, animation.phase + dash));
            tool.draw(canvas, getContext());
        }
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Zoom gestures and any multi-finger touch go to the zoom controller and never reach the
        // tool.
        if (zoom.onTouchEvent(event) != ZoomState.NONE || event.getPointerCount() > 1) {
            invalidate();
            return true;
        }
        // With no shape, the touch is not consumed and lastX/lastY are not updated.
        if (tool.getShape() == null) {
            return false;
        }
        float scale = zoom.getScale();
        MotionEvent content = MotionEvent.obtain(event);
        Matrix toContent = new Matrix();
        // Inverse of onDraw: subtract the offset, then divide by the scale. Example: offset (100,
        // 50), scale 2, screen (300, 250) maps to content (100, 100).
        toContent.setTranslate(-offset.x, -offset.y);
        toContent.postScale(1 / scale, 1 / scale);
        content.transform(toContent);
        // The content-space copy came from obtain's pool, so it is recycled as soon as the tool is
        // done with it.
        boolean used = tool.onTouch(content, scale);
        content.recycle();
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || (action == MotionEvent.ACTION_MOVE && used)) {
            // a held rotate corner turns the shape a degree per event
            tool.onHandleClick();
        } else if (action == MotionEvent.ACTION_MOVE) {
            // A move the tool did not use pans by the finger's screen delta since the previous
            // event; the int cast drops fractions on each event.
            zoom.panHorizontal((int) (event.getX() - lastX));
            zoom.panVertical((int) (event.getY() - lastY));
        } else if (action == MotionEvent.ACTION_UP && tool.getMode() != ShapeMode.MANUAL && !tool.isEditing()
                && tool.getShape().isLargeEnough()) {
            // On lift, a finished non-manual shape large enough to cut goes back into editing.
            tool.resumeEditing();
        }
        // Recorded for every handled event, including DOWN, so the first MOVE pans from the touch
        // point.
        lastX = event.getX();
        lastY = event.getY();
        invalidate();
        return true;
    }
}
