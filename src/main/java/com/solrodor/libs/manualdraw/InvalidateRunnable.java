/*
 * Runnable that makes the cutView held by its UpdateTimerTask redraw by invalidating it.
 */
package com.solrodor.libs.manualdraw;

class InvalidateRunnable
        implements Runnable {
    final UpdateTimerTask task;

    InvalidateRunnable(UpdateTimerTask updateTimerTask) {
        task = updateTimerTask;
    }

    @Override
    public void run() {
        task.cutView.invalidate();
    }
}
