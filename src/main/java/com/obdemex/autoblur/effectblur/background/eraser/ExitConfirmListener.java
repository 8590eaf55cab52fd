/*
 * Dialog button handler that leaves the erase screen: it starts Activity_Slash, then finishes
 * Activity_Erase_Auto so Back does not return to it.
 */
package com.obdemex.autoblur.effectblur.background.eraser;

import android.content.DialogInterface;
import android.content.Intent;

class ExitConfirmListener implements DialogInterface.OnClickListener {
    final Activity_Erase_Auto owner;

    ExitConfirmListener(Activity_Erase_Auto autoActivity) {
        this.owner = autoActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.owner.startActivity(new Intent(this.owner, Activity_Slash.class));
        this.owner.finish();
    }
}
