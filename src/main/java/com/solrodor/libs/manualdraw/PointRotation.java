/*
 * Rotates p2 about p1 by the given radians, truncating to ints; on screen axes this turns the
 * opposite way to Canvas.rotate, so 90° turns offset (1,0) into (0,-1).
 */
package com.solrodor.libs.manualdraw;

import android.graphics.Point;

public class PointRotation
{
    public static Point rotatePoint(Point p1,Point p2,double radians ) {
        double xs=Math.cos(radians);
        double ys=Math.sin(radians);

        int x=p2.x;
        int y=p2.y;

        int cx=p1.x;
        int cy=p1.y;

        double newX=xs*(x-cx)+ys*(y-cy)+cx;
        double newY=-ys*(x-cx)+xs*(y-cy)+cy;
        return new Point((int)newX,(int)newY);
    }
}
