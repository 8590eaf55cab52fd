/*
 * Applies the colour picked in the dialog to the erase screen's main layout; cancel leaves it
 * unchanged.
 */
package com.obdemex.autoblur.effectblur.background.eraser;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * The chosen colour fills the area behind the image, so it shows through the erased parts.
 */
class MenuColorPickerListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
    final Activity_Erase_Auto owner;

    MenuColorPickerListener(Activity_Erase_Auto autoActivity) {
        this.owner = autoActivity;
    }

    @Override
    public void onCancel(AmbilWarnaDialog dialog) {
    }

    @Override
    public void onOk(AmbilWarnaDialog dialog, int color) {
        // Only the layout's background changes; no bitmap is edited here.
        this.owner.mainLayout.setBackgroundColor(color);
    }
}
