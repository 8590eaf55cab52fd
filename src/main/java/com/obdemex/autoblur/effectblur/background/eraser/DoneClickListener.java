/*
 * Forwards any click to Activity_Erase_Auto.openResult, ignoring which view was pressed.
 */
package com.obdemex.autoblur.effectblur.background.eraser;

import android.view.View;

class DoneClickListener implements View.OnClickListener {
    final Activity_Erase_Auto owner;

    DoneClickListener(Activity_Erase_Auto autoActivity) {
        this.owner = autoActivity;
    }

    @Override
    public void onClick(View v) {
        this.owner.openResult();
    }
}
