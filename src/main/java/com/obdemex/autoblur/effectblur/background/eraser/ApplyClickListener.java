/*
 * Click handler that calls applyText(true) on the owning Activity_Text whenever its view is
 * tapped.
 */
package com.obdemex.autoblur.effectblur.background.eraser;

import android.view.View;

class ApplyClickListener implements View.OnClickListener {

	final Activity_Text activity;

	ApplyClickListener(Activity_Text activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.applyText(true);
	}
}
