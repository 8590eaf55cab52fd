/*
 * Replaces the shared background bitmap when the colour dialog's OK is pressed; cancelling changes
 * nothing.
 */
package com.obdemex.autoblur.effectblur.background.eraser;

import android.graphics.Bitmap;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * The picked colour becomes the background: a plain bitmap of the image's laid-out size.
 */
class ColorPickerListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
    final Activity_Editor editor;

    ColorPickerListener(Activity_Editor editor) {
        this.editor = editor;
    }

    @Override
    public void onCancel(AmbilWarnaDialog dialog) {
    }

    @Override
    public void onOk(AmbilWarnaDialog dialog, int color) {
        editor.pickerColor = color;
        // backgroundWidth and backgroundHeight are set by BackgroundLayoutListener; until then
        // they are zero, and createBitmap throws for zero sizes.
        AppState.backgroundBitmap = Bitmap.createBitmap(editor.backgroundWidth, editor.backgroundHeight, Bitmap.Config.ARGB_8888);
        AppState.backgroundBitmap.eraseColor(color);
        // The blurred bitmap is the same object as the plain fill. A later seek bar move blurs
        // this colour fill.
        editor.blurredBitmap = AppState.backgroundBitmap;
        editor.backgroundImage.setImageBitmap(editor.blurredBitmap);
    }
}
