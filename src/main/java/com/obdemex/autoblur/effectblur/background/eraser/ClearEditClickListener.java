/*
 * Click handler that takes the current sticker and the current bubble out of edit mode, skipping
 * whichever static reference is null.
 */
package com.obdemex.autoblur.effectblur.background.eraser;

import android.view.View;

class ClearEditClickListener implements View.OnClickListener {

	final Activity_Text activity;

	ClearEditClickListener(Activity_Text activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (Activity_Text.currentStickerView != null)
			Activity_Text.currentStickerView.setInEdit(false);
		if (Activity_Text.currentBubbleView != null)
			Activity_Text.currentBubbleView.setInEdit(false);
	}
}
