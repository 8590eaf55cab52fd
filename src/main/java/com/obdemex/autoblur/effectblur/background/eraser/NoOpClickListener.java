/*
 * Click listener with an empty onClick; it keeps the Activity_Text but never reads it.
 */
package com.obdemex.autoblur.effectblur.background.eraser;

import android.view.View;

class NoOpClickListener implements View.OnClickListener {

	final Activity_Text activity;

	NoOpClickListener(Activity_Text activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
	}

}
