/*
 * Custom view that draws a filled white circle centred in its canvas. setRadius stores a new
 * radius and invalidates the view so onDraw repaints the circle at the new size.
 */
package com.solrodor.libs.manualdraw;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class ImageRound
        extends View {
    /**
     * onDraw multiplies this by 10 and by half the canvas width, so a value of 0.1 gives a circle
     * exactly as wide as the view.
     */
    private float radius = 0.5f;

    public ImageRound(Context context) {
        super(context);
    }

    public ImageRound(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public ImageRound(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    @SuppressLint(value = "NewApi")
    public ImageRound(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The drawn radius is (width / 2) * radius * 10, where the halving is integer division.
        // For example, width 200 and radius 0.05 give 100 * 0.5 = 50 pixels.
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        // white preview circle, sized from the eraser radius
        canvas.drawCircle(canvas.getWidth() / 2.0f, canvas.getHeight() / 2.0f, canvas.getWidth() / 2 * (this.radius * 10.0f), paint);
    }

    public void setRadius(float radius) {
        this.radius = radius;
        invalidate();
    }
}
