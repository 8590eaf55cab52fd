/*
 * Restore button handler. It shows a short toast, calls restore on the captured layer, updates the
 * undo and redo buttons from the captured eraser effect and refreshes the provider. Nothing
 * happens when the provider, the layer or the layer's state is null.
 */
package com.solrodor.libs.manualdraw;

import android.view.View;
import android.widget.Toast;

import com.obdemex.autoblur.effectblur.background.eraser.R;

class RestoreClickListener
        implements View.OnClickListener {
    final EraserOptionsFragment fragment;
    private final LayerProvider activity;
    private final GetLayer layer;
    private final EraserEffect eraserEffect;
    private final View rootView;

    RestoreClickListener(EraserOptionsFragment eraserOptionsFragment, LayerProvider layerProvider, GetLayer getLayer, EraserEffect eraserEffect, View view) {
        fragment = eraserOptionsFragment;
        activity = layerProvider;
        layer = getLayer;
        this.eraserEffect = eraserEffect;
        rootView = view;
    }

    @Override
    public void onClick(View view) {
        if (activity != null && layer != null && layer.getState() != null) {
            Toast.makeText(fragment.getActivity(), fragment.getString(R.string.msg_restore), Toast.LENGTH_SHORT).show();
            // Unlike undo and redo, this acts on the layer captured when the fragment's view was
            // created, not on the provider's current layer.
            layer.restore();
            if (eraserEffect != null) {
                fragment.updateUndoRedoViews(rootView, eraserEffect.canUndo(), eraserEffect.canRedo());
            }
            activity.refresh();
        }
    }
}
