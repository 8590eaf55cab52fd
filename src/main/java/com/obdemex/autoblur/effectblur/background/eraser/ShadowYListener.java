/*
 * Keeps the preview shadow's vertical offset in step with a seek bar, redrawing with the stored
 * radius, horizontal offset and color.
 */
package com.obdemex.autoblur.effectblur.background.eraser;

import android.widget.SeekBar;

class ShadowYListener implements SeekBar.OnSeekBarChangeListener {

	final Activity_Text activity;

	ShadowYListener(Activity_Text activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		// Progress is shifted by 15, so 0 gives -15, 15 gives 0 and 30 gives 15.
		this.activity.shadowDy = progress - 15;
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
