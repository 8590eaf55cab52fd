package com.obdemex.autoblur.effectblur.background.eraser;

import android.view.View;

/**
 * Shows or hides the background panel and keeps the sticker panel and seek bar hidden.
 */
class ToggleFirstLayerListener implements android.view.View.OnClickListener {
    final Activity_Editor editor;

    ToggleFirstLayerListener(Activity_Editor editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
        editor.stickerScroll.setVisibility(8);
        editor.blurSeekBar.setVisibility(8);
        // Only GONE (8) counts as hidden; any other state, INVISIBLE included, leads to hiding the
        // panel.
        if (editor.backgroundScroll.getVisibility() == 8) {
            editor.backgroundScroll.setVisibility(0);
        } else {
            editor.backgroundScroll.setVisibility(8);
        }
        editor.stickerScroll.setVisibility(8);
        editor.backgroundScroll.invalidate();
    }
}
