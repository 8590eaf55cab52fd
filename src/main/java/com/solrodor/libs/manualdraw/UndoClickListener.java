/*
 * Undo button handler. When the provider, the captured layer and its state are all present, it
 * asks the provider for its current layer and calls undo on that layer's eraser effect with the
 * layer's bitmap. It then updates the undo and redo buttons from the eraser effect captured at
 * construction and refreshes the provider.
 */
package com.solrodor.libs.manualdraw;

import android.view.View;

class UndoClickListener
        implements View.OnClickListener {
    final EraserOptionsFragment fragment;
    private final LayerProvider activity;
    private final GetLayer layer;
    private final EraserEffect eraserEffect;
    private final View rootView;

    UndoClickListener(EraserOptionsFragment eraserOptionsFragment, LayerProvider layerProvider, GetLayer getLayer, EraserEffect eraserEffect, View view) {
        fragment = eraserOptionsFragment;
        activity = layerProvider;
        layer = getLayer;
        this.eraserEffect = eraserEffect;
        rootView = view;
    }

    @Override
    public void onClick(View view) {
        if (activity != null && layer != null && layer.getState() != null) {
            // The layer is fetched again at click time, but button availability is read from the
            // captured eraserEffect. The two match only while the provider still returns the same
            // layer.
            GetLayer getLayer = activity.getLayer();
            if (getLayer != null && getLayer.getEraserEffect() != null) {
                getLayer.getEraserEffect().undo(getLayer.getBitmap());
            }
            if (eraserEffect != null) {
                fragment.updateUndoRedoViews(rootView, eraserEffect.canUndo(), eraserEffect.canRedo());
            }
            activity.refresh();
        }
    }
}
