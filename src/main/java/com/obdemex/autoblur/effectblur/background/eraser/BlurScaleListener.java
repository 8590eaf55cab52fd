/*
 * Click handler that passes the clicked view straight to the editor's onBlurScale and keeps no
 * state of its own.
 */
package com.obdemex.autoblur.effectblur.background.eraser;

import android.view.View;

class BlurScaleListener implements android.view.View.OnClickListener {
    final Activity_Editor editor;

    BlurScaleListener(Activity_Editor editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
        editor.onBlurScale(view);
    }
}
