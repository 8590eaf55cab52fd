/*
 * Recomputes the background blur each time the seek bar's progress changes.
 */
package com.obdemex.autoblur.effectblur.background.eraser;

import android.widget.SeekBar;

/**
 * Blurs the unblurred background again at the bar's level (the bar runs 1..25).
 */
class BlurSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final Activity_Editor editor;

    BlurSeekBarListener(Activity_Editor editor) {
        this.editor = editor;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Always blurs from AppState.backgroundBitmap, never from the current blurred bitmap, so
        // moving the bar back lowers the blur instead of stacking it. It runs for every progress
        // change, including ones set from code, since fromUser is ignored.
        editor.blurredBitmap = BlurUtils.blurBitmap(editor.getApplicationContext(), AppState.backgroundBitmap, progress);
        editor.backgroundImage.setImageBitmap(editor.blurredBitmap);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
