/*
 * Static helpers that convert dp to pixels, estimate text width and build views with preset
 * margins and centered layout gravity.
 */
package com.obdemex.autoblur.effectblur.background.eraser;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class ViewUtils {
	static int counter = 0;

	public static int dpToPx(Context context, float dp) {
		// Adding 0.5 before the cast rounds to the nearest pixel; e.g. 3dp at density 1.5 is 4.5,
		// plus 0.5 gives 5.
		return (int) ((dp * context.getResources().getDisplayMetrics().density) + 0.5f);
	}

	// ASCII characters count as half a unit, all others as one
	public static long getTextWidth(CharSequence str) {
		// Chars 0 and 127 count a full unit; half units round with Math.round, so "abc" sums to
		// 1.5 and returns 2.
		double len = 0;
		for (int i = 0; i < str.length(); i++) {
			char ch = str.charAt(i);
			if (ch > 0 && ch < 127) {
				len += 0.5;
			} else {
				len += 1;
			}
		}
		return Math.round(len);
	}

	public static FrameLayout createLinearLayout(Context context,
			int leftMargin, int topMargin, int width, int height) {
		FrameLayout linearLayout = new FrameLayout(context);
		// These are LinearLayout params on a FrameLayout, so the margins and gravity apply only
		// inside a LinearLayout parent.
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				width, height);
		layoutParams.leftMargin = leftMargin;
		layoutParams.topMargin = topMargin;
		layoutParams.gravity = Gravity.CENTER;
		linearLayout.setLayoutParams(layoutParams);
		return linearLayout;
	}

	public static ImageView createImageView(Context context, int leftMargin,
			int topMargin, int width, int height) {
		ImageView imageView = new ImageView(context);
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
				width, height);
		layoutParams.leftMargin = leftMargin;
		layoutParams.topMargin = topMargin;
		layoutParams.gravity = Gravity.CENTER;
		imageView.setLayoutParams(layoutParams);
		return imageView;
	}
}
