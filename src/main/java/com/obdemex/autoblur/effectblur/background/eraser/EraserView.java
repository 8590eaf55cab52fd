/*
 * Manual eraser view that creates the mask bitmap and canvas on Activity_Erase_Manual and clears
 * soft-edged circles from that mask under the user's finger. The brush circle sits offset pixels
 * above the touch point, while a green cursor marks the touch point itself. onDraw paints the
 * mask, then a red brush preview and the cursor. A touch-up posts a history snapshot and trims the
 * history. Slider listeners call updateCursor to preview size and offset changes without erasing
 * anything.
 */
package com.obdemex.autoblur.effectblur.background.eraser;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.MotionEvent;
import android.view.View;

public class EraserView extends View implements View.OnTouchListener {
    /**
     * Green circle of radius 30 around the cursor centre, rebuilt on every touch and on every
     * slider change.
     */
    Path cursorPath;
    Paint cursorPaint;
    /**
     * Clears mask pixels through the CLEAR transfer mode, with round joins and caps and a blurred
     * edge. The hardness slider replaces its mask filter.
     */
    final Paint eraserPaint = new Paint();
    final Activity_Erase_Manual owner;
    private final Paint bitmapPaint = new Paint();
    /**
     * Red preview of the brush circle, using the activity's radius and drawn offset pixels above
     * the cursor.
     */
    Path strokePath;
    Paint strokePaint;
    /**
     * Last cursor centre in view pixels. Until the first touch it holds the start point computed
     * in the constructor.
     */
    private int centerY;
    private int centerX;

    @SuppressLint("ClickableViewAccessibility")
    public EraserView(Activity_Erase_Manual manualActivity, Context context) {
        super(context);
        // Start point at five sixths of the screen size; for example, 1080 gives 900 on both axes.
        this.centerX = (Activity_Erase_Manual.screenSize * 5) / 6;
        this.centerY = (Activity_Erase_Manual.screenSize * 5) / 6;
        this.owner = manualActivity;
        setFocusable(true);
        setFocusableInTouchMode(true);
        setOnTouchListener(this);
        setBackgroundColor(0);
        // The mask takes the image view's size, so the image view must already be laid out. A zero
        // width or height makes createBitmap throw.
        manualActivity.maskBitmap = Bitmap.createBitmap(manualActivity.imageView.getWidth(), manualActivity.imageView.getHeight(), Bitmap.Config.ARGB_8888);
        manualActivity.maskCanvas = new Canvas();
        manualActivity.maskCanvas.setBitmap(manualActivity.maskBitmap);
        // The mask starts fully transparent.
        manualActivity.maskCanvas.drawColor(0);
        this.strokePath = new Path();
        this.strokePaint = new Paint();
        this.strokePaint.setAntiAlias(true);
        this.strokePaint.setColor(Color.RED);
        this.strokePaint.setStyle(Paint.Style.FILL);
        this.strokePaint.setStrokeJoin(Paint.Join.MITER);
        // With CLEAR mode, anything drawn with this paint empties mask pixels instead of colouring
        // them.
        this.eraserPaint.setAlpha(0);
        this.eraserPaint.setStrokeJoin(Paint.Join.ROUND);
        this.eraserPaint.setStrokeCap(Paint.Cap.ROUND);
        this.eraserPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        this.eraserPaint.setAntiAlias(true);
        // The default blur radius of 25 softens the rim of each erased circle until the hardness
        // slider changes it.
        this.eraserPaint.setMaskFilter(new BlurMaskFilter(25.0f, BlurMaskFilter.Blur.NORMAL));
        this.cursorPath = new Path();
        this.cursorPaint = new Paint();
        this.cursorPaint.setAntiAlias(true);
        this.cursorPaint.setColor(Color.GREEN);
        this.cursorPaint.setStyle(Paint.Style.FILL);
        this.cursorPaint.setStrokeJoin(Paint.Join.MITER);
        this.cursorPaint.setStrokeWidth(4.0f);
        // Above 1080 the start point is halved; for example, 1440 gives (int)(1440 * 0.5 * 5 / 6)
        // = 600.
        if (Activity_Erase_Manual.screenSize > 1080) {
            this.centerX = (int) (Activity_Erase_Manual.screenSize * 0.5d * 5.0d / 6.0d);
            this.centerY = (int) (Activity_Erase_Manual.screenSize * 0.5d * 5.0d / 6.0d);
        }
    }

    /**
     * Rebuilds both previews without touching the mask: the brush circle of the given radius sits
     * offset pixels above the cursor, and the cursor circle keeps a fixed radius of 30.
     */
    public void updateCursor(int offset, int radius) {
        this.strokePath.reset();
        this.strokePath.addCircle(this.centerX, this.centerY - offset, radius, Path.Direction.CW);
        this.cursorPath.reset();
        this.cursorPath.addCircle(this.centerX, this.centerY, 30.0f, Path.Direction.CW);
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The mask is drawn first so the two preview paths appear on top of it.
        canvas.drawBitmap(this.owner.maskBitmap, 0.0f, 0.0f, this.bitmapPaint);
        canvas.drawPath(this.strokePath, this.strokePaint);
        canvas.drawPath(this.cursorPath, this.cursorPaint);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouch(View v, MotionEvent event) {
        this.centerX = (int) event.getX();
        this.centerY = (int) event.getY();
        // Every event type erases here, down, move and up alike, so a fast drag clears separate
        // circles, one per event.
        this.owner.maskCanvas.drawCircle(this.centerX, this.centerY - this.owner.offset, this.owner.radius, this.eraserPaint);
        this.strokePath.reset();
        this.strokePath.addCircle(this.centerX, this.centerY - this.owner.offset, this.owner.radius, Path.Direction.CW);
        this.cursorPath.reset();
        this.cursorPath.addCircle(this.centerX, this.centerY, 30.0f, Path.Direction.CW);
        // On ACTION_UP a snapshot is queued to run after this event, so the index already points
        // at the slot it will take.
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                // The snapshot runs after this event is handled, on the message queue, so it
                // captures the mask including this last circle.
                this.owner.eraserView.post(new EraserHistoryRunnable(this));
                this.strokePath.addCircle(this.centerX, this.centerY - this.owner.offset, this.owner.radius, Path.Direction.CW);
                this.cursorPath.addCircle(this.centerX, this.centerY, 30.0f, Path.Direction.CW);
                this.owner.historyIndex = this.owner.history.size();
                // This caps the history at 5. For example, with 5 entries the first is dropped,
                // the index becomes 4, and the queued snapshot then lands at index 4.
                if (this.owner.history.size() >= 5) {
                    this.owner.history.remove(0);
                    this.owner.historyIndex = this.owner.history.size();
                    break;
                }
                break;
        }
        invalidate();
        // Returning true consumes the event, so move and up events keep arriving for this gesture.
        return true;
    }
}
