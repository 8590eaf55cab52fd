/*
 * Applies the colour picked in the AmbilWarna dialog to Activity_Text by storing it as
 * selectedColor and setting it on the preview text; cancelling changes nothing.
 */
package com.obdemex.autoblur.effectblur.background.eraser;

import android.graphics.Color;

class TextColorListener implements yuku.ambilwarna.AmbilWarnaDialog.OnAmbilWarnaListener {
    final Activity_Text activity;

    TextColorListener(Activity_Text activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(yuku.ambilwarna.AmbilWarnaDialog dialog) {

    }

    @Override
    public void onOk(yuku.ambilwarna.AmbilWarnaDialog dialog, int color) {
        activity.selectedColor = color;
        // #%08x writes the ARGB int as eight hex digits, so 0xFFFF0000 becomes #ffff0000, which
        // parseColor reads back as the same colour.
        activity.previewTextView.setTextColor(Color.parseColor(String.format("#%08x", color)));
    }
}
