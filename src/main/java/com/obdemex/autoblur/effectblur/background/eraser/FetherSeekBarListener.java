/*
 * Applies the feather amount only when the user releases the seek bar, not on every progress
 * change.
 */
package com.obdemex.autoblur.effectblur.background.eraser;

import android.widget.SeekBar;

class FetherSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final Activity_Fether activity;

    FetherSeekBarListener(Activity_Fether activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // A position of zero puts the unmodified selected bitmap in the preview and makes it the
        // shared result; any other value, such as 12, goes to applyFeather as the strength.
        if (seekBar.getProgress() == 0) {
            activity.previewImage.setImageBitmap(AppState.selectedBitmap);

            Activity_Fether.resultBitmap = AppState.selectedBitmap;
        } else {
            activity.applyFeather(AppState.selectedBitmap, seekBar.getProgress());
        }
    }
}
