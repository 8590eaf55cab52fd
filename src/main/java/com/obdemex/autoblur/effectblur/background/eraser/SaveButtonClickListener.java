/*
 * Renders the editor into a bitmap, writes it through saveBitmap and hands the returned path to
 * Activity_Share.
 */
package com.obdemex.autoblur.effectblur.background.eraser;

import android.content.Intent;
import android.view.View;

/**
 * Saves the picture without the edit frame, asks for the interstitial, then opens the saved file
 * in Activity_Share.
 */
class SaveButtonClickListener implements View.OnClickListener {
    final Activity_Editor editor;

    SaveButtonClickListener(Activity_Editor editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
        // This must run before captureEditor, because the capture takes the views as they are
        // drawn at that moment.
        if (Activity_Editor.activeSticker != null)
            Activity_Editor.activeSticker.setInEdit(false);
        String path = editor.saveBitmap(editor.captureEditor());
        editor.showAd();
        Intent intent = new Intent(editor, Activity_Share.class);
        intent.putExtra("path", path);
        editor.startActivity(intent);
    }
}
