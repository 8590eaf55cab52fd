// Stand-in for the cropper library's CropImageView: a bitmap with a crop rectangle to drag.
package com.photo.crop.start;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Shows the bitmap fitted and centred, with a crop rectangle (the whole bitmap at first). A finger
 * near an edge or corner drags that edge or corner; a finger inside moves the rectangle.
 */
public class CropImageView extends View {
    private Bitmap bitmap;
    private final RectF crop = new RectF(); // in bitmap pixels
    private float scale = 1, offX, offY, lastX, lastY;
    private boolean dragL, dragT, dragR, dragB, moving;
    private final Paint shade = new Paint(), frame = new Paint();

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        shade.setColor(0x99000000);
        frame.setColor(0xFFFFFFFF);
        frame.setStyle(Paint.Style.STROKE);
        frame.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    /** The app only asks for a free crop (false), which is what this view does. */
    public void setFixedAspectRatio(boolean fixed) {
    }

    /** A bitmap of another size than the last one starts with the whole bitmap selected. */
    public void setImageBitmap(Bitmap b) {
        if (bitmap == null || bitmap.getWidth() != b.getWidth() || bitmap.getHeight() != b.getHeight())
            crop.set(0, 0, b.getWidth(), b.getHeight());
        bitmap = b;
        invalidate();
    }

    public Bitmap getCroppedImage() {
        int l = Math.round(crop.left), t = Math.round(crop.top);
        return Bitmap.createBitmap(bitmap, l, t, Math.max(1, Math.round(crop.right) - l),
                Math.max(1, Math.round(crop.bottom) - t));
    }

    private void fit() {
        scale = Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
        offX = (getWidth() - bitmap.getWidth() * scale) / 2;
        offY = (getHeight() - bitmap.getHeight() * scale) / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) return;
        fit();
        RectF img = new RectF(offX, offY, offX + bitmap.getWidth() * scale, offY + bitmap.getHeight() * scale);
        RectF c = new RectF(offX + crop.left * scale, offY + crop.top * scale,
                offX + crop.right * scale, offY + crop.bottom * scale);
        canvas.drawBitmap(bitmap, null, img, null);
        canvas.drawRect(img.left, img.top, img.right, c.top, shade);
        canvas.drawRect(img.left, c.bottom, img.right, img.bottom, shade);
        canvas.drawRect(img.left, c.top, c.left, c.bottom, shade);
        canvas.drawRect(c.right, c.top, img.right, c.bottom, shade);
        // Only a frame is drawn; the cropper library also draws corner handles and, when set,
        // guidelines.
        canvas.drawRect(c, frame);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (bitmap == null) return false;
        fit();
        float x = (e.getX() - offX) / scale, y = (e.getY() - offY) / scale;
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float slop = 24 * getResources().getDisplayMetrics().density / scale;
                boolean inY = y > crop.top - slop && y < crop.bottom + slop;
                boolean inX = x > crop.left - slop && x < crop.right + slop;
                dragL = inY && Math.abs(x - crop.left) < slop;
                dragR = inY && !dragL && Math.abs(x - crop.right) < slop;
                dragT = inX && Math.abs(y - crop.top) < slop;
                dragB = inX && !dragT && Math.abs(y - crop.bottom) < slop;
                moving = !(dragL || dragR || dragT || dragB) && crop.contains(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                drag(x - lastX, y - lastY);
                invalidate();
                break;
        }
        lastX = x;
        lastY = y;
        return true;
    }

    private void drag(float dx, float dy) {
        float w = bitmap.getWidth(), h = bitmap.getHeight(), min = Math.min(w, h) / 10;
        if (moving) {
            dx = Math.max(-crop.left, Math.min(dx, w - crop.right));
            dy = Math.max(-crop.top, Math.min(dy, h - crop.bottom));
            crop.offset(dx, dy);
            return;
        }
        if (dragL) crop.left = Math.max(0, Math.min(crop.left + dx, crop.right - min));
        if (dragR) crop.right = Math.min(w, Math.max(crop.right + dx, crop.left + min));
        if (dragT) crop.top = Math.max(0, Math.min(crop.top + dy, crop.bottom - min));
        if (dragB) crop.bottom = Math.min(h, Math.max(crop.bottom + dy, crop.top + min));
    }
}
