/*
 * Clears the eraser's preview paths and appends a snapshot of the eraser view to the history. It
 * then redraws the previews from the current offset and radius.
 */
package com.obdemex.autoblur.effectblur.background.eraser;

class HistorySaveTask implements Runnable {
    final Activity_Erase_Manual owner;

    HistorySaveTask(Activity_Erase_Manual manualActivity) {
        this.owner = manualActivity;
    }

    @Override
    public void run() {
        this.owner.eraserView.strokePath.reset();
        this.owner.eraserView.cursorPath.reset();
        this.owner.history.add(Activity_Erase_Manual.captureEraser(this.owner.eraserView));
        this.owner.eraserView.updateCursor(this.owner.offset, this.owner.radius);
    }
}
