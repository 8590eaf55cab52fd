/*
 * Describes one drawn shape: a Path with fill and stroke paints, a ShapeMode of manual, rectangle
 * or circle, and integer bounds. For rectangles and circles, addPoint treats the anchor and the
 * current point as opposite corners, and rebuildPath redraws the outline from those bounds. Manual
 * shapes record segments from the start point set through setStartX and setStartY. After each
 * change, updateBounds rebuilds the Region that contains uses for hit tests, and for manual shapes
 * it also copies the path's bounds into left, top, right and bottom. translate and scale transform
 * the path in place.
 */
package com.solrodor.libs.manualdraw;

import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;

import java.util.ArrayList;
import java.util.List;

public class PathInfo {
    private Paint fillPaint;
    private Paint strokePaint;
    private int number;
    private Path path;
    private ShapeMode type;

    /**
     * Raw list of RectF segments, each running from the start point to one point added in manual
     * mode.
     */
    private List points = new ArrayList();

    /**
     * Stays null until the first updateBounds, so contains returns false before that call.
     */
    private Region region = null;
    private int rotation = 0;
    private Float anchorX = null;
    private Float anchorY = null;

    private float scaleX = 1.0f;

    private float scaleY = 1.0f;

    private Float startX = null;

    private Float startY = null;

    public int left;

    public int top;

    public int right;

    public int bottom;

    public PathInfo(Path path, Paint paint, Paint paint2, int number, ShapeMode shapeMode) {
        this.path = path;
        fillPaint = paint;
        strokePaint = paint2;
        this.number = number;
        type = shapeMode;
    }

    /**
     * The anchor must be set first, or unboxing the null Float throws NullPointerException. For
     * example, anchor (50, 50) and point (20, 80) give left 20, top 50, right 50 and bottom 80,
     * whatever the drag direction.
     */
    private void setCircleBounds(float x, float y) {
        left = (int) Math.min(x, anchorX.floatValue());
        top = (int) Math.min(y, anchorY.floatValue());
        right = (int) Math.max(x, anchorX.floatValue());
        bottom = (int) Math.max(y, anchorY.floatValue());
        rebuildPath();
    }

    /**
     * Uses the same normalisation as setCircleBounds. The int casts truncate toward zero, so 20.9
     * becomes 20.
     */
    private void setRectangleBounds(float x, float y) {
        left = (int) Math.min(x, anchorX.floatValue());
        top = (int) Math.min(y, anchorY.floatValue());
        right = (int) Math.max(x, anchorX.floatValue());
        bottom = (int) Math.max(y, anchorY.floatValue());
        rebuildPath();
    }

    public Path getPath() {
        return path;
    }

    /**
     * Manual mode needs startX and startY set, or unboxing throws. It records a RectF from the
     * start point to (x, y) and draws a line to (x, y). Other modes rebuild the outline from the
     * anchor and the new point.
     */
    public void addPoint(float x, float y) {
        if (type == ShapeMode.MANUAL) {
            points.add(new RectF(startX.floatValue(), startY.floatValue(), x, y));
            if (points.size() == 0) {
                path.moveTo(startX.floatValue(), startY.floatValue());
            } else {
                path.lineTo(x, y);
            }
        } else if (type == ShapeMode.RETANGULAR) {
            this.setRectangleBounds(x, y);
        } else if (type == ShapeMode.CIRCLE) {
            this.setCircleBounds(x, y);
        }
        this.updateBounds();
    }

    public void setTop(int value) {
        top = value;
    }

    public void translate(int dx, int dy) {
        Matrix matrix = new Matrix();
        matrix.postTranslate(dx, dy);
        path.transform(matrix);
        this.updateBounds();
    }

    public void setAnchorX(Float value) {
        anchorX = value;
    }

    public ShapeMode getType() {
        return type;
    }

    public void setLeft(int value) {
        left = value;
    }

    public void setAnchorY(Float value) {
        anchorY = value;
    }

    /**
     * Coordinates are truncated to ints before the region test.
     */
    public boolean contains(float x, float y) {
        boolean inside = false;
        if (region != null) {
            inside = region.contains((int) x, (int) y);
        }
        return inside;
    }

    public Paint getFillPaint() {
        return fillPaint;
    }

    /**
     * Scales about the origin, then shifts the shape so its old top-left corner is restored. For
     * example, a manual shape with left 100 scaled by 2 moves to 200 and is shifted back by -100.
     * Only manual shapes have left and top refreshed by updateBounds, so for rectangles and
     * circles the shift is zero.
     */
    public void scale(float sx, float sy) {
        Matrix matrix = new Matrix();
        System.out.println("PathInfo.recreateManualPathScale sx " + scaleX + " ; sy " + scaleY);
        int oldTop = top;
        int oldLeft = left;
        matrix.postScale(sx, sy);
        path.transform(matrix);
        this.updateBounds();
        // move the scaled path back to its previous top-left corner
        this.translate(oldLeft - left, oldTop - top);
    }

    public void setRight(int value) {
        right = value;
    }

    public void setStartX(Float value) {
        startX = value;
    }

    public Paint getStrokePaint() {
        return strokePaint;
    }

    public void setBottom(int value) {
        bottom = value;
    }

    public void setStartY(Float value) {
        startY = value;
    }

    public void decrementRotation() {
        --rotation;
    }

    public int getRotation() {
        return rotation;
    }

    public void incrementRotation() {
        ++rotation;
    }

    public Float getStartX() {
        return startX;
    }

    public Float getStartY() {
        return startY;
    }

    /**
     * The region is clipped to the path's bounds truncated to ints. Rectangles and circles keep
     * their own bounds fields, because rebuildPath draws from those fields.
     */
    public void updateBounds() {
        RectF rectF = new RectF();
        path.computeBounds(rectF, true);
        region = new Region();
        region.setPath(path, new Region((int) rectF.left, (int) rectF.top, (int) rectF.right, (int) rectF.bottom));
        if (type == ShapeMode.MANUAL) {
            left = (int) rectF.left;
            right = (int) rectF.right;
            top = (int) rectF.top;
            bottom = (int) rectF.bottom;
        }
    }

    /**
     * Uses the rounded path bounds, and both sides must exceed 10 pixels. An 11 by 11 shape
     * passes, but a 10 by 200 shape does not.
     */
    public boolean isLargeEnough() {
        boolean largeEnough;
        largeEnough = getBoundsRect().width() > 10 && getBoundsRect().height() > 10;

        return largeEnough;
    }

    public Rect getBoundsRect() {
        RectF rectF = new RectF();
        path.computeBounds(rectF, false);
        Rect rect = new Rect();
        rectF.round(rect);
        return rect;
    }

    /**
     * A rectangle is drawn clockwise from its top-left corner, and a circle is an oval inscribed
     * in the bounds. Manual paths are left unchanged and only their region is refreshed.
     */
    public void rebuildPath() {
        if (type == ShapeMode.RETANGULAR) {
            path.reset();
            path.moveTo(left, top);
            path.lineTo(right, top);
            path.lineTo(right, bottom);
            path.lineTo(left, bottom);
            path.close();
        } else if (type == ShapeMode.CIRCLE) {
            RectF rectF = new RectF(left, top, right, bottom);
            path.reset();
            path.addOval(rectF, Path.Direction.CW);
        }
        this.updateBounds();
    }

    /**
     * Exchanges only the colours, so style, width and other settings stay with their own paint.
     */
    public void swapPaintColors() {
        int color = fillPaint.getColor();
        fillPaint.setColor(strokePaint.getColor());
        strokePaint.setColor(color);
    }
}
