/*
 * Integer helpers: positiveModulo maps any remainder into 0..n-1 for positive n, so (-1,4) gives
 * 3; distance is the Euclidean distance between two points.
 */
package com.solrodor.libs.manualdraw;

public class MathUtils {

    public static int positiveModulo(int i,int n) 
    {
        int temp=i%n;
        if (temp<0) 
        {
           temp+=n;
        }
        return temp;
    }

    public static double distance(int x,int y,int tox,int toy) {
      double dx=x-tox;
      double dy=y-toy;
      return Math.abs(Math.sqrt(dx*dx+dy*dy));
    }
}
