/*
 * Dialog button handler that sends any click to the editor's onBackPressed, ignoring which button
 * was pressed and which dialog raised it.
 */
package com.obdemex.autoblur.effectblur.background.eraser;

import android.annotation.SuppressLint;
import android.content.DialogInterface;

class BackPressClickListener implements android.content.DialogInterface.OnClickListener {
    final Activity_Editor editor;

    BackPressClickListener(Activity_Editor editor) {
        this.editor = editor;
    }

    @Override
    @SuppressLint("InlinedApi")
    public void onClick(DialogInterface dialogInterface, int which) {
        editor.onBackPressed();
    }
}
