/*
 * Forwards a click to Activity_Erase_Auto.openColorPicker; the clicked view is ignored, so one
 * instance can serve any button.
 */
package com.obdemex.autoblur.effectblur.background.eraser;

import android.view.View;

class ColorButtonClickListener implements View.OnClickListener {
    final Activity_Erase_Auto owner;

    ColorButtonClickListener(Activity_Erase_Auto autoActivity) {
        this.owner = autoActivity;
    }

    @Override
    public void onClick(View v) {
        this.owner.openColorPicker();
    }
}
