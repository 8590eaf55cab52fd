/*
 * On click, queues a SaveClickRunnable on the eraser view, so the save starts on the UI thread
 * after the click callback returns.
 */
package com.obdemex.autoblur.effectblur.background.eraser;

import android.view.View;

class PostClickListener implements View.OnClickListener {
    final Activity_Erase_Manual owner;

    PostClickListener(Activity_Erase_Manual manualActivity) {
        this.owner = manualActivity;
    }

    @Override
    public void onClick(View v) {
        this.owner.eraserView.post(new SaveClickRunnable(this));
    }
}
