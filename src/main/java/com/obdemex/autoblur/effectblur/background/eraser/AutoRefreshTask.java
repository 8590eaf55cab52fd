/*
 * Calls undo on the editor view of the activity held by the AutoDismissTask that created it.
 */
package com.obdemex.autoblur.effectblur.background.eraser;

class AutoRefreshTask implements Runnable {
    final AutoDismissTask task;

    AutoRefreshTask(AutoDismissTask autoDismissTask) {
        this.task = autoDismissTask;
    }

    @Override
    public void run() {
        this.task.owner.editorView.undo();
    }
}
