package com.obdemex.autoblur.effectblur.background.eraser;

import android.content.DialogInterface;

class GravityCenterListener implements DialogInterface.OnClickListener {

	final GravityDialogListener gravityDialogListener;

	GravityCenterListener(GravityDialogListener gravityDialogListener) {
		this.gravityDialogListener = gravityDialogListener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// 17 is Gravity.CENTER, which is CENTER_VERTICAL (16) plus CENTER_HORIZONTAL (1).
		this.gravityDialogListener.activity.previewTextView.setGravity(17);
	}
}
