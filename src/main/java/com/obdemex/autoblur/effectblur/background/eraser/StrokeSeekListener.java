/*
 * Writes the slider progress as the manual eraser's brush offset and redraws the preview.
 */
package com.obdemex.autoblur.effectblur.background.eraser;

import android.widget.SeekBar;

class StrokeSeekListener implements SeekBar.OnSeekBarChangeListener {
    final Activity_Erase_Manual owner;

    StrokeSeekListener(Activity_Erase_Manual manualActivity) {
        this.owner = manualActivity;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The brush centre is drawn this many pixels above the finger; for example, progress 100
        // puts it 100 px higher.
        this.owner.offset = progress;
        this.owner.eraserView.updateCursor(this.owner.offset, this.owner.radius);
    }
}
