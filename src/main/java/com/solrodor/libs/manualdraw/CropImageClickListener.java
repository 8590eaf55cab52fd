package com.solrodor.libs.manualdraw;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

class CropImageClickListener
        implements View.OnClickListener {
    final Activity_Cut activity;
    private final ImageView imageView;

    CropImageClickListener(Activity_Cut activity, ImageView imageView) {
        this.activity = activity;
        this.imageView = imageView;
    }

    /**
     * The ImageView must hold a BitmapDrawable, or the cast throws ClassCastException. The current
     * bitmap is stored on the activity before the view gets the flipped copy.
     */
    @Override
    public void onClick(View view) {
        activity.imageDrawable = (BitmapDrawable) this.imageView.getDrawable();
        activity.currentBitmap = activity.imageDrawable.getBitmap();
        BitmapDrawable bitmapDrawable = new BitmapDrawable(activity.getResources(), activity.flipVertical(activity.currentBitmap));
        this.imageView.setImageDrawable(bitmapDrawable);
    }
}
