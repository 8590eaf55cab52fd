/*
 * Dialog click handler whose onClick body is empty, so a click runs no code of this class and
 * leaves the editor untouched.
 */
package com.obdemex.autoblur.effectblur.background.eraser;

import android.content.DialogInterface;

class NoOpClickListener2 implements android.content.DialogInterface.OnClickListener {
    final Activity_Editor editor;

    NoOpClickListener2(Activity_Editor editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
    }
}
