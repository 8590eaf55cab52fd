/*
 * Maps the hardness slider to the manual eraser's edge blur. The label shows the percentage, and
 * the eraser paint gets a matching mask filter.
 */
package com.obdemex.autoblur.effectblur.background.eraser;

import android.graphics.BlurMaskFilter;
import android.widget.SeekBar;

class HardnessSeekListener implements SeekBar.OnSeekBarChangeListener {
    final Activity_Erase_Manual owner;

    HardnessSeekListener(Activity_Erase_Manual manualActivity) {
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
        this.owner.hardnessLabel.setText(progress + "% Hardness");
        // The blur radius is 100 minus progress, e.g. 70% gives 30. At 100 the brush has no blur.
        if (progress != 100) {
            // BlurMaskFilter requires a radius above zero, which is why 100 is handled on its own.
            this.owner.eraserView.eraserPaint.setMaskFilter(new BlurMaskFilter(100 - progress, BlurMaskFilter.Blur.NORMAL));
        } else {
            // With no mask filter the erased circles get hard edges.
            this.owner.eraserView.eraserPaint.setMaskFilter(null);
        }
    }
}
