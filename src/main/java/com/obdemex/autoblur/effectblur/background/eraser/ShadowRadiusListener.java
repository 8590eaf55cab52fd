/*
 * Keeps the preview text's shadow radius in step with a seek bar: the progress becomes the
 * activity's shadowRadius, and the shadow is redrawn with the stored offsets and color so the
 * other settings are kept.
 */
package com.obdemex.autoblur.effectblur.background.eraser;

import android.widget.SeekBar;

class ShadowRadiusListener implements SeekBar.OnSeekBarChangeListener {

	final Activity_Text activity;

	ShadowRadiusListener(Activity_Text activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		this.activity.shadowRadius = progress;
		this.activity.previewTextView.setShadowLayer(this.activity.shadowRadius, this.activity.shadowDx,
				this.activity.shadowDy, this.activity.shadowColor);
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}
}
