/*
 * Calls redo on the editor view of the activity held by the ManualDismissTask that created it.
 */
package com.obdemex.autoblur.effectblur.background.eraser;

class ManualRefreshTask implements Runnable {
    final ManualDismissTask task;

    ManualRefreshTask(ManualDismissTask manualDismissTask) {
        this.task = manualDismissTask;
    }

    @Override
    public void run() {
        this.task.owner.editorView.redo();
    }
}
