/*
 * Sets the auto editor's brush radius from the slider and requests a redraw.
 */
package com.obdemex.autoblur.effectblur.background.eraser;

import android.widget.SeekBar;

class RadiusSeekListener implements SeekBar.OnSeekBarChangeListener {
    final Activity_Erase_Auto owner;

    RadiusSeekListener(Activity_Erase_Auto autoActivity) {
        this.owner = autoActivity;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The 10 is added to the progress, so progress 0 gives radius 10 and 50 gives 60.
        this.owner.editorView.setRadius(progress + 10);
        this.owner.editorView.invalidate();
    }
}
