/*
 * Takes the current sticker and bubble out of edit mode before capturing the content layout. It
 * then runs a BitmapShareTask with shareAfter true, which offers a share chooser if a saved image
 * path exists and otherwise finishes the activity.
 */
package com.obdemex.autoblur.effectblur.background.eraser;

import android.view.View;

class ShareClickListener implements View.OnClickListener {

	final Activity_Text activity;

	ShareClickListener(Activity_Text activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (Activity_Text.currentStickerView != null)
			Activity_Text.currentStickerView.setInEdit(false);
		if (Activity_Text.currentBubbleView != null)
			Activity_Text.currentBubbleView.setInEdit(false);
		BitmapShareTask bitmapShareTask = new BitmapShareTask(this.activity,
				Activity_Text.getBitmapFromView(this.activity.contentLayout), true);
		bitmapShareTask.execute();
	}
}
