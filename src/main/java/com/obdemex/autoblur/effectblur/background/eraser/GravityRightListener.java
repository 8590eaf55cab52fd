/*
 * Dialog button handler for the positive RIGHT button that right-aligns the activity's preview
 * text, reached through the GravityDialogListener that created the dialog.
 */
package com.obdemex.autoblur.effectblur.background.eraser;

import android.content.DialogInterface;
import android.view.Gravity;

class GravityRightListener implements DialogInterface.OnClickListener {

	final GravityDialogListener gravityDialogListener;

	GravityRightListener(GravityDialogListener gravityDialogListener) {
		this.gravityDialogListener = gravityDialogListener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// This changes only the preview text, not existing stickers.
		this.gravityDialogListener.activity.previewTextView.setGravity(Gravity.RIGHT);
	}
}
