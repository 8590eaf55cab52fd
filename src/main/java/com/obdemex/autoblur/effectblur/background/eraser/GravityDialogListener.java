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
		// -1, -2 and -3 are the positive, negative and neutral dialog buttons.
		AlertDialog builder = new AlertDialog.Builder(this.activity).create();
		builder.setTitle("Gravity Position");
		builder.setButton(-1, "RIGHT", new GravityRightListener(this));
		builder.setButton(-2, "CENTER", new GravityCenterListener(this));
		builder.setButton(-3, "LEFT", new GravityLeftListener(this));
		// Each choice changes only the gravity of previewTextView.
		builder.show();
	}
}
