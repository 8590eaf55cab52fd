package com.solrodor.libs.manualdraw;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

class ReloadBitmapOnClickListener implements View.OnClickListener {
    final Activity_Cut activity;
    private final ImageView imageView;

    ReloadBitmapOnClickListener(Activity_Cut activity, ImageView imageView) {
        this.activity = activity;
        this.imageView = imageView;
    }

    /**
     * The image view must hold a BitmapDrawable. The shown bitmap is stored on the activity and
     * replaced by the result of rotate90.
     */
    public void onClick(View view) {
        activity.imageDrawable = (BitmapDrawable) imageView.getDrawable();
        activity.currentBitmap = activity.imageDrawable.getBitmap();
        BitmapDrawable drawable = new BitmapDrawable(activity.getResources(), activity.rotate90(activity.currentBitmap));
        imageView.setImageDrawable(drawable);
    }
}
