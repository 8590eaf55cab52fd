/*
 * Returns from the exit screen to Activity_Slash as the root of a new task, clearing the current
 * task, and then finishes the exit activity.
 */
package com.obdemex.autoblur.effectblur.background.eraser;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;

class RestartClickListener implements View.OnClickListener {
    final Activity_Exit owner;

    RestartClickListener(Activity_Exit exitActivity) {
        this.owner = exitActivity;
    }

    @Override
    @SuppressLint("InlinedApi")
    public void onClick(View v) {
        Intent intent = new Intent(this.owner, Activity_Slash.class);
        // FLAG_ACTIVITY_CLEAR_TASK only works together with FLAG_ACTIVITY_NEW_TASK.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        // CLEAR_TOP is added to the two flags set above rather than replacing them.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.owner.startActivity(intent);
        this.owner.finish();
    }
}
