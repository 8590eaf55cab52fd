/*
 * Holds the editor for OverlayOperationListener but adds no methods, since that interface declares
 * none.
 */
package com.obdemex.autoblur.effectblur.background.eraser;

class EditorOverlayListener implements OverlayOperationListener {
    final Activity_Editor editor;

    EditorOverlayListener(Activity_Editor editor) {
        this.editor = editor;
    }
}
