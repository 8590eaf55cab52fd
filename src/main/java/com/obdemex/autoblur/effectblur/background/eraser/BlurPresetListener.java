/*
 * Click handler for one preset background: it decodes the drawable at backgroundIds[index], scales
 * it to the editor's background size, blurs it and shows the result.
 */
package com.obdemex.autoblur.effectblur.background.eraser;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

class BlurPresetListener implements android.view.View.OnClickListener {
    final Activity_Editor editor;
    private final int index;

    BlurPresetListener(Activity_Editor editor, int index) {
        this.editor = editor;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        try {
            // The shared AppState.backgroundBitmap is replaced here before scaling and blurring,
            // so a failure later in the block leaves it changed while the old image stays on
            // screen.
            AppState.backgroundBitmap = BitmapFactory.decodeResource(editor.getResources(), AppState.backgroundIds[index]);
            // The result's size comes from backgroundWidth and backgroundHeight.
            AppState.backgroundBitmap = Bitmap.createScaledBitmap(AppState.backgroundBitmap, editor.backgroundWidth, editor.backgroundHeight, false);
            // The blur strength is the seek bar's current progress. Any exception, such as an
            // index outside backgroundIds, is caught and ignored.
            editor.blurredBitmap = BlurUtils.blurBitmap(editor.getApplicationContext(), AppState.backgroundBitmap, editor.blurSeekBar.getProgress());
            editor.backgroundImage.setImageBitmap(editor.blurredBitmap);
        } catch (Exception e) {
        }
    }
}
