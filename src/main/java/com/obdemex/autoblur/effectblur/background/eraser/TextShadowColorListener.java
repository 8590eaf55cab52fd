/*
 * Turns the colour picked in the AmbilWarna dialog into the preview text's shadow colour and also
 * records it as selectedColor; cancelling leaves everything unchanged.
 */
package com.obdemex.autoblur.effectblur.background.eraser;

import android.graphics.Color;

class TextShadowColorListener implements yuku.ambilwarna.AmbilWarnaDialog.OnAmbilWarnaListener {
    final Activity_Text activity;

    TextShadowColorListener(Activity_Text activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(yuku.ambilwarna.AmbilWarnaDialog dialog) {

    }

    @Override
    public void onOk(yuku.ambilwarna.AmbilWarnaDialog dialog, int color) {
        activity.selectedColor = color;
        
        activity.shadowColor = Color.parseColor(String.format("#%08x", color));
        // The shadow layer is rebuilt with the activity's current radius and offsets, so only its
        // colour changes.
        activity.previewTextView.setShadowLayer(activity.shadowRadius,activity.shadowDx,activity.shadowDy,activity.shadowColor);
    }
}
