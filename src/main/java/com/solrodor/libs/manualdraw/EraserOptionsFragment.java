/*
 * Builds the eraser options panel, which holds a seek bar for the eraser radius with a preview
 * circle and a number, plus restore, undo and redo buttons. The hosting activity is cast to
 * LayerProvider, and its current layer, eraser effect and root view are handed to each button
 * listener. The listeners call back into updateUndoRedoViews to fade or enable the undo and redo
 * buttons. The fragment also registers itself with a CutZoomView found in the activity, and as a
 * ChangeListener it refreshes those buttons when onStateChanged reports new undo and redo
 * availability.
 */
package com.solrodor.libs.manualdraw;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.AppCompatSeekBar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.obdemex.autoblur.effectblur.background.eraser.R;

public class EraserOptionsFragment
        extends Fragment implements ChangeListener {
    /**
     * Each button is enabled and set to alpha 1.0 when its action is available, or disabled and
     * set to 0.2, so it stays visible but faded. A null view is ignored.
     */
    final void updateUndoRedoViews(View view, boolean canUndo, boolean canRedo) {
        if (view != null) {
            view.findViewById(R.id.linearUndo).setEnabled(canUndo);
            view.findViewById(R.id.linearRedo).setEnabled(canRedo);
            if (canUndo) {
                view.findViewById(R.id.linearUndo).setAlpha(1.0f);
            } else {
                view.findViewById(R.id.linearUndo).setAlpha(0.2f);
            }
            if (canRedo) {
                view.findViewById(R.id.linearRedo).setAlpha(1.0f);
            } else {
                view.findViewById(R.id.linearRedo).setAlpha(0.2f);
            }
            view.findViewById(R.id.linearUndo).invalidate();
            view.findViewById(R.id.linearRedo).invalidate();
        }
    }

    @Override
    public void onStateChanged(boolean canUndo, boolean canRedo) {
        // getView() is null before onCreateView returns and after the view is destroyed, and in
        // those cases updateUndoRedoViews does nothing.
        this.updateUndoRedoViews(this.getView(), canUndo, canRedo);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_eraser, viewGroup, false);
        // The cast throws ClassCastException if the hosting activity does not implement
        // LayerProvider. getActivity() is null when the fragment is detached.
        LayerProvider layerProvider = (LayerProvider) this.getActivity();
        FragmentActivity mActivity = this.getActivity();
        // Without a provider or a layer, the inflated layout is returned with no listeners
        // attached.
        if (layerProvider != null && layerProvider.getLayer() != null) {
            layerProvider.refresh();
            Toast.makeText(mActivity, R.string.erase_message, Toast.LENGTH_SHORT).show();
            GetLayer getLayer = layerProvider.getLayer();
            CutZoomView cutZoomView = (CutZoomView) mActivity.findViewById(R.id.cutZoomView);
            if (cutZoomView != null) {
                cutZoomView.setEraserFragment(this);
            }
            // Controls are wired only when the layer has a state, because the seek bar reads the
            // radius from it and writes the radius back to it.
            if (getLayer != null && getLayer.getState() != null) {
                AppCompatSeekBar appCompatSeekBar = (AppCompatSeekBar) view.findViewById(R.id.seelBarErase);
                TextView textView = (TextView) view.findViewById(R.id.txtErase);
                ImageRound imageRound = (ImageRound) view.findViewById(R.id.circleSize);
                float radius = getLayer.getState().getRadiusEraser();
                // The stored radius is a fraction scaled by 100 for the seek bar. For example, the
                // default 0.05 becomes progress 5. EraserSeekBarListener divides by 100 to reverse
                // this.
                int progress = (int) (100.0f * radius);
                appCompatSeekBar.setProgress(progress);
                imageRound.setRadius(radius);
                textView.setText(String.valueOf(progress));
                textView.invalidate();
                EraserEffect eraserEffect = getLayer.getEraserEffect();
                if (eraserEffect != null) {
                    this.updateUndoRedoViews(view, eraserEffect.canUndo(), eraserEffect.canRedo());
                }
                // The listeners are attached after setProgress, so the initial value set above
                // does not trigger a write back to the state.
                appCompatSeekBar.setOnSeekBarChangeListener(new EraserSeekBarListener(this, imageRound, getLayer, textView));
                view.findViewById(R.id.linearRestore).setOnClickListener(new RestoreClickListener(this, layerProvider, getLayer, eraserEffect, view));
                view.findViewById(R.id.linearUndo).setOnClickListener(new UndoClickListener(this, layerProvider, getLayer, eraserEffect, view));
                view.findViewById(R.id.linearRedo).setOnClickListener(new RedoClickListener(this, layerProvider, getLayer, eraserEffect, view));
            }
        }
        return view;
    }
}
