/*
 * Wraps Activity_Erase_Manual.setupEraser in a Runnable, so it can be queued and run later.
 */
package com.obdemex.autoblur.effectblur.background.eraser;

class EraserSetupRunnable implements Runnable {
    final Activity_Erase_Manual owner;

    EraserSetupRunnable(Activity_Erase_Manual manualActivity) {
        this.owner = manualActivity;
    }

    @Override
    public void run() {
        this.owner.setupEraser();
    }
}
