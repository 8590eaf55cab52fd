/*
 * Dialog button handler for the neutral LEFT button that left-aligns the activity's preview text,
 * reached through the GravityDialogListener that created the dialog.
 */
package com.obdemex.autoblur.effectblur.background.eraser;

import android.content.DialogInterface;
import android.view.Gravity;

class GravityLeftListener implements DialogInterface.OnClickListener {

	final GravityDialogListener gravityDialogListener;

	GravityLeftListener(GravityDialogListener gravityDialogListener) {
		this.gravityDialogListener = gravityDialogListener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// This changes only the preview text.
		this.gravityDialogListener.activity.previewTextView.setGravity(Gravity.LEFT);
	}
}
