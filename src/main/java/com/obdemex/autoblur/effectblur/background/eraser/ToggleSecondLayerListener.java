/*
 * Click handler that toggles the sticker strip between VISIBLE and GONE and forces the background
 * strip and blur seek bar to GONE, so after a click only the sticker strip can be showing.
 */
package com.obdemex.autoblur.effectblur.background.eraser;

import android.view.View;

class ToggleSecondLayerListener implements android.view.View.OnClickListener {
    final Activity_Editor editor;

    ToggleSecondLayerListener(Activity_Editor editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
        // The other panels are hidden first, so the toggle below depends only on the sticker
        // strip's own state.
        editor.backgroundScroll.setVisibility(View.GONE);
        editor.blurSeekBar.setVisibility(View.GONE);
        // Only GONE counts as hidden; any other state, INVISIBLE included, leads to hiding the
        // panel.
        if (editor.stickerScroll.getVisibility() == View.GONE) {
            editor.stickerScroll.setVisibility(View.VISIBLE);
        } else {
            editor.stickerScroll.setVisibility(View.GONE);
        }
        editor.backgroundScroll.setVisibility(View.GONE);
    }
}
