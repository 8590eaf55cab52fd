/*
 * Writes the slider progress directly into the manual activity's brush radius and redraws the
 * cursor preview.
 */
package com.obdemex.autoblur.effectblur.background.eraser;

import android.widget.SeekBar;

class SoftnessSeekListener implements SeekBar.OnSeekBarChangeListener {
    final Activity_Erase_Manual owner;

    SoftnessSeekListener(Activity_Erase_Manual manualActivity) {
        this.owner = manualActivity;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // No offset is added, so progress 0 gives radius 0.
        this.owner.radius = progress;
        // Only the preview circle changes; the mask is untouched until the next touch.
        this.owner.eraserView.updateCursor(this.owner.offset, this.owner.radius);
    }
}
