/*
 * Turns seek bar progress into the eraser radius. Progress divided by 100 is stored in the layer's
 * state and shown by the preview circle, while the raw progress is shown as text.
 */
package com.solrodor.libs.manualdraw;

import android.widget.SeekBar;
import android.widget.TextView;

class EraserSeekBarListener
        implements SeekBar.OnSeekBarChangeListener {
    final EraserOptionsFragment fragment;
    private final ImageRound sizeView;
    private final GetLayer layer;
    private final TextView valueText;

    EraserSeekBarListener(EraserOptionsFragment eraserOptionsFragment, ImageRound imageRound, GetLayer getLayer, TextView textView) {
        fragment = eraserOptionsFragment;
        sizeView = imageRound;
        layer = getLayer;
        valueText = textView;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // For example, progress 25 gives radius 0.25. fromUser is ignored, so programmatic
        // progress changes also update the state.
        float radius = progress / 100.0f;
        sizeView.setRadius(radius);
        layer.getState().setRadiusEraser(radius);
        valueText.setText(String.valueOf(progress));
        valueText.invalidate();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
