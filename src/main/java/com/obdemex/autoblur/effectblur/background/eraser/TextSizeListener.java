/*
 * Sets the preview text size directly from a seek bar's progress in scaled pixels, so progress 24
 * gives 24sp text and 0 gives size zero.
 */
package com.obdemex.autoblur.effectblur.background.eraser;

import android.widget.SeekBar;

class TextSizeListener implements SeekBar.OnSeekBarChangeListener {

	final Activity_Text activity;

	TextSizeListener(Activity_Text activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		activity.previewTextView.setTextSize(progress);
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}
}
