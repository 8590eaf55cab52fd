/*
 * Click handler that toggles the background strip between VISIBLE and GONE and forces the sticker
 * strip and blur seek bar to GONE, so after a click only the background strip can be showing.
 */
package com.obdemex.autoblur.effectblur.background.eraser;

import android.view.View;

class ToggleFirstLayerListener implements android.view.View.OnClickListener {
    final Activity_Editor editor;

    ToggleFirstLayerListener(Activity_Editor editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
        // The other panels are hidden first, so the toggle below depends only on the background
        // strip's own state.
        editor.stickerScroll.setVisibility(View.GONE);
        editor.blurSeekBar.setVisibility(View.GONE);
        // Only GONE counts as hidden; any other state, INVISIBLE included, leads to hiding the
        // panel.
        if (editor.backgroundScroll.getVisibility() == View.GONE) {
            editor.backgroundScroll.setVisibility(View.VISIBLE);
        } else {
            editor.backgroundScroll.setVisibility(View.GONE);
        }
        editor.stickerScroll.setVisibility(View.GONE);
        editor.backgroundScroll.invalidate();
    }
}
