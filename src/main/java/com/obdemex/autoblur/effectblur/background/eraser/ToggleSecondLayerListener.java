package com.obdemex.autoblur.effectblur.background.eraser;

import android.view.View;

/**
 * Shows or hides the sticker panel and keeps the background panel and seek bar hidden.
 */
class ToggleSecondLayerListener implements android.view.View.OnClickListener {
    final Activity_Editor editor;

    ToggleSecondLayerListener(Activity_Editor editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
        editor.backgroundScroll.setVisibility(8);
        editor.blurSeekBar.setVisibility(8);
        // Only GONE (8) counts as hidden; any other state, INVISIBLE included, leads to hiding the
        // panel.
        if (editor.stickerScroll.getVisibility() == 8) {
            editor.stickerScroll.setVisibility(0);
        } else {
            editor.stickerScroll.setVisibility(8);
        }
        editor.backgroundScroll.setVisibility(8);
    }
}
