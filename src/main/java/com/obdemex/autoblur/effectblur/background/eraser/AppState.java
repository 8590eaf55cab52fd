/*
 * Static fields shared by every screen, plus two constants and a screen-size test. A field is null
 * until some screen sets it. Once set, its bitmap stays in memory for as long as the process lives
 * or until it is replaced.
 */
package com.obdemex.autoblur.effectblur.background.eraser;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;

/**
 * Bitmaps and paths handed from one screen to the next.
 */
public class AppState {
    public static Bitmap backgroundBitmap;
    /**
     * The cut-out that Activity_Editor starts with.
     */
    public static Bitmap cutoutBitmap;
    /**
     * The text design that Activity_Text sends back to the editor.
     */
    public static Bitmap editedBitmap;
    /**
     * The cut-out that Activity_Fether feathers.
     */
    public static Bitmap selectedBitmap;
    public static Bitmap cutBitmap;
    public static Bitmap sourceBitmap;
    public static Uri sourceUri;
    /**
     * One fixed file name, so every use of it refers to the same file.
     */
    public static final String cropFileName = "CropImage.jpg";

    /**
     * Forty drawables, indexed 0 to 39 in the order of their resource names; an index of 40 or
     * more throws.
     */
    public static final int[] backgroundIds = {
            R.drawable.background_big_0, R.drawable.background_big_1, R.drawable.background_big_2, R.drawable.background_big_3,
            R.drawable.background_big_4, R.drawable.background_big_5, R.drawable.background_big_6, R.drawable.background_big_7,
            R.drawable.background_big_8, R.drawable.background_big_9, R.drawable.background_big_10, R.drawable.background_big_11,
            R.drawable.background_big_12, R.drawable.background_big_13, R.drawable.background_big_14, R.drawable.background_big_15,
            R.drawable.background_big_16, R.drawable.background_big_17, R.drawable.background_big_18, R.drawable.background_big_19,
            R.drawable.background_big_20, R.drawable.background_big_21, R.drawable.background_big_22, R.drawable.background_big_23,
            R.drawable.background_big_24, R.drawable.background_big_25, R.drawable.background_big_26, R.drawable.background_big_27,
            R.drawable.background_big_28, R.drawable.background_big_29, R.drawable.background_big_30, R.drawable.background_big_31,
            R.drawable.background_big_32, R.drawable.background_big_33, R.drawable.background_big_34, R.drawable.background_big_35,
            R.drawable.background_big_36, R.drawable.background_big_37, R.drawable.background_big_38, R.drawable.background_big_39};

    public static boolean isSmallScreen(Context context) {
        // screenLayout packs several fields into one int, and the mask keeps only the size bits.
        // So only a small screen returns true; normal, large and xlarge screens return false.
        int size = context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size == Configuration.SCREENLAYOUT_SIZE_SMALL;
    }
}
