/*
 * Clears the eraser view's brush and cursor preview paths, then appends a snapshot of the eraser
 * view to the manual activity's undo history.
 */
package com.obdemex.autoblur.effectblur.background.eraser;

class EraserHistoryRunnable implements Runnable {
    final EraserView view;

    EraserHistoryRunnable(EraserView eraserView) {
        this.view = eraserView;
    }

    @Override
    public void run() {
        this.view.strokePath.reset();
        this.view.cursorPath.reset();
        this.view.owner.history.add(Activity_Erase_Manual.captureEraser(this.view.owner.eraserView));
    }
}
