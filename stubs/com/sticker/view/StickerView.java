// Stand-in for the sticker library's com.sticker.view.StickerView: a movable, scalable, rotatable bitmap.
package com.sticker.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * Shows a bitmap, at first fitted and centred in the view. A touch on the bitmap's own pixels
 * brings it to the front (onTop) and, when not in edit, asks for edit (onEdit); one finger then
 * moves it, two fingers scale and rotate it. Touches elsewhere fall through to the views below.
 * In edit it draws its frame with a red delete handle (top left, calls onDeleteClick).
 */
public class StickerView extends View {

    public interface OperationListener {
        void onDeleteClick();

        void onEdit(StickerView sticker);

        void onTop(StickerView sticker);
    }

    private Bitmap bitmap;
    private final Matrix matrix = new Matrix();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float handle;
    private boolean inEdit, placed;
    private OperationListener listener;
    private int mode;
    private float lastX, lastY, lastDist, lastAngle;

    public StickerView(Context context) {
        super(context);
        handle = 14 * context.getResources().getDisplayMetrics().density;
        paint.setStrokeWidth(handle / 6);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(handle * 1.4f);
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        invalidate();
    }

    public void setOperationListener(OperationListener listener) {
        this.listener = listener;
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    protected void onDelete() {
        if (listener != null) listener.onDeleteClick();
    }

    protected void onEditStart() {
        if (listener != null) listener.onEdit(this);
    }

    protected void onTopped() {
        if (listener != null) listener.onTop(this);
    }

    /** Subclasses with an edit handle (top right) return true and act in onEditHandle. */
    protected boolean hasEditHandle() {
        return false;
    }

    protected void onEditHandle() {
    }

    /** The bitmap's corners on screen: top left, top right, bottom right, bottom left. */
    private float[] corners() {
        float w = bitmap.getWidth(), h = bitmap.getHeight();
        float[] p = {0, 0, w, 0, w, h, 0, h};
        matrix.mapPoints(p);
        return p;
    }

    private boolean place() {
        if (!placed && getWidth() > 0) {
            float s = Math.min(1f, Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight()));
            matrix.setScale(s, s);
            matrix.postTranslate((getWidth() - bitmap.getWidth() * s) / 2, (getHeight() - bitmap.getHeight() * s) / 2);
            placed = true;
        }
        return placed;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null || !place()) return;
        canvas.drawBitmap(bitmap, matrix, paint);
        if (!inEdit) return;
        float[] p = corners();
        paint.setColor(Color.WHITE);
        for (int i = 0; i < 8; i += 2)
            canvas.drawLine(p[i], p[i + 1], p[(i + 2) % 8], p[(i + 3) % 8], paint);
        drawHandle(canvas, p[0], p[1], Color.RED, "x");
        if (hasEditHandle()) drawHandle(canvas, p[2], p[3], Color.BLUE, "T");
    }

    private void drawHandle(Canvas canvas, float x, float y, int color, String label) {
        paint.setColor(color);
        canvas.drawCircle(x, y, handle, paint);
        paint.setColor(Color.WHITE);
        canvas.drawText(label, x, y + handle / 2, paint);
    }

    private boolean near(float x, float y, float hx, float hy) {
        return Math.hypot(x - hx, y - hy) <= handle * 1.5;
    }

    /** True where the touch lands on one of the bitmap's non-transparent pixels. */
    private boolean hits(float x, float y) {
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        float[] p = {x, y};
        inverse.mapPoints(p);
        int px = (int) p[0], py = (int) p[1];
        return px >= 0 && py >= 0 && px < bitmap.getWidth() && py < bitmap.getHeight()
                && Color.alpha(bitmap.getPixel(px, py)) != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (bitmap == null || !place()) return false;
        float x = e.getX(), y = e.getY();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float[] p = corners();
                if (inEdit && near(x, y, p[0], p[1])) {
                    onDelete();
                    return true;
                }
                if (inEdit && hasEditHandle() && near(x, y, p[2], p[3])) {
                    onEditHandle();
                    return true;
                }
                if (!hits(x, y)) return false;
                bringToFront();
                onTopped();
                if (!inEdit) onEditStart();
                mode = 1;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                mode = 2;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == 1) {
                    matrix.postTranslate(x - lastX, y - lastY);
                } else if (mode == 2 && e.getPointerCount() > 1) {
                    float dx = e.getX(1) - x, dy = e.getY(1) - y;
                    float dist = (float) Math.hypot(dx, dy), angle = (float) Math.toDegrees(Math.atan2(dy, dx));
                    if (lastDist > 0) {
                        matrix.postScale(dist / lastDist, dist / lastDist, x + dx / 2, y + dy / 2);
                        matrix.postRotate(angle - lastAngle, x + dx / 2, y + dy / 2);
                    }
                    lastDist = dist;
                    lastAngle = angle;
                }
                invalidate();
                break;
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mode = 0;
                lastDist = 0;
                break;
        }
        lastX = x;
        lastY = y;
        return true;
    }
}
