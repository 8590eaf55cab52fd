/*
 * Dialog button handler that takes the bitmap shown in an image view, stores its drawable and
 * bitmap on the activity, loads that bitmap into the cut view and switches to rectangular drawing.
 */
package com.solrodor.libs.manualdraw;

import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

class ApplyCropOnClickListener implements DialogInterface.OnClickListener {
    final Activity_Cut activity;
    private final ImageView imageView;
    private final CutView cutView;

    ApplyCropOnClickListener(Activity_Cut activity, ImageView imageView, CutView cutView) {
        this.activity = activity;
        this.imageView = imageView;
        this.cutView = cutView;
    }

    public void onClick(DialogInterface dialog, int which) {
        imageView.invalidate();
        // The cast requires the image view to hold a BitmapDrawable; any other drawable throws
        // ClassCastException here.
        activity.imageDrawable = (BitmapDrawable) imageView.getDrawable();
        activity.currentBitmap = activity.imageDrawable.getBitmap();
        cutView.setImageBitmap(activity.currentBitmap);
        activity.cutView.setDrawMode(ShapeMode.RETANGULAR);
        activity.cutView.invalidate();
    }
}
