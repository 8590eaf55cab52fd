/*
 * Returns a blurred copy of a bitmap using the RenderScript Gaussian blur intrinsic. The input is
 * wrapped in one allocation and blurred into a second allocation, which is copied back into a new
 * bitmap; then every RenderScript object is destroyed.
 */
package com.obdemex.autoblur.effectblur.background.eraser;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

public class BlurUtils {

	@SuppressLint("NewApi")
	public static Bitmap blurBitmap(Context context, Bitmap sentBitmap,
			float radius) {

		// A scale of 1 keeps the original width and height, so the output bitmap matches the input
		// size.
		float scale = 1f;
		int width = Math.round(sentBitmap.getWidth() * scale);
		int height = Math.round(sentBitmap.getHeight() * scale);

		sentBitmap = Bitmap.createScaledBitmap(sentBitmap, width, height, false);

		Bitmap bitmap = Bitmap.createBitmap(sentBitmap);

		RenderScript rs = RenderScript.create(context);

		ScriptIntrinsicBlur theIntrinsic = ScriptIntrinsicBlur.create(rs,
				Element.U8_4(rs));
		Allocation tmpIn = Allocation.createFromBitmap(rs, sentBitmap);
		Allocation tmpOut = Allocation.createFromBitmap(rs, bitmap);
		// The intrinsic accepts a radius above 0 and up to 25.
		theIntrinsic.setRadius(radius);
		theIntrinsic.setInput(tmpIn);
		theIntrinsic.forEach(tmpOut);
		tmpOut.copyTo(bitmap);
		tmpIn.destroy();
		tmpOut.destroy();
		theIntrinsic.destroy();
		rs.destroy();

		return bitmap;
	}
}
