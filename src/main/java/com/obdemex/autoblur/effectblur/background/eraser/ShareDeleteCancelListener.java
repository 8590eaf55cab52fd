/*
 * Handles the No button of the delete confirmation dialog by cancelling the dialog, which leaves
 * the image file untouched.
 */
package com.obdemex.autoblur.effectblur.background.eraser;

import android.content.DialogInterface;

class ShareDeleteCancelListener implements DialogInterface.OnClickListener {
    final ShareDeleteClickListener listener;

    ShareDeleteCancelListener(ShareDeleteClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
