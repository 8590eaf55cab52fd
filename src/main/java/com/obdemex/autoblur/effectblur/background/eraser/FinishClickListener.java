/*
 * Closes the exit screen on any click by calling finish on the given Activity_Exit.
 */
package com.obdemex.autoblur.effectblur.background.eraser;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final Activity_Exit owner;

    FinishClickListener(Activity_Exit exitActivity) {
        this.owner = exitActivity;
    }

    @Override
    public void onClick(View v) {
        this.owner.finish();
    }
}
