/*
 * Captures the content layout as a bitmap and hands it to a BitmapShareTask, which stores it and
 * then finishes the activity. It also raises two flags for later screens:
 * Activity_Editor.textDesignPending and a boolean preference.
 */
package com.obdemex.autoblur.effectblur.background.eraser;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

class SaveBubbleClickListener implements View.OnClickListener {

	final Activity_Text activity;

	SaveBubbleClickListener(Activity_Text activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Edit mode is cleared before the capture, as Share does, so no frame is drawn.
		if (Activity_Text.currentStickerView != null)
			Activity_Text.currentStickerView.setInEdit(false);
		if (Activity_Text.currentBubbleView != null)
			Activity_Text.currentBubbleView.setInEdit(false);
		BitmapShareTask task = new BitmapShareTask(this.activity,
				Activity_Text.getBitmapFromView(this.activity.contentLayout), false);
		task.execute();
		// onPostExecute runs on the main thread only after this handler returns, so both flags are
		// set before the task finishes the activity.
		Activity_Editor.textDesignPending = true;
		SharedPreferences sharedPreferences = PreferenceManager
				.getDefaultSharedPreferences(this.activity);
		SharedPreferences.Editor sharedPreferencesEdit = sharedPreferences.edit();
		sharedPreferencesEdit.putBoolean("com.tai.cutout.bubble_id.true", true);
		sharedPreferencesEdit.apply();
	}
}
