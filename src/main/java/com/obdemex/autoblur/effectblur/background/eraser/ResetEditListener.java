/*
 * Click handler that hides the three editor panels, takes the active sticker out of edit mode and
 * then opens the creation dialog.
 */
package com.obdemex.autoblur.effectblur.background.eraser;

import android.view.View;

class ResetEditListener implements android.view.View.OnClickListener {
    final Activity_Editor editor;

    ResetEditListener(Activity_Editor editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
        editor.stickerScroll.setVisibility(View.GONE);
        editor.backgroundScroll.setVisibility(View.GONE);
        editor.blurSeekBar.setVisibility(View.GONE);
        // activeSticker is a static field and may be null; in that case setInEdit is skipped and
        // the dialog still opens.
        if (Activity_Editor.activeSticker != null) {
            Activity_Editor.activeSticker.setInEdit(false);
        }
        editor.showCreationDialog();
    }
}
