/*
 * Opens Activity_Text from the editor on any click; nothing is passed along, and no result is
 * awaited because startActivity is used.
 */
package com.obdemex.autoblur.effectblur.background.eraser;

import android.content.Intent;
import android.view.View;

class TextButtonClickListener implements View.OnClickListener {
    final Activity_Editor editor;

    TextButtonClickListener(Activity_Editor editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
        editor.startActivity(new Intent(editor, Activity_Text.class));
    }
}
