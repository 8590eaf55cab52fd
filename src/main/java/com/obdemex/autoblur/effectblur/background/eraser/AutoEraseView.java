/*
 * A custom view that edits a mutable copy of the given bitmap in place through canvas, while the
 * untouched original feeds the restore brush. onTouchEvent turns the finger position into view
 * coordinates. The mode then picks a brush stroke, a flood clear on release, or a lasso point.
 * Every change first pushes a full copy onto undoStack, and undo and redo swap bitmaps between the
 * two stacks. The two listeners hear when the history changes and when a lasso closes.
 */
package com.obdemex.autoblur.effectblur.background.eraser;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * The auto eraser's image, shown at its own size. Modes: 0 none (zoom), 1 erase brush, 2 auto
 * (a tap clears the connected pixels whose colour lies within the threshold of the touched one),
 * 3 lasso (a closed path, then setCutInside cuts), 4 restore brush from the original, 5 preview.
 * Tools act offset px above the finger; radius and offset are screen px, kept so under updateScale.
 */
public class AutoEraseView extends View {
    /**
     * original is never drawn on. bitmap is the edited copy, and canvas must always be bound to
     * it.
     */
    private Bitmap original, bitmap;
    private Canvas canvas;
    /**
     * Each entry is a whole bitmap copy of the picture as it was before one change.
     */
    private final ArrayList<Bitmap> undoStack = new ArrayList<Bitmap>(), redoStack = new ArrayList<Bitmap>();
    private final Paint brushPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path lasso = new Path();
    private boolean touchEnabled, touching, lassoClosed;
    private int mode, offset, radius = 28, threshold = 30;
    private float scale = 1f, x, y, lastX, lastY;
    private EraseUndoRedoListener undoRedoListener;
    private EraseActionListener actionListener;

    public AutoEraseView(Context context) {
        super(context);
        brushPaint.setStyle(Paint.Style.STROKE);
        brushPaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(Color.BLUE);
    }

    public void setImageBitmap(Bitmap bm) {
        original = bm;
        // A mutable ARGB_8888 copy, so editing never touches the caller's bitmap and alpha can be
        // cleared.
        bitmap = bm.copy(Bitmap.Config.ARGB_8888, true);
        canvas = new Canvas(bitmap);
        // onMeasure takes the bitmap's size, so a new image needs a new layout.
        requestLayout();
        invalidate();
    }

    public void setTouchEnabled(boolean enabled) { touchEnabled = enabled; }

    public void setMODE(int mode) {
        this.mode = mode;
        // Switching mode drops any lasso in progress, so a half-drawn path cannot be cut later.
        lasso.reset();
        lassoClosed = false;
    }

    public void setOffset(int offset) { this.offset = offset; }

    public int getOffset() { return offset; }

    public void setRadius(int radius) { this.radius = radius; }

    public void setThreshold(int threshold) { this.threshold = threshold; }

    /** The scale the view is shown at; the brush and offset are divided by it to keep their screen size. */
    public void updateScale(float scale) {
        this.scale = scale;
        invalidate();
    }

    public void setUndoRedoListener(EraseUndoRedoListener listener) { undoRedoListener = listener; }

    public void setActionListener(EraseActionListener listener) { actionListener = listener; }

    public Bitmap getFinalBitmap() {
        return bitmap.copy(Bitmap.Config.ARGB_8888, false);
    }

    public void undo() { step(undoStack, redoStack); }

    public void redo() { step(redoStack, undoStack); }

    private void step(ArrayList<Bitmap> from, ArrayList<Bitmap> to) {
        if (from.isEmpty()) return;
        // The current picture moves onto the other stack and the top of this one becomes current.
        // The canvas is rebuilt because it was bound to the old bitmap.
        to.add(bitmap);
        bitmap = from.remove(from.size() - 1);
        canvas = new Canvas(bitmap);
        historyChanged();
    }

    /** Keeps the picture before a change, for undo. */
    private void saveForUndo() {
        undoStack.add(bitmap.copy(Bitmap.Config.ARGB_8888, true));
        // A new change makes the old redo steps meaningless, so they are dropped.
        redoStack.clear();
        historyChanged();
    }

    private void historyChanged() {
        invalidate();
        // Reports whether undo and redo are now possible.
        if (undoRedoListener != null) undoRedoListener.onHistoryChanged(!undoStack.isEmpty(), !redoStack.isEmpty());
    }

    /** After a closed lasso: true keeps what lies inside the path, false clears it. */
    public void setCutInside(boolean inside) {
        if (!lassoClosed) return;
        saveForUndo();
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        Path area = new Path(lasso);
        // INVERSE_WINDING fills everything outside the path, so CLEAR erases the outside and keeps
        // the inside. WINDING erases the inside.
        area.setFillType(inside ? Path.FillType.INVERSE_WINDING : Path.FillType.WINDING);
        canvas.drawPath(area, paint);
        lasso.reset();
        lassoClosed = false;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the parent's specs and takes the bitmap's size, which is 0 by 0 before an image
        // is set.
        setMeasuredDimension(bitmap == null ? 0 : bitmap.getWidth(), bitmap == null ? 0 : bitmap.getHeight());
    }

