/*
 * Click handler bound to one index at construction. onClick compares that index with 0 through 19
 * inside a try block that discards any exception, and it calls no method on the editor.
 */
package com.obdemex.autoblur.effectblur.background.eraser;

import android.view.View;

class ValidIndexListener implements android.view.View.OnClickListener {
    final Activity_Editor editor;
    private final int index;

    ValidIndexListener(Activity_Editor editor, int index) {
        this.editor = editor;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        try {
            // Indices outside 0..19 are read but otherwise ignored
            if (index != 0 && index != 1 && index != 2 && index != 3 && index != 4 && index != 5 && index != 6
                    && index != 7 && index != 8 && index != 9 && index != 10 && index != 11 && index != 12
                    && index != 13 && index != 14 && index != 15 && index != 16 && index != 17 && index != 18
                    && index != 19) {
                int selected = index;
            }
        } catch (Exception e) {
        }
    }
}
