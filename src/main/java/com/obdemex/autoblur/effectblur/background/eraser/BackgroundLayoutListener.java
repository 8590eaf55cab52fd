/*
 * Waits for the background view's first measured layout, then rescales the shared background
 * bitmap to the view's pixel size and shows a blurred copy of it. After that pass it stops
 * listening.
 */
package com.obdemex.autoblur.effectblur.background.eraser;

import android.graphics.Bitmap;
import android.view.ViewTreeObserver;

/**
 * Once the background image is laid out, keeps its size and shows the first background scaled
 * to it and blurred at the bar's level. Runs once.
 */
class BackgroundLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final Activity_Editor editor;

    BackgroundLayoutListener(Activity_Editor editor) {
        this.editor = editor;
    }

    @Override
    public void onGlobalLayout() {
        // A global layout pass can come before the view is measured; a zero side would make
        // createScaledBitmap throw, so it keeps listening and waits for a later pass.
        if (editor.backgroundImage.getWidth() == 0 || editor.backgroundImage.getHeight() == 0)
            return;
        editor.backgroundImage.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        editor.backgroundWidth = editor.backgroundImage.getWidth();
        editor.backgroundHeight = editor.backgroundImage.getHeight();
        // The scaled bitmap replaces AppState.backgroundBitmap, so later blurs from the seek bar
        // start from this view-sized image.
        AppState.backgroundBitmap = Bitmap.createScaledBitmap(AppState.backgroundBitmap, editor.backgroundWidth, editor.backgroundHeight, false);
        editor.blurredBitmap = BlurUtils.blurBitmap(editor.getApplicationContext(), AppState.backgroundBitmap, editor.blurSeekBar.getProgress());
        editor.backgroundImage.setImageBitmap(editor.blurredBitmap);
    }
}
