package com.obdemex.autoblur.effectblur.background.eraser;

import android.content.Context;
import android.graphics.Bitmap;

public class AppUtils {
    /**
     * The cropped photo that the erasers start from.
     */
    public static Bitmap sourceImage;
    /**
     * The auto eraser's result, feathered next by Activity_Fether.
     */
    public static Bitmap resultBitmap;

    /**
     * Ads always go through the ads library, which decides whether one is served.
     */
    public static boolean canLoadAds(Context context) {
        return true;
    }
}
