/*
 * Caches the display size in static fields on the first request and returns the width, or -1 for a
 * null context.
 */
package com.obdemex.autoblur.effectblur.background.eraser;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

public class ScreenUtils {
	private static int screenWidth = 0;
	private static int screenHeight = 0;

	public static int getScreenWidth(Context context) {
		if (context == null)
			return -1;
		// A width of 0 means not yet loaded; the context must be an Activity, because
		// loadScreenSize casts it.
		if (screenWidth == 0) {
			loadScreenSize(context);
		}
		return screenWidth;
	}

	private static void loadScreenSize(Context context) {
		DisplayMetrics metrics = new DisplayMetrics();
		((Activity) context).getWindowManager().getDefaultDisplay()
				.getMetrics(metrics);
		screenWidth = metrics.widthPixels;
		screenHeight = metrics.heightPixels;
	}
}
