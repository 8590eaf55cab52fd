/*
 * Click handler that hides the sticker strip, the background strip and the blur seek bar, then
 * calls the editor's openColorPicker(true).
 */
package com.obdemex.autoblur.effectblur.background.eraser;

import android.view.View;

class HidePanelsListener implements android.view.View.OnClickListener {
    final Activity_Editor editor;

    HidePanelsListener(Activity_Editor editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
        editor.stickerScroll.setVisibility(View.GONE);
        editor.backgroundScroll.setVisibility(View.GONE);
        editor.blurSeekBar.setVisibility(View.GONE);
        editor.openColorPicker(true);
    }
}
