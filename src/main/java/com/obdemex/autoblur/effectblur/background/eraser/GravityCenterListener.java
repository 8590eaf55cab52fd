/*
 * Dialog button handler for the negative CENTER button that centers the preview text of the
 * activity, reached through the GravityDialogListener that built the dialog.
 */
package com.obdemex.autoblur.effectblur.background.eraser;

import android.content.DialogInterface;
import android.view.Gravity;

class GravityCenterListener implements DialogInterface.OnClickListener {

	final GravityDialogListener gravityDialogListener;

	GravityCenterListener(GravityDialogListener gravityDialogListener) {
		this.gravityDialogListener = gravityDialogListener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		this.gravityDialogListener.activity.previewTextView.setGravity(Gravity.CENTER);
	}
}
