/*
 * Clears the eraser's preview paths, captures the eraser view, and starts a SaveImageTask with
 * that bitmap. The task shows its progress dialog while it is being constructed.
 */
package com.obdemex.autoblur.effectblur.background.eraser;

class SaveClickRunnable implements Runnable {
    final PostClickListener task;

    SaveClickRunnable(PostClickListener postClickListener) {
        this.task = postClickListener;
    }

    @Override
    public void run() {
        this.task.owner.eraserView.strokePath.reset();
        this.task.owner.eraserView.cursorPath.reset();
        new SaveImageTask(this.task.owner, Activity_Erase_Manual.captureEraser(this.task.owner.eraserView), false).execute();
    }
}