    @Override
    protected void onDraw(Canvas c) {
        if (bitmap == null) return;
        c.drawBitmap(bitmap, 0, 0, null);
        // Divided by scale so outlines keep the same on-screen width when the view is zoomed: at
        // scale 2, a 1 px line shows 2 px wide.
        linePaint.setStrokeWidth(2 / scale);
        if (mode == 3) c.drawPath(lasso, linePaint);
        if (touching && (mode == 1 || mode == 2 || mode == 4)) {
            // Auto mode shows a small fixed ring at the tap point; the brushes show their radius.
            c.drawCircle(x, y, mode == 2 ? 6 / scale : radius / scale, linePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves the event to the parent.
        if (!touchEnabled || bitmap == null) return false;
        x = event.getX();
        // The tool works offset screen px above the finger. For example, offset 100 at scale 2
        // gives 50 view px, which is 100 px on screen.
        y = event.getY() - offset / scale;
        int action = event.getActionMasked();
        // The cursor ring shows only while the finger is down.
        touching = action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE;
        if (mode == 1 || mode == 4) {
            if (action == MotionEvent.ACTION_DOWN) {
                // Saved on down only, so a whole stroke is one undo step.
                saveForUndo();
                lastX = x;
                lastY = y;
            }
            // The stroke width is the brush's diameter: radius 28 at scale 1 gives a 56 px line.
            brushPaint.setStrokeWidth(2 * radius / scale);
            brushPaint.setXfermode(new PorterDuffXfermode(mode == 1 ? PorterDuff.Mode.CLEAR : PorterDuff.Mode.SRC));
            // The shader maps the original at the same coordinates, so SRC copies the original
            // pixels back under the stroke.
            brushPaint.setShader(mode == 1 ? null : new BitmapShader(original, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            // A segment from the last point, so fast moves leave no gaps. On down it has zero
            // length, and the round cap draws a dot.
            canvas.drawLine(lastX, lastY, x, y, brushPaint);
            lastX = x;
            lastY = y;
        } else if (mode == 2 && action == MotionEvent.ACTION_UP) {
            floodClear((int) x, (int) y);
        } else if (mode == 3) {
            if (action == MotionEvent.ACTION_DOWN) {
                lasso.reset();
                lassoClosed = false;
                lasso.moveTo(x, y);
            } else {
                lasso.lineTo(x, y);
            }
            // Release closes the path and tells the listener; setCutInside works only after this.
            if (action == MotionEvent.ACTION_UP) {
                lasso.close();
                lassoClosed = true;
                if (actionListener != null) actionListener.onLassoClosed();
            }
        }
        invalidate();
        // Modes 0 and 5 also consume the event, without changing the picture.
        return true;
    }

    /** Clears the pixels connected to (sx, sy) whose every channel lies within threshold of its colour. */
    private void floodClear(int sx, int sy) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        if (sx < 0 || sy < 0 || sx >= w || sy >= h) return;
        int[] px = new int[w * h];
        bitmap.getPixels(px, 0, w, 0, 0, w, h);
        int seed = px[sy * w + sx];
        // Tapping an already clear pixel does nothing and adds no undo step.
        if (Color.alpha(seed) == 0) return;
        saveForUndo();
        // Pixels are zeroed when pushed, and zero alpha stops a second push. So each pixel enters
        // at most once, and w*h entries always suffice.
        int[] stack = new int[w * h];
        int top = 0;
        stack[top++] = sy * w + sx;
        px[sy * w + sx] = 0;
        while (top > 0) {
            int i = stack[--top], cx = i % w, cy = i / w;
            // Four neighbours; -1 marks an edge, so the index arithmetic never wraps onto the
            // adjacent row.
            int[] next = { cx > 0 ? i - 1 : -1, cx < w - 1 ? i + 1 : -1, cy > 0 ? i - w : -1, cy < h - 1 ? i + w : -1 };
            for (int n : next) {
                // Compared with the seed colour, not the neighbour's, so the fill cannot drift
                // through gradual shades.
                if (n >= 0 && Color.alpha(px[n]) != 0 && near(px[n], seed)) {
                    px[n] = 0;
                    stack[top++] = n;
                }
            }
        }
        bitmap.setPixels(px, 0, w, 0, 0, w, h);
    }

    private boolean near(int a, int b) {
        // Alpha is ignored. With threshold 30 and seed (200, 100, 50), the colour (225, 80, 50)
        // matches and (235, 100, 50) does not.
        return Math.abs(Color.red(a) - Color.red(b)) <= threshold && Math.abs(Color.green(a) - Color.green(b)) <= threshold
                && Math.abs(Color.blue(a) - Color.blue(b)) <= threshold;
    }
}
