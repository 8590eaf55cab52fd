/*
 * Redraws the task's cut view; InvalidateTimerTask posts it to the UI thread.
 */
package com.solrodor.libs.manualdraw;

class InvalidateRunnable2 implements Runnable {
    final InvalidateTimerTask task;

    InvalidateRunnable2(InvalidateTimerTask task) {
        this.task = task;
    }

    public void run() {
        task.cutView.invalidate();
    }
}
