/*
 * Applies the slider to the auto editor's threshold only when the user lets go, not on every
 * progress change.
 */
package com.obdemex.autoblur.effectblur.background.eraser;

import android.widget.SeekBar;

class ThresholdSeekListener implements SeekBar.OnSeekBarChangeListener {
    final Activity_Erase_Auto owner;

    ThresholdSeekListener(Activity_Erase_Auto autoActivity) {
        this.owner = autoActivity;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // The 10 is added to the progress, so progress 0 gives threshold 10 and 40 gives 50.
        this.owner.editorView.setThreshold(seekBar.getProgress() + 10);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }
}
