/*
 * Mirrors the eraser's history onto the undo and redo buttons.
 */
package com.obdemex.autoblur.effectblur.background.eraser;

/**
 * Told by the auto eraser view after every change, undo and redo; enables the two buttons.
 */
class EraseUndoRedoListener {
    final Activity_Erase_Auto owner;

    EraseUndoRedoListener(Activity_Erase_Auto autoActivity) {
        this.owner = autoActivity;
    }

    /**
     * Each call sets both flags outright, so the buttons show the latest state reported.
     */
    void onHistoryChanged(boolean canUndo, boolean canRedo) {
        this.owner.btnUndo.setEnabled(canUndo);
        this.owner.btnRedo.setEnabled(canRedo);
    }
}
