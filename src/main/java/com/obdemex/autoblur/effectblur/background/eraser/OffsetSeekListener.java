/*
 * Sets the auto editor's brush offset from the slider and requests a redraw.
 */
package com.obdemex.autoblur.effectblur.background.eraser;

import android.widget.SeekBar;

class OffsetSeekListener implements SeekBar.OnSeekBarChangeListener {
    final Activity_Erase_Auto owner;

    OffsetSeekListener(Activity_Erase_Auto autoActivity) {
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
        // Progress is shifted by 300 so the offset can go negative: progress 0 gives -300, 300
        // gives 0, and 450 gives 150.
        this.owner.editorView.setOffset(progress - 300);
        this.owner.editorView.invalidate();
    }
}
