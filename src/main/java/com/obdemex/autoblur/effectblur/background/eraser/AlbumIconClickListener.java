/*
 * Click listener that opens the image picker by calling openImagePicker on the Activity_Editor it
 * holds.
 */
package com.obdemex.autoblur.effectblur.background.eraser;

import android.view.View;

class AlbumIconClickListener implements View.OnClickListener {
    final Activity_Editor editor;

    AlbumIconClickListener(Activity_Editor editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
        editor.openImagePicker();
    }
}
