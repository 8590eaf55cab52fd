/*
 * Opens a dialog whose three buttons set the preview text gravity: positive maps to right,
 * negative to center and neutral to left. Each button's listener reaches the activity through this
 * object.
 */
package com.obdemex.autoblur.effectblur.background.eraser;

import android.app.AlertDialog;
import android.view.View;

class GravityDialogListener implements View.OnClickListener {

	final Activity_Text activity;

	GravityDialogListener(Activity_Text activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		AlertDialog builder = new AlertDialog.Builder(this.activity).create();
		builder.setTitle("Gravity Position");
		builder.setButton(AlertDialog.BUTTON_POSITIVE, "RIGHT", new GravityRightListener(this));
		builder.setButton(AlertDialog.BUTTON_NEGATIVE, "CENTER", new GravityCenterListener(this));
		builder.setButton(AlertDialog.BUTTON_NEUTRAL, "LEFT", new GravityLeftListener(this));
		builder.show();
	}
}
