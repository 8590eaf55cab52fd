/*
 * Takes the shared active sticker out of edit mode, if there is one, and hides the sticker strip,
 * the background strip and the blur bar.
 */
package com.obdemex.autoblur.effectblur.background.eraser;

import android.view.View;

/**
 * A tap on the background ends sticker edit and closes the strips and the blur bar.
 */
class BackgroundImageClickListener implements View.OnClickListener {
    final Activity_Editor editor;

    BackgroundImageClickListener(Activity_Editor editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
        // activeSticker is static and shared across the editor, so it is null until a sticker
        // exists; the check keeps the tap from failing then.
        if (Activity_Editor.activeSticker != null)
            Activity_Editor.activeSticker.setInEdit(false);
        editor.stickerScroll.setVisibility(View.GONE);
        editor.backgroundScroll.setVisibility(View.GONE);
        editor.blurSeekBar.setVisibility(View.GONE);
    }
}
